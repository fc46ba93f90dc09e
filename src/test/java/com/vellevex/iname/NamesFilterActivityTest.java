/*
 * Robolectric tests for the names list screen, which is started from the manifest's launch intent,
 * so they also check that it is the launcher. ALL is the whole data set in the order the list
 * shows it. The tests cover filtering by prefix in any case, tapping a row, clearing the filter on
 * return from a name screen, and closing the cursor when names are loaded.
 */
package com.vellevex.iname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

@RunWith(RobolectricTestRunner.class)
public class NamesFilterActivityTest {
	/**
	 * assertEquals on lists compares order too, so this order must match the repo's.
	 */
	static final List<String> ALL = Arrays.asList(
			"Александр", "Алексей", "Анна", "Антон", "Борис", "Екатерина", "Мария", "Ольга");
	Activity activity;
	EditText etNameFilter;
	ListView lvMainNamesList;

	// Starts the screen that the manifest's launcher entry names
	@Before
	public void startFromLauncher() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.vellevex.iname");
		// The class is looked up from the manifest entry rather than named in the code.
		Class<? extends Activity> launcher =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		activity = Robolectric.buildActivity(launcher, launch).setup().get();
		etNameFilter = (EditText)activity.findViewById(R.id.etNameFilter);
		lvMainNamesList = (ListView)activity.findViewById(R.id.lvMainNamesList);
	}

	List<String> shownNames() {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < lvMainNamesList.getCount(); i++) {
			names.add((String)lvMainNamesList.getItemAtPosition(i));
		}
		return names;
	}

	@Test
	public void listsAllNamesAndNarrowsThemByPrefixInEitherCase() {
		assertEquals(ALL, shownNames());
		etNameFilter.setText("ан");
		// "ан" keeps Анна and Антон but drops Александр, so the match is a case-insensitive
		// prefix.
		assertEquals(Arrays.asList("Анна", "Антон"), shownNames());
		etNameFilter.setText("АЛЕКС");
		assertEquals(Arrays.asList("Александр", "Алексей"), shownNames());
		etNameFilter.setText("Я");
		// A filter that matches nothing gives an empty list, not the full one.
		assertEquals(Arrays.asList(), shownNames());
		etNameFilter.setText("");
		assertEquals(ALL, shownNames());
	}

	@Test
	public void tappingNameOpensItsScreen() {
		etNameFilter.setText("Ан");
		// Position 1 of the filtered list [Анна, Антон] is Антон, and the null view is fine
		// because the listener reads only the parent and the position.
		lvMainNamesList.performItemClick(null, 1, 1);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(NameInfoActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("Антон", started.getStringExtra("name"));
	}

	@Test
	public void backFromNameScreenShowsWholeListAgain() {
		etNameFilter.setText("Бор");
		lvMainNamesList.performItemClick(null, 0, 0);
		Intent started = shadowOf(activity).getNextStartedActivity();
		// Back on the name screen empties the filter of this list screen, which is still the live
		// instance.
		Robolectric.buildActivity(NameInfoActivity.class, started).setup().get().onBackPressed();
		assertEquals("", etNameFilter.getText().toString());
		assertEquals(ALL, shownNames());
	}

	@Test
	public void loadingNamesLeavesNoCursorOpen() {
		// A separate repo is built here, and the test fails if any recorded CloseGuard error
		// mentions a Cursor.
		new NamesRepo(activity);
		for (Throwable open : ShadowCloseGuard.getErrors()) {
			assertFalse(open.getMessage(), open.getMessage().contains("Cursor"));
		}
	}
}
