/*
 * Handles the share button on the news detail page. It adds a shareSource=qingk query parameter to
 * the article's details URL, then passes the title, a text line, the icon and that URL to the
 * activity's shareAction.
 */
package com.ixtalor.qingkcloud.mvc.newsblog;

import android.view.View;

import com.ixtalor.qingkcloud.helper.CommonUtils;

class ShareClickListener implements View.OnClickListener{
	final NewsBlogDetailActivity activity;
	ShareClickListener(NewsBlogDetailActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if(activity.item == null) return;
		//记录分享源
		String url = activity.item.getDetailsUrl();
		if(!CommonUtils.isEmpty(url)){
			// "?" becomes "&" when a query exists, e.g. "a?x=1" becomes "a?x=1&shareSource=qingk".
			if(url.contains("?")){
				url+="&shareSource=qingk";
			}else{
				url+="?shareSource=qingk";
			}
		}
		String content ="我在#鸿雁手机台#读"+activity.item.getNewsTitle();
		activity.shareAction(activity,activity.newsblogDetailLayout,activity.item.getNewsTitle() +"",content,activity.item.getIcon()+"",url,"newsDetail");
	}
}
