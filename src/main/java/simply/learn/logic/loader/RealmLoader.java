package simply.learn.logic.loader;

import android.app.Activity;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import simply.learn.data.RealmConfigFactory;
import simply.learn.data.config.RealmConfigBuilder;
import simply.learn.db.model.PhraseEntity;
import simply.learn.logic.realm.RealmCallback;
import simply.learn.model.Settings;

/**
 * Fills a course's Realm from its downloaded file, then calls back. Stored records, with their
 * review state and favourites, are kept unless the course was just downloaded.
 */
public class RealmLoader {

    private final Activity activity;
    private final RealmConfigFactory configFactory;
    private final Settings settings;
    private final RealmCallback callback;

    public RealmLoader(Activity activity, RealmConfigFactory configFactory, Settings settings, RealmCallback callback) {
        this.activity = activity;
        this.configFactory = configFactory;
        this.settings = settings;
        this.callback = callback;
    }

    /**
     * Fills the Realm from the course file when it holds no phrases yet; makes it the default
     * Realm when asked.
     */
    public void load(boolean setAsDefault) {
        load(setAsDefault, false);
    }

    /**
     * After a download: the course file's records replace what the Realm holds.
     */
    public void reload(boolean setAsDefault) {
        load(setAsDefault, true);
    }

    private void load(boolean setAsDefault, final boolean replace) {
        RealmConfiguration configuration = new RealmConfigBuilder(activity).build(configFactory);
        Realm realm = Realm.getInstance(configuration);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (replace) realm.deleteAll();
                if (realm.where(PhraseEntity.class).findFirst() != null) return;
                new PhraseDataSource(activity).copyCourse(realm, configFactory.getVariant().getTargetLanguage());
            }
        });
        if (setAsDefault) {
            Realm.setDefaultConfiguration(configuration);
        }
        callback.onRealmLoaded(realm, settings);
    }
}
