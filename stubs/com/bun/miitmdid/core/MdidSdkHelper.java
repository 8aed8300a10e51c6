// Stand-in for the MSA device-id SDK's entry point (not served by Maven Central). No vendor id service is
// asked: the OAID is a local id, a random UUID made on first use and kept in this app's preferences, handed
// to the listener at once (so InitSdk returns 0, none of the SDK's error codes).
package com.bun.miitmdid.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.bun.miitmdid.interfaces.IIdentifierListener;

import java.util.UUID;

public class MdidSdkHelper {
    public static int InitSdk(Context context, boolean isLog, IIdentifierListener listener) {
        SharedPreferences prefs = context.getSharedPreferences("msa_local_id", Context.MODE_PRIVATE);
        String oaid = prefs.getString("oaid", null);
        if (oaid == null) {
            oaid = UUID.randomUUID().toString();
            prefs.edit().putString("oaid", oaid).apply();
        }
        final String id = oaid;
        listener.OnSupport(true, () -> id);
        return 0;
    }
}
