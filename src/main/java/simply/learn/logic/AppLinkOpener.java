/*
 * Opens outside links by firing ACTION_VIEW intents on the held Context. Each open*App method
 * reads a URL from string resources and hands it to openUrl. When no activity can handle that URL,
 * openUrl opens this app's store page instead, built from market_url plus the package name.
 * openLinglyLandingPage asks a RemoteConfigManager, created per instance, whether courses are
 * offered for the current course slug, and chooses between a main page and a slug-specific landing
 * page.
 */
package simply.learn.logic;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import simply.learn.logic.util.ActivityNavigator;
import simply.learn.model.AppVariant;
import simply.learn.norwegian.R;

public class AppLinkOpener {

    /**
     * Created in the constructor; openLinglyLandingPage still checks it for null and treats null
     * like courses being unavailable.
     */
    private RemoteConfigManager remoteConfig;
    private Context context;

    public AppLinkOpener(Context context) {
        this.context = context;
        this.remoteConfig = new RemoteConfigManager();
    }

    public void openUrl(String url) {
        Uri uri = Uri.parse(url);

        Intent urlIntent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            // Runs before the view intent is started, so it takes effect even when startActivity
            // then throws.
            new ActivityNavigator().navigateTo(context);

            context.startActivity(urlIntent);

        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException leads here; if the market URI has no handler either,
            // startViewIntent throws out of openUrl.
            startViewIntent(getMarketUri());
        }
    }

    public void openLingApp() {
        openUrl(getLingUniversalAppUrl(context));

    }

    public void openOwnStorePage() {
        openUrl(context.getPackageName());
    }

    public void openThaiPodApp() {
        openUrl(getThaiPodUrl(context));
    }

    public void openUniversalApp() {
        openUrl(getUniversalAppUrl(context));

    }

    public void openVoclyApp() {
        openUrl(getVoclyUrl(context));

    }

    public void openWriteMeApp() {
        openUrl(getWriteMeUrl(context));

    }

    String getLingUniversalAppUrl(Context context) {
        return context.getString(R.string.ling_universal_app_url);
    }

    String getThaiPodUrl(Context context) {
        return context.getString(R.string.thai_pod_101_url);
    }

    String getUniversalAppUrl(Context context) {
        return context.getString(R.string.simply_learn_universal_app_url);
    }

    String getVoclyUrl(Context context) {
        return context.getString(R.string.vocly_app_url);
    }

    String getWriteMeUrl(Context context) {
        return context.getString(R.string.writeme_app_url);
    }

    Uri getMarketUri() {
        // The market_url string is joined straight to the package name, so the resource must
        // already end with whatever separator the store link needs.
        return Uri.parse(context.getString(R.string.market_url) + context.getPackageName());
    }

    private void startViewIntent(Uri uri) {
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(viewIntent);
    }

    public void openLinglyLandingPage(AppVariant variant) {
        // When remote config is unreadable or the course slug is not in the lingly_courses list,
        // the generic main page opens.
        if (remoteConfig == null || !remoteConfig.isLinglyCoursesAvailable(context)) {
            startViewIntent(Uri.parse(context.getString(R.string.lingly_main_page_url)));
        } else {
            // Thai builds its landing page path from getThaiSlug; every other variant uses
            // getSlug.
            if (variant == AppVariant.THAI) {
                startViewIntent(Uri.parse(context.getString(R.string.lingly_landing_page_url) + variant.getThaiSlug()));
            } else {
                startViewIntent(Uri.parse(context.getString(R.string.lingly_landing_page_url) + variant.getSlug()));
            }
        }
    }
}
