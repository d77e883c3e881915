/*
 * Orders categories by the declaration order of their Track and puts categories without a track
 * first. Two trackless categories compare as equal.
 */
package simply.learn.model;

import java.util.Comparator;

final class CategoryComparator implements Comparator<Category> {
    @Override
    public int compare(Category first, Category second) {

        if (second.getTrack() == null)
            return first.getTrack() == null ? 0 : 1;
        if (first.getTrack() == null)
            return -1;
        return first.getTrack().ordinal() - second.getTrack().ordinal();
    }
}
