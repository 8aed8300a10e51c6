/*
 * Shows one saved note read-only, and lets the user open it for editing, delete it, view its
 * background image, or share a screenshot of it. onCreate sets the layout, registers with
 * EventBus, finds the views, wires the listeners and reads the note from the intent. Sharing first
 * asks for storage permission, then fills a date header, shows a footer, waits, captures the
 * container and hands the image to a share chooser. A MemoTodoHolder event reloads the note from
 * the database by its id and binds it again.
 */
package com.jalvazo.liketime.ui.dialy

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.jalvazo.liketime.R
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.Note
import com.jalvazo.liketime.footer.MemoTodoHolder
import com.jalvazo.liketime.footer.MemoTodoRecordHolder
import com.jalvazo.liketime.util.DateFormatUtil
import com.jalvazo.liketime.util.DateUtils
import com.jalvazo.liketime.util.DialogFonts
import com.jalvazo.liketime.util.GlideImageLoader
import com.jalvazo.liketime.util.StatusBarUtils
import com.jalvazo.liketime.util.UiHandler
import com.miroto.mumulibrary.appinfo.FontUtils
import com.miroto.mumulibrary.helper.PermissionHelper
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.postDelayed
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Calendar

class NoteDetailActivity :BaseFragmentActivity(){
    private var titleEdit: EditText ?=null
    private var contentEdit: EditText ?=null
    private var bgImage: ImageView ?=null
    private var backButton: ImageView?= null
    private var saveView: TextView ?=null
    private  var shareView: TextView?=null
    private var bgLayout: View?=null
    private var deleteView: TextView?=null
    private var dayText: TextView?=null
    private var yearMonthText: TextView?=null
    private  var captureContainer:ConstraintLayout ?= null
    private var shareFooter: View?=null
    private var note: Note ?=null
    companion object {
        /**
         * The note travels as a Serializable under the key "note", which initData reads back. A
         * null note can be passed, but the screen then closes at once.
         */
        fun start(context: Context, note: Note?) {
            val intent = Intent(context, NoteDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("note", note)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
    /**
     * When the permission is granted, the screenshot is taken and shared. When it is denied and
     * Android can still show a rationale, the user only sees a toast and may be asked again on the
     * next tap.
     */
    private fun requestStoragePermission() {
        PermissionHelper.request(this,Manifest.permission.WRITE_EXTERNAL_STORAGE, {
            captureAndShare()

        }) {
            if (it.shouldShowRequestPermissionRationale) {
                ToastUtils.showToast("分享失败，分享截图需要获取存储权限")
            } else {
                ToastUtils.showToast("访问存储权限被拒绝获取，将会影响分享功能的使用，建议重新打开")
                // permanently denied: send the user to the app settings
                postDelayed(1000L) { PermissionHelper.openAppSettings(this) }
            }
        }
    }
    fun initViews() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // The top margin equals the status bar height, which keeps the toolbar below the
        // translucent status bar that onCreate sets up.
        val params = toolbar.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = StatusBarUtils.getStatusBarHeight(this)
        dayText= findViewById<TextView>(R.id.tv_day)
        yearMonthText = findViewById<TextView>(R.id.tv_year_month)
        backButton = findViewById<ImageView>(R.id.iv_back)
        saveView = findViewById<TextView>(R.id.tv_save)
        //删除
        deleteView = findViewById<TextView>(R.id.tv_delete)
        captureContainer = findViewById<ConstraintLayout>(R.id.mCoordinatorLayout)
        shareFooter = findViewById<View>(R.id.rl_share_foot_container)
        titleEdit = findViewById<EditText>(R.id.et_title)
        contentEdit = findViewById<EditText>(R.id.et_content)
        shareView = findViewById<TextView>(R.id.tv_share)
        bgImage = findViewById<ImageView>(R.id.iv_bg)
        bgLayout = findViewById<View>(R.id.rcl_bg)
        // Both fields stay disabled, so nothing is edited on this screen. Editing goes through
        // AddNoteActivity, which the save view opens.
        titleEdit!!.isEnabled = false
        contentEdit!!.isEnabled = false
    }
    fun setClickListeners() {
        backButton!!.setOnClickListener { finish() }
        saveView!!.setOnClickListener {
            // This does not save anything itself. It opens the editor with the note as currently
            // loaded.
            AddNoteActivity.startWithNote(this, note)
        }
        deleteView!!.setOnClickListener{
            showDeleteDialog()
        }
        shareView!!.setOnClickListener{
            requestStoragePermission()
        }
        bgLayout!!.setOnClickListener{
            // bindNote only shows bgLayout when imgUrl is non-empty, so a tap always passes the
            // viewer an image URL.
            XPopup.Builder(this).asImageViewer(null, note!!.imgUrl, GlideImageLoader()).show()
        }
    }

    private fun captureAndShare(){
        val loading: BasePopupView = XPopup.Builder(this).asLoading("截图中...")
        loading.show()
        // The date header is filled and the footer is shown before the capture, so both appear in
        // the screenshot. The 300 ms delay gives the layout time to redraw with them before the
        // container is captured.
        setDateHeader()
        shareFooter!!.visibility = View.VISIBLE
        UiHandler.postDelayed({ captureView(loading) }, 300L)
    }
    private fun captureView(loading: BasePopupView) {
        val builder = com.hd.viewcapture.ViewCapture.with(captureContainer!!).build()
        // The footer is hidden and the loading popup is dismissed whether or not the capture
        // worked. The chooser opens only on success, with the captured image's uri as the stream.
        builder.setCallback { success, _, uri ->
            if (success) {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "image/jpeg"
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                startActivity(Intent.createChooser(intent, "分享到..."))
            }
            shareFooter!!.visibility = View.GONE
            loading.dismiss()
        }
        builder.capture()
    }
    private fun showDeleteDialog(){
        val font = FontUtils.getTypeface(this)
        val dialog = MaterialDialog(this)
        DialogFonts.apply(dialog, font, font, font)
        dialog.title(text = "提示")
        dialog.message(text = "确定要删除吗？")
        dialog.positiveButton(text = "确定") {
            // The note is deleted by id. A MemoTodoRecordHolder event is then posted before the
            // screen closes.
            DatabaseManager.getInstance().deleteNote(note!!.id)
            EventBus.getDefault().post(MemoTodoRecordHolder())
            finish()
        }
        dialog.negativeButton(text = "取消")
        dialog.show()
    }
    /**
     * The order follows Calendar.DAY_OF_WEEK, where Sunday is 1 and Saturday is 7, so the value
     * minus one is the index. For example, Wednesday is 4, which gives index 3, "周三".
     */
    private val weekDays = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
    private fun setDateHeader() {
        // The header shows today's date, the moment of sharing, not the note's createDate.
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        val date = calendar[Calendar.DAY_OF_MONTH]
        val week = calendar[Calendar.DAY_OF_WEEK]
        val dayText = findViewById<TextView>(R.id.date)
        val weekText = findViewById<TextView>(R.id.week)
        // Calendar.MONTH counts from zero, so March comes back as 2 and is shown as 3.
        dayText.text = DateUtils.formatDate(year, month + 1, day)
        weekText.text = weekDays[week - 1]
    }

    private fun bindNote() {
        dayText!!.text=DateUtils.formatDate(note!!.createDate, 1)
        yearMonthText!!.text=DateUtils.formatDate(note!!.createDate, 9)
        // An empty title hides its field entirely. Empty content clears its field.
        if (!TextUtils.isEmpty(note!!.title)) {
            titleEdit!!.setText(note!!.title)
            titleEdit!!.visibility = View.VISIBLE
        } else {
            titleEdit!!.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(note!!.content)) {
            contentEdit!!.setText(note!!.content)
        } else {
            contentEdit!!.setText("")
        }
        if (!TextUtils.isEmpty(note!!.imgUrl)) {
            bgLayout!!.visibility = View.VISIBLE
            Glide.with(this).load(note!!.imgUrl).centerCrop().into(bgImage!!)
        } else {
            bgLayout!!.visibility = View.GONE
        }
    }
    fun initData() {
        // Casting to Note? turns a missing extra into null instead of a cast failure. The return
        // keeps bindNote from running without a note.
        note = intent.getSerializableExtra("note") as Note?
        if (note == null) {
            finish()
            return
        }
        bindNote()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTranslucentStatusBar()
        setContentView(R.layout.activity_note_detail)
        // Registration happens before initData and is undone in onDestroy. This also covers the
        // case where initData finishes the activity right away.
        EventBus.getDefault().register(this)
        initViews()
        setClickListeners()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    @Subscribe
    fun onEvent(holder: MemoTodoHolder?) {
        // The fresh copy replaces the note field. Later edit, delete and image taps therefore use
        // the reloaded data, not the copy from the intent.
        note= DatabaseManager.getInstance().getNote(note!!.id)
        bindNote()
    }

}
