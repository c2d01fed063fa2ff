/*
 * Shows a page in an in-app WebView, taking its address from the launching intent's "webview_url"
 * extra and showing a title bar only when a "url_type" extra is present. setmTitle reads the
 * address and picks the title. initView then configures the WebView settings and loads the page
 * only if that address is non-empty. The nested client keeps every followed link inside the same
 * view, and the back key walks the page history before it closes the screen.
 */
package com.evladex.ruixiang.homePage.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;

public class CustomerWebViewActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.rl_title)
    RelativeLayout titleRl;
    private String url;
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_web;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        url = getIntent().getStringExtra("webview_url");
        // Without a "url_type" key the title bar is hidden. With one, "chediandian" and "kefu"
        // each get their own title, and any other value, null included, falls back to the third
        // fixed title.
        if(getIntent().getExtras().containsKey("url_type")){
            titleRl.setVisibility(View.VISIBLE);
           type = getIntent().getStringExtra("url_type");
            if("chediandian".equals(type)){
                tv_title.setText(getResources().getString(R.string.menu_che_diandain));
            }else if("kefu".equals(type)){
                tv_title.setText("在线客服");
            }else{
                tv_title.setText("电子码");
            }
        }else{
            titleRl.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        if(!TextUtils.isEmpty(url)){
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAllowFileAccess(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                webSettings.setAllowFileAccessFromFileURLs(false);
                webSettings.setAllowUniversalAccessFromFileURLs(false);
            }
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setAppCacheEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            webView.loadUrl(url);
            webView.setWebViewClient(new webViewClient());

        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with page history steps back and reports the key as handled. Back without history
        // finishes the screen. Every path other than the first returns false without calling
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }


    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);

            return true;
        }
    }

}
