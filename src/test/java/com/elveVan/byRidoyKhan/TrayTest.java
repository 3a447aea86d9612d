/*
 * Robolectric tests of the taskbar popups, the floating contacts window and the phone layout's app
 * sheet. The built helper also consumes the UpdateActivity intent, so later getNextStartedActivity
 * calls only return what the test itself triggered. popup clicks a view and returns the newest
 * PopupWindow's line_pop, child and tile walk child indexes, and openContacts returns the newest
 * floating window; the Contacts provider supplies one fixed row for the contacts list.
 */
package com.elveVan.byRidoyKhan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** The taskbar's popups, the contacts window and the phone layout's app sheet. */
@RunWith(RobolectricTestRunner.class)
public class TrayTest {

	/**
	 * Cancels the Timers of activities that Launch tracked, so a late tick cannot reach the next
	 * test.
	 */
	@After
	public void stopTimers() throws ReflectiveOperationException {
		Launch.stopTimers();
	}
	/**
	 * JUnit makes a new instance per test, so this is the application of the running test.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/** Answers the phone-number query with one row. */
	public static class Contacts extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		/**
		 * Ignores projection, selection and order: every query returns the same single row, so a
		 * list that shows one item proves each contact is listed once.
		 */
		@Override
		public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
			MatrixCursor cursor = new MatrixCursor(new String[] {Phone.DISPLAY_NAME, Phone.NUMBER});
			cursor.addRow(new Object[] {"Ann", "555 0100"});
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues v) {
			return null;
		}

		@Override
		public int delete(Uri uri, String s, String[] a) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues v, String s, String[] a) {
			return 0;
		}
	}

	/** The built screen with the update screen it opens already taken off the started list. */
	private static MainActivity built() {
		// Launch.built blocks until the ViewPager has its adapter.
		MainActivity activity = Launch.built();
		assertEquals(UpdateActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		return activity;
	}

	/** Taps the view, lets the new popup be laid out and gives its line_pop. */
	private LinearLayout popup(MainActivity activity, int id) {
		// Remembering the previous latest popup lets the assertNotSame check prove the click
		// showed a new one.
		PopupWindow before = shadowOf(app).getLatestPopupWindow();
		activity.findViewById(id).performClick();
		PopupWindow window = shadowOf(app).getLatestPopupWindow();
		assertNotSame(before, window);
		// Runs whatever the click posted to the main looper before isShowing is checked.
		ShadowLooper.idleMainLooper();
		assertTrue(window.isShowing());
		return window.getContentView().findViewById(R.id.line_pop);
	}

	/**
	 * Each index picks a child of the current view, so every step but the last must be a
	 * ViewGroup; child(pop, 0, 0, 0) is the first child of the first child of pop's first child,
	 * and an empty path returns parent itself.
	 */
	private static View child(View parent, int... path) {
		for (int i : path) {
			parent = ((ViewGroup) parent).getChildAt(i);
		}
		return parent;
	}

	private static View openContacts(MainActivity activity) {
		// Idling lets the window be added before it is searched for.
		activity.findViewById(R.id.imageview9).performClick();
		ShadowLooper.idleMainLooper();
		List<View> windows = Launch.windows(activity);
		// Launch.windows lists oldest first, so the last one is the window just opened; if none
		// was added this throws IndexOutOfBoundsException.
		return windows.get(windows.size() - 1);
	}

	/**
	 * Rows are pop's children and tiles their children, so tile(pop, 1, 2) is the third tile of
	 * the second row.
	 */
	private static LinearLayout tile(LinearLayout pop, int row, int col) {
		return (LinearLayout) child(pop, row, col);
	}

	@Test
	@Config(qualifiers = "land")
	public void contactsWindowListsAndCallsAndItsControlsWork() {
		// With contacts granted, the provider registered under the Phone authority and overlays
		// allowed, the click opens the window instead of asking for permissions.
		shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
		ShadowContentResolver.registerProviderInternal(Phone.CONTENT_URI.getAuthority(), new Contacts());
		ShadowSettings.setCanDrawOverlays(true);
		ShadowBuild.setVersionRelease("8.1.0");
		MainActivity activity = built();
		View window = openContacts(activity);
		LinearLayout main = window.findViewById(R.id.lineweb_main);
		// The contacts ListView is the last child of lineweb_main.
		ListView list = (ListView) main.getChildAt(main.getChildCount() - 1);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Ann\n555 0100", list.getAdapter().getItem(0));
		// Tapping the row starts ACTION_CALL with a tel: URI of the number as listed, space
		// included.
		list.performItemClick(null, 0, 0);
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals(Uri.parse("tel:555 0100"), call.getData());

		View mini = window.findViewById(R.id.imageweb_mini);
		// The first tap widens the window to the screen width with the arrow at 180°, the second
		// returns it to 500 by 300 at 0°.
		mini.performClick();
		assertEquals(180f, mini.getRotation(), 0f);
		assertEquals(app.getResources().getDisplayMetrics().widthPixels, main.getLayoutParams().width);
		mini.performClick();
		assertEquals(0f, mini.getRotation(), 0f);
		assertEquals(500, main.getLayoutParams().width);
		assertEquals(300, main.getLayoutParams().height);
		View hide = window.findViewById(R.id.imageweb_hide);
		// The hide button toggles the toolbar, turning to 270° when hidden and 90° when shown.
		hide.performClick();
		assertEquals(270f, hide.getRotation(), 0f);
		assertEquals(View.GONE, window.findViewById(R.id.lineweb_tooll).getVisibility());
		hide.performClick();
		assertEquals(90f, hide.getRotation(), 0f);
		assertEquals(View.VISIBLE, window.findViewById(R.id.lineweb_tooll).getVisibility());

		View manu = window.findViewById(R.id.imageweb_manu);
		View startMenu = activity.findViewById(R.id.line_window_manu);
		// The menu button moves the start menu view into the window as its first child, and a
		// second tap puts it back into extra_linear.
		manu.performClick();
		assertSame(startMenu, main.getChildAt(0));
		assertEquals(180f, manu.getRotation(), 0f);
		manu.performClick();
		assertSame(activity.findViewById(R.id.extra_linear), startMenu.getParent());
		assertEquals(0f, manu.getRotation(), 0f);

		// Locking shrinks the window to width 50 and hides the toolbar; tapping the window body
		// restores width 500 and the toolbar.
		window.findViewById(R.id.textweb_lock).performClick();
		assertEquals(50, main.getLayoutParams().width);
		assertEquals(View.GONE, window.findViewById(R.id.lineweb_toollbur).getVisibility());
		main.performClick();
		assertEquals(500, main.getLayoutParams().width);
		assertEquals(View.VISIBLE, window.findViewById(R.id.lineweb_toollbur).getVisibility());
		// The floating window gets no real layout pass here, so it is measured and laid out at 500
		// by 300 by hand before the list height is read.
		main.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
		main.layout(0, 0, 500, 300);
		assertTrue("the expanded window still shows the list", list.getHeight() > 0);

		// Closing removes the window; reopening must still list one row, not the earlier rows
		// again.
		window.findViewById(R.id.imageweb_close).performClick();
		assertTrue(Launch.windows(activity).isEmpty());
		LinearLayout again = openContacts(activity).findViewById(R.id.lineweb_main);
		assertEquals("opened again, each contact once", 1, ((ListView) again.getChildAt(again.getChildCount() - 1)).getAdapter().getCount());
	}

	@Test
	@Config(qualifiers = "land")
	public void contactsWindowWithoutPermissionsAsksForThem() {
		// No contacts or overlay permission is granted here, so the click adds no window.
		MainActivity activity = built();
		activity.findViewById(R.id.imageview9).performClick();
		assertTrue(Launch.windows(activity).isEmpty());
		ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
		assertEquals(Arrays.asList(Manifest.permission.READ_CONTACTS), Arrays.asList(asked.requestedPermissions));
		shadowOf(activity).getNextStartedActivity(); // the permission dialog, started last
		Intent overlay = shadowOf(activity).getNextStartedActivity();
		assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
		// The overlay request names this app through a package: URI.
		assertEquals("package:" + app.getPackageName(), overlay.getDataString());

		// Clearing toasts first means any Loading toast after the answer would show the screen
		// being reloaded.
		ShadowToast.reset();
		activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
		assertNull("answering it does not reload the screen", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void applicationsSheetListsAppsByLabelAndOpensThem() {
		MainActivity activity = built();
		// Installed out of order; the sheet sorts labels ignoring case, giving Alpha, beta,
		// charlie before Desktop, where plain String order would put Desktop first.
		Launch.install("com.c", "charlie");
		Launch.install("com.a", "Alpha");
		Launch.install("com.b", "beta");
		activity.findViewById(R.id.applications).performClick();
		Dialog sheet = ShadowDialog.getLatestDialog();
		assertTrue(sheet instanceof BottomSheetDialog);
		assertTrue(sheet.isShowing());
		LinearLayout pop = sheet.findViewById(R.id.line_pop);
		ListView list = (ListView) pop.getChildAt(1);
		List<String> labels = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			labels.add(((ResolveInfo) list.getAdapter().getItem(i)).loadLabel(activity.getPackageManager()).toString());
		}
		assertEquals(Arrays.asList("Alpha", "beta", "charlie", "Desktop"), labels);
		// Position 1 is beta, so the launch intent targets com.b.
		list.performItemClick(null, 1, 1);
		assertEquals("com.b", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());

		View handle = pop.getChildAt(0);
		assertTrue(handle instanceof LinearLayout);
		// A touch down on the handle leaves the sheet open; the matching up dismisses it.
		handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertTrue(sheet.isShowing());
		handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		assertFalse(sheet.isShowing());
	}

	@Test
	@Config(qualifiers = "land")
	public void quickSettingsTilesOpenTheirScreens() {
		MainActivity activity = built();
		LinearLayout pop = popup(activity, R.id.imageview5);
		// Each tile position pairs with the action at the same index; tile (2, 1) and tile (1, 1)
		// are checked separately below.
		int[][] tiles = {{0, 0}, {0, 1}, {0, 2}, {1, 0}, {1, 2}, {2, 0}};
		String[] actions = {Settings.ACTION_WIRELESS_SETTINGS, Settings.ACTION_WIFI_SETTINGS, Settings.ACTION_DATA_ROAMING_SETTINGS,
				Settings.ACTION_LOCATION_SOURCE_SETTINGS, Settings.ACTION_AIRPLANE_MODE_SETTINGS, MediaStore.ACTION_IMAGE_CAPTURE};
		for (int i = 0; i < tiles.length; i++) {
			tile(pop, tiles[i][0], tiles[i][1]).performClick();
			assertEquals(actions[i], shadowOf(activity).getNextStartedActivity().getAction());
		}
		tile(pop, 2, 1).performClick();
		// The tether tile names an explicit Settings component instead of an action.
		assertEquals(new ComponentName("com.android.settings", "com.android.settings.TetherSettings"),
				shadowOf(activity).getNextStartedActivity().getComponent());

		BluetoothAdapter adapter = ((BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
		shadowOf(adapter).setEnabled(true);
		// With Bluetooth already on the tile starts nothing; with it off it asks to enable it.
		tile(pop, 1, 1).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		shadowOf(adapter).setEnabled(false);
		tile(pop, 1, 1).performClick();
		assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	@Config(qualifiers = "land")
	public void rotationPopupSetsTheOrientation() {
		MainActivity activity = built();
		LinearLayout pop = popup(activity, R.id.imageview6);
		PopupWindow window = shadowOf(app).getLatestPopupWindow();
		// Child 0 sets landscape (0) and child 2 portrait (1) and leave the popup open; child 1
		// sets full sensor (10), shows a toast and dismisses the popup.
		pop.getChildAt(0).performClick();
		assertEquals(0, activity.getRequestedOrientation());
		pop.getChildAt(2).performClick();
		assertEquals(1, activity.getRequestedOrientation());
		assertTrue(window.isShowing());
		pop.getChildAt(1).performClick();
		assertEquals(10, activity.getRequestedOrientation());
		assertEquals("sensor on", ShadowToast.getTextOfLatestToast());
		assertFalse(window.isShowing());
	}

	@Test
	@Config(qualifiers = "land")
	public void infoBatteryCalendarAndNotificationPopupsShowTheirContent() {
		MainActivity activity = built();
		((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("l", "copied words"));
		String info = ((TextView) child(popup(activity, R.id.imageview8), 0, 0, 0)).getText().toString();
		assertTrue(info, info.contains("package name:\n" + app.getPackageName() + "\n"));
		assertTrue(info, info.contains("Clipboard:\ncopied words\n"));

		// The battery temperature extra is in tenths of a degree, so 312 shows as 31.2 °C.
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", 312));
		// Both textview1 and imageview10 open the battery popup; idling delivers the sticky
		// broadcast before the text is read, and each popup is dismissed before the next.
		for (int id : new int[] {R.id.textview1, R.id.imageview10}) {
			TextView battery = (TextView) child(popup(activity, id), 0, 0, 0);
			ShadowLooper.idleMainLooper();
			assertTrue(battery.getText().toString(), battery.getText().toString().endsWith("Temperature:\n31.2 °C"));
			shadowOf(app).getLatestPopupWindow().dismiss();
		}
		// After both dismissals no registered receiver may still listen for battery changes.
		for (ShadowApplication.Wrapper receiver : shadowOf(app).getRegisteredReceivers()) {
			assertFalse("a dismissed popup keeps no receiver", receiver.getIntentFilter().hasAction(Intent.ACTION_BATTERY_CHANGED));
		}

		// Tapping the clock opens a calendar, and with no notifications posted the notification
		// popup ends with No Notifications.
		assertTrue(popup(activity, R.id.textview2).getChildAt(0) instanceof CalendarView);
		String notes = ((TextView) child(popup(activity, R.id.imageview12), 0, 0, 0)).getText().toString();
		assertTrue(notes, notes.endsWith("No Notifications"));
	}

	@Test
	@Config(qualifiers = "land")
	public void volumeBarSetsMusicVolume() {
		MainActivity activity = built();
		((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
		LinearLayout pop = popup(activity, R.id.imageview11);
		assertEquals(4, ((SeekBar) pop.getChildAt(1)).getProgress());
		assertEquals("⚙️4", ((TextView) pop.getChildAt(0)).getText().toString());
		((SeekBar) pop.getChildAt(1)).setProgress(7);
		assertEquals(7, ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals("⚙️7", ((TextView) pop.getChildAt(0)).getText().toString());
	}
}
