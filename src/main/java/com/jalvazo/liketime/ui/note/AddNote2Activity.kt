/*
 * Hosts a note editor whose body is a RecyclerView list of NoteItem rows (type 0 text, type 1
 * image) followed by one NoteEmpty footer, drawn by a MultiTypeAdapter whose class linker picks
 * the text or image binder per row. Callbacks from the binders, the style panel and the toolbar
 * icons all edit the shared items list together with currentItem and currentPosition, which must
 * keep pointing at the focused row and its index. Images travel from the Matisse picker through
 * the uCrop cropper into a new image row after the focused one. Saving goes through saveSubject:
 * an interval started in onResume pushes false for silent autosaves, leaving pushes true, and
 * concatMap runs each saveNote in turn before the observer closes the page on true. The keyboard
 * watcher and KeyboardPopup keep the style panel sized to the keyboard and switch it between
 * shown, space-holding and collapsed as the keyboard opens and closes.
 */
package com.jalvazo.liketime.ui.note

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker
import com.aigestudio.wheelpicker.widgets.WheelYearPicker
import com.alibaba.fastjson.JSON
import com.haibin.calendarview.CalendarView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.jalvazo.liketime.R
import com.jalvazo.liketime.util.DialogFonts
import com.jalvazo.liketime.bean.NoteEmpty
import com.jalvazo.liketime.data.converter.DateConverter
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.Note2
import com.jalvazo.liketime.domain.NoteItem
import com.jalvazo.liketime.domain.NoteStyle
import com.jalvazo.liketime.footer.MemoTodoHolder
import com.jalvazo.liketime.footer.ProgressHolder
import com.jalvazo.liketime.fragment.second.TextStyleFragment
import com.jalvazo.liketime.popup.KeyboardListener
import com.jalvazo.liketime.popup.KeyboardPopup
import com.jalvazo.liketime.provider.NoteEditImageProvider
import com.jalvazo.liketime.provider.NoteEditTextProvider
import com.jalvazo.liketime.provider.NoteEmptyProvider
import com.jalvazo.liketime.util.DensityUtils
import com.jalvazo.liketime.util.KeyboardUtils
import com.jalvazo.liketime.util.NoteFormatter
import com.jalvazo.liketime.util.StorageUtil
import com.jalvazo.liketime.util.TodoDateUtil
import com.jalvazo.liketime.util.UiHandler
import com.yalantis.ucrop.UCrop
import com.miroto.mumulibrary.appinfo.FontUtils
import com.miroto.mumulibrary.appinfo.KeyboardWatcher
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.extentions.logError
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.mumulibrary.extentions.showToast
import com.miroto.mumulibrary.helper.PermissionHelper
import com.miroto.utillibrary.helper.GlideImageEngine
import com.miroto.utillibrary.widget.TopToolBar
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

import org.greenrobot.eventbus.EventBus

import io.reactivex.subjects.PublishSubject

class AddNote2Activity : BaseFragmentActivity(), View.OnClickListener, KeyboardListener {

    private lateinit var recyclerView: RecyclerView
    /**
     * Carries save requests, false for autosave and true for save-and-leave; it is created in
     * onCreate before any subscriber or timer can push into it.
     */
    private lateinit var saveSubject: PublishSubject<Boolean>
    /**
     * Style panel fragment loaded into actionFrame; each style change is mirrored into it with
     * setNoteStyle so its controls follow the focused row.
     */
    private var styleFragment: TextStyleFragment? = null
    /**
     * Assigned each time the date dialog is inflated and read by that dialog's listeners, so it
     * cannot be read before showDatePicker has run.
     */
    private lateinit var dateTipView: TextView
    private var keyboardWatcher: KeyboardWatcher? = null
    /** 标记由样式面板收起键盘时，跳过随后一次键盘状态回调 */
    private var skipKeyboardHide = false

    private var savingPopup: BasePopupView? = null
    /**
     * The focused row; style actions, new rows and image inserts all read its noteStyle, so most
     * handlers force-unwrap it once initData has run.
     */
    private var currentItem: NoteItem? = null
    /**
     * Index of currentItem inside items; used for single-row redraws and as the insert point for
     * cropped images, so every handler that moves focus updates both together.
     */
    private var currentPosition = 0
    /**
     * True once the note exists in the database, either loaded in initData or after the first
     * saveNote insert, which switches later saves from insert to update.
     */
    private var isEditing = false
    /**
     * Read from the intent in initData, where -1 means a new note; saveNote replaces it with the
     * inserted row id.
     */
    private var noteId: Long = 0

    /**
     * Request code that tells the Matisse picker result apart from the uCrop result in
     * onActivityResult.
     */
    private val matisseRequestCode = 10001

    /**
     * The confirmed date that saveNote writes as createDate; set from the stored note when editing
     * and by the dialogs' confirm buttons.
     */
    private var calendar = Calendar.getInstance()
    /**
     * Pending date edited by both date dialogs; the confirm buttons assign this same object to
     * calendar, so the two then share one instance.
     */
    private var selectedCalendar = Calendar.getInstance()

    /**
     * Holds the autosave interval subscription; disposed and nulled in onPause and rebuilt in
     * onResume.
     */
    private var pollDisposable: CompositeDisposable? = CompositeDisposable()
    /**
     * Holds the save pipeline subscription made in onCreate; disposed in onDestroy.
     */
    private var saveDisposable: CompositeDisposable? = CompositeDisposable()

    /**
     * Set only once showDatePicker has run; showYearMonthPicker checks it for null before
     * scrolling.
     */
    private var calendarView: CalendarView? = null

    companion object {
        /** 以新建模式启动随记编辑页面 */
        fun start(context: Context) {
            // No extras are added, so initData reads the default -1 and starts a new note.
            context.startActivity(Intent(context, AddNote2Activity::class.java))
        }

        /**
         * 以编辑模式启动随记编辑页面，加载 [noteId] 对应的随记内容。
         * 传入有效 ID 时进入编辑流程，否则视为新建。
         */
        fun startWithNoteId(context: Context, noteId: Long) {
            val intent = Intent(context, AddNote2Activity::class.java)
            // The key must match the one initData reads; any value other than -1 is treated as
            // edit mode.
            intent.putExtras(Bundle().apply { putLong("noteId", noteId) })
            context.startActivity(intent)
        }
    }

    /** 更新工具栏中与当前文本选区样式关联的图标（对齐、加粗等）颜色状态 */
    private fun updateStyleIcons(style: NoteStyle?) {
        // A null style leaves every icon as it was.
        if (style == null) return

        // Each flag is highlighted only when it equals 1; any other value shows the normal tint.
        if (style.italic == 1) tintSelected(italicIcon) else tintNormal(italicIcon)
        if (style.bold == 1) tintSelected(boldIcon) else tintNormal(boldIcon)
        if (style.underline == 1) tintSelected(underlineIcon) else tintNormal(underlineIcon)

        // All three alignment icons are reset first so at most one stays highlighted: gravity 0 is
        // left, 1 center, 2 right, and any other value leaves all three normal.
        tintNormal(alignLeftIcon)
        tintNormal(alignCenterIcon)
        tintNormal(alignRightIcon)
        when (style.textGravity) {
            0 -> tintSelected(alignLeftIcon)
            1 -> tintSelected(alignCenterIcon)
            2 -> tintSelected(alignRightIcon)
        }
    }

    private fun tintSelected(iconView: ImageView?) {
        // Both tint helpers force-unwrap the view, so they need the icon fields bound in onCreate
        // first.
        iconView!!.setColorFilter(ContextCompat.getColor(this, R.color.subject_color))
    }

    private fun tintNormal(iconView: ImageView?) {
        iconView!!.setColorFilter(ContextCompat.getColor(this, R.color.tintColor))
    }

    /**
     * 弹出日期选择对话框。
     *
     * 选中日期后更新 [selectedCalendar]，确定后写入 [calendar]。
     */
    @SuppressLint("SimpleDateFormat")
    private fun showDatePicker() {
        // A fresh dialog view is inflated on each call, and calendarView and dateTipView are
        // rebound to it.
        val view = layoutInflater.inflate(R.layout.dialog_decday_choose_date, null)
        calendarView = view.findViewById(R.id.calendarView)
        dateTipView = view.findViewById(R.id.tv_date_tip)
        val topTipLayout = view.findViewById<View>(R.id.rl_top)
        // Tapping the month header opens the year and month wheels for faster jumps.
        topTipLayout.setOnClickListener { v -> showYearMonthPicker() }
        // Paging the calendar to another month replaces the pending date even without a day tap.
        calendarView!!.setOnMonthChangeListener { year, month ->
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month - 1)
            val dateFormat = TodoDateUtil.dateFormat
            val monthSpan = TodoDateUtil.monthsBetween(
                dateFormat.format(calendar.time),
                dateFormat.format(Calendar.getInstance().time)
            )
            if (monthSpan == 0) {
                calendar.set(Calendar.DAY_OF_MONTH, Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
            } else {
                calendar.set(Calendar.DAY_OF_MONTH, 1)
            }
            // The tip shows only year and month, so the chosen day is not visible here.
            val dateSdf = SimpleDateFormat("yyyy年MM月")
            dateTipView.text = dateSdf.format(calendar.time)
            // Replaces the pending calendar with a new instance rather than editing the old one.
            this.selectedCalendar = calendar
        }

        calendarView!!.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
                // Selections not made by a click are ignored.
                if (isClick) {
                    val newCalendar = Calendar.getInstance()
                    newCalendar.set(Calendar.YEAR, calendar.year)
                    // The library's month is 1-based while java.util.Calendar months are 0-based,
                    // so library month 3 becomes Calendar.MONTH 2.
                    newCalendar.set(Calendar.MONTH, calendar.month - 1)
                    newCalendar.set(Calendar.DAY_OF_MONTH, calendar.day)
                    selectedCalendar = newCalendar
                    val dateSdf = SimpleDateFormat("yyyy年MM月")
                    dateTipView.text = dateSdf.format(selectedCalendar.time)
                }
            }

            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar) {}
        })

        // Before showing, the tip and the visible month are synced to the pending date.
        val dateSdf = SimpleDateFormat("yyyy年MM月")
        dateTipView.text = dateSdf.format(selectedCalendar.time)
        val year = selectedCalendar.get(Calendar.YEAR)
        // Converts back to a 1-based month for the calendar view, for example Calendar.MONTH 0
        // becomes 1.
        val month = selectedCalendar.get(Calendar.MONTH) + 1
        val day = selectedCalendar.get(Calendar.DAY_OF_MONTH)
        calendarView!!.scrollToCalendar(year, month, day, true)
        val typeface = FontUtils.getTypeface(this)
        val builder = MaterialDialog(this).apply {
            DialogFonts.apply(this, typeface, typeface, typeface)
        }
        builder.customView(null, view, true, false, false, false)
        builder.negativeButton(null, "取消", null)
        // Cancelling leaves calendar unchanged; confirming makes calendar point to the pending
        // instance itself, not a copy.
        builder.positiveButton(null, "确定") {
            calendar = selectedCalendar
        }
        builder.show()
    }

    /**
     * 弹出年月选择面板（滚轮样式）。
     *
     * 为选择日期对话框提供独立的快捷年月选择能力，选中后更新 [selectedCalendar]，确定后同步 [calendarView] 导航到对应日期。
     */
    private fun showYearMonthPicker() {
        val view = layoutInflater.inflate(R.layout.dialog_year_month_choose, null)
        val yearWheelPicker = view.findViewById<WheelYearPicker>(R.id.wp_year)
        yearWheelPicker.typeface = FontUtils.getTypeface(this)
        val monthWheelPicker = view.findViewById<WheelMonthPicker>(R.id.wp_month)
        monthWheelPicker.typeface = FontUtils.getTypeface(this)
        yearWheelPicker.setCurved(true)
        yearWheelPicker.setCyclic(true)
        // The year wheel covers 1900 to 2100 and wraps around, as does the month wheel.
        yearWheelPicker.setYearStart(1900)
        yearWheelPicker.setYearEnd(2100)
        yearWheelPicker.setItemTextColor(ContextCompat.getColor(this, R.color.dark_grey))
        yearWheelPicker.setItemTextSize(DensityUtils.dp2px(this, 20.0f))
        yearWheelPicker.setVisibleItemCount(3)
        monthWheelPicker.setCurved(true)
        monthWheelPicker.setCyclic(true)
        monthWheelPicker.setItemTextColor(ContextCompat.getColor(this, R.color.dark_grey))
        monthWheelPicker.setItemTextSize(DensityUtils.dp2px(this, 20.0f))
        monthWheelPicker.setVisibleItemCount(3)
        val typedValue = TypedValue()
        // The theme's colorPrimary is resolved once and used for the selected entry on both
        // wheels.
        theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
        yearWheelPicker.setSelectedItemTextColor(typedValue.data)
        monthWheelPicker.setSelectedItemTextColor(typedValue.data)
        try {
            // The wheels are preselected from the pending date; any failure is only logged so the
            // dialog still opens.
            yearWheelPicker.setSelectedYear(selectedCalendar.get(Calendar.YEAR))
            monthWheelPicker.setSelectedMonth(selectedCalendar.get(Calendar.MONTH) + 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Wheel changes edit selectedCalendar in place, the month wheel's 1-based value turned
        // into a 0-based Calendar month, e.g. 12 becomes 11.
        yearWheelPicker.setOnItemSelectedListener { _, data, _ -> selectedCalendar.set(Calendar.YEAR, data as Int) }
        monthWheelPicker.setOnItemSelectedListener { _, data, _ -> selectedCalendar.set(Calendar.MONTH, (data as Int) - 1) }
        val typeface = FontUtils.getTypeface(this)
        val builder = MaterialDialog(this).apply {
            DialogFonts.apply(this, typeface, typeface, typeface)
        }
        builder.customView(null, view, true, false, false, false)
        builder.title(null, "日期")
        builder.positiveButton(null, "确定") {
            // On confirm calendar takes the pending date, and an already created date dialog's
            // calendar view is scrolled to it.
            calendar = selectedCalendar
            val currentYear = calendar.get(Calendar.YEAR)
            val currentMonth = calendar.get(Calendar.MONTH) + 1
            val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
            if (calendarView != null) {
                calendarView!!.scrollToCalendar(currentYear, currentMonth, currentDay, true)
            }
        }
        builder.negativeButton(null, "取消", null)
        // Both cancel paths are off, so only the two buttons close this dialog.
        builder.cancelOnTouchOutside(false)
        builder.cancelable(false)
        builder.show()
    }

    /** 回调结果分发：选图成功进入 [startCrop]，裁剪成功进入 [handleCropResult]，裁剪失败进入 [handleCropError] */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        /** 成功，拿到值 */
        if (resultCode == Activity.RESULT_OK) {
            // Only the first picked Uri is used; maxSelectable(1) in openMatisseGallery limits the
            // picker to one image.
            if (requestCode == this.matisseRequestCode) {
                val momentImgPaths = Matisse.obtainResult(data)
                if (momentImgPaths != null && momentImgPaths.size > 0) {
                    val path = momentImgPaths[0]
                    if (path != null) {
                        startCrop(path)
                    } else {
                        showToast("出错")
                    }
                } else {
                    showToast("出错")
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // A uCrop result with RESULT_OK carries the output Uri; data is force-unwrapped
                // here.
                handleCropResult(data!!)
            }
        }

        /** 失败，拿到错误 */
        if (resultCode == UCrop.RESULT_ERROR) {
            // Checked separately because uCrop reports failure with its own result code rather
            // than RESULT_OK.
            handleCropError(data!!)
        }
    }

    private fun checkPermissionAndPick() {
        // Runtime permission prompts exist only from API 23; earlier versions grant them at
        // install, so the picker opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            KeyboardUtils.hideSoftInput(this)
            val permissionArray: ArrayList<String> = ArrayList<String>()
            permissionArray.add("android.permission.WRITE_EXTERNAL_STORAGE")
            permissionArray.add("android.permission.CAMERA")
            // Storage and camera are requested together because the picker also allows taking a
            // photo; the success callback opens the picker.
            PermissionHelper
                .requestAll(this, permissionArray,
                    {
                        /** 授权成功 */
                        openMatisseGallery()
                    }
                ) {
                    // Each denied permission is named in the message; when Android would still
                    // show a rationale the user is only asked to allow it, otherwise the message
                    // is shown and app settings open after one second.
                    if (it.shouldShowRequestPermissionRationale) {
                        showToast(
                            "请开启" + (if (it.name
                                    .equals("android.permission.WRITE_EXTERNAL_STORAGE")
                            ) "存储" else if (it.name
                                    .equals("android.permission.CAMERA")
                            ) "拍照" else "") + "权限"
                        )
                    } else {
                        showToast(
                            "访问" + (if (it.name
                                    .equals("android.permission.WRITE_EXTERNAL_STORAGE")
                            ) "存储" else if (it.name
                                    .equals("android.permission.CAMERA")
                            ) "拍照" else "") + "权限被拒绝获取，将会影响功能的使用，建议重新打开"
                        )
                        this@AddNote2Activity.postDelayed(1000L) {
                            PermissionHelper
                                .openAppSettings(this@AddNote2Activity)
                        }
                    }
                }
        } else {
            openMatisseGallery()
        }
    }

    /** 打开 Matisse 图片选择器，仅允许选择一张 */
    private fun openMatisseGallery() {
        // Hides the keyboard only if the watcher last reported it open.
        if (keyboardVisible) KeyboardUtils.hideSoftInput(this)
        val instance =
            Matisse
                .from(this)
                .choose(
                    MimeType.of(
                        MimeType.JPEG,
                        MimeType.PNG,
                        MimeType.GIF
                    )
                )
        // JPEG, PNG and GIF only, one pick at most, with in-picker camera capture enabled.
        instance.countable(true)
        instance.maxSelectable(1)
        instance.gridExpectedSize(resources.getDimensionPixelSize(R.dimen.grid_expected_size))
        instance.restrictOrientation(-1)
        instance.thumbnailScale(0.85f)
        instance.theme(R.style.Matisse_Dracula)
        instance.imageEngine(GlideImageEngine())
        instance.capture(true)
        // Captured photos are shared through a FileProvider whose authority is the package name
        // plus .fileProvider, which must match the provider declared for the app.
        instance.captureStrategy(
            CaptureStrategy(
                true,
                applicationInfo.packageName + ".fileProvider"
            )
        )
        // The result comes back in onActivityResult under matisseRequestCode.
        instance.forResult(matisseRequestCode)
    }

    /**
     * Adapter-backed list holding the NoteItem rows followed by the NoteEmpty footer that initData
     * appends last; the crop and footer handlers rely on that footer sitting at the end.
     */
    private var items: Items? = null
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var adapter: MultiTypeAdapter

    /**
     * Container for the style panel; its height follows the keyboard height from
     * onKeyboardChanged, and the keyboard and toggle logic switch it between VISIBLE, INVISIBLE
     * and GONE.
     */
    private lateinit var actionFrame: FrameLayout

    private lateinit var textColorIcon: ImageView
    private lateinit var insertImageIcon: ImageView
    private lateinit var boldIcon: ImageView
    private lateinit var italicIcon: ImageView
    private lateinit var underlineIcon: ImageView
    private lateinit var alignLeftIcon: ImageView
    private lateinit var alignRightIcon: ImageView
    private lateinit var alignCenterIcon: ImageView
    private lateinit var indentIcon: ImageView
    private lateinit var outdentIcon: ImageView

    /**
     * Popup that measures the keyboard and reports to onKeyboardChanged while this activity is set
     * as its listener between onResume and onPause.
     */
    private lateinit var presenter: KeyboardPopup

    /** 裁剪配置：输出到 img 目录，生成 PNG 格式 */
    private fun startCrop(sourceUri: Uri) {
        // The output name is img_ followed by the current millisecond time, so each crop writes a
        // new file in the img subdirectory.
        val dir = StorageUtil.getExternalSubdir(this, "img")
        val ucrop = UCrop.of(
            sourceUri,
            Uri.fromFile(File(dir, "img_" + Calendar.getInstance().timeInMillis + ".png"))
        )
        // Starts at the source aspect ratio but free-style cropping is enabled, and the result is
        // capped at 1280 pixels on each side.
        ucrop.useSourceImageAspectRatio()
        ucrop.withMaxResultSize(1280, 1280)
        val options = UCrop.Options()
        options.setCompressionFormat(Bitmap.CompressFormat.PNG)
        options.setCompressionQuality(100)
        options.setHideBottomControls(false)
        options.setFreeStyleCropEnabled(true)

        ucrop.withOptions(options)
        ucrop.start(this)
    }

    /**
     * 裁剪成功回调：从 [UCrop.getOutput] 获取输出路径和图片尺寸，创建 [NoteItem] 插入当前位置之后。
     *
     *
     * 如果图片之后紧跟空白项（[NoteEmpty]），自动在其前面添加一条空文本项，保证光标有落点。
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun handleCropResult(data: Intent) {
        // Returns quietly when uCrop gives no output Uri or the Uri has no path.
        val resultUri = UCrop.getOutput(data)
        var cropPath: String? = null
        if (resultUri != null) {
            cropPath = resultUri.path
        } else {
            return
        }
        if (cropPath == null) {
            return
        }

        // inJustDecodeBounds reads only the image dimensions into options without loading pixels,
        // so the decode result itself is not needed.
        var options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        val pathBitrue = File(cropPath).absolutePath
        BitmapFactory.decodeFile(File(cropPath).absolutePath, options)
        // The focused row loses focus; the new image row copies its style through createItem and
        // stores the measured size plus the absolute file path.
        currentItem!!.isFocurs = false
        val item = createItem(1)
        val noteStyle = item.noteStyle
        noteStyle.width = options.outWidth
        noteStyle.height = options.outHeight
        item.content = pathBitrue
        // 将图片放在选中的下一个
        items!!.add(currentPosition + 1, item)
        currentItem = item
        // 选中位置向下移动
        currentPosition++
        if (items!![currentPosition + 1] is NoteEmpty) {
            // Reached when the image now sits directly before the footer. Example: [text, footer]
            // at position 0 becomes [text, image, footer] at position 1; index 2 is the footer, so
            // an unfocused empty text row goes there, giving [text, image, text, footer].
            val item1 = createItem(0)
            item1.isFocurs = false
            items!!.add(currentPosition + 1, item1)
        }

        // 通知位置更新
        adapter!!.notifyDataSetChanged()
        // The whole list is redrawn because rows were inserted and focus moved; the view then
        // scrolls to the new image.
        recyclerView.scrollToPosition(currentPosition)
    }

    /** 裁剪失败回调：读取 [UCrop.getError] 并展示 Toast */
    private fun handleCropError(data: Intent) {
        // Without an error object a generic message is shown instead.
        val error = UCrop.getError(data)
        if (error != null) {
            showToast(error.message, Toast.LENGTH_LONG)
        } else {
            showToast("未知错误", Toast.LENGTH_LONG)
        }
    }

    /**
     * 从 Intent 中加载随记数据（新建或编辑模式），初始化 recyclerView 列表内容。
     *
     * 若为编辑模式则从本地数据库查询 [noteId] 对应的随记项，构建完整内容列表。
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initData() {
        // -1 is the default when no id was passed, meaning a new note.
        noteId = getIntent().getLongExtra("noteId", -1L)
        if (noteId != -1L) {
            isEditing = true
            // Each stored row's JSON styles string is parsed into noteStyle; rows with empty
            // styles keep the noteStyle they were built with.
            val subjectItemList = DatabaseManager.getInstance().getNoteItems(noteId)
            items!!.clear()
            var i = 0
            // The check before the loop handles an empty result, and the loop then visits indices
            // 0 to size - 1; i equals 1 right after reading index 0, so the first stored row
            // becomes current.
            val bindSize = subjectItemList.size - 1
            if (i <= bindSize) {
                while (true) {
                    val subjectItem = subjectItemList[i++]
                    if (!TextUtils.isEmpty(subjectItem.styles)) {
                        subjectItem.noteStyle =
                            JSON.parseObject<NoteStyle?>(
                                subjectItem.styles,
                                NoteStyle::class.java
                            )
                    }
                    if (i == 1) {
                        currentItem = subjectItem
                    }
                    items!!.add(subjectItem)
                    if (i > bindSize) {
                        break
                    }
                }
            }
            // The footer row is appended after the stored rows, as in the new-note branch.
            items!!.add(NoteEmpty())
        } else {
            // A new note starts with one fresh NoteItem as the focused row.
            currentItem = NoteItem()
            items!!.add(currentItem)
            items!!.add(NoteEmpty())
        }
        // Only an edited note with no stored rows reaches this; the page closes instead of showing
        // an empty list.
        if (currentItem == null) {
            finish()
            return
        }
        // Focus starts on the first row with the cursor at offset 0.
        currentItem!!.isFocurs = true
        currentItem!!.focursPosition = 0
        currentPosition = 0
        adapter!!.notifyDataSetChanged()
        if (!isEditing) {
            // For a new note the keyboard is requested 200 ms later, once the list has had that
            // time to lay out.
            UiHandler.postDelayed(
                Runnable { scrollToCurrentItem() },
                200L
            )
        }
        if (isEditing) {
            // Editing restores the stored createDate into calendar and shares that instance with
            // selectedCalendar, so the date dialogs open on it.
            calendar.time = DateConverter.toDate(
                DatabaseManager.getInstance().getNote2(noteId).createDate
            )
            selectedCalendar = calendar
        }
    }

    private fun createItem(viewType: Int): NoteItem {
        // Builds a focused row of the given type with empty content and a clone of the focused
        // row's style, so new rows inherit size, color and alignment; if cloning fails the error
        // is logged and the row keeps the style NoteItem gives it.
        val item0 = NoteItem()
        item0.type = viewType
        item0.isFocurs = true
        item0.focursPosition = 0
        item0.content = ""
        try {
            item0.noteStyle = currentItem!!.noteStyle.clone() as NoteStyle
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return item0
    }

    /** 根据当前 item 类型决定渲染 [NoteEditImageProvider]（图片）或 [NoteEditTextProvider]（文本） */
    private fun getItemClass(position: Int, noteItem: NoteItem): Class<out ItemViewBinder<NoteItem, *>> {
        // Type 1 selects the image binder; every other type is drawn as text.
        return if (noteItem.type == 1) NoteEditImageProvider::class.java else NoteEditTextProvider::class.java
    }

    /**
     * 样式操作分发：根据 [actionCode] 调用 [NoteFormatter] 对当前选中 item 的
     * [NoteStyle] 进行修改（字号、对齐、颜色、加粗等），然后刷新 UI。
     */
    private fun applyStyleAction(actionCode: Int, params: Array<out Any?>?) {
        // Codes 0 and 1 change the size one step up or down; 2, 3 and 4 set gravity 2, 0 and 1,
        // that is right, left and center as updateStyleIcons reads them; 5 sets the color from
        // params[0] and does nothing without params; 6 to 9 toggle bold, italic, underline and
        // strike-through; 10 and 11 indent and outdent the item.
        when (actionCode) {
            0 -> NoteFormatter.changeTextSize(
                currentItem!!.noteStyle,
                1
            )

            1 -> NoteFormatter.changeTextSize(
                currentItem!!.noteStyle,
                -1
            )

            2 -> NoteFormatter.setTextGravity(currentItem!!.noteStyle, 2)
            3 -> NoteFormatter.setTextGravity(currentItem!!.noteStyle, 0)
            4 -> NoteFormatter.setTextGravity(currentItem!!.noteStyle, 1)
            5 -> if (params != null && params.isNotEmpty()) {
                NoteFormatter.setTextColor(
                    currentItem!!.noteStyle,
                    params[0] as String
                )
            }
            6 -> NoteFormatter.toggleBold(currentItem!!.noteStyle)
            7 -> NoteFormatter.toggleItalic(currentItem!!.noteStyle)
            8 -> NoteFormatter.toggleUnderline(currentItem!!.noteStyle)
            9 -> NoteFormatter.toggleStrikeThrough(
                currentItem!!.noteStyle
            )

            10 -> NoteFormatter.Tabulation(currentItem)
            11 -> NoteFormatter.UnTabulation(currentItem)
        }
        // Afterwards the panel, the toolbar icons and only the focused row are refreshed; an
        // unknown code still triggers this refresh.
        if (styleFragment != null) {
            styleFragment!!.setNoteStyle(currentItem!!.noteStyle)
        }
        updateStyleIcons(currentItem!!.noteStyle)
        adapter!!.notifyItemChanged(currentPosition)
    }

    /** 显示用于监听键盘高度的弹窗 */
    private fun initPresenter() {
        presenter!!.showPopup()
    }

    private fun scrollToPreviousItem() {
        val currentItemList = items
        val itemSize = currentItemList!!.size

        // Used by the footer tap: focus moves to the row just above the footer, the last real row,
        // which needs at least that row plus the footer.
        if (itemSize < 2) return
        currentItem!!.isFocurs = false
        currentItem = currentItemList[currentItemList.size - 2] as NoteItem
        currentItem!!.isFocurs = true
        currentPosition = currentItemList.size - 2
        adapter!!.notifyItemChanged(currentPosition)
        hideKeyboard(recyclerView)
    }

    /** 退出编辑：显示保存中 Popup 并通过 [saveSubject] 触发保存后关闭页面 */
    private fun showSavingPopup() {
        // Shows the loading popup and pushes true; the observer set up in onCreate dismisses it
        // and closes the page once saveNote finishes.
        if (keyboardVisible) {
            KeyboardUtils.hideSoftInput(this)
        }
        val popup = XPopup.Builder(this)
            .asLoading("保存中...")
        popup.show()
        this.savingPopup = popup
        saveSubject!!.onNext(true)
    }

    /**
     * 保存入口：通过 [Observable.create] 延迟执行，保存操作在订阅线程执行，
     * 保存完成后发出 [isLeave]。
     *
     * @param isLeave true 表示保存后关闭页面；false 表示定时自动保存
     */
    private fun saveThenLeave(isLeave: Boolean): ObservableSource<Boolean> {
        // The save runs only when concatMap subscribes to this Observable, so a queued save starts
        // only after the previous one completes.
        return Observable.create<Boolean> { emitter ->
            if (isLeave) {
                saveNoteOnEmit(true, emitter)
            } else {
                saveNoteOnEmit(false, emitter)
            }
        }
    }

    /** 供 [saveThenLeave] 内部调用，执行保存后通知完成并关闭 emitter */
    private fun saveNoteOnEmit(isFinish: Boolean, emitter: ObservableEmitter<Boolean>) {
        // saveNote can return early without writing, yet the flag is still emitted, so leaving
        // also works for an empty note.
        saveNote()
        emitter.onNext(isFinish)
        emitter.onComplete()
    }

    // 键盘态标记：在 onKeyboardStateChanged 中同步维护
    private var keyboardVisible = false

    /** 键盘状态变化：记录键盘是否弹出，并同步样式面板的可见性 */
    private fun onKeyboardStateChanged(opened: Boolean) {
        // The visibility flag is updated even when the skip flag swallows this event.
        keyboardVisible = opened
        // Set by toggleTextStylePanel; the event that follows its keyboard hide is ignored so the
        // panel it just showed stays up.
        if (skipKeyboardHide) {
            skipKeyboardHide = false
            return
        }
        // While the keyboard is open the panel is INVISIBLE, keeping its keyboard-sized space in
        // the layout; when the keyboard closes the panel becomes GONE.
        if (opened) {
            actionFrame.visibility = View.INVISIBLE
        } else {
            if (actionFrame.visibility != View.GONE) {
                actionFrame.visibility = View.GONE
            }
        }
    }

    /**
     * 真正的持久化入口：取第一条非空文本作为摘要、第一张图片作为缩略图，
     * 创建或更新随记，并将逐条 item 写入数据库。
     */
    private fun saveNote() {
        // Editing reloads the stored note and overwrites its fields; a new note starts with status
        // 0.
        val note =
            if (isEditing) DatabaseManager.getInstance().getNote2(noteId) else Note2()

        if (!isEditing) {
            note.status = 0
        }
        // createDate comes from the date the user confirmed in the date dialog. updateDate is
        // always the current time.
        note.createDate = DateConverter.toDateString(calendar.time)
        note.updateDate = DateConverter.toDateString(Date())

        // Example: rows [image a.png, text empty, text hi, image b.png] give content hi and imgUrl
        // a.png; only the first non-empty text and the first non-empty image count.
        var content = ""
        var imgUrl = ""
        for (item in items!!) {
            if (item is NoteItem) {
                if (item.type == 0 && !TextUtils.isEmpty(item.content) && TextUtils.isEmpty(
                        content
                    )
                ) {
                    content = item.content
                }
                if (item.type == 1 && !TextUtils.isEmpty(item.content) && TextUtils.isEmpty(
                        imgUrl
                    )
                ) {
                    imgUrl = item.content
                }
            }
        }
        // With no text and no image nothing is written, so an empty new note is not inserted and
        // an edited note keeps its stored rows.
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(imgUrl)) return
        note.content = content
        note.imgUrl = imgUrl
        if (isEditing) {
            DatabaseManager.getInstance().updateNote2(note)
            // Rows are replaced wholesale: this note's old rows are deleted here and every current
            // row is inserted again below.
            DatabaseManager.getInstance().deleteNoteItemsByNote(noteId)
        } else {
            // The first save of a new note switches to edit mode and keeps the new id, so later
            // autosaves update this record instead of inserting another; ProgressHolder(2) is
            // posted only at this point.
            isEditing = true
            noteId = DatabaseManager.getInstance().insertNote2(note)
            EventBus.getDefault().post(
                ProgressHolder(2)
            )
        }
        // Each NoteItem gets the note id, its style serialized to JSON, and its index in items as
        // position; the trailing footer is skipped, so positions run 0 to n-1 for n rows.
        var i = 0
        val bindSize = items!!.size - 1
        if (i <= bindSize) {
            while (true) {
                val item = items!![i++]
                if (item is NoteItem) {
                    item.noteId = noteId
                    item.styles = JSON.toJSONString(item.noteStyle)
                    item.position = i - 1
                    SystemClock.sleep(1L)
                    DatabaseManager.getInstance().insertNoteItem(item)
                }
                if (i > bindSize) {
                    break
                }
            }
        }
        // Started after every save that reaches the database writes, autosaves included.
        com.jalvazo.liketime.service.UploadImage2Service.start(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_note2)
        // Created before the subscription below and before the interval in onResume can push into
        // it.
        saveSubject = PublishSubject.create<Boolean>()
        setTitle("随记")
        recyclerView = findViewById<RecyclerView>(R.id.rv_add_note)
        layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        // The adapter reads this same list instance, so handlers edit it directly and then notify.
        items = Items()
        adapter = MultiTypeAdapter()

        val provider = NoteEditTextProvider(this, true)
        provider.setOnOperationListener(object : NoteEditTextProvider.OnEditOperationListener {
            // Merges a text row into the text row above when backspace is pressed at its start.
            // Example: above holds ab and current holds cd, giving abcd with the cursor at 2,
            // between b and c, and the current row removed; nothing happens at position 0, when
            // the row above is an image, or when the row above is already current.
            override fun onBackspaceAtStart(position: Int) {
                if (position > 0 && items!!.size > position
                    && currentPosition != position - 1
                ) {
                    val lastItem = items!![position - 1] as NoteItem
                    val currentNoteItem = items!![position] as NoteItem
                    if (lastItem.type == 0) {
                        lastItem.isFocurs = true
                        lastItem.focursPosition = lastItem.content.length
                        lastItem.content = lastItem.content + currentNoteItem.content
                        items!!.removeAt(position)
                        adapter!!.notifyDataSetChanged()
                        currentItem = lastItem
                        currentItem!!.isFocurs = true
                        currentPosition = position - 1
                    }
                }
            }

            override fun onTextChange(position: Int, editableTxt: String, focursPosition: Int) {
                // Stores the typed text and cursor offset on the row without notifying the
                // adapter.
                val item = items!![position] as NoteItem
                item.content = editableTxt
                item.isFocurs = true
                item.focursPosition = focursPosition
            }

            override fun onFocus(position: Int) {
                // Moves focus to the tapped row and syncs the style panel and icons to its style.
                currentItem!!.isFocurs = false
                currentItem = items!![position] as NoteItem
                currentItem!!.isFocurs = true
                currentPosition = position
                if (styleFragment != null) {
                    styleFragment!!.setNoteStyle(currentItem!!.noteStyle)
                }

                updateStyleIcons(currentItem!!.noteStyle)
            }

            override fun onEnter(position: Int, toSectionStart: String, sectionStartToEnd: String) {
                // Splits a row at the cursor: the part before it stays, cut at its first line
                // break, and the rest moves into a new row styled like currentItem. Example: hello
                // with the cursor after he leaves he and adds llo below, which becomes the focused
                // row.
                val item = items!![position] as NoteItem
                if (toSectionStart.contains("\n")) {
                    val firstLine =
                        toSectionStart.substring(0, toSectionStart.indexOf("\n"))
                    item.content = firstLine
                } else {
                    item.content = toSectionStart
                }
                item.isFocurs = false
                val newItem = createItem(0)
                newItem.content = sectionStartToEnd
                items!!.add(position + 1, newItem)
                adapter!!.notifyDataSetChanged()
                recyclerView.scrollToPosition(position + 1)
                currentItem = newItem
                currentItem!!.isFocurs = true
                currentPosition = position + 1
            }
        })

        val imagePrivider = NoteEditImageProvider(this)
        imagePrivider.setOnOperationListener(object : NoteEditImageProvider.OnImageOperationListener {
            override fun onImageDelete(position: Int) {
                // Removes the image row; when a row follows, it takes focus at the same index, and
                // the list is redrawn and scrolled to it.
                items!!.removeAt(position)
                if (items!!.size > position) {
                    currentItem!!.isFocurs = false
                    currentItem = items!![position] as NoteItem
                    currentItem!!.isFocurs = true
                    currentPosition = position
                }

                adapter!!.notifyDataSetChanged()
                if (items!!.size > position) {
                    recyclerView.scrollToPosition(position)
                }
            }

            override fun onImageClick(position: Int) {
                // Focuses an image row; both the old and the new row are redrawn so their focus
                // state changes on screen.
                val item = items!![position] as NoteItem
                item.isFocurs = true
                currentItem!!.isFocurs = false
                adapter!!.notifyItemChanged(position)
                adapter!!.notifyItemChanged(currentPosition)
                currentItem = item
                currentItem!!.isFocurs = true
                currentPosition = position
            }
        })
        val footerProvider = NoteEmptyProvider(this)
        // Tapping the footer moves focus to the last real row.
        footerProvider.setOnOperationListener { scrollToPreviousItem() }
        adapter!!.register(NoteEmpty::class.java, footerProvider)
        // NoteItem rows are bound by either the text or image binder, chosen per row by
        // getItemClass.
        adapter!!.register(NoteItem::class.java)
            .to(provider, imagePrivider)
            .withClassLinker { position, noteItem ->
                getItemClass(position, noteItem)
            }
        adapter!!.items = items!!
        recyclerView.adapter = adapter
        adapter!!.notifyDataSetChanged()

        // initData must run after the adapter holds items, since it fills the list and notifies
        // the adapter.
        initData()
        actionFrame = findViewById<FrameLayout>(R.id.fl_action)
        styleFragment = TextStyleFragment()
        // Style panel actions go through applyStyleAction with their code and optional parameters.
        styleFragment!!.setOnActionPerformListener { actionCode, params ->
            applyStyleAction(actionCode, params)
        }
        loadFragment(R.id.fl_action, styleFragment!!)
        presenter = KeyboardPopup(this)
        // Posting defers showing the popup until the root layout has been attached to the window.
        findViewById<View>(R.id.mCoordinatorLayout)
            .post(Runnable { initPresenter() })
        textColorIcon = findViewById<ImageView>(R.id.iv_action_txt_color)
        insertImageIcon = findViewById<ImageView>(R.id.iv_action_insert_image)
        boldIcon = findViewById<ImageView>(R.id.iv_action_bold)
        italicIcon = findViewById<ImageView>(R.id.iv_action_italic)
        underlineIcon = findViewById<ImageView>(R.id.iv_action_underline)
        alignLeftIcon = findViewById<ImageView>(R.id.iv_action_justify_left)
        alignRightIcon = findViewById<ImageView>(R.id.iv_action_justify_right)
        alignCenterIcon = findViewById<ImageView>(R.id.iv_action_justify_center)
        indentIcon = findViewById<ImageView>(R.id.iv_action_indent)
        outdentIcon = findViewById<ImageView>(R.id.iv_action_outdent)
        textColorIcon.setOnClickListener(this)
        insertImageIcon.setOnClickListener(this)
        boldIcon.setOnClickListener(this)
        italicIcon.setOnClickListener(this)
        underlineIcon.setOnClickListener(this)
        alignLeftIcon.setOnClickListener(this)
        alignRightIcon.setOnClickListener(this)
        alignCenterIcon.setOnClickListener(this)
        indentIcon.setOnClickListener(this)
        outdentIcon.setOnClickListener(this)

        // concatMap waits for each save Observable to complete before starting the next, so saves
        // run one after another in request order. The observer ignores autosave results and, for a
        // leave request, dismisses the popup, posts MemoTodoHolder and finishes.
        saveSubject!!.concatMap { subscribe ->
            saveThenLeave(subscribe)
        }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : Observer<Boolean> {
                    override fun onNext(isLeave: Boolean) {
                        if (isLeave) {
                            if (savingPopup != null) {
                                savingPopup!!.dismiss()
                            }
                            EventBus.getDefault().post(MemoTodoHolder())
                            finish()
                        }
                    }

                    override fun onError(th: Throwable) {
                        // An error from a save reaches here and is only logged.
                        logError(th)
                    }

                    override fun onSubscribe(disposable: Disposable) {
                        // The subscription is kept in saveDisposable so onDestroy can dispose it.
                        saveDisposable!!.add(disposable)
                    }

                    override fun onComplete() {
                    }
                }
            )
        initTopBar()
        // Watches the coordinator layout and reports open or closed keyboard states to
        // onKeyboardStateChanged.
        keyboardWatcher = KeyboardWatcher(this).apply {
            watch(findViewById<CoordinatorLayout>(R.id.mCoordinatorLayout)) { onKeyboardStateChanged(it) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the save pipeline, then closes the keyboard popup and releases the watcher.
        if (saveDisposable != null) {
            if (!saveDisposable!!.isDisposed) {
                saveDisposable!!.dispose()
            }
        }
        presenter.dismissPopup()
        keyboardWatcher?.apply {
            release()
            keyboardWatcher = null
        }
    }

    private fun initTopBar() {
        val topBar: TopToolBar = findViewById(R.id.top_tool_bar)
        topBar.setTitle(getTitle().toString())
        // Both the left and the right bar button save and leave.
        topBar.setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
            override fun onRightClick(v: View) {
                showSavingPopup()
            }

            override fun onLeftClick(v: View) {
                showSavingPopup()
            }

            override fun onCloseClick(v: View) {
            }
        })
        val topToolBar =
            findViewById<TopToolBar>(R.id.top_tool_bar)
        // The second right text opens the date dialog that sets createDate.
        topToolBar.setOnTopBarRightTxt2ClickListener { v ->
            showDatePicker()
        }
    }

    override fun onKeyboardChanged(height: Int, orientation: Int) {
        // A zero height is ignored, so the panel keeps the last measured keyboard height.
        if (height != 0) {
            val layoutParams1 = actionFrame.layoutParams
            layoutParams1.height = height
            actionFrame.layoutParams = layoutParams1
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back closes in steps: an open keyboard first, then a visible style panel, and only then
        // saves and leaves; the back key is always consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyboardVisible) {
                KeyboardUtils.hideSoftInput(this)
            } else {
                if (actionFrame.visibility == View.VISIBLE) {
                    actionFrame.visibility = View.GONE
                } else {
                    if (keyboardVisible) KeyboardUtils.hideSoftInput(this)
                    showSavingPopup()
                }
            }
            return true
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops autosave while paused; a new interval is built in onResume.
        if (pollDisposable != null) {
            if (!pollDisposable!!.isDisposed) {
                pollDisposable!!.dispose()
                pollDisposable = null
            }
        }
        // Keyboard height reports stop until onResume sets the listener again.
        presenter.setListener(null)
        // A panel kept INVISIBLE for an open keyboard is collapsed fully.
        if (actionFrame.visibility == View.INVISIBLE) {
            actionFrame.visibility = View.GONE
        }
    }

    /**
     * 切换样式面板 [actionFrame] 的显隐。
     *
     * 弹出面板时若键盘可见则先收起键盘，并跳过随后一次键盘状态回调，避免面板被重新隐藏。
     */
    private fun toggleTextStylePanel() {
        // A visible panel is simply hidden; the keyboard is left alone.
        if (actionFrame.visibility == View.VISIBLE) {
            actionFrame.visibility = View.GONE
            return
        }
        if (keyboardVisible) {
            KeyboardUtils.hideSoftInput(this)
            skipKeyboardHide = true
        }
        actionFrame.visibility = View.VISIBLE
    }

    private fun scrollToCurrentItem() {
        // Asks for the soft keyboard on the list view; initData calls this 200 ms after a new note
        // opens.
        KeyboardUtils.showSoftInput(
            findViewById<RecyclerView>(R.id.rv_add_note)
        )
    }

    private fun hideKeyboard(editView: View?) {
        if (editView != null) {
            KeyboardUtils.showSoftInput(editView)
        }
    }

    override fun onClick(view: View) {
        val viewId = view.id
        // Formatting icons change the focused row's style in place and share the refresh at the
        // end; the image and color icons return early because they open other flows.
        if (viewId == R.id.iv_action_bold) {
            NoteFormatter.toggleBold(currentItem!!.noteStyle)
        } else if (viewId == R.id.iv_action_indent) {
            NoteFormatter.Tabulation(currentItem)
        } else if (viewId == R.id.iv_action_insert_image) {
            checkPermissionAndPick()
            return
        } else if (viewId == R.id.iv_action_italic) {
            NoteFormatter.toggleItalic(currentItem!!.noteStyle)
        } else if (viewId == R.id.iv_action_justify_center) {
            NoteFormatter.setTextGravity(currentItem!!.noteStyle, 1)
        } else if (viewId == R.id.iv_action_justify_left) {
            NoteFormatter.setTextGravity(currentItem!!.noteStyle, 0)
        } else if (viewId == R.id.iv_action_justify_right) {
            NoteFormatter.setTextGravity(currentItem!!.noteStyle, 2)
        } else if (viewId == R.id.iv_action_outdent) {
            NoteFormatter.UnTabulation(currentItem)
        } else if (viewId == R.id.iv_action_txt_color) {
            toggleTextStylePanel()
            return
        } else if (viewId == R.id.iv_action_underline) {
            NoteFormatter.toggleUnderline(currentItem!!.noteStyle)
        }
        updateStyleIcons(currentItem!!.noteStyle)
        adapter!!.notifyItemChanged(currentPosition)
    }

    fun getActionFrameView(): FrameLayout? {
        // Exposes the style panel container bound in onCreate.
        return actionFrame
    }

    // 每 10 秒向 saveSubject 发送一次 false，触发自动保存；订阅在 onPause 中释放
    override fun onResume() {
        super.onResume()
        // Keyboard height reports resume while this activity is the listener.
        presenter!!.setListener(this)
        // The first autosave fires 10 seconds after resuming, then every 10 seconds, on the main
        // thread as the leave save, so a save never runs beside the edits or another save.
        pollDisposable = CompositeDisposable()
        // Each tick pushes false into saveSubject; the tick count itself is unused.
        Observable.interval(
            10000L,
            10000L, TimeUnit.MILLISECONDS
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onComplete() {
                }

                override fun onNext(t: Long) {
                    saveSubject!!.onNext(false)
                }

                override fun onError(th: Throwable) {
                }

                override fun onSubscribe(disposable: Disposable) {
                    // Added to the fresh pollDisposable so onPause can stop the timer.
                    pollDisposable!!.add(disposable)
                }
            })
    }

    fun getSavingPopupView(): BasePopupView? {
        // The loading popup from the last leave request, null until one is made.
        return savingPopup
    }

    fun getSaveDisposableView(): CompositeDisposable? {
        // The container holding the save pipeline subscription; onDestroy disposes it.
        return saveDisposable
    }
}
