/*
 * Writes a message to the Android log at error level.
 */
package com.ixtalor.qingkcloud.helper;

import android.util.Log;

public class PrintLog {
	public static void printError(String tag, String msg) {
		Log.e(tag, msg);
	}
}
