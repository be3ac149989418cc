/*
 * Shows one news article in a web view under the base activity's toolbar and handles sharing, back
 * navigation and reloading after login or registration. initView sets up the toolbar buttons and
 * cookies, then initData reads "newsID" and "title" from the intent and hands a request map to a.a
 * together with a d built on this activity. Back presses from the hardware key and from the
 * toolbar arrow both go through onKeyDown. After login or registration, temContentString is
 * reloaded with the session cookie, and a saved preference flag makes that happen once. The web
 * view's resume, pause and destroy follow the activity's lifecycle.
 */
package com.ixtalor.qingkcloud.mvc.newsblog;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebBackForwardList;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.NewsBlogBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.commonview.BaseWebView;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.FixAdjustPan;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;

import java.util.HashMap;

/**
 * 资讯详情
 */
public class NewsBlogDetailActivity extends BaseActivity{
    private static final String TAG = "NewsBlogDetailActivity";
    public static final int INTENT_REQUEST_CODE = 1;
    /**
     * Read by ShareClickListener; share clicks do nothing while this is null.
     */
    NewsBlogBean item;
    @BindView(R.id.newsblog_content)
    BaseWebView webView;
    @BindView(R.id.newsblog_detailLayout)
    RelativeLayout newsblogDetailLayout;
    String preUrl;//点返回之前的url
    String currentUrl;//返回之后的url
    /**
     * Starts empty, and onResume skips its reload until this holds a URL.
     */
    String temContentString = "";
    private long time;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_blog_detail;
    }
    @Override
    protected String setTitle() {
        return "资讯详情";
    }
    @Override
    public void initView() {
        // The loading view covers the detail layout until content is shown.
        showLoadingView(true, newsblogDetailLayout);
        //		动态设置输入法的模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Applied only on API 19 and 20, i.e. from KITKAT up to but not including LOLLIPOP.
            FixAdjustPan.assistActivity(this);
        }

        shareButton.setVisibility(View.VISIBLE);

        // The listener keeps this activity so it can read item and call shareAction.
        shareButton.setOnClickListener(new ShareClickListener(this));
        serachButton.setVisibility(View.GONE);
        userInfoButton.setVisibility(View.GONE);
        moreButton.setVisibility(View.GONE);
        //允许发送 cookie
        // Cookies are accepted globally so that the session cookie set later by setWebViewCookie
        // is sent with page loads.
        CookieManager.getInstance().setAcceptCookie(true);
    }

    @Override
    public void initData() {
        // With web history present, share is swapped for close; otherwise close is hidden but
        // still gets a listener that finishes the activity.
        if (webView != null && webView.canGoBack()){
            shareButton.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);
        }else {
            closeButton.setVisibility(View.GONE);
            closeButton.setOnClickListener(new View.OnClickListener() {//退出详情
                @Override
                public void onClick(View v) {
                    NewsBlogDetailActivity.this.finish();
                }
            });
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends a synthetic BACK down event so the toolbar arrow acts exactly like the
                // hardware back key.
                onKeyDown(KeyEvent.KEYCODE_BACK,new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_BACK));
            }
        });
        PrintLog.printError(TAG, "获取新闻资讯详情信息");
        //获取头条详情
        String id = getIntent().getStringExtra("newsID");
        title = getIntent().getStringExtra("title");
        PrintLog.printError(TAG,"NEWSID -----:"+id);
        mCenterTitleView.setText("资讯详情");
        // Request parameters: model "news", method "detail", the intent's newsId, and addFlag
        // "true".
        HashMap<String,String> map = new HashMap<String, String>();
        map.put("model","news");
        map.put("method","detail");
        map.put("newsId", id);
        map.put("addFlag", "true");
        new com.ixtalor.qingkcloud.general.a.a<>(map, this).c(new d(this));
    }
    @Override
    public void onClick(View v) {

    }

    private String title ;//文章的标题

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            //如果分享面板已经显示，隐藏分享面板
            if (keyCode == KeyEvent.KEYCODE_BACK && sharePop != null && sharePop.isShowing()){
                sharePop.dismiss();
                sharePop = null;
                return false;
            }else {
                PrintLog.printError(TAG, "返回之前url:" + webView.getUrl());
                preUrl = webView.getUrl();
                //如果当前的webview可以返回 则执行webview返回操作
                if (webView.canGoBack()){
                    WebBackForwardList history = webView.copyBackForwardList();
                    // Reads the entry just before the current one; for history [A, B] at index 1
                    // this gives A.
                    currentUrl = history.getItemAtIndex(history.getCurrentIndex() - 1).getUrl();
                    PrintLog.printError(TAG, "返回之后url:" + currentUrl);
                    // A page that repeats its own URL, e.g. history [A, A], would make goBack
                    // appear to do nothing, so the activity finishes.
                    if (preUrl.equals(currentUrl)){//返回后的连接 与 返回前的连接 相同，返回上一个activity
                        finish();
                    }else{//webview返回
                        webView.goBack();
                    }
                }else {//退出详情页面
                    finish();
                }
            }
            // Every BACK press is consumed here, so super never sees it.
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored, without calling super.
        if (Activity.RESULT_OK == resultCode){
            boolean isLogin = SharedPreUtils.getPreBooleanInfo(this,"upurdapeevousadrbuufswscrpvfxabufromLogin");
            //判断用户是否完成登陆
            if (CommonUtils.isLogin(this) && isLogin){
                // The cookie is set before loadUrl so that the reloaded page request carries the
                // session.
                CommonUtils.setWebViewCookie(this, temContentString);
                webView.loadUrl(temContentString);
                // The flag is cleared so that a later result does not reload the page again.
                SharedPreUtils.setBooleanToPre(this, "upurdapeevousadrbuufswscrpvfxabufromLogin", false);
            }else{
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    //生命周期处理
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null){//activity销毁，销毁webview
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            webView.destroy();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if (webView != null){
            webView.onResume();
        }
        boolean isFromRegister = SharedPreUtils.getPreBooleanInfo(this, "upurdapeevousadrbuufswscrpvfxabuisFromRegist");
        PrintLog.printError(TAG, "zhixing  onResume" + isFromRegister);
        // The page reloads only when the registration flag is set and a URL is stored; the cookie
        // is added only if the user is logged in.
        if (isFromRegister && !CommonUtils.isEmpty(temContentString)) {
            if (CommonUtils.isLogin(this)) {
                PrintLog.printError(TAG, "hasLogin");
                CommonUtils.setWebViewCookie(this, temContentString);
            }
            webView.loadUrl(temContentString);
            SharedPreUtils.setBooleanToPre(this, "upurdapeevousadrbuufswscrpvfxabuisFromRegist", false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null){
            webView.onPause();
            webView.removeAudioFocus();//webview暂停 音频释放
        }
    }
}
