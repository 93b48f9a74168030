/*
 * Robolectric tests of the main screen against the bundled database: the full list,
 * key-to-Gujarati conversion in the search box, narrowing by prefix, the meaning dialog and the
 * menu. Each test starts from a fresh activity built by launch.
 */
package com.jaldafen.sarthdict;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.jaldafen.sarthdict.activity.ContactActivity;
import com.jaldafen.sarthdict.activity.MainActivity;
import com.jaldafen.sarthdict.activity.RateUsActivity;
import com.jaldafen.sarthdict.adapter.MyListCursorAdapter;
import com.jaldafen.sarthdict.helper.GujaratiEditBoxSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private RecyclerView rvWords;
    private EditText etSearch;

    /**
     * Checks that the launcher intent points at MainActivity, then starts it with that intent
     * through setup, so onCreate has run and the list holds every word.
     */
    @Before
    public void launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        rvWords = activity.findViewById(R.id.rvWords);
        etSearch = activity.findViewById(R.id.etSearch);
    }

    /**
     * Creates and binds a holder directly, so a row's text can be read without the RecyclerView
     * laying it out; view type 0 is passed.
     */
    private MyListCursorAdapter.ViewHolder row(int position) {
        MyListCursorAdapter adapter = (MyListCursorAdapter) rvWords.getAdapter();
        MyListCursorAdapter.ViewHolder holder = adapter.createViewHolder(rvWords, 0);
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /**
     * Appends one key at a time so the watchers fire per key as with typing, e.g. "km" turns into
     * "કમ"; returns the box text after all conversions.
     */
    private static String type(EditText box, String keys) {
        for (char key : keys.toCharArray()) {
            box.append(String.valueOf(key));
        }
        return box.getText().toString();
    }

    @Test
    public void listsTheWordsOfTheDatabaseWithTheirType() {
        // The database holds ten words; row 0 has no type, so only the label shows.
        assertEquals(10, rvWords.getAdapter().getItemCount());
        assertEquals("અને", row(0).mTitle.getText().toString());
        assertEquals("પ્રકાર:", row(0).mType.getText().toString());
        assertEquals("અમર", row(1).mTitle.getText().toString());
        assertEquals("પ્રકાર: વિ.", row(1).mType.getText().toString());
    }

    @Test
    public void typedKeysBecomeGujaratiAndNarrowTheList() {
        assertEquals("કમ", type(etSearch, "km"));
        // Two words start with કમ and one with કમલ; clearing the box gives the empty prefix and
        // all ten again.
        assertEquals(2, rvWords.getAdapter().getItemCount());
        assertEquals("કમલ", type(etSearch, "l"));
        assertEquals(1, rvWords.getAdapter().getItemCount());
        assertEquals("કમલ", row(0).mTitle.getText().toString());
        etSearch.setText("");
        assertEquals(10, rvWords.getAdapter().getItemCount());
    }

    @Test
    public void vowelKeysGiveTheVowelAtAWordStartAndItsSignAfterAConsonant() {
        // Each pair is keys typed, then the expected text: a vowel key alone or after a space
        // gives the full vowel, after a consonant its sign, "kh" joins into one consonant and "xa"
        // gives the conjunct with a sign.
        String[][] cases = {{"i", "ઇ"}, {"u", "ઉ"}, {"o", "ઓ"}, {"k i", "ક ઇ"},
                {"ki", "કિ"}, {"kh", "ખ"}, {"kai", "કૈ"}, {"xa", "ક્ષા"}};
        for (String[] c : cases) {
            EditText box = new EditText(activity);
            box.addTextChangedListener(new GujaratiEditBoxSupport(box));
            assertEquals(c[0], c[1], type(box, c[0]));
        }
    }

    @Test
    public void tappingARowShowsThatWordsMeaning() {
        // Row 6 of the sorted list is કમલ; the dialog shows the word as its title and the meaning
        // as its message.
        row(6).itemView.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("કમલ", shadowOf(dialog).getTitle().toString());
        assertEquals("કમળ; પદ્મ", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void menuOpensContactAndRateUs() {
        shadowOf(activity).clickMenuItem(R.id.menu_contact);
        assertEquals(ContactActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.menu_rate);
        assertEquals(RateUsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
