/*
 * Robolectric tests for MainActivity's desktop long-press menu, user dialog, power dialog, store
 * icon and back key, and for UpdateActivity's layout. Dialogs are read through ShadowAlertDialog's
 * latest dialog, and click() presses a button then idles the main looper. Picked pictures come
 * from image(), a 37 by 23 PNG in a temporary folder, fed back through onActivityResult with
 * request code 101 for the user picture and 102 for the wallpaper. Width 37 and height 23 differ,
 * so each check shows that the picked picture arrived.
 */
package com.elveVan.byRidoyKhan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DesktopActionsTest {

	@After
	public void stopTimers() throws ReflectiveOperationException {
		Launch.stopTimers();
	}

	/**
	 * JUnit makes a new folder for each test and deletes it afterwards, so image()'s fixed file
	 * name never clashes.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	@Config(qualifiers = "land")
	public void desktopLongPressOffersMobileWallpaperAndRefresh() throws Exception {
		MainActivity activity = Launch.built();
		View main = activity.findViewById(R.id.Main);
		assertTrue(main.performLongClick());
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		// Mobile requests portrait, and the wallpaper entry clears Main's background and closes
		// the menu.
		menu.findViewById(R.id.textaction_desktop).performClick();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		menu.findViewById(R.id.text_d_wall).performClick();
		assertNull(main.getBackground());
		assertFalse(menu.isShowing());

		main.performLongClick();
		// The wallpaper entry starts a GET_CONTENT picker for result 102.
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.text_wall).performClick();
		Intent pick = picker(activity, 102);
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		WallpaperManager wallpaper = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
		// A cancelled result with null data must be ignored and set no system wallpaper.
		activity.onActivityResult(102, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM));
		// An OK result with the 37 px wide image sets it as the system wallpaper.
		activity.onActivityResult(102, Activity.RESULT_OK, new Intent().setData(image()));
		assertEquals(37, shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());

		main.performLongClick();
		// Refresh only has to show its toast.
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.textaction_refresh).performClick();
		assertEquals("Refreshed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	@Config(qualifiers = "land")
	public void userDialogRenamesClearsAndPicksAPictureThatANewScreenShowsAgain() throws Exception {
		MainActivity activity = Launch.built();
		TextView name = activity.findViewById(R.id.textview_authusername);
		EditText field = openUser(activity);
		// The name field opens holding the current name, and the neutral button clears it.
		assertEquals(name.getText().toString(), field.getText().toString());
		click(AlertDialog.BUTTON_NEUTRAL);
		assertEquals("", field.getText().toString());

		openUser(activity).setText("Ridoy");
		// The positive button shows the typed name and saves it under "rename" in the "data"
		// preferences.
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Ridoy", name.getText().toString());
		assertEquals("Ridoy", activity.getSharedPreferences("data", Activity.MODE_PRIVATE).getString("rename", null));

		openUser(activity);
		// The negative button starts the picker for result 101; the picked image shows at width 37
		// and a My_picture.jpg file appears in external storage.
		click(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(Intent.ACTION_GET_CONTENT, picker(activity, 101).getAction());
		activity.onActivityResult(101, Activity.RESULT_OK, new Intent().setData(image()));
		assertEquals(37, picture(activity).getWidth());
		assertTrue(new File(Environment.getExternalStorageDirectory(), "My_picture.jpg").isFile());

		// A new screen shows the saved name and a picture 23 px high again.
		MainActivity again = Launch.built();
		assertEquals("Ridoy", ((TextView) again.findViewById(R.id.textview_authusername)).getText().toString());
		assertEquals(23, picture(again).getHeight());
	}

	@Test
	@Config(qualifiers = "land")
	public void powerDialogTurnsTheScreenTimeoutBackOnRestartsAndTurnsOff() {
		MainActivity activity = Launch.built();
		// Added first so that clearing it by the neutral button can be seen.
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		activity.findViewById(R.id.none1).performClick();
		click(AlertDialog.BUTTON_NEUTRAL);
		assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Neutral only clears the keep-screen-on flag; negative and, on a fresh screen, positive
		// both finish the activity.
		assertFalse(activity.isFinishing());
		activity.findViewById(R.id.none1).performClick();
		click(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());

		MainActivity other = Launch.built();
		other.findViewById(R.id.none1).performClick();
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(other.isFinishing());
	}

	@Test
	@Config(qualifiers = "land")
	public void powerDialogStillOpensAfterTheUserDialog() {
		MainActivity activity = Launch.built();
		openUser(activity);
		click(AlertDialog.BUTTON_NEUTRAL);
		activity.findViewById(R.id.none1).performClick();
		AlertDialog power = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(power.isShowing());
		// After the user dialog, the power dialog must still show, with no custom view set, so the
		// user dialog's view is not left on it.
		assertNull(shadowOf(power).getView());
		click(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	@Config(qualifiers = "land")
	public void storeAndBackOnlyTellToWaitForTheNextUpdate() {
		MainActivity activity = Launch.built();
		activity.findViewById(R.id.imageview4).performClick();
		assertEquals("Wait for the next update.", ShadowToast.getTextOfLatestToast());
		// Back only toasts and must not finish the screen.
		activity.onBackPressed();
		assertEquals("wait for next update \uD83D\uDE42", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void updateScreenShowsItsMessage() {
		// Built and set up directly, without MainActivity, to read the update_message text from
		// its layout.
		UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class).setup().get();
		TextView message = update.findViewById(R.id.textview_update);
		assertEquals(update.getString(R.string.update_message), message.getText().toString());
	}

	/**
	 * Taps the auth panel and returns the second child of the dialog's custom view as the name
	 * field, so it depends on that child order.
	 */
	private static EditText openUser(MainActivity activity) {
		activity.findViewById(R.id.L_linear_main_auth).performClick();
		ViewGroup view = (ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		return (EditText) view.getChildAt(1);
	}

	private static void click(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Runs posted work, such as the dialog's dismissal, before the next assert.
		ShadowLooper.idleMainLooper();
	}

	/** The activity started last, which must be the picker with this request code. */
	private static Intent picker(MainActivity activity, int requestCode) {
		// Taking the intent removes it from the queue; the request code check makes sure the
		// result fed back goes to the matching branch.
		ShadowActivity.IntentForResult last = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(requestCode, last.requestCode);
		return last.intent;
	}

	private static Bitmap picture(MainActivity activity) {
		// The cast fails if circleimageview1 holds a drawable other than a bitmap.
		return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.circleimageview1)).getDrawable()).getBitmap();
	}

	/** A 37 x 23 PNG written to a temporary folder, as a file: Uri. */
	private Uri image() throws Exception {
		File file = folder.newFile("picked.png");
		Bitmap bitmap = Bitmap.createBitmap(37, 23, Bitmap.Config.ARGB_8888);
		// Filled with one colour so the image has content; PNG is lossless, so 100 is the quality
		// setting and the size stays 37 by 23.
		bitmap.eraseColor(0xFF3366CC);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// A file: Uri, which the activity receives as the picked data.
		return Uri.fromFile(file);
	}
}
