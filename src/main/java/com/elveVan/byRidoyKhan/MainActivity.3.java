package com.elveVan.byRidoyKhan;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * This is the main screen. It holds app grids (gridview1, gridview2, gridview3), a four-page
 * ViewPager, a clock shown in landscape, a search popup and a floating browser window drawn over
 * other apps.
 */
public class MainActivity extends AppCompatActivity {

	private Timer _timer;
	
	private String str;
	private Calendar calendar;
	/**
	 * This single flag is shared by the imageweb_hide and imageweb_mini toggles of every floating
	 * browser window.
	 */
	private boolean rotation_boolean;
	private PopupWindow popup;
	
	/**
	 * Row lists for the adapters: page_lm feeds viewpager1, desktop_lm feeds gridview1, and now_lm
	 * feeds gridview3.
	 */
	private ArrayList<HashMap<String, Object>> page_lm;
	private ArrayList<HashMap<String, Object>> desktop_lm;
	private ArrayList<HashMap<String, Object>> now_lm;
	
	private Intent intent;
	private TimerTask timer;
	/**
	 * Browser state lives on the activity, so every floating window opened from imageview3 shares
	 * the same tabs, favorites and history.
	 */
	private ArrayList<String> tabs_list_str;
	private ArrayList<String> fevarit_list_str;
	private ArrayList<String> history_list_str;
	
	private LinearLayout Main;
	private ListView listview1;
	private GridView gridview1;
	private GridView gridview2;
	private TextView textview2;
	private LinearLayout clicker;
	private LinearLayout extra_linear;
	private GridView gridview3;
	private LinearLayout mobile;
	private LinearLayout line_app;
	private LinearLayout line_window_manu;
	private ImageView imageview1;
	private ImageView imageview2;
	private ImageView imageview3;
	private ImageView imageview6;
	private ViewPager viewpager1;
	
	/**
	 * This shows a loading background and toast, then builds the screen 2000 ms later. The work
	 * runs in a TimerTask on the Timer's background thread and is posted back with runOnUiThread,
	 * because views may only be touched on the UI thread.
	 */
	private void initializeLogic() {
		Main.setBackgroundResource(R.drawable.ic_loading);
		SketchwareUtil.showMessage(getApplicationContext(), "Loading.......");
		timer = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Runtime permission checks exist only from API 23. The else branch at the
						// bottom repeats the same setup without them.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
							// The request is made only when all five checks report denied. If any
							// one is granted, the setup branch runs instead. 1000 is the request
							// code passed with the request.
							if (checkSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_DENIED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED && checkSelfPermission(Manifest.permission.SYSTEM_ALERT_WINDOW) == PackageManager.PERMISSION_DENIED && checkSelfPermission(Manifest.permission.MANAGE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
								requestPermissions(new String[] {Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1000);
								Main.setBackgroundResource(R.drawable.ic_wallpaper);
							} else {
								gridview2.setAdapter(new Gridview2Adapter(_getApplicationList("app_name", "app_package")));
								gridview2.setNumColumns((int)(6));
								// The system wallpaper is painted behind the whole window through
								// the decor view.
								WallpaperManager wm = WallpaperManager.getInstance(MainActivity.this);
								Drawable drawable = wm.getDrawable();
								getWindow().getDecorView().setBackgroundDrawable(drawable);
								// Landscape gets the desktop with a live clock. Portrait empties
								// extra_linear, line_app and Main, shows only the mobile layout,
								// and clears the background.
								if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
									_void_hide();
									// This replaces the timer field. The one-shot task running
									// right now was already scheduled and is not referenced again.
									timer = new TimerTask() {
										@Override
										public void run() {
											runOnUiThread(new Runnable() {
												@Override
												public void run() {
													// This formats the calendar captured on the previous
													// tick, then captures a fresh one for the next tick.
													// The three lines are 12-hour time with AM/PM, the
													// weekday name, and day/month/year.
													textview2.setText(new SimpleDateFormat("hh:mm:ss a").format(calendar.getTime()).concat("\n".concat(new SimpleDateFormat("EEEE").format(calendar.getTime()).concat("\n".concat(new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime()))))));
													calendar = Calendar.getInstance();
													_allows_on();
												}
											});
										}
									};
									// The clock starts at once and repeats every 1000 ms at a
									// fixed rate. Each tick also calls _allows_on.
									_timer.scheduleAtFixedRate(timer, (int)(0), (int)(1000));
									Main.setBackgroundResource(R.drawable.icon);
								} else {
									extra_linear.removeAllViews();
									line_app.removeAllViews();
									Main.removeAllViews();
									Main.addView(mobile);
									Main.setBackgroundResource(0);
								}
								// any year other than 2023 (also in Bengali digits) opens the update screen
								if (!new SimpleDateFormat("yyyy").format(calendar.getTime()).replace("২০২৩", "2023").equals("2023")) {
									intent.setClass(getApplicationContext(), UpdateActivity.class);
									startActivity(intent);
								}
								// Four entries give the ViewPager four pages. Each map carries
								// only the key "p".
								HashMap<String, Object> map = new HashMap<>();
								map.put("p", "p");
								page_lm.add(map);
								map = new HashMap<>();
								map.put("p", "p");
								page_lm.add(map);
								map = new HashMap<>();
								map.put("p", "p");
								page_lm.add(map);
								map = new HashMap<>();
								map.put("p", "p");
								page_lm.add(map);
								viewpager1.setAdapter(new Viewpager1Adapter(page_lm));
								viewpager1.getAdapter().notifyDataSetChanged();
								_application_list(listview1);
								gridview1.setAdapter(new Gridview1Adapter(desktop_lm));
								gridview1.setNumColumns((int)(6));
								gridview3.setAdapter(new Gridview3Adapter(now_lm));
								gridview3.setNumColumns((int)(6));
								_allows_on();
								_save_app();
								imageview6.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View _view) {
										View mView = getLayoutInflater().inflate(R.layout.cus_popup,null);
										final PopupWindow popup = new PopupWindow(mView, LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT, true);
										final LinearLayout main_linear = (LinearLayout) mView.findViewById(R.id.line_pop);
										popup.setAnimationStyle(android.R.style.Animation_Dialog);
										// A negative y offset lifts the popup 150 px above its
										// normal drop-down position under imageview6. It is a
										// 30×90 column of three 30×30 buttons.
										popup.showAsDropDown(imageview6,(int)(0),(int)(-150));
										popup.setBackgroundDrawable(new BitmapDrawable());
										main_linear.setLayoutParams(new LinearLayout.LayoutParams((int)30, (int)90));
										main_linear.setElevation((int)10);
										main_linear.setOrientation(LinearLayout.VERTICAL);
										final LinearLayout line_a = new LinearLayout(MainActivity.this);
										main_linear.addView(line_a);
										final LinearLayout line_b = new LinearLayout(MainActivity.this);
										main_linear.addView(line_b);
										final LinearLayout line_c = new LinearLayout(MainActivity.this);
										main_linear.addView(line_c);
										line_a.setLayoutParams(new LinearLayout.LayoutParams((int)30, (int)30));
										line_b.setLayoutParams(new LinearLayout.LayoutParams((int)30, (int)30));
										line_c.setLayoutParams(new LinearLayout.LayoutParams((int)30, (int)30));
										line_a.setBackgroundResource(R.drawable.ic_screen_lock_rotation_white);
										line_b.setBackgroundResource(R.drawable.ic_rotate1);
										line_c.setBackgroundResource(R.drawable.ic_phone_android_white);
										// Orientation values are ActivityInfo constants: 0 is
										// landscape, 10 is full sensor, and 1 is portrait. Only
										// the sensor choice dismisses the popup.
										line_a.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View _view) {
												setRequestedOrientation(0);
											}
										});
										line_b.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View _view) {
												setRequestedOrientation(10);
												SketchwareUtil.showMessage(getApplicationContext(), "sensor on");
												popup.dismiss();
											}
										});
										line_c.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View _view) {
												setRequestedOrientation(1);
											}
										});
										_void_hide();
									}
								});
								imageview2.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View _view) {
										View mView = getLayoutInflater().inflate(R.layout.cus_popup,null);
										final PopupWindow popup = new PopupWindow(mView, LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT, true);
										final LinearLayout main_linear = (LinearLayout) mView.findViewById(R.id.line_pop);
										popup.setAnimationStyle(android.R.style.Animation_Dialog);
										// The popup is anchored to imageview1, not the clicked
										// imageview2, and lifted 570 px. The panel is 300×525.
										popup.showAsDropDown(imageview1,(int)(0),(int)(-570));
										popup.setBackgroundDrawable(new BitmapDrawable());
										main_linear.setElevation((int)10);
										main_linear.setLayoutParams(new LinearLayout.LayoutParams((int)300, (int)525));
										final EditText search = new EditText(MainActivity.this);
										main_linear.addView(search);
										final WebView google_search = new WebView(MainActivity.this);
										main_linear.addView(google_search);
										//Searchbar
										search.setBackgroundResource(R.drawable.windows50x300top);
										search.setHint("Search 🔍");
										google_search.getSettings().setTextZoom((int)(60));
										search.addTextChangedListener(new TextWatcher() {
											@Override
											public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
												String str = _charSeq.toString();
												if (str.contains("https://") || str.contains("http://")) {
													google_search.loadUrl(str);
												}
												else {
													google_search.loadUrl("https://www.google.com/search?q=".concat(str));
												}
												google_search.setWebViewClient(new WebViewClient() {
													@Override
													public void onReceivedError(WebView _view, int _errorCode, String _description, String _failingUrl) {
														google_search.loadUrl("file:///android_asset/ic_webscreen.png");
													}
												});
											}
											
											@Override
											public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
												
											}
											
											@Override
											public void afterTextChanged(Editable _param1) {
												
											}
										});
										google_search.setWebChromeClient(new WebChromeClient() {
											@Override
											public void onProgressChanged(WebView _param1, int _param2) {
												// pages other than the search results open in the external browser
												try {
													if (google_search.getUrl().equals("file:///android_asset/ic_webscreen.png") || google_search.getUrl().substring((int)(0), (int)(32)).equals("https://www.google.com/search?q=")) {
														
													}
													else {
														intent.setAction(Intent.ACTION_VIEW);
														intent.setData(Uri.parse(google_search.getUrl()));
														startActivity(intent);
														popup.dismiss();
													}
												} catch (Exception e) {
													// Only URLs too short for the prefix test reach this
													// point. An empty URL keeps the popup open, and any
													// other URL is handed to the external viewer as
													// above.
													if (google_search.getUrl().equals("")) {
														
													}
													else {
														intent.setAction(Intent.ACTION_VIEW);
														intent.setData(Uri.parse(google_search.getUrl()));
														startActivity(intent);
														popup.dismiss();
													}
												}
											}
										});
										// Rounded panel with radius 20. In the color 0x3D0061FF
										// the alpha byte 0x3D is 61 of 255, about 24% opaque.
										main_linear.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns((int)20, (int)0x3D0061FF));
										_void_hide();
									}
								});
								imageview1.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View _view) {
										View mView = getLayoutInflater().inflate(R.layout.cus_popup,null);
										final PopupWindow popups = new PopupWindow(mView, LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT, true);
										final LinearLayout main_linear = (LinearLayout) mView.findViewById(R.id.line_pop);
										popups.setAnimationStyle(android.R.style.Animation_Dialog);
										popups.showAsDropDown(imageview1,(int)(0),(int)(-600));
										popups.setBackgroundDrawable(new BitmapDrawable());
										main_linear.setElevation((int)10);
										// Clearing extra_linear first detaches line_window_manu if
										// it was a child there. addView throws
										// IllegalStateException when the view still has another
										// parent, and that case lands in the catch.
										try {
											extra_linear.removeAllViews();
											main_linear.addView(line_window_manu);
										} catch (Exception e) {
											//set orientaion protratiot
											setRequestedOrientation(1);
											//set orientaion Landscape
											setRequestedOrientation(0);
											// The two requests above run back to back, so
											// landscape is the orientation left requested.
											SketchwareUtil.showMessage(getApplicationContext(), "Loading.....");
										}
									}
								});
								imageview3.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View _view) {
										imageview3.setEnabled(true);
										// floating browser window drawn over other apps
										final int LAYOUT_FLAG;
										final WindowManager.LayoutParams params;
										final WindowManager wm;
										final LayoutInflater inflater;
										final View myView;
										// TYPE_APPLICATION_OVERLAY is the overlay window type from
										// API 26 on, and older releases use TYPE_PHONE.
										if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY; } else { LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE; }
										params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, LAYOUT_FLAG, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);
										// This assignment replaces the flags passed to the
										// constructor. FLAG_NOT_FOCUSABLE leaves key input with
										// whatever is underneath. FLAG_NOT_TOUCH_MODAL sends
										// touches outside the window's bounds to the windows
										// behind it.
										params.flags=(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
										
										WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
										wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
										inflater =(LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
										myView= getLayoutInflater().inflate(R.layout.web_cus, null);
										final LinearLayout lineweb_main = (LinearLayout) myView.findViewById(R.id.lineweb_main);
										// This is the drag handler for the floating window. It
										// uses raw screen coordinates because the view itself
										// moves under the finger. Each MOVE adds the change since
										// the previous event to params and lays the window out
										// again. For example, DOWN at (200, 300) then MOVE to
										// (215, 290) gives params.x += 15 and params.y -= 10.
										lineweb_main.setOnTouchListener(new View.OnTouchListener(){
											private int x;
											private int y;
											public boolean onTouch(View view,MotionEvent event){
												switch(event.getAction()){
													case MotionEvent.ACTION_DOWN:
													x=(int)event.getRawX();
													y=(int)event.getRawY();
													break;
													
													case MotionEvent.ACTION_MOVE:
													int curX=(int)event.getRawX();
													int curY=(int)event.getRawY();
													
													int moveX=curX-x;
													int moveY=curY-y;
													
													x=curX;
													y=curY;
													
													params.x+=moveX;
													params.y+=moveY;
													
													wm.updateViewLayout(myView, params);
													break;
												}
												// Returning false leaves the event unconsumed, so
												// the click handling of lineweb_main still sees it.
												return false;
												
											}});
										// These are set before addView below, so the first layout
										// uses this position. The drag handler then shifts
										// params.x and params.y from here.
										params.gravity= Gravity.CENTER_VERTICAL;
										params.x= -100;
										params.y= -100;
										final ImageView imageweb_close = (ImageView)myView.findViewById(R.id.imageweb_close);
										final WebView web_web = (WebView) myView.findViewById(R.id.web_web);
										final ImageView imageweb_websetting = (ImageView) myView.findViewById(R.id.imageweb_websetting);
										final TextView textweb_tabcount = (TextView) myView.findViewById(R.id.textweb_tabcount);
										final ImageView imageweb_fevarit = (ImageView) myView.findViewById(R.id.imageweb_fevarit);
										final EditText edittextweb_url = (EditText) myView.findViewById(R.id.edittextweb_url);
										final LinearLayout lineweb_url = (LinearLayout) myView.findViewById(R.id.lineweb_url);
										final ImageView imageweb_refrash = (ImageView) myView.findViewById(R.id.imageweb_refrash);
										final ImageView imageweb_forward = (ImageView) myView.findViewById(R.id.imageweb_forward);
										final ImageView imageweb_back = (ImageView) myView.findViewById(R.id.imageweb_back);
										final ImageView imageweb_home = (ImageView) myView.findViewById(R.id.imageweb_home);
										final TextView textweb_addtab = (TextView) myView.findViewById(R.id.textweb_addtab);
										final Spinner listweb_tab = (Spinner) myView.findViewById(R.id.listweb_tab);
										final ImageView imageweb_manu = (ImageView) myView.findViewById(R.id.imageweb_manu);
										final ImageView imageweb_mini = (ImageView) myView.findViewById(R.id.imageweb_mini);
										final TextView textweb_lock = (TextView) myView.findViewById(R.id.textweb_lock);
										final ImageView imageweb_hide = (ImageView) myView.findViewById(R.id.imageweb_hide);
										final ProgressBar progressbar_web = (ProgressBar) myView.findViewById(R.id.progressbar_web);
										final LinearLayout lineweb_tabs = (LinearLayout) myView.findViewById(R.id.lineweb_tabs);
										final LinearLayout lineweb_tooll = (LinearLayout) myView.findViewById(R.id.lineweb_tooll);
										final LinearLayout lineweb_toollbur = (LinearLayout) myView.findViewById(R.id.lineweb_toollbur);
										final TextView textweb_title = (TextView) myView.findViewById(R.id.textweb_title);
										final ImageView imageweb_stop = (ImageView) myView.findViewById(R.id.imageweb_stop);
										str = Build.VERSION.RELEASE;
										// Below API 23 the overlay right is granted at install.
										// From API 23 on, without that grant the settings screen
										// is opened and the window is not added. Nothing here
										// retries, so the user presses imageview3 again after
										// granting.
										if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
										
											wm.addView(myView,params);
										} else {
										
											if (Settings.canDrawOverlays(MainActivity.this)) {
											
												wm.addView(myView,params);
											} else {
											
												Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
												startActivity(intent);
											}
										}
										imageweb_close.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View _view) {
												wm.removeView(myView);
												imageview3.setEnabled(true);
											}
										});
										lineweb_main.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View _view) {
											}
										});
										_web_offline(web_web);
										textweb_title.setText(web_web.getTitle());
										web_web.setWebChromeClient(new WebChromeClient(){
											@Override
											public void onProgressChanged(WebView _webView, int _progress) {
												progressbar_web.setProgress(_progress);
												// The current tab index is read back from the text
												// of textweb_tabcount. For example, "2" parses to
												// 2.0 and truncates to 2. The text must be numeric
												// and within the size of tabs_list_str, or this
												// callback throws.
												tabs_list_str.set((int)(Double.parseDouble(textweb_tabcount.getText().toString())), web_web.getUrl());
												edittextweb_url.setText(web_web.getUrl());
												// This runs on every progress step, so one page load
												// can append the same URL to the history several
												// times.
												history_list_str.add(web_web.getUrl());
												((ArrayAdapter)listweb_tab.getAdapter()).notifyDataSetChanged();
												// The star shows whether the current URL is already
												// in fevarit_list_str, the same list the favorite
												// button adds to.
												if (fevarit_list_str.contains(web_web.getUrl())) {
													imageweb_fevarit.setImageResource(R.drawable.ic_grade_white);
												}
												else {
													imageweb_fevarit.setImageResource(R.drawable.ic_star_outline_white);
												}
											}
										});
										// Toolbar background: radius 3, same translucent color as
										// the search panel.
										lineweb_tooll.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns((int)3, (int)0x3D0061FF));
										imageweb_hide.setOnClickListener(new View.OnClickListener() {
											// imageweb_hide and imageweb_mini both flip the
											// activity-wide rotation_boolean. So the next branch
											// each one takes depends on the last press of either.
											// For this button, true means the tab row and toolbar
											// are hidden.
											@Override
											public void onClick(View _view) {
												if (rotation_boolean) {
													rotation_boolean = false;
													lineweb_tabs.setVisibility(View.VISIBLE);
													lineweb_tooll.setVisibility(View.VISIBLE);
													imageweb_hide.setRotation((float)(90));
												}
												else {
													rotation_boolean = true;
													lineweb_tabs.setVisibility(View.GONE);
													lineweb_tooll.setVisibility(View.GONE);
													imageweb_hide.setRotation((float)(270));
												}
											}
										});
										// This uses the same flag as imageweb_hide. Here true
										// means the window is sized to the display width and
										// height, and false means 500×300.
										imageweb_mini.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View _view) {
												if (rotation_boolean) {
													rotation_boolean = false;
													imageweb_mini.setRotation((float)(0));
													lineweb_main.setLayoutParams(new LinearLayout.LayoutParams((int)500, (int)300));
												}
												else {
													rotation_boolean = true;
													imageweb_mini.setRotation((float)(180));
													lineweb_main.setLayoutParams(new LinearLayout.LayoutParams(SketchwareUtil.getDisplayWidthPixels(getApplicationContext()), SketchwareUtil.getDisplayHeightPixels(getApplicationContext())));
												}
											}
										});
										// This collapses the window to a 50×50 icon and swaps the
										// click listener of lineweb_main for one that restores the
										// 500×300 layout. The restore listener stays installed
										// afterwards, so later clicks on lineweb_main reapply the
										// expanded state.
										textweb_lock.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View _view) {
												lineweb_toollbur.setVisibility(View.GONE);
												lineweb_tabs.setVisibility(View.GONE);
												lineweb_tooll.setVisibility(View.GONE);
												progressbar_web.setVisibility(View.GONE);
												web_web.setVisibility(View.GONE);
												lineweb_main.setBackgroundResource(R.drawable.ic_browser);
												lineweb_main.setLayoutParams(new LinearLayout.LayoutParams((int)50, (int)50));
												lineweb_main.setOnClickListener(new View.OnClickListener() {
													@Override
													public void onClick(View _view) {
														lineweb_toollbur.setVisibility(View.VISIBLE);
														lineweb_tabs.setVisibility(View.VISIBLE);
														lineweb_tooll.setVisibility(View.VISIBLE);
														progressbar_web.setVisibility(View.VISIBLE);
														web_web.setVisibility(View.VISIBLE);
														lineweb_main.setBackgroundResource(R.drawable.windows100x100);
														lineweb_main.setLayoutParams(new LinearLayout.LayoutParams((int)500, (int)300));
													}
												});
											}
										});
										try {
											// This loads whatever text is on the clipboard. If
											// getText returns null, String.valueOf turns it into
											// the text "null", and that text is loaded as is. The
											// home address is used only when this line throws.
											web_web.loadUrl(String.valueOf(((ClipboardManager) getSystemService(MainActivity.this.CLIPBOARD_SERVICE)).getText()));
										} catch (Exception e) {
											web_web.loadUrl("https://webapp.example/home");
										}
										textweb_addtab.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View _view) {
												// This appends the current URL as a new tab and
												// rebuilds the spinner adapter over the same
												// tabs_list_str.
												tabs_list_str.add(web_web.getUrl());
												listweb_tab.setAdapter(new ArrayAdapter<String>(getBaseContext(),android.R.layout.simple_list_item_1,tabs_list_str));
												((BaseAdapter)listweb_tab.getAdapter()).notifyDataSetChanged();
											}
										});
										// performClick runs the add-tab handler synchronously. So
										// tabs_list_str gets its first entry and the spinner gets
										// its adapter before any progress callback from the load
										// started above can run on this thread. The progress
										// handler writes into that list and casts that adapter.
										textweb_addtab.performClick();
										listweb_tab.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
											@Override
											public void onItemSelected(AdapterView<?> _param1, View _param2, int _param3, long _param4){
												// The selected position is stored as text in
												// textweb_tabcount. The progress handler and the
												// delete confirmation parse it back as the current
												// tab index.
												textweb_tabcount.setText(String.valueOf((long)(_param3)));
												web_web.loadUrl((tabs_list_str).get((int)_param3));
											}
											@Override
											public void onNothingSelected(AdapterView<?> _param1){
											}});
										textweb_tabcount.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View _view) {
												View mView = getLayoutInflater().inflate(R.layout.cus_popup,null);
												final PopupWindow popups = new PopupWindow(mView, LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT, true);
												final LinearLayout main_linear = (LinearLayout) mView.findViewById(R.id.line_pop);
												popups.setAnimationStyle(android.R.style.Animation_Dialog);
												popups.showAsDropDown(listweb_tab,(int)(0),(int)(0));
												popups.setBackgroundDrawable(new BitmapDrawable());
												final TextView textDelete = new TextView(MainActivity.this);
												main_linear.addView(textDelete);
												final TextView textd = new TextView(MainActivity.this);
												main_linear.addView(textd);
												textDelete.setText("This tab is Really delete?");
												textd.setText("✓");
												textd.setTextSize((int)30);
												textd.setTextColor(0xFFF44336);
												main_linear.setBackgroundResource(R.drawable.windows100x100);
												textd.setOnClickListener(new View.OnClickListener() {
													@Override
													public void onClick(View _view) {
														try {
															// This removes the tab whose index textweb_tabcount
															// shows. A non-numeric text or an out-of-range index
															// throws, the empty catch swallows it, and the popup
															// stays open. The adapter is rebuilt over the same
															// list because its size changed.
															tabs_list_str.remove((int)(Double.parseDouble(textweb_tabcount.getText().toString())));
															listweb_tab.setAdapter(new ArrayAdapter<String>(getBaseContext(),android.R.layout.simple_list_item_1,tabs_list_str));
															((BaseAdapter)listweb_tab.getAdapter()).notifyDataSetChanged();
															popups.dismiss();
														} catch (Exception e) {
															
														}
													}
												});
											}
										});
										// This consumes the whole gesture by returning true, so no
										// click listener on this view fires. The action runs on
										// ACTION_UP wherever the finger is lifted, and the pressed
										// state shows as a scale of 0.7.
										imageweb_home.setOnTouchListener(new View.OnTouchListener() {
											@Override
											public boolean onTouch(View _view, MotionEvent _motionEvent) {
												switch (_motionEvent.getAction()) {
													case MotionEvent.ACTION_DOWN:
													imageweb_home.setScaleX(0.7f);
													imageweb_home.setScaleY(0.7f);
													break;
													case MotionEvent.ACTION_UP:
													imageweb_home.setScaleX(1.0f);
													imageweb_home.setScaleY(1.0f);
													web_web.loadUrl("https://webapp.example/home");
													break;
												}
												return true;
											}
										});
										// Same press pattern as the home button: shifted 10 px
										// left while held. On release it goes back only when the
										// WebView has history, otherwise it shows a toast.
										imageweb_back.setOnTouchListener(new View.OnTouchListener() {
											@Override
											public boolean onTouch(View _view, MotionEvent _motionEvent) {
												switch (_motionEvent.getAction()) {
													case MotionEvent.ACTION_DOWN:
													imageweb_back.setTranslationX((float)(-10));
													break;
													case MotionEvent.ACTION_UP:
													imageweb_back.setTranslationX((float)(0));
													if (web_web.canGoBack()) {
														web_web.goBack();
													}
													else {
														SketchwareUtil.showMessage(getApplicationContext(), "Back Page error!");
													}
													break;
												}
												return true;
											}
										});
										// Mirror of the back button: shifted 10 px right while
										// held, forward only when possible.
										imageweb_forward.setOnTouchListener(new View.OnTouchListener() {
											@Override
											public boolean onTouch(View _view, MotionEvent _motionEvent) {
												switch (_motionEvent.getAction()) {
													case MotionEvent.ACTION_DOWN:
													imageweb_forward.setTranslationX((float)(10));
													break;
													case MotionEvent.ACTION_UP:
													imageweb_forward.setTranslationX((float)(0));
													if (web_web.canGoForward()) {
														web_web.goForward();
													}
													else {
														SketchwareUtil.showMessage(getApplicationContext(), "Forward Page error!");
													}
													break;
												}
												return true;
											}
										});
										// Rotated 90 degrees while held. On release it reloads by
										// loading the current URL again.
										imageweb_refrash.setOnTouchListener(new View.OnTouchListener() {
											@Override
											public boolean onTouch(View _view, MotionEvent _motionEvent) {
												switch (_motionEvent.getAction()) {
													case MotionEvent.ACTION_DOWN:
													imageweb_refrash.setRotation((float)(90));
													break;
													case MotionEvent.ACTION_UP:
													imageweb_refrash.setRotation((float)(0));
													web_web.loadUrl(web_web.getUrl());
													break;
												}
												return true;
											}
										});
										imageweb_stop.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View _view) {
												imageweb_stop.setOnTouchListener(new View.OnTouchListener() {
													@Override
													public boolean onTouch(View _view, MotionEvent _motionEvent) {
														switch (_motionEvent.getAction()) {
															case MotionEvent.ACTION_DOWN:
															imageweb_stop.setScaleX(0.7f);
															imageweb_stop.setScaleY(0.7f);
															break;
															case MotionEvent.ACTION_UP:
															imageweb_stop.setScaleX(1.0f);
															imageweb_stop.setScaleY(1.0f);
															web_web.stopLoading();
															break;
														}
														return true;
													}
												});
											}
										});
										lineweb_url.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns((int)20, (int)0x3D0061FF));
										imageweb_fevarit.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View _view) {
												if (fevarit_list_str.contains(web_web.getUrl())) {
													SketchwareUtil.showMessage(getApplicationContext(), "already favorit");
												}
												else {
													// The contains check above keeps a URL from being
													// added twice.
													fevarit_list_str.add(web_web.getUrl());
													imageweb_fevarit.setImageResource(R.drawable.ic_grade_white);
												}
											}
										});
										// White fill with a 3 px black stroke and radius 6, drawn
										// behind the tab index number.
										textweb_tabcount.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { this.setCornerRadius(a); this.setStroke(b, c); this.setColor(d); return this; } }.getIns((int)6, (int)3, (int)0xFF000000, (int)0xFFFFFFFF));
										_keyboard(edittextweb_url, lineweb_url);
										clicker.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View _view) {
												// Text starting with an http, https or file scheme
												// is loaded directly. Anything else is appended as
												// typed to a Google search URL, followed by fixed
												// query parameters and Build.BRAND.
												if (edittextweb_url.getText().toString().startsWith("https://") || edittextweb_url.getText().toString().startsWith("http://") || edittextweb_url.getText().toString().startsWith("file://")) {
													web_web.loadUrl(edittextweb_url.getText().toString());
												}
												else {
													web_web.loadUrl("https://www.google.com/search?q=".concat(edittextweb_url.getText().toString().concat("&oq=hhh&aqs=chrome..69i57.1594j0j9&client=tablet-android-".concat(Build.BRAND.concat("&sourceid=chrome-mobile&ie=UTF-8")))));
												}
											}
										});
										imageweb_manu.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View _view) {
												_windows_manu(imageweb_manu, lineweb_main);
											}
										});
										imageweb_websetting.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View _view) {
												PopupMenu popup = new PopupMenu(MainActivity.this, _view);
												Menu menu = popup.getMenu();
												menu.add("↗️Share");
												menu.add("🕠History");
												menu.add("🔖 Bookmark");
												popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
													@Override
													public boolean onMenuItemClick(MenuItem item) {
														// Items are dispatched by their title string. Each
														// case label must match the text passed to menu.add
														// exactly, including the emoji and the space in "🔖
														// Bookmark".
														switch (item.getTitle().toString()) {
															case "↗️Share" :
															Intent intent = new Intent();
															intent.setAction(Intent.ACTION_SEND);
															intent.putExtra(Intent.EXTRA_TEXT, web_web.getUrl());
															intent.setType("text/plain");
															startActivity(intent);
															return true;
															case "🕠History" :
															View mView = getLayoutInflater().inflate(R.layout.cus_popup,null);
															final PopupWindow popups = new PopupWindow(mView, LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT, true);
															final LinearLayout main_linear = (LinearLayout) mView.findViewById(R.id.line_pop);
															popups.setAnimationStyle(android.R.style.Animation_Dialog);
															popups.showAsDropDown(imageweb_websetting,(int)(0),(int)(0));
															popups.setBackgroundDrawable(new BitmapDrawable());
															main_linear.setOrientation(LinearLayout.VERTICAL);
															final ListView li_history = new ListView(MainActivity.this);
															main_linear.addView(li_history);
															li_history.setBackgroundColor(0x8B00F2FF);
															// The adapter is given history_list_str itself, so a
															// clicked position indexes the same list the row was
															// drawn from.
															li_history.setAdapter(new ArrayAdapter<String>(getBaseContext(),android.R.layout.simple_list_item_1,history_list_str));
															((BaseAdapter)li_history.getAdapter()).notifyDataSetChanged();
															li_history.setOnItemClickListener(new AdapterView.OnItemClickListener(){
																@Override
																public void onItemClick(AdapterView<?> _param1, View _param2, int _param3, long _param4){
																	web_web.loadUrl((history_list_str).get((int)_param3));
																}});
															return true;
															case "🔖 Bookmark" :
															View mViews = getLayoutInflater().inflate(R.layout.cus_bookmark,null);
															final PopupWindow popupm = new PopupWindow(mViews, LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT, true);
															final LinearLayout main_linears = (LinearLayout) mViews.findViewById(R.id.line_pops);
															popupm.setAnimationStyle(android.R.style.Animation_Dialog);
															popupm.showAsDropDown(imageweb_websetting,(int)(0),(int)(0));
															popupm.setBackgroundDrawable(new BitmapDrawable());
															main_linears.setOrientation(LinearLayout.VERTICAL);
															final ListView li_bookmark = new ListView(MainActivity.this);
															main_linears.addView(li_bookmark);
															li_bookmark.setBackgroundColor(0x8B00F2FF);
															// This wraps fevarit_list_str directly, so a clicked
															// position indexes the list the row came from.
															li_bookmark.setAdapter(new ArrayAdapter<String>(getBaseContext(),android.R.layout.simple_list_item_1,fevarit_list_str));
															((BaseAdapter)li_bookmark.getAdapter()).notifyDataSetChanged();
															li_bookmark.setOnItemClickListener(new AdapterView.OnItemClickListener(){
																@Override
																public void onItemClick(AdapterView<?> _param1, View _param2, int _param3, long _param4){
																	web_web.loadUrl((fevarit_list_str).get((int)_param3));
																}});
															return true;
															default :
															return false;
														}
													}
												});
												popup.show();
											}
										});
									}
								});
							}
						}
						else {
							// Below API 23 permissions are granted at install, so the same setup
							// as the branch above runs here without a runtime check.
							gridview2.setAdapter(new Gridview2Adapter(_getApplicationList("app_name", "app_package")));
							gridview2.setNumColumns((int)(6));
							WallpaperManager wm = WallpaperManager.getInstance(MainActivity.this);
							Drawable drawable = wm.getDrawable();
							getWindow().getDecorView().setBackgroundDrawable(drawable);
							// Landscape keeps the desktop and starts the clock; portrait reduces
							// Main to the mobile layout.
							if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
								_void_hide();
								timer = new TimerTask() {
									@Override
									public void run() {
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												// The text comes from the calendar of the previous
												// tick; the fresh instance below is shown one second
												// later.
												textview2.setText(new SimpleDateFormat("hh:mm:ss a").format(calendar.getTime()).concat("\n".concat(new SimpleDateFormat("EEEE").format(calendar.getTime()).concat("\n".concat(new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime()))))));
												calendar = Calendar.getInstance();
												_allows_on();
											}
										});
									}
								};
								// One-second fixed-rate clock with no initial delay.
								_timer.scheduleAtFixedRate(timer, (int)(0), (int)(1000));
								Main.setBackgroundResource(R.drawable.icon);
							} else {
								extra_linear.removeAllViews();
								line_app.removeAllViews();
								Main.removeAllViews();
								Main.addView(mobile);
								Main.setBackgroundResource(0);
							}
							// any year other than 2023 (also in Bengali digits) opens the update screen
							if (!new SimpleDateFormat("yyyy").format(calendar.getTime()).replace("২০২৩", "2023").equals("2023")) {
								intent.setClass(getApplicationContext(), UpdateActivity.class);
								startActivity(intent);
							}
							// Four entries give the ViewPager four pages.
							HashMap<String, Object> map = new HashMap<>();
							map.put("p", "p");
							page_lm.add(map);
							map = new HashMap<>();
							map.put("p", "p");
							page_lm.add(map);
							map = new HashMap<>();
							map.put("p", "p");
							page_lm.add(map);
							map = new HashMap<>();
							map.put("p", "p");
							page_lm.add(map);
							viewpager1.setAdapter(new Viewpager1Adapter(page_lm));
							viewpager1.getAdapter().notifyDataSetChanged();
							_application_list(listview1);
							gridview1.setAdapter(new Gridview1Adapter(desktop_lm));
							gridview1.setNumColumns((int)(6));
							gridview3.setAdapter(new Gridview3Adapter(now_lm));
							gridview3.setNumColumns((int)(6));
							_allows_on();
							_save_app();
							imageview6.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View _view) {
									View mView = getLayoutInflater().inflate(R.layout.cus_popup,null);
									final PopupWindow popup = new PopupWindow(mView, LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT, true);
									final LinearLayout main_linear = (LinearLayout) mView.findViewById(R.id.line_pop);
									popup.setAnimationStyle(android.R.style.Animation_Dialog);
									popup.showAsDropDown(imageview6,(int)(0),(int)(-150));
									popup.setBackgroundDrawable(new BitmapDrawable());
									main_linear.setLayoutParams(new LinearLayout.LayoutParams((int)30, (int)90));
									main_linear.setElevation((int)10);
									main_linear.setOrientation(LinearLayout.VERTICAL);
									final LinearLayout line_a = new LinearLayout(MainActivity.this);
									main_linear.addView(line_a);
									final LinearLayout line_b = new LinearLayout(MainActivity.this);
									main_linear.addView(line_b);
									final LinearLayout line_c = new LinearLayout(MainActivity.this);
									main_linear.addView(line_c);
									line_a.setLayoutParams(new LinearLayout.LayoutParams((int)30, (int)30));
									line_b.setLayoutParams(new LinearLayout.LayoutParams((int)30, (int)30));
									line_c.setLayoutParams(new LinearLayout.LayoutParams((int)30, (int)30));
									line_a.setBackgroundResource(R.drawable.ic_screen_lock_rotation_white);
									line_b.setBackgroundResource(R.drawable.ic_rotate1);
									line_c.setBackgroundResource(R.drawable.ic_phone_android_white);
									// ActivityInfo orientation constants: 0 landscape, 10 full
									// sensor, 1 portrait.
									line_a.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View _view) {
											setRequestedOrientation(0);
										}
									});
									line_b.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View _view) {
											setRequestedOrientation(10);
											SketchwareUtil.showMessage(getApplicationContext(), "sensor on");
											popup.dismiss();
										}
									});
									line_c.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View _view) {
											setRequestedOrientation(1);
										}
									});
									_void_hide();
								}
							});
							imageview2.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View _view) {
									View mView = getLayoutInflater().inflate(R.layout.cus_popup,null);
									final PopupWindow popup = new PopupWindow(mView, LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT, true);
									final LinearLayout main_linear = (LinearLayout) mView.findViewById(R.id.line_pop);
									popup.setAnimationStyle(android.R.style.Animation_Dialog);
									popup.showAsDropDown(imageview1,(int)(0),(int)(-570));
									popup.setBackgroundDrawable(new BitmapDrawable());
									main_linear.setElevation((int)10);
									main_linear.setLayoutParams(new LinearLayout.LayoutParams((int)300, (int)525));
									final EditText search = new EditText(MainActivity.this);
									main_linear.addView(search);
									final WebView google_search = new WebView(MainActivity.this);
									main_linear.addView(google_search);
									//Searchbar
									search.setBackgroundResource(R.drawable.windows50x300top);
									search.setHint("Search 🔍");
									google_search.getSettings().setTextZoom((int)(60));
									// Loads on every keystroke: text containing a scheme is
									// treated as a URL, anything else as a search. Errors show the
									// bundled ic_webscreen.png.
									search.addTextChangedListener(new TextWatcher() {
										@Override
										public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
											String str = _charSeq.toString();
											if (str.contains("https://") || str.contains("http://")) {
												google_search.loadUrl(str);
											}
											else {
												google_search.loadUrl("https://www.google.com/search?q=".concat(str));
											}
											google_search.setWebViewClient(new WebViewClient() {
												@Override
												public void onReceivedError(WebView _view, int _errorCode, String _description, String _failingUrl) {
													google_search.loadUrl("file:///android_asset/ic_webscreen.png");
												}
											});
										}
										
										@Override
										public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
											
										}
										
										@Override
										public void afterTextChanged(Editable _param1) {
											
										}
									});
									google_search.setWebChromeClient(new WebChromeClient() {
										@Override
										public void onProgressChanged(WebView _param1, int _param2) {
											// pages other than the search results open in the external browser
											try {
												if (google_search.getUrl().equals("file:///android_asset/ic_webscreen.png") || google_search.getUrl().substring((int)(0), (int)(32)).equals("https://www.google.com/search?q=")) {
													
												}
												else {
													intent.setAction(Intent.ACTION_VIEW);
													intent.setData(Uri.parse(google_search.getUrl()));
													startActivity(intent);
													popup.dismiss();
												}
											} catch (Exception e) {
												// Only URLs too short for the prefix test reach this
												// point. An empty URL keeps the popup open, and any
												// other URL is handed to the external viewer.
												if (google_search.getUrl().equals("")) {
													
												}
												else {
													intent.setAction(Intent.ACTION_VIEW);
													intent.setData(Uri.parse(google_search.getUrl()));
													startActivity(intent);
													popup.dismiss();
												}
											}
										}
									});
									main_linear.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns((int)20, (int)0x3D0061FF));
									_void_hide();
								}
							});
							imageview1.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View _view) {
									View mView = getLayoutInflater().inflate(R.layout.cus_popup,null);
									final PopupWindow popups = new PopupWindow(mView, LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT, true);
									final LinearLayout main_linear = (LinearLayout) mView.findViewById(R.id.line_pop);
									popups.setAnimationStyle(android.R.style.Animation_Dialog);
									popups.showAsDropDown(imageview1,(int)(0),(int)(-600));
									popups.setBackgroundDrawable(new BitmapDrawable());
									main_linear.setElevation((int)10);
									// line_window_manu must have no parent for addView. Emptying
									// extra_linear first detaches it from there, and any other
									// parent throws into the catch.
									try {
										extra_linear.removeAllViews();
										main_linear.addView(line_window_manu);
									} catch (Exception e) {
										//set orientaion protratiot
										setRequestedOrientation(1);
										//set orientaion Landscape
										setRequestedOrientation(0);
										SketchwareUtil.showMessage(getApplicationContext(), "Loading.....");
									}
								}
							});
							imageview3.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View _view) {
									imageview3.setEnabled(true);
									// floating browser window drawn over other apps
									final int LAYOUT_FLAG;
									final WindowManager.LayoutParams params;
									final WindowManager wm;
									final LayoutInflater inflater;
									final View myView;
									// Overlay window type: TYPE_APPLICATION_OVERLAY from API 26
									// on, TYPE_PHONE before that.
									if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY; } else { LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE; }
									params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, LAYOUT_FLAG, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);
									// This overwrites the constructor flags, making the overlay
									// not focusable and passing outside touches to the windows
									// behind it.
									params.flags=(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
									
									WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
									wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
									inflater =(LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
									myView= getLayoutInflater().inflate(R.layout.web_cus, null);
									final LinearLayout lineweb_main = (LinearLayout) myView.findViewById(R.id.lineweb_main);
									// This drags the window by adding the raw-coordinate change
									// since the last event to params.x and params.y. For example,
									// (200, 300) to (215, 290) moves it by +15 and -10.
									lineweb_main.setOnTouchListener(new View.OnTouchListener(){
										private int x;
										private int y;
										public boolean onTouch(View view,MotionEvent event){
											switch(event.getAction()){
												case MotionEvent.ACTION_DOWN:
												x=(int)event.getRawX();
												y=(int)event.getRawY();
												break;
												
												case MotionEvent.ACTION_MOVE:
												int curX=(int)event.getRawX();
												int curY=(int)event.getRawY();
												
												int moveX=curX-x;
												int moveY=curY-y;
												
												x=curX;
												y=curY;
												
												params.x+=moveX;
												params.y+=moveY;
												
												wm.updateViewLayout(myView, params);
												break;
											}
											// Returning false keeps the click handling of
											// lineweb_main working.
											return false;
											
										}});
									// Position is set before addView so the window first appears
									// here.
									params.gravity= Gravity.CENTER_VERTICAL;
									params.x= -100;
									params.y= -100;
									final ImageView imageweb_close = (ImageView)myView.findViewById(R.id.imageweb_close);
									final WebView web_web = (WebView) myView.findViewById(R.id.web_web);
									final ImageView imageweb_websetting = (ImageView) myView.findViewById(R.id.imageweb_websetting);
									final TextView textweb_tabcount = (TextView) myView.findViewById(R.id.textweb_tabcount);
									final ImageView imageweb_fevarit = (ImageView) myView.findViewById(R.id.imageweb_fevarit);
									final EditText edittextweb_url = (EditText) myView.findViewById(R.id.edittextweb_url);
									final LinearLayout lineweb_url = (LinearLayout) myView.findViewById(R.id.lineweb_url);
									final ImageView imageweb_refrash = (ImageView) myView.findViewById(R.id.imageweb_refrash);
									final ImageView imageweb_forward = (ImageView) myView.findViewById(R.id.imageweb_forward);
									final ImageView imageweb_back = (ImageView) myView.findViewById(R.id.imageweb_back);
									final ImageView imageweb_home = (ImageView) myView.findViewById(R.id.imageweb_home);
									final TextView textweb_addtab = (TextView) myView.findViewById(R.id.textweb_addtab);
									final Spinner listweb_tab = (Spinner) myView.findViewById(R.id.listweb_tab);
									final ImageView imageweb_manu = (ImageView) myView.findViewById(R.id.imageweb_manu);
									final ImageView imageweb_mini = (ImageView) myView.findViewById(R.id.imageweb_mini);
									final TextView textweb_lock = (TextView) myView.findViewById(R.id.textweb_lock);
									final ImageView imageweb_hide = (ImageView) myView.findViewById(R.id.imageweb_hide);
									final ProgressBar progressbar_web = (ProgressBar) myView.findViewById(R.id.progressbar_web);
									final LinearLayout lineweb_tabs = (LinearLayout) myView.findViewById(R.id.lineweb_tabs);
									final LinearLayout lineweb_tooll = (LinearLayout) myView.findViewById(R.id.lineweb_tooll);
									final LinearLayout lineweb_toollbur = (LinearLayout) myView.findViewById(R.id.lineweb_toollbur);
									final TextView textweb_title = (TextView) myView.findViewById(R.id.textweb_title);
									final ImageView imageweb_stop = (ImageView) myView.findViewById(R.id.imageweb_stop);
									str = Build.VERSION.RELEASE;
									// From API 23 on, the window is added only once
									// canDrawOverlays is true. Otherwise only the settings screen
									// opens.
									if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
									
										wm.addView(myView,params);
									} else {
									
										if (Settings.canDrawOverlays(MainActivity.this)) {
										
											wm.addView(myView,params);
										} else {
										
											Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
											startActivity(intent);
										}
									}
									imageweb_close.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View _view) {
											wm.removeView(myView);
											imageview3.setEnabled(true);
										}
									});
									lineweb_main.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View _view) {
										}
									});
									_web_offline(web_web);
									textweb_title.setText(web_web.getTitle());
									web_web.setWebChromeClient(new WebChromeClient(){
										@Override
										public void onProgressChanged(WebView _webView, int _progress) {
											progressbar_web.setProgress(_progress);
											// The current tab index is parsed from
											// textweb_tabcount, for example "2" gives 2.0 and then
											// 2. The text must be numeric and in range.
											tabs_list_str.set((int)(Double.parseDouble(textweb_tabcount.getText().toString())), web_web.getUrl());
											edittextweb_url.setText(web_web.getUrl());
											// This runs on every progress step, so one page load
											// can add the same URL several times.
											history_list_str.add(web_web.getUrl());
											((ArrayAdapter)listweb_tab.getAdapter()).notifyDataSetChanged();
											if (fevarit_list_str.contains(web_web.getUrl())) {
												imageweb_fevarit.setImageResource(R.drawable.ic_grade_white);
											}
											else {
												imageweb_fevarit.setImageResource(R.drawable.ic_star_outline_white);
											}
										}
									});
									lineweb_tooll.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns((int)3, (int)0x3D0061FF));
									// This shares rotation_boolean with imageweb_mini, so a press
									// of either one changes the other's next branch.
									imageweb_hide.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View _view) {
											if (rotation_boolean) {
												rotation_boolean = false;
												lineweb_tabs.setVisibility(View.VISIBLE);
												lineweb_tooll.setVisibility(View.VISIBLE);
												imageweb_hide.setRotation((float)(90));
											}
											else {
												rotation_boolean = true;
												lineweb_tabs.setVisibility(View.GONE);
												lineweb_tooll.setVisibility(View.GONE);
												imageweb_hide.setRotation((float)(270));
											}
										}
									});
									// Same shared flag: true gives the display size, false gives
									// 500×300.
									imageweb_mini.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View _view) {
											if (rotation_boolean) {
												rotation_boolean = false;
												imageweb_mini.setRotation((float)(0));
												lineweb_main.setLayoutParams(new LinearLayout.LayoutParams((int)500, (int)300));
											}
											else {
												rotation_boolean = true;
												imageweb_mini.setRotation((float)(180));
												lineweb_main.setLayoutParams(new LinearLayout.LayoutParams(SketchwareUtil.getDisplayWidthPixels(getApplicationContext()), SketchwareUtil.getDisplayHeightPixels(getApplicationContext())));
											}
										}
									});
									// This collapses the window to a 50×50 icon; the listener set
									// below restores 500×300 on every later click.
									textweb_lock.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View _view) {
											lineweb_toollbur.setVisibility(View.GONE);
											lineweb_tabs.setVisibility(View.GONE);
											lineweb_tooll.setVisibility(View.GONE);
											progressbar_web.setVisibility(View.GONE);
											web_web.setVisibility(View.GONE);
											lineweb_main.setBackgroundResource(R.drawable.ic_browser);
											lineweb_main.setLayoutParams(new LinearLayout.LayoutParams((int)50, (int)50));
											lineweb_main.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View _view) {
													lineweb_toollbur.setVisibility(View.VISIBLE);
													lineweb_tabs.setVisibility(View.VISIBLE);
													lineweb_tooll.setVisibility(View.VISIBLE);
													progressbar_web.setVisibility(View.VISIBLE);
													web_web.setVisibility(View.VISIBLE);
													lineweb_main.setBackgroundResource(R.drawable.windows100x100);
													lineweb_main.setLayoutParams(new LinearLayout.LayoutParams((int)500, (int)300));
												}
											});
										}
									});
									try {
										// This loads the clipboard text. A null from getText
										// becomes the text "null". The home address is used only
										// when an exception is thrown.
										web_web.loadUrl(String.valueOf(((ClipboardManager) getSystemService(MainActivity.this.CLIPBOARD_SERVICE)).getText()));
									} catch (Exception e) {
										web_web.loadUrl("https://webapp.example/home");
									}
									textweb_addtab.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View _view) {
											tabs_list_str.add(web_web.getUrl());
											listweb_tab.setAdapter(new ArrayAdapter<String>(getBaseContext(),android.R.layout.simple_list_item_1,tabs_list_str));
											((BaseAdapter)listweb_tab.getAdapter()).notifyDataSetChanged();
										}
									});
									// performClick runs synchronously, so the first tab entry and
									// the spinner adapter exist before the progress handler of the
									// load above first runs.
									textweb_addtab.performClick();
									listweb_tab.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
										@Override
										public void onItemSelected(AdapterView<?> _param1, View _param2, int _param3, long _param4){
											// The position is kept as text; the progress handler
											// and the delete confirmation parse it back as the tab
											// index.
											textweb_tabcount.setText(String.valueOf((long)(_param3)));
											web_web.loadUrl((tabs_list_str).get((int)_param3));
										}
										@Override
										public void onNothingSelected(AdapterView<?> _param1){
										}});
									textweb_tabcount.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View _view) {
											View mView = getLayoutInflater().inflate(R.layout.cus_popup,null);
											final PopupWindow popups = new PopupWindow(mView, LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT, true);
											final LinearLayout main_linear = (LinearLayout) mView.findViewById(R.id.line_pop);
											popups.setAnimationStyle(android.R.style.Animation_Dialog);
											popups.showAsDropDown(listweb_tab,(int)(0),(int)(0));
											popups.setBackgroundDrawable(new BitmapDrawable());
											final TextView textDelete = new TextView(MainActivity.this);
											main_linear.addView(textDelete);
											final TextView textd = new TextView(MainActivity.this);
											main_linear.addView(textd);
											textDelete.setText("This tab is Really delete?");
											textd.setText("✓");
											textd.setTextSize((int)30);
											textd.setTextColor(0xFFF44336);
											main_linear.setBackgroundResource(R.drawable.windows100x100);
											textd.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View _view) {
													try {
														// This removes the tab at the index shown in
														// textweb_tabcount. A parse failure or an
														// out-of-range index is swallowed and the popup
														// stays open.
														tabs_list_str.remove((int)(Double.parseDouble(textweb_tabcount.getText().toString())));
														listweb_tab.setAdapter(new ArrayAdapter<String>(getBaseContext(),android.R.layout.simple_list_item_1,tabs_list_str));
														((BaseAdapter)listweb_tab.getAdapter()).notifyDataSetChanged();
														popups.dismiss();
													} catch (Exception e) {
														
													}
												}
											});
										}
									});
									// This consumes the gesture and acts on ACTION_UP; it is
									// shrunk to 0.7 while pressed.
									imageweb_home.setOnTouchListener(new View.OnTouchListener() {
										@Override
										public boolean onTouch(View _view, MotionEvent _motionEvent) {
											switch (_motionEvent.getAction()) {
												case MotionEvent.ACTION_DOWN:
												imageweb_home.setScaleX(0.7f);
												imageweb_home.setScaleY(0.7f);
												break;
												case MotionEvent.ACTION_UP:
												imageweb_home.setScaleX(1.0f);
												imageweb_home.setScaleY(1.0f);
												web_web.loadUrl("https://webapp.example/home");
												break;
											}
											return true;
										}
									});
									imageweb_back.setOnTouchListener(new View.OnTouchListener() {
										@Override
										public boolean onTouch(View _view, MotionEvent _motionEvent) {
											switch (_motionEvent.getAction()) {
												case MotionEvent.ACTION_DOWN:
												imageweb_back.setTranslationX((float)(-10));
												break;
												case MotionEvent.ACTION_UP:
												imageweb_back.setTranslationX((float)(0));
												if (web_web.canGoBack()) {
													web_web.goBack();
												}
												else {
													SketchwareUtil.showMessage(getApplicationContext(), "Back Page error!");
												}
												break;
											}
											return true;
										}
									});
									imageweb_forward.setOnTouchListener(new View.OnTouchListener() {
										@Override
										public boolean onTouch(View _view, MotionEvent _motionEvent) {
											switch (_motionEvent.getAction()) {
												case MotionEvent.ACTION_DOWN:
												imageweb_forward.setTranslationX((float)(10));
												break;
												case MotionEvent.ACTION_UP:
												imageweb_forward.setTranslationX((float)(0));
												if (web_web.canGoForward()) {
													web_web.goForward();
												}
												else {
													SketchwareUtil.showMessage(getApplicationContext(), "Forward Page error!");
												}
												break;
											}
											return true;
										}
									});
									imageweb_refrash.setOnTouchListener(new View.OnTouchListener() {
										@Override
										public boolean onTouch(View _view, MotionEvent _motionEvent) {
											switch (_motionEvent.getAction()) {
												case MotionEvent.ACTION_DOWN:
												imageweb_refrash.setRotation((float)(90));
												break;
												case MotionEvent.ACTION_UP:
												imageweb_refrash.setRotation((float)(0));
												web_web.loadUrl(web_web.getUrl());
												break;
											}
											return true;
										}
									});
									imageweb_stop.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View _view) {
											imageweb_stop.setOnTouchListener(new View.OnTouchListener() {
												@Override
												public boolean onTouch(View _view, MotionEvent _motionEvent) {
													switch (_motionEvent.getAction()) {
														case MotionEvent.ACTION_DOWN:
														imageweb_stop.setScaleX(0.7f);
														imageweb_stop.setScaleY(0.7f);
														break;
														case MotionEvent.ACTION_UP:
														imageweb_stop.setScaleX(1.0f);
														imageweb_stop.setScaleY(1.0f);
														web_web.stopLoading();
														break;
													}
													return true;
												}
											});
										}
									});
									lineweb_url.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns((int)20, (int)0x3D0061FF));
									imageweb_fevarit.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View _view) {
											if (fevarit_list_str.contains(web_web.getUrl())) {
												SketchwareUtil.showMessage(getApplicationContext(), "already favorit");
											}
											else {
												fevarit_list_str.add(web_web.getUrl());
												imageweb_fevarit.setImageResource(R.drawable.ic_grade_white);
											}
										}
									});
									textweb_tabcount.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { this.setCornerRadius(a); this.setStroke(b, c); this.setColor(d); return this; } }.getIns((int)6, (int)3, (int)0xFF000000, (int)0xFFFFFFFF));
									_keyboard(edittextweb_url, lineweb_url);
									clicker.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View _view) {
											// Schemed text is loaded as a URL; other text becomes
											// a Google search query, concatenated as typed.
											if (edittextweb_url.getText().toString().startsWith("https://") || edittextweb_url.getText().toString().startsWith("http://") || edittextweb_url.getText().toString().startsWith("file://")) {
												web_web.loadUrl(edittextweb_url.getText().toString());
											}
											else {
												web_web.loadUrl("https://www.google.com/search?q=".concat(edittextweb_url.getText().toString().concat("&oq=hhh&aqs=chrome..69i57.1594j0j9&client=tablet-android-".concat(Build.BRAND.concat("&sourceid=chrome-mobile&ie=UTF-8")))));
											}
										}
									});
									imageweb_manu.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View _view) {
											_windows_manu(imageweb_manu, lineweb_main);
										}
									});
									imageweb_websetting.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View _view) {
											PopupMenu popup = new PopupMenu(MainActivity.this, _view);
											Menu menu = popup.getMenu();
											menu.add("↗️Share");
											menu.add("🕠History");
											menu.add("🔖 Bookmark");
											popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
												@Override
												public boolean onMenuItemClick(MenuItem item) {
													// The case labels must match the menu.add titles
													// character for character.
													switch (item.getTitle().toString()) {
														case "↗️Share" :
														Intent intent = new Intent();
														intent.setAction(Intent.ACTION_SEND);
														intent.putExtra(Intent.EXTRA_TEXT, web_web.getUrl());
														intent.setType("text/plain");
														startActivity(intent);
														return true;
														case "🕠History" :
														View mView = getLayoutInflater().inflate(R.layout.cus_popup,null);
														final PopupWindow popups = new PopupWindow(mView, LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT, true);
														final LinearLayout main_linear = (LinearLayout) mView.findViewById(R.id.line_pop);
														popups.setAnimationStyle(android.R.style.Animation_Dialog);
														popups.showAsDropDown(imageweb_websetting,(int)(0),(int)(0));
														popups.setBackgroundDrawable(new BitmapDrawable());
														main_linear.setOrientation(LinearLayout.VERTICAL);
														final ListView li_history = new ListView(MainActivity.this);
														main_linear.addView(li_history);
														li_history.setBackgroundColor(0x8B00F2FF);
														// This wraps history_list_str directly; clicked
														// positions index the same list.
														li_history.setAdapter(new ArrayAdapter<String>(getBaseContext(),android.R.layout.simple_list_item_1,history_list_str));
														((BaseAdapter)li_history.getAdapter()).notifyDataSetChanged();
														li_history.setOnItemClickListener(new AdapterView.OnItemClickListener(){
															@Override
															public void onItemClick(AdapterView<?> _param1, View _param2, int _param3, long _param4){
																web_web.loadUrl((history_list_str).get((int)_param3));
															}});
														return true;
														case "🔖 Bookmark" :
														View mViews = getLayoutInflater().inflate(R.layout.cus_bookmark,null);
														final PopupWindow popupm = new PopupWindow(mViews, LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT, true);
														final LinearLayout main_linears = (LinearLayout) mViews.findViewById(R.id.line_pops);
														popupm.setAnimationStyle(android.R.style.Animation_Dialog);
														popupm.showAsDropDown(imageweb_websetting,(int)(0),(int)(0));
														popupm.setBackgroundDrawable(new BitmapDrawable());
														main_linears.setOrientation(LinearLayout.VERTICAL);
														final ListView li_bookmark = new ListView(MainActivity.this);
														main_linears.addView(li_bookmark);
														li_bookmark.setBackgroundColor(0x8B00F2FF);
														// This wraps fevarit_list_str directly; clicked
														// positions index the same list.
														li_bookmark.setAdapter(new ArrayAdapter<String>(getBaseContext(),android.R.layout.simple_list_item_1,fevarit_list_str));
														((BaseAdapter)li_bookmark.getAdapter()).notifyDataSetChanged();
														li_bookmark.setOnItemClickListener(new AdapterView.OnItemClickListener(){
															@Override
															public void onItemClick(AdapterView<?> _param1, View _param2, int _param3, long _param4){
																web_web.loadUrl((fevarit_list_str).get((int)_param3));
															}});
														return true;
														default :
														return false;
													}
												}
											});
											popup.show();
										}
									});
								}
							});
						}
					}
				});
			}
		};
		// One-shot task: it runs once, 2000 ms after this call, while the loading background and
		// toast remain up.
		_timer.schedule(timer, (int)(2000));
	}
	
}
