/*
 * Reads and writes the private preferences file named qingkcloud. A missing boolean reads as false
 * and a missing string as empty. Boolean writes use apply, which updates memory at once and saves
 * to disk later.
 */
package com.ixtalor.qingkcloud.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreUtils {
	private static SharedPreferences pre(Context context) {
		return context.getSharedPreferences("qingkcloud", Context.MODE_PRIVATE);
	}

	public static boolean getPreBooleanInfo(Context context, String key) {
		return pre(context).getBoolean(key, false);
	}

	public static void setBooleanToPre(Context context, String key, boolean value) {
		pre(context).edit().putBoolean(key, value).apply();
	}

	public static String getPreStringInfo(Context context, String key) {
		return pre(context).getString(key, "");
	}
}
