package com.elveVan.byRidoyKhan;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Starts MainActivity as the launcher does and waits for the screen that its Timer builds 2 s later. */
final class Launch {
	private static final List<MainActivity> started = new ArrayList<>();

	private Launch() {
	}

	static ActivityController<MainActivity> start() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.INTERNET);
		Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setClass(app, MainActivity.class);
		return track(Robolectric.buildActivity(MainActivity.class, home)).setup();
	}

	static ActivityController<MainActivity> track(ActivityController<MainActivity> controller) {
		started.add(controller.get());
		return controller;
	}

	/**
	 * Cancels the Timers of the activities started, for the @After of each test class: the app never
	 * cancels them, and a tick that lands between two tests would run in the next test's set-up.
	 */
	static void stopTimers() throws ReflectiveOperationException {
		Field timer = MainActivity.class.getDeclaredField("_timer");
		timer.setAccessible(true);
		for (MainActivity activity : started) {
			((Timer) timer.get(activity)).cancel();
		}
		started.clear();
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

	/** Installs an app whose launcher activity has this label. */
	static void install(String pkg, String label) {
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pkg;
		info.applicationInfo.nonLocalizedLabel = label;
		pm.installPackage(info);
		ComponentName main = new ComponentName(pkg, pkg + ".Main");
		pm.addActivityIfNotPresent(main).nonLocalizedLabel = label;
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		pm.addIntentFilterForActivity(main, filter);
	}

	/** The floating windows (web_cus) that the app has added, oldest first. */
	static List<View> windows(MainActivity activity) {
		List<View> found = new ArrayList<>();
		for (View view : ((ShadowWindowManagerImpl) Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
			if (view.findViewById(R.id.lineweb_main) != null) {
				found.add(view);
			}
		}
		return found;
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
