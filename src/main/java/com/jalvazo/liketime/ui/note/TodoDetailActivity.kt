package com.jalvazo.liketime.ui.note

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.jalvazo.liketime.R
import com.jalvazo.liketime.data.converter.DateConverter
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.MemoTodo2
import com.jalvazo.liketime.domain.MemoTodoRecord2
import com.jalvazo.liketime.domain.RepeatRule
import com.jalvazo.liketime.util.RepeatRuleDialog
import com.jalvazo.liketime.util.TodoDateUtil
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.utillibrary.widget.TopToolBar
import java.util.Date

/**
 * 待办详情：修改待办的内容、备注和重复规则，勾选它在列表所选那一天的完成，或删除它。
 * 离开时保存；列表页回到前台时重新读取。
 */
class TodoDetailActivity : BaseFragmentActivity() {

    private var todo: MemoTodo2? = null
    private var date = ""
    private lateinit var contentEdit: EditText
    private lateinit var detailEdit: EditText
    private lateinit var ruleText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_todo_detail)
        val memoTodo = DatabaseManager.getInstance().getMemoTodo2(intent.getLongExtra(EXTRA_TODO_ID, -1))
        if (memoTodo == null) {
            finish()
            return
        }
        // Assigned only after the null check, so onPause returns early and never touches the
        // uninitialized edit fields when the screen closes at once.
        todo = memoTodo
        // Defaults to today when no date was passed.
        date = intent.getStringExtra(EXTRA_DATE) ?: TodoDateUtil.formatDate(Date())
        contentEdit = findViewById(R.id.et_content)
        detailEdit = findViewById(R.id.et_detail)
        ruleText = findViewById(R.id.tv_repeat_rule)
        contentEdit.setText(memoTodo.content)
        detailEdit.setText(memoTodo.detail)
        updateRuleText()
        ruleText.setOnClickListener { chooseRule(memoTodo) }

        val doneCheck = findViewById<CheckBox>(R.id.cb_done)
        doneCheck.text = date
        doneCheck.isChecked = DatabaseManager.getInstance().getMemoTodoRecordsByDate(memoTodo.id, date).isNotEmpty()
        // The listener is attached after the initial isChecked, so loading the state does not call
        // setDone.
        doneCheck.setOnCheckedChangeListener { _, checked -> setDone(memoTodo, checked) }
        findViewById<View>(R.id.tv_records).setOnClickListener {
            // Opens the record list with no extras.
            startActivity(Intent(this, TodoRecordActivity::class.java))
        }

        val topBar = findViewById<TopToolBar>(R.id.top_tool_bar)
        topBar.setTitle(getString(R.string.todo_detail_title))
        topBar.setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
            override fun onLeftClick(v: View) {
                finish()
            }

            override fun onRightClick(v: View) {
                DatabaseManager.getInstance().deleteMemoTodo2(memoTodo.id)
                todo = null
                finish()
            }

            override fun onCloseClick(v: View) {
            }
        })
    }

    private fun chooseRule(memoTodo: MemoTodo2) {
        // The stored JSON is parsed only for repeat type 1; other types open the dialog with no
        // rule.
        val current = if (memoTodo.repeatType == 1) JSON.parseObject(memoTodo.repeatRule, RepeatRule::class.java) else null
        RepeatRuleDialog(this, object : RepeatRuleDialog.RuleChooseListener {
            override fun onRuleChosen(type: Int, rule: RepeatRule?) {
                // 1 is cancel; done (0) and no-repeat (2) store the rule as AddTodoView does
                if (type == 1 || rule == null) return
                memoTodo.repeatType = rule.ruleType
                // Only type 1 keeps its JSON; any other type clears the stored rule. The change
                // stays in memoTodo until onPause saves it.
                memoTodo.repeatRule = if (rule.ruleType == 1) JSON.toJSONString(rule) else null
                updateRuleText()
            }
        }).showRepeatRuleDialog(current, true)
    }

    private fun updateRuleText() {
        val memoTodo = todo ?: return
        ruleText.text = if (memoTodo.repeatType == 1) {
            TodoDateUtil.describeRepeatCycle(JSON.parseObject(memoTodo.repeatRule, RepeatRule::class.java), this)
        } else {
            getString(R.string.todo_no_repeat)
        }
    }

    private fun setDone(memoTodo: MemoTodo2, done: Boolean) {
        val records = DatabaseManager.getInstance().getMemoTodoRecordsByDate(memoTodo.id, date)
        // Checking when a record of that day already exists adds none, so the box never creates a
        // second record. Unchecking removes every record of that day.
        if (done && records.isEmpty()) {
            val record = MemoTodoRecord2()
            record.todoId = memoTodo.id
            record.content = memoTodo.content
            record.createDate = DateConverter.toDateString(Date())
            // The record is dated to the chosen day, not to today; createDate keeps the moment of
            // checking.
            record.excuteDate = date
            DatabaseManager.getInstance().insertMemoTodoRecord2(record)
        } else if (!done) {
            for (record in records) {
                DatabaseManager.getInstance().daoSession.memoTodoRecord2Dao.delete(record)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        val memoTodo = todo ?: return
        memoTodo.content = contentEdit.text.toString()
        memoTodo.detail = detailEdit.text.toString()
        memoTodo.updateDate = DateConverter.toDateString(Date())
        // Runs on every pause, not only on leaving, so edits are stored whenever the screen goes
        // to the background.
        DatabaseManager.getInstance().daoSession.memoTodo2Dao.update(memoTodo)
    }

    companion object {
        private const val EXTRA_TODO_ID = "todoId"
        private const val EXTRA_DATE = "date"

        /** Opens the todo; date (TodoDateUtil.dateFormat) is the day whose completion the screen ticks. */
        fun start(context: Context, todo: MemoTodo2, date: String) {
            context.startActivity(Intent(context, TodoDetailActivity::class.java)
                .putExtra(EXTRA_TODO_ID, todo.id)
                .putExtra(EXTRA_DATE, date))
        }
    }
}
