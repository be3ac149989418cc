/*
 * Robolectric tests of the news detail screen, run against the API server started at the api_url
 * address. They cover opening an existing and a missing article, sharing through the system
 * chooser, the back-key order, reloading with the session cookie after login, and the program grid
 * cell sizes.
 */
package com.ixtalor.qingkcloud.mvc.newsblog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.widget.GridView;
import android.widget.ImageView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.ProgramTypeBean;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.mvc.newsblog.adapter.ProgramAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NewsBlogTest {
	static final String PAGE = "http://127.0.0.1:8089/news/1.html?from=app";
	/**
	 * Preference flag that the test sets before simulating a login return and expects the screen
	 * to clear.
	 */
	static final String FROM_LOGIN = "upurdapeevousadrbuufswscrpvfxabufromLogin";

	static NewsBlogDetailActivity open(String newsId) throws Exception {
		// A second start finds the port taken and returns, so every test shares the first server.
		ApiServer.start(RuntimeEnvironment.getApplication().getString(R.string.api_url));
		NewsBlogDetailActivity activity = Robolectric.buildActivity(NewsBlogDetailActivity.class,
				new Intent().putExtra("newsID", newsId)).setup().get();
		// Polls up to 100 times, 50 ms apart (about 5 s), idling the main looper so the posted
		// callback runs. More than one child means the spinner is still shown.
		for (int i = 0; i < 100 && activity.newsblogDetailLayout.getChildCount() > 1; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("loading view gone", 1, activity.newsblogDetailLayout.getChildCount());
		return activity;
	}

	@Test
	public void opensArticleOrShowsError() throws Exception {
		NewsBlogDetailActivity activity = open("1");
		assertEquals("城市夜跑季开幕", activity.item.getNewsTitle());
		assertEquals(PAGE, shadowOf(activity.webView).getLastLoadedUrl());
		activity = open("99");
		assertNull(shadowOf(activity.webView).getLastLoadedUrl());
		assertEquals("资讯不存在", ShadowToast.getTextOfLatestToast());
		// Clicking share after a failed load must not throw.
		activity.shareButton.performClick();
	}

	@Test
	public void sharesThroughChooser() throws Exception {
		NewsBlogDetailActivity activity = open("1");
		activity.shareButton.performClick();
		assertTrue(activity.sharePop.isShowing());
		activity.sharePop.getContentView().findViewById(R.id.share_send).performClick();
		Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// The text is expected to be the share content, a space, then the page address with a
		// share-source parameter appended.
		assertEquals("我在#鸿雁手机台#读城市夜跑季开幕 " + PAGE + "&shareSource=qingk", send.getStringExtra(Intent.EXTRA_TEXT));
		assertFalse(activity.sharePop.isShowing());
	}

	@Test
	public void backClosesPanelThenGoesBackThenLeaves() throws Exception {
		NewsBlogDetailActivity activity = open("1");
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		activity.shareButton.performClick();
		// Back first closes the open panel and clears sharePop. Next it steps the WebView back one
		// page. Only with no history left does it finish the activity.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertNull(activity.sharePop);
		shadowOf(activity.webView).pushEntryToHistory(PAGE);
		shadowOf(activity.webView).pushEntryToHistory("http://127.0.0.1:8089/news/2.html");
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals(PAGE, activity.webView.getUrl());
		assertFalse(activity.isFinishing());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void loginReturnReloadsPageWithCookie() throws Exception {
		NewsBlogDetailActivity activity = open("1");
		SharedPreUtils.setBooleanToPre(activity, FROM_LOGIN, true);
		// commit writes synchronously, so the session is stored before the result arrives. Loading
		// about:blank makes the later reload of the article page observable.
		activity.getSharedPreferences("qingkcloud", 0).edit().putString(CommonUtils.SESSION_KEY, "abc").commit();
		activity.webView.loadUrl("about:blank");
		// -1 is RESULT_OK. The screen must then reload the article with the cookie session=abc and
		// clear the flag.
		activity.onActivityResult(1, -1, null);
		assertEquals(PAGE, shadowOf(activity.webView).getLastLoadedUrl());
		assertEquals("session=abc", CookieManager.getInstance().getCookie(PAGE));
		assertFalse(SharedPreUtils.getPreBooleanInfo(activity, FROM_LOGIN));
	}

	@Test
	@Config(qualifiers = "w1080dp-mdpi")
	public void programAdapterSizesCellsByColumnsAndShowsDefaultImage() {
		ProgramAdapter adapter = new ProgramAdapter(RuntimeEnvironment.getApplication());
		adapter.setNumClomns(3);
		adapter.setList(Arrays.asList(new ProgramTypeBean("http://127.0.0.1:8089/1.png"), new ProgramTypeBean("")));
		ImageView image = null;
		for (int i = 0; i < 2; i++) {
			image = adapter.getView(i, null, new GridView(RuntimeEnvironment.getApplication())).findViewById(R.id.website_imgView);
			// w1080dp at mdpi gives 1080 px. For three columns the width is (1080 - 50) / 3 = 343
			// and the height is 343 * 236 / 330 = 245.
			assertEquals((1080 - 50) / 3, image.getLayoutParams().width);
			assertEquals(343 * 236 / 330, image.getLayoutParams().height);
		}
		// image now comes from item 1, whose empty address must fall back to the default picture.
		// Item ids equal positions.
		assertEquals(R.mipmap.twopicdefault, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertEquals(1, adapter.getItemId(1));
	}
}
