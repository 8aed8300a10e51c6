/*
 * Shows Schulte grid training statistics, all-time and for today, for the grid size the user has
 * selected, and starts a session at that size. refreshRecords reads the cumulative totals and
 * today's record from DatabaseManager on an IO thread, then fills the text views on the main
 * thread and keeps the result in accumulate, which the start button passes on. Picking a different
 * size in the dialog saves it to SettingsStore and reloads, and any DecDayHolder event on EventBus
 * reloads too. onCreate must bind the views and create the CompositeDisposable before the first
 * load, because the schulteType setter and the load callbacks dereference them with !!.
 */
package com.jalvazo.liketime.ui.schulte

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.customListAdapter
import com.jalvazo.liketime.R
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.footer.DecDayHolder
import com.jalvazo.liketime.domain.SchulteGridAccumulate
import com.jalvazo.liketime.prefs.SettingsStore
import com.jalvazo.liketime.provider.SchulteTypeProvider
import com.jalvazo.liketime.util.DateFormatUtil
import com.jalvazo.liketime.util.DialogFonts
import com.umeng.analytics.MobclickAgent
import com.miroto.mumulibrary.appinfo.FontUtils
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.utillibrary.widget.TopToolBar

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Date

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The view fields are null until initViews binds them. Every later access uses !!, so nothing may
 * touch them before onCreate has called initViews.
 */
class SchulteGridMainActivity : BaseFragmentActivity() {
    private var disposable: CompositeDisposable? = null
    private var accumulate: SchulteGridAccumulate? = null
    private var musicSwitch: SwitchCompat? = null
    private var totalAvgTimeView: TextView? = null
    private var totalBestTimeView: TextView? = null
    private var schulteTypeView: TextView? = null
    private var todayAvgTimeView: TextView? = null
    private var todayBestTimeView: TextView? = null
    private var todayTotalTimesView: TextView? = null
    private var todayTrainingTimeView: TextView? = null
    private var totalDaysView: TextView? = null
    private var totalTimesView: TextView? = null

    /**
     * Built lazily on first use, which happens in initViews after the activity has a context.
     */
    val viewModel: SettingsStore by lazy { SettingsStore(this) }
    /**
     * The initializer writes the backing field directly without calling the setter, so no view is
     * needed yet. Every later assignment goes through the setter and needs schulteTypeView to be
     * bound.
     */
    private var schulteType: String = "5x5"
        set(value) {
            field = value
            schulteTypeView!!.text = field
        }

    //毫秒格式化为“秒.毫秒s”
    private fun formatTime(time: Long): String {
        // The remainder is left-padded with zeros and cut to its last three digits, so 12345
        // becomes "12.345s" and 7 becomes "0.007s".
        return "${(time / 1000)}.${("000${time % 1000}").substring(("000${time % 1000}").length - 3)}s"
    }

    fun refreshRecords() {
        Observable.create(ObservableOnSubscribe<SchulteGridAccumulate> { emitter ->
            val accumulate = DatabaseManager.getInstance().getSchulteGridAccumulate(schulteType)
            val today = DateFormatUtil.formatDate(Date())
            // Today's record is looked up by the formatted current date together with the grid
            // size. It can be null when nothing has been played today, and onNext handles that
            // case.
            accumulate.schulteGridRecord =
                DatabaseManager.getInstance().getSchulteGridRecord(today, schulteType)
            emitter.onNext(accumulate)
            emitter.onComplete()
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<SchulteGridAccumulate> {
                override fun onSubscribe(d: Disposable) {
                    // Adding each subscription lets onDestroy cancel a load that is still running,
                    // so onNext does not write to views after the screen is gone.
                    disposable!!.add(d)
                }

                override fun onNext(accumulate: SchulteGridAccumulate) {
                    // Keeping the latest result enables the start button, which passes it to
                    // SchulteGridActivity.
                    this@SchulteGridMainActivity.accumulate = accumulate
                    // A total of zero plays shows placeholders instead of formatting best and
                    // average times that have no data behind them.
                    if (accumulate.totalTimes != 0) {
                        totalTimesView!!.text = accumulate.totalTimes.toString()
                        totalDaysView!!.text = accumulate.totalDays.toString()
                        totalBestTimeView!!.text = formatTime(accumulate.totalBestCostTime)
                        totalAvgTimeView!!.text = formatTime(accumulate.totalAvgCostTime)
                    } else {
                        totalTimesView!!.text = "0"
                        totalDaysView!!.text = "0"
                        totalBestTimeView!!.text = "--"
                        totalAvgTimeView!!.text = "--"
                    }
                    val schulteGridRecord = accumulate.schulteGridRecord
                    if (schulteGridRecord != null) {
                        todayAvgTimeView!!.text = formatTime(schulteGridRecord.avgCostTime.toLong())
                        todayBestTimeView!!.text =
                            formatTime(schulteGridRecord.bestCostTime.toLong())
                        todayTotalTimesView!!.text = schulteGridRecord.times.toString()
                        // The average milliseconds times the play count gives today's total
                        // milliseconds, and dividing by 1000 gives seconds. For example, an
                        // average of 20000 ms over 3 plays gives 60.
                        val totalTime =
                            schulteGridRecord.avgCostTime * schulteGridRecord.times / 1000
                        todayTrainingTimeView!!.text = DateFormatUtil.formatSecondsChinese(totalTime)
                    } else {
                        // This builds the same "--" placeholder that the totals use.
                        todayAvgTimeView!!.text = '-'.toString() + "-"
                        todayBestTimeView!!.text = '-'.toString() + "-"
                        todayTotalTimesView!!.text = "0"
                        todayTrainingTimeView!!.text = "0秒"
                    }
                }

                // A failed load changes nothing, so the views and accumulate keep their previous
                // values.
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    fun bindListeners() {
        findViewById<View>(R.id.tv_start).setOnClickListener {
            MobclickAgent.onEvent(this@SchulteGridMainActivity, "ls_schulte_play")
            // accumulate stays null until the first load finishes, so a tap before then is ignored.
            if (accumulate == null) return@setOnClickListener
            SchulteGridActivity.start(this@SchulteGridMainActivity, schulteType, accumulate)
        }
        findViewById<View>(R.id.tv_tip).setOnClickListener {
            val intent: Intent
            // If no installed app can handle a VIEW intent for the link, startActivity throws, and
            // the catch shows a toast instead of crashing.
            try {
                intent = Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://baike.baidu.com/item/%E8%88%92%E5%B0%94%E7%89%B9%E6%96%B9%E6%A0%BC/5372437?fr=aladdin")
                )
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this@SchulteGridMainActivity, "未找到浏览器", Toast.LENGTH_SHORT).show()
            }
        }
        findViewById<View>(R.id.ll_schulte_type).setOnClickListener { showTypeDialog() }
        // Every toggle is written straight to the settings store.
        musicSwitch!!.setOnCheckedChangeListener { buttonView, isChecked -> viewModel.isSchulteMusicOn = isChecked }
    }

    fun initViews() {
        title = "舒尔特方格"
        musicSwitch = findViewById<View>(R.id.switch_music) as SwitchCompat
        // The saved state is applied before bindListeners attaches the change listener, so setting
        // the initial value does not write the preference back.
        musicSwitch!!.isChecked = viewModel.isSchulteMusicOn
        totalBestTimeView = findViewById<View>(R.id.tv_total_best_time) as TextView
        totalTimesView = findViewById<View>(R.id.tv_total_times) as TextView
        totalAvgTimeView = findViewById<View>(R.id.tv_total_avg_time) as TextView
        totalDaysView = findViewById<View>(R.id.tv_total_days) as TextView
        todayBestTimeView = findViewById<View>(R.id.tv_today_best_time) as TextView
        todayTotalTimesView = findViewById<View>(R.id.tv_today_total_times) as TextView
        todayAvgTimeView = findViewById<View>(R.id.tv_today_avg_time) as TextView
        todayTrainingTimeView = findViewById<View>(R.id.tv_today_total_training_time) as TextView
        schulteTypeView = findViewById<View>(R.id.tv_schulte_type) as TextView
        // This is assigned last because the setter writes to schulteTypeView, which must already
        // be bound. It also restores the size saved by the type dialog.
        schulteType = viewModel.schulteType
    }

    /**
     * Lists the fixed sizes from 3x3 to 9x9 in a MaterialDialog. Choosing one updates, saves and
     * reloads only when it differs from the current size.
     */
    fun showTypeDialog() {
        val adapter = MultiTypeAdapter()
        val schulteTypes = SchulteTypeProvider(this)
        // Every String item in the list is rendered and clicked through the single
        // SchulteTypeProvider instance.
        adapter.register(String::class.java, schulteTypes)
        val items = Items()
        items.add("3x3")
        items.add("4x4")
        items.add("5x5")
        items.add("6x6")
        items.add("7x7")
        items.add("8x8")
        items.add("9x9")
        adapter.setItems(items)

        val typeface = FontUtils.getTypeface(this)
        val dialog = MaterialDialog(this)
        DialogFonts.apply(dialog, typeface, typeface, typeface)
        dialog.title(text = "选择")
        dialog.customListAdapter(adapter, LinearLayoutManager(this))
        dialog.show()
        schulteTypes.setOnItemClickListener { position, item ->
            if (item != this@SchulteGridMainActivity.schulteType) {
                this@SchulteGridMainActivity.schulteType = item
                // Saved so that initViews picks this size on the next launch.
                viewModel.schulteType = this@SchulteGridMainActivity.schulteType

                // The loaded figures belong to the old type until the reload finishes.
                accumulate = null
                refreshRecords()
            }
            dialog.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here is paired with unregistering in onDestroy, so events only reach a live
        // activity.
        EventBus.getDefault().register(this)

        setContentView(R.layout.activity_schulte_grid_record)
        // This must exist before refreshRecords, whose onSubscribe adds to it through !!.
        disposable = CompositeDisposable()
        initViews()
        bindListeners()
        refreshRecords()
        initTopBar()
    }

    private fun initTopBar() {
        //获取顶部导航条控件
        val topToolBar = findViewById<TopToolBar>(R.id.top_tool_bar)
        //设置顶部文字
        topToolBar.setTitle("")
        //绑定事件
        topToolBar.setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
            override fun onLeftClick(v: View?) {
                //左侧图标-按钮
                finish()
            }

            override fun onRightClick(v: View?) {
                //右侧图标按钮
            }

            override fun onCloseClick(v: View?) {
                //右侧关闭按钮
            }
        })
    }

    /**
     * Disposing cancels any load still in flight before the views are released.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (null != disposable && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        EventBus.getDefault().unregister(this)
    }

    /**
     * Events are delivered on the main thread. The holder's contents are not read and may be null;
     * its arrival alone triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventSchulde(holder: DecDayHolder?) {
        refreshRecords()
    }
}
