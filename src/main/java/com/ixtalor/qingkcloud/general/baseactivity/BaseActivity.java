/*
 * Base for screens with a shared title bar. onCreate sets the subclass layout, binds the title-bar
 * views, shows the subclass title, then runs initView and initData in that order. Binding must
 * follow setContentView, because the views are looked up in that layout. The class also offers a
 * centered progress spinner and a bottom share panel, whose latest instance is kept in sharePop.
 */
package com.ixtalor.qingkcloud.general.baseactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

public abstract class BaseActivity extends Activity implements View.OnClickListener {
	@BindView(R.id.toolbar) public Toolbar toolbar;
	@BindView(R.id.title_center) public TextView mCenterTitleView;
	@BindView(R.id.title_share) public Button shareButton;
	@BindView(R.id.title_search) public Button serachButton;
	@BindView(R.id.title_user) public Button userInfoButton;
	@BindView(R.id.title_more) public Button moreButton;
	@BindView(R.id.title_close) public Button closeButton;
	public PopupWindow sharePop;
	private View loadingView;

	protected abstract int getLayoutId();

	protected abstract String setTitle();

	public abstract void initView();

	public abstract void initData();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId());
		ButterKnife.bind(this);
		mCenterTitleView.setText(setTitle());
		initView();
		initData();
	}

	/**
	 * Removes the last spinner from parent before anything else, so hide and re-show calls on the
	 * same parent don't stack spinners. With show true it adds a new one, and centering it relies
	 * on parent being a RelativeLayout.
	 */
	public void showLoadingView(boolean show, ViewGroup parent) {
		parent.removeView(loadingView);
		if (show) {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			parent.addView(loadingView = new ProgressBar(this), params);
		}
	}

	/** 在parent底部打开分享面板，分享交给系统的分享列表 */
	public void shareAction(Activity activity, View parent, String title, String content, String icon, String url, String type) {
		View panel = getLayoutInflater().inflate(R.layout.share_pop, null);
		// The panel is full width and content height. The local pop lets each handler dismiss its
		// own panel even after sharePop is replaced.
		PopupWindow pop = sharePop = new PopupWindow(panel, -1, -2);
		panel.findViewById(R.id.share_cancel).setOnClickListener(v -> pop.dismiss());
		panel.findViewById(R.id.share_send).setOnClickListener(v -> {
			activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
					.putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, content + " " + url), title));
			pop.dismiss();
		});
		pop.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}
}
