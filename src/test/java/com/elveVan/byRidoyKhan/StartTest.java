package com.elveVan.byRidoyKhan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void portraitShowsLoadingThenThePhoneLayoutAndTheUpdateScreen() {
		MainActivity activity = Launch.start().get();
		LinearLayout main = activity.findViewById(R.id.Main);
		assertEquals("Loading.......", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.ic_loading, shadowOf(main.getBackground()).getCreatedFromResId());
		Launch.waitUntilBuilt(activity);
		assertEquals(1, main.getChildCount());
		assertEquals(R.id.mobile, main.getChildAt(0).getId());
		assertEquals(4, ((ViewPager) activity.findViewById(R.id.viewpager1)).getAdapter().getCount());
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(UpdateActivity.class.getName(), next.getComponent().getClassName());
	}
}
