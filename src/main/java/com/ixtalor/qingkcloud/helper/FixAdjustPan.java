/*
 * Switches an activity's window to resize, not pan, when the soft keyboard opens.
 */
package com.ixtalor.qingkcloud.helper;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Android 4.4上键盘会盖住页面里的输入框：键盘显示时把内容缩到可见区域
 */
public class FixAdjustPan {
	public static void assistActivity(Activity activity) {
		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}
}
