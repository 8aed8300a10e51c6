package com.jalvazo.liketime.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.customListAdapter
import com.alibaba.fastjson.JSON
import com.jalvazo.liketime.R
import com.jalvazo.liketime.util.DialogFonts
import com.jalvazo.liketime.adapter.TodoGroupChooseAdapter
import com.jalvazo.liketime.data.converter.DateConverter
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.MemoTodo2
import com.jalvazo.liketime.domain.MemoTodoGroup
import com.jalvazo.liketime.domain.RepeatRule
import com.jalvazo.liketime.util.KeyboardUtils
import com.jalvazo.liketime.util.RepeatRuleDialog
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.appinfo.FontUtils
import com.amulyakhare.textdrawable.TextDrawable
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * 新增待办界面
 *
 */
class AddTodoView : LinearLayout {
    /**
     * Host for the dialogs and the keyboard calls; it is set only by init.
     */
    private var activity: Activity? = null
    /**
     * The group-choice dialog is built on the first showGroupDialog call and reused after that.
     */
    private var dialog: MaterialDialog? = null
    private var groupLayout: View? = null

    private var dotImage: ImageView? = null
    private var editText: EditText? = null
    private var groupTitle: TextView? = null

    /**
     * Active groups loaded in init. The dialog adapter and onGroupSelected both index into this
     * same list.
     */
    private var groups: List<MemoTodoGroup>? = null
    private var memoTodo: MemoTodo2? = null
    private var memoTodoGroup: MemoTodoGroup? = null
    private var operationListener: OperationListener? = null
    private var repeatDialog: RepeatRuleDialog? = null
    private var repeatImage: ImageView? = null
    private var repeatLayout: View? = null
    /**
     * Current repeat rule. initRepeatRule, the repeat dialog callback or the JSON parsed in
     * setTodo replaces it.
     */
    private var repeatRule: RepeatRule? = null
    private var repeatText: TextView? = null

    /**
     * Group shown in the header and handed to onSubmit. It starts as the given group and
     * onGroupSelected changes it.
     */
    private var selectedGroup: MemoTodoGroup? = null
    private var sendImage: ImageView? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * 提交待办
     */
    private fun saveTodo() {
        //处理多余的空字符
        memoTodo!!.content = editText!!.text.toString().trim { it <= ' ' }
        // The type is always copied, but only type 1 serializes the whole rule into
        // memoTodo.repeatRule.
        memoTodo!!.repeatType = repeatRule!!.ruleType
        if (repeatRule!!.ruleType == 1) {
            memoTodo!!.repeatRule = JSON.toJSONString(repeatRule)
        }

        //通知监听者并重置输入
        if (operationListener != null) {
            operationListener!!.onSubmit(memoTodo!!, selectedGroup!!)
            clearInput()
            initRepeatRule()
            updateRepeatView()
            updateGroupView()
        }

        // The keyboard is hidden whether or not a listener was set.
        KeyboardUtils.hideSoftInput(editText)
    }

    /**
     * 发送待办
     *
     */
    private fun onSendClick(view: View) {
        // Trimming drops spaces and control characters at both ends, so text of only blanks counts
        // as empty and shows the toast instead of saving.
        if (!TextUtils.isEmpty(editText!!.text.toString().trim { it <= ' ' })) {
            saveTodo()
        } else {
            ToastUtils.showToast("请输入待办内容", 0)
        }
    }

    private fun onRepeatClick(view: View) {
        // The current rule is passed to the dialog; its choice comes back through the listener set
        // in init.
        KeyboardUtils.hideSoftInput(activity)
        if (repeatDialog != null) {
            repeatDialog!!.showRepeatRuleDialog(repeatRule, true)
        }
    }

    private fun onGroupClick(view: View) {
        showGroupDialog()
    }

    /**
     * 清单选择
     *
     */
    private fun showGroupDialog() {
        hideKeyboard()
        //清单选择
        if (dialog != null) {
            dialog!!.show()
        } else {
            val groupChooseAdapter = TodoGroupChooseAdapter(activity, groups)
            groupChooseAdapter.setListener { position -> onGroupSelected(position) }

            val tf = FontUtils.getTypeface(activity!!)
            dialog = MaterialDialog(activity!!)
            DialogFonts.apply(dialog, tf, tf, tf)

            dialog!!.title(text = "清单选择") // 设置标题

            dialog!!.customListAdapter(groupChooseAdapter, LinearLayoutManager(activity)) //列表形式

            // Cancelling returns focus and the keyboard to the input.
            dialog!!.negativeButton(text = "取消") {
                focusInput()
            }

            // With both cancel paths off, the dialog closes only through the cancel button or a
            // selection.
            dialog!!.cancelOnTouchOutside(false)
            dialog!!.cancelable(false)
            dialog!!.show() //最后记得调用显示对话框方法show();
        }
    }

    /** 选择完清单  */
    private fun onGroupSelected(i: Int) {
        // The position comes from the adapter built over this same list.
        selectedGroup = groups!![i]
        updateGroupView()
        if (dialog != null) { //关掉对话框
            dialog!!.dismiss()
        }
        focusInput()
    }

    /** True while the panel is open for writing and no group or repeat dialog took the focus. */
    fun isEditing(): Boolean = visibility == View.VISIBLE && isNoDialogShowing()

    /** Closes the panel and its keyboard. */
    fun hideInput() {
        hideKeyboard()
        // GONE also removes the panel from layout, not just from view.
        visibility = View.GONE
    }

    /** The keyboard came up for the input: the panel shows above it. */
    fun onKeyboardShown() {
        visibility = View.VISIBLE
    }

    fun hideKeyboard() {
        if (editText != null) {
            KeyboardUtils.hideSoftInput(editText)
        }
    }

    /**
     * Stores the activity, sets both group fields, loads the group list, sets the default rule and
     * builds the repeat dialog.
     */
    fun init(activity: Activity?, group: MemoTodoGroup) {
        this.activity = activity
        memoTodoGroup = group
        selectedGroup = group
        groups = DatabaseManager.getInstance().activeMemoTodoGroupsByStatus
        updateGroupView()

        initRepeatRule()

        //重复规则选择dialog设置
        repeatDialog = RepeatRuleDialog(activity!!, object : RepeatRuleDialog.RuleChooseListener {
            override fun onRuleChosen(form: Int, repeatRule: RepeatRule?) {
                focusInput()
                // The chosen rule replaces the current one and is used by the next save.
                this@AddTodoView.repeatRule = repeatRule
                // The chosen rule is stored and the label follows it, whichever button closed the dialog.
                updateRepeatView()
            }
        })
    }

    fun isNoDialogShowing(): Boolean {
        // Returns true only when neither the repeat dialog nor the group dialog is showing; a
        // dialog not yet built counts as not showing.
        return !(repeatDialog != null && repeatDialog!!.dialog != null && repeatDialog!!.dialog!!.isShowing) && !(dialog != null && dialog!!.isShowing)
    }

    /**
     * 加载完xml文件后执行
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // These ids must exist in the inflated layout, because later code dereferences the fields
        // with !!.
        groupLayout = findViewById(R.id.ll_choose_group)
        repeatLayout = findViewById(R.id.ll_repeat)
        repeatText = findViewById(R.id.tv_repeat)
        repeatImage = findViewById(R.id.iv_repeat)
        dotImage = findViewById(R.id.iv_dot)
        groupTitle = findViewById(R.id.tv_group_title)
        val linearLayout = findViewById<View>(R.id.ll_add_container)

        //编辑内容变化时调用
        editText = findViewById(R.id.et_add_todo)
        editText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                //charSequence--改变前的字符串
                //start--开始位置
                //count--改变前的字符串长度,即将改变的长度
                //after--改变后的字符串长度，即将增加的长度
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            // The send icon follows the raw text: any character, even a space, makes it clickable
            // and selected. onSendClick still checks the trimmed text.
            override fun afterTextChanged(editable: Editable) {
                val selectionStart = editText!!.selectionStart //获取光标的位置
                val selectionEnd = editText!!.selectionEnd //获取光标的位置
                if (editable.isNotEmpty()) {
                    sendImage!!.isClickable = true
                    sendImage!!.setImageResource(R.drawable.todo_send_sel)
                } else {
                    sendImage!!.isClickable = false
                    sendImage!!.setImageResource(R.drawable.todo_send_nor)
                }
            }
        })

        // sendImage is bound after the watcher is registered, which works because the watcher runs
        // only on later text changes.
        sendImage = findViewById<View>(R.id.iv_add_todo) as ImageView
        sendImage!!.setOnClickListener { view -> onSendClick(view) }

        //完成键监听
        editText!!.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
                //   actionId:消息的标识符 id
                //  keyEvent:当使用软键盘时，这个参数始终为空
                //  如果完成键被按下,则返回true；否则返回false
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onSendClick(textView)
                    return true
                }
                return false
            }
        })

        repeatLayout!!.setOnClickListener { view -> onRepeatClick(view) }

        groupLayout!!.setOnClickListener { view -> onGroupClick(view) }
    }

    fun clearInput() {
        // setText("") also triggers the watcher; the icon is then reset explicitly as well.
        editText!!.setText("")
        sendImage!!.setImageResource(R.drawable.todo_send_nor)
    }

    fun initRepeatRule() {
        // Builds a fresh default rule anchored on today, with one weekday and one day of the
        // month.
        repeatRule = RepeatRule()

        repeatRule!!.weekCheckList = ArrayList()

        //Calendar.SUNDAY=1 => 周一为0 ，周日为6
        val dayInWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        // Maps Calendar's Sunday=1..Saturday=7 to Monday=0..Sunday=6: Monday 2 gives 0, Saturday 7
        // gives 5, Sunday 1 gives 1+5=6.
        repeatRule!!.weekCheckList
            .add(if (dayInWeek == Calendar.SUNDAY) dayInWeek + 5 else dayInWeek - 2) //周日设为6，否则设为 dayInWeek - 2

        repeatRule!!.monthCheckList = ArrayList()
        // The day of the month becomes zero-based: on the 15th this stores 14.
        repeatRule!!.monthCheckList.add(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1)

        repeatRule!!.startDate =
            DateConverter.format(Date(), "yyyy年MM月dd日")
        // Start and end dates are both today, in the same pattern.
        repeatRule!!.endDate = DateConverter.format(Date(), "yyyy年MM月dd日")
    }

    fun focusInput() {
        if (editText != null) {
            // Focus is requested first so the keyboard opens for this field.
            editText!!.requestFocus()
            KeyboardUtils.showSoftInput(editText)
        }
    }

    /**
     * A null group is stored as well, and updateGroupView then leaves the header unchanged.
     */
    fun setMemoTodoGroup(group: MemoTodoGroup?) {
        memoTodoGroup = group
        selectedGroup = group
        updateGroupView()
    }

    //设置提交待办的监听
    fun setOperationListener(operationListener: OperationListener) {
        this.operationListener = operationListener
    }

    /**
     * 重给memoTodo赋值
     * @param memoTodo
     */
    fun setTodo(memoTodo: MemoTodo2?) {
        this.memoTodo = memoTodo
        if (memoTodo == null) {
            this.memoTodo = MemoTodo2()
            this.memoTodo!!.groupId = memoTodoGroup!!.id    //设置清单Id
            this.memoTodo!!.content = ""  //设置内容
            this.memoTodo!!.status = 0   //设置状态
            this.memoTodo!!.createDate = DateConverter.toDateString(Date())   //设置创建日期
            this.memoTodo!!.startDate = DateConverter.toDateString(Date())   //设置开始日期
        } else {
            if (memoTodo.repeatType == 1) {    //是重复的
                repeatRule = JSON.parseObject(memoTodo.repeatRule, RepeatRule::class.java) as RepeatRule //解析重复规则JSon
            } else {
                initRepeatRule()
            }
            editText!!.setText(memoTodo.content)  //设置待办内容
            // Puts the cursor after the loaded text.
            editText!!.setSelection(memoTodo.content.length)
            sendImage!!.setImageResource(R.drawable.todo_send_sel) //设置为可点击颜色
        }
    }

    fun updateGroupView() {
        if (selectedGroup != null) {
            // The dot is a round TextDrawable with empty text, filled with the group color.
            // Color.parseColor needs a parseable string such as "#RRGGBB".
            groupTitle!!.text = selectedGroup!!.content    //设置清单名字
            dotImage!!.setImageDrawable(
                TextDrawable.builder().buildRound("", Color.parseColor(selectedGroup!!.color))
            )
        }
    }

    /** 更新重复规则的显示  */
    fun updateRepeatView() {
        // Type 0 shows the grey "no repeat" label; any other value shows the blue "repeat" label.
        if (repeatRule!!.ruleType == 0) {    // 不重复
            repeatText!!.text = "无重复"
            repeatText!!.setTextColor(resources.getColor(R.color.gray))
            repeatImage!!.setImageResource(R.drawable.todo_ic_repeat_nor)
        } else {
            repeatText!!.text = "重复"
            repeatText!!.setTextColor(resources.getColor(R.color.todo_blue))
            repeatImage!!.setImageResource(R.drawable.todo_ic_repeat_sel)
        }
    }

    interface OperationListener {
        fun onSubmit(todo: MemoTodo2, group: MemoTodoGroup)
    }
}
