/*
 * Inflates the ticket introduction layout, which holds a WebView declared as webView. Neither init
 * nor initView here loads anything into it.
 */
package com.evladex.ruixiang.homePage.fragment.ticket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseFragment;

public class IntroduceFragment extends BaseFragment {
    @BindView(R.id.wv_webview) WebView webView;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ticket_introduce, container, false);
        return view;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
    }
}
