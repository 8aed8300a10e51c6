/*
 * Lets the user pick a record type and optional subtype and a timing mode (start time, countdown
 * or tomato), then either starts a new timer or saves the choice for a timer that is already
 * running. onCreate reads the launch extras into fields, builds the mode switch and the two
 * pickers, and wires clicks. The time dialog edits selectedHour/selectedMinute and commits them to
 * start or duration fields on confirm. Most results are written to SettingsStore. A broadcast and
 * two EventBus events reload the lists after edits made in other screens.
 */
package com.jalvazo.liketime.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.jalvazo.liketime.R
import com.jalvazo.liketime.util.DialogFonts
import com.jalvazo.liketime.data.Constants
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.RecordSubType
import com.jalvazo.liketime.domain.RecordType
import com.jalvazo.liketime.footer.RecordSubTypeHolder
import com.jalvazo.liketime.footer.TimePlanItemHolder
import com.jalvazo.liketime.footer.TimeTypeHolder
import com.jalvazo.liketime.prefs.SettingsStore
import com.jalvazo.liketime.provider.RecordSubTypeProvider
import com.jalvazo.liketime.provider.RecordTypeSelectProvider
import com.jalvazo.liketime.receiver.RecordTypeChangeBroadcastReceiver
import com.jalvazo.liketime.ui.time.TimingActivity
import com.jalvazo.liketime.ui.time.TimingDateHelper
import com.jalvazo.liketime.ui.time.TomatoSettingActivity
import com.jalvazo.liketime.util.ActivityLauncher
import com.jalvazo.liketime.util.DensityUtils
import com.jalvazo.liketime.util.KeyboardUtils
import com.jalvazo.liketime.view.ArrayWheelAdapter
import com.jalvazo.liketime.view.SwitchMultiButton
import com.jalvazo.liketime.view.WheelView
import com.miroto.mumulibrary.appinfo.FontUtils
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.utillibrary.widget.TopToolBar
import kotlinx.android.synthetic.main.activity_set_timer.*
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar

/**
 * Registers itself as the click listener for the time row and the start button; onClick dispatches
 * on the view id.
 */
class SetTimerActivity : BaseFragmentActivity(), View.OnClickListener {

    /**
     * Read from the "from" extra in initData and decides between starting a new timer and editing
     * the running one.
     */
    private var fromSource: Int = 0
    private lateinit var recordTypeList: MutableList<RecordType>
    private lateinit var recordSubTypes: MutableList<RecordSubType>
    /**
     * Working values of the wheel pickers; they change as the wheels scroll and are only copied
     * into the start or duration fields when the dialog is confirmed.
     */
    private var selectedHour: Int = 0
    private var selectedMinute: Int = 0

    /**
     * Builds the hour/minute wheel dialog and validates the chosen value against the current mode
     * when the positive button is pressed.
     */
    private fun showTimePickerDialog() {
        val customView = layoutInflater.inflate(R.layout.select_time_dialog, null, false)
        val hourPicker = customView.findViewById<WheelView>(R.id.hour).also { pickerH ->
           with(pickerH) {
                setLabel("时")
                adapter = ArrayWheelAdapter<Any>(Constants.hourArray, 2)
                setCyclic(true) // 可循环滚动
                visibleItems = 3 // 显示数目
                textSize = DensityUtils.dp2px(this@SetTimerActivity, 18f) // 字体大
            }

        }
        val minutePicker = customView.findViewById<WheelView>(R.id.minute).also { pickerM ->
            pickerM.apply {
                setLabel("分")
                adapter = ArrayWheelAdapter<Any>(Constants.miniArray, 2)
                setCyclic(true)
                visibleItems = 3
                textSize = DensityUtils.dp2px(this@SetTimerActivity, 18f)
            }
        }
        // Wheels open at the last working selection, which onClick and the mode switch preset
        // before calling this.
        hourPicker.currentItem = selectedHour
        minutePicker.currentItem = selectedMinute
        // Only the new index is kept; it is used both as the wheel position and as the numeric
        // hour or minute.
        hourPicker.addChangingListener { wheel, oldValue, newValue ->
            selectedHour = newValue
        }
        minutePicker.addChangingListener { wheel, oldValue, newValue ->
            selectedMinute = newValue
        }

        val typeface = FontUtils.getTypeface(this)
        val timePickerDialog = MaterialDialog(this).apply {
            DialogFonts.apply(this, typeface, typeface, typeface)
            title(text = "选择时间")
            // The clock is read again at confirm time, so the check below uses the moment of
            // pressing rather than when the dialog opened.
            positiveButton(text = "确定") {
                val nowTime = Calendar.getInstance()
                currentHour = nowTime.get(Calendar.HOUR_OF_DAY)
                currentMinute = nowTime.get(Calendar.MINUTE)
                when (mode) {
                    TIMING_MODE_START_TIME -> {
                        // Compares minutes since midnight, e.g. 14:30 against now 14:10 gives 870
                        // > 850, so a start in the future is rejected.
                        if (selectedHour * 60 + selectedMinute > currentHour * 60 + currentMinute) {
                            // On rejection the working selection falls back to the last accepted
                            // start, so the next dialog reopens there.
                            selectedHour = startHour
                            selectedMinute = startMinute
                            ToastUtils.showToast("开始时间不能大于当前时间", Toast.LENGTH_SHORT)
                        } else {
                            startHour = selectedHour
                            startMinute = selectedMinute
                            updateStartTime()
                        }
                    }
                    TIMING_MODE_COUNTDOWN -> {
                        // A zero-length countdown is refused and the previous duration stays in
                        // place.
                        if (selectedHour == 0 && selectedMinute == 0) {
                            ToastUtils.showToast("倒计时时间不能大于当前时间", Toast.LENGTH_SHORT)
                        } else {
                            durationHour = selectedHour
                            durationMinute = selectedMinute
                            // Leaves out a zero part: 0h30 shows only minutes, 2h0 only hours,
                            // 1h30 shows both, each taken from the entry at that index in the
                            // Constants arrays.
                            this@SetTimerActivity.tv_start_time.text = if (durationHour == 0) {
                                Constants.miniArray[durationMinute] + "分钟"
                            } else if (durationMinute == 0) {
                                Constants.hourArray[durationHour] + "小时"
                            } else {
                                Constants.hourArray[durationHour] + "小时" + Constants.miniArray[durationMinute] + "分钟"
                            }
                            // Stored in seconds, e.g. 1h30 gives 3600 + 1800 = 5400.
                            timerPreferences.countDownTime= durationHour * 60 * 60L+durationMinute*60 //倒计时时长 秒
                        }
                    }
                    TIMING_MODE_TOMATO -> {

                    }
                }
            }
            negativeButton(text = "取消")
            customView(view = customView)
        }

        timePickerDialog.show()

    }
    /**
     * A null view is ignored; other ids fall through the when without effect.
     */
    override fun onClick(v: View?) {
        if (v == null){
            return
        }

        when (v.id) {

            R.id.ll_start_time -> {
                when (mode) {
                    TIMING_MODE_START_TIME -> {
                        // When the start is still the current time, the clock is reread so the
                        // dialog opens at now instead of at a time captured earlier.
                        if (isCurrentTime) {
                            val nowTime = Calendar.getInstance()
                            currentHour= nowTime.get(Calendar.HOUR_OF_DAY)
                            currentMinute = nowTime.get(Calendar.MINUTE)
                            selectedHour = currentHour
                            selectedMinute = currentMinute
                        }
                        showTimePickerDialog()
                    }
                    TIMING_MODE_COUNTDOWN -> {
                       showTimePickerDialog()
                    }
                    TIMING_MODE_TOMATO -> {
                        TomatoSettingActivity.start(this)
                    }
                }
            }

            // The keyboard is hidden before the activity finishes; the label text is saved as the
            // timer's comment in both branches.
            R.id.btn_start_timer -> {

                KeyboardUtils.hideSoftInput(this)
                timerPreferences.timerRecordComment=tv_start_time.text.toString()
                // New timer: stores type, subtype, status and start instant, then opens
                // TimingActivity with the same ids and closes this screen.
                if (fromSource == SetTimerActivity.FROM_OTHER) { //设置计时器
                    val startCalendar: Calendar = Calendar.getInstance()
                    // Only an explicitly chosen start overrides the calendar's hour and minute;
                    // seconds and date stay those of now.
                    if (mode == TIMING_MODE_START_TIME && !isCurrentTime) {
                        startCalendar.set(Calendar.HOUR_OF_DAY, startHour)
                        startCalendar.set(Calendar.MINUTE, startMinute)
                    }
                    timerPreferences.timingInvestId=recordTypeList[recordTypeIndex].typeId
                    timerPreferences.timingSubInvestId=subTypeId
                    // Status 0 is written before the start time and the start-date helper call
                    // that reads the same preferences.
                    timerPreferences.setTimingStatus(0)
                    timerPreferences.timingTime=startCalendar.timeInMillis
                    TimingDateHelper.addStartDateAt( timerPreferences,startCalendar)
                    TimingActivity.start(this,recordTypeList[recordTypeIndex].typeId,subTypeId,false)
                    finish()
                } else {
                    timerPreferences.timingInvestId=recordTypeList[recordTypeIndex].typeId
                    timerPreferences.timingSubInvestId=subTypeId
                    // Edit path: only the type and subtype are saved, and a TimeTypeHolder event
                    // is posted for subscribers before closing.
                    EventBus.getDefault().post(TimeTypeHolder())
                    finish()


                }
            }
        }
    }

    /**
     * Shows a fixed label when the start equals the last read clock time, else HH:MM from the
     * Constants arrays; it also keeps isCurrentTime in step with that comparison.
     */
    @SuppressLint("SetTextI18n")
    private fun updateStartTime() {
        tv_start_time.text = if (startHour == currentHour&&startMinute==currentMinute) {
            isCurrentTime=true
            "当前时间"
        } else {
            isCurrentTime=false
            Constants.hourArray[startHour] + ":" + Constants.miniArray[startMinute]
        }
    }

    /**
     * initData must run first: it sets the title that initTopBar reads and the fromSource and
     * checkTypeId fields that initRecordTypeList uses.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_timer)
        initData()
        initTopBar()
        initRecordTypeList()
        initListener()
        // The receiver and the EventBus registration are both undone in onDestroy.
        registerBroadcastReceiver()
        EventBus.getDefault().register(this)
    }

    /**
     * Unregistering happens before super.onDestroy, while the activity is still valid.
     */
    override fun onDestroy() {
        typeChangeReceiver?.let { unregisterReceiver(it) }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        private const val FROM_OTHER = 0
        private const val FROM_TIMING_ACTIVITY = 1

      private  const val TIMING_MODE_START_TIME=0
        private const val TIMING_MODE_COUNTDOWN=1
        private const val TIMING_MODE_TOMATO=2
        /**
         * Passes only the "from" extra; initData falls back to FROM_OTHER when it is absent.
         */
        fun start(activity: Context, from: Int) {
            val i = Intent(activity, SetTimerActivity::class.java)
            i.putExtra("from", from)
            activity.startActivity(i);
        }
    }

    /**
     * Lazily created on first use, so it exists before initData reads it during onCreate.
     */
    private val timerPreferences: SettingsStore by lazy {
        SettingsStore(this)
    }
    private val recordTypeItems: Items by lazy {
        Items()
    }
    private val recordTypeAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter()
    }
    private val subTypeItems: Items by lazy {
        Items()
    }
    private val subTypeAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter()
    }
    /**
     * Index into recordTypeList; the list always ends with an extra pencil entry that opens type
     * management instead of being a selectable type.
     */
    private var recordTypeIndex = 0
    private var subTypeIndex = 0
    private var isCurrentTime = false  //当前时间
    /**
     * Mirrors timerPreferences.timingType, which the switch listener writes on every change.
     */
    private var mode=0 //0 开始时间 1 时长 2 番茄钟
    private var currentHour=0
    private var currentMinute=0
    private var startHour=0
    private var startMinute=0
    private var durationHour=0
    /**
     * Default duration in minutes until a countdown time is loaded from preferences.
     */
    private var durationMinute=25
    private var typeChangeReceiver: RecordTypeChangeBroadcastReceiver? = null
   //记录类型id,子类型id
    private var checkTypeId: Long = -1
    /**
     * -1 means no subtype; it is reset to -1 whenever the chosen type has no subtypes.
     */
    private var subTypeId: Long = -1
    /**
     * Reloads the type list whenever the type-change broadcast arrives.
     */
    private fun registerBroadcastReceiver() {
        typeChangeReceiver = RecordTypeChangeBroadcastReceiver{  initRecordTypeList() }
        val filter = IntentFilter("com.example.itime.BROADCAST_ACTION_RECORD_TYPE_CHANGE")
        registerReceiver(typeChangeReceiver, filter)
    }
    /**
     * Captures the clock once so the start-time mode begins at now.
     */
    private fun initData( ) {
        val calendar = Calendar.getInstance()
        currentHour=calendar.get(Calendar.HOUR_OF_DAY)
        currentMinute = calendar.get(Calendar.MINUTE)
        // checkTypeId preselects a type when given; otherwise -1 leaves the choice to
        // recordTypeIndex.
        fromSource = intent.getIntExtra("from", FROM_OTHER)
        checkTypeId=intent.getLongExtra("checkTypeId",-1);
        // Edit mode hides the mode switch and the time row, so only the type and subtype can
        // change.
        if (fromSource == FROM_TIMING_ACTIVITY) {
            title="修改计时器"
            tv_start_time.text=timerPreferences.timerRecordComment
            btn_start_timer.text="保存修改"
            isCurrentTime=false
            rl_time_type.visibility=View.GONE
            ll_start_time.visibility=View.GONE
        }else{
            title="计时器"
            startHour=currentHour
            startMinute=currentMinute
            tv_start_time.text="当前时间"
            isCurrentTime=true
            tv_start_time.text=""
            //设置switch
            val stb =switch_multi_button
            // Registered before a tab is selected below, so if the switch reports the initial
            // selection the label and fields for that mode get set.
            stb.setOnSwitchListener { position, tabText ->
                when (position) {

                    0 -> {
                        mode= TIMING_MODE_START_TIME
                        selectedHour= currentHour
                        selectedMinute= currentMinute
                        tv_tip.text="开始时间"
                        updateStartTime()
                    }
                    1 -> {
                        mode= TIMING_MODE_COUNTDOWN
                        tv_tip.text="倒计时时长"
                        // Splits stored seconds, e.g. 5400 gives durationHour 1 and durationMinute
                        // 30; leftover seconds are dropped and the value is written back rounded
                        // to whole minutes.
                        val countDownTime=timerPreferences.countDownTime
                        durationHour=(countDownTime/3600).toInt()
                        durationMinute=(countDownTime%3600/60).toInt()
                        timerPreferences.countDownTime= durationHour * 60 * 60L+durationMinute*60
                       tv_start_time.text= if (durationHour==0){
                            Constants.miniArray[durationMinute]+"分钟"
                        }else{
                            if (durationMinute==0){
                                Constants.hourArray[durationHour]+"小时"
                            } else{
                                Constants.hourArray[durationHour]+"小时"+Constants.miniArray[durationMinute]+"分钟"
                            }

                        }
                        selectedHour= durationHour
                        selectedMinute= durationMinute
                    }
                    2 -> {
                        mode= TIMING_MODE_TOMATO
                        tv_tip.text="番茄钟设置"
                        tv_start_time.text="前往设置"
                    }
                }
               // Runs for every tab, so the last chosen mode is restored next time through
               // timingType.
               timerPreferences.timingType=mode

            }
            // Restores the saved mode and selects the matching tab; values other than 0, 1 and 2
            // select no tab.
            mode=timerPreferences.timingType
            when(mode){
                TIMING_MODE_COUNTDOWN->{
                    stb.setSelectedTab(1)
                }
                0->{ stb.setSelectedTab(0) }
                2->{stb.setSelectedTab(2)}
            }
        }
    }




    /**
     * The left button closes the screen; the right and close buttons do nothing.
     */
    private fun initTopBar() {

        // Uses the title set in initData, which is why that call comes first.
        top_tool_bar.setTitle(title.toString())
        top_tool_bar.setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
            override fun onLeftClick(view: View?) {
                finish()
            }

            override fun onRightClick(view: View?) {
            }

            override fun onCloseClick(view: View?) {
            }

        })
    }

     /**
      * Both views route to onClick, which tells them apart by id.
      */
     private fun initListener() {
       ll_start_time.setOnClickListener(this)
       btn_start_timer.setOnClickListener(this)
     }

    /**
     * 加载记录子类
     */

    private fun initSubInvestList() { //更新子类
        // Loads the subtypes of checkTypeId; the row is shown only when at least one exists.
        recordSubTypes = DatabaseManager.getInstance().getRecordSubTypesOfType(checkTypeId)
        if (recordSubTypes.size > 0) {
            ll_subtype.visibility=View.VISIBLE
            // Keeps the previously chosen subtype if it is still in the list, matched by id rather
            // than by position.
            if (subTypeId != -1L) {
                for (i in recordSubTypes.indices) {
                    if (recordSubTypes[i].id == subTypeId) {
                        subTypeIndex = i
                        break
                    }
                }
            }
            // Clamps an index left over from a longer list, e.g. index 3 with two subtypes becomes
            // 0.
            if (subTypeIndex >= recordSubTypes.size) { //防止删除
                subTypeIndex = 0
            }
            if (recordSubTypes.size > subTypeIndex) {
                subTypeId = recordSubTypes.get(subTypeIndex).id
            }
            // The trailing pencil item opens subtype management; it is added after the index is
            // resolved, so it is never chosen as subTypeId.
            val sub = RecordSubType().apply {
                setColor("#FF556270")
                setTitle("✎")
            }
            recordSubTypes.add(sub)
            subTypeItems.clear()
            subTypeItems.addAll(recordSubTypes)
            val provider = RecordSubTypeProvider(this, subTypeIndex)
            // Tapping the last item opens the subtype list for the current type; any other tap
            // selects that subtype and redraws the row.
            provider.setOnItemSelectListener { position ->

                if (position == recordSubTypes.size - 1) {
                    RecordSubTypeListActivity.start(this,recordTypeList[recordTypeIndex])
                    return@setOnItemSelectListener
                } else {
                    subTypeIndex = position
                    subTypeId = recordSubTypes.get(subTypeIndex).id
                    subTypeAdapter.notifyDataSetChanged()
                }
            }
            subTypeAdapter.register(RecordSubType::class.java, provider)
            subTypeAdapter.items = subTypeItems
            // A single-row horizontal grid, so the subtypes scroll sideways.
            rv_record_subtype.layoutManager = GridLayoutManager(this,1,LinearLayoutManager.HORIZONTAL,false)
            rv_record_subtype.adapter = subTypeAdapter
        }else{
            // Clears the previous subtype so the start button stores -1 for a type without
            // subtypes.
            subTypeId=-1
            ll_subtype.visibility=View.GONE
        }
    }

    /**
     * Reloads active types, resolves the selected index, appends the pencil entry, rebinds the
     * grid and then loads subtypes for the resolved type.
     */
    private fun initRecordTypeList() {

        recordTypeList =DatabaseManager.getInstance().getActiveRecordTypes()
        // In edit mode the running timer's type is preselected first.
        if (fromSource== FROM_TIMING_ACTIVITY){
            for (i in recordTypeList.indices) {
                if (timerPreferences.timingInvestId == recordTypeList.get(i).typeId) {
                    recordTypeIndex = i
                    break
                }
            }
        }


        // A valid checkTypeId takes precedence over the edit-mode match above.
        for (i in recordTypeList.indices) {
            if (checkTypeId != -1L && recordTypeList.get(i).typeId == checkTypeId) {
                recordTypeIndex = i
                break
            }
        }
        // Handles a type deleted since the index was chosen, e.g. index 5 with three types falls
        // back to 0.
        if (recordTypeIndex>=recordTypeList.size){//防止删除
            recordTypeIndex=0
        }
        if (recordTypeList.size>recordTypeIndex) {
            checkTypeId=recordTypeList.get(recordTypeIndex).typeId
        }
        // Appended last, so position size - 1 in the listener below always refers to it.
        val new = RecordType().apply {
            setTypeColor(0xFF556270.toInt())
            setTypeName("✎")
        }
        recordTypeList.add(new)
        recordTypeItems.clear()
        recordTypeItems.addAll(recordTypeList)

        // The provider gets the resolved index so the grid opens with that type highlighted.
        val provider = RecordTypeSelectProvider(this, recordTypeIndex)
        provider.setOnItemSelectListener { position ->
            if (position == recordTypeList.size - 1) {
                // Opens type management; the type-change broadcast then triggers a reload of this
                // list.
                ActivityLauncher.startActivity(this, RecordTypeListActivity::class.java, null)
                return@setOnItemSelectListener
            } else {
                recordTypeIndex = position
                checkTypeId=recordTypeList.get(recordTypeIndex).typeId
                recordTypeAdapter.notifyDataSetChanged()
                // Changing the type reloads its subtypes, which may hide the subtype row.
                initSubInvestList()
            }
        }
        recordTypeAdapter.register(RecordType::class.java, provider)
        recordTypeAdapter.items = recordTypeItems
        rv_record_type.layoutManager = GridLayoutManager(this, 4,  RecyclerView.VERTICAL,false)
        rv_record_type.adapter = recordTypeAdapter
        // Runs after checkTypeId is settled so the subtypes match the highlighted type.
        initSubInvestList()
    }



    /**
     * Subtype edits made elsewhere reload the subtype row on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(holder: RecordSubTypeHolder?) {
        initSubInvestList()
    }
    /**
     * Also reloads the subtype row when a time plan item event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(holder: TimePlanItemHolder?) {
         initSubInvestList()
    }

}
