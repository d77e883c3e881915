/*
 * Tests for choosing a course language. The select screen starts a picker activity, whose grid
 * lists the languages and filters them by the search text; the tapped item then comes back to the
 * select screen as an activity result. Results are not passed between separately built activities
 * here, so openPicker builds the picker from the intent the select screen started, and handBack
 * delivers the picker's result intent. position looks up a grid row by language key, and pick
 * chains these steps. The second test then covers starting a course while offline, while online,
 * and with its course file already saved.
 */
package simply.learn.view;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import simply.learn.AppDriver;
import simply.learn.logic.util.FileHelper;
import simply.learn.logic.util.LanguageUtils;
import simply.learn.model.AppVariant;
import simply.learn.model.FavoritePhrases;
import simply.learn.model.LanguageItem;
import simply.learn.norwegian.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectLanguageActivityTest {

    @Test
    public void pickerShowsEveryLanguageAppFiltersByNameAndHandsThePickBack() throws Exception {
        SelectLanguageActivity select = (SelectLanguageActivity) AppDriver.openFromDrawer(DrawerItem.CHOOSE_LANGUAGE);
        LanguagePickerActivity picker = openPicker(select);
        GridView grid = picker.gridview;
        // The grid lists one item fewer than AppVariant has values.
        int all = AppVariant.values().length - 1;
        assertEquals(all, grid.getAdapter().getCount());
        for (int i = 0; i < all; i++) {
            // Passing a null convertView makes the adapter build a new cell, so each check reads
            // that row's own icon.
            assertNotNull(((ImageView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.grid_item_icon)).getDrawable());
        }

        String name = picker.languageItems.get(position(picker, "german")).getDisplayName();
        // Dropping the first character makes the query match mid-word: a name like "German" gives
        // "erman". This tests a contains match rather than a prefix match.
        String part = name.substring(1);
        // Passing false filters without submitting the query.
        picker.editSearch.setQuery(part, false);
        assertTrue(grid.getAdapter().getCount() < all);
        // After filtering, languageItems holds only the matches; the failure message names any
        // item that slipped through.
        for (LanguageItem item : picker.languageItems) {
            assertTrue(item.getDisplayName(), item.getDisplayName().toLowerCase().contains(part.toLowerCase()));
        }
        // An empty query brings back the full list, so the position below is looked up on the
        // unfiltered list.
        picker.editSearch.setQuery("", false);
        assertEquals(all, grid.getAdapter().getCount());

        grid.performItemClick(null, position(picker, "german"), 0);
        // Tapping an item finishes the picker with its result set.
        assertTrue(picker.isFinishing());
        handBack(select, picker);
        assertEquals(name, ((TextView) select.findViewById(R.id.selected_language)).getText().toString());
        // The choice is also kept on the select screen as the language with code "de".
        assertEquals("de", select.selectedLanguage.getCode());
    }

    @Test
    public void startingACourseLoadsItsContentOrDownloadsItOnlyWhenOnline() throws Exception {
        SelectLanguageActivity select = pick("korean");
        ConnectivityManager network = (ConnectivityManager) select.getSystemService(Activity.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(network).setActiveNetworkInfo(null);
        select.findViewById(R.id.start_course_button).performClick();
        AppDriver.idle();
        // Offline, the start button only shows a dialog: the screen stays open and no activity is
        // started.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(select.isFinishing());
        assertNull(shadowOf(select).getNextStartedActivity());

        // A connected Wi-Fi network counts as online.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        select.findViewById(R.id.start_course_button).performClick();
        Intent download = shadowOf(select).getNextStartedActivity();
        assertEquals(DownloadActivity.class.getName(), download.getComponent().getClassName());
        assertEquals("ko", download.getStringExtra("targetLanguage"));
        assertEquals("downloadSoundFree", download.getStringExtra("key"));
        // Online, with no course file saved for Korean, the button starts the download screen with
        // the language code and the download key, then finishes.
        assertTrue(select.isFinishing());

        File german = FileHelper.getCourseFile(select, "de");
        // A minimal course file with one phrase lets German start from local content without a
        // download.
        Files.write(german.toPath(), ("{\"languages\": [{\"code\": \"de\", \"native\": false}, {\"code\": \"en\", \"native\": true}],"
                + " \"phrases\": [{\"id\": 1, \"category\": 101, \"sound\": \"de1010001\", \"text\": \"Hallo\", \"translation\": \"Hello\"}]}")
                .getBytes(StandardCharsets.UTF_8));
        select = pick("german");
        select.findViewById(R.id.start_course_button).performClick();
        // Follows the select screen to the activity it started next.
        Activity home = AppDriver.follow(select);
        assertTrue(home.getClass().getSimpleName(), home instanceof StartTabActivity);
        assertEquals(AppVariant.GERMAN, LanguageUtils.getAppVariant(home));
        // The course file's phrase was loaded, with "Hallo" as its foreign text.
        assertEquals("Hallo", FavoritePhrases.getAll().get(0).getForeignText());
        // A fresh select screen opens the picker again after the switch to read the language's
        // display name.
        LanguagePickerActivity picker = openPicker(Robolectric.buildActivity(SelectLanguageActivity.class).setup().get());
        assertEquals("German", picker.languageItems.get(position(picker, "german")).getDisplayName());
    }

    /**
     * Opens the choice from the home screen and picks the language in the picker.
     */
    private static SelectLanguageActivity pick(String key) throws Exception {
        SelectLanguageActivity select = (SelectLanguageActivity) AppDriver.openFromDrawer(DrawerItem.CHOOSE_LANGUAGE);
        LanguagePickerActivity picker = openPicker(select);
        // If the key is not listed, position returns -1 and the click is given an invalid
        // position.
        picker.gridview.performItemClick(null, position(picker, key), 0);
        handBack(select, picker);
        return select;
    }

    private static LanguagePickerActivity openPicker(SelectLanguageActivity select) {
        select.findViewById(R.id.choose_language_button).performClick();
        // The picker is built from the exact intent the select screen started, so it sees the same
        // extras; setup takes it through resume.
        return Robolectric.buildActivity(LanguagePickerActivity.class, shadowOf(select).getNextStartedActivity()).setup().get();
    }

    private static void handBack(SelectLanguageActivity select, LanguagePickerActivity picker) {
        // receiveResult matches the picker's intent against the request the select screen made and
        // delivers the picker's result to it as RESULT_OK.
        shadowOf(select).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    private static int position(LanguagePickerActivity picker, String key) {
        for (int i = 0; i < picker.languageItems.size(); i++) {
            if (picker.languageItems.get(i).getKey().equals(key)) return i;
        }
        // -1 means no item in the current, possibly filtered, list has this key.
        return -1;
    }
}
