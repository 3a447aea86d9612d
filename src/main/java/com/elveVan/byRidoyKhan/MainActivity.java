package com.elveVan.byRidoyKhan;

import android.Manifest;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {

	/**
	 * Picker request codes. They must stay distinct from each other and from the permission code
	 * 1000 so each returned result can be told apart.
	 */
	public final int REQ_CD_PICTURE_PIC = 101;
	public final int REQ_CD_WALLPAPER_PIC = 102;

	/**
	 * One Timer per activity instance, created with the object.
	 */
	private Timer _timer = new Timer();

	private boolean rotation_boolean = false;
	private String packagename_str = "";
	private String str = "";
	private boolean language_bool = false;
	private boolean i__bool = false;
	private double number = 0;
	private String url_str = "";

	private ArrayList<HashMap<String, Object>> desktop_lm = new ArrayList<>();
	private ArrayList<String> tabs_list_str = new ArrayList<>();
	private ArrayList<String> fevarit_list_str = new ArrayList<>();
	private ArrayList<String> history_list_str = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> page_lm = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> now_lm = new ArrayList<>();
	private ArrayList<String> contact_list_str = new ArrayList<>();



	private LinearLayout Main;
	private LinearLayout all;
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
	private GridView gridview3;
	private LinearLayout action_view;
	private ImageView applications;
	private LinearLayout clicker;
	private LinearLayout clicker1;
	private LinearLayout extra_linear;
	private GridView gridview2;
	private ImageView imageview1;
	private ImageView imageview2;
	private ImageView imageview3;
	private ImageView imageview4;
	private ImageView imageview5;
	private ImageView imageview6;
	private ImageView imageview7;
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
	private LinearLayout line_window_manu;
	private LinearLayout linear2;
	private LinearLayout linear3;
	private LinearLayout linear4;
	private LinearLayout linear6;
	private LinearLayout linear7;
	private LinearLayout linear9;
	private LinearLayout mobile;
	private LinearLayout none1;
	private TextView textview1;
	private TextView textview2;
	private TextView textview3;
	private TextView textview4;
	private TextView textview_allapps;
	private ViewPager viewpager1;
	private ScrollView vscroll1;


	private BluetoothConnect Bluetooth;
	private BluetoothConnect.BluetoothConnectionListener _Bluetooth_bluetooth_connection_listener;
	private BottomSheetDialog bottomSheet;
	private AlertDialog.Builder d;
	private PopupWindow popup;
	private PopupWindow popup2;
	private SharedPreferences save;
	private SharedPreferences tabsave;
	private TimerTask timer;
	private AudioManager volume;
	private WallpaperManager wallpaperManeger;
	private Intent intent = new Intent();
	/**
	 * Both calendars capture the time the activity object was created. They do not track the
	 * current time unless reset.
	 */
	private Calendar calendar = Calendar.getInstance();
	private Calendar calendar1 = Calendar.getInstance();
	/**
	 * Both picker intents are built once, at construction, with ACTION_GET_CONTENT. Any type or
	 * extras are set on these same instances.
	 */
	private Intent picture_pic = new Intent(Intent.ACTION_GET_CONTENT);
	private Intent wallpaper_pic = new Intent(Intent.ACTION_GET_CONTENT);

	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.main);
		// initialize runs on both paths, before the permission check.
		initialize(_savedInstanceState);
		// initializeLogic runs on exactly one path: directly when read access is already held, or
		// later from onRequestPermissionsResult once the user answers. Calling it here as well
		// would run it twice.
		if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
			ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1000);
		}
		else {
			initializeLogic();
		}
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// Code 1000 matches the request made in onCreate. initializeLogic runs here whatever
		// grantResults holds, including a denial or an empty array from a cancelled request, so it
		// must cope without storage read access.
		if (requestCode == 1000) {
			initializeLogic();
		}
	}

}
