/*
 * Decides whether the app may show a floating window and opens a settings screen where the user
 * can grant it. canShowFloatWindow treats devices below API level 19 as always allowed, and above
 * that asks AppOpsManager through reflection. openPermissionSettings tries a vendor security
 * screen first and falls back to FloatWindowSettings if that launch throws.
 */
package com.jalvazo.liketime.floatwindow.permission;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;

import com.jalvazo.liketime.floatwindow.FloatWindowSettings;

import java.lang.reflect.Method;

public class PermissionHelper {

    /**
     * 打开权限设置页面
     */
    public static void openPermissionSettings(Context context) {
        try {
            // Vendor-specific action; if no activity matches it, startActivity throws and control
            // moves to the fallback below.
            Intent permissionIntent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            permissionIntent.putExtra("packageName", context.getPackageName());
            // NEW_TASK is needed because the given context may not be an Activity.
            permissionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(permissionIntent);
        } catch (Exception e) {
            // 失败时改用默认的设置页面
            try {
                FloatWindowSettings.openDefaultPermissionSettings(context);
            } catch (Exception e1) {
            }

        }
    }

    public static boolean canShowFloatWindow(Context context) {
        if (Build.VERSION.SDK_INT >= 19) {
            // Passes the fixed op code 24; only a result of 0 counts as allowed, and a reflection
            // failure also gives false.
            return checkAppOp(context, 24);
        } else {
            return true;
        }

    }

    @TargetApi(19)
    private static boolean checkAppOp(Context context, int op) {
        if (Build.VERSION.SDK_INT >= 19) {
            AppOpsManager manager = (AppOpsManager)
                    context.getSystemService(Context.APP_OPS_SERVICE);
            try {
                // checkOp is looked up by reflection with an (int, int, String) signature, and any
                // exception from the lookup or the invoke is turned into false.
                Method method = AppOpsManager.class.getDeclaredMethod("checkOp", int.class, int.class, String.class);
                // 返回值为 0 为可用
                int result = (int) method.invoke(manager, op ,
                        Binder.getCallingUid(), context.getPackageName());
                return result == 0;

            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

}
