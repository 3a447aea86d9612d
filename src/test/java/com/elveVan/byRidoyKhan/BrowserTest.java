/*
 * Robolectric tests, all in landscape, for the floating browser window MainActivity adds when it
 * may draw over other apps, plus its search popup. screen() sets the overlay right and puts CLIP
 * on the clipboard before building; open() then taps imageview3 and keeps the newest window from
 * Launch.windows in the window field, which view(), web() and shadowWeb() search. Some toolbar
 * icons are driven through touch(), others through performClick. Popups are read from
 * Robolectric's latest popup window or popup menu, so each check must follow the action that
 * opened the popup it reads.
 */
package com.elveVan.byRidoyKhan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class BrowserTest {
	/**
	 * CLIP is on the clipboard when the window opens, HOME is what the home icon loads, and SEARCH
	 * is the prefix that typed text which is not an address is searched under.
	 */
	private static final String CLIP = "https://clip.example/page";
	private static final String HOME = "https://webapp.example/home";
	private static final String SEARCH = "https://www.google.com/search?q=";

	/**
	 * Set by screen() and open() and reset by tests that reopen the window; JUnit makes a new test
	 * instance per test, so nothing carries over between tests.
	 */
	private MainActivity activity;
	private View window;

	/** Builds the screen with the overlay right set as given and the clipboard holding CLIP. */
	private MainActivity screen(boolean overlays) {
		ShadowSettings.setCanDrawOverlays(overlays);
		// The clipboard is read again when the window opens, which lets a test clear it between
		// building and opening.
		clipboard().setPrimaryClip(ClipData.newPlainText("clipboard", CLIP));
		activity = Launch.built();
		// Drops one intent the build may have started, so nextStarted() later returns only what
		// the test's own action started.
		shadowOf(activity).getNextStartedActivity();
		return activity;
	}

	@After
	public void stopTimers() throws ReflectiveOperationException {
		Launch.stopTimers();
	}

	/** Builds the screen with the overlay right and opens the browser window from imageview3. */
	private View open() {
		screen(true).findViewById(R.id.imageview3).performClick();
		window = browserWindow();
		assertNotNull(window);
		return window;
	}

	private View browserWindow() {
		List<View> windows = Launch.windows(activity);
		// The newest window is the last in the list; null when none is open, which the no-right
		// and close checks rely on.
		return windows.isEmpty() ? null : windows.get(windows.size() - 1);
	}

	private static ClipboardManager clipboard() {
		return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
	}

	@SuppressWarnings("unchecked")
	private <T extends View> T view(int id) {
		// Unchecked: the caller's declared type picks T, so an id of another view type fails at
		// the caller's assignment with ClassCastException.
		return (T) window.findViewById(id);
	}

	private WebView web() {
		return view(R.id.web_web);
	}

	private ShadowWebView shadowWeb() {
		return shadowOf(web());
	}

	private static void touch(View view) {
		long now = SystemClock.uptimeMillis();
		// A down then an up at (1, 1), 10 ms apart, dispatched straight to the view so its touch
		// listener runs; performClick only reaches click listeners.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	private static void idle() {
		// Runs main-looper work due within 100 ms, such as the Spinner's posted selection
		// callback, before the test asserts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	private Intent nextStarted() {
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The latest popup's panel: line_pop of cus_popup, or cus_bookmark's root line_pops. */
	private static ViewGroup popupContent() {
		// A popup built from cus_popup has its panel under line_pop; one without that id, such as
		// the bookmark popup, is used whole.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// Fails if the latest popup has already been dismissed, so a stale popup is never read.
		assertTrue(popup.isShowing());
		View line = popup.getContentView().findViewById(R.id.line_pop);
		return (ViewGroup) (line != null ? line : popup.getContentView());
	}

	private static void tapPopupRow(int position) {
		ListView list = (ListView) popupContent().getChildAt(0);
		// The popup's list is taken as the panel's first child; the position is passed as both
		// position and id.
		list.performItemClick(null, position, position);
	}

	/**
	 * Opens the settings popup menu and fires its click listener on the item whose title matches
	 * exactly, emoji included; the listener must report the click handled, and an unknown title
	 * fails the test.
	 */
	private void menu(String title) {
		((ImageView) view(R.id.imageweb_websetting)).performClick();
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		Menu menu = popup.getMenu();
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			if (item.getTitle().toString().equals(title)) {
				assertTrue(shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item));
				return;
			}
		}
		throw new AssertionError("no menu item " + title);
	}

	@Test
	public void theWindowOpensOnTheClipboardTextAndAllOpensTheAppPage() {
		open();
		// The window starts on the clipboard address, which is also the first tab's entry.
		assertEquals(CLIP, shadowWeb().getLastLoadedUrl());
		assertEquals(CLIP, ((Spinner) view(R.id.listweb_tab)).getAdapter().getItem(0));

		activity.findViewById(R.id.all).performClick();
		// Read again after the tap, as the all button may leave another window newest.
		window = browserWindow();
		assertEquals("https://windows-mobile.example/view/web-application", shadowWeb().getLastLoadedUrl());
	}

	@Test
	public void withNoAddressOnTheClipboardTheWindowOpensTheHomePage() {
		screen(true);
		// Cleared after building but before opening, so the window falls back to HOME.
		clipboard().clearPrimaryClip();
		activity.findViewById(R.id.imageview3).performClick();
		window = browserWindow();
		assertEquals(HOME, shadowWeb().getLastLoadedUrl());
	}

	@Test
	public void withoutTheOverlayRightTheSettingsScreenOpensAndNoWindowIsAdded() {
		// Without the overlay right the tap starts the overlay-permission settings screen for this
		// package, as a package: Uri, and adds no window.
		screen(false).findViewById(R.id.imageview3).performClick();
		Intent settings = nextStarted();
		assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
		assertEquals("package:" + activity.getPackageName(), settings.getDataString());
		assertNull(browserWindow());
	}

	@Test
	public void tabsAreAddedSelectedAndDeleted() {
		open();
		touch(view(R.id.imageweb_home));
		((TextView) view(R.id.textweb_addtab)).performClick();
		Spinner tabs = view(R.id.listweb_tab);
		assertEquals(2, tabs.getAdapter().getCount());
		assertEquals(HOME, tabs.getAdapter().getItem(1));

		tabs.setSelection(1);
		idle();
		// textweb_tabcount shows the selected position, not the count: selecting 1 shows "1" and
		// loads HOME, selecting 0 shows "0" and reloads CLIP.
		assertEquals("1", ((TextView) view(R.id.textweb_tabcount)).getText().toString());
		assertEquals(HOME, shadowWeb().getLastLoadedUrl());
		tabs.setSelection(0);
		idle();
		assertEquals("0", ((TextView) view(R.id.textweb_tabcount)).getText().toString());
		assertEquals(CLIP, shadowWeb().getLastLoadedUrl());

		((TextView) view(R.id.textweb_tabcount)).performClick();
		// The confirm popup's second child is the tick; tapping it deletes the selected tab 0
		// (CLIP), leaves HOME at 0 and dismisses the popup.
		ViewGroup confirm = popupContent();
		TextView tick = (TextView) confirm.getChildAt(1);
		assertEquals("✓", tick.getText().toString());
		tick.performClick();
		assertEquals(1, tabs.getAdapter().getCount());
		assertEquals(HOME, tabs.getAdapter().getItem(0));
		assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

		((TextView) view(R.id.textweb_tabcount)).performClick();
		((TextView) popupContent().getChildAt(1)).performClick();
		// Deleting the last tab leaves zero tabs, and the window still works: a finished load
		// copies the web view's URL into the address bar.
		assertEquals(0, tabs.getAdapter().getCount());
		shadowWeb().getWebChromeClient().onProgressChanged(web(), 100);
		assertEquals(web().getUrl(), ((EditText) view(R.id.edittextweb_url)).getText().toString());
	}

	@Test
	public void toolbarGoesHomeBackForwardRefreshesAndStops() {
		open();
		touch(view(R.id.imageweb_home));
		assertEquals(HOME, shadowWeb().getLastLoadedUrl());
		touch(view(R.id.imageweb_back));
		// With an empty history, back and forward only show error toasts.
		assertEquals("Back Page error!", ShadowToast.getTextOfLatestToast());
		touch(view(R.id.imageweb_forward));
		assertEquals("Forward Page error!", ShadowToast.getTextOfLatestToast());

		// With two entries pushed, back goes to the first, refresh reloads it, and forward returns
		// to the second.
		shadowWeb().pushEntryToHistory("https://one.example/");
		shadowWeb().pushEntryToHistory("https://two.example/");
		touch(view(R.id.imageweb_back));
		assertEquals("https://one.example/", web().getUrl());
		touch(view(R.id.imageweb_refrash));
		assertEquals("https://one.example/", shadowWeb().getLastLoadedUrl());
		touch(view(R.id.imageweb_forward));
		assertEquals("https://two.example/", web().getUrl());

		// Replaces the WebView's mProvider with a dynamic proxy over its first interface that
		// counts stopLoading calls and forwards every call to the real provider; the count lives
		// in an array so the lambda can change it. Both a click and a touch on the stop icon must
		// call stopLoading once each.
		int[] stops = {0};
		Object provider = ReflectionHelpers.getField(web(), "mProvider");
		Class<?> type = provider.getClass().getInterfaces()[0];
		ReflectionHelpers.setField(web(), "mProvider", Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			if (method.getName().equals("stopLoading")) {
				stops[0]++;
			}
			return method.invoke(provider, args);
		}));
		ImageView stop = view(R.id.imageweb_stop);
		stop.performClick();
		assertEquals(1, stops[0]);
		touch(stop);
		assertEquals(2, stops[0]);
	}

	@Test
	public void favouritesAndTheMenuShareHistoryAndBookmarks() {
		open();
		// Progress 50 then 100 is one load of CLIP; the history check below expects one entry for
		// it.
		shadowWeb().getWebChromeClient().onProgressChanged(web(), 50);
		shadowWeb().getWebChromeClient().onProgressChanged(web(), 100);
		touch(view(R.id.imageweb_home));
		ImageView star = view(R.id.imageweb_fevarit);
		// The first tap bookmarks HOME and swaps the icon to ic_grade_white; the second only
		// toasts that it is already bookmarked.
		star.performClick();
		assertEquals(R.drawable.ic_grade_white, shadowOf(star.getDrawable()).getCreatedFromResId());
		star.performClick();
		assertEquals("already favorit", ShadowToast.getTextOfLatestToast());

		menu("↗️Share");
		Intent share = nextStarted();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(HOME, share.getStringExtra(Intent.EXTRA_TEXT));

		// History row 0 reloads CLIP, and bookmark row 0 loads the HOME page starred above.
		menu("🕠History");
		assertEquals("one entry for one load", 1, ((ListView) popupContent().getChildAt(0)).getAdapter().getCount());
		tapPopupRow(0);
		assertEquals(CLIP, shadowWeb().getLastLoadedUrl());
		menu("🔖 Bookmark");
		tapPopupRow(0);
		assertEquals(HOME, shadowWeb().getLastLoadedUrl());
	}

	@Test
	public void windowHidesResizesCollapsesShowsTheMenuAndCloses() {
		open();
		ImageView hide = view(R.id.imageweb_hide);
		// Hide toggles the tabs row and toolbar between GONE and VISIBLE and turns its icon to 270
		// and back to 90 degrees.
		hide.performClick();
		assertEquals(View.GONE, view(R.id.lineweb_tabs).getVisibility());
		assertEquals(View.GONE, view(R.id.lineweb_tooll).getVisibility());
		assertEquals(270f, hide.getRotation(), 0f);
		hide.performClick();
		assertEquals(View.VISIBLE, view(R.id.lineweb_tabs).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.lineweb_tooll).getVisibility());
		assertEquals(90f, hide.getRotation(), 0f);

		LinearLayout main = view(R.id.lineweb_main);
		// The first tap on mini sizes the window to the display's pixels, the second back to 500
		// by 300.
		view(R.id.imageweb_mini).performClick();
		Application app = RuntimeEnvironment.getApplication();
		assertSize(main, app.getResources().getDisplayMetrics().widthPixels, app.getResources().getDisplayMetrics().heightPixels);
		view(R.id.imageweb_mini).performClick();
		assertSize(main, 500, 300);

		// Lock collapses the window to 50 by 50 and hides the page; tapping the window restores
		// 500 by 300 and shows it again.
		view(R.id.textweb_lock).performClick();
		assertSize(main, 50, 50);
		assertEquals(View.GONE, web().getVisibility());
		main.performClick();
		assertSize(main, 500, 300);
		assertEquals(View.VISIBLE, web().getVisibility());

		View panel = activity.findViewById(R.id.line_window_manu);
		ImageView manu = view(R.id.imageweb_manu);
		// Menu moves the activity's line_window_manu panel into the window and turns its icon to
		// 180; a second tap returns the panel to extra_linear at 0.
		manu.performClick();
		assertSame(main, panel.getParent());
		assertEquals(180f, manu.getRotation(), 0f);
		manu.performClick();
		assertSame(activity.findViewById(R.id.extra_linear), panel.getParent());
		assertEquals(0f, manu.getRotation(), 0f);

		view(R.id.imageweb_close).performClick();
		assertNull(browserWindow());
	}

	/**
	 * Compares layout params, not measured sizes, because nothing in these tests is laid out.
	 */
	private static void assertSize(View view, int width, int height) {
		assertEquals(width, view.getLayoutParams().width);
		assertEquals(height, view.getLayoutParams().height);
	}

	@Test
	public void downloadsAreHandedOnAndLoadErrorsShowTheOfflinePage() {
		open();
		// A download start is handed to another app as an ACTION_VIEW of its URL.
		shadowWeb().getDownloadListener().onDownloadStart("https://files.example/a.zip", "agent", "", "application/zip", 10);
		Intent download = nextStarted();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("https://files.example/a.zip", download.getDataString());

		// A load error, here code -2, replaces the page with the bundled offline image.
		shadowWeb().getWebViewClient().onReceivedError(web(), -2, "offline", CLIP);
		assertEquals("file:///android_asset/ic_webscreen.png", shadowWeb().getLastLoadedUrl());
	}

	@Test
	public void theAddressBarLoadsAddressesAndSearchesWhileTheWindowTakesTheKeyboard() {
		open();
		EditText address = view(R.id.edittextweb_url);
		// Read once and checked again later, so the window's LayoutParams object must be changed
		// in place: clicking the address bar clears FLAG_NOT_FOCUSABLE so the keyboard can reach
		// it, and GO sets it back.
		WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
		assertTrue((params.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0);
		address.performClick();
		assertEquals(0, params.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		address.setText("https://typed.example/page");
		address.onEditorAction(EditorInfo.IME_ACTION_GO);
		assertEquals("https://typed.example/page", shadowWeb().getLastLoadedUrl());
		assertTrue((params.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0);

		address.setText("cats and dogs");
		address.onEditorAction(EditorInfo.IME_ACTION_GO);
		// Text that is not an address is searched with spaces encoded as %20, and more query
		// parameters follow the "&".
		assertTrue(shadowWeb().getLastLoadedUrl(), shadowWeb().getLastLoadedUrl().startsWith(SEARCH + "cats%20and%20dogs&"));
	}

	@Test
	public void theSearchPopupSearchesAndHandsOtherPagesOn() {
		// The search popup holds an EditText as child 0 and a WebView as child 1; typing loads at
		// once, without GO.
		screen(true).findViewById(R.id.imageview2).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ViewGroup line = popupContent();
		EditText search = (EditText) line.getChildAt(0);
		WebView page = (WebView) line.getChildAt(1);
		search.setText("cats");
		assertEquals(SEARCH + "cats", shadowOf(page).getLastLoadedUrl());
		shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
		// A finished search starts nothing and keeps the popup open.
		assertNull(nextStarted());
		assertTrue(popup.isShowing());

		search.setText("https://typed.example/a/longer/page");
		assertEquals("https://typed.example/a/longer/page", shadowOf(page).getLastLoadedUrl());
		shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
		// A finished load of any other page is handed on as ACTION_VIEW and closes the popup.
		Intent view = nextStarted();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://typed.example/a/longer/page", view.getDataString());
		assertFalse(popup.isShowing());
	}
}
