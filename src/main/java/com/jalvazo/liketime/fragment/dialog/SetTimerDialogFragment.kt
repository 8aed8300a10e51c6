/*
 * Shows a bottom sheet where the user picks a record type and sub type, a timer mode and its start
 * time or duration, and a comment. It then either starts a new timing session or saves the changed
 * type choice for the running one. onCreateView wires the views, reads the arguments and stored
 * settings, and loads types and then sub types from DatabaseManager. A broadcast receiver and
 * EventBus events reload those lists. Each selection is kept as both a list index and an id, and
 * choices are persisted through SettingsStore. Each list ends with an edit entry whose position
 * opens an editor screen instead of selecting.
 */
package com.jalvazo.liketime.fragment.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.IntentFilter
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Toast
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalvazo.liketime.R
import com.jalvazo.liketime.callback.Callback2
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
import com.jalvazo.liketime.ui.RecordSubTypeListActivity
import com.jalvazo.liketime.ui.RecordTypeListActivity
import com.jalvazo.liketime.ui.time.TimingActivity
import com.jalvazo.liketime.ui.time.TimingDateHelper
import com.jalvazo.liketime.ui.time.TomatoSettingActivity
import com.jalvazo.liketime.util.ActivityLauncher
import com.jalvazo.liketime.util.KeyboardUtils
import com.jalvazo.liketime.view.SwitchMultiButton
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ToastUtils
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar

class SetTimerDialogFragment : BottomSheetDialogFragment(), View.OnClickListener, TimePickerDialog.OnTimeSetListener {

    /**
     * Initial time handed to the picker: a start time in mode 0, and the hours and minutes of a
     * duration in mode 1.
     */
    private var pickedMinute: Int = 0
    private var pickedHour: Int = 0
    private var switchButton: SwitchMultiButton? = null
    /**
     * Mode 0 counts from a start time, 1 uses a countdown duration, and 2 makes the time row open
     * TomatoSettingActivity. The value is persisted as helper.timingType.
     */
    private var timerMode: Int = 0

    private var startTimeText: TextView? = null
    private var startTimeLayout: View? = null
    private var startButton: TextView? = null

    private var typeRecycler: RecyclerView? = null
    private var subTypeRecycler: RecyclerView? = null

    private var subTypeAdapter: MultiTypeAdapter? = null
    /**
     * Position of the selected sub type in recordSubTypes, kept in step with selectedSubTypeId by
     * updateSubTypes and onSubTypeSelected.
     */
    private var selectedSubTypeIndex = 0
    private var calendar: Calendar? = null
    private var subTypeItems: Items? = null

    private var timePickerDialog: TimePickerDialog? = null

    /**
     * -1 means no sub type; updateSubTypes resets it to -1 when the chosen type has none.
     */
    private var selectedSubTypeId: Long = -1L
    private var recordSubTypes: MutableList<RecordSubType>? = null
    private var resourceHolder: Callback2? = null
    /**
     * Snapshot of the clock, refreshed in initData, onTimeSet and onClick. It decides whether the
     * current-time label is shown and is the latest start time accepted.
     */
    private var currentMinute: Int = 0
    private var currentHour: Int = 0

    private val helper: SettingsStore by lazy {
        SettingsStore(requireContext())
    }

    private var subTypeLayout: View? = null
    /**
     * Start time chosen for mode 0; initData sets it to the clock snapshot for a new timer.
     */
    private var startMinute: Int = 0
    private var startHour: Int = 0
    /**
     * When true, startTiming uses the moment of starting instead of startHour and startMinute.
     */
    private var isCurrentTime: Boolean = false
    private var tipText: TextView? = null
    /**
     * Assigned only in updateTypes, so any earlier access throws. After loading, the list also
     * holds the trailing edit entry.
     */
    private lateinit var recordTypes: MutableList<RecordType>
    private var typeAdapter: MultiTypeAdapter? = null
    private var typeItems: Items? = null
    /**
     * -1 means no type is selected yet; updateTypes replaces it with the id at selectedTypeIndex.
     */
    private var selectedTypeId: Long = -1L
    private var selectedTypeIndex = 0
    private var typeChangeReceiver: RecordTypeChangeBroadcastReceiver? = null
    private var commentEdit: EditText? = null
    private var timeTypeLayout: View? = null
    /**
     * Set once so that a repeated editor action cannot start timing a second time.
     */
    private var commentSubmitted = false

    /**
     * Read from the "from" argument: 0 starts a new timer, and 1 edits the running one without
     * touching its start time.
     */
    private var fromSource = 0
    /**
     * Countdown duration. It defaults to 25 minutes until mode 1 loads the stored countDownTime.
     */
    private var durationHours = 0
    private var durationMinutes = 25

    private fun onCommentEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // The commentSubmitted flag is never cleared here, so only the first Done or Enter starts
        // timing, even if both fire for one press.
        if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
            if (!commentSubmitted) {
                commentSubmitted = true
                KeyboardUtils.hideSoftInput(commentEdit)
                startTiming()
            }
            return true
        }
        return false
    }

    /**
     * Any exception thrown while dismissing is logged and swallowed, so a dismiss arriving after
     * state was saved does not crash.
     */
    private fun onDialogDismiss(dialog: DialogInterface) {
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            Log.e(e)
        }
    }

    /**
     * The receiver is registered on the host activity and unregistered in onDestroy; each
     * broadcast reloads both lists.
     */
    private fun registerTypeReceiver() {
        typeChangeReceiver = RecordTypeChangeBroadcastReceiver {
            onTypeChangeBroadcast()
        }
        val intentFilter = IntentFilter("com.example.itime.BROADCAST_ACTION_RECORD_TYPE_CHANGE")
        requireActivity().registerReceiver(typeChangeReceiver, intentFilter)
    }

    private fun onTypeChangeBroadcast() {
        updateTypes()
    }

    /**
     * One picker instance is reused: initialize resets its listener and initial time before each
     * show. The last argument selects 24-hour mode, matching HOUR_OF_DAY values.
     */
    private fun showTimePicker() {
        if (timePickerDialog == null) {
            timePickerDialog = TimePickerDialog.newInstance(this, pickedHour, pickedMinute, 0, true)
        } else {
            timePickerDialog!!.initialize(this, pickedHour, pickedMinute, 0, true)
        }
        timePickerDialog!!.vibrate(true)
        // Not cancelable, so the picker closes only through its own buttons.
        timePickerDialog!!.isCancelable = false
        // The title names a start time in mode 0 and a duration in any other mode.
        if (timerMode == 0) {
            timePickerDialog!!.setTitle("正计时开始时间")
        } else {
            timePickerDialog!!.setTitle("倒计时时长")
        }
        timePickerDialog!!.setVersion(TimePickerDialog.Version.VERSION_2)
        timePickerDialog!!.show(requireActivity().supportFragmentManager, "timePickerDialog")
    }

    /**
     * For a new timer, saves the selection and start time, then opens TimingActivity. In edit mode
     * it saves only the type ids and posts an event.
     */
    private fun startTiming() {
        KeyboardUtils.hideSoftInput(activity)
        // The comment is stored in both branches, so edits made in edit mode are kept too.
        helper.timerRecordComment = commentEdit!!.text.toString()
        if (this.fromSource == 0) {
            // Example: at 14:30 with a picked start of 09:15, the calendar becomes today at 09:15
            // with the current seconds.
            calendar = Calendar.getInstance()
            // Only HOUR_OF_DAY and MINUTE are set. The date, seconds and
            // milliseconds stay at now. With "current time" or a mode other than 0, the start is
            // exactly now.
            if (timerMode == 0 && !isCurrentTime) {
                calendar!!.set(Calendar.HOUR_OF_DAY, startHour)
                calendar!!.set(Calendar.MINUTE, startMinute)
            }
            helper.timingInvestId = recordTypes[selectedTypeIndex].typeId
            helper.timingSubInvestId = selectedSubTypeId
            helper.setTimingStatus(0)
            // Stored as epoch milliseconds of the start moment, before the activity is opened.
            helper.timingTime = calendar!!.timeInMillis
            TimingDateHelper.addStartDateAt(helper, calendar!!)
            TimingActivity.start(
                requireContext(),
                recordTypes[selectedTypeIndex].typeId,
                selectedSubTypeId,
                false
            )
            dismiss()
            return
        }
        helper.timingInvestId = recordTypes[selectedTypeIndex].typeId
        helper.timingSubInvestId = selectedSubTypeId
        // Subscribers to TimeTypeHolder are told that the running session's type changed; this
        // fragment does not subscribe to it.
        EventBus.getDefault().post(TimeTypeHolder())
        dismiss()
    }

    /**
     * The current-time label is shown only when the start equals the clock snapshot exactly to the
     * minute. That also sets isCurrentTime, which makes startTiming use now.
     */
    private fun updateStartTimeText() {
        var startMin = ""
        if (startHour == currentHour && startMinute == currentMinute) {
            startTimeText!!.text = "当前时间"
            this.isCurrentTime = true
            return
        }
        // Indexes Constants.hourArray by hour and miniArray by minute, so both arrays must cover
        // those index ranges.
        val hours = Constants.hourArray[startHour]
        startMin = Constants.miniArray[startMinute]

        startTimeText!!.text = "$hours:$startMin"
        this.isCurrentTime = false
    }

    /**
     * Persists the duration in seconds, then shows only minutes, only hours, or both. Example: 1
     * hour 30 minutes stores 3600 + 1800 = 5400 and shows the hour and minute form.
     */
    private fun updateDurationText() {
        var hourTime: String? = null
        var miniTime: String? = null
        helper.countDownTime = (durationHours * 60 * 60 + durationMinutes * 60).toLong()
        if (durationHours == 0) {
            miniTime = Constants.miniArray[durationMinutes]
            startTimeText!!.text = "$miniTime"+"分钟"
            return
        }
        if (durationMinutes == 0) {
            hourTime = Constants.hourArray[durationHours]
            startTimeText!!.text = "$hourTime"+"小时"
            return
        }
        hourTime = Constants.hourArray[durationHours]
        miniTime = Constants.miniArray[durationMinutes]
        startTimeText!!.text = "$hourTime"+"小时$miniTime"+"分钟"
    }

    /**
     * The clock snapshot is taken first. Without arguments the method returns early, skipping the
     * mode restore, the switch listener and the start label setup.
     */
    private fun initData() {
        calendar = Calendar.getInstance()
        currentHour = calendar!![Calendar.HOUR_OF_DAY]
        currentMinute = calendar!![Calendar.MINUTE]
        val bundle = arguments
        if (bundle == null) return
        fromSource = bundle.getInt("from", 0)
        selectedTypeId = bundle.getLong("checTypeId", -1L)
        selectedSubTypeId = bundle.getLong("checkSubTypeId", -1L)

        // Edit mode loads the saved comment, relabels the button and hides the mode and start-time
        // rows. The stored ids override those from the arguments.
        if (this.fromSource == 1) {
            commentEdit!!.setText(helper!!.timerRecordComment)
            startButton!!.text = "保存修改"
            isCurrentTime = false
            timeTypeLayout!!.visibility = View.GONE
            startTimeLayout!!.visibility = View.GONE
            selectedTypeId = helper!!.timingInvestId
            selectedSubTypeId = helper.timingSubInvestId
        } else {
            isCurrentTime = true
            startHour = currentHour
            startMinute = currentMinute
            startTimeText!!.text = "当前时间"
            commentEdit!!.setText("")
            switchButton!!.setOnSwitchListener { position, text -> onModeSelected(position, text) }

            // A stored mode outside 0..2 selects no tab but is still kept in timerMode.
            timerMode = helper.timingType
            when (timerMode) {
                0 -> switchButton!!.setSelectedTab(0)
                1 -> switchButton!!.setSelectedTab(1)
                2 -> switchButton!!.setSelectedTab(2)
            }
        }
    }

    /**
     * Must run before initData, which writes to these views. Clicks on the start row and the start
     * button both go to onClick.
     */
    private fun initView(view: View) {
        typeRecycler = view.findViewById(R.id.rv_record_type)
        subTypeLayout = view.findViewById(R.id.ll_subtype)
        subTypeRecycler = view.findViewById(R.id.rv_record_subtype)
        startTimeLayout = view.findViewById(R.id.ll_start_time)
        startTimeText = view.findViewById(R.id.tv_start_time)
        commentEdit = view.findViewById(R.id.et_comment)
        startButton = view.findViewById(R.id.btn_start_timer)
        switchButton = view.findViewById(R.id.switchmultibutton)
        tipText = view.findViewById(R.id.tv_tip)
        timeTypeLayout = view.findViewById(R.id.rl_time_type)
        startTimeLayout!!.setOnClickListener(this)
        startButton!!.setOnClickListener(this)
        switchButton!!.setSelectedColor(ContextCompat.getColor(requireContext(), R.color.subject_color))
        // This matches the action id that onCommentEditorAction checks.
        commentEdit!!.imeOptions = EditorInfo.IME_ACTION_DONE
        commentEdit!!.setOnEditorActionListener { v, actionId, event -> onCommentEditorAction(v, actionId, event) }
    }

    /**
     * Switches the labels and picker seed for the chosen tab, then persists the mode.
     */
    private fun onModeSelected(position: Int, tabText: String) {
        when (position) {
            0 -> {
                pickedHour = currentHour
                pickedMinute = currentMinute
                this.timerMode = 0
                tipText!!.text = "开始时间"
                updateStartTimeText()
            }
            1 -> {
                this.timerMode = 1
                tipText!!.text = "倒计时时长"
                // Splits stored seconds into hours and minutes. Example: 5400 gives 5400 / 3600 =
                // 1 hour and 5400 % 3600 / 60 = 30 minutes.
                val countDownTime: Long = helper.countDownTime
                helper.countDownTime = countDownTime
                durationHours = (countDownTime / 3600).toInt()
                durationMinutes = (countDownTime % 3600 / 60).toInt()
                updateDurationText()
                pickedHour = durationHours
                pickedMinute = durationMinutes
            }
            // No picker is used in this mode; onClick opens the settings screen instead.
            2 -> {
                this.timerMode = 2
                tipText!!.text = "番茄钟设置"
                startTimeText!!.text = "前往设置"
            }
        }
        helper.timingType = this.timerMode
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateSubTypes() {
        // Loads the sub types of selectedTypeId. The adapter and provider are rebuilt on every
        // call, with the current index passed to the provider.
        val allRecordSubTypes = DatabaseManager.getInstance().getRecordSubTypesOfType(selectedTypeId)
        recordSubTypes = allRecordSubTypes
        if (allRecordSubTypes!!.size > 0) {
            subTypeLayout!!.visibility = View.VISIBLE

            // Linear search for the saved id. Example: ids 5, 8, 9 with id 8 selected give index
            // 1. If no id matches, the previous index is kept and then clamped.
            if (selectedSubTypeId != -1L) {
                val selectId: Long = selectedSubTypeId
                var i = 0
                val lastIndex = recordSubTypes!!.size - 1
                if (lastIndex >= 0) {
                    while (true) {
                        val next = i + 1
                        if (recordSubTypes!![i].id == selectId) {
                            selectedSubTypeIndex = i
                            break
                        } else {
                            if (next > lastIndex) {
                                break
                            } else {
                                i = next
                            }
                        }
                    }
                }
            }
            // Clamping happens before the edit entry is appended, so the index always points at a
            // real sub type.
            if (selectedSubTypeIndex >= recordSubTypes!!.size) {
                selectedSubTypeIndex = 0
            }
            if (recordSubTypes!!.size > selectedSubTypeIndex) {
                selectedSubTypeId = recordSubTypes!![selectedSubTypeIndex].id
            }
            // Trailing entry that opens the sub type editor
            val recordSubType = RecordSubType()
            recordSubType.color = "#FF556270"
            recordSubType.title = "✎"
            recordSubTypes!!.add(recordSubType)
            subTypeAdapter = MultiTypeAdapter()
            subTypeItems = Items()
            subTypeItems!!.addAll(recordSubTypes!!)
            val provider = RecordSubTypeProvider(context, this.selectedSubTypeIndex)
            provider.setOnItemSelectListener { position -> onSubTypeSelected(position) }
            subTypeAdapter!!.register(RecordSubType::class.java, provider)
            subTypeAdapter!!.setItems(subTypeItems!!)
            // One row laid out horizontally, so the sub types scroll sideways.
            subTypeRecycler!!.layoutManager = GridLayoutManager(requireContext(), 1, GridLayoutManager.HORIZONTAL, false)
            subTypeRecycler!!.adapter = subTypeAdapter
            return
        }
        // With no sub types the row is hidden and no sub type id is stored; selectedSubTypeIndex
        // keeps its old value.
        selectedSubTypeId = -1L
        subTypeLayout!!.visibility = View.GONE
    }

    /**
     * The last position is the edit entry, which opens the sub type list for the current type and
     * leaves the selection as it was.
     */
    private fun onSubTypeSelected(position: Int) {
        if (position == recordSubTypes!!.size - 1) {
            RecordSubTypeListActivity.start(requireContext(), recordTypes[selectedTypeIndex])
            return
        }
        selectedSubTypeIndex = position
        selectedSubTypeId = recordSubTypes!![position].id
        subTypeAdapter!!.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateTypes() {
        // The edit entry is appended to this same list, so its last element is never a real type.
        recordTypes = DatabaseManager.getInstance().activeRecordTypes
        // Same lookup and clamping as in updateSubTypes, run against type ids.
        if (selectedTypeId != -1L) {
            var i = 0
            val lastIndex = recordTypes.size - 1
            if (lastIndex >= 0) {
                while (true) {
                    val next = i + 1
                    if (recordTypes[i].typeId == selectedTypeId) {
                        selectedTypeIndex = i
                        break
                    } else {
                        if (next > lastIndex) {
                            break
                        }
                        i = next
                    }
                }
            }
        }
        if (selectedTypeIndex >= recordTypes.size) {
            selectedTypeIndex = 0
        }
        if (recordTypes.size > selectedTypeIndex) {
            selectedTypeId = recordTypes[selectedTypeIndex].typeId
        }
        // Trailing entry that opens the type editor
        val recordType = RecordType()
        recordType.typeColor = -11181456
        recordType.typeName = "✎"
        recordTypes.add(recordType)
        typeAdapter = MultiTypeAdapter()
        typeItems = Items()
        typeItems!!.addAll(recordTypes)
        val provider = RecordTypeSelectProvider(context, this.selectedTypeIndex)
        provider.setOnItemSelectListener { position -> onTypeSelected(position) }
        typeAdapter!!.register(RecordType::class.java, provider)
        typeAdapter!!.setItems(typeItems!!)
        // Four columns per row, laid out vertically.
        typeRecycler!!.layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
        typeRecycler!!.adapter = typeAdapter
        // Sub types depend on selectedTypeId, so they are reloaded after every type reload.
        updateSubTypes()
    }

    /**
     * Choosing a real type reloads sub types. The old sub type id is usually absent from the new
     * list, so the old index is clamped. Example: index 3 with a new type that has 2 sub types
     * resets to 0.
     */
    private fun onTypeSelected(position: Int) {
        if (position == recordTypes.size - 1) {
            ActivityLauncher.startActivity(activity, RecordTypeListActivity::class.java, null)
            return
        }
        selectedTypeIndex = position
        selectedTypeId = recordTypes[position].typeId
        typeAdapter!!.notifyDataSetChanged()
        updateSubTypes()
    }

    /**
     * The picker's seconds are ignored. The clock is read again so the start-time limit uses the
     * moment of confirmation.
     */
    override fun onTimeSet(view: TimePickerDialog, hourOfDay: Int, minute: Int, second: Int) {
        pickedHour = hourOfDay
        pickedMinute = minute
        calendar = Calendar.getInstance()
        currentHour = calendar!![Calendar.HOUR_OF_DAY]
        currentMinute = calendar!![Calendar.MINUTE]
        // Compared as minutes since midnight. Example: at 14:30 (870), a pick of 15:00 (900) is
        // rejected, while 09:15 (555) is accepted.
        val pickedMinutes = (hourOfDay * 60 + minute).toLong()
        val currentMinutes = (currentHour * 60 + currentMinute).toLong()
        if (timerMode == 0) {
            if (pickedMinutes > currentMinutes) {
                // The picker seed goes back to the last accepted start time, so the next opening
                // shows it.
                pickedHour = startHour
                pickedMinute = startMinute
                ToastUtils.show("开始时间不能大于当前时间", Toast.LENGTH_SHORT)
                return
            } else {
                startHour = hourOfDay
                startMinute = minute
                updateStartTimeText()
            }
        } else if (pickedHour != 0 || pickedMinute != 0) {
            durationHours = pickedHour
            durationMinutes = pickedMinute
            updateDurationText()
        } else {
            ToastUtils.show("倒计时时长不能少于1分钟", Toast.LENGTH_SHORT)
        }
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // The dialog exists by this point of the lifecycle, and its dismiss is routed through
        // onDialogDismiss.
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.setOnDismissListener { dialogInterface -> onDialogDismiss(dialogInterface) }
    }

    override fun onClick(view: View) {
        val id = view.id
        if (id != R.id.ll_start_time) {
            if (id == R.id.btn_start_timer) {
                startTiming()
            }
        } else if (this.timerMode == 0 || timerMode == 1) {
            if (timerMode == 0 && isCurrentTime) {
                calendar = Calendar.getInstance()
                currentHour = calendar!![Calendar.HOUR_OF_DAY]
                currentMinute = calendar!![Calendar.MINUTE]
                pickedHour = currentHour
                pickedMinute = currentMinute
            }
            showTimePicker()
        } else if (timerMode == 2) {
            TomatoSettingActivity.start(requireContext())
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setCancelable(true)
        // Registered here and unregistered in onDestroyView.
        EventBus.getDefault().register(this)
    }

    /**
     * Order matters: initView fills the view fields, initData sets the ids that updateTypes
     * searches for, and the receiver is added last.
     */
    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        val view: View = layoutInflater.inflate(R.layout.fragment_dialog_set_timer, viewGroup, false)
        initView(view)
        initData()
        updateTypes()
        registerTypeReceiver()
        return view
    }

    override fun onDestroy() {
        if (typeChangeReceiver != null) {
            requireActivity().unregisterReceiver(typeChangeReceiver)
        }
        if (resourceHolder != null) {
            resourceHolder!!.call()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A sub type change reloads only the sub type row for the current type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(recordSubTypeHolder: RecordSubTypeHolder?) {
        updateSubTypes()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(timePlanItemHolder: TimePlanItemHolder?) {
        updateSubTypes()
    }

    override fun onStart() {
        super.onStart()
    }

    companion object {
        /**
         * Only "from" is set, so the type and sub type ids in initData fall back to -1 unless the
         * caller adds them.
         */
        fun newInstance(from:Int): SetTimerDialogFragment {
            val fragment = SetTimerDialogFragment()
            val bundle = Bundle()
            bundle.putInt("from", from)
            fragment.arguments = bundle
            return fragment
        }
    }
}
