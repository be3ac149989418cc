/*
 * Shared helpers: login state and the WebView cookie both read the session stored under
 * SESSION_KEY. A missing value reads as empty, which means logged out.
 */
package com.ixtalor.qingkcloud.helper;

import android.content.Context;
import android.webkit.CookieManager;

public class CommonUtils {
	/**
	 * Preference key under which the session string is stored.
	 */
	public static final String SESSION_KEY = "upurdapeevousadrbuufswscrpvfxabusession";

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static boolean isLogin(Context context) {
		return !isEmpty(SharedPreUtils.getPreStringInfo(context, SESSION_KEY));
	}

	/** 把用户会话作为url所在站点的cookie交给WebView */
	public static void setWebViewCookie(Context context, String url) {
		CookieManager.getInstance().setCookie(url, "session=" + SharedPreUtils.getPreStringInfo(context, SESSION_KEY));
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
