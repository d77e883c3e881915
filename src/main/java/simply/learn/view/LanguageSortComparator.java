/*
 * Orders language items alphabetically by display name, ignoring case.
 */
package simply.learn.view;

import java.util.Comparator;

import simply.learn.model.LanguageItem;

/**
 * Sorts languages by name, ignoring case.
 */
class LanguageSortComparator implements Comparator<LanguageItem> {

    final LanguagePickerActivity activity;

    LanguageSortComparator(LanguagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(LanguageItem first, LanguageItem second) {
        // Case is ignored, so "dansk" sorts before "Norsk" even though lowercase letters follow
        // uppercase ones in plain comparison.
        return first.getDisplayName().compareToIgnoreCase(second.getDisplayName());
    }
}
