/*
 * Opens a web page built from the caller's ids, lets that page's script ask the activity to start
 * app downloads, and handles back presses inside the page history. launch packs the ids into
 * intent extras. onCreate reads them back, appends them as query parameters to apiurl and loads
 * the result in a WebView with JavaScript turned on. The page's script reaches startDownload
 * through the object named "android", and startDownload moves to the UI thread. It passes the
 * request to AppDownloadHelper only while pageUrl has the same scheme, host and port as apiurl.
 * pageUrl is the state shared between the page-load callback and that check.
 */
package com.jalnolio.workwall;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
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
    /** The page the web view shows: the wall's own page first, then each page a navigation starts. */
    private String pageUrl;

    /**
     * The extra keys here must match the ones onCreate reads. device_id is read back and sent to
     * the page under the query name deviceid.
     */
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
        // Set before loadUrl so that the very first load already updates pageUrl.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                pageUrl = url;
            }
        });
        // Registered before loadUrl so the script of the first page can already see the object.
        webView.addJavascriptInterface(this, "android");
        // The parameters are appended in this order after any query that apiurl already carries.
        String url = Uri.parse(String.valueOf(intent.getStringExtra("apiurl"))).buildUpon()
                .appendQueryParameter("appkey", intent.getStringExtra("appkey"))
                .appendQueryParameter("token", intent.getStringExtra("token"))
                .appendQueryParameter("hpuser", intent.getStringExtra("hpuser"))
                .appendQueryParameter("deviceid", intent.getStringExtra("device_id"))
                .appendQueryParameter("xwdeviceid", intent.getStringExtra("xwdeviceid"))
                .build().toString();
        // Seeded here so that a download request arriving before onPageStarted fires still
        // compares against the wall's own page.
        pageUrl = url;
        webView.loadUrl(url);
    }

    @JavascriptInterface
    public void startDownload(final String apkurl, final String pkgname, final String hpuser, final String downloadType) {
        // JavaScript interface calls arrive on a WebView background thread. The check and the
        // download run on the UI thread, which is also where onPageStarted writes pageUrl.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isOfferPage()) {
                    return;
                }
                AppDownloadHelper.startAppDownload(AdListActivity.this, webView, apkurl, pkgname, fileProvider, hpuser, downloadType);
            }
        });
    }

    /**
     * getPort returns -1 when a URI names no port, so an explicit default port on one side and
     * none on the other count as different. If apiurl is missing, String.valueOf gives the text
     * "null", which has no scheme, so the result is false and no download starts.
     */
    private boolean isOfferPage() {
        Uri api = Uri.parse(String.valueOf(getIntent().getStringExtra("apiurl")));
        Uri page = Uri.parse(pageUrl);
        return api.getScheme() != null && api.getScheme().equalsIgnoreCase(page.getScheme())
                && api.getHost() != null && api.getHost().equalsIgnoreCase(page.getHost())
                && api.getPort() == page.getPort();
    }

    @Override
    public void onBackPressed() {
        // Steps back through the pages visited inside the web view before the activity itself is
        // closed.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
