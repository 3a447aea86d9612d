/*
 * Robolectric tests that drive MainActivity's start menu, taskbar, desktop grid and phone pager
 * with two fake launchable apps, Notes and Maps. Each test builds the screen through
 * Launch.built(), taps views, and checks which package was started and what the "tabdata"
 * preferences and grid adapters hold. Launch.stopTimers runs after every test. In the taskbar test
 * a second built activity shows that the taskbar entry survives into a new screen.
 */
package com.elveVan.byRidoyKhan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppsTest {

	@After
	public void stopTimers() throws ReflectiveOperationException {
		Launch.stopTimers();
	}

	@Before
	public void installApps() {
		// Registered before each test so the start menu and list have these two labels to find.
		Launch.install("com.example.notes", "Notes");
		Launch.install("com.example.maps", "Maps");
	}

	/**
	 * Builds each row through the adapter with parent as its parent and returns the first index
	 * whose textview_app text equals label; with no match it throws AssertionError, so it also
	 * serves as a check that the label is listed.
	 */
	private static int position(ListAdapter adapter, String label, ViewGroup parent) {
		for (int i = 0; i < adapter.getCount(); i++) {
			TextView text = adapter.getView(i, null, parent).findViewById(R.id.textview_app);
			if (label.contentEquals(text.getText())) {
				return i;
			}
		}
		throw new AssertionError(label + " is not in the grid");
	}

	/**
	 * Drains the started-activity queue until an intent names a component other than
	 * UpdateActivity and returns that package, or null when the queue runs out. Intents without a
	 * component are skipped too. Called before an action, it throws away leftovers so the next
	 * call sees only what that action started.
	 */
	private static String started(MainActivity activity) {
		Intent next;
		while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
			if (next.getComponent() != null && !next.getComponent().getClassName().equals(UpdateActivity.class.getName())) {
				return next.getComponent().getPackageName();
			}
		}
		return null;
	}

	@Test
	@Config(qualifiers = "land")
	public void aTapInTheStartMenuOpensTheAppAndKeepsItOnTheTaskbar() {
		MainActivity activity = Launch.built();
		GridView start = activity.findViewById(R.id.gridview2);
		GridView taskbar = activity.findViewById(R.id.gridview3);
		ListView list = activity.findViewById(R.id.listview1);
		activity.findViewById(R.id.imageview1).performClick();
		// The start menu is a popup window, and its line_window_manu panel must hold the very grid
		// object found on the activity, not a copy.
		View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		assertSame(start, menu.findViewById(R.id.line_window_manu).findViewById(R.id.gridview2));
		int notes = position(start.getAdapter(), "Notes", start);
		// Called only for its check that Maps is listed as well.
		position(start.getAdapter(), "Maps", start);
		started(activity);
		// With two apps the list sorted by label holds Maps at 0 and Notes at 1, so the last row,
		// getCount() - 1 = 1, must start Notes.
		list.performItemClick(null, list.getCount() - 1, 0);
		assertEquals("sorted by label, Notes comes last", "com.example.notes", started(activity));

		// One tap starts the app, stores its package under "now" in the tabdata preferences and
		// adds one taskbar entry; a second tap must not add a duplicate.
		start.getAdapter().getView(notes, null, start).performClick();
		assertEquals("com.example.notes", started(activity));
		assertEquals("com.example.notes", activity.getSharedPreferences("tabdata", 0).getString("now", ""));
		assertEquals(1, taskbar.getAdapter().getCount());
		start.getAdapter().getView(notes, null, start).performClick();
		assertEquals("a second tap keeps it once", 1, taskbar.getAdapter().getCount());

		// A freshly built screen must show the one taskbar entry again, and tapping it starts
		// Notes.
		MainActivity again = Launch.built();
		GridView restored = again.findViewById(R.id.gridview3);
		assertEquals(1, restored.getAdapter().getCount());
		started(again);
		restored.performItemClick(restored.getAdapter().getView(0, null, restored), 0, 0);
		assertEquals("com.example.notes", started(again));
	}

	@Test
	@Config(qualifiers = "land")
	public void aLongPressPutsTheAppOnTheDesktopWhereATapOpensIt() {
		MainActivity activity = Launch.built();
		GridView start = activity.findViewById(R.id.gridview2);
		GridView desktop = activity.findViewById(R.id.gridview1);
		// A long press on Maps must be handled, must leave the taskbar empty and must put Maps at
		// index 0 of the desktop grid.
		assertTrue(start.getAdapter().getView(position(start.getAdapter(), "Maps", start), null, start).performLongClick());
		assertEquals(0, ((GridView) activity.findViewById(R.id.gridview3)).getAdapter().getCount());
		assertEquals(0, position(desktop.getAdapter(), "Maps", desktop));
		started(activity);

		// Tapping the desktop entry starts Maps and records its package under "desktop".
		desktop.getAdapter().getView(0, null, desktop).performClick();
		assertEquals("com.example.maps", started(activity));
		assertEquals("com.example.maps", activity.getSharedPreferences("tabdata", 0).getString("desktop", ""));
	}

	/**
	 * Runs in the default orientation, unlike the landscape tests above, and drives the pager's
	 * first page.
	 */
	@Test
	public void thePhonePagesShortcutsReachTheirJobs() {
		MainActivity activity = Launch.built();
		ViewPager pager = activity.findViewById(R.id.viewpager1);
		// Measuring and laying out the pager by hand at 480 by 800 makes it create its first page,
		// read back as child 0.
		pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		pager.layout(0, 0, 480, 800);
		View page = pager.getChildAt(0);

		page.findViewById(R.id.imageview_store).performClick();
		assertEquals("Wait for the next update.", ShadowToast.getTextOfLatestToast());
		page.findViewById(R.id.imageview_desktop).performClick();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		page.findViewById(R.id.imageview_user).performClick();
		assertEquals("MY WINDOW MOBILE", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

		// With the overlay right granted, browser and contacts each add one window, two in total,
		// and contacts also requests READ_CONTACTS.
		ShadowSettings.setCanDrawOverlays(true);
		page.findViewById(R.id.imageview_browser).performClick();
		page.findViewById(R.id.imageview_contacts).performClick();
		assertEquals(2, Launch.windows(activity).size());
		assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
	}
}
