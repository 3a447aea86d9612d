package com.elveVan.byRidoyKhan;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import org.robolectric.RuntimeEnvironment;

/** Starts MainActivity as the launcher does and waits for the screen that its Timer builds 2 s later. */
final class Launch {
	private Launch() {
	}

	static ActivityController<MainActivity> start() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.INTERNET);
		Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setClass(app, MainActivity.class);
		return Robolectric.buildActivity(MainActivity.class, home).setup();
	}

	static MainActivity built() {
		MainActivity activity = start().get();
		waitUntilBuilt(activity);
		return activity;
	}

	static void waitUntilBuilt(MainActivity activity) {
		ViewPager pager = activity.findViewById(R.id.viewpager1);
		long end = System.currentTimeMillis() + 10000;
		while (pager.getAdapter() == null && System.currentTimeMillis() < end) {
			idleFor(50);
		}
		if (pager.getAdapter() == null) {
			throw new AssertionError("the screen was not built");
		}
	}

	/** Lets real time pass for the app's Timer threads, then runs what they posted. */
	static void idleFor(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		ShadowLooper.idleMainLooper();
	}
}
