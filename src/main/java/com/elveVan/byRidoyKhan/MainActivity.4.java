package com.elveVan.byRidoyKhan;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends AppCompatActivity {
	
	
	private Intent intent;
	
	
	private LinearLayout L_linear_main_auth;
	private ImageView imageview3;
	private ImageView imageview4;
	private ImageView imageview9;
	private CircleImageView circleimageview1;
	
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
		
		switch (_requestCode) {
			case 101:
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
				// Only the first picked path is decoded, even when several items came back through
				// ClipData.
				circleimageview1.setImageBitmap(FileUtil.decodeSampleBitmapFromPath(_filePath.get((int)(0)), 1024, 1024));
				try {
					
					// setImageBitmap wraps the bitmap in a BitmapDrawable, so this cast holds for
					// the image just set.
					Bitmap bitmap = ((BitmapDrawable)circleimageview1.getDrawable()).getBitmap();

					File Directory = Environment.getExternalStorageDirectory();
					File file = new File(FileUtil.getExternalStorageDir());

					// have the object build the directory structure, if needed.
					file.mkdirs();

					File file2 = new File(file, "My_picture.jpg");
					// FileOutputStream truncates an existing My_picture.jpg, so each pick replaces
					// the previous copy.
					FileOutputStream outStream = new FileOutputStream(file2);

					// Quality 100 is the highest JPEG setting.
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);

					outStream.flush();
					outStream.close();

					//for refresh in gallery
					Intent refresh = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
					refresh.setData(Uri.fromFile(Directory));
					sendBroadcast(refresh);
					//end refresh gallery
					}
				catch (Exception e) {
				}
			}
			else {
				
			}
			break;
			case 102:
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
				// This ImageView is never attached to a layout; it only carries the decoded bitmap
				// to the wallpaper call.
				ImageView im; im = new ImageView(this);
				im.setImageBitmap(FileUtil.decodeSampleBitmapFromPath(_filePath.get((int)(0)), 1024, 1024));
				WallpaperManager Wall = WallpaperManager.getInstance(getApplicationContext()); try { 
						
					
					// Any failure while setting the wallpaper is caught and ignored, so the user
					// gets no feedback.
					Wall.setBitmap(((BitmapDrawable)im.getDrawable()).getBitmap());
					 }
							catch (Exception e) {
 
		 
							}
			}
			else {
				
			}
			break;
			default:
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		// super is not called, so Back never finishes this activity; it only shows the message.
		SketchwareUtil.showMessage(getApplicationContext(), "wait for next update 🙂");
	}
	
	
	/**
	 * _view must be a LinearLayout or the cast throws. _length is in milliseconds and its fraction
	 * is dropped, so 250.9 becomes 250. Call this before changing the children so the change is
	 * animated.
	 */
	public void _TransitionManager(final View _view, final double _length) {
		LinearLayout linlay = (LinearLayout)_view;
		
		AutoTransition autoTransition = new AutoTransition();
		autoTransition.setDuration((long)_length);
		TransitionManager.beginDelayedTransition(linlay, autoTransition);
	}
	
	
	public void _void_hide() {
		
		
		
		// Each fallback runs only if the step before it throws.
		try{
		
		    this.getActionBar().hide();
		
		}catch(Exception e){
				
		    try {
		
		        // These flags hide the navigation bar and use dark status bar icons; sticky
		        // immersive mode lets bars reappear briefly on swipe.
		        this.getWindow().getDecorView().setSystemUiVisibility (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		
		    }catch(Exception r){
		
		        if(Build.VERSION.SDK_INT >= 19) {
		
		            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		
		        }
		}
		}
	}
	
	
	public void _web_offline(final WebView _web) {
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
		        // Downloads are not saved here; the URL is handed to whatever app handles
		        // ACTION_VIEW.
		        Intent intent = new Intent(Intent.ACTION_VIEW);
		        intent.setData(Uri.parse(url));
		        startActivity(intent);
		    }
		});
		
		//set text zoom to 150%
		_web.getSettings().setTextZoom(150);
		// Later setters override earlier ones, so these repeats leave the values set above
		// unchanged.
		_web.getSettings().setLoadWithOverviewMode(true);
		_web.getSettings().setUseWideViewPort(true);
		//desktop browser user agent
		_web.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");
		
		
		
		// This plain client is replaced by the one set below; only the last client set receives
		// callbacks.
		_web.setWebViewClient(new WebViewClient());
		
		
		_web.findFocus();
		
		_web.setWebViewClient(new WebViewClient() {
			@Override 
		    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// On a load error, the page is replaced by a bundled image, and tapping the view then
		// shows the offline message.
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
	
	
	public ArrayList<HashMap<String, Object>> _getApplicationList(final String _path, final String _password) {
		return new ApplicationByFakePHP(this).getApplicationList(_path, _password);
	}
	
	
	public void _setImageBitmap(final ImageView _img, final String _filename) {
		new ApplicationByFakePHP(this).setImageBitmap(_img, _filename);
	}
	
	
	public void _application_list(final ListView _li) {
		final Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		final PackageManager pm = getPackageManager();
		//get a list of installed apps.
		List<ResolveInfo> packages = pm.queryIntentActivities(intent, 0);
		
		
		// Sorts by visible label, ignoring case. Labels are reloaded on every comparison, so large
		// lists sort slowly.
		Collections.sort(packages, new Comparator<ResolveInfo>() {
		@Override
		public int compare(ResolveInfo a, ResolveInfo b) {
		
		PackageManager pm = MainActivity.this.getPackageManager();
		return String.CASE_INSENSITIVE_ORDER.compare(
		a.loadLabel(pm).toString(), 
		b.loadLabel(pm).toString());
		
		}
		});
		
		
		ArrayAdapter<ResolveInfo> listadaptor = new ArrayAdapter<ResolveInfo>(this, android.R.layout.simple_list_item_1, packages) {
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
		
		// A new row is built on every call and convertView is never reused.
		TextView textView = new TextView(MainActivity.this);
		
		ResolveInfo info = getItem(position);
		
		textView.setText(info.loadLabel(pm)); //set app name
		
		
		
		LinearLayout layout = new LinearLayout(MainActivity.this);
		android.graphics.drawable.Drawable appIcon = info.loadIcon(pm);
		ImageView imageView = new ImageView(MainActivity.this);
		imageView.setImageDrawable(appIcon);
		layout.addView(imageView);
		layout.addView(textView);
		textView.setGravity(Gravity.CENTER_VERTICAL);
		textView.setPadding(16,0,0,0);
		textView.setTextSize(16);
		textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// Now with the image and text, we need to set the layout properties
		LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// Layout params are in pixels, so the icon is 70px square regardless of screen density.
		imageParams.width = 70; // Set the width of the image
		imageParams.height = 70; // Set the height of the image
		imageParams.bottomMargin = 4;
		imageParams.topMargin = 4;
		imageView.setLayoutParams(imageParams);
		layout.setPadding(6,6,6,6);
		
		
		return layout;
		}
		
		};
		
		
		_li.setAdapter(listadaptor);
		_li.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
		{
		
		
		ResolveInfo info = (ResolveInfo) parent.getItemAtPosition(position);
		ActivityInfo activity = info.activityInfo; if (activity == null) return;
		Uri packageUri = Uri.parse("package:" + activity.applicationInfo.packageName);
		// This starts the app's own launcher activity, not its settings page.
		Intent appInfoIntent = pm.getLaunchIntentForPackage(activity.applicationInfo.packageName);
		startActivity(appInfoIntent);
		
		
		}
		
		});
		
		
		// replace the list's scrollbar thumb through reflection
		try {
		
		// This reaches into private View fields, which can differ between Android versions. Any
		// failure is swallowed, and the default scrollbar thumb stays.
		Field f = View.class.getDeclaredField("mScrollCache");
		
		
		f.setAccessible(true);
		
		
		Object scrollabilityCache = f.get(_li);
		
		
		f = scrollabilityCache.getClass().getDeclaredField("scrollBar");
		
		
		f.setAccessible(true);
		
		
		Object scrollBar = f.get(scrollabilityCache);
		
		
		Method m = scrollBar.getClass().getDeclaredMethod("setVerticalThumbDrawable", Drawable.class);
		
		
		m.setAccessible(true);
		
		
		m.invoke(scrollBar, getResources().getDrawable(R.drawable.ic_manu_white));
		
		
		} catch (Exception e) {
		
		}
		
		
		
		_li.setSelector(R.drawable.line_bar);
	}
	
	
	/**
	 * Each view forwards its tap to another view's click handler. Those target views are read when
	 * the tap happens, so they must be assigned by then.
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
				// This locks the activity to landscape, and nothing here unlocks it.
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
}
