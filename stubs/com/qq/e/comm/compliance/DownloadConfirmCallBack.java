// Stand-in for the GDT ad SDK's download confirmation callback (not served by Maven Central).
package com.qq.e.comm.compliance;

public interface DownloadConfirmCallBack {
    void onConfirm();

    void onCancel();
}
