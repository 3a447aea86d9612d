/*
 * Robolectric tests of how MainActivity starts: each test launches it through the Launch helpers,
 * checks the loading state, waits until the ViewPager gets an adapter, then checks the layout
 * chosen for the orientation and the UpdateActivity it opens. Launch keeps a static list of
 * started activities, so every test class must call Launch.stopTimers after each test.
 */
package com.elveVan.byRidoyKhan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * Runs after every test, including failed ones, so each tracked activity's Timer is cancelled
	 * before the next test starts.
	 */
	@After
	public void stopTimers() throws ReflectiveOperationException {
		Launch.stopTimers();
	}

	@Test
	public void portraitShowsLoadingThenThePhoneLayoutAndTheUpdateScreen() {
		// Launch.start grants read storage and internet, so no permission request holds up the
		// delayed build.
		MainActivity activity = Launch.start().get();
		LinearLayout main = activity.findViewById(R.id.Main);
		// Right after setup the Timer has not fired yet: the toast, the loading background and the
		// missing adapter show the screen is still unbuilt.
		assertEquals("Loading.......", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.ic_loading, shadowOf(main.getBackground()).getCreatedFromResId());
		assertNull(((ViewPager) activity.findViewById(R.id.viewpager1)).getAdapter());

		// Polls in 50 ms steps for up to 10 s until the adapter appears.
		Launch.waitUntilBuilt(activity);
		// In portrait, Main keeps a single child, the phone layout with id mobile.
		assertEquals(1, main.getChildCount());
		assertEquals(R.id.mobile, main.getChildAt(0).getId());
		assertEquals(4, ((ViewPager) activity.findViewById(R.id.viewpager1)).getAdapter().getCount());
		// The build also starts UpdateActivity, which is the first intent on the started list.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(UpdateActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapeKeepsTheDesktopAndTicksTheClock() {
		MainActivity activity = Launch.built();
		LinearLayout main = activity.findViewById(R.id.Main);
		assertEquals(R.id.gridview1, main.getChildAt(0).getId());
		assertEquals(R.drawable.icon, shadowOf(main.getBackground()).getCreatedFromResId());
		TextView clock = activity.findViewById(R.id.textview2);
		// Gives the clock Timer time to post an update to textview2.
		Launch.idleFor(100);
		// The clock text has three lines: time with a word after it, an unchecked middle line, and
		// a date as two digits, two digits and four digits.
		String[] lines = clock.getText().toString().split("\n");
		assertEquals(3, lines.length);
		assertTrue(lines[0], lines[0].matches("\\d\\d:\\d\\d:\\d\\d \\S+"));
		assertTrue(lines[2], lines[2].matches("\\d\\d/\\d\\d/\\d{4}"));
		assertEquals(UpdateActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void withoutReadAccessTheScreenIsBuiltOnlyOnceTheAnswerArrives() {
		// Only INTERNET is granted, and the activity is built without Launch.start so read access
		// is missing; track still registers it so its Timer is cancelled.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
		MainActivity activity = Launch.track(Robolectric.buildActivity(MainActivity.class)).setup().get();
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(1000, request.requestCode);
		assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
		// 2.5 s is past the 2 s delay, so a missing adapter here shows building waits for the
		// permission answer.
		Launch.idleFor(2500);
		assertNull(((ViewPager) activity.findViewById(R.id.viewpager1)).getAdapter());

		// Even a denied answer to request 1000 lets the screen be built.
		activity.onRequestPermissionsResult(1000, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
		Launch.waitUntilBuilt(activity);
		assertNotNull(((ViewPager) activity.findViewById(R.id.viewpager1)).getAdapter());
	}
}
