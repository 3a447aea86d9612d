/*
 * Static helpers that show a short toast and read the screen's width and height in pixels from the
 * context's display metrics.
 */
package com.elveVan.byRidoyKhan;

import android.content.Context;
import android.widget.Toast;

public class SketchwareUtil {

	public static void showMessage(Context _context, String _s) {
		Toast.makeText(_context, _s, Toast.LENGTH_SHORT).show();
	}

	public static int getDisplayWidthPixels(Context _context) {
		return _context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getDisplayHeightPixels(Context _context) {
		return _context.getResources().getDisplayMetrics().heightPixels;
	}
}
