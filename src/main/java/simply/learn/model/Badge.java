/*
 * Each badge bundles title, description and earned-text strings, unlocked and locked drawables,
 * and a preference key. The key's flag is the only record that the badge was earned. isUnlocked
 * reads that flag, and getCurrentIcon uses it to choose between the unlocked and locked drawables.
 * unlockIfEligible sets the flag, records an analytics event and shows the unlock dialog. Because
 * it returns early once the flag is set, this happens at most once per badge.
 */
package simply.learn.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import simply.learn.logic.DrawerNavigator;
import simply.learn.logic.NavigatorProvider;
import simply.learn.logic.PreferenceStore;
import simply.learn.logic.analytics.AnalyticsTracker;
import simply.learn.logic.util.BadgeDialogs;
import simply.learn.norwegian.R;

public enum Badge {
    MASTER_MIND(R.string.badgeMasterMind, R.string.badgeMastermindText, R.string.badgeMastermindEarned, R.drawable.badge_mastermind,
            R.drawable.badge_mastermind_locked, "pref_mastermind_badge"),
    QUIZ_MASTER(R.string.badgeQuizMaster, R.string.badgeQuizMasterText, R.string.badgeQuizMasterEarned, R.drawable.badge_quizmaster, R.drawable.badge_quiz_master_locked, "pref_quizmaster_badge"),
    SOCIAL_MASTER(R.string.badgeSocialMaster, R.string.badgeSocialMasterText, R.string.badgeSocialMasterEarned, R.drawable.badge_social_master, R.drawable.badge_social_master_locked, "pref_socialmaster_badge"),
    PHRASE_MASTER(R.string.badgePhraseMaster, R.string.badgePhraseMasterText, R.string.badgePhraseMasterEarned, R.drawable.badge_phrasemaster,
            R.drawable.badge_phrasemaster_locked, "pref_phrasemaster_badge"),
    PHRASE_GRANDMASTER(R.string.badgePhraseGrandmaster, R.string.badgePhraseGrandmasterText, R.string.badgePhraseGrandmasterEarned, R.drawable.badge_phrasegrandmaster,
            R.drawable.badge_phrasegrandmaster_locked, "pref_phrasegradmaster_badge");

    private int titleRes;
    private int descriptionRes;
    private int earnedTextRes;
    private int unlockedIconRes;
    private int lockedIconRes;
    /**
     * The persisted flag name. Changing it makes earlier unlocks unreadable, and the badge shows
     * as locked again.
     */
    private String prefKey;

    Badge(int title, int description, int earnedText, int unlockedIcon, int lockedIcon, String preference) {
        titleRes = title;
        descriptionRes = description;
        this.earnedTextRes = earnedText;
        unlockedIconRes = unlockedIcon;
        lockedIconRes = lockedIcon;
        prefKey = preference;
    }

    private void persistUnlock(Context context) {
        new PreferenceStore(context).setFlag(prefKey);
    }

    /**
     * @param context
     * @return true if badge was unlocked
     */
    public boolean unlockIfEligible(Context context, DrawerNavigator home, AnalyticsTracker tracker) {
        // An already unlocked badge returns false, so the event and the dialog fire only once.
        // Without a tracker nothing is persisted, and a later call can still unlock the badge.
        if (isUnlocked(context)) return false;
        if (tracker != null) {
            persistUnlock(context);
            // The event label is the enum constant's name(), so renaming a constant changes what
            // analytics records.
            tracker.getEventTracker().trackEvent("badge", "unlockBadge", name());
            BadgeDialogs.createUnlockedDialog(context, this, home)
                    .show();
            return true;
        }
        return false;
    }

    public Drawable getCurrentIcon(Context context) {
        return isUnlocked(context) ?
                getUnlockedIcon(context) :
                getLockedIcon(context);
    }

    public Drawable getUnlockedIcon(Context context) {
        return ContextCompat.getDrawable(context, unlockedIconRes);
    }

    public Drawable getLockedIcon(Context context) {
        return ContextCompat.getDrawable(context, lockedIconRes);
    }

    public String getDescription(Context context) {
        return context.getString(descriptionRes);
    }

    public int getTitleRes() {
        return titleRes;
    }

    public boolean isUnlocked(Context context) {
        return new PreferenceStore(context).isFlagSet(prefKey);
    }

    public int getEarnedTextRes() {
        return earnedTextRes;
    }

    public String getTitle(Context context) {
        return context.getString(titleRes);
    }

    /**
     * Takes the drawer navigator from the provider and applies the same unlock rules; profile must
     * not be null.
     */
    public boolean unlockIfEligible(Context context, NavigatorProvider profile, AnalyticsTracker tracker) {
        return unlockIfEligible(context, profile.getDrawerNavigator(), tracker);
    }
}
