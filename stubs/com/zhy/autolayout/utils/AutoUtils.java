/*
 * Stand-in for com.zhy:autolayout's AutoUtils, which no registry serves; only what the app calls.
 * Design width: 1080 px.
 */
package com.zhy.autolayout.utils;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

public class AutoUtils {
	/** Design px to screen px. */
	public static void autoSize(View view) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		if (params != null) {
			params.width = params.width > 0 ? (int) (params.width * getPercentWidth1px()) : params.width;
			params.height = params.height > 0 ? (int) (params.height * getPercentWidth1px()) : params.height;
		}
	}

	public static float getPercentWidth1px() {
		return Resources.getSystem().getDisplayMetrics().widthPixels / 1080f;
	}
}
