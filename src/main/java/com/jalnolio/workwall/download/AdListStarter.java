package com.jalnolio.workwall.download;

import android.app.Activity;

import com.jalnolio.workwall.AdListActivity;

public class AdListStarter {
    public static void startAdList(Activity activity, String apiurl, String sign, String title, String iconUrl, String hpuser, String device_id) {
        AdListActivity.launch(activity, apiurl, sign, title, iconUrl, hpuser, device_id);
    }
}
