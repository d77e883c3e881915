/*
 * Learning tracks, each with a title string, color and paid flag. Declaration order matters,
 * because ordinals drive byOrdinal and the sorting in CategoryComparator. A paid track is locked
 * until AccessControl reports full access. FAN_TRACK is listed as visible only when the app
 * variant enables it.
 */
package simply.learn.model;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import simply.learn.logic.util.AccessControl;
import simply.learn.logic.util.LanguageUtils;
import simply.learn.norwegian.R;

public enum Track {
    BEGINNER_TRACK(R.string.beginnerTrack, R.color.skyblue500, false),
    TRAVELLER_BASICS_TRACK(R.string.travellerBasicTrack, R.color.deepPurple500, false),
    TRAVELLER_ADVANCED_TRACK(R.string.travellerAdvTrack, R.color.purple500, true),
    EXPERT_TRACK(R.string.expertTrack, R.color.pink500, true),
    FAN_TRACK(R.string.fan, R.color.red500, true);

    private int titleRes;
    private int colorRes;
    private boolean paid;

    Track(int title, int color, boolean paid) {
        titleRes = title;
        colorRes = color;
        this.paid = paid;
    }

    /**
     * Keeps declaration order and leaves out only FAN_TRACK, and only when the variant's
     * isFanTrackEnabled() is false.
     */
    static List<Track> filterVisible(AppVariant appVariant) {
        List<Track> tracks = new ArrayList<>();
        for (Track track : Track.values()) {
            if (track != Track.FAN_TRACK || appVariant.isFanTrackEnabled())
                tracks.add(track);
        }
        return tracks;
    }

    /**
     * Returns null for an ordinal outside 0 to 4.
     */
    public static Track byOrdinal(int ordinal) {
        for (Track track : Track.values()) {
            if (track.ordinal() == ordinal)
                return track;
        }
        return null;
    }

    public static List<Track> getVisibleTracks(Context context) {
        return filterVisible(LanguageUtils.getAppVariant(context));
    }

    public int getColorRes() {
        return colorRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    /**
     * Unpaid tracks are never locked; paid tracks are locked until full access is granted.
     */
    public boolean isLocked(Activity activity) {
        return paid && !new AccessControl(activity).hasFullAccess();
    }

    /**
     * Example: without full access only BEGINNER_TRACK and TRAVELLER_BASICS_TRACK are returned, in
     * declaration order.
     */
    public static List<Track> getUnlockedTracks(Activity activity) {
        List<Track> list = new ArrayList<>();
        for (Track track : values()) {
            if (!track.isLocked(activity))
                list.add(track);
        }
        return list;
    }

    public String getTitle(Context context) {
        return context.getString(titleRes);
    }
}
