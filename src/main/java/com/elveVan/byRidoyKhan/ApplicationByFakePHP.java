package com.elveVan.byRidoyKhan;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;

/** Reads the launchable apps from the package manager. */
public class ApplicationByFakePHP {
	private final PackageManager pm;

	public ApplicationByFakePHP(Context context) {
		pm = context.getPackageManager();
	}

	/** One map per launchable app: its label under _nameKey, its package name under _packageKey. */
	public ArrayList<HashMap<String, Object>> getApplicationList(String _nameKey, String _packageKey) {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		ArrayList<HashMap<String, Object>> apps = new ArrayList<>();
		for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
			HashMap<String, Object> map = new HashMap<>();
			map.put(_nameKey, info.loadLabel(pm).toString());
			map.put(_packageKey, info.activityInfo.packageName);
			apps.add(map);
		}
		return apps;
	}

	/** Shows the launcher icon of the package _packageName in _img. */
	public void setImageBitmap(ImageView _img, String _packageName) {
		try {
			_img.setImageDrawable(pm.getApplicationIcon(_packageName));
		} catch (PackageManager.NameNotFoundException e) {
			_img.setImageDrawable(pm.getDefaultActivityIcon());
		}
	}
}
