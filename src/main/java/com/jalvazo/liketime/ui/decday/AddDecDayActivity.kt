/*
 * Creates or edits a DecDay record: its title, target date, repeat type, and a background that is
 * either a color or a cropped image. onCreate wires the color grid, repeat switch, date and image
 * clicks, then initData either loads the record named by the intent extra or builds a default one,
 * and setupTopBar reads the title initData set. The date dialogs stage a pending date in tempDate
 * and copy it into chosenDate and decDay.targetDate only on confirm. Images go through a
 * permission request, the Matisse picker, UCrop and onActivityResult, and saving writes to
 * DatabaseManager and posts an EventBus event before finishing.
 */
package com.jalvazo.liketime.ui.decday

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.aigestudio.wheelpicker.WheelPicker
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker
import com.aigestudio.wheelpicker.widgets.WheelYearPicker
import com.amulyakhare.textdrawable.TextDrawable
import com.bumptech.glide.Glide
import com.haibin.calendarview.CalendarView
import com.jalvazo.liketime.R
import com.jalvazo.liketime.data.converter.DateConverter
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.DecDay
import com.jalvazo.liketime.footer.DecDayRef
import com.jalvazo.liketime.footer.MemoWidgetHolder
import com.jalvazo.liketime.util.KeyboardUtils
import com.jalvazo.liketime.util.StorageUtil
import com.jalvazo.liketime.util.TodoDateUtil
import com.jalvazo.liketime.util.DensityUtils
import com.jalvazo.liketime.util.DialogFonts
import com.jalvazo.liketime.service.UploadImageService
import com.jalvazo.liketime.view.SwitchMultiButton
import com.jalvazo.liketime.provider.ColorSwatchProvider
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.yalantis.ucrop.UCrop
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.helper.PermissionHelper
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.appinfo.FontUtils
import com.miroto.utillibrary.helper.GlideImageEngine
import com.miroto.utillibrary.widget.TopToolBar
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlinx.android.synthetic.main.activity_add_decday.*

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class AddDecDayActivity : BaseFragmentActivity(),
        DatePickerDialog.OnDateSetListener {
    /**
     * Assigned only in initData. The color and repeat listeners that write to it are registered
     * earlier but fire only on user taps, after onCreate has run initData.
     */
    private lateinit var decDay: DecDay
    /**
     * Hex color strings from array_colors3, each passed to Color.parseColor. Entry 0 is the
     * default color for a new record.
     */
    private var colorList: Items? = null
    /**
     * Stays -1 when the activity was started without an id extra, which selects the new-record
     * path.
     */
    private var decDayId: Long = 0
    private var isEditing = false
    private var colorDot: Drawable? = null
    private var calendarView: CalendarView? = null
    /**
     * Tells the Matisse result apart from UCrop.REQUEST_CROP in onActivityResult.
     */
    private val pickImageRequestCode = 10001
    /**
     * Pending date edited in place by the dialogs. Assignments such as tempDate = chosenDate make
     * both names refer to one Calendar instance, so later set calls through one are seen through
     * the other.
     */
    private var tempDate = Calendar.getInstance()
    private var chosenDate = Calendar.getInstance()

    /**
     * Month label in the date dialog, re-bound each time showDatePicker inflates a new layout.
     */
    private var dateTipView: TextView?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_decday)
        colorList = Items(resources.getStringArray(R.array.array_colors3).toList())
        // Three spans laid out horizontally give three rows that scroll sideways, so 9 colors fill
        // 3 columns.
        rv_colors.layoutManager = GridLayoutManager(this, 3, RecyclerView.HORIZONTAL, false)
        val adpater = MultiTypeAdapter(colorList!!)
        // For a new record a color tap forces bgType 0 (color background). When editing, bgType is
        // left unchanged, so an existing image background keeps type 1 and only its stored color
        // changes.
        adpater.register(String::class.java, ColorSwatchProvider(this, ColorSwatchProvider.ColorPickListener { `val`, hexColor ->
            if (!isEditing) {
                decDay.bgType = 0
            }
            decDay.bgColor = hexColor
            colorDot = TextDrawable.builder().buildRound("", Color.parseColor(hexColor))
            iv_dot.setImageDrawable(colorDot)
        }))
        rv_colors.adapter = adpater

        // The tab index is stored directly as repeatType, and initData restores the tab from that
        // same index when editing.
        smb_repeat_type.setOnSwitchListener(object : SwitchMultiButton.OnSwitchListener {
            override fun onSwitch(position: Int, tabText: String) {
                decDay.repeatType = position
            }

        })

        tv_choose_date.setOnClickListener {
            showDatePicker()
        }
        iv_bg.setOnClickListener {
            requestStoragePermission()
        }
        // Must run before setupTopBar, which copies the activity title that initData sets.
        initData()
        setupTopBar()
    }

    @SuppressLint("SimpleDateFormat")
    private fun initData() {
        // -1 is the sentinel for "no id passed".
        decDayId = intent.getLongExtra(DECDAY_ID_KEY, -1)
        if (decDayId != -1L) {
            isEditing = true
            decDay = DatabaseManager.getInstance().getDecDay(decDayId)
        } else {
            // New-record defaults: target date today, color background using the first palette
            // entry, repeatType 0 and sync 0.
            decDay = DecDay()
            decDay.targetDate = DateConverter.toDateString(Date())
            decDay.bgType = 0
            decDay.bgColor = colorList!![0] as String
            decDay.repeatType = 0
            decDay.sync = 0
        }
        // Display pattern is year, month, day with Chinese unit characters.
        val sdf = SimpleDateFormat("yyyy年MM月dd日")
        if (!isEditing) {
            title = "添加"
            colorDot = TextDrawable.builder().buildRound("", Color.parseColor(colorList!![0] as String))
            iv_dot.setImageDrawable(colorDot)
            // chosenDate still holds the time the activity was created, so this shows today.
            tv_choose_date.text = sdf.format(chosenDate.time)
        } else {
            title = "编辑"
            // If the stored color is empty, colorDot stays null and the next line clears the dot
            // image.
            if (!TextUtils.isEmpty(decDay.bgColor)) {
                colorDot = TextDrawable.builder().buildRound("", Color.parseColor(decDay.bgColor))
            }
            iv_dot.setImageDrawable(colorDot)

            // Parses the stored targetDate string and shows it as the confirmed date.
            chosenDate.time = DateConverter.toDate(decDay.targetDate)
            tempDate = chosenDate
            tv_choose_date.text = sdf.format(chosenDate.time)

            et_title.setText(decDay.title)
            smb_repeat_type.setSelectedTab(decDay.repeatType)
            // bgType 1 marks an image background whose bgContent is a file path, as written by
            // applyCropResult.
            if(decDay.bgType == 1){
                if(!TextUtils.isEmpty(decDay.bgContent)){
                    Glide.with(this).load(decDay.bgContent).centerCrop().into(iv_bg)
                }
            }
        }
    }

    private fun setupTopBar() {
        top_tool_bar.setTitle(title.toString())
        top_tool_bar.setOnTopBarClickListener(object: TopToolBar.OnTopBarClickListener {
            override fun onLeftClick(view: View) {
                finish()
            }

            override fun onRightClick(view: View) {
                showMoreMenu(view)
            }

            // Intentionally does nothing.
            override fun onCloseClick(view: View) {
            }

        })
    }

    private fun showMoreMenu(v: View) {
        val menu = PopupMenu(this, v)
        menu.inflate(R.menu.menu_add_dec_day_more)
        // "Complete" saves only after the title passes validation, and "cancel" opens the delete
        // confirmation. Returning true marks the click as handled.
        menu.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.item_complete -> {
                    if (validateTitle()){
                        saveDecDay()
                    }
                    return@OnMenuItemClickListener true
                }
                R.id.item_cancel -> {
                    showDeleteConfirm()
                    return@OnMenuItemClickListener true
                }
                else -> return@OnMenuItemClickListener false
            }
        })
        menu.show()
    }



    @SuppressLint("SimpleDateFormat")
    private fun showDatePicker() {
        // The layout is inflated on every call, so calendarView and dateTipView always point at
        // the latest dialog's views.
        val layout = layoutInflater.inflate(R.layout.dialog_decday_choose_date, null)

        calendarView = layout.findViewById<View>(R.id.calendarView) as CalendarView
        dateTipView = layout.findViewById<View>(R.id.tv_date_tip) as TextView
        //年月选择
        layout.findViewById<View>(R.id.rl_top).setOnClickListener { showYearMonthPicker() }

        // The library reports months 1-based while java.util.Calendar uses 0-based months, hence
        // month - 1. Paging to another month moves the pending date to that month, on today's day
        // when monthsBetween reports zero months from now and on day 1 otherwise.
        calendarView?.setOnMonthChangeListener { year, month ->
            // Showing the month that already holds the pending date keeps that date as it is.
            if (year == tempDate.get(Calendar.YEAR) && month - 1 == tempDate.get(Calendar.MONTH)) {
                return@setOnMonthChangeListener
            }
            val cal = Calendar.getInstance()
            // Day 1 is set before year and month so that a day such as 31 cannot roll over. For
            // example, changing 31 January to February would otherwise land in March.
            cal.set(Calendar.DAY_OF_MONTH, 1)
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, month - 1)
            val dateFormat = TodoDateUtil.dateFormat
            if (TodoDateUtil.monthsBetween(dateFormat.format(cal.time), dateFormat.format(Calendar.getInstance().time)) == 0) {
                cal.set(Calendar.DAY_OF_MONTH, Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
            } else {
                cal.set(Calendar.DAY_OF_MONTH, 1)
            }
            val monthFormat = SimpleDateFormat("yyyy年MM月")
            dateTipView?.text = monthFormat.format(cal.time)
            tempDate = cal
        }

        // Only real taps (isClick) change tempDate, so the selection fired by scrollToCalendar
        // leaves the pending date alone. The label shows year and month only.
        calendarView?.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(cal: com.haibin.calendarview.Calendar, isClick: Boolean) {
                if (isClick) {
                    val calendar = Calendar.getInstance()
                    calendar.set(Calendar.YEAR, cal.year)
                    calendar.set(Calendar.MONTH, cal.month - 1)
                    calendar.set(Calendar.DAY_OF_MONTH, cal.day)
                    tempDate = calendar
                    val monthFormat = SimpleDateFormat("yyyy年MM月")
                    dateTipView?.text = monthFormat.format(tempDate.time)
                }
            }

            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar) {}
        })

        val monthFormat = SimpleDateFormat("yyyy年MM月")
        dateTipView?.text = monthFormat.format(tempDate.time)
        // Converts the month back to 1-based for the library and opens the calendar on the pending
        // date.
        calendarView?.scrollToCalendar(tempDate.get(Calendar.YEAR), tempDate.get(Calendar.MONTH) + 1, tempDate.get(Calendar.DAY_OF_MONTH), true)


        val typeface = FontUtils.getTypeface(this)
        val dialog = MaterialDialog(this)
        DialogFonts.apply(dialog, typeface, typeface, typeface)
        dialog.customView(view = layout, scrollable = true)
        dialog.negativeButton(text ="取消")
        // Only confirming commits the date to chosenDate, the label and decDay.targetDate.
        // Cancelling keeps tempDate as edited, so the next dialog opens on it.
        dialog.positiveButton(text = "确定") {
            chosenDate = tempDate
            val monthFormat = SimpleDateFormat("yyyy年MM月dd日")
            tv_choose_date.text = monthFormat.format(tempDate.time)
            decDay.targetDate = DateConverter.toDateString(tempDate.time)
            it.dismiss()
        }
        dialog.show()
    }

    /**
     * Year/month wheel dialog that edits tempDate in place and jumps the open calendar to the
     * result.
     */
    private fun showYearMonthPicker() {
        val layout = layoutInflater.inflate(R.layout.dialog_year_month_choose, null)
        val wpYear = layout.findViewById<WheelYearPicker>(R.id.wp_year)
        val wpMonth = layout.findViewById<WheelMonthPicker>(R.id.wp_month)
        wpYear.isCurved = true
        wpYear.isCyclic = true
        // Years selectable from 1900 to 2100, wrapping around because the wheel is cyclic.
        wpYear.yearStart = 1900
        wpYear.yearEnd = 2100
        wpYear.itemTextColor = ContextCompat.getColor(this, R.color.dark_grey)
        wpYear.itemTextSize = DensityUtils.dp2px(this, 20f)
        wpYear.selectedItemTextColor = ContextCompat.getColor(this, R.color.subject_color)
        wpYear.visibleItemCount = 3
        wpMonth.isCurved = true
        wpMonth.isCyclic = true
        wpMonth.itemTextColor = ContextCompat.getColor(this, R.color.dark_grey)
        wpMonth.itemTextSize = DensityUtils.dp2px(this, 20f)
        wpMonth.selectedItemTextColor = ContextCompat.getColor(this, R.color.subject_color)
        wpMonth.visibleItemCount = 3
        // The wheel's month is 1-based, hence + 1.
        try {
            var year = tempDate!!.get(Calendar.YEAR)
            var month = tempDate!!.get(Calendar.MONTH)
            wpYear.selectedYear = year!!
            wpMonth.selectedMonth = month!! + 1
        } catch (e: Exception) {
            Log.logException(e)
        }
        // Day is parked at 1 before the year changes, then clamped to the new month's length. For
        // example, 29 Feb 2024 with year 2023 picked becomes 28 Feb 2023.
        wpYear.setOnItemSelectedListener { picker: WheelPicker, data: Any, position: Int ->
            val day = tempDate.get(Calendar.DAY_OF_MONTH)
            tempDate.set(Calendar.DAY_OF_MONTH, 1)
            tempDate.set(Calendar.YEAR, data as Int)
            tempDate.set(Calendar.DAY_OF_MONTH, Math.min(day, tempDate.getActualMaximum(Calendar.DAY_OF_MONTH)))
        }
        // The wheel delivers a 1-based month. Clamping turns 31 Jan with April picked into 30 Apr.
        wpMonth.setOnItemSelectedListener { picker: WheelPicker, data: Any, position: Int ->
            val day = tempDate.get(Calendar.DAY_OF_MONTH)
            tempDate.set(Calendar.DAY_OF_MONTH, 1)
            tempDate.set(Calendar.MONTH, (data as Int) - 1)
            tempDate.set(Calendar.DAY_OF_MONTH, Math.min(day, tempDate.getActualMaximum(Calendar.DAY_OF_MONTH)))
        }
        val typeface = FontUtils.getTypeface(this)
        val dialog = MaterialDialog(this)
        DialogFonts.apply(dialog, typeface, typeface, typeface)
        dialog.customView(view = layout, scrollable = true)
        dialog.title(text = "日期")
        dialog.negativeButton(text = "取消")
        // Confirming only scrolls the calendar of the open date dialog. The label and targetDate
        // change when that dialog is confirmed, and cancelling here does not undo the wheel edits
        // already made to tempDate.
        dialog.positiveButton(text = "确定") {
            chosenDate = tempDate

            calendarView?.scrollToCalendar(chosenDate.get(Calendar.YEAR), chosenDate.get(Calendar.MONTH) + 1, chosenDate.get(Calendar.DAY_OF_MONTH), true)
            it.dismiss()
        }
        // The dialog closes only through its buttons.
        dialog.cancelOnTouchOutside(false)
        dialog.cancelable(false)
        dialog.show()
    }

    @SuppressLint("SimpleDateFormat")
    override fun onDateSet(view: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        tempDate.set(Calendar.YEAR, year)
        tempDate.set(Calendar.MONTH, monthOfYear)
        tempDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        val sdf = SimpleDateFormat("yyyy年MM月dd日")
        tv_choose_date.text = sdf.format(tempDate.time)
        decDay.targetDate = DateConverter.toDateString(tempDate.time)
        chosenDate = tempDate
    }

    private fun requestStoragePermission() {
        // If granted, the picker opens. If denied with rationale allowed, a toast asks for the
        // permission. Otherwise a toast is shown and the app settings open after one second.
        PermissionHelper.request(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                {
                    startImagePicker()
                }, { denied ->
            if(denied.shouldShowRequestPermissionRationale){
                ToastUtils.showToast("请开启存储权限")
            }else{
                ToastUtils.showToast("访问存储权限被拒绝获取，将会影响功能的使用，建议重新打开")
                postDelayed(1000L) {
                    PermissionHelper.openAppSettings(this@AddDecDayActivity)
                }
            }
        })
    }

    private fun startImagePicker() {
        // Allows a single JPEG, PNG or GIF with camera capture off. The result returns under
        // pickImageRequestCode.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))
                .countable(true)
                .maxSelectable(1)
                .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Dracula)
                .imageEngine(GlideImageEngine())
                .capture(false)
                .captureStrategy(CaptureStrategy(true, "${applicationInfo.packageName}.fileProvider"))
                .forResult(pickImageRequestCode)
    }

    /**
     * A successful pick goes to cropping, and a successful crop is stored. A crop error is handled
     * by the separate RESULT_ERROR check below.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == pickImageRequestCode) {
                val result = Matisse.obtainResult(data)
                // An empty or missing selection shows an error toast instead of cropping.
                if (result == null || result!!.isEmpty()) {
                    Toast.makeText(this, "出错", Toast.LENGTH_SHORT).show()
                } else {
                    if (result!![0] != null) {
                        cropImage(result!![0]!!)
                    } else {
                        Toast.makeText(this, "出错", Toast.LENGTH_SHORT).show()
                    }
                }
            } else if (requestCode == UCrop.REQUEST_CROP && data != null) {
                applyCropResult(data)
            }
        }

        if (resultCode == UCrop.RESULT_ERROR) {
            showCropError(data!!)
        }
    }

    /**
     * Writes a lossless PNG named img_<millis>.png into the app's "img" storage subdirectory.
     */
    private fun cropImage(uri: Uri) {
        val options = UCrop.Options()
        options.setCompressionFormat(Bitmap.CompressFormat.PNG)
        options.setCompressionQuality(100)
        options.setHideBottomControls(false)
        val path = StorageUtil.getExternalSubdir(this, "img")
        val destUri = Uri.fromFile(File(path, "img_" + Calendar.getInstance().timeInMillis + ".png"))
        val crop = UCrop.of(uri, destUri)
        // The later withAspectRatio call sets a 3:5 ratio. The 1280 by 2133 maximum matches it,
        // since 1280 × 5 / 3 ≈ 2133.
        crop.useSourceImageAspectRatio()
        crop.withAspectRatio(3f, 5f)
        crop.withMaxResultSize(1280, 2133)
        crop.withOptions(options)
        crop.start(this)
    }

    /**
     * Stores the local absolute path as the background, switches to image mode, and resets sync to
     * 0 so saveDecDay starts an upload.
     */
    private fun applyCropResult(result: Intent) {
        val uri = UCrop.getOutput(result)
        val file = File(uri?.path)
        val path = file.absolutePath
        decDay.bgContent = path
        decDay.bgType = 1
        decDay.sync = 0
        Glide.with(this).load(path).centerCrop().into(iv_bg)
    }

    private fun showCropError(result: Intent) {
        val cropError = UCrop.getError(result)
        if (cropError != null) {
            Toast.makeText(this, cropError!!.message, Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(this, "未知错误", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Trims every character at or below a space and stores the result in decDay.title even when it
     * is empty. Returns false with a toast for an empty title.
     */
    private fun validateTitle(): Boolean {
        val title = et_title.text.toString().trim { it <= ' ' }
        decDay.title = title
        var isTitlePass = true
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT).show()
            isTitlePass = false
        }
        return isTitlePass
    }
    /**
     * Inserts a new record and keeps the returned id, or updates an existing one. An upload starts
     * only for an unsynced image background with a non-empty path. The saved record is then posted
     * in a DecDayRef, and the activity finishes in every case.
     */
    private fun saveDecDay() {
        if (!TextUtils.isEmpty(decDay!!.title)) {
            if (isEditing) {
                DatabaseManager.getInstance().updateDecDay(decDay)
            } else {
                decDay.id = DatabaseManager.getInstance().insertDecDay((decDay))
            }
            if(decDay.bgType == 1){
                if(decDay.sync == 0){
                    if(!TextUtils.isEmpty(decDay.bgContent)){
                        UploadImageService.start(this)
                    }
                }
            }
            var memoWidgetRef= DecDayRef()
            memoWidgetRef.decDay = decDay
            org.greenrobot.eventbus.EventBus.getDefault().post(memoWidgetRef)
        }
        finish()
    }
    /**
     * Deletes only an existing record and posts MemoWidgetHolder. For a new record it just closes.
     */
    private fun deleteDecDay() {
        if (isEditing) {
            DatabaseManager.getInstance().deleteDecDay(decDay.id)
            org.greenrobot.eventbus.EventBus.getDefault().post(MemoWidgetHolder())
        }
        finish()
    }

    private fun showDeleteConfirm() {
        val typeface = FontUtils.getTypeface(this)
        val dialog = MaterialDialog(this)
        DialogFonts.apply(dialog, typeface, typeface, typeface)
        dialog.title(text = "提示")
        dialog.message(text="确定要删除吗？")
        dialog.positiveButton(text = "确定",click = {
            deleteDecDay()
        })
        dialog.negativeButton(text = "取消")
        dialog.show()
    }

    private fun hideKeyboard() {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this)
        }
    }

    /**
     * Every exit path, including save, delete and back in the top bar, hides the keyboard first.
     */
    override fun finish() {
        hideKeyboard()
        super.finish()
    }

    companion object {
        /**
         * Intent extra key written by start(context, id) and read in initData.
         */
        private val DECDAY_ID_KEY = "decdayId"
        fun getDecDayIdKey(): String {
            return DECDAY_ID_KEY
        }
        /**
         * No id is passed, so the activity opens in new-record mode.
         */
        fun start(context: Context) {
            val intent = Intent(context, AddDecDayActivity::class.java)
            context.startActivity(intent)
        }
        /**
         * Makes the editing entry point callable as a static method from Java.
         */
        @JvmStatic
        fun start(context: Context, id: Long) {
            val intent = Intent(context, AddDecDayActivity::class.java)
            val bundle = Bundle()
            bundle.putLong(DECDAY_ID_KEY, id)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

    }
}
