/*
 * WebView that keeps link navigation inside itself, because a default WebViewClient is set on
 * construction, and that can give up the app's audio focus.
 */
package com.ixtalor.qingkcloud.general.commonview;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BaseWebView extends WebView {
	public BaseWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWebViewClient(new WebViewClient());
	}

	/** 放弃应用的音频焦点，页面的声音随之停止 */
	public void removeAudioFocus() {
		((AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(null);
	}
}
