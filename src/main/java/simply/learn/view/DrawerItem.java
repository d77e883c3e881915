/*
 * Lists the navigation drawer's rows, each with an icon and a title resource. Declaration order is
 * the row order: DrawerItemClickListener turns a tapped position into values()[position], so
 * adding or moving a constant changes which screen a row opens.
 */
package simply.learn.view;

import simply.learn.norwegian.R;

/**
 * The rows of the navigation drawer, one per screen it reaches.
 */
public enum DrawerItem {
    HOME(R.drawable.drawer_home, R.string.home),
    SEARCH(R.drawable.drawer_search, R.string.search),
    QUIZ(R.drawable.drawer_quiz, R.string.quiz),
    CHOOSE_LANGUAGE(R.drawable.drawer_language, R.string.choose_language),
    PROFILE(R.drawable.drawer_profile, R.string.profile),
    SETTINGS(R.drawable.drawer_settings, R.string.settings),
    OTHER_APPS(R.drawable.drawer_other_apps, R.string.other_languages),
    SEND_FEEDBACK(R.drawable.drawer_feedback, R.string.send_feedback_title),
    RATE(R.drawable.drawer_rate, R.string.rate_app);

    /**
     * Drawable resource shown beside the title.
     */
    final int iconRes;
    final int titleRes;

    DrawerItem(int iconRes, int titleRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }
}
