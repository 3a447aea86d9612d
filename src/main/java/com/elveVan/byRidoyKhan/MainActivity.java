/*
 * Turns one activity into a desktop-style home screen with a phone layout for portrait and a
 * taskbar desktop for landscape. onCreate binds views and static listeners through initialize;
 * once storage read access is settled, initializeLogic waits two seconds on _timer, then builds
 * the app grids, pager and taskbar popups on the UI thread. In landscape, the same timer also
 * drives a clock every second. Taskbar and desktop apps are stored as newline-joined package names
 * in the "tabdata" preferences, and _keep_app, _save_app and _load_apps move them into now_lm and
 * desktop_lm for gridview3 and gridview1. Floating overlay windows share the tab, history and
 * favourite lists, and the address field of each one relies on _keyboard and _window_focusable.
 */
package com.elveVan.byRidoyKhan;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import de.hdodenhof.circleimageview.CircleImageView;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Home screen activity that draws a desktop, a taskbar with popups, and a floating window. All
 * wiring happens in initialize.
 *
 * This is the main screen. It holds app grids (gridview1, gridview2, gridview3), a four-page
 * ViewPager, a clock shown in landscape, a search popup and a floating browser window drawn over
 * other apps.
 */
public class MainActivity extends AppCompatActivity {

	/**
	 * Request codes that link each picker launch to its case in onActivityResult, so the two must
	 * stay distinct. Because they are final with constant initializers, the switch there can use
	 * them as case labels.
	 */
	public final int REQ_CD_PICTURE_PIC = 101;
	public final int REQ_CD_WALLPAPER_PIC = 102;

	/**
	 * A single Timer thread runs both the two-second startup task and the one-second clock. Each
	 * task posts to runOnUiThread before it touches any view, because Timer callbacks arrive off
	 * the main thread.
	 */
	private Timer _timer = new Timer();

	/**
	 * These flags are shared by the imageweb_hide (rotation_boolean) and imageweb_mini
	 * (size_boolean) toggles of every floating browser window.
	 */
	private boolean rotation_boolean = false;
	private boolean size_boolean = false;
	private String packagename_str = "";
	private String str = "";
	private boolean language_bool = false;
	private boolean i__bool = false;
	private double number = 0;
	private String url_str = "";
	/**
	 * Holds the last-modified time of My_picture.jpg as last seen by _allows_on. It starts at 0,
	 * so the first tick after the file exists decodes it. A missing file also reports 0, so
	 * nothing is decoded for it.
	 */
	private long picture_time = 0;

	/**
	 * Desktop entries, each one a map from key "desktop" to a package name. _load_apps refills
	 * this list in place. Gridview1Adapter keeps this same list object, so a notify after the
	 * refill is enough to redraw it.
	 */
	private ArrayList<HashMap<String, Object>> desktop_lm = new ArrayList<>();
	/**
	 * URLs of the open browser tabs, shared by every floating browser window. A position in this
	 * list is the tab index kept as text in textweb_tabcount, and onProgressChanged overwrites the
	 * slot at that index.
	 */
	private ArrayList<String> tabs_list_str = new ArrayList<>();
	/**
	 * Favourite URLs, added once each by the star button and listed by the Bookmark menu entry.
	 * They live only in memory for the life of the activity.
	 */
	private ArrayList<String> fevarit_list_str = new ArrayList<>();
	/**
	 * Visited URLs, appended by onProgressChanged and listed by the History menu entry. An entry
	 * equal to the last one is not added again.
	 */
	private ArrayList<String> history_list_str = new ArrayList<>();
	/**
	 * Placeholder maps, one per ViewPager page. Viewpager1Adapter uses only the size of this list;
	 * every page inflates the same layout.
	 */
	private ArrayList<HashMap<String, Object>> page_lm = new ArrayList<>();
	/**
	 * Taskbar entries, each a map from key "now" to a package name, shown by gridview3 through
	 * Gridview3Adapter.
	 */
	private ArrayList<HashMap<String, Object>> now_lm = new ArrayList<>();
	/**
	 * Contact lines in the form "name\nnumber" for the contacts window. The list is cleared each
	 * time that window opens, and the item click splits each line on its last newline.
	 */
	private ArrayList<String> contact_list_str = new ArrayList<>();



	/**
	 * Root view of the screen. A long press on it opens the desktop action dialog. In portrait,
	 * initializeLogic replaces all of its children with mobile.
	 */
	private LinearLayout Main;
	private LinearLayout all;
	/**
	 * Desktop icon grid, six columns wide, bound to desktop_lm. An app is added to it by a long
	 * press in the start-menu grid.
	 */
	private GridView gridview1;
	private LinearLayout linear_titlepinned;
	private TextView textview_pinned_title;
	private LinearLayout linear_titlerecommended;
	private ImageView imageview_turnoff;
	private ImageView imageview_allapps;
	private LinearLayout L_linear_main_auth;
	private CircleImageView circleimageview1;
	private TextView textview_authusername;
	private ImageView imageview8;
	private LinearLayout L_linear_main_applist_horizontal;
	private ListView listview1;
	private LinearLayout L_linear_main_applist_vertical;
	/**
	 * Taskbar grid bound to now_lm. Its item click launches the package stored under "now".
	 */
	private GridView gridview3;
	private LinearLayout action_view;
	private ImageView applications;
	private LinearLayout clicker;
	private LinearLayout clicker1;
	private LinearLayout extra_linear;
	/**
	 * Start-menu grid holding every launchable app, six columns wide. A tap opens the app and pins
	 * it to the taskbar; a long press pins it to the desktop.
	 */
	private GridView gridview2;
	private ImageView imageview1;
	private ImageView imageview2;
	/**
	 * Opens the full floating browser window. The all panel and the browser shortcut on each phone
	 * page also reach it through performClick.
	 */
	private ImageView imageview3;
	private ImageView imageview4;
	private ImageView imageview5;
	private ImageView imageview6;
	private ImageView imageview7;
	/**
	 * Opens the floating contacts window. The contacts shortcut on each phone page calls it
	 * through performClick.
	 */
	private ImageView imageview9;
	private ImageView imageview10;
	private ImageView imageview11;
	private ImageView imageview12;
	private ImageView imageview13;
	private ImageView imageview18;
	private ImageView imageview19;
	private ImageView imageview20;
	private LinearLayout line_app;
	private LinearLayout line_manu;
	/**
	 * Start-menu panel with a single parent at any moment. _windows_manu and imageview1's popup
	 * move it between extra_linear, popups and floating windows.
	 */
	private LinearLayout line_window_manu;
	private LinearLayout linear2;
	private LinearLayout linear3;
	private LinearLayout linear4;
	private LinearLayout linear6;
	private LinearLayout linear7;
	private LinearLayout linear9;
	/**
	 * Portrait layout. In portrait, initializeLogic adds it as Main's only child.
	 */
	private LinearLayout mobile;
	private LinearLayout none1;
	private TextView textview1;
	private TextView textview2;
	/**
	 * In landscape, the clock writes time, weekday and date here every second. A tap on it opens
	 * the calendar popup.
	 */
	private TextView textview3;
	private TextView textview4;
	private TextView textview_allapps;
	private ViewPager viewpager1;
	private ScrollView vscroll1;


	/**
	 * Created in initialize. Only the Bluetooth tile of the quick-settings popup calls it, through
	 * activateBluetooth.
	 */
	private BluetoothConnect Bluetooth;
	private BluetoothConnect.BluetoothConnectionListener _Bluetooth_bluetooth_connection_listener;
	private BottomSheetDialog bottomSheet;
	private AlertDialog.Builder d;
	private PopupWindow popup;
	private PopupWindow popup2;
	/**
	 * Preferences file "data". Its only key here is "rename", which holds the user name written by
	 * the profile dialog and read back by _allows_on.
	 */
	private SharedPreferences save;
	/**
	 * Preferences file "tabdata". It holds the keys "now" and "desktop", each a newline-separated
	 * list of package names.
	 */
	private SharedPreferences tabsave;
	private TimerTask timer;
	/**
	 * Fetched again each time the volume popup opens. The seek bar listener then reads and writes
	 * the music stream through it.
	 */
	private AudioManager volume;
	private WallpaperManager wallpaperManeger;
	/**
	 * Shared by several handlers: the update screen, external views of search pages and contact
	 * calls. Each use sets the action, class or data it needs just before startActivity.
	 */
	private Intent intent = new Intent();
	/**
	 * The clock replaces this on every tick. The year check reads it too, so in portrait, where no
	 * clock runs, it holds the instance created with the activity.
	 */
	private Calendar calendar = Calendar.getInstance();
	private Calendar calendar1 = Calendar.getInstance();
	/**
	 * Both picker intents are built once, at construction, with ACTION_GET_CONTENT. Any type or
	 * extras are set on these same instances.
	 * Separate picker intents for the profile picture and the wallpaper; both are set up in
	 * initialize to allow multiple selection.
	 */
	private Intent picture_pic = new Intent(Intent.ACTION_GET_CONTENT);
	private Intent wallpaper_pic = new Intent(Intent.ACTION_GET_CONTENT);

	/**
	 * Binds views first, then runs initializeLogic at once if storage read access is already held.
	 * Otherwise initializeLogic runs when the answer arrives under code 1000 in
	 * onRequestPermissionsResult.
	 */
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.main);
		initialize(_savedInstanceState);
		if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
			ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1000);
		}
		else {
			initializeLogic();
		}
	}


	/**
	 * Runs initializeLogic for any answer under code 1000, granted or denied, because grantResults
	 * is never read. Contact requests use code 1001 and skip this.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		if (requestCode == 1000) {
			initializeLogic();
		}
	}

    private void initialize(Bundle savedInstanceState) {
        Main = findViewById(R.id.Main);
        extra_linear = findViewById(R.id.extra_linear);
        line_app = findViewById(R.id.line_app);
        action_view = findViewById(R.id.action_view);
        clicker = findViewById(R.id.clicker);
        line_window_manu = findViewById(R.id.line_window_manu);
        mobile = findViewById(R.id.mobile);
        clicker1 = findViewById(R.id.clicker1);
        line_manu = findViewById(R.id.line_manu);
        linear_titlepinned = findViewById(R.id.linear_titlepinned);
        L_linear_main_applist_horizontal = findViewById(R.id.L_linear_main_applist_horizontal);
        linear_titlerecommended = findViewById(R.id.linear_titlerecommended);
        L_linear_main_applist_vertical = findViewById(R.id.L_linear_main_applist_vertical);
        L_linear_main_auth = findViewById(R.id.L_linear_main_auth);
        all = findViewById(R.id.all);
        textview_pinned_title = findViewById(R.id.textview_pinned_title);
        textview_allapps = findViewById(R.id.textview_allapps);
        imageview_allapps = findViewById(R.id.imageview_allapps);
        gridview2 = findViewById(R.id.gridview2);
        linear7 = findViewById(R.id.linear7);
        textview3 = findViewById(R.id.textview3);
        textview4 = findViewById(R.id.textview4);
        imageview13 = findViewById(R.id.imageview13);
        listview1 = findViewById(R.id.listview1);
        vscroll1 = findViewById(R.id.vscroll1);
        linear9 = findViewById(R.id.linear9);
        imageview18 = findViewById(R.id.imageview18);
        imageview20 = findViewById(R.id.imageview20);
        imageview19 = findViewById(R.id.imageview19);
        circleimageview1 = findViewById(R.id.circleimageview1);
        textview_authusername = findViewById(R.id.textview_authusername);
        none1 = findViewById(R.id.none1);
        imageview_turnoff = findViewById(R.id.imageview_turnoff);
        viewpager1 = findViewById(R.id.viewpager1);
        linear6 = findViewById(R.id.linear6);
        applications = findViewById(R.id.applications);
        gridview1 = findViewById(R.id.gridview1);
        linear2 = findViewById(R.id.linear2);
        imageview1 = findViewById(R.id.imageview1);
        imageview2 = findViewById(R.id.imageview2);
        imageview3 = findViewById(R.id.imageview3);
        imageview4 = findViewById(R.id.imageview4);
        imageview9 = findViewById(R.id.imageview9);
        linear4 = findViewById(R.id.linear4);
        linear3 = findViewById(R.id.linear3);
        gridview3 = findViewById(R.id.gridview3);
        imageview5 = findViewById(R.id.imageview5);
        imageview6 = findViewById(R.id.imageview6);
        imageview7 = findViewById(R.id.imageview7);
        imageview8 = findViewById(R.id.imageview8);
        imageview10 = findViewById(R.id.imageview10);
        textview1 = findViewById(R.id.textview1);
        imageview11 = findViewById(R.id.imageview11);
        textview2 = findViewById(R.id.textview2);
        imageview12 = findViewById(R.id.imageview12);
        tabsave = getSharedPreferences("tabdata", Activity.MODE_PRIVATE);
        save = getSharedPreferences("data", Activity.MODE_PRIVATE);
        Bluetooth = new BluetoothConnect(this);
        picture_pic.setType("image/*");
        picture_pic.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        d = new AlertDialog.Builder(this);
        wallpaper_pic.setType("image/*");
        wallpaper_pic.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        // A long press on the background inflates action_cus into a dialog with a transparent
        // window. The dialog offers refresh, portrait, wallpaper clear and wallpaper pick.
        // Returning true consumes the press so no click follows it.
        Main.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View _view) {
                final AlertDialog.Builder Cb = new AlertDialog.Builder(MainActivity.this);
                View Cv = (View) getLayoutInflater().inflate(R.layout.action_cus, null);
                Cb.setView(Cv);
                final AlertDialog Cd = Cb.create();
                Cd.setCanceledOnTouchOutside(true);
                Cd.setCancelable(true);
                Cd.getWindow().setBackgroundDrawableResource(R.drawable.ic_transparent);
                Cd.show();
                LinearLayout line_bg = (LinearLayout) Cv.findViewById(R.id.line_bg);
                TextView textaction_desktop = (TextView) Cv.findViewById(R.id.textaction_desktop);
                TextView text_d_wall = (TextView) Cv.findViewById(R.id.text_d_wall);
                TextView text_wall = (TextView) Cv.findViewById(R.id.text_wall);
                TextView textaction_refresh = (TextView) Cv.findViewById(R.id.textaction_refresh);
                Cd.setCancelable(true);
                Cd.show();
                textaction_refresh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {
                        Cd.dismiss();
                        SketchwareUtil.showMessage(getApplicationContext(), "Refreshed");
                    }
                });
                line_bg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {
                        Cd.dismiss();
                    }
                });
                textaction_desktop.setText("\uD83D\uDCF1 Mobile");
                textaction_desktop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {
                        // Only requests portrait orientation and leaves the dialog open. Unlike
                        // the other choices, it does not dismiss.
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                });
                text_d_wall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {
                        Cd.dismiss();
                        // Resource 0 removes Main's own background. The wallpaper drawable that
                        // initializeLogic put on the decor view then shows through.
                        Main.setBackgroundResource(0);
                    }
                });
                text_wall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {
                        Cd.dismiss();
                        // The chosen image comes back under REQ_CD_WALLPAPER_PIC and is set as the
                        // system wallpaper there.
                        startActivityForResult(wallpaper_pic, REQ_CD_WALLPAPER_PIC);
                    }
                });
                // Runs after the dialog is shown, so the bars are hidden again while it is on
                // screen.
                _void_hide();
                return true;
            }
        });

        // Profile dialog that shows the saved picture at 100×100 px above an editable copy of the
        // current user name. getIns(5, green, transparent) calls setStroke(5, green), which draws
        // a 5-px outline over a clear fill.
        L_linear_main_auth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                // Builder d is shared with the power dialog. Each use sets its own icon, title,
                // message, view and all three buttons before creating a dialog.
                d.setIcon(R.drawable.icon_1);
                d.setTitle("MY WINDOW MOBILE");
                d.setMessage("By Sam Carter");
                LinearLayout linear = new LinearLayout(MainActivity.this);
                d.setView(linear);
                linear.setOrientation(LinearLayout.VERTICAL);
                ImageView roundimage = new ImageView(MainActivity.this);
                linear.addView(roundimage);
                roundimage.setLayoutParams(new LinearLayout.LayoutParams(100, 100));
                // Reads the JPEG that the picture-picker case in onActivityResult writes, from the
                // same FileUtil storage directory.
                roundimage.setImageBitmap(FileUtil.decodeSampleBitmapFromPath(FileUtil.getExternalStorageDir().concat("/My_picture.jpg"), 1024, 1024));
                roundimage.setBackground(new GradientDrawable() {
                    public GradientDrawable getIns(int _radius, int _stroke, int _color) {
                        setStroke(_radius, _stroke);
                        setColor(_color);
                        return this;
                    }
                }.getIns((int) 5, 0xFF76FF03, Color.TRANSPARENT));
                final EditText rename = new EditText(MainActivity.this);
                linear.addView(rename);
                rename.setText(textview_authusername.getText().toString());
                d.setPositiveButton("Rename ",
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface _dialog, int _which) {
                        textview_authusername.setText(rename.getText().toString());
                        // commit writes synchronously. _allows_on reads "rename" back on each
                        // clock tick, so the label keeps the new name instead of reverting to the
                        // stored one.
                        save.edit().putString("rename", rename.getText().toString()).commit();
                    }
                });
                d.setNegativeButton("Set Adapter",
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface _dialog, int _which) {
                        // Despite its label, this button opens the picture picker. The result is
                        // saved as My_picture.jpg under REQ_CD_PICTURE_PIC.
                        startActivityForResult(picture_pic, REQ_CD_PICTURE_PIC);
                    }
                });
                d.setNeutralButton("Clear",
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface _dialog, int _which) {
                        // Empties only the field. The dialog closes on any button press, so
                        // nothing is saved by this choice.
                        rename.setText("");
                    }
                });
                // Every tap builds a new dialog from the builder's current state, so the power
                // dialog's settings must be reset each time it is used.
                d.create().show();
            }
        });
        // Copies a fixed address to the clipboard, then opens the browser window. That window
        // loads clipboard text when URLUtil sees a network URL, so it opens this address.
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("clipboard","https://windows-mobile.example/view/web-application");
                clipboard.setPrimaryClip(clip);
                imageview3.performClick();
            }
        });

        //on/off all
        none1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                // setView(null) drops the layout that the profile dialog left on the shared
                // builder. Without it, this dialog would show that stale view.
                d.setIcon(R.drawable.turnoffwhite);
                d.setTitle("WINDOWS MOBILE");
                d.setMessage("BY Sam Carter\n");
                d.setView(null);
                d.setPositiveButton("\uD83D\uDCF4 Off",
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface _dialog, int _which) {
                        SketchwareUtil.showMessage(getApplicationContext(), "//update available");
                        // finishAffinity closes every activity of this task. The restart choice
                        // below closes only this one.
                        finishAffinity();
                    }
                });
                d.setNegativeButton("⏳Restart",
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface _dialog, int _which) {
                        SketchwareUtil.showMessage(getApplicationContext(), "//update available");
                        finish();
                    }
                });
                d.setNeutralButton("\uD83D\uDCF5Screen Off",
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface _dialog, int _which) {
                        // Clears only this window's keep-screen-on flag. The device's normal
                        // timeout then decides when the screen turns off.
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                });
                d.create().show();
            }
        });

        //app list
        applications.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                // The material sheet container is made transparent so that line_pop's rounded,
                // stroked background is the visible shape.
                bottomSheet = new BottomSheetDialog(MainActivity.this);
                View view = getLayoutInflater().inflate(R.layout.cus_popup, null);
                bottomSheet.setContentView(view);
                bottomSheet.getWindow()
                        .findViewById(R.id.design_bottom_sheet)
                        .setBackgroundResource(android.R.color.transparent);
                LinearLayout line_pop = view.findViewById(R.id.line_pop);
                bottomSheet.show();
                // The transition starts before the handle and list are added, so adding them
                // animates over 500 ms.
                _TransitionManager(line_pop, 500);
                LinearLayout line_loop = new LinearLayout(MainActivity.this);
                line_pop.addView(line_loop);
                ListView list = new ListView(MainActivity.this);
                line_pop.addView(list);
                _application_list(list);
                // getIns(40, 10, ...) gives corner radius 40 px and a 10-px stroke. The argument
                // order is round, stroke width, stroke color, fill.
                line_pop.setBackground(new GradientDrawable() {
                    public GradientDrawable getIns(int _round, int _stroke, int _strokeColor, int _bgColor) {
                        setCornerRadius(_round);
                        setStroke(_stroke, _strokeColor);
                        setColor(_bgColor);
                        return this;
                    }
                }.getIns(40, 10, 0xFFFF3D00, 0x8B00F2FF));
                list.setOnScrollListener(new ListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {

                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        // The sheet can be cancelled only while the first row is at the top. Once
                        // the list scrolls, setCancelable(false) keeps a drag inside it from
                        // closing the sheet.
                        if (firstVisibleItem == 0) {
                            bottomSheet.setCancelable(true);
                        } else { bottomSheet.setCancelable(false); }
                    }
                });
                line_loop.setBackgroundResource(R.drawable.ic_loop);
                line_loop.setTranslationY(-15);
                // A press drops the handle from -15 px to 0. Release restores -15 and dismisses
                // the sheet. Returning true keeps the touch from reaching anything else.
                line_loop.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch(event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                line_loop.setTranslationY((float)0);
                                break;
                            case MotionEvent.ACTION_UP:
                                line_loop.setTranslationY((float)-15);
                                bottomSheet.dismiss();
                                break;
                        }
                        return true;
                    }
                });
            }
        });
        imageview4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                SketchwareUtil.showMessage(getApplicationContext(), "Wait for the next update.");
            }
        });
            // Opens a contacts window built from the browser's web_cus layout. The web parts are
            // hidden, and a contact ListView is appended to the window.
            imageview9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View _view) {
                final WindowManager mWindow;
                // TYPE_APPLICATION_OVERLAY is the overlay type allowed from API 26. Older releases
                // fall back to TYPE_PHONE.
                int LAYOUT_FLAG = Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
                final WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, LAYOUT_FLAG, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);
                // This replaces the flags given to the constructor. Not focusable sends keys and
                // the keyboard to whatever is behind; not touch modal lets touches outside the
                // window pass through.
                params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                mWindow = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View myView = (View) MainActivity.this.getLayoutInflater().inflate(R.layout.web_cus, null);
                LinearLayout lineweb_main = (LinearLayout) myView.findViewById(R.id.lineweb_main);

                // Drag the floating window around with the finger
                lineweb_main.setOnTouchListener(new View.OnTouchListener() {
                    private int x;
                    private int y;
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        switch (event.getAction()) {

                            case MotionEvent.ACTION_DOWN:

                                // Drag starts from the raw screen point. Each move adds the change
                                // since the last event; for example, down at (300,500) then a move
                                // to (320,480) shifts params by (+20,-20) before updateViewLayout.
                                x = (int) event.getRawX();
                                y = (int) event.getRawY();

                                break;

                            case MotionEvent.ACTION_MOVE:

                                int currentX = (int) event.getRawX();
                                int currentY = (int) event.getRawY();

                                int Xshifting = currentX - x;
                                int Yshifting = currentY - y;

                                x = currentX;
                                y = currentY;

                                params.x += Xshifting;
                                params.y += Yshifting;


                                mWindow.updateViewLayout(myView, params);

                                break;
                        }

                        // Returning false lets the view's own touch handling run. Because the view
                        // has a click listener, it is clickable and keeps receiving the move
                        // events the drag needs.
                        return false;
                    }
                });
                // Gravity and offsets must be set before addView below, which reads these params.
                // Later changes reach the window only through updateViewLayout.
                params.gravity = Gravity.CENTER_VERTICAL;
                params.x = -100;
                params.y = -100;

                ImageView imageweb_close = (ImageView) myView.findViewById(R.id.imageweb_close);
                WebView web_web = (WebView) myView.findViewById(R.id.web_web);
                ImageView imageweb_manu = (ImageView) myView.findViewById(R.id.imageweb_manu);
                ImageView imageweb_mini = (ImageView) myView.findViewById(R.id.imageweb_mini);
                TextView textweb_lock = (TextView) myView.findViewById(R.id.textweb_lock);
                ImageView imageweb_hide = (ImageView) myView.findViewById(R.id.imageweb_hide);
                ProgressBar progressbar_web =(ProgressBar) myView.findViewById(R.id.progressbar_web);
                LinearLayout lineweb_tabs = (LinearLayout) myView.findViewById(R.id.lineweb_tabs);
                LinearLayout lineweb_tooll = (LinearLayout) myView.findViewById(R.id.lineweb_tooll);
                LinearLayout lineweb_toollbur = (LinearLayout) myView.findViewById(R.id.lineweb_toollbur);
                TextView textweb_title = (TextView) myView.findViewById(R.id.textweb_title);

                str = Build.VERSION.RELEASE;
                // Below API 23 the window is added without a permission check. Otherwise it is added
                // only if overlay permission is already granted. If it is not, the settings screen
                // opens and the view stays unattached for this tap, even though the listeners
                // below are still wired.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    mWindow.addView(myView, params);

                }else if (Settings.canDrawOverlays(MainActivity.this)){
                    mWindow.addView(myView, params);

                }else{
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                }

                imageweb_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {
                             // Detaching the view from WindowManager closes the window. Its
                             // listeners and contact list go with it.
                             mWindow.removeView(myView);
                            imageview3.setEnabled(true);
                    }
                });

                // The empty listener makes lineweb_main clickable. Without it, the drag listener's
                // false return would end the touch stream after ACTION_DOWN and moves would never
                // arrive.
                lineweb_main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {

                    }
                });
                // Hides the browser parts of the shared layout, because this window only lists
                // contacts.
                progressbar_web.setVisibility(View.GONE);
                lineweb_tabs.setVisibility(View.GONE);
                lineweb_tooll.setVisibility(View.GONE);
                web_web.setVisibility(View.GONE);
                imageweb_hide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {
                        // rotation_boolean is a field shared with every floating window opened.
                        if (rotation_boolean) {
                            rotation_boolean = false;
                            lineweb_tooll.setVisibility(View.VISIBLE);
                            imageweb_hide.setRotation((float) 90);
                        }
                        else {
                            rotation_boolean = true;
                            lineweb_tooll.setVisibility(View.GONE);
                            imageweb_hide.setRotation((float) 270);
                        }
                    }
                });

                imageweb_mini.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {
                        // Flips the shared flag. Starting from false, a tap sets true, turns the
                        // arrow 180° and sizes the window to the full display; the next tap
                        // returns to 500×300 at 0°.
                        if (size_boolean) {
                            size_boolean = false;
                            imageweb_mini.setRotation(0);
                            lineweb_main.setLayoutParams(new LinearLayout.LayoutParams(500, 300));
                        }
                        else {
                            size_boolean = true;
                            imageweb_mini.setRotation((float) 180);
                            lineweb_main.setLayoutParams(new LinearLayout.LayoutParams((int)(SketchwareUtil.getDisplayWidthPixels(getApplicationContext())),(int)(SketchwareUtil.getDisplayHeightPixels(getApplicationContext()))));
                        }
                    }
                });

                // Collapses the window to a 50×50 browser icon and hides every part of it. The
                // window stays on screen and can still be dragged by its icon.
                textweb_lock.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View _view) {
                        lineweb_toollbur.setVisibility(View.GONE);
                        lineweb_tabs.setVisibility(View.GONE);
                        lineweb_tooll.setVisibility(View.GONE);
                        progressbar_web.setVisibility(View.GONE);
                        web_web.setVisibility(View.GONE);
                        lineweb_main.setBackgroundResource(R.drawable.ic_browser);
                        lineweb_main.setLayoutParams(new LinearLayout.LayoutParams(50, 50));
                        // Replaces the empty click listener, so a tap on the icon restores a
                        // 500×300 window. This listener stays afterwards, so later taps on the
                        // open window redo the same restore.
                        lineweb_main.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View _view) {
                                lineweb_toollbur.setVisibility(View.VISIBLE);
                                lineweb_tabs.setVisibility(View.VISIBLE);
                                lineweb_tooll.setVisibility(View.VISIBLE);
                                progressbar_web.setVisibility(View.VISIBLE);
                                web_web.setVisibility(View.VISIBLE);
                                lineweb_main.setBackgroundResource(R.drawable.windows100x100);
                                lineweb_main.setLayoutParams(new LinearLayout.LayoutParams(500, 300));
                            }
                        });
                    }
                });

                // Moves the start-menu panel into or out of this window; _windows_manu tracks the
                // state through the panel's current parent.
                imageweb_manu.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View _view) {
                        _windows_manu(imageweb_manu, lineweb_main);
                    }
                });
                // Added after all of the layout's existing children, so the list sits at the
                // bottom of the window.
                ListView contact = new ListView(MainActivity.this);
                lineweb_main.addView(contact);
                // Runtime permission checks exist only from API 23. When permission is requested
                // here, the list stays empty for this opening, and the request result arrives
                // under its own code 1001, so answering it does not run initializeLogic again.
                // Each opening lists the contacts anew.
                contact_list_str.clear();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.READ_CONTACTS)
                            == PackageManager.PERMISSION_DENIED) {
                        requestPermissions(new String[] {Manifest.permission.READ_CONTACTS}, 1001);
                    }
                    else {
                        // Queries every phone row, so a contact with two numbers becomes two
                        // entries. The cursor is closed after the loop in every case.
                        Cursor cur = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
                        if (cur.getCount() > 0) {
                            while (cur.moveToNext()){
                                contact_list_str.add(cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)).concat("\n".concat(cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)))));
                            }
                        }
                        cur.close();
                        // The adapter wraps contact_list_str itself, so the item click reads the
                        // same positions the list shows.
                        contact.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_list_item_1,contact_list_str));
                        ((BaseAdapter)contact.getAdapter()).notifyDataSetChanged();
                    }
                }
                else {
                    Cursor cur = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
                    if (cur.getCount() > 0) {
                        while (cur.moveToNext()){
                            contact_list_str.add(cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)).concat("\n".concat(cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)))));
                        }
                    }
                    cur.close();
                    contact.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_list_item_1,contact_list_str));
                    ((BaseAdapter)contact.getAdapter()).notifyDataSetChanged();
                }
                contact.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> _parent, View _view, int _position, long _id) {
                        // Each entry is "name\nnumber"; dial only the number
                        String contact_entry = contact_list_str.get(_position);
                        // ACTION_CALL places the call directly instead of opening the dialer. For
                        // example, "Name\n555 0100" dials tel:555 0100.
                        intent.setAction(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:".concat(contact_entry.substring(contact_entry.lastIndexOf("\n") + 1))));
                        startActivity(intent);
                    }
                });
                textweb_title.setText("\uD83D\uDC65Contact's");
            }
        });

        // _position indexes now_lm, the same list the grid's adapter shows. Its "now" value is the
        // package whose launch intent is started.
        gridview3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> _parent, View _view, int _position, long _id) {
                Intent i = getPackageManager().getLaunchIntentForPackage(now_lm.get(_position).get("now").toString());
                startActivity(i);
            }
        });
        // Quick-settings popup with eight 40×40 tiles in three rows: three for network, three for
        // location, Bluetooth and flight mode, two for camera and tethering.
        imageview5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {

                View view = getLayoutInflater().inflate(R.layout.cus_popup, null);
                PopupWindow window = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT, true);
                LinearLayout main_linear = view.findViewById(R.id.line_pop);
                window.setAnimationStyle(android.R.style.Animation_Dialog);
                // A y offset of -170 raises the popup 170 px from the anchor's bottom edge, so it
                // opens above the taskbar icon.
                window.showAsDropDown(imageview5, 0, -170);
                // Gives the focusable popup a background so it handles outside touches and closes
                // on them.
                window.setBackgroundDrawable(new BitmapDrawable());
                main_linear.setLayoutParams(new LinearLayout.LayoutParams(120, 120));
                main_linear.setElevation((float)10);
                main_linear.setOrientation(LinearLayout.VERTICAL);
                main_linear.setBackground(new GradientDrawable() {
                    public GradientDrawable getIns(int a, int b) {
                        setCornerRadius(a);
                        setColor(b);
                        return this;
                    }
                }.getIns(20, 0x8C0065FF));
                LinearLayout line02 = new LinearLayout(MainActivity.this);
                main_linear.addView(line02);
                LinearLayout line04 = new LinearLayout(MainActivity.this);
                main_linear.addView(line04);
                LinearLayout line06 = new LinearLayout(MainActivity.this);
                main_linear.addView(line06);
                LinearLayout line1 = new LinearLayout(MainActivity.this);
                line02.addView(line1);
                LinearLayout line2 = new LinearLayout(MainActivity.this);
                line02.addView(line2);
                LinearLayout line3 = new LinearLayout(MainActivity.this);
                line02.addView(line3);
                LinearLayout line4 = new LinearLayout(MainActivity.this);
                line04.addView(line4);
                LinearLayout line_blu = new LinearLayout(MainActivity.this);
                line04.addView(line_blu);
                LinearLayout line6 = new LinearLayout(MainActivity.this);
                line04.addView(line6);
                LinearLayout line8 = new LinearLayout(MainActivity.this);
                line06.addView(line8);
                LinearLayout line10 = new LinearLayout(MainActivity.this);
                line06.addView(line10);
                line1.setLayoutParams(new LinearLayout.LayoutParams(40, 40));
                line2.setLayoutParams(new LinearLayout.LayoutParams(40, 40));
                line3.setLayoutParams(new LinearLayout.LayoutParams(40, 40));
                line4.setLayoutParams(new LinearLayout.LayoutParams(40, 40));
                line_blu.setLayoutParams(new LinearLayout.LayoutParams(40, 40));
                line6.setLayoutParams(new LinearLayout.LayoutParams(40, 40));
                line8.setLayoutParams(new LinearLayout.LayoutParams(40, 40));
                line10.setLayoutParams(new LinearLayout.LayoutParams(40, 40));
                line1.setBackgroundResource(R.drawable.ic_desktop_mac_white);
                line2.setBackgroundResource(R.drawable.ic_signal_wifi_statusbar_4_bar_white);
                line3.setBackgroundResource(R.drawable.ic_network_cell_white);
                line4.setBackgroundResource(R.drawable.ic_place_white);
                line_blu.setBackgroundResource(R.drawable.ic_bluetooth_white);
                line6.setBackgroundResource(R.drawable.ic_flight_white);
                line8.setBackgroundResource(R.drawable.ic_camera_alt_white);
                line10.setBackgroundResource(R.drawable.ic_wifi_tethering_white);
                // Apart from Bluetooth, each tile only opens a system screen: settings, camera or
                // tethering. No state changes here.
                line1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {
                        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                    }
                });
                line2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {
                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    }
                });
                line3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {
                        startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
                    }
                });
                line4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                });
                line_blu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {
                        // Asks BluetoothConnect to turn the adapter on, then tints this tile's
                        // background blue with MULTIPLY as feedback.
                        Bluetooth.activateBluetooth();
                        line_blu.getBackground().setColorFilter(0xFF2196F3, PorterDuff.Mode.MULTIPLY);
                    }
                });
                line6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {
                        startActivity(new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS));
                    }
                });
                line8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivity(intent);
                    }
                });
                line10.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {
                        Intent intent = new Intent(Intent.ACTION_MAIN, null);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        // Names the settings app's tethering activity explicitly. It runs with
                        // FLAG_ACTIVITY_NEW_TASK in a task of its own.
                        final ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.TetherSettings");
                        intent.setComponent(cn);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });

            }
        });
        // Device information popup, 300×550 px, with one selectable text block inside a scroll
        // view.
        imageview8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                View view = getLayoutInflater().inflate(R.layout.cus_popup, null);
                PopupWindow window = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT, true);
                LinearLayout main_linear = view.findViewById(R.id.line_pop);
                window.setAnimationStyle(android.R.style.Animation_Dialog);
                window.showAsDropDown(imageview8, 0, -600);
                window.setBackgroundDrawable(new BitmapDrawable());
                main_linear.setBackground(new GradientDrawable() {
                    public GradientDrawable getIns(int a, int b) {
                        setCornerRadius(a);
                        setColor(b);
                        return this;
                    }
                }.getIns(20, 0x8B00F2FF));
                // A fixed size is required here: the scroll view below uses MATCH_PARENT, so the
                // popup's size bounds the text area.
                main_linear.setLayoutParams(new LinearLayout.LayoutParams(300, 550));
                main_linear.setElevation((float)10);
                main_linear.setOrientation(LinearLayout.VERTICAL);
                ScrollView scrollview = new ScrollView(MainActivity.this);
                main_linear.addView(scrollview);
                LinearLayout linear_info = new LinearLayout(MainActivity.this);
                scrollview.addView(linear_info);
                TextView  text_info = new TextView(MainActivity.this);
                linear_info.addView(text_info);
                // MATCH_PARENT makes the scroll view fill the fixed-size popup in both
                // directions.
                scrollview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                text_info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {
                        SketchwareUtil.showMessage(getApplicationContext(), "ℹ️ info setting");
                    }
                });
                String _packageName = MainActivity.this.getApplicationContext().getPackageName();
                // getText returns the clipboard's primary text. When there is none, string
                // concatenation shows it as "null".
                ClipboardManager cp = (ClipboardManager) MainActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);   
                final String _type = Build.TYPE;
                final String _tags = Build.TAGS;
                final String _user = Build.USER;
                final String _host = Build.HOST;
                final String _id = Build.ID;
                final String _product = Build.PRODUCT;
                final String _model = Build.MODEL;
                final String _manufacturer = Build.MANUFACTURER;
                final String _radio = Build.RADIO;
                final String _bootloader = Build.BOOTLOADER;
                final String _securitypatch = Build.VERSION.SECURITY_PATCH;
                final String _display = Build.DISPLAY;
                final String _hardware = Build.HARDWARE;
                final String _fingerprint = Build.FINGERPRINT;
                final String _serial = Build.SERIAL;
                final String _abi = Build.CPU_ABI;
                final String _release = Build.VERSION.RELEASE;
                final String _sdk = Build.VERSION.SDK;
                final String _brand = Build.BRAND;
                final String _board = Build.BOARD;
                final String _language = Locale.getDefault().getDisplayLanguage();
                // Each Build field is read once, when the popup opens. Any null value is shown as
                // the text "null".
                text_info.setText("\uD83D\uDCE6 this app package name:\n" +_packageName +
                        "\n📋 Current Clipboard:\n" + cp.getText() +
                        "\n🖥️device type:\n" + _type +
                        "\n📑 Tags:\n"+ _tags +
                        "\n👳🏻User:\n" + _user +
                        "\n❗Unknown:\n"+ Build.UNKNOWN +
                        "\n🏷️Id:\n"+ _id +
                        "\n📲Product:\n"+ _product +
                        "\n📱Display:\n"+ _display +
                        "\n👍🏻Fingerprint:\n" + _fingerprint+
                        "\n☢️CPU ABI:\n" + _abi +
                        "\n💻Host:\n" + _host +
                        "\n⚙️Hardware:\n" + _hardware +
                        "\n➡️➡️Serial:\n"+ _serial+
                        "\n📻 Radio:\n"+ _radio +
                        "\n⏳Bootloader:\n"+ _bootloader +
                        "\n🛹Board:\n"+ _board +
                        "\n🔐Security patch:\n"+ _securitypatch +
                        "\n🧰Band:\n"+ _brand +
                        "\n🎰Sdk:\n" + _sdk+
                        "\n🥽Model:\n"+ _manufacturer + " " +_model +
                        "\n🎛️Release:\n"+ _release +
                        "\n🇧🇩Language:\n" +_language);
                // Selectable text lets the user copy any of these values from the popup.
                text_info.setTextIsSelectable(true);
                text_info.setTypeface(Typeface.SERIF);
                text_info.setTextColor(0xFF1B5E20);
            }
        });
        imageview10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                textview1.performClick();
            }
        });

        // Battery popup whose text follows the live battery temperature until the popup closes.
        textview1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                View view = getLayoutInflater().inflate(R.layout.cus_popup, null);
                final PopupWindow window = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT, true);
                LinearLayout main_linear = view.findViewById(R.id.line_pop);
                window.setAnimationStyle(android.R.style.Animation_Dialog);
                window.showAsDropDown(textview1, 0, -170);
                window.setBackgroundDrawable(new BitmapDrawable());
                main_linear.setBackground(new GradientDrawable() {
                    public GradientDrawable getIns(int a, int b) {
                        setCornerRadius(a);
                        setColor(b);
                        return this;
                    }
                }.getIns(20, 0x8C0065FF));
                main_linear.setLayoutParams(new LinearLayout.LayoutParams(120, 120));
                main_linear.setElevation((float)10);
                main_linear.setOrientation(LinearLayout.VERTICAL);
                ScrollView scrollview = new ScrollView(MainActivity.this);
                main_linear.addView(scrollview);
                LinearLayout linear_info = new LinearLayout(MainActivity.this);
                scrollview.addView(linear_info);
                final TextView  text_info = new TextView(MainActivity.this);
                linear_info.addView(text_info);
                scrollview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                text_info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {
                        SketchwareUtil.showMessage(getApplicationContext(), "battery 🔋 setting");
                    }
                });

                // Shows the battery temperature (reported in tenths of a degree)
                final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {

                    @Override
                    public void onReceive(Context context, Intent batteryStatus) {
                        // The "temperature" extra is an int in tenths of a degree. For example,
                        // 315 divided by 10f gives 31.5, shown as "31.5 °C". A missing extra reads
                        // as 0.0.
                        float tempNumber = batteryStatus.getIntExtra("temperature", 0) / 10f;
                        text_info.setText("\n🌡️ Battery Temperature:\n" + new StringBuilder(String.valueOf(tempNumber)).append(" ").append('°').append('C').toString());
                    }
                };
                IntentFilter currentBatteryTempFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                // ACTION_BATTERY_CHANGED is a sticky broadcast, so onReceive runs with the current
                // value right away and again on every battery change while the receiver is
                // registered. The receiver is registered on the application context, not the
                // activity, and unregistered when the popup is dismissed.
                MainActivity.this.getApplicationContext().registerReceiver(batteryReceiver, currentBatteryTempFilter);
                window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Unregisters on the same application context used for registering.
                        // Unregistering elsewhere would not find the receiver and would throw.
                        MainActivity.this.getApplicationContext().unregisterReceiver(batteryReceiver);
                    }
                });

                text_info.setTextIsSelectable(true);
                text_info.setTypeface(Typeface.SANS_SERIF);
                text_info.setTextColor(0xFFF4FF81);
            }
        });

        // Volume popup with a seek bar rotated to stand vertically. It reads and writes the music
        // stream and switches imageview11's icon by level.
        imageview11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                View view = getLayoutInflater().inflate(R.layout.cus_popup, null);
                PopupWindow window = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT, true);
                LinearLayout main_linear = view.findViewById(R.id.line_pop);
                window.setAnimationStyle(android.R.style.Animation_Dialog);
                window.showAsDropDown(imageview11, 0, -250);
                window.setBackgroundDrawable(new BitmapDrawable());
                main_linear.setBackground(new GradientDrawable() {
                    public GradientDrawable getIns(int a, int b) {
                        setCornerRadius(a);
                        setColor(b);
                        return this;
                    }
                }.getIns(20, 0x8B00F2FF));
                main_linear.setElevation((float)10);
                main_linear.setOrientation(LinearLayout.VERTICAL);
                final TextView text_vol = new TextView(MainActivity.this);
                main_linear.addView(text_vol);
                SeekBar volume_seekbar = new SeekBar(MainActivity.this);
                main_linear.addView(volume_seekbar);
                // The seek bar's 0–15 range goes straight to setStreamVolume as the music stream
                // index, with no scaling.
                volume_seekbar.setMax(15);
                volume_seekbar.setRotation((float)(270));
                main_linear.setLayoutParams(new LinearLayout.LayoutParams(50, 200));
                // Width 150 before rotation becomes the visible height.
                volume_seekbar.setLayoutParams(new LinearLayout.LayoutParams(150, LinearLayout.LayoutParams.MATCH_PARENT));
                text_vol.setSingleLine(true);
                volume = (AudioManager) getSystemService(AUDIO_SERVICE);
                // The initial progress is set before the listener is attached, so opening the
                // popup does not write the volume back.
                volume_seekbar.setProgress(volume.getStreamVolume(AudioManager.STREAM_MUSIC));
                text_vol.setText("⚙️".concat(String.valueOf((long)(volume.getStreamVolume(AudioManager.STREAM_MUSIC)))));
                volume_seekbar.setThumb(getResources().getDrawable(R.drawable.ic_manu_white));
                volume_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBar, int newV, boolean fromUser) {

                        // Flag 0 changes the volume without showing the system volume panel.
                        volume.setStreamVolume(AudioManager.STREAM_MUSIC, newV, 0);
                        text_vol.setText("⚙️".concat(String.valueOf((long)(newV))));
                        // The four ranges do not overlap, so exactly one icon applies: 0 gives
                        // volume_4, 1–5 gives volume_1, 6–10 gives volume_3 and 11–15 gives
                        // volume_2. For example, level 7 shows volume_3.
                        if (newV == 0) {
                            imageview11.setImageResource(R.drawable.ic_volume_4);
                        } if (newV >= 1 && newV <= 5) {
                            imageview11.setImageResource(R.drawable.ic_volume_1);
                        } if (newV >= 5 + 1 && newV <= 10) {
                            imageview11.setImageResource(R.drawable.ic_volume_3);
                        } if (newV >= 10 + 1 && newV <= 15) {
                            imageview11.setImageResource(R.drawable.ic_volume_2);
                        }
                    }
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });

                text_vol.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {
                        SketchwareUtil.showMessage(getApplicationContext(), "🔊Volume setting");
                    }
                });
            }
        });

        // Calendar popup, 400×250 px, holding only a CalendarView that shows the current month.
        textview2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                View view = getLayoutInflater().inflate(R.layout.cus_popup, null);
                PopupWindow window = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT, true);
                LinearLayout main_linear = view.findViewById(R.id.line_pop);
                window.setAnimationStyle(android.R.style.Animation_Dialog);
                window.showAsDropDown(textview2, 0, -310);
                window.setBackgroundDrawable(new BitmapDrawable());
                main_linear.setBackground(new GradientDrawable() {
                    public GradientDrawable getIns(int a, int b) {
                        setCornerRadius(a);
                        setColor(b);
                        return this;
                    }
                }.getIns(20, 0x8B00F2FF));
                main_linear.setLayoutParams(new LinearLayout.LayoutParams(400, 250));
                main_linear.setElevation((float)10);
                main_linear.setOrientation(LinearLayout.VERTICAL);
                CalendarView calendar = new CalendarView(MainActivity.this);
                main_linear.addView(calendar);
            }
        });

        // Notification popup, 300×900 px over a blurred background, with fixed text and no
        // notification source.
        imageview12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                View view = getLayoutInflater().inflate(R.layout.cus_popup, null);
                PopupWindow window = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT, true);
                LinearLayout main_linear = view.findViewById(R.id.line_pop);
                window.setAnimationStyle(android.R.style.Animation_Dialog);
                window.showAsDropDown(imageview12, 0, -1000);
                window.setBackgroundDrawable(new BitmapDrawable());
                main_linear.setBackgroundResource(R.drawable.ic_blur);
                main_linear.setLayoutParams(new LinearLayout.LayoutParams(300, 900));
                main_linear.setElevation((float)10);
                main_linear.setOrientation(LinearLayout.VERTICAL);
                ScrollView scrollview = new ScrollView(MainActivity.this);
                main_linear.addView(scrollview);
                LinearLayout linear_info = new LinearLayout(MainActivity.this);
                scrollview.addView(linear_info);
                TextView  text_info = new TextView(MainActivity.this);
                linear_info.addView(text_info);
                scrollview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                text_info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {
                        SketchwareUtil.showMessage(getApplicationContext(), "battery 🔋 setting");
                    }
                });
                text_info.setText("\n🔔 Notifications:".concat("\n".concat("\n".concat("\n".concat("\n".concat("\n".concat("\n".concat("\n".concat("\n🔕No Notifications".concat(""))))))))));
                text_info.setTextColor(0xFFFFFFFF);
            }
        });

        // The callbacks turn received or sent bytes into strings held only in local variables. The
        // connection events have empty bodies.
        _Bluetooth_bluetooth_connection_listener = new BluetoothConnect.BluetoothConnectionListener() {
            @Override
            public void onConnected(String device_name, HashMap<String, Object> device_data) {

            }

            @Override
            public void onDataReceived(String device_name, byte[] data, int size) {
                String msg = new String(data, 0, size);
            }

            @Override
            public void onDataSent(String device_name, byte[] data) {
                String msg = new String(data);
            }

            @Override
            public void onConnectionError(String device_name, String err, String status) {

            }

            @Override
            public void onConnectionStopped(String device_name) {

            }
        };
    }

	/**
	 * Shows a loading background and message, then runs the real setup once, 2000 ms later,
	 * through _timer. The API 23+ branch and the older branch carry the same setup; only the first
	 * one checks permissions before it.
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
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
							// The request is made only when all five permissions are denied. If
							// any one is held, the else branch builds the screen.
							if (checkSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_DENIED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED && checkSelfPermission(Manifest.permission.SYSTEM_ALERT_WINDOW) == PackageManager.PERMISSION_DENIED && checkSelfPermission(Manifest.permission.MANAGE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
								requestPermissions(new String[] {Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1000);
								Main.setBackgroundResource(R.drawable.ic_wallpaper);
							} else {
								// The list maps use the keys "app_name" and "app_package", which
								// Gridview2Adapter reads back by those exact names.
								gridview2.setAdapter(new Gridview2Adapter(_getApplicationList("app_name", "app_package")));
								gridview2.setNumColumns((int)(6));
								// The system wallpaper becomes the decor background, so it shows
								// wherever Main and its children draw no background.
								WallpaperManager wm = WallpaperManager.getInstance(MainActivity.this);
								Drawable drawable = wm.getDrawable();
								getWindow().getDecorView().setBackgroundDrawable(drawable);
								// In landscape the desktop stays. The clock task is rescheduled at
								// a fixed rate, so a late tick is followed by quicker ones to keep
								// pace.
								if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
									_void_hide();
									timer = new TimerTask() {
										@Override
										public void run() {
											runOnUiThread(new Runnable() {
												@Override
												public void run() {
													// This captures a fresh calendar and formats it.
													// The three lines are 12-hour time with AM/PM, the
													// weekday name, and day/month/year.
													calendar = Calendar.getInstance();
													textview2.setText(new SimpleDateFormat("hh:mm:ss a").format(calendar.getTime()).concat("\n".concat(new SimpleDateFormat("EEEE").format(calendar.getTime()).concat("\n".concat(new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime()))))));
													// Each tick also refreshes the user name and
													// picture, so a change saved anywhere appears within
													// one second.
													_allows_on();
												}
											});
										}
									};
									// The first tick runs at once (delay 0), then every 1000 ms.
									_timer.scheduleAtFixedRate(timer, (int)(0), (int)(1000));
									Main.setBackgroundResource(R.drawable.icon);
								} else {
									// Portrait: the desktop containers are emptied, then Main's
									// children are cleared before mobile is added. A view may have
									// only one parent, so mobile must leave Main, if it is there,
									// before it can be added again.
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
								// Four placeholder maps give the ViewPager four pages.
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
								// The adapter holds page_lm itself, so getCount reports the four
								// entries just added.
								viewpager1.setAdapter(new Viewpager1Adapter(page_lm));
								viewpager1.getAdapter().notifyDataSetChanged();
								// Fills listview1 with every launcher activity, sorted by label.
								_application_list(listview1);
								gridview1.setAdapter(new Gridview1Adapter(desktop_lm));
								gridview1.setNumColumns((int)(6));
								gridview3.setAdapter(new Gridview3Adapter(now_lm));
								gridview3.setNumColumns((int)(6));
								// Both adapters are set above before _save_app runs, because it
								// casts and notifies gridview3's and gridview1's adapters.
								_allows_on();
								_save_app();
								// Orientation popup, 30×90 px, with three 30×30 tiles for
								// landscape, full sensor and portrait. Each tile only requests an
								// orientation.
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
										// Only the sensor choice dismisses the popup.
										line_a.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View _view) {
												setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
											}
										});
										line_b.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View _view) {
												setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
												SketchwareUtil.showMessage(getApplicationContext(), "sensor on");
												popup.dismiss();
											}
										});
										line_c.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View _view) {
												setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
											}
										});
										_void_hide();
									}
								});
								// Search popup anchored to imageview1, not imageview2, and raised
								// 570 px. It holds a query field above a small WebView.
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
										// Text zoom 60 fits more of the result page into the
										// 300×525 popup.
										google_search.getSettings().setTextZoom((int)(60));
										search.addTextChangedListener(new TextWatcher() {
											@Override
											public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
												String str = _charSeq.toString();
												if (str.contains("https://") || str.contains("http://")) {
													google_search.loadUrl(str);
												}
												else {
													google_search.loadUrl("https://www.google.com/search?q=".concat(Uri.encode(str)));
												}
												// A new client is set on every keystroke. Having any
												// client keeps navigation inside this WebView, and
												// its error callback swaps in the bundled error
												// image.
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
													// The search prefix is exactly 32 characters, so
													// substring(0, 32) throws on any shorter URL. In
													// that case, a 20-character URL reaches the catch
													// below and is opened externally when it is not
													// empty.
													if (google_search.getUrl().equals("file:///android_asset/ic_webscreen.png") || google_search.getUrl().substring((int)(0), (int)(32)).equals("https://www.google.com/search?q=")) {
														
													}
													else {
														intent.setAction(Intent.ACTION_VIEW);
														intent.setData(Uri.parse(google_search.getUrl()));
														startActivity(intent);
														popup.dismiss();
													}
												} catch (Exception e) {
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
								// Start-menu popup that takes line_window_manu out of
								// extra_linear. If the panel still sits in another parent, such as
								// a floating window, addView throws and the catch block runs.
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
										try {
											extra_linear.removeAllViews();
											main_linear.addView(line_window_manu);
										} catch (Exception e) {
											//set orientaion protratiot
											setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
											//set orientaion Landscape
											setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
											SketchwareUtil.showMessage(getApplicationContext(), "Loading.....");
										}
									}
								});
								// Full floating browser window with tabs, history, bookmarks and
								// an address bar. Each tap adds a new overlay; every one shares
								// the activity's lists and flags.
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
										if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY; } else { LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE; }
										// Same overlay setup as the contacts window: API-dependent
										// window type, then flags replaced by not-focusable and
										// not-touch-modal.
										params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, LAYOUT_FLAG, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);
										params.flags=(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
										
										WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
										wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
										inflater =(LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
										myView= getLayoutInflater().inflate(R.layout.web_cus, null);
										final LinearLayout lineweb_main = (LinearLayout) myView.findViewById(R.id.lineweb_main);
										// Same drag logic as the contacts window. The
										// raw-coordinate change since the last event is added to
										// params.x and params.y.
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
												return false;
												
											}});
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
										// Makes lineweb_main clickable so it keeps getting the
										// move events the drag listener needs, since that listener
										// returns false.
										lineweb_main.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View _view) {
											}
										});
										// Settings must be in place before the first loadUrl
										// below. _web_offline also installs the WebViewClient, so
										// this call has to come before that load.
										_web_offline(web_web);
										// Read before any page has loaded, and never set again in
										// this window.
										textweb_title.setText(web_web.getTitle());
										web_web.setWebChromeClient(new WebChromeClient(){
											@Override
											public void onProgressChanged(WebView _webView, int _progress) {
												progressbar_web.setProgress(_progress);
												// The current tab index is read back from the text
												// of textweb_tabcount. For example, "2" parses to
												// 2.0 and truncates to 2. The text must be numeric.
												// With no tab at that index (the last one was
												// deleted) no tab is updated.
												int _tab = (int)(Double.parseDouble(textweb_tabcount.getText().toString()));
												if (_tab < tabs_list_str.size()) {
													tabs_list_str.set(_tab, web_web.getUrl());
												}
												// The address field shows the live URL on every
												// progress step, so text typed there is overwritten
												// while a page loads.
												edittextweb_url.setText(web_web.getUrl());
												// This runs on every progress step; the URL is added
												// only when it differs from the last history entry,
												// so each page load is listed once.
												if (history_list_str.isEmpty() || !Objects.equals(history_list_str.get(history_list_str.size() - 1), web_web.getUrl())) {
													history_list_str.add(web_web.getUrl());
												}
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
										imageweb_hide.setOnClickListener(new View.OnClickListener() {
											// In the activity-wide rotation_boolean, true means the
											// tab row and toolbar are hidden.
											@Override
											public void onClick(View _view) {
												// Shares rotation_boolean with every other window,
												// so one tap may only flip a flag that a different
												// window left set.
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
										// In size_boolean, true means the window is sized to the
										// display width and height, and false means 500×300.
										imageweb_mini.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View _view) {
												// Shares size_boolean with every other window; the
												// first tap in a new window follows the state left
												// by the previous one.
												if (size_boolean) {
													size_boolean = false;
													imageweb_mini.setRotation((float)(0));
													lineweb_main.setLayoutParams(new LinearLayout.LayoutParams((int)500, (int)300));
												}
												else {
													size_boolean = true;
													imageweb_mini.setRotation((float)(180));
													lineweb_main.setLayoutParams(new LinearLayout.LayoutParams(SketchwareUtil.getDisplayWidthPixels(getApplicationContext()), SketchwareUtil.getDisplayHeightPixels(getApplicationContext())));
												}
											}
										});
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
												// Replaces the empty click listener with the restore
												// action. The view stays clickable, so the collapsed
												// icon can still be dragged.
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
											// This loads the clipboard text when it is an http or
											// https address. An empty clipboard (String.valueOf
											// gives "null") or other text loads the home address.
											String _clip = String.valueOf(((ClipboardManager) getSystemService(MainActivity.this.CLIPBOARD_SERVICE)).getText());
											web_web.loadUrl(URLUtil.isNetworkUrl(_clip) ? _clip : "https://webapp.example/home");
										} catch (Exception e) {
											web_web.loadUrl("https://webapp.example/home");
										}
										textweb_addtab.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View _view) {
												// Appends the current URL as a new tab, then wraps
												// the shared list in a new adapter for the spinner.
												tabs_list_str.add(web_web.getUrl());
												listweb_tab.setAdapter(new ArrayAdapter<String>(getBaseContext(),android.R.layout.simple_list_item_1,tabs_list_str));
												((BaseAdapter)listweb_tab.getAdapter()).notifyDataSetChanged();
											}
										});
										// Run synchronously here, so the spinner has an adapter
										// before the first onProgressChanged, which casts and
										// notifies it, can run.
										textweb_addtab.performClick();
										listweb_tab.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
											@Override
											public void onItemSelected(AdapterView<?> _parent, View _view, int _position, long _id){
												// The selected position is stored as text, which the
												// progress callback and tab delete later parse back.
												textweb_tabcount.setText(String.valueOf(_position));
												web_web.loadUrl(tabs_list_str.get(_position));
											}
											@Override
											public void onNothingSelected(AdapterView<?> _parent){
											}});
										// Tapping the tab count asks to delete the current tab.
										// With tabs [A, B, C] and count "1", ✓ removes B, leaving
										// [A, C]; a bad or out-of-range index is swallowed by the
										// empty catch.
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
															// Uses remove(int), not remove(Object), because of
															// the int cast. It removes by position, as the tab
															// count holds.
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
										// Press shrinks the icon to 70%; release restores it and
										// loads the home address. Returning true consumes the
										// touch, so no click is generated.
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
										// The arrow slides 10 px left while pressed. History is
										// checked with canGoBack before going back, and a message
										// is shown when there is none.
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
										// Turns 90° while pressed. On release it reloads by
										// loading getUrl again.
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
												// The first tap stops loading too; later taps reach
												// the touch listener installed here.
												web_web.stopLoading();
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
										// A URL already in the list only shows a message, so every
										// favourite appears once.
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
										// Four-argument getIns gives radius 6, a 3-px black stroke
										// and a white fill to the tab count.
										textweb_tabcount.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { this.setCornerRadius(a); this.setStroke(b, c); this.setColor(d); return this; } }.getIns((int)6, (int)3, (int)0xFF000000, (int)0xFFFFFFFF));
										// Lets this window's address field take typing even though
										// the window is not focusable. _keyboard's Go action calls
										// clicker.
										_keyboard(edittextweb_url, lineweb_url);
										// clicker is one activity view, so each new browser window
										// replaces this listener. Go in any window's field
										// therefore loads in the most recently opened window.
										clicker.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View _view) {
												// Text starting with an http, https or file scheme
												// is loaded directly. Anything else is encoded and
												// appended to a Google search URL, followed by fixed
												// query parameters and Build.BRAND.
												if (edittextweb_url.getText().toString().startsWith("https://") || edittextweb_url.getText().toString().startsWith("http://") || edittextweb_url.getText().toString().startsWith("file://")) {
													web_web.loadUrl(edittextweb_url.getText().toString());
												}
												else {
													// For example, "cat" loads the search URL with q=cat
													// followed by the fixed parameters, with Build.BRAND
													// placed after "client=tablet-android-".
													web_web.loadUrl("https://www.google.com/search?q=".concat(Uri.encode(edittextweb_url.getText().toString()).concat("&oq=hhh&aqs=chrome..69i57.1594j0j9&client=tablet-android-".concat(Build.BRAND.concat("&sourceid=chrome-mobile&ie=UTF-8")))));
												}
											}
										});
										// The same menu toggle as the contacts window:
										// _windows_manu brings line_window_manu into this window
										// or returns it to extra_linear.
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
														// Dispatch is on the item titles, so each case label
														// must match its menu.add text exactly, emoji
														// included.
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
															// Wraps history_list_str directly, so the positions
															// in the click listener match the rows shown.
															li_history.setAdapter(new ArrayAdapter<String>(getBaseContext(),android.R.layout.simple_list_item_1,history_list_str));
															((BaseAdapter)li_history.getAdapter()).notifyDataSetChanged();
															li_history.setOnItemClickListener(new AdapterView.OnItemClickListener(){
																@Override
																public void onItemClick(AdapterView<?> _parent, View _view, int _position, long _id){
																	web_web.loadUrl(history_list_str.get(_position));
																}});
															return true;
															case "🔖 Bookmark" :
															// Bookmarks use their own layout, cus_bookmark,
															// whose container id is line_pops rather than
															// line_pop.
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
															li_bookmark.setAdapter(new ArrayAdapter<String>(getBaseContext(),android.R.layout.simple_list_item_1,fevarit_list_str));
															((BaseAdapter)li_bookmark.getAdapter()).notifyDataSetChanged();
															li_bookmark.setOnItemClickListener(new AdapterView.OnItemClickListener(){
																@Override
																public void onItemClick(AdapterView<?> _parent, View _view, int _position, long _id){
																	web_web.loadUrl(fevarit_list_str.get(_position));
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
							// Below API 23, permissions come with the install, so this branch
							// builds the same screen without checking them.
							gridview2.setAdapter(new Gridview2Adapter(_getApplicationList("app_name", "app_package")));
							gridview2.setNumColumns((int)(6));
							// As in the branch above, the system wallpaper becomes the decor
							// background behind Main.
							WallpaperManager wm = WallpaperManager.getInstance(MainActivity.this);
							Drawable drawable = wm.getDrawable();
							getWindow().getDecorView().setBackgroundDrawable(drawable);
							// Landscape keeps the desktop and starts the one-second clock.
							// Portrait replaces Main's children with mobile.
							if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
								_void_hide();
								timer = new TimerTask() {
									@Override
									public void run() {
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												// The text comes from a calendar captured on this tick.
												calendar = Calendar.getInstance();
												textview2.setText(new SimpleDateFormat("hh:mm:ss a").format(calendar.getTime()).concat("\n".concat(new SimpleDateFormat("EEEE").format(calendar.getTime()).concat("\n".concat(new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime()))))));
												_allows_on();
											}
										});
									}
								};
								// Fixed-rate schedule from delay 0 every 1000 ms, the same as in
								// the API 23+ branch.
								_timer.scheduleAtFixedRate(timer, (int)(0), (int)(1000));
								Main.setBackgroundResource(R.drawable.icon);
							} else {
								// Emptied before mobile is added: a view may have only one parent,
								// so it must leave Main first if it is there.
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
							// Four placeholder entries, one for each ViewPager page; only the
							// count is used.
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
							// Runs after the grid adapters are set, because _save_app notifies
							// both of them.
							_allows_on();
							_save_app();
							// Orientation popup with landscape, full sensor and portrait tiles.
							// Only the sensor tile dismisses the popup.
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
									line_a.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View _view) {
											setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
										}
									});
									line_b.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View _view) {
											setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
											SketchwareUtil.showMessage(getApplicationContext(), "sensor on");
											popup.dismiss();
										}
									});
									line_c.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View _view) {
											setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
										}
									});
									_void_hide();
								}
							});
							// Search popup anchored to imageview1 and raised 570 px. A load per
							// keystroke feeds a small WebView.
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
									search.addTextChangedListener(new TextWatcher() {
										@Override
										public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
											String str = _charSeq.toString();
											// Text containing a scheme loads as typed. Any other
											// text becomes an encoded search query.
											if (str.contains("https://") || str.contains("http://")) {
												google_search.loadUrl(str);
											}
											else {
												google_search.loadUrl("https://www.google.com/search?q=".concat(Uri.encode(str)));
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
												// Search result pages stay. Any other page opens
												// externally through the shared intent field, and
												// the popup closes.
												if (google_search.getUrl().equals("file:///android_asset/ic_webscreen.png") || google_search.getUrl().substring((int)(0), (int)(32)).equals("https://www.google.com/search?q=")) {
													
												}
												else {
													intent.setAction(Intent.ACTION_VIEW);
													intent.setData(Uri.parse(google_search.getUrl()));
													startActivity(intent);
													popup.dismiss();
												}
											} catch (Exception e) {
												// Reached when the URL is shorter than the
												// 32-character search prefix. A non-empty URL is
												// still opened externally.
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
							// Start-menu popup that moves line_window_manu out of extra_linear. If
							// addView throws, the catch block requests orientations and shows a
							// message.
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
									try {
										extra_linear.removeAllViews();
										// addView throws while the panel still has another parent,
										// for example a floating browser window.
										main_linear.addView(line_window_manu);
									} catch (Exception e) {
										//set orientaion protratiot
										setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
										//set orientaion Landscape
										setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
										SketchwareUtil.showMessage(getApplicationContext(), "Loading.....");
									}
								}
							});
							// Floating browser window with the same behaviour as in the API 23+
							// branch. It shares tabs, history, favourites and the two toggle
							// flags.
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
									if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY; } else { LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE; }
									params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, LAYOUT_FLAG, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);
									params.flags=(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
									
									WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
									wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
									inflater =(LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
									myView= getLayoutInflater().inflate(R.layout.web_cus, null);
									final LinearLayout lineweb_main = (LinearLayout) myView.findViewById(R.id.lineweb_main);
									// Drag listener: each move adds the raw-coordinate change to
									// params.x and params.y, then calls updateViewLayout.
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
											return false;
											
										}});
									params.gravity= Gravity.CENTER_VERTICAL;
									params.x= -100;
									params.y= -100;
									// Every view lookup runs on this window's own inflated copy of
									// web_cus, so two open windows never share a view.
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
									// Below API 23 the overlay is added directly. From API 23 it
									// needs overlay permission, or the settings screen opens
									// instead.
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
									// Keeps lineweb_main clickable so the drag listener, which
									// returns false, keeps receiving move events.
									lineweb_main.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View _view) {
										}
									});
									// Configures settings and the WebViewClient before the first
									// load below.
									_web_offline(web_web);
									textweb_title.setText(web_web.getTitle());
									web_web.setWebChromeClient(new WebChromeClient(){
										@Override
										public void onProgressChanged(WebView _webView, int _progress) {
											progressbar_web.setProgress(_progress);
											// The current tab index is parsed from
											// textweb_tabcount, for example "2" gives 2.0 and then
											// 2. The text must be numeric; with no tab at that
											// index (the last one was deleted) none is updated.
											int _tab = (int)(Double.parseDouble(textweb_tabcount.getText().toString()));
											// The size check skips the update when the last tab
											// was deleted and the index now points past the end.
											if (_tab < tabs_list_str.size()) {
												tabs_list_str.set(_tab, web_web.getUrl());
											}
											edittextweb_url.setText(web_web.getUrl());
											// This runs on every progress step; a URL equal to the
											// last history entry is not added again.
											if (history_list_str.isEmpty() || !Objects.equals(history_list_str.get(history_list_str.size() - 1), web_web.getUrl())) {
												history_list_str.add(web_web.getUrl());
											}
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
									// rotation_boolean is true while the tab row and toolbar
									// are hidden.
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
									// size_boolean: true gives the display size, false gives
									// 500×300.
									imageweb_mini.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View _view) {
											// Shared flag: true gives the full display size and
											// false 500×300, whichever window last changed it.
											if (size_boolean) {
												size_boolean = false;
												imageweb_mini.setRotation((float)(0));
												lineweb_main.setLayoutParams(new LinearLayout.LayoutParams((int)500, (int)300));
											}
											else {
												size_boolean = true;
												imageweb_mini.setRotation((float)(180));
												lineweb_main.setLayoutParams(new LinearLayout.LayoutParams(SketchwareUtil.getDisplayWidthPixels(getApplicationContext()), SketchwareUtil.getDisplayHeightPixels(getApplicationContext())));
											}
										}
									});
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
											// The collapsed icon gets a restore listener that
											// stays attached after the window reopens.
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
										// This loads the clipboard text when it is an http or
										// https address; otherwise, "null" from an empty
										// clipboard included, the home address.
										String _clip = String.valueOf(((ClipboardManager) getSystemService(MainActivity.this.CLIPBOARD_SERVICE)).getText());
										web_web.loadUrl(URLUtil.isNetworkUrl(_clip) ? _clip : "https://webapp.example/home");
									} catch (Exception e) {
										web_web.loadUrl("https://webapp.example/home");
									}
									// Add tab stores the current URL and wraps the shared list in
									// a new spinner adapter.
									textweb_addtab.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View _view) {
											tabs_list_str.add(web_web.getUrl());
											listweb_tab.setAdapter(new ArrayAdapter<String>(getBaseContext(),android.R.layout.simple_list_item_1,tabs_list_str));
											((BaseAdapter)listweb_tab.getAdapter()).notifyDataSetChanged();
										}
									});
									// Synchronous, so the spinner has an adapter before
									// onProgressChanged casts and notifies it.
									textweb_addtab.performClick();
									listweb_tab.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
										@Override
										public void onItemSelected(AdapterView<?> _parent, View _view, int _position, long _id){
											// The selected index goes into the tab count text,
											// which progress updates and deletes parse back.
											textweb_tabcount.setText(String.valueOf(_position));
											web_web.loadUrl(tabs_list_str.get(_position));
										}
										@Override
										public void onNothingSelected(AdapterView<?> _parent){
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
														// Removes by position, parsed from the tab count
														// text. A parse failure or a bad index is caught and
														// ignored.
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
									// Touch handlers on home, back, forward and reload return
									// true, so only their ACTION_UP branches perform actions.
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
												// Reloads by loading the current URL again, which
												// also adds the URL to history when it differs from
												// the last entry.
												web_web.loadUrl(web_web.getUrl());
												break;
											}
											return true;
										}
									});
									imageweb_stop.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View _view) {
											// The first tap stops loading too; later taps reach
											// the touch listener installed here.
											web_web.stopLoading();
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
									// A favourite is added once; repeats only show a message.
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
									// This window takes over the shared clicker, which _keyboard's
									// Go action triggers.
									clicker.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View _view) {
											// Schemed text is loaded as a URL; other text becomes
											// a Google search query, encoded.
											if (edittextweb_url.getText().toString().startsWith("https://") || edittextweb_url.getText().toString().startsWith("http://") || edittextweb_url.getText().toString().startsWith("file://")) {
												web_web.loadUrl(edittextweb_url.getText().toString());
											}
											else {
												// Non-schemed text is encoded into a Google search
												// with fixed parameters and Build.BRAND appended.
												web_web.loadUrl("https://www.google.com/search?q=".concat(Uri.encode(edittextweb_url.getText().toString()).concat("&oq=hhh&aqs=chrome..69i57.1594j0j9&client=tablet-android-".concat(Build.BRAND.concat("&sourceid=chrome-mobile&ie=UTF-8")))));
											}
										}
									});
									imageweb_manu.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View _view) {
											_windows_manu(imageweb_manu, lineweb_main);
										}
									});
									// Share sends the URL as plain text. History and Bookmark open
									// popups whose rows load back into this window.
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
													// Case labels must equal the menu titles exactly,
													// because dispatch compares strings.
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
														li_history.setAdapter(new ArrayAdapter<String>(getBaseContext(),android.R.layout.simple_list_item_1,history_list_str));
														((BaseAdapter)li_history.getAdapter()).notifyDataSetChanged();
														li_history.setOnItemClickListener(new AdapterView.OnItemClickListener(){
															@Override
															public void onItemClick(AdapterView<?> _parent, View _view, int _position, long _id){
																web_web.loadUrl(history_list_str.get(_position));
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
														li_bookmark.setAdapter(new ArrayAdapter<String>(getBaseContext(),android.R.layout.simple_list_item_1,fevarit_list_str));
														((BaseAdapter)li_bookmark.getAdapter()).notifyDataSetChanged();
														li_bookmark.setOnItemClickListener(new AdapterView.OnItemClickListener(){
															@Override
															public void onItemClick(AdapterView<?> _parent, View _view, int _position, long _id){
																web_web.loadUrl(fevarit_list_str.get(_position));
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
		// A single run after 2000 ms. The task runs on the Timer thread, which is why its body
		// posts to runOnUiThread.
		_timer.schedule(timer, (int)(2000));
	}
	

	
	/**
	 * Both cases collect file paths the same way: from ClipData when several items are picked,
	 * otherwise from getData. Only the first path is used.
	 */
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
		
		switch (_requestCode) {
			case REQ_CD_PICTURE_PIC:
			if (_resultCode == Activity.RESULT_OK) {
				// FileUtil converts each content URI into a file path before anything is decoded.
				ArrayList<String> _filePath = new ArrayList<>();
				if (_data != null) {
					// With multiple selection allowed, the picker may return the items in ClipData
					// instead of getData, so both sources are checked.
					if (_data.getClipData() != null) {
						for (int _index = 0; _index < _data.getClipData().getItemCount(); _index++) {
							ClipData.Item _itemc = _data.getClipData().getItemAt(_index);
							_filePath.add(FileUtil.convertUriToFilePath(getApplicationContext(), _itemc.getUri()));
						}
					}
					else {
						_filePath.add(FileUtil.convertUriToFilePath(getApplicationContext(), _data.getData()));
					}
				}
				// Decoded with 1024 bounds and shown at once in the profile image, before the copy
				// below is saved.
				circleimageview1.setImageBitmap(FileUtil.decodeSampleBitmapFromPath(_filePath.get((int)(0)), 1024, 1024));
				try {
					
					// Reads the bitmap back from the image view's drawable, which setImageBitmap
					// made a BitmapDrawable.
					Bitmap bitmap = ((BitmapDrawable)circleimageview1.getDrawable()).getBitmap();

					File Directory = Environment.getExternalStorageDirectory();
					File file = new File(FileUtil.getExternalStorageDir());

					// have the object build the directory structure, if needed.
					file.mkdirs();

					// Always the same file name, so each pick overwrites the last picture. The
					// profile dialog and _allows_on read this file back.
					File file2 = new File(file, "My_picture.jpg");
					FileOutputStream outStream = new FileOutputStream(file2);

					// Quality 100 is the highest JPEG setting. The new lastModified time makes
					// _allows_on decode the file again on its next call.
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);

					outStream.flush();
					outStream.close();

					//for refresh in gallery
					Intent refresh = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
					// The scan broadcast names the written file, so gallery apps index the new
					// picture.
					refresh.setData(Uri.fromFile(file2));
					sendBroadcast(refresh);
					//end refresh gallery
					}
				catch (Exception e) {
					// Any failure in reading the bitmap, creating the folder or writing the file
					// lands here as a message.
					SketchwareUtil.showMessage(getApplicationContext(), "⚠️ picture not saved");
				}
			}
			else {
				
			}
			break;
			case REQ_CD_WALLPAPER_PIC:
			// The wallpaper case mirrors the picture case. The first picked image is decoded and
			// passed to WallpaperManager.
			if (_resultCode == Activity.RESULT_OK) {
				ArrayList<String> _filePath = new ArrayList<>();
				if (_data != null) {
					if (_data.getClipData() != null) {
						for (int _index = 0; _index < _data.getClipData().getItemCount(); _index++) {
							ClipData.Item _itemc = _data.getClipData().getItemAt(_index);
							_filePath.add(FileUtil.convertUriToFilePath(getApplicationContext(), _itemc.getUri()));
						}
					}
					else {
						_filePath.add(FileUtil.convertUriToFilePath(getApplicationContext(), _data.getData()));
					}
				}
				// A temporary ImageView only holds the decoded bitmap until it is handed to
				// setBitmap. It is never shown.
				ImageView im; im = new ImageView(this);
				im.setImageBitmap(FileUtil.decodeSampleBitmapFromPath(_filePath.get((int)(0)), 1024, 1024));
				// Sets the system wallpaper. The decor background copied from the wallpaper at
				// startup is not refreshed here.
				WallpaperManager Wall = WallpaperManager.getInstance(getApplicationContext()); try { 
						
					
					// Any failure while setting the wallpaper is caught and shown in a message.
					Wall.setBitmap(((BitmapDrawable)im.getDrawable()).getBitmap());
					 }
							catch (Exception e) {
								SketchwareUtil.showMessage(getApplicationContext(), "⚠️ wallpaper not set");
		 
							}
			}
			else {
				
			}
			break;
			default:
			break;
		}
	}
	
	/**
	 * super is not called, so Back never leaves this screen; it only shows a message.
	 */
	@Override
	public void onBackPressed() {
		SketchwareUtil.showMessage(getApplicationContext(), "wait for next update 🙂");
	}
	
	
	/**
	 * Casts _view to LinearLayout, so any other view type throws. Layout changes made to it right
	 * after this call animate over _length ms; for example, 500 gives half a second.
	 */
	public void _TransitionManager(final View _view, final double _length) {
		LinearLayout linlay = (LinearLayout)_view;
		
		// AutoTransition fades and moves the changed children together.
		AutoTransition autoTransition = new AutoTransition();
		autoTransition.setDuration((long)_length);
		TransitionManager.beginDelayedTransition(linlay, autoTransition);
	}
	
	
	/**
	 * Tries three ways to hide the bars in turn, each only when the one before it throws. If the
	 * action bar hides, the system flags are never set.
	 */
	public void _void_hide() {
		
		
		
		try{
		
		    // An AppCompat activity may have no framework action bar. getActionBar then returns
		    // null, the hide call throws, and the first fallback runs.
		    this.getActionBar().hide();
		
		}catch(Exception e){
				
		    try {
		
		        // Hides the navigation bar in sticky immersive mode, so a swipe shows it only for
		        // a moment, and asks for dark status bar icons.
		        this.getWindow().getDecorView().setSystemUiVisibility (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		
		    }catch(Exception r){
		
		        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
		
		            // Last resort on API 19 and above: lets the window lay out beyond the screen
		            // insets.
		            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		
		        }
		}
		}
	}
	
	
	/**
	 * Prepares a floating window's WebView with JavaScript, zoom, a wide viewport, a desktop user
	 * agent and 150% text. Downloads go to an external viewer, and a load error swaps in a bundled
	 * image.
	 */
	public void _web_offline(final WebView _web) {
		// LOAD_DEFAULT uses cached pages when they are still valid and fetches them otherwise.
		_web.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		_web.getSettings().setJavaScriptEnabled(true);
		_web.getSettings().setSavePassword  (true);
		_web.getSettings().setUseWideViewPort(true);
		_web.getSettings().setLoadWithOverviewMode(true);
		_web.getSettings().setBuiltInZoomControls(true);
		
		
		//don't prohibit page opening in a window
		_web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		//accept JS
		_web.getSettings().setJavaScriptEnabled(true);
		//don't prohibit JS to open in default window
		_web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		//keep file-URL pages within their own origin
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
		    _web.getSettings().setAllowFileAccessFromFileURLs(false);
		    _web.getSettings().setAllowUniversalAccessFromFileURLs(false);
		}
		//Downloading file:
		_web.setDownloadListener(new DownloadListener() {
		    @Override
		    public void onDownloadStart(String url, String userAgent,
		                                String contentDisposition, String mimeType,
		                                long contentLength) {
		        // Downloads are not saved by the app. The URL goes to whatever app handles
		        // ACTION_VIEW for it.
		        Intent intent = new Intent(Intent.ACTION_VIEW);
		        intent.setData(Uri.parse(url));
		        startActivity(intent);
		    }
		});
		
		//set text zoom to 150%
		_web.getSettings().setTextZoom(150);
		_web.getSettings().setLoadWithOverviewMode(true);
		_web.getSettings().setUseWideViewPort(true);
		//desktop browser user agent
		_web.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");
		
		
		
		// This client is replaced by the error-handling one set below; only that last client stays
		// attached.
		_web.setWebViewClient(new WebViewClient());
		
		
		_web.findFocus();
		
		// Having a client keeps link navigation inside this WebView. Its only override handles
		// load errors.
		_web.setWebViewClient(new WebViewClient() {
			@Override 
		    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// Replaces the failed page with a bundled image. The toast listener added with it stays
		// attached after later loads succeed.
		_web.loadUrl("file:///android_asset/ic_webscreen.png");
		_web.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View vk) {
		SketchwareUtil.showMessage(getApplicationContext(), "No internet connection 🥱");
		}
		});
		        }
				});
		
		
	}
	
	
	/**
	 * A new helper object is made on each call. It returns one map per app under the two key names
	 * given here.
	 */
	public ArrayList<HashMap<String, Object>> _getApplicationList(final String _nameKey, final String _packageKey) {
		return new ApplicationByFakePHP(this).getApplicationList(_nameKey, _packageKey);
	}
	
	
	/**
	 * Delegates icon loading for _packageName to a new helper object, which sets the image on
	 * _img.
	 */
	public void _setImageBitmap(final ImageView _img, final String _packageName) {
		new ApplicationByFakePHP(this).setImageBitmap(_img, _packageName);
	}
	
	
	/**
	 * Fills _li with every launcher activity, sorted by label, each row an icon and a label. A tap
	 * starts the default launch intent of that row's package.
	 */
	public void _application_list(final ListView _li) {
		final Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		final PackageManager pm = getPackageManager();
		//get a list of installed apps.
		List<ResolveInfo> packages = pm.queryIntentActivities(intent, 0);
		
		
		// Labels are loaded again on every comparison. CASE_INSENSITIVE_ORDER puts "apple" and
		// "Apple" next to each other.
		Collections.sort(packages, new Comparator<ResolveInfo>() {
		@Override
		public int compare(ResolveInfo a, ResolveInfo b) {
		
		PackageManager pm = MainActivity.this.getPackageManager();
		return String.CASE_INSENSITIVE_ORDER.compare(
		a.loadLabel(pm).toString(), 
		b.loadLabel(pm).toString());
		
		}
		});
		
		
		// Each row is built from scratch for every getView call; convertView is not reused.
		ArrayAdapter<ResolveInfo> listadaptor = new ArrayAdapter<ResolveInfo>(this, android.R.layout.simple_list_item_1, packages) {
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
		
		// The row's text is the activity label from loadLabel, the same key the sort above used.
		TextView textView = new TextView(MainActivity.this);
		
		ResolveInfo info = getItem(position);
		
		textView.setText(info.loadLabel(pm)); //set app name
		
		
		
		LinearLayout layout = new LinearLayout(MainActivity.this);
		// The icon is loaded from PackageManager on every getView call, including during
		// scrolling.
		android.graphics.drawable.Drawable appIcon = info.loadIcon(pm);
		ImageView imageView = new ImageView(MainActivity.this);
		imageView.setImageDrawable(appIcon);
		layout.addView(imageView);
		layout.addView(textView);
		textView.setGravity(Gravity.CENTER_VERTICAL);
		textView.setPadding(16,0,0,0);
		textView.setTextSize(16);
		// MATCH_PARENT with CENTER_VERTICAL centres the label against the 70-px icon.
		textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// Now with the image and text, we need to set the layout properties
		LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		imageParams.width = 70; // Set the width of the image
		imageParams.height = 70; // Set the height of the image
		imageParams.bottomMargin = 4;
		imageParams.topMargin = 4;
		imageView.setLayoutParams(imageParams);
		layout.setPadding(6,6,6,6);
		
		
		return layout;
		}
		
		};
		
		
		// Every caller gets the same adapter type, so the app list looks the same in the sheet and
		// in listview1.
		_li.setAdapter(listadaptor);
		_li.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
		{
		
		
		// The clicked row's ResolveInfo is read back through the parent, so no index arithmetic is
		// needed.
		ResolveInfo info = (ResolveInfo) parent.getItemAtPosition(position);
		ActivityInfo activity = info.activityInfo; if (activity == null) return;
		Uri packageUri = Uri.parse("package:" + activity.applicationInfo.packageName);
		// Launches the package's default launch activity, which need not be the activity this row
		// lists.
		Intent launchIntent = pm.getLaunchIntentForPackage(activity.applicationInfo.packageName);
		startActivity(launchIntent);
		
		
		}
		
		});
		
		
		// replace the list's scrollbar thumb through reflection
		try {
		
		// Reflection on hidden View fields. If any field or method is missing on a given release,
		// the call throws and the empty catch keeps the default thumb.
		Field f = View.class.getDeclaredField("mScrollCache");
		
		
		f.setAccessible(true);
		
		
		Object scrollabilityCache = f.get(_li);
		
		
		f = scrollabilityCache.getClass().getDeclaredField("scrollBar");
		
		
		f.setAccessible(true);
		
		
		Object scrollBar = f.get(scrollabilityCache);
		
		
		// setVerticalThumbDrawable takes a Drawable, so the lookup must name exactly that
		// parameter type.
		Method m = scrollBar.getClass().getDeclaredMethod("setVerticalThumbDrawable", Drawable.class);
		
		
		m.setAccessible(true);
		
		
		m.invoke(scrollBar, getResources().getDrawable(R.drawable.ic_manu_white));
		
		
		} catch (Exception e) {
		
		}
		
		
		
		// Row highlight on press and selection.
		_li.setSelector(R.drawable.line_bar);
	}
	
	
	/**
	 * Binds the five shortcuts of a phone page to existing handlers: browser to imageview3, store
	 * to imageview4, contacts to imageview9, desktop to landscape orientation, and user to the
	 * profile dialog.
	 */
	public void _appclick(final View _view_app1, final View _view_app2, final View _view_app3, final View _view_app4, final View _view_app5) {
		_view_app1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				imageview3.performClick();
			}
		});
		
		_view_app2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				imageview4.performClick();
			}
		});
		
		_view_app3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				imageview9.performClick();
			}
		});
		
		_view_app4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Only requests landscape orientation; initializeLogic then picks the desktop
				// layout by the current orientation.
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
		});
		
		_view_app5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				MainActivity.this.L_linear_main_auth.performClick();
			}
		});
	}

	/**
	 * Lets the address field of a floating window take typing: that window is added with
	 * FLAG_NOT_FOCUSABLE, so a tap on the field or its bar makes the window focusable and shows
	 * the keyboard, and Go or Enter runs clicker's handler and gives the focus back.
	 */
	public void _keyboard(final EditText _edit, final LinearLayout _line) {
		// Field and bar share one focus listener, so a tap anywhere on the address bar starts
		// typing.
		final InputMethodManager _imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		_edit.setSingleLine(true);
		// One line with IME_ACTION_GO gives a Go key, whose action reaches onEditorAction below
		// instead of inserting a newline.
		_edit.setImeOptions(EditorInfo.IME_ACTION_GO);
		View.OnClickListener _focus = new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The window must become focusable before requestFocus and showSoftInput, or the
				// field cannot take focus or keyboard input.
				_window_focusable(_edit, true);
				_edit.requestFocus();
				_imm.showSoftInput(_edit, InputMethodManager.SHOW_IMPLICIT);
			}
		};
		_edit.setOnClickListener(_focus);
		_line.setOnClickListener(_focus);
		_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView _view, int _actionId, KeyEvent _event) {
				// Runs the current clicker listener, which belongs to the most recently opened
				// browser window.
				clicker.performClick();
				_imm.hideSoftInputFromWindow(_edit.getWindowToken(), 0);
				// Makes the window non-focusable again after the keyboard is hidden, so key input
				// returns to the app behind the overlay.
				_window_focusable(_edit, false);
				return true;
			}
		});
	}


	/** Sets or clears FLAG_NOT_FOCUSABLE on the overlay window that holds _view. */
	private void _window_focusable(final View _view, final boolean _focusable) {
		// The root of an overlay view is the view passed to WindowManager.addView, so its params
		// are WindowManager.LayoutParams. Activity views would not cast.
		WindowManager.LayoutParams _params = (WindowManager.LayoutParams) _view.getRootView().getLayoutParams();
		if (_focusable) {
			// Clearing just the one bit keeps FLAG_NOT_TOUCH_MODAL. For example, flags
			// NOT_TOUCH_MODAL | NOT_FOCUSABLE becomes NOT_TOUCH_MODAL alone.
			_params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		} else {
			_params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		}
		((WindowManager) getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(_view.getRootView(), _params);
	}


	/**
	 * The window menu button: the first tap brings the start-menu panel line_window_manu into the
	 * window, the next puts it back in extra_linear. The button's rotation shows which.
	 */
	public void _windows_manu(final ImageView _manu, final LinearLayout _window) {
		// The panel's parent is the state. When it is already in _window it goes back to
		// extra_linear, and the button returns to 0°.
		if (line_window_manu.getParent() == _window) {
			_window.removeView(line_window_manu);
			extra_linear.addView(line_window_manu);
			_manu.setRotation((float)(0));
		}
		else {
			// The panel may sit in extra_linear, a popup or another window. It must leave that
			// parent first, because a view has only one parent.
			if (line_window_manu.getParent() != null) {
				((ViewGroup) line_window_manu.getParent()).removeView(line_window_manu);
			}
			// Index 0 places the panel above every other child of the window.
			_window.addView(line_window_manu, 0);
			_manu.setRotation((float)(180));
		}
	}


	/**
	 * Shows what the user saved: the name under "rename" in "data", and My_picture.jpg. The clock
	 * calls this every second, so the picture is decoded again only when the file has changed
	 * (lastModified is 0 while there is none).
	 */
	public void _allows_on() {
		// Uses the label's current text as the default, so a missing "rename" key leaves the name
		// unchanged.
		textview_authusername.setText(save.getString("rename", textview_authusername.getText().toString()));
		final File _picture = new File(FileUtil.getExternalStorageDir(), "My_picture.jpg");
		// For example, if the file is written at time t, the next call sees t differ from the
		// stored value, decodes once and stores t; later calls with the same t skip decoding.
		if (_picture.lastModified() != picture_time) {
			picture_time = _picture.lastModified();
			circleimageview1.setImageBitmap(FileUtil.decodeSampleBitmapFromPath(_picture.getPath(), 1024, 1024));
		}
	}


	/**
	 * Fills now_lm (the taskbar) and desktop_lm (the desktop) from "tabdata", where "now" and
	 * "desktop" each hold package names, one a line.
	 */
	public void _save_app() {
		// Both lists are refilled before either adapter is notified, so each grid redraws from
		// complete data.
		_load_apps(now_lm, "now");
		_load_apps(desktop_lm, "desktop");
		((BaseAdapter) gridview3.getAdapter()).notifyDataSetChanged();
		((BaseAdapter) gridview1.getAdapter()).notifyDataSetChanged();
	}


	/**
	 * Replaces the contents of _list, not the list object, so adapters holding it see the new
	 * entries.
	 */
	private void _load_apps(final ArrayList<HashMap<String, Object>> _list, final String _key) {
		_list.clear();
		// For example, "a\nb" splits into ["a", "b"]. An empty or missing value splits into [""],
		// which the isEmpty check skips.
		for (String _package : tabsave.getString(_key, "").split("\n")) {
			if (!_package.isEmpty()) {
				HashMap<String, Object> _item = new HashMap<>();
				_item.put(_key, _package);
				_list.add(_item);
			}
		}
	}


	/** Keeps _package under _key in "tabdata", once, and shows it. */
	private void _keep_app(final String _key, final String _package) {
		// For example, saved "a\nb" plus package "c" becomes "a\nb\nc", while "b" leaves it
		// unchanged. An empty value stores just the package, with no leading newline.
		final String _saved = tabsave.getString(_key, "");
		if (!Arrays.asList(_saved.split("\n")).contains(_package)) {
			tabsave.edit().putString(_key, _saved.isEmpty() ? _package : _saved.concat("\n").concat(_package)).commit();
		}
		// Reloads both lists and notifies both grids, even when nothing was added.
		_save_app();
	}


	/**
	 * Starts the package's default launch activity, as returned by PackageManager.
	 */
	private void _open_app(final String _package) {
		startActivity(getPackageManager().getLaunchIntentForPackage(_package));
	}


	/** The grids' common part: one app_item cell per entry of _data. */
	public abstract class AppGridAdapter extends BaseAdapter {
		/**
		 * Holds the caller's list itself, not a copy, so in-place refills show after
		 * notifyDataSetChanged.
		 */
		ArrayList<HashMap<String, Object>> _data;

		public AppGridAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}

		@Override
		public int getCount() {
			return _data.size();
		}

		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}

		@Override
		public long getItemId(int _index) {
			return _index;
		}

		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			View _view = _v;
			// A recycled cell keeps its old listeners, so _bind sets them again for the entry now
			// at this position.
			if (_view == null) {
				_view = getLayoutInflater().inflate(R.layout.app_item, null);
			}
			// Subclasses get the inflated cell, its icon and label views, and the entry's map.
			_bind(_view, (ImageView) _view.findViewById(R.id.imageview_app), (TextView) _view.findViewById(R.id.textview_app), _data.get(_position));
			return _view;
		}

		abstract void _bind(View _view, ImageView _icon, TextView _label, HashMap<String, Object> _app);
	}


	/** The start menu's app grid: a tap opens the app and keeps it on the taskbar, a long press puts it on the desktop. */
	public class Gridview2Adapter extends AppGridAdapter {
		public Gridview2Adapter(ArrayList<HashMap<String, Object>> _arr) {
			super(_arr);
		}

		@Override
		void _bind(View _view, ImageView _icon, TextView _label, HashMap<String, Object> _app) {
			// Reads the keys requested in initializeLogic's _getApplicationList call,
			// "app_package" and "app_name".
			final String _package = _app.get("app_package").toString();
			_setImageBitmap(_icon, _package);
			_label.setText(_app.get("app_name").toString());
			_view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// Opening first, then pinning: _keep_app adds the package to "now" once and
					// redraws the taskbar.
					_open_app(_package);
					_keep_app("now", _package);
				}
			});
			_view.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View _view) {
					// Returning true consumes the long press, so the tap handler does not also
					// run.
					_keep_app("desktop", _package);
					return true;
				}
			});
		}
	}


	/** The desktop's icons with their labels; a tap opens the app. */
	public class Gridview1Adapter extends AppGridAdapter {
		public Gridview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			super(_arr);
		}

		@Override
		void _bind(View _view, ImageView _icon, TextView _label, HashMap<String, Object> _app) {
			// Desktop entries store only the package name under "desktop". The label is looked up
			// again on each bind.
			final String _package = _app.get("desktop").toString();
			_setImageBitmap(_icon, _package);
			try {
				// An uninstalled package throws NameNotFoundException, so its cell shows the
				// package name instead.
				_label.setText(getPackageManager().getApplicationLabel(getPackageManager().getApplicationInfo(_package, 0)));
			} catch (PackageManager.NameNotFoundException e) {
				_label.setText(_package);
			}
			_view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					_open_app(_package);
				}
			});
		}
	}


	/** The taskbar's icons; gridview3's item click opens them. */
	public class Gridview3Adapter extends AppGridAdapter {
		public Gridview3Adapter(ArrayList<HashMap<String, Object>> _arr) {
			super(_arr);
		}

		@Override
		void _bind(View _view, ImageView _icon, TextView _label, HashMap<String, Object> _app) {
			// The cell gets no click listener, so taps reach gridview3's item listener, which
			// launches the app.
			_setImageBitmap(_icon, _app.get("now").toString());
			_label.setVisibility(View.GONE);
		}
	}


	/** The phone layout's pages, one per entry of _data, each with the five shortcuts of _appclick. */
	public class Viewpager1Adapter extends PagerAdapter {
		/**
		 * Holds page_lm itself; getCount follows its size.
		 */
		ArrayList<HashMap<String, Object>> _data;

		public Viewpager1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}

		@Override
		public int getCount() {
			return _data.size();
		}

		@Override
		public boolean isViewFromObject(View _view, Object _object) {
			// Each page's key object is its own root view, as instantiateItem returns.
			return _view == _object;
		}

		@Override
		public void destroyItem(ViewGroup _container, int _position, Object _object) {
			// Removes a page's view when the pager drops it. instantiateItem builds it again if it
			// comes back.
			_container.removeView((View) _object);
		}

		@Override
		public Object instantiateItem(ViewGroup _container, int _position) {
			// Inflated without attaching, then added below. Every page gets the same layout and
			// the same five shortcuts.
			View _view = getLayoutInflater().inflate(R.layout.mobile_page, _container, false);
			_appclick(_view.findViewById(R.id.imageview_browser), _view.findViewById(R.id.imageview_store), _view.findViewById(R.id.imageview_contacts), _view.findViewById(R.id.imageview_desktop), _view.findViewById(R.id.imageview_user));
			_container.addView(_view);
			return _view;
		}
	}
}
