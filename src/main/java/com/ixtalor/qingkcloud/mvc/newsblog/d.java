/*
 * Takes the news detail answer. On success it stores the article in the activity and loads its
 * page. Either way it hides the loading spinner, and a failure also shows a toast.
 */
package com.ixtalor.qingkcloud.mvc.newsblog;

import android.widget.Toast;

import com.ixtalor.qingkcloud.bean.NewsBlogBean;
import com.ixtalor.qingkcloud.general.a.a;
import com.ixtalor.qingkcloud.helper.CommonUtils;

import org.json.JSONObject;

class d implements a.Callback {
	private final NewsBlogDetailActivity activity;

	d(NewsBlogDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject answer) {
		// An answer without data counts as a failure and toasts its message field. Missing article
		// fields become empty strings.
		JSONObject data = answer.optJSONObject("data");
		if (data == null) {
			onFailure(answer.optString("message"));
			return;
		}
		activity.item = new NewsBlogBean(data.optString("detailsUrl"), data.optString("newsTitle"), data.optString("icon"));
		activity.temContentString = activity.item.getDetailsUrl();
		// The cookie is set before loadUrl, so the first page request already carries the session.
		if (CommonUtils.isLogin(activity)) {
			CommonUtils.setWebViewCookie(activity, activity.temContentString);
		}
		activity.webView.loadUrl(activity.temContentString);
		activity.showLoadingView(false, activity.newsblogDetailLayout);
	}

	@Override
	public void onFailure(String message) {
		activity.showLoadingView(false, activity.newsblogDetailLayout);
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}
}
