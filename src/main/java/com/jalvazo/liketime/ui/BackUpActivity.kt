/*
 * Lists the signed-in user's cloud backups and lets the user create a new one or restore an
 * existing one. onCreate wires the views and starts an async Bmob query that fills the list. The
 * upload button goes through a confirm dialog to startUpload, which shows a progress dialog and
 * starts UploadService; a SchulteGridHolder event on EventBus later dismisses it and reloads the
 * list. Tapping a row downloads that backup with OkHttp on a background thread, then switches to
 * the UI thread to hand over to BackupManager's restore dialog. The upload and restore flows share
 * progressDialog, and the EventBus registration lasts from onCreate to onDestroy.
 */
package com.jalvazo.liketime.ui

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.BmobUser
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.jalvazo.liketime.R
import com.jalvazo.liketime.bean.MemoBackUpBean
import com.jalvazo.liketime.bean.MemoUserBean
import com.jalvazo.liketime.controller.BackupManager
import com.jalvazo.liketime.footer.Note2Holder
import com.jalvazo.liketime.footer.SchulteGridHolder
import com.jalvazo.liketime.helper.ActivityHelper
import com.jalvazo.liketime.provider.BackUpItemBinder
import com.jalvazo.liketime.provider.DividerItemDecoration
import com.jalvazo.liketime.service.UploadService
import com.jalvazo.liketime.util.DensityUtils
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.utillibrary.widget.TopToolBar
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit

class BackUpActivity : BaseFragmentActivity() {

    private var recyclerView: RecyclerView? = null

    private var uploadView: View? = null

    private var emptyTip: TextView? = null

    /**
     * Both startUpload and restoreFromCloud store their dialog here, replacing any earlier
     * reference, and the event and network callbacks dismiss whichever dialog is current.
     */
    private var progressDialog: ProgressDialog? = null

    private var layoutManager: LinearLayoutManager? = null
    /**
     * The adapter keeps this same list from onCreate onward, so loadBackUpList changes it in place
     * and calls notifyDataSetChanged instead of calling setItems again.
     */
    private var items: Items? = null
    private var adapter: MultiTypeAdapter? = null
    /**
     * Filter for loadBackUpList; re-read from BmobUser when a Note2Holder event arrives.
     */
    private var currentUser: MemoUserBean? = null

    private val helper: ActivityHelper by lazy { ActivityHelper(this) }


    /**
     * Reads the activity title, so it must run after onCreate assigns title, which is why it is
     * called last there.
     */
    fun initTopBar() {
        findViewById<TopToolBar>(R.id.top_tool_bar).setTitle(title.toString())
        findViewById<TopToolBar>(R.id.top_tool_bar).setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
            override fun onLeftClick(v: View) {
                finish()
            }

            override fun onRightClick(v: View) {}
            override fun onCloseClick(v: View) {}
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)  // posted from the upload's network thread
    fun onBackupSuccess(holder: SchulteGridHolder?) {
        // The null and isShowing checks let an event arrive with no visible dialog without
        // failing; the reload then puts the new backup first, since the query sorts newest first.
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        }
        loadBackUpList()
    }

    /**
     * With no threadMode this uses EventBus's default POSTING mode and runs on the poster's
     * thread; it refreshes only the user, not the list.
     */
    @Subscribe
    fun onEvent(event: Note2Holder?) {
        currentUser = BmobUser.getCurrentUser<MemoUserBean>(MemoUserBean::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered first so events can arrive for the whole life of the activity; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this)
        currentUser = BmobUser.getCurrentUser<MemoUserBean>(MemoUserBean::class.java)
        setContentView(R.layout.activity_backup)
        // Set before initTopBar, which copies it into the toolbar.
        title = "数据备份"
        uploadView = findViewById(R.id.tv_upload)
        uploadView!!.setOnClickListener {
            showConfirmDialog()
        }
        recyclerView = this.findViewById<View>(R.id.rv_backup) as RecyclerView
        layoutManager = LinearLayoutManager(this)
        recyclerView!!.layoutManager = layoutManager
        recyclerView!!.addItemDecoration(DividerItemDecoration(
                this, 0,
                DensityUtils.dp2px(this, 0.5f),
                ContextCompat.getColor(this, R.color.light_divider_color)))
        items = Items()
        adapter = MultiTypeAdapter()
        val binder = BackUpItemBinder(this)
        // A row tap restores the MemoBackUpBean bound to that row.
        binder.setOnItemClickListener { position, item ->
            restoreFromCloud(item)
        }
        adapter!!.register(MemoBackUpBean::class.java, binder)
        adapter!!.setItems(items!!)
        recyclerView!!.adapter = adapter
        adapter!!.notifyDataSetChanged()
        emptyTip = this.findViewById(R.id.tv_empty_tip)
        // Async; the empty list stays as it is until the query callback fills items.
        loadBackUpList()
        initTopBar()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun startUpload() {
        // The dialog stays up until onBackupSuccess receives the upload event.
        progressDialog = ProgressDialog.show(this, null, "备份数据到云端中...")
        UploadService.start(this, true)
    }

    /**
     * Callers include OkHttp callback threads, so the dialog and toast are handled inside
     * runOnUiThread.
     */
    private fun reportErrorAsync(errorMsg: String) {
        runOnUiThread {
            progressDialog!!.dismiss()
            ToastUtils.showToast("出错:$errorMsg")
        }
    }

    /**
     * Built on the first restore using the timeout fields below as they are at that moment;
     * changing them afterwards does not affect this client.
     */
    private val httpClient: OkHttpClient by lazy {
        createHttpClient()
    }
    private var connectTimeout = 30
    private var writeTimeout = 30
    private var readTimeout = 30
    private fun createHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
                .connectTimeout(connectTimeout.toLong(), TimeUnit.SECONDS)
                .writeTimeout(writeTimeout.toLong(), TimeUnit.SECONDS)
                .readTimeout(readTimeout.toLong(), TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build()
    }

    /**
     * Asks for at most 20 MemoBackUpBean rows whose memoUser equals currentUser, newest createdAt
     * first, with the backUpFile field included in the results.
     */
    private fun loadBackUpList() {
        val query = BmobQuery<MemoBackUpBean>()
        query.addWhereEqualTo("memoUser", currentUser)
        query.order("-createdAt")
        query.include("backUpFile")
        query.setLimit(20).findObjects(object : FindListener<MemoBackUpBean>() {
            override fun done(list: List<MemoBackUpBean>?, bmobException: BmobException?) {
                if (bmobException == null) {
                    if (list != null && !list.isEmpty()) {
                        items!!.clear()
                        items!!.addAll(list)
                        adapter!!.notifyDataSetChanged()
                        emptyTip!!.visibility = View.GONE
                        recyclerView!!.visibility = View.VISIBLE
                    } else {
                        emptyTip!!.visibility = View.VISIBLE
                        recyclerView!!.visibility = View.GONE
                        ToastUtils.showToast("你还没有备份过")
                    }
                } else {
                    // On a query error only a toast appears, and the rows already shown stay
                    // visible.
                    ToastUtils.showToast("出错:" + bmobException.message)
                }
            }
        })
    }

    private fun restoreFromCloud(bean: MemoBackUpBean) {
        progressDialog = ProgressDialog.show(this, null, "从云端载入数据中...")

        val bmbFile = bean.backUpFile
        // Every restore writes to this one fixed path, so each download replaces the previous
        // file.
        val fileName = (BackupManager.cloudBackupPath + File.separator
                + BackupManager.backupFileName)
        val request = Request.Builder().url(bmbFile).build()
        httpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                reportErrorAsync(e.message ?: "请求错误")
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                // Any status other than 200, including other 2xx codes, counts as a failure. The
                // unread response is closed, and the numeric code becomes the error text.
                if (response.code != 200) {
                    response.close()
                    reportErrorAsync(response.code.toString())
                    return
                }
                var ins: InputStream? = null
                var out: FileOutputStream? = null
                try {
                    val body = response.body
                    ins = body!!.byteStream()
                    // Percent is downloaded bytes over this length times 100; for example 51200 of
                    // 102400 bytes gives 50.
                    val contentLength = body.contentLength()
                    var downloadedLength: Long = 0
                    val buf = ByteArray(1024)
                    var len = 0
                    val file = File(fileName)
                    out = FileOutputStream(file)

                    // Each pass copies up to 1024 bytes, and read returns -1 at the end of the
                    // stream, which ends the loop.
                    while (ins.read(buf).also { len = it } != -1) {
                        out.write(buf, 0, len)
                        downloadedLength += len.toLong()
                        val percent = (downloadedLength.toFloat() / contentLength.toFloat() * 100).toInt()
                        updateProgress(percent)
                    }

                    // Flushed so the file holds every byte before it is handed on.
                    out.flush()
                    onDownloadComplete(file)
                } catch (e: Exception) {
                    reportErrorAsync(e.message ?: "")
                } finally {
                    // Close errors are swallowed so a failure closing the input still lets the
                    // output be closed.
                    if (ins != null) {
                        try {
                            ins.close()
                        } catch (e: Exception) {
                        }
                    }
                    if (out != null) {
                        try {
                            out.close()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        })
    }

    // Download progress is not displayed.
    private fun updateProgress(progress: Int) {
    }

    /**
     * Called from the OkHttp thread, so the dialog work is moved onto the UI thread.
     */
    private fun onDownloadComplete(zipFile: File) {
        runOnUiThread {
            progressDialog!!.dismiss()
            BackupManager.showRestoreDialog(this@BackUpActivity, 0)
        }
    }

    /**
     * Warns that the new backup replaces the earlier one; only the positive button continues to
     * startUpload, and the negative button just cancels.
     */
    private fun showConfirmDialog() {
        val dialog = AlertDialog.Builder(this)
        dialog.setTitle("备份数据")
        dialog.setMessage("当前备份数据将覆盖之前的备份数据，是否继续？")
        dialog.setPositiveButton("确定") { dialog, which ->
            dialog.dismiss()
            startUpload()
        }
        dialog.setNegativeButton("取消") { dialog, which -> dialog.cancel() }
        dialog.create()
        dialog.show()
    }

    companion object {
        /**
         * Launches this screen from the given context.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, BackUpActivity::class.java))
        }
    }
}
