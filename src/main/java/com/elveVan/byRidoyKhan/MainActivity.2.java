package com.elveVan.byRidoyKhan;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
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
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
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
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Home screen activity that draws a desktop, a taskbar with popups, and a floating window. All
 * wiring happens in initialize.
 */
public class MainActivity extends AppCompatActivity {
    private LinearLayout Main;
    private LinearLayout extra_linear;
    private LinearLayout line_app;
    private LinearLayout action_view;
    private LinearLayout clicker;
    private LinearLayout line_window_manu;
    private LinearLayout mobile;
    private LinearLayout clicker1;
    private LinearLayout line_manu;
    private LinearLayout linear_titlepinned;
    private LinearLayout L_linear_main_applist_horizontal;
    private LinearLayout linear_titlerecommended;
    private LinearLayout L_linear_main_applist_vertical;
    private LinearLayout L_linear_main_auth;
    private LinearLayout all;
    private TextView textview_pinned_title;
    private TextView textview_allapps;
    private ImageView imageview_allapps;
    private GridView gridview2;
    private LinearLayout linear7;
    private TextView textview3;
    private TextView textview4;
    private ImageView imageview13;
    private ListView listview1;
    private ScrollView vscroll1;
    private LinearLayout linear9;
    private ImageView imageview18;
    private ImageView imageview20;
    private ImageView imageview19;
    private CircleImageView circleimageview1;
    private TextView textview_authusername;
    private LinearLayout none1;
    private ImageView imageview_turnoff;
    private ViewPager viewpager1;
    private LinearLayout linear6;
    private ImageView applications;
    private GridView gridview1;
    private LinearLayout linear2;
    private ImageView imageview1;
    private ImageView imageview2;
    private ImageView imageview3;
    private ImageView imageview4;
    private ImageView imageview9;
    private LinearLayout linear4;
    private LinearLayout linear3;
    private GridView gridview3;
    private ImageView imageview5;
    private ImageView imageview6;
    private ImageView imageview7;
    private ImageView imageview8;
    private ImageView imageview10;
    private TextView textview1;
    private ImageView imageview11;
    private TextView textview2;
    private ImageView imageview12;
    private BottomSheetDialog bottomSheet;
    private ArrayList<HashMap<String, Object>> now_lm = new ArrayList<>();
    private SharedPreferences tabsave;
    private AlertDialog.Builder d;
    private AudioManager volume;
    private BluetoothConnect Bluetooth;
    private boolean rotation_boolean = false;
    private ArrayList<String> contact_list_str = new ArrayList<>();
    private String str = "";

    /**
     * Separate picker intents for the profile picture and the wallpaper; both are set up in
     * initialize to allow multiple selection.
     */
    private Intent picture_pic = new Intent(Intent.ACTION_GET_CONTENT);
    private Intent wallpaper_pic = new Intent(Intent.ACTION_GET_CONTENT);
    private SharedPreferences save;
    private Intent intent = new Intent();
    private BluetoothConnect.BluetoothConnectionListener _Bluetooth_bluetooth_connection_listener;

    /**
     * Binds views and prepares preferences, the Bluetooth helper and the picker intents, then
     * attaches every listener. The fields used inside the listeners must be assigned before any of
     * them can fire.
     */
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
        // Two preference files: "tabdata" and "data", where "data" holds the saved user name under
        // "rename".
        tabsave = getSharedPreferences("tabdata", Activity.MODE_PRIVATE);
        save = getSharedPreferences("data", Activity.MODE_PRIVATE);
        Bluetooth = new BluetoothConnect(this);
        picture_pic.setType("image/*");
        picture_pic.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        d = new AlertDialog.Builder(this);
        wallpaper_pic.setType("image/*");
        wallpaper_pic.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        // Long press on the desktop opens the desktop action menu. Returning true consumes the
        // press, so no click fires afterwards.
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
                        // Locks the activity to portrait; the menu stays open.
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                });
                text_d_wall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {
                        Cd.dismiss();
                        // Resource 0 removes the desktop background entirely.
                        Main.setBackgroundResource(0);
                    }
                });
                text_wall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {
                        Cd.dismiss();
                        // Request code 102 marks the result as a wallpaper pick, separate from the
                        // profile picture pick (101).
                        startActivityForResult(wallpaper_pic, 102);
                    }
                });
                _void_hide();
                return true;
            }
        });

        L_linear_main_auth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                // Builder d is shared with the power dialog. Each use sets its own icon, title,
                // message and all three buttons before creating a dialog.
                d.setIcon(R.drawable.icon_1);
                d.setTitle("MY WINDOW MOBILE");
                d.setMessage("By Sam Carter");
                // A new layout and EditText are built on every open, so the views passed to
                // setView never already have a parent.
                LinearLayout linear = new LinearLayout(MainActivity.this);
                d.setView(linear);
                linear.setOrientation(LinearLayout.VERTICAL);
                ImageView roundimage = new ImageView(MainActivity.this);
                linear.addView(roundimage);
                roundimage.setLayoutParams(new LinearLayout.LayoutParams(100, 100));
                roundimage.setImageBitmap(FileUtil.decodeSampleBitmapFromPath(FileUtil.getExternalStorageDir().concat("/My_picture.jpg"), 1024, 1024));
                // In this helper the first argument goes to setStroke as the width in px and the
                // second as the stroke colour: a 5 px green ring on a transparent fill.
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
                        // commit writes synchronously, so the new name is on disk under "rename"
                        // in the "data" preferences before the dialog closes.
                        save.edit().putString("rename", rename.getText().toString()).commit();
                    }
                });
                d.setNegativeButton("Set Adapter",
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface _dialog, int _which) {
                        // Request code 101 marks the result as a profile picture pick.
                        startActivityForResult(picture_pic, 101);
                    }
                });
                d.setNeutralButton("Clear",
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface _dialog, int _which) {
                        rename.setText("");
                    }
                });
                d.create().show();
            }
        });
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("clipboard","https://windows-mobile.example/view/web-application");
                // The clip is set before imageview3's click is forwarded, so whatever that click
                // starts already finds it on the clipboard.
                clipboard.setPrimaryClip(clip);
                imageview3.performClick();
            }
        });

        //on/off all
        none1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                d.setIcon(R.drawable.turnoffwhite);
                d.setTitle("WINDOWS MOBILE");
                d.setMessage("BY Sam Carter\n");
                d.setPositiveButton("\uD83D\uDCF4 Off",
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface _dialog, int _which) {
                        SketchwareUtil.showMessage(getApplicationContext(), "//update available");
                        // finishAffinity closes every activity of this task. Restart only finishes
                        // this one.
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
                        // Clearing FLAG_KEEP_SCREEN_ON only lets the normal screen timeout apply
                        // again; it does not switch the screen off.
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
                // A new sheet replaces the field on every tap, and the scroll and handle listeners
                // act on whichever sheet was created last.
                bottomSheet = new BottomSheetDialog(MainActivity.this);
                View view = getLayoutInflater().inflate(R.layout.cus_popup, null);
                bottomSheet.setContentView(view);
                // The default bottom sheet container is made transparent so only line_pop's
                // rounded background shows.
                bottomSheet.getWindow()
                        .findViewById(R.id.design_bottom_sheet)
                        .setBackgroundResource(android.R.color.transparent);
                LinearLayout line_pop = view.findViewById(R.id.line_pop);
                bottomSheet.show();
                _TransitionManager(line_pop, 500);
                LinearLayout line_loop = new LinearLayout(MainActivity.this);
                line_pop.addView(line_loop);
                ListView list = new ListView(MainActivity.this);
                line_pop.addView(list);
                _application_list(list);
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
                        // The sheet can be cancelled only while the list shows its first row. Once
                        // the list is scrolled, a downward drag scrolls the list instead of
                        // closing the sheet.
                        if (firstVisibleItem == 0) {
                            bottomSheet.setCancelable(true);
                        } else { bottomSheet.setCancelable(false); }
                    }
                });
                line_loop.setBackgroundResource(R.drawable.ic_loop);
                line_loop.setTranslationY(-15);
                line_loop.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // ACTION_DOWN must be consumed (the method returns true) for ACTION_UP to
                        // reach this listener. The handle drops to 0 while pressed, returns to -15
                        // on release, and then closes the sheet.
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
            imageview9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View _view) {
                final WindowManager mWindow;
                // Android O and later reject TYPE_PHONE for overlays and require
                // TYPE_APPLICATION_OVERLAY, so the window type depends on the running SDK level.
                int LAYOUT_FLAG = Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
                final WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, LAYOUT_FLAG, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);
                // This replaces the flags passed to the constructor. FLAG_NOT_FOCUSABLE keeps key
                // input and focus with whatever is underneath, and FLAG_NOT_TOUCH_MODAL lets
                // touches outside the floating window reach other apps.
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

                                x = (int) event.getRawX();
                                y = (int) event.getRawY();

                                break;

                            case MotionEvent.ACTION_MOVE:

                                int currentX = (int) event.getRawX();
                                int currentY = (int) event.getRawY();

                                // Only the delta since the previous event is applied. For example,
                                // DOWN at x=200 followed by MOVE at x=230 adds 30 to params.x, and
                                // the next MOVE at 235 adds 5.
                                int Xshifting = currentX - x;
                                int Yshifting = currentY - y;

                                x = currentX;
                                y = currentY;

                                params.x += Xshifting;
                                params.y += Yshifting;


                                mWindow.updateViewLayout(myView, params);

                                break;
                        }

                        // Returning false leaves the event to the view's own handling, so taps on
                        // lineweb_main still reach its click listener.
                        return false;
                    }
                });
                // Gravity and the -100/-100 offsets are set before addView, so the first layout
                // already uses them. Under CENTER_VERTICAL, y is an offset from the vertical
                // centre.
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
                // Below 5.2 the window is added without a permission check. Otherwise it is added
                // only if overlay permission is already granted. If it is not, the settings screen
                // opens and the view stays unattached for this tap, even though the listeners
                // below are still wired.
                if (Double.parseDouble(str) < 5.2) {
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
                             mWindow.removeView(myView);
                            imageview3.setEnabled(true);
                    }
                });

                // Setting any click listener makes lineweb_main clickable. A clickable view
                // consumes ACTION_DOWN in onTouchEvent, and that is what keeps ACTION_MOVE events
                // coming to the drag listener, which itself returns false.
                lineweb_main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {

                    }
                });
                progressbar_web.setVisibility(View.GONE);
                lineweb_tabs.setVisibility(View.GONE);
                lineweb_tooll.setVisibility(View.GONE);
                web_web.setVisibility(View.GONE);
                imageweb_hide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {
                        // rotation_boolean is a field shared with the resize button below and with
                        // every floating window opened. A tap here flips the state that the next
                        // tap on imageweb_mini reads, and the reverse.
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
                        // Toggles between a fixed 500x300 px window and one sized to the full
                        // display in pixels. The rotation shows which state the window is in.
                        if (rotation_boolean) {
                            rotation_boolean = false;
                            imageweb_mini.setRotation(0);
                            lineweb_main.setLayoutParams(new LinearLayout.LayoutParams(500, 300));
                        }
                        else {
                            rotation_boolean = true;
                            imageweb_mini.setRotation((float) 180);
                            // Uses the full display size in pixels, taken from the application
                            // context at the moment of the tap.
                            lineweb_main.setLayoutParams(new LinearLayout.LayoutParams((int)(SketchwareUtil.getDisplayWidthPixels(getApplicationContext())),(int)(SketchwareUtil.getDisplayHeightPixels(getApplicationContext()))));
                        }
                    }
                });

                final ImageView imageweb_manu1 = imageweb_manu;
                // Collapses the window to a 50x50 icon and replaces lineweb_main's empty click
                // listener with one that restores it. That restore listener stays in place after
                // the window is expanded again.
                textweb_lock.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View _view) {
                        lineweb_toollbur.setVisibility(View.GONE);
                        lineweb_tabs.setVisibility(View.GONE);
                        lineweb_tooll.setVisibility(View.GONE);
                        progressbar_web.setVisibility(View.GONE);
                        web_web.setVisibility(View.GONE);
                        lineweb_main.setBackgroundResource(R.drawable.ic_browser);
                        // The collapsed size is a fixed 50x50 px, independent of the display.
                        lineweb_main.setLayoutParams(new LinearLayout.LayoutParams(50, 50));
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

                final ImageView imageweb_manu2 = imageweb_manu;
                // imageweb_manu1 and imageweb_manu2 are the same view, held in separate final
                // locals for the inner class.
                imageweb_manu1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View _view) {
                        _windows_manu(imageweb_manu2, lineweb_main);
                    }
                });
                ListView contact = new ListView(MainActivity.this);
                lineweb_main.addView(contact);
                // Runtime permission checks exist only from API 23. When permission is requested
                // here, the list stays empty for this opening, and the request result arrives
                // under code 1000.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (checkSelfPermission(Manifest.permission.READ_CONTACTS)
                            == PackageManager.PERMISSION_DENIED) {
                        requestPermissions(new String[] {Manifest.permission.READ_CONTACTS}, 1000);
                    }
                    else {
                        Cursor cur = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
                        // Rows are stored as "name\nnumber". The click handler below splits them
                        // apart again, so this format and that parsing have to change together.
                        if (cur.getCount() > 0) {
                            while (cur.moveToNext()){
                                // DISPLAY_NAME and NUMBER are read per phone row, so a contact
                                // with two numbers appears twice.
                                contact_list_str.add(cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)).concat("\n".concat(cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)))));
                            }
                        }
                        // The adapter is backed by contact_list_str itself. The item click reads
                        // the same list by position, so both must refer to one list in one order.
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
                    contact.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_list_item_1,contact_list_str));
                    ((BaseAdapter)contact.getAdapter()).notifyDataSetChanged();
                }
                contact.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
                        // Each entry is "name\nnumber"; dial only the number
                        String contact_entry = contact_list_str.get((int)_param3);
                        // The shared intent field is reused here; action and data are overwritten
                        // on every tap.
                        intent.setAction(Intent.ACTION_CALL);
                        // lastIndexOf takes the text after the final newline. "Ann\n555 0100"
                        // dials "555 0100". With no newline at all, the index is -1 + 1 = 0 and
                        // the whole entry is used. ACTION_CALL places the call directly and needs
                        // the CALL_PHONE permission.
                        intent.setData(Uri.parse("tel:".concat(contact_entry.substring(contact_entry.lastIndexOf("\n") + 1))));
                        startActivity(intent);
                    }
                });
                textweb_title.setText("\uD83D\uDC65Contact's");
            }
        });

        gridview3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
                // now_lm must hold, at each grid position, a map whose "now" value is a package
                // name. Packages with no launcher activity give no launch intent.
                Intent i = getPackageManager().getLaunchIntentForPackage(now_lm.get((int)_param3).get("now").toString());
                startActivity(i);
            }
        });
        imageview5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {

                View view = getLayoutInflater().inflate(R.layout.cus_popup, null);
                // A focusable PopupWindow takes input, so back and outside touches close it.
                PopupWindow window = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT, true);
                LinearLayout Main = view.findViewById(R.id.line_pop);
                window.setAnimationStyle(android.R.style.Animation_Dialog);
                // A negative y offset raises the popup above its anchor, here by 170 px. Every
                // size in these popups is in raw pixels, not dp.
                window.showAsDropDown(imageview5, 0, -170);
                window.setBackgroundDrawable(new BitmapDrawable());
                Main.setLayoutParams(new LinearLayout.LayoutParams(120, 120));
                Main.setElevation((float)10);
                Main.setOrientation(LinearLayout.VERTICAL);
                Main.setBackground(new GradientDrawable() {
                    public GradientDrawable getIns(int a, int b) {
                        setCornerRadius(a);
                        setColor(b);
                        return this;
                    }
                }.getIns(20, 0x8C0065FF));
                LinearLayout line02 = new LinearLayout(MainActivity.this);
                Main.addView(line02);
                LinearLayout line04 = new LinearLayout(MainActivity.this);
                Main.addView(line04);
                LinearLayout line06 = new LinearLayout(MainActivity.this);
                Main.addView(line06);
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
                        Bluetooth.activateBluetooth();
                        // MULTIPLY with blue tints the white icon to mark the tap, and the tint
                        // stays on that drawable.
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
                        // Opens the system tethering screen by explicit component, in a new task.
                        final ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.TetherSettings");
                        intent.setComponent(cn);
                        // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task, apart
                        // from this activity's task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });

            }
        });
        imageview8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                View view = getLayoutInflater().inflate(R.layout.cus_popup, null);
                PopupWindow window = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT, true);
                LinearLayout Main = view.findViewById(R.id.line_pop);
                window.setAnimationStyle(android.R.style.Animation_Dialog);
                window.showAsDropDown(imageview8, 0, -600);
                window.setBackgroundDrawable(new BitmapDrawable());
                Main.setBackground(new GradientDrawable() {
                    public GradientDrawable getIns(int a, int b) {
                        setCornerRadius(a);
                        setColor(b);
                        return this;
                    }
                }.getIns(20, 0x8B00F2FF));
                Main.setLayoutParams(new LinearLayout.LayoutParams(300, 550));
                Main.setElevation((float)10);
                Main.setOrientation(LinearLayout.VERTICAL);
                ScrollView scrollview = new ScrollView(MainActivity.this);
                Main.addView(scrollview);
                LinearLayout linear_info = new LinearLayout(MainActivity.this);
                scrollview.addView(linear_info);
                TextView  text_info = new TextView(MainActivity.this);
                linear_info.addView(text_info);
                // -1 is MATCH_PARENT, so the scroll view fills the fixed-size popup in both
                // directions.
                scrollview.setLayoutParams(new LinearLayout.LayoutParams((int)(-1), (int)(-1)));
                text_info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {
                        SketchwareUtil.showMessage(getApplicationContext(), "ℹ️ info setting");
                    }
                });
                String _packageName = MainActivity.this.getApplicationContext().getPackageName();
                ClipboardManager cp = (ClipboardManager) MainActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);   
                final String _type = Build.TYPE;
                final String _tags = Build.TAGS;
                final String _user = Build.USER;
                final String _host = Build.HOST;
                final String _id = Build.ID;
                final String _product = Build.PRODUCT;
                final String _model = Build.MODEL;
                final String _manual = Build.MANUFACTURER;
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
                // The model line joins manufacturer and model with a space, and the current
                // clipboard text is read at the moment of opening.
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
                        "\n🥽Model:\n"+ _manual + " " +_model +
                        "\n🎛️Release:\n"+ _release +
                        "\n🇧🇩Language:\n" +_language);
                // Selectable text lets the user copy single values out of the list.
                text_info.setTextIsSelectable(true);
                text_info.setTypeface(Typeface.SERIF);
                text_info.setTextColor(0xFF1B5E20);
            }
        });
        imageview10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                // The icon forwards to textview1 so both open the same battery popup.
                textview1.performClick();
            }
        });

        textview1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                View view = getLayoutInflater().inflate(R.layout.cus_popup, null);
                final PopupWindow window = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT, true);
                LinearLayout Main = view.findViewById(R.id.line_pop);
                window.setAnimationStyle(android.R.style.Animation_Dialog);
                window.showAsDropDown(textview1, 0, -170);
                window.setBackgroundDrawable(new BitmapDrawable());
                Main.setBackground(new GradientDrawable() {
                    public GradientDrawable getIns(int a, int b) {
                        setCornerRadius(a);
                        setColor(b);
                        return this;
                    }
                }.getIns(20, 0x8C0065FF));
                Main.setLayoutParams(new LinearLayout.LayoutParams(120, 120));
                Main.setElevation((float)10);
                Main.setOrientation(LinearLayout.VERTICAL);
                ScrollView scrollview = new ScrollView(MainActivity.this);
                Main.addView(scrollview);
                LinearLayout linear_info = new LinearLayout(MainActivity.this);
                scrollview.addView(linear_info);
                final TextView  text_info = new TextView(MainActivity.this);
                linear_info.addView(text_info);
                scrollview.setLayoutParams(new LinearLayout.LayoutParams((int)(-1), (int)(-1)));
                text_info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {
                        SketchwareUtil.showMessage(getApplicationContext(), "battery 🔋 setting");
                    }
                });

                // Shows the battery temperature (reported in tenths of a degree)
                BroadcastReceiver all = new BroadcastReceiver() {

                    @Override
                    public void onReceive(Context context, Intent batteryStatus) {
                        // The extra is an int in tenths of a degree, so 312 becomes 31.2. A
                        // missing extra reads as 0.0.
                        Float tempNumber = (float)(batteryStatus.getIntExtra("temperature", 0) /10f);
                        text_info.setText("\n🌡️ Battery Temperature:\n" + new StringBuilder(String.valueOf(tempNumber)).append(" ").append('°').append('C').toString());
                    }
                };
                IntentFilter currentBatteryTempFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                // ACTION_BATTERY_CHANGED is a sticky broadcast, so onReceive runs with the current
                // value right away and again on every battery change while the receiver is
                // registered. The receiver is registered on the application context, not the
                // activity.
                MainActivity.this.getApplicationContext().registerReceiver(all, currentBatteryTempFilter);

                text_info.setTextIsSelectable(true);
                text_info.setTypeface(Typeface.SANS_SERIF);
                text_info.setTextColor(0xFFF4FF81);
            }
        });

        imageview11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                View view = getLayoutInflater().inflate(R.layout.cus_popup, null);
                PopupWindow window = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT, true);
                LinearLayout Main = view.findViewById(R.id.line_pop);
                window.setAnimationStyle(android.R.style.Animation_Dialog);
                window.showAsDropDown(imageview11, 0, -250);
                window.setBackgroundDrawable(new BitmapDrawable());
                Main.setBackground(new GradientDrawable() {
                    public GradientDrawable getIns(int a, int b) {
                        setCornerRadius(a);
                        setColor(b);
                        return this;
                    }
                }.getIns(20, 0x8B00F2FF));
                Main.setElevation((float)10);
                Main.setOrientation(LinearLayout.VERTICAL);
                final TextView text_vol = new TextView(MainActivity.this);
                Main.addView(text_vol);
                SeekBar volume_seekbar = new SeekBar(MainActivity.this);
                Main.addView(volume_seekbar);
                // The bar runs from 0 to 15, and progress is passed to setStreamVolume unchanged
                // as the volume index.
                volume_seekbar.setMax(15);
                // Rotated by 270 degrees, the bar stands vertical with 0 at the bottom.
                volume_seekbar.setRotation((float)(270));
                Main.setLayoutParams(new LinearLayout.LayoutParams(50, 200));
                // Width 150 before rotation becomes the visible height; -1 is MATCH_PARENT.
                volume_seekbar.setLayoutParams(new LinearLayout.LayoutParams(150, (int)(-1)));
                text_vol.setSingleLine(true);
                volume = (AudioManager) getSystemService(AUDIO_SERVICE);
                // Progress is set before the listener is attached, so opening the popup does not
                // itself change the stream volume.
                volume_seekbar.setProgress(volume.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
                text_vol.setText("⚙️".concat(String.valueOf((long)(volume.getStreamMaxVolume(AudioManager.STREAM_MUSIC)))));
                volume_seekbar.setThumb(getResources().getDrawable(R.drawable.ic_manu_white));
                volume_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar nowVol, int newV, boolean byu) {

                        // Flags 0 changes the volume without showing the system volume UI.
                        volume.setStreamVolume(AudioManager.STREAM_MUSIC, newV, 0);
                        text_vol.setText("⚙️".concat(String.valueOf((long)(newV))));
                        if (newV == 0) {
                            imageview11.setImageResource(R.drawable.ic_volume_4);
                        } if (newV == SketchwareUtil.getRandom((int)(1), (int)(5))) {
                            imageview11.setImageResource(R.drawable.ic_volume_1);
                        } if (newV == SketchwareUtil.getRandom((int)(5 + 1), (int)(10))) {
                            imageview11.setImageResource(R.drawable.ic_volume_3);
                        } if (newV == SketchwareUtil.getRandom((int)(10 + 1), (int)(15))) {
                            imageview11.setImageResource(R.drawable.ic_volume_2);
                        }
                    }
                    public void onStartTrackingTouch(SeekBar nowVol) {
                    }
                    public void onStopTrackingTouch(SeekBar nowVol) {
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

        textview2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                View view = getLayoutInflater().inflate(R.layout.cus_popup, null);
                PopupWindow window = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT, true);
                LinearLayout Main = view.findViewById(R.id.line_pop);
                window.setAnimationStyle(android.R.style.Animation_Dialog);
                window.showAsDropDown(textview2, 0, -310);
                window.setBackgroundDrawable(new BitmapDrawable());
                Main.setBackground(new GradientDrawable() {
                    public GradientDrawable getIns(int a, int b) {
                        setCornerRadius(a);
                        setColor(b);
                        return this;
                    }
                }.getIns(20, 0x8B00F2FF));
                Main.setLayoutParams(new LinearLayout.LayoutParams(400, 250));
                Main.setElevation((float)10);
                Main.setOrientation(LinearLayout.VERTICAL);
                CalendarView calendar = new CalendarView(MainActivity.this);
                Main.addView(calendar);
            }
        });

        imageview12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                View view = getLayoutInflater().inflate(R.layout.cus_popup, null);
                PopupWindow window = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT, true);
                LinearLayout Main = view.findViewById(R.id.line_pop);
                window.setAnimationStyle(android.R.style.Animation_Dialog);
                window.showAsDropDown(imageview12, 0, -1000);
                window.setBackgroundDrawable(new BitmapDrawable());
                Main.setBackgroundResource(R.drawable.ic_blur);
                Main.setLayoutParams(new LinearLayout.LayoutParams(300, 900));
                Main.setElevation((float)10);
                Main.setOrientation(LinearLayout.VERTICAL);
                ScrollView scrollview = new ScrollView(MainActivity.this);
                Main.addView(scrollview);
                LinearLayout linear_info = new LinearLayout(MainActivity.this);
                scrollview.addView(linear_info);
                TextView  text_info = new TextView(MainActivity.this);
                linear_info.addView(text_info);
                scrollview.setLayoutParams(new LinearLayout.LayoutParams((int)(-1), (int)(-1)));
                text_info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {
                        SketchwareUtil.showMessage(getApplicationContext(), "battery 🔋 setting");
                    }
                });
                // Builds a header, a run of blank lines and the empty-state line as one string.
                text_info.setText("\n🔔 Notifications:".concat("\n".concat("\n".concat("\n".concat("\n".concat("\n".concat("\n".concat("\n".concat("\n🔕No Notifications".concat(""))))))))));
                text_info.setTextColor(0xFFFFFFFF);
            }
        });

        _Bluetooth_bluetooth_connection_listener = new BluetoothConnect.BluetoothConnectionListener() {
            @Override
            public void onConnected(String device_name, HashMap<String, Object> device_data) {

            }

            @Override
            public void onDataReceived(String device_name, byte[] data, int size) {
                // Only the first size bytes of data are decoded, using the platform default
                // charset.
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
}
