/*
 * Handles the one Boolean result of the Excel export on the main thread. It shows a failure toast,
 * or it shares the exported file through an ACTION_SEND intent. It closes the loading popup when
 * the stream completes. It finds the file through RecordExporter.exportPath, so that path must be
 * set before true is emitted. Each subscription handle goes into the caller's CompositeDisposable,
 * so the caller can dispose a running export.
 */
package com.jalvazo.liketime.controller

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.core.content.FileProvider
import com.lxj.xpopup.core.BasePopupView
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ToastUtils
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.File

    /**
     * Excel 导出回调
     * @param view 等待视图
     * @param context 上下文
     * @param compositeDisposable 任务组合
     */
    class ExportCallback(
        private val view: BasePopupView,
        private val context: Context,
        private val compositeDisposable: CompositeDisposable
    ) : Observer<Boolean> {
        override fun onSubscribe(d: Disposable) {
            // Adding the handle here lets the owner cancel the export by clearing its
            // CompositeDisposable before the work finishes.
            compositeDisposable.add(d)
        }

        override fun onNext(o: Boolean) {
            onExportResult(o)
        }

        override fun onError(t: Throwable) {
            com.miroto.mumulibrary.extentions.logError(t)
        }

        override fun onComplete() {
            // The exporter follows its single value with onComplete in both its success and
            // failure branches, so this runs right after onExportResult.
            view.dismiss( /* 关闭等待视图 */)

        }

        private fun onExportResult(result: Boolean) {
            if (!result) {
                ToastUtils.showToast("导出失败", Toast.LENGTH_SHORT)
                return
            }
            val intent = Intent(Intent.ACTION_SEND)
            val destFile = File(RecordExporter.exportPath)

            //兼容android7.0, 使用 FileProvider 兼容7.0+ 共享文件
            var contentUri: Uri? = null
            if (Build.VERSION.SDK_INT > 23) {
                val packageName = context.applicationContext.packageName
                contentUri = FileProvider.getUriForFile(context, "$packageName.fileProvider", destFile)
            }
            if (contentUri != null) {
                intent.putExtra(Intent.EXTRA_STREAM, contentUri)
            } else {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(destFile))
            }
            // A wildcard MIME type lets any app that accepts an EXTRA_STREAM receive the .xls
            // file.
            intent.setType("*/*")
            context.startActivity(intent)
            ToastUtils.showToast("导出成功", Toast.LENGTH_SHORT)
        }
    }
