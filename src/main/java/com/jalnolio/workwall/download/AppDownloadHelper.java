/*
 * Runs an ad wall's app download flow for a WebView page. startAppDownload either launches a
 * package that is already installed or passes to downloadOrInstall, which derives a file name and
 * cache folder, installs a file that has finished downloading, or queues an okdownload task
 * through startDownload. That task's listener reports back to the page through notifyJs, which
 * calls the page's nativeLoading with a JSON string of adid, width (percent) and type ("1" while
 * downloading, "2" when done). On completion the listener calls installApk, which deals with the
 * unknown-sources permission before openApkFile hands the file to the installer. getDeviceIds and
 * its helpers are separate: they read telephony identifiers on API 28 and below, or a stored
 * "oaid" preference above it.
 */
package com.jalnolio.workwall.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AppDownloadHelper {
    /**
     * Starts the package's launch intent; any exception from the lookup or the start is caught,
     * and a short toast is shown instead.
     */
    private static void launchApp(Activity mContext, String packetName) {
        try{
            PackageManager packageManager=mContext.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(packetName);
            mContext.startActivity(intent);
        }catch (Exception e){
            Toast.makeText(mContext,"没有安装",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Queues a download of apkUrl into path/apkName and reports to the given WebView; okdownload
     * identifies the task by this URL, folder and file name, which is also how downloadOrInstall
     * and taskEnd query its status.
     */
    private static void startDownload(final Activity activity, final WebView webView, String apkName, String path, String apkUrl, final String fileProvider, final String hpuser){
        DownloadTask.Builder builder = new DownloadTask.Builder(apkUrl, new File(path));
        builder.setFilename(apkName);
        // Progress callbacks arrive at most every 100 ms, which limits how often notifyJs posts to
        // the page.
        builder.setMinIntervalMillisCallbackProcess(100);
        // A file that is already complete is downloaded again rather than skipped, so callers must
        // check completion first, as downloadOrInstall does.
        builder.setPassIfAlreadyCompleted(false);
        // Callbacks run on the UI thread, so the listener and notifyJs run there.
        builder.setAutoCallbackToUIThread(true);
        builder.setConnectionCount(1);
        DownloadTask task = builder.build();
        //然后添加监听器
        task.enqueue(new DownloadListener1() {
            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
                // An unknown (-1) or zero total length gives no ratio, so 0% is reported instead
                // of dividing by zero.
                if (totalLength==-1||0==totalLength){
                    notifyJs(webView,hpuser,0,"1");
                }else {
                    // Multiplies before dividing in long arithmetic, so integer division keeps
                    // whole percents and large files do not overflow: 3,500,000 of 7,000,000 bytes
                    // gives 350,000,000 / 7,000,000 = 50.
                    int progress = (int) (Long.valueOf(currentOffset) * 100 / Long.valueOf(totalLength));
                    notifyJs(webView,hpuser,progress,"1");
                }
            }

            @Override
            public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause info) {

            }

            @Override
            public void connected(@NonNull DownloadTask task, int blockIndex, long currentOffset, long totalLength) {

            }

            @Override
            public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {

            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull Listener1Assist.Listener1Model model) {
                // taskEnd fires for every end cause, errors and cancels included, so the stored
                // status and the file on disk are both checked and only a finished download
                // installs and sends type "2"; any exception is swallowed and the page then hears
                // nothing.
                try {
                    StatusUtil.Status status = StatusUtil.getStatus(apkUrl, path,apkName);
                    File file=new File(path + File.separator + apkName);
                    if (status== StatusUtil.Status.COMPLETED && file.exists() ) {
                        Log.d("jalnolio",hpuser+"--taskEnd");
                        AppDownloadHelper.installApk(activity,new File(path + File.separator + apkName),fileProvider);
                        notifyJs(webView,hpuser,100,"2");
                    }
                }catch (Exception e){

                }
            }
        });
    }


    /**
     * On API 28 and below this returns the TelephonyManager device id. Above that it returns the
     * "oaid" string from the private "Constant" preferences, or "" if none is stored.
     */
    public static String getDeviceId2(Context context) {
        if (Build.VERSION.SDK_INT <= 28) {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);

            String deviceId = manager.getDeviceId();
            return deviceId;
        } else {
            SharedPreferences constant = context.getSharedPreferences("Constant", Context.MODE_PRIVATE);


            String deviceid = constant.getString("oaid", "");
            return deviceid;
        }

    }


    /**
     * Calls getImei(int) by reflection for one SIM slot; any exception leaves the result "", while
     * a null returned by the call itself is passed through.
     */
    public static String getImei(Context context,int slotId){
        String imei = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Method method = telephonyManager.getClass().getMethod("getImei", int.class);

            imei = (String) method.invoke(telephonyManager, slotId);
        } catch (Exception e) {

        }

        return imei;
    }


    /**
     * Calls getMeid() by reflection; a null result or any Throwable yields "".
     */
    public static String getMeid(Context context) {
        String meid ="";
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        try {
            Method method = telephonyManager.getClass().getDeclaredMethod(
                    "getMeid");

            Object invoke = method.invoke(telephonyManager);

            if (invoke == null) {
                meid = "";
            } else {
                meid = (String) invoke;
            }
            return meid;
        } catch (Throwable e) {
            return meid;
        }

    }

    /** Android 9 及以下返回两个 IMEI 和 MEID（逗号分隔），更高版本返回 oaid **/
    public static String getDeviceIds(Context context) {

        if (Build.VERSION.SDK_INT <= 28) {
            // Always three comma-separated fields, e.g. "A,B," when the MEID lookup fails.
            String deviceid = getImei(context, 0) + "," + getImei(context, 1) + "," + getMeid(context);
            return deviceid;
        } else {
            return getDeviceId2(context);
        }

    }

    /**
     * From API 26, installing needs permission for unknown sources. Without it, the user is sent
     * to this app's settings page and nothing is installed now; the file stays in the cache, so a
     * later downloadOrInstall finds it complete and comes back here.
     */
    private static void installApk(Context context, File file, String fileProvider) {
        if(Build.VERSION.SDK_INT>=26){
            boolean b = context.getPackageManager().canRequestPackageInstalls();
            if(!b){
                //请求安装未知应用来源的权限
                Uri packageURI = Uri.parse("package:" + context.getPackageName());
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,packageURI);
                context.startActivity(intent);
            }else {
                openApkFile(context, file, fileProvider);
            }
        }else {
            openApkFile(context, file, fileProvider);
        }
    }

    /**
     * Returns silently if the file is missing. An empty authority falls back to the built-in one,
     * which must match a FileProvider the app declares or getUriForFile throws.
     */
    private static void openApkFile(Context context, File file, String fileProvider) {
        if (!file.exists()) {
            return;
        }
        if(TextUtils.isEmpty(fileProvider)){
            fileProvider="com.jalnolio.workwall.fileprovider";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
            Uri contentUri = FileProvider.getUriForFile(context, fileProvider, file);//通过FileProvider创建一个content类型的Uri
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Lists every installed package and looks for an exact name match; a null list or a null pckg
     * gives false.
     */
    public static boolean isPackageInstalled(Context context, String pckg) {
        PackageManager packageManager = context.getPackageManager();
        //获取手机里的所有安装的应用。
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //将其packageName存放在列表中。
        List<String> packNames = new ArrayList<>();
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packNames.add(packName);
            }
        }
        //再拿需要查询的包名去这个列表查询。
        return packNames.contains(pckg);
    }

    private static void notifyJs(WebView webView ,String hpuser, int progress, String type){
        final JSONObject json = new JSONObject();
        try {
            json.put("adid",hpuser);
            json.put("width",progress);
            json.put("type",type);
            Log.d("jalnolio",hpuser+"--"+progress+"--"+type);
            if (webView!=null){
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (webView!=null){
                            String arg = JSONObject.quote(String.valueOf(json)).replace("%", "\\u0025");
                            webView.loadUrl("javascript:nativeLoading(" + arg + ")");
                        }
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static void downloadOrInstall(final Activity activity ,final WebView webView ,final String apkUrl, final String fileProvider,final String hpuser,final String downloadType){
        // Uses the last path segment as the file name. If it lacks ".apk", the last 10 characters
        // plus ".apk" are kept, e.g. "download?id=123456789012" becomes "3456789012.apk".
        String apkName = apkUrl.substring(apkUrl.lastIndexOf("/") + 1);

        if (!apkName.contains(".apk")) {
            if (apkName.length() > 10) {
                apkName = apkName.substring(apkName.length() - 10);
            }
            apkName = apkName + ".apk";
        }
        String path = activity.getExternalCacheDir() + File.separator + "pceggswall";
        StatusUtil.Status status = StatusUtil.getStatus(apkUrl, path, apkName);

        // Type "1" reattaches: only while okdownload reports the task RUNNING is startDownload
        // called again, so that a listener reports to this WebView; in any other state nothing
        // happens.
        if ("1".equals(downloadType)){
            //仅在任务正在下载时重新挂上进度监听
            if (status == StatusUtil.Status.RUNNING) {
                startDownload(activity,webView,apkName,path,apkUrl,fileProvider,hpuser);
            }
        }else{
            //查询单个广告下载情况
            boolean exist = StatusUtil.isCompleted(apkUrl, path, apkName);
            if (exist) {
                //完成下载 调用安装
                installApk(activity,  new File(path + File.separator + apkName), fileProvider);
                return;
            }
            //开始下载
            startDownload(activity,webView,apkName,path,apkUrl,fileProvider,hpuser);
            if (webView!=null){
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (webView!=null){
                            webView.loadUrl("javascript:startDownApp()");
                        }
                    }
                });
            }
        }
    }
    /**
     * An empty URL shows a toast and stops. An installed package is launched, except for type "1",
     * which always goes to downloadOrInstall's reattach path even when the package is installed.
     */
    public static void startAppDownload(Activity mActivity, final WebView webView, String apkurl, String pkgname, String fileProvider, String hpuser, String downloadType){
        Log.d("jalnolio",apkurl+"--"+pkgname+"--"+hpuser);
        if (TextUtils.isEmpty(apkurl)){
            Toast.makeText(mActivity,"下载连接异常",Toast.LENGTH_SHORT).show();
            return;
        }
        boolean installed = isPackageInstalled(mActivity, pkgname);
        Log.d("jalnolio",installed+"--");
        if (installed && (!"1".equals(downloadType))){
            launchApp(mActivity,pkgname);
        }else{
            downloadOrInstall(mActivity,webView,apkurl,fileProvider,hpuser,downloadType);
        }
    }
}
