/*
 * Shows a page inside a full-screen web view. The address comes from an intent extra, and a path
 * that starts with "/" gets the configured server URL put in front of it. JavaScript is enabled,
 * and the page is laid out in a single column with a wide viewport and overview mode, so it fits
 * the screen width.
 */
package com.torrifen.app.activities;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.torrifen.app.AppController;
import com.torrifen.app.foo.bar.AppUtils;
import com.talratro.trumpet.R;

public class WebViewActivity extends AbstractLandlordActivity {
    @InjectView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Injection runs after setContentView, so the web view already exists in the layout.
        ButterKnife.inject(this);
        String uri = getIntent().getExtras().getString("com.torrifen.app.customviews.WEB_VIEW_URI");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setPadding(0, 0, 0, 0);
        // The initial zoom is set from AppUtils.screenHeight.
        webView.setInitialScale(AppUtils.screenHeight);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // a page path is served by the game server, whose address is a setting
        webView.loadUrl(uri.startsWith("/") ? AppController.SERVER.getUrl() + uri : uri);
    }

    @Override
    protected String getFeedbackName() {
        return "WebView";
    }
}
