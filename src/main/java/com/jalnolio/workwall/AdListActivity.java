package com.jalnolio.workwall;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalnolio.workwall.download.AppDownloadHelper;

/** Offer list page of the work wall: loads apiurl with the caller's app key, token, user and device ids, downloads on the page's request. */
public class AdListActivity extends Activity {
    private WebView webView;
    private String fileProvider;

    public static void launch(Activity activity, String apiurl, String appkey, String token, String hpuser, String device_id, String xwdeviceid, String fileProvider) {
        Intent intent = new Intent(activity, AdListActivity.class);
        intent.putExtra("apiurl", apiurl);
        intent.putExtra("appkey", appkey);
        intent.putExtra("token", token);
        intent.putExtra("hpuser", hpuser);
        intent.putExtra("device_id", device_id);
        intent.putExtra("xwdeviceid", xwdeviceid);
        intent.putExtra("fileProvider", fileProvider);
        activity.startActivity(intent);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        fileProvider = intent.getStringExtra("fileProvider");
        webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(this, "android");
        String url = Uri.parse(String.valueOf(intent.getStringExtra("apiurl"))).buildUpon()
                .appendQueryParameter("appkey", intent.getStringExtra("appkey"))
                .appendQueryParameter("token", intent.getStringExtra("token"))
                .appendQueryParameter("hpuser", intent.getStringExtra("hpuser"))
                .appendQueryParameter("deviceid", intent.getStringExtra("device_id"))
                .appendQueryParameter("xwdeviceid", intent.getStringExtra("xwdeviceid"))
                .build().toString();
        webView.loadUrl(url);
    }

    @JavascriptInterface
    public void startDownload(final String apkurl, final String pkgname, final String hpuser, final String downloadType) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppDownloadHelper.startAppDownload(AdListActivity.this, webView, apkurl, pkgname, fileProvider, hpuser, downloadType);
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
