/*
 * Creates a new diary note or edits one passed in the launching intent, keeping all edits in the
 * `note` field until they are written to the database. Save requests go into `saveSubject` as
 * booleans and run `saveNote` one after another. A `true` request comes from the back key, back
 * button or save text and closes the page after saving. A `false` request comes from a ten-second
 * timer that runs only between `onResume` and `onPause`. A background image goes through a storage
 * permission check, the Matisse picker and UCrop cropping, and its local path is stored in
 * `note.imgUrl` with `sync` reset to 0. The date picker rewrites `createDate`.
 */
package com.jalvazo.liketime.ui.dialy

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.jalvazo.liketime.R
import com.jalvazo.liketime.footer.MemoTodoHolder
import com.jalvazo.liketime.data.converter.DateConverter
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.Note
import com.jalvazo.liketime.util.DateUtils
import com.jalvazo.liketime.util.DialogFonts
import com.jalvazo.liketime.util.GlideImageLoader
import com.jalvazo.liketime.util.KeyboardUtils
import com.jalvazo.liketime.util.StatusBarUtils
import com.jalvazo.liketime.util.StorageUtil
import com.jalvazo.liketime.service.UploadImageService
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.miroto.mumulibrary.appinfo.FontUtils
import com.miroto.mumulibrary.helper.PermissionHelper
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.utillibrary.helper.GlideImageEngine
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.SelectionCreator
import com.zhihu.matisse.internal.entity.CaptureStrategy

import org.greenrobot.eventbus.EventBus

import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * 添加或编辑日记
 */
class AddNoteActivity : BaseFragmentActivity(), DatePickerDialog.OnDateSetListener {
    private var backButton: ImageView? = null
    private var saveText: TextView? = null

    private var dayText: TextView? = null
    private var yearMonthText: TextView? = null
    private var titleEdit: EditText? = null
    private var contentEdit: EditText? = null
    private var bgImageView: ImageView? = null
    private var addBgButton: ImageView? = null
    private var bgContainer: View? = null
    /**
     * Request code that `onActivityResult` uses to send picker results on to cropping; cropping
     * results come back under `UCrop.REQUEST_CROP` instead.
     */
    private val requestCodePickImage = 10001
    private var deleteButton: ImageView? = null

    /**
     * Shown by `startSaving` and dismissed when a closing save has finished.
     */
    var savingPopup: BasePopupView? = null
        private set
    /**
     * These fields hold the note's `createDate`. `month` is kept 1-based here, so `showDatePicker`
     * subtracts 1 before handing it to the picker.
     */
    private var calendar: Calendar? = null
    private var month = 0
    private var year = 0
    private var dayOfMonth = 0
    private var datePickerDialog: DatePickerDialog? = null
    /**
     * Chooses between insert and update in `saveNote`. It turns true after the first insert, so
     * later autosaves update the same note instead of inserting it again.
     */
    private var isExistingNote = false
    /**
     * Holds the subscription to `saveSubject` and is disposed in `onDestroy`.
     */
    var saveDisposable: io.reactivex.disposables.CompositeDisposable? = null
        private set
    /**
     * Holds the autosave timer. It is rebuilt in each `onResume` and disposed and nulled in
     * `onPause`.
     */
    private var timerDisposable: io.reactivex.disposables.CompositeDisposable? = null
    /**
     * The note being edited; `initData` makes it non-null before any save can be requested.
     */
    private var note: Note? = null

    // true 表示保存后关闭页面，false 为定时自动保存
    private var saveSubject: io.reactivex.subjects.PublishSubject<Boolean>? = null

    /**
     * 活动处理结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A picker result leads to cropping, and a crop result is stored on the note. Both need
        // `RESULT_OK`.
        if (resultCode == RESULT_OK) {
            if (requestCode == requestCodePickImage) {
                // Only the first Uri is used, since the picker allows a single selection.
                val pictureList = Matisse.obtainResult(data)
                if (pictureList != null && pictureList.size > 0) {
                    val picturePath = pictureList[0]
                    if (picturePath != null) {
                        startCrop(picturePath)
                    } else {
                        Toast.makeText(this@AddNoteActivity, "出错", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this@AddNoteActivity, "出错", Toast.LENGTH_SHORT).show()
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data)
            }
        }
        // Checked separately from `RESULT_OK` because UCrop reports failure with its own result
        // code; the intent is assumed to be present.
        if (resultCode == UCrop.RESULT_ERROR) {
            showCropError(data!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWindow()

        setContentView(R.layout.activity_add_note)

        // The containers must exist before subscribing, because `onSubscribe` adds to
        // `saveDisposable` straight away.
        saveDisposable = io.reactivex.disposables.CompositeDisposable()
        timerDisposable = io.reactivex.disposables.CompositeDisposable()

        saveSubject = io.reactivex.subjects.PublishSubject.create()
        // Each request becomes an inner observable that runs `saveNote` and then re-emits the same
        // flag. `concatMap` waits for each inner observable to complete, so saves never overlap
        // and run in request order.
        saveSubject?.concatMap(io.reactivex.functions.Function<Boolean, io.reactivex.ObservableSource<Boolean>> { aBoolean ->
            io.reactivex.Observable.create(io.reactivex.ObservableOnSubscribe<Boolean> { result ->
                saveNote()
                result.onNext(aBoolean)
                result.onComplete()
            })
        })?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribe(object : io.reactivex.Observer<Boolean> {
                override fun onSubscribe(dis: io.reactivex.disposables.Disposable) {
                    saveDisposable!!.add(dis)
                }

                // An autosave (`false`) does nothing more here. A closing save posts a
                // `MemoTodoHolder` event and then finishes the page.
                override fun onNext(aBoolean: Boolean) {
                    if (aBoolean) {
                        if (savingPopup != null) {
                            savingPopup!!.dismiss()
                        }
                        EventBus.getDefault().post(MemoTodoHolder())
                        // The upload service starts only when the image was changed since the last
                        // sync and a path is still set. Deleting the image leaves `imgUrl` empty,
                        // so no upload starts.
                        if (note!!.sync == 0) {
                            if (!TextUtils.isEmpty(note!!.imgUrl)) {
                                UploadImageService.start(this@AddNoteActivity)
                            }
                        }
                        finish()
                    }
                }

                // Errors are only logged. After `onError` this subscription ends, so later save
                // requests are not processed.
                override fun onError(throwable: Throwable) {
                    Log.error(throwable)
                }

                override fun onComplete() {}
            })

        // Views are bound first because both the listeners and `initData` dereference the view
        // fields.
        bindViews()
        bindClickListeners()
        initData()

    }

    /**
     * Disposing here cuts the save chain. The timer is stopped separately in `onPause`.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (saveDisposable != null) {
            if (!saveDisposable!!.isDisposed) {
                saveDisposable!!.dispose()
            }
        }
    }

    /**
     * 按下后退键保存日记
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            // The back key requests a closing save and then finishes at once. Returning true skips
            // the default back handling.
            KeyEvent.KEYCODE_BACK -> {
                startSaving()
                finish()
                return true
            }
            else -> return super.onKeyDown(keyCode, event)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops autosaving while the page is not in the foreground. Nulling the field lets
        // `onResume` start with a fresh container.
        if (timerDisposable != null && !timerDisposable!!.isDisposed) {
            timerDisposable!!.dispose()
            timerDisposable = null
        }
    }

    override fun onResume() {
        super.onResume()
        timerDisposable = io.reactivex.disposables.CompositeDisposable()
        // 每隔10秒自动保存一次
        io.reactivex.Observable.interval(10000, 10000, TimeUnit.MILLISECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<Long> {
            override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                timerDisposable!!.add(d)
            }

            override fun onNext(tick: Long) {
                saveSubject!!.onNext(false)
            }

            override fun onError(e: Throwable) {
                Log.error(e)
            }

            override fun onComplete() {

            }
        })
    }


    private fun hideKeyboard() {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this)
        }
    }

    override fun finish() {
        // Every closing path goes through here, so the soft keyboard is always hidden first.
        hideKeyboard()
        super.finish()
    }


    private fun saveNote() {
        // The trim drops spaces and all control characters, including newlines, at both ends.
        val title = titleEdit!!.text.toString().trim { it <= ' ' }
        val content = contentEdit!!.text.toString().trim { it <= ' ' }
        // When the content is blank, nothing is written and the note is left untouched. For
        // example, "  \n " trims to an empty string and is skipped, so a new note with no text is
        // never stored; a closing request still closes the page.
        if (!TextUtils.isEmpty(content)) {
            note!!.updateDate = DateConverter.toDateString(Date())
            note!!.title = if (TextUtils.isEmpty(title)) "" else title
            note!!.content = content
            if (isExistingNote) {
                DatabaseManager.getInstance().updateNote(note!!)
            } else {
                // The flag is set before the insert so that the next save becomes an update.
                isExistingNote = true
                DatabaseManager.getInstance().insertNote(note!!)
            }
        }
    }

    private fun startSaving() {
        // The popup is shown before the request is pushed so that the `true` branch in `onNext`
        // has something to dismiss.
        savingPopup = XPopup.Builder(this)
            .asLoading("保存中...")
        savingPopup!!.show()

        saveSubject!!.onNext(true)
    }

    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        backButton!!.setOnClickListener {
            startSaving()
            finish()
        }
        saveText!!.setOnClickListener {
            // This check is repeated here only to show a toast, since `saveNote` would skip blank
            // content silently. Otherwise the save closes the page.
            val content = contentEdit!!.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showToast("内容不能为空~", Toast.LENGTH_SHORT)
            } else {
                startSaving()
            }
        }

        dayText!!.setOnClickListener { showDatePicker() }
        yearMonthText!!.setOnClickListener { showDatePicker() }

        addBgButton!!.setOnClickListener { checkPermissionAndPick() }
        deleteButton!!.setOnClickListener { showDeleteImageDialog() }
        bgContainer!!.setOnClickListener {
            // Opens a full-screen viewer of whatever `imgUrl` holds, using `GlideImageLoader`.
            val view=XPopup.Builder(this@AddNoteActivity)
                .asImageViewer(null, note!!.imgUrl, GlideImageLoader())
            view.show()
        }
    }

    private fun bindViews() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // Pushes the toolbar down by the status bar height.
        val layoutParams = toolbar.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this)
        dayText = findViewById(R.id.tv_day)
        yearMonthText = findViewById(R.id.tv_year_month)
        backButton = findViewById(R.id.iv_back)
        saveText = findViewById(R.id.tv_save)
        titleEdit = findViewById(R.id.et_title)
        contentEdit = findViewById(R.id.et_content)
        bgImageView = findViewById(R.id.iv_bg)
        addBgButton = findViewById(R.id.iv_bg_add)
        bgContainer = findViewById(R.id.rcl_bg)
        deleteButton = findViewById(R.id.iv_delete)

    }

    private fun initData() {
        // The note arrives as a Serializable under the key "note", set by `startWithNote`. If it
        // is missing, a new note is built with status 0 and the current time as its `createDate`.
        note = intent.getSerializableExtra("note") as Note?
        if (note != null) {
            isExistingNote = true
        } else {
            isExistingNote = false
            note = Note()
            note!!.status = 0
            note!!.createDate = DateConverter.toDateString(Date())
        }


        dayText!!.text = DateUtils.formatDate(note!!.createDate, 1)
        yearMonthText!!.text = DateUtils.formatDate(note!!.createDate, 9)
        if (!TextUtils.isEmpty(note!!.title)) {
            titleEdit!!.setText(note!!.title)
        }
        if (!TextUtils.isEmpty(note!!.content)) {
            contentEdit!!.setText(note!!.content)
        }
        // The image area and delete button are shown only when an image path is set.
        if (!TextUtils.isEmpty(note!!.imgUrl)) {
            bgContainer!!.visibility = View.VISIBLE
            deleteButton!!.visibility = View.VISIBLE
            Glide.with(this).load(note!!.imgUrl)
                .centerCrop()
                .into(bgImageView!!)
        } else {
            bgContainer!!.visibility = View.GONE
            deleteButton!!.visibility = View.GONE
        }
        calendar = Calendar.getInstance()
        // The calendar is seeded from `createDate`. `Calendar.MONTH` is 0-based, so January is
        // stored as 1 in `month`.
        calendar!!.time = DateConverter.toDate(note!!.createDate)
        year = calendar!!.get(Calendar.YEAR)
        month = calendar!!.get(Calendar.MONTH) + 1
        dayOfMonth = calendar!!.get(Calendar.DAY_OF_MONTH)

    }

    override fun onDateSet(
        datePickerDialog: DatePickerDialog,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {
        // The picker's month is 0-based and is written to the calendar as it is. The calendar
        // keeps the time of day from the old `createDate`. For example, picking March 5 gives
        // `monthOfYear` 2 and sets `month` to 3.
        calendar!!.set(Calendar.YEAR, year)
        calendar!!.set(Calendar.MONTH, monthOfYear)
        calendar!!.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        this.year = calendar!!.get(Calendar.YEAR)
        this.month = calendar!!.get(Calendar.MONTH) + 1
        this.dayOfMonth = calendar!!.get(Calendar.DAY_OF_MONTH)
        // The new date changes only the in-memory note; it reaches the database with the next save
        // that has non-blank content.
        note!!.createDate = DateConverter.toDateString(calendar!!.time)
        dayText!!.text = DateUtils.formatDate(note!!.createDate, 1)
        yearMonthText!!.text = DateUtils.formatDate(note!!.createDate, 9)
    }

    private fun showDatePicker() {
        // The dialog is created once and reused. `initialize` refreshes it with the currently
        // chosen date, and `month - 1` converts back to the 0-based month the picker expects.
        if (datePickerDialog == null) {
            datePickerDialog = DatePickerDialog.newInstance(
                this@AddNoteActivity,
                year,
                month - 1,
                dayOfMonth
            )
        } else {
            datePickerDialog!!.initialize(this, year, month - 1, dayOfMonth)
        }
        datePickerDialog!!.setVersion(DatePickerDialog.Version.VERSION_2)
        datePickerDialog!!.setTitle("选择日期")
        datePickerDialog!!.show(supportFragmentManager, "Datepickerdialog")
        // Today is the upper bound, so future dates cannot be picked.
        datePickerDialog!!.setMaxDate(Calendar.getInstance())
    }

    private fun showDeleteImageDialog() {
        val tf = FontUtils.getTypeface(this)
        val dialog = MaterialDialog(this)
        DialogFonts.apply(dialog, tf, tf, tf)
        dialog.title(text = "提示")
        dialog.message(text = "确定要删除图片吗？")
        dialog.positiveButton(text = "确定") {
            // The change applies only to the in-memory note and is persisted by the next save.
            // Resetting `sync` to 0 marks the note as changed.
            note!!.imgUrl = ""
            note!!.sync=0
            bgContainer!!.visibility = View.GONE
            deleteButton!!.visibility = View.GONE
        }
        dialog.negativeButton(text = "取消")
        dialog.show()
    }

    companion object launcher {
        /**
         * Opens an empty editor, because `initData` then finds no "note" extra.
         */
        fun start(context: Context) {
            val intent = Intent(context, AddNoteActivity::class.java)
            context.startActivity(intent)
        }
        /**
         * A null note leads to the same empty editor as `start`, since the extra then reads back
         * as null.
         */
        fun startWithNote(context: Context, note: Note?) {
            val intent = Intent(context, AddNoteActivity::class.java)
            val bundle= Bundle()

            bundle.putSerializable("note",note)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }


    /**
     * 从sd卡选择日记的图片作为背景
     */
    private fun openImagePicker() {
        val multipleSelection: Boolean = true

        val imgPicker: SelectionCreator

        imgPicker = Matisse.from(this)
            .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))
        // The picker allows one image at a time. Its result returns to `onActivityResult` under
        // `requestCodePickImage`.
        imgPicker.countable(multipleSelection)
            .maxSelectable(1)
            .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.grid_expected_size))
            .restrictOrientation(-1)
            .thumbnailScale(0.85f)
            .theme(R.style.Matisse_Dracula)
            .imageEngine(GlideImageEngine())
            .capture(false)
            .captureStrategy(CaptureStrategy(true, applicationInfo.packageName + ".fileProvider"))
            .forResult(requestCodePickImage)
    }

    /**
     * 权限申请
     */
    private fun checkPermissionAndPick() {
        // Below Android 6 the permission is granted at install time, so the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionHelper.request(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, {
                openImagePicker()
            }, {
                // If a rationale should be shown, only a toast is displayed. Otherwise the
                // permission counts as refused for good, so the app's settings page opens after
                // one second.
                if (it.shouldShowRequestPermissionRationale) {
                    ToastUtils.toast("请开启存储权限")
                } else {
                    ToastUtils.toast("访问存储权限被拒绝获取，将会影响功能的使用，建议重新打开")
                    postDelayed(1000L, {
                        PermissionHelper.openAppSettings(this)
                    })

                }
            })

        } else {
            openImagePicker()
        }
    }

    /**
     * 开始裁剪图片
     */
    private fun startCrop(uri: Uri) {
        // The current time in milliseconds makes each output name unique, as in img_<millis>.png
        // inside the "img" subdirectory.
        val fileName = "img_" + Calendar.getInstance().getTimeInMillis() + ".png"
        val storageDir = StorageUtil.getExternalSubdir(this, "img")
        val outPutFile = File(storageDir, fileName)
        val options = UCrop.Options()
        // The image is saved as PNG at quality 100. Each side is capped at 1280 px, the crop
        // starts at the source aspect ratio, and free-style cropping is allowed.
        options.setCompressionFormat(Bitmap.CompressFormat.PNG)
        options.setCompressionQuality(100)
        options.setHideBottomControls(false)
        options.setFreeStyleCropEnabled(true)
        val uCrop = UCrop.of(uri, Uri.fromFile(outPutFile))
        uCrop.useSourceImageAspectRatio()
        uCrop.withMaxResultSize(1280, 1280)
            .withOptions(options)
            .start(this)
    }

    /**
     * 处理裁剪结果
     */
    private fun handleCropResult(result: Intent?) {
        // If the intent, the output Uri or its path is null, the note is left unchanged.
        if (result == null) {
            return
        }
        val resultUri = UCrop.getOutput(result)
        if (resultUri != null) {
            val path = resultUri.getPath()
            if (path != null) {
                val file = File(path)
                val absolutePath = file.absolutePath
                // The absolute local path is stored so Glide and the upload service read the file.
                // `sync` 0 makes the next closing save start an upload.
                note!!.imgUrl = (absolutePath)
                note!!.sync = (0)
                bgContainer!!.visibility = View.VISIBLE
                deleteButton!!.visibility = View.VISIBLE
                Glide.with(this)
                    .load(note!!.imgUrl)
                    .centerCrop()
                    .into(bgImageView!!)
            }
        }
    }

    private fun showCropError(result: Intent) {
        // A fallback message is used when UCrop returns no throwable.
        val cropError = UCrop.getError(result)
        if (cropError != null) {
            Toast.makeText(this@AddNoteActivity, cropError.message, Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(this@AddNoteActivity, "未知错误", Toast.LENGTH_LONG).show()
        }
    }

}
