/*
 * Robolectric tests open NameInfoActivity with a "name" extra, as the list screen does, and check
 * what it shows. They cover the texts for a known name and the placeholders for an unknown one,
 * the share intent, where the banner goes, and the rating prompt that comes on every tenth
 * opening. The rating tests count openings across separate activities within one test, so each
 * test's number of openings sets when the next dialog appears. The helpers click and openTenTimes
 * assert on the way, so their own checks can fail a test.
 */
package com.vellevex.iname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NameInfoActivityTest {
	/**
	 * SHORT and FULL must match the stored texts for Анна exactly, since the tests compare whole
	 * strings.
	 */
	static final String SHORT = "Милость, благодать. Древнееврейское имя.";
	static final String FULL = "Имя пришло из древнееврейского языка и означает «милость». "
			+ "Анна добра и терпелива. Она легко находит общий язык с людьми и любит уют.";

	// Opens the screen as the list screen does
	Activity open(String name) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NameInfoActivity.class);
		intent.putExtra("name", name);
		return Robolectric.buildActivity(NameInfoActivity.class, intent).setup().get();
	}

	String text(Activity activity, int id) {
		return ((TextView)activity.findViewById(id)).getText().toString();
	}

	@Test
	public void showsDecodedInfoOfName() {
		// The lowercase extra still finds Анна, so the lookup ignores case, and 3 is that row's
		// id.
		Activity activity = open("анна");
		assertEquals("3", text(activity, R.id.tvNameInfoId));
		assertEquals("Анна", text(activity, R.id.tvNameInfoName));
		assertEquals(SHORT, text(activity, R.id.tvNameInfoShort));
		// The full text is shown with three newlines after it, and the share text below keeps
		// them.
		assertEquals(FULL + "\n\n\n", text(activity, R.id.tvNameInfoFull));
	}

	@Test
	public void unknownNameKeepsLayoutText() {
		Activity activity = open("Ян");
		// The id 0 and the "Имя не найдено" text come from the layout and stay because no row
		// matches "Ян".
		assertEquals("0", text(activity, R.id.tvNameInfoId));
		assertEquals("Имя не найдено", text(activity, R.id.tvNameInfoName));
	}

	@Test
	public void shareSendsNameTextsAndLink() {
		Activity activity = open("Анна");
		activity.findViewById(R.id.btnShare).performClick();
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("text/plain", sent.getType());
		// The share text is the name, the short text and the full text, each followed by blank
		// lines, then the app's tagline with its link.
		assertEquals("Анна\n\n" + SHORT + "\n\n" + FULL + "\n\n\nТайна имени! http://bit.ly/UIZ3XT",
				sent.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void bannerIsInAdContainer() {
		RelativeLayout container = (RelativeLayout)open("Анна").findViewById(R.id.rlNameInfoAdContainer);
		assertTrue(container.getChildAt(0) instanceof AdView);
	}

	// Clicks a button of the dialog and runs the click that it posts
	void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// The button click is posted to the main looper, so without idling it its effect would not
		// have run before the next assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	// Opens the screen count times and returns the last one
	Activity openTimes(int count) {
		Activity activity = null;
		for (int i = 0; i < count; i++) {
			activity = open("Анна");
		}
		return activity;
	}

	// Opens the screen ten times and returns the rating dialog that the last opening shows
	AlertDialog openTenTimes() {
		// This snapshot lets the test check that the first nine openings create no new dialog.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		openTimes(9);
		assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
		Activity tenth = openTimes(1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(before, dialog);
		assertTrue(dialog.isShowing());
		assertEquals(tenth.getString(R.string.rating_thanks), shadowOf(dialog).getTitle().toString());
		assertEquals(tenth.getString(R.string.rating_message), shadowOf(dialog).getMessage().toString());
		return dialog;
	}

	@Test
	public void ratingLaterKeepsPromptAndNoStopsIt() {
		AlertDialog dialog = openTenTimes();
		// The neutral button ("later") keeps the prompt, so the next ten openings show it again.
		click(dialog, DialogInterface.BUTTON_NEUTRAL);
		dialog = openTenTimes();
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.rating_no),
				dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		openTimes(10);
		// The latest dialog is still the same object, so ten more openings after "no" showed no
		// prompt.
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void ratingYesOpensStoreSearchAndStopsPrompt() {
		AlertDialog dialog = openTenTimes();
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		// The store intent is read from the application's record of started activities.
		Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://search?q=sample-dev&c=apps", store.getDataString());
		openTimes(10);
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
	}
}
