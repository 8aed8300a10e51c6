package com.jalvazo.liketime.ui.target

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.jalvazo.liketime.R
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.RecordSubType
import com.jalvazo.liketime.domain.RecordType
import com.jalvazo.liketime.domain.TodoTarget
import com.jalvazo.liketime.footer.NoteGroupHolder
import com.jalvazo.liketime.footer.RecordSubTypeHolder
import com.jalvazo.liketime.footer.RecordTypeHolder
import com.jalvazo.liketime.footer.TimePlanItemHolder
import com.jalvazo.liketime.provider.RecordSubTypeProvider
import com.jalvazo.liketime.provider.RecordTypeSelectProvider
import com.jalvazo.liketime.receiver.RecordTypeChangeBroadcastReceiver
import com.jalvazo.liketime.ui.RecordSubTypeListActivity
import com.jalvazo.liketime.ui.RecordTypeListActivity
import com.jalvazo.liketime.util.ActivityLauncher
import com.jalvazo.liketime.util.DateFormatUtil
import com.jalvazo.liketime.util.DateUtils
import com.jalvazo.liketime.util.DialogFonts
import com.jalvazo.liketime.view.SwitchMultiButton
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.miroto.mumulibrary.appinfo.FontUtils
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.utillibrary.widget.TopToolBar
import kotlinx.android.synthetic.main.activity_add_todotarget.*
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar

/**
 * Activity for adding or editing TODO targets
 */
class AddTodoTargetActivity : BaseFragmentActivity(), View.OnClickListener {
    
    /**
     * Working copy that every switch and dialog edits in place; initViews makes it non-null, and
     * every `!!` after that relies on this.
     */
    private var todoTarget: TodoTarget? = null
    private var isEditing: Boolean = false
    
    // Record type related
    private lateinit var mRecordTypeList: MutableList<RecordType>
    /**
     * When the type has subtypes, this holds "全部" at index 0, then the real subtypes, then "✎"
     * last; otherwise it stays the empty list returned by the database.
     */
    private lateinit var recordSubTypes: MutableList<RecordSubType>
    /**
     * Position in mRecordTypeList; it keeps its value across reloads, so if checkTypeId is not
     * found the previous index is reused, reset to 0 if it is out of range.
     */
    private var recordTypeIndex: Int = 0
    private var checkTypeId: Long = -1
    /**
     * -1 stands for "全部" and also for a type that has no subtypes.
     */
    private var subTypeId: Long = -1
    /**
     * Index into recordSubTypes, counting the "全部" entry at 0.
     */
    private var subTypeIndex: Int = 0
    
    private var recordTypeAdapter: MultiTypeAdapter? = null
    private var subTypeAdapter: MultiTypeAdapter? = null
    private var subTypeItems: Items? = null
    
    /**
     * Kept so onDestroy can unregister the same instance.
     */
    private var typeChangeReceiver: RecordTypeChangeBroadcastReceiver? = null
    
    /**
     * Order matters: initViews fills checkTypeId and subTypeId before the loaders search for them,
     * and setupTopBar runs last so the toolbar shows the title initViews may have changed to "编辑".
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_todotarget)
        
        // Paired with the unregister in onDestroy; both onEvent handlers touch views, so they are
        // delivered on the main thread.
        EventBus.getDefault().register(this)
        
        title = "添加待办&目标"
        
        initViews()
        loadRecordTypes()
        registerTypeReceiver()
        setupTopBar()
    }
    
    fun initViews() {
        // Check if editing mode
        isEditing = intent.getBooleanExtra("isEdit", false)
        // The delete button is shown only in edit mode, so showDeleteDialog can only be reached
        // from there.
        if (isEditing) {
            title = "编辑"
            deleteBtn.visibility = View.VISIBLE
            deleteBtn.setOnClickListener(::onDeleteButtonClick)
        } else {
            deleteBtn.visibility = View.GONE
        }
        
        // Get TodoTarget from intent
        todoTarget = intent.getSerializableExtra("todoTarget") as TodoTarget?
        if (todoTarget == null) {
            // Defaults for a new target: timing type 0, 25-minute countdown and tomato, 5- and
            // 15-minute breaks, a long break after 4 tomatoes, target type 0 and 120 minutes in
            // total.
            todoTarget = TodoTarget().apply {
                timingType = 0
                subTimeId = -1L // no subtype chosen yet: "All"
                countDownTime = 25
                tomatoSession = 25
                tomatoSmallBreak = 5
                tomatoBigBreak = 15
                tomatoWorkSession = 4
                targetType = 0
                moreOrLessType = 0
                
                val calendar = Calendar.getInstance()
                targetStartDate = DateUtils.formatDate(calendar.time)
                // The end date is one calendar month after today. Calendar clamps to the month's
                // end, so a start on Jan 31 gives an end on Feb 28 or 29.
                calendar.add(Calendar.MONTH, 1)
                targetEndDate = DateUtils.formatDate(calendar.time)
                targetTotalTime = 120
            }
        }
        
        // Setup click listeners
        tv_session_duration?.setOnClickListener(this)
        // All of these route to onClick, which sends only the end-date view to the date picker and
        // the rest to showInputDialog.
        tv_count_down_time?.setOnClickListener(this)
        tv_small_break?.setOnClickListener(this)
        tv_big_break?.setOnClickListener(this)
        tv_session_works?.setOnClickListener(this)
        tv_long_target_end_date?.setOnClickListener(this)
        tv_shot_target_time?.setOnClickListener(this)
        tv_long_target_time?.setOnClickListener(this)
        
        // Update text views
        tv_session_duration?.text = DateFormatUtil.formatMinutesChinese(todoTarget!!.tomatoSession)
        tv_count_down_time?.text = DateFormatUtil.formatMinutesChinese(todoTarget!!.countDownTime)
        tv_small_break?.text = DateFormatUtil.formatMinutesChinese(todoTarget!!.tomatoSmallBreak)
        tv_big_break?.text = DateFormatUtil.formatMinutesChinese(todoTarget!!.tomatoBigBreak)
        tv_session_works?.text = todoTarget!!.tomatoWorkSession.toString()
        // The short and long target views both show and edit the same targetTotalTime field.
        tv_shot_target_time?.text = DateFormatUtil.formatMinutesChinese(todoTarget!!.targetTotalTime)
        tv_long_target_time?.text = DateFormatUtil.formatMinutesChinese(todoTarget!!.targetTotalTime)
        tv_long_target_end_date?.text = todoTarget!!.targetEndDate
        
        // Setup switch buttons
        smb_time_type?.setOnSwitchListener { position, tabText ->
            onTimingTypeChanged(position, tabText)
        }
        // Each switch gets its listener before setSelectedTab applies the stored value.
        smb_time_type?.setSelectedTab(todoTarget!!.timingType)
        
        smb_target_type?.setOnSwitchListener { position, tabText ->
            onTargetTypeChanged(position, tabText)
        }
        smb_target_type?.setSelectedTab(todoTarget!!.targetType)
        
        smb_more_less?.setOnSwitchListener { position, tabText ->
            onMoreOrLessChanged(position, tabText)
        }
        smb_more_less?.setSelectedTab(todoTarget!!.moreOrLessType)
        
        checkTypeId = todoTarget!!.timeId
        subTypeId = todoTarget!!.subTimeId
    }
    
    /**
     * Chooses the selected type by id. For example, with timeId 7 stored at position 2,
     * recordTypeIndex becomes 2. If the id is not found, the earlier index is kept and checkTypeId
     * is then overwritten with that entry's id.
     */
    private fun loadRecordTypes() {
        val databaseManager = DatabaseManager.getInstance()
        mRecordTypeList = databaseManager.activeRecordTypes
        
        if (checkTypeId != -1L) {
            for (i in mRecordTypeList.indices) {
                if (mRecordTypeList[i].typeId == checkTypeId) {
                    recordTypeIndex = i
                    break
                }
            }
        }
        
        // With an empty list the index drops to 0 and checkTypeId keeps its old value, because the
        // next check fails.
        if (recordTypeIndex >= mRecordTypeList.size) {
            recordTypeIndex = 0
        }
        if (mRecordTypeList.size > recordTypeIndex) {
            checkTypeId = mRecordTypeList[recordTypeIndex].typeId
        }
        
        // Add "More" button
        val moreType = RecordType()
        moreType.typeColor = -11181456  // #FF556270
        moreType.typeName = "✎"
        // Appended after the index search so it can never be matched; onRecordTypeClick treats the
        // last position as this entry.
        mRecordTypeList.add(moreType)
        
        // Setup adapter
        recordTypeAdapter = MultiTypeAdapter()
        val items: Items = Items().apply {
            addAll(mRecordTypeList)
        }
        
        // The provider receives the starting selection here; later clicks arrive through the
        // listener.
        val provider = RecordTypeSelectProvider(this, recordTypeIndex)
        provider.setOnItemSelectListener { position ->
            onRecordTypeClick(position)
        }
        
        recordTypeAdapter!!.register(RecordType::class.java, provider)
        recordTypeAdapter!!.items = items
        
        // A vertical grid with four types per row.
        rv_record_type?.layoutManager = GridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
        rv_record_type?.adapter = recordTypeAdapter
        
        // Runs after checkTypeId is settled, since the subtypes are fetched for that type.
        loadSubTypes()
    }
    
    /**
     * Rebuilds the subtype row for checkTypeId and re-resolves subTypeId against it. It is called
     * again whenever the type changes or a subtype or time-plan event arrives.
     */
    private fun loadSubTypes() {
        val databaseManager = DatabaseManager.getInstance()
        recordSubTypes = databaseManager.getRecordSubTypesOfType(checkTypeId)
        
        // With no subtypes, the id resets to -1 and the row is hidden; subTypeIndex and the
        // previous adapter are left as they were.
        if (recordSubTypes.size <= 0) {
            subTypeId = -1L
            ll_subtype?.visibility = View.GONE
        } else {
            ll_subtype?.visibility = View.VISIBLE
            
            // subTypeIndex is reset to -1 before this search, so when no id matches the increment
            // below brings it to 0, which selects "All".
            if (subTypeId != -1L) {
                subTypeIndex = -1
                for (i in recordSubTypes.indices) {
                    if (recordSubTypes[i].id == subTypeId) {
                        subTypeIndex = i
                        break
                    }
                }
                if (subTypeIndex >= recordSubTypes.size) {
                    subTypeIndex = 0
                }
            }
            
            // Add "All" subtype
            val allSubType = RecordSubType().apply {
                id = -1L
                color = "#FF000000"
                title = "全部"
            }
            // Putting "全部" at index 0 shifts every real subtype up by one, which is why
            // subTypeIndex is incremented below.
            recordSubTypes.add(0, allSubType)
            
            if (subTypeId != -1L) {
                // For example, subTypeId 42 found at index 2 becomes index 3 in the shifted list,
                // which is still id 42. When it is not found, the index goes from -1 to 0, which
                // is "全部".
                subTypeIndex++
            } else {
                // No subtype chosen selects "全部" at index 0.
                subTypeIndex = 0
            }
            
            // Re-syncs the id with the chosen entry; falling back to "全部" sets subTypeId to -1.
            if (recordSubTypes.size > subTypeIndex) {
                subTypeId = recordSubTypes[subTypeIndex].id
            }
            
            // Add "More" button
            val moreSubType = RecordSubType().apply {
                color = "#FF556270"
                title = "✎"
            }
            // Appended last; onSubTypeClick treats the final position as this entry.
            recordSubTypes.add(moreSubType)
            
            // Setup adapter
            subTypeAdapter = MultiTypeAdapter()
            subTypeItems = Items().apply {
                addAll(recordSubTypes)
            }
            
            val provider = RecordSubTypeProvider(this, subTypeIndex)
            provider.setOnItemSelectListener { position ->
                onSubTypeClick(position)
            }
            
            subTypeAdapter!!.register(RecordSubType::class.java, provider)
            subTypeAdapter!!.items = subTypeItems!!
            
            // One horizontal row that scrolls sideways.
            rv_record_subtype?.layoutManager = GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false)
            rv_record_subtype?.adapter = subTypeAdapter
        }
    }
    
    /**
     * The last position is the appended "✎" entry, which opens the type list. The receiver set up
     * in registerTypeReceiver rebuilds this grid when the matching broadcast arrives.
     */
    private fun onRecordTypeClick(position: Int) {
        if (position == mRecordTypeList.size - 1) {
            // More button - open record type list
            ActivityLauncher.startActivity(this, RecordTypeListActivity::class.java, null)
        } else if (position >= 0 && position < mRecordTypeList.size) {
            recordTypeIndex = position
            // subTypeId is kept from the old type, so loadSubTypes usually finds no match in the
            // new type and falls back to "全部".
            checkTypeId = mRecordTypeList[recordTypeIndex].typeId
            recordTypeAdapter!!.notifyDataSetChanged()
            loadSubTypes()
        }
    }
    
    /**
     * Position 0 is "全部", so choosing it sets subTypeId to -1. The "✎" entry opens the subtype
     * list for the current type, and the RecordSubTypeHolder handler below reloads this row.
     */
    private fun onSubTypeClick(position: Int) {
        if (position == recordSubTypes.size - 1) {
            // More button - open subtype list
            RecordSubTypeListActivity.start(this, mRecordTypeList[recordTypeIndex])
        } else {
            subTypeIndex = position
            subTypeId = recordSubTypes[subTypeIndex].id
            subTypeAdapter!!.notifyDataSetChanged()
        }
    }
    
    private fun setupTopBar() {
        // Uses the activity title set in onCreate, or "编辑" if initViews changed it.
        top_tool_bar.setTitle(getTitle().toString())
        top_tool_bar.setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
            override fun onLeftClick(leftView: View?) {
                finish()
            }
            
            override fun onCloseClick(closeView: View?) {
                // Close button
            }
            
            // The right toolbar button is the only path that saves.
            override fun onRightClick(rightView: View?) {
                saveTodoTarget()
            }
        })
    }
    
    private fun onDeleteButtonClick(v: View) {
        showDeleteDialog()
    }
    
    /**
     * Only the end-date view goes to the date picker; every other registered view goes to the
     * minute or count input dialog.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.tv_long_target_end_date) {
            val endDateStr = todoTarget!!.targetEndDate
            showDatePicker(endDateStr)
        } else {
            showInputDialog(v.id)
        }
    }
    
    /**
     * Timing type 2 shows the two tomato panels, 1 shows the countdown row, and 0 hides both.
     */
    private fun onTimingTypeChanged(position: Int, tabText: String) {
        todoTarget!!.timingType = position
        
        if (todoTarget!!.timingType == 2) {
            ll_tomato_set?.visibility = View.VISIBLE
            ll_tomato_set2?.visibility = View.VISIBLE
        } else {
            ll_tomato_set?.visibility = View.GONE
            ll_tomato_set2?.visibility = View.GONE
        }
        
        if (todoTarget!!.timingType == 1) {
            tv_count_down_time?.visibility = View.VISIBLE
        } else {
            tv_count_down_time?.visibility = View.GONE
        }
    }
    
    private fun onTargetTypeChanged(position: Int, tabText: String) {
        todoTarget!!.targetType = position
        updateTargetViews()
    }
    
    private fun onMoreOrLessChanged(position: Int, tabText: String) {
        todoTarget!!.moreOrLessType = position
    }
    
    /**
     * Type 0 hides both panels, types 1 to 3 share the short panel, and type 4 uses the long
     * panel; any other value leaves visibility unchanged.
     */
    private fun updateTargetViews() {
        when (todoTarget!!.targetType) {
            0 -> {
                ll_short_target?.visibility = View.GONE
                ll_long_target?.visibility = View.GONE
            }
            1, 2, 3 -> {
                ll_short_target?.visibility = View.VISIBLE
                ll_long_target?.visibility = View.GONE
            }
            4 -> {
                ll_short_target?.visibility = View.GONE
                ll_long_target?.visibility = View.VISIBLE
            }
        }
    }
    
    @SuppressLint("CheckResult")
    private fun showInputDialog(viewId: Int) {
        // An unmatched viewId leaves an empty title and a prefill of 0.
        var times = 0
        var title = ""
        var hint = "请输入时长（分钟）"
        // Caps the number of digits: 3 allows up to 999, the short target's 4 allows up to 9999,
        // and the long target's 5 allows up to 99999.
        var maxLength = 3
        
        when (viewId) {
            R.id.tv_count_down_time -> {
                times = todoTarget!!.countDownTime
                title = "设置倒计时长"
            }
            R.id.tv_session_duration -> {
                times = todoTarget!!.tomatoSession
                title = "设置番茄时长"
            }
            R.id.tv_small_break -> {
                times = todoTarget!!.tomatoSmallBreak
                title = "设置短休息时长"
            }
            R.id.tv_session_works -> {
                times = todoTarget!!.tomatoWorkSession
                title = "多少番茄后进入长休息"
                hint = "请输入番茄数"
            }
            R.id.tv_big_break -> {
                times = todoTarget!!.tomatoBigBreak
                title = "设置长休息时长"
            }
            R.id.tv_shot_target_time -> {
                times = todoTarget!!.targetTotalTime
                title = "设置目标时长"
                hint = "请输入时长（分钟）"
                maxLength = 4
            }
            R.id.tv_long_target_time -> {
                times = todoTarget!!.targetTotalTime
                title = "设置长目标时长"
                hint = "请输入时长（分钟）"
                maxLength = 5
            }
        }
        
        val face = FontUtils.getTypeface(this)
        val dialog = MaterialDialog(this)
        DialogFonts.apply(dialog, face, face, face)
        dialog.title(text = title)
        // Stays 0 when the text fails to parse, for example when it is empty, so the positive
        // button shows the toast and leaves the target unchanged.
        var newTimes = 0
        dialog.input(
            hint = hint,
            prefill = times.toString(),
            inputType = InputType.TYPE_CLASS_NUMBER,
            maxLength = maxLength
        ) { _, text ->
            try {
                newTimes = text.toString().toInt()
            } catch (e: Exception) {
                // Ignore invalid input
            }
        }
        dialog.positiveButton(text = "确定") {
            // Zero or less is rejected, with the message depending on whether a tomato count or a
            // duration was being edited.
            if (newTimes <= 0) {
                if (viewId == R.id.tv_session_works) {
                    ToastUtils.showToast("番茄数不能少于1")
                } else {
                    ToastUtils.showToast("时长不能少于1分钟")
                }
            } else {
                // Each branch writes one field and refreshes only its own view, so editing the
                // short target time does not update tv_long_target_time's text, even though both
                // use targetTotalTime.
                when (viewId) {
                    R.id.tv_count_down_time -> {
                        todoTarget!!.countDownTime = newTimes
                        tv_count_down_time.text = DateFormatUtil.formatMinutesChinese(todoTarget!!.countDownTime)
                    }
                    R.id.tv_session_duration -> {
                        todoTarget!!.tomatoSession = newTimes
                        tv_session_duration.text = DateFormatUtil.formatMinutesChinese(todoTarget!!.tomatoSession)
                    }
                    R.id.tv_small_break -> {
                        todoTarget!!.tomatoSmallBreak = newTimes
                        tv_small_break.text = DateFormatUtil.formatMinutesChinese(todoTarget!!.tomatoSmallBreak)
                    }
                    R.id.tv_session_works -> {
                        todoTarget!!.tomatoWorkSession = newTimes
                        tv_session_works.text = todoTarget!!.tomatoWorkSession.toString()
                    }
                    R.id.tv_big_break -> {
                        todoTarget!!.tomatoBigBreak = newTimes
                        tv_big_break.text = DateFormatUtil.formatMinutesChinese(todoTarget!!.tomatoBigBreak)
                    }
                    R.id.tv_shot_target_time -> {
                        todoTarget!!.targetTotalTime = newTimes
                        tv_shot_target_time.text = DateFormatUtil.formatMinutesChinese(todoTarget!!.targetTotalTime)
                    }
                    R.id.tv_long_target_time -> {
                        todoTarget!!.targetTotalTime = newTimes
                        tv_long_target_time.text = DateFormatUtil.formatMinutesChinese(todoTarget!!.targetTotalTime)
                    }
                }
            }
        }
        dialog.show()
    }
    
    private fun showDatePicker(dateStr: String) {
        // Opens on the stored end date; this relies on DateUtils.parseDate reading the format
        // DateUtils.formatDate writes.
        val date = DateUtils.parseDate(dateStr)
        val calendar = Calendar.getInstance()
        calendar.time = date
        
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        
        val datePickerDialog = DatePickerDialog.newInstance(
            { view, year, monthOfYear, dayOfMonth ->
                onDateSet(view, year, monthOfYear, dayOfMonth)
            },
            year, month, day
        )
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2)
        datePickerDialog.setTitle("选择日期")
        // Dates before today cannot be picked.
        datePickerDialog.setMinDate(Calendar.getInstance())
        
        datePickerDialog.show(supportFragmentManager, "Datepickerdialog")
    }
    
    /**
     * monthOfYear is zero-based, the same as Calendar.MONTH. The time of day stays at the current
     * time, but only the formatted date is stored.
     */
    private fun onDateSet(view: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, monthOfYear)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        
        todoTarget!!.targetEndDate = DateUtils.formatDate(calendar.time)
        tv_long_target_end_date?.text = todoTarget!!.targetEndDate
    }
    
    private fun registerTypeReceiver() {
        // Any record-type-change broadcast rebuilds both the type grid and the subtype row.
        typeChangeReceiver = RecordTypeChangeBroadcastReceiver {
            reloadRecordTypes()
        }
        registerReceiver(typeChangeReceiver, IntentFilter("com.example.itime.BROADCAST_ACTION_RECORD_TYPE_CHANGE"))
    }
    
    private fun reloadRecordTypes() {
        loadRecordTypes()
    }
    
    /**
     * Copies the selected type and subtype ids into the target, then updates or inserts depending
     * on isEditing, not on whether a target came in the intent. It posts NoteGroupHolder to other
     * subscribers before closing.
     */
    private fun saveTodoTarget() {
        todoTarget!!.setTimeId(checkTypeId)
        todoTarget!!.setSubTimeId(subTypeId)
        
        if (isEditing) {
            DatabaseManager.getInstance().updateTodoTarget(todoTarget)
        } else {
            DatabaseManager.getInstance().insertTodoTarget(todoTarget)
        }
        
        EventBus.getDefault().post(NoteGroupHolder())
        
        finish()
    }
    
    private fun showDeleteDialog() {
        val face = FontUtils.getTypeface(this)
        val dialog = MaterialDialog(this)
        DialogFonts.apply(dialog, face, face, face)
        dialog.title(text = "删除")
        dialog.message(text = "确定要删除吗？")
        dialog.positiveButton(text = "确定") {
            val databaseManager = DatabaseManager.getInstance()
            // Deletes by the id of the target passed in the intent, then posts RecordTypeHolder
            // and closes.
            databaseManager.deleteTodoTarget(todoTarget!!.id)
            EventBus.getDefault().post(RecordTypeHolder())
            finish()
        }
        dialog.negativeButton(text = "取消")
        dialog.show()
    }
    
    /**
     * Reloads subtypes after they change, for example after returning from
     * RecordSubTypeListActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(holder: RecordSubTypeHolder?) {
        loadSubTypes()
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(holder: TimePlanItemHolder?) {
        loadSubTypes()
    }
    
    override fun onDestroy() {
        // The null check covers an onDestroy that runs before registerTypeReceiver has set the
        // receiver.
        if (typeChangeReceiver != null) {
            unregisterReceiver(typeChangeReceiver)
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
    
    companion object {
        /**
         * Start activity for adding or editing TODO/Target
         * @param context Context
         * @param todoTarget TodoTarget to edit, null for creating new
         * @param isEdit Whether this is edit mode
         */
        fun start(context: Context, todoTarget: TodoTarget?, isEdit: Boolean) {
            val intent = Intent(context, AddTodoTargetActivity::class.java)
            // When omitted, initViews builds a new target with defaults.
            if (todoTarget != null) {
                intent.putExtra("todoTarget", todoTarget)
            }
            // Always sent; edit mode comes from this flag alone.
            intent.putExtra("isEdit", isEdit)
            context.startActivity(intent)
        }
    }
}
