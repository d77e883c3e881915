package simply.learn.logic.loader;

import android.app.Activity;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import simply.learn.data.RealmConfigFactory;
import simply.learn.data.config.RealmConfigBuilder;
import simply.learn.logic.realm.RealmCallback;
import simply.learn.model.Settings;

/**
 * Fills a course's Realm from its downloaded file, then calls back.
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
     * Replaces the Realm's records with the course's; makes it the default Realm when asked.
     */
    public void load(boolean setAsDefault) {
        RealmConfiguration configuration = new RealmConfigBuilder(activity).build(configFactory);
        Realm realm = Realm.getInstance(configuration);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.deleteAll();
                new PhraseDataSource(activity).copyCourse(realm, configFactory.getVariant().getTargetLanguage());
            }
        });
        if (setAsDefault) {
            Realm.setDefaultConfiguration(configuration);
        }
        callback.onRealmLoaded(realm, settings);
    }
}
