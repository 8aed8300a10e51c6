package com.jalnolio.workwall.download;

import android.app.Activity;

import com.jalnolio.workwall.AdListActivity;
import com.melnerex.apiclient.infrastructure.ApiHostSetting;

public class AdListStarter {
    /** The wall's address: this system property, else the wall page of the app's backend. */
    public static final String URL_PROPERTY = "workwall.url";

    public static void startAdList(Activity activity, String appKey, String token, String userId, String deviceId, String xwDeviceId, String fileProvider) {
        String apiurl = System.getProperty(URL_PROPERTY, ApiHostSetting.INSTANCE.getBaseUrl() + "page/wall");
        AdListActivity.launch(activity, apiurl, appKey, token, userId, deviceId, xwDeviceId, fileProvider);
    }
}
