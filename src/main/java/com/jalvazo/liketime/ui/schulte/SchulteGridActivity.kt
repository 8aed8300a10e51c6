/*
 * Runs a Schulte grid round: it reads a "RxC" size from the intent, builds a GameController for
 * it, and hands it to a SchulteView, which reports taps and completion through a GameListener.
 * When the round starts, the start time is stamped and an RxJava interval refreshes the clock
 * text. When the round completes, the elapsed time is folded into a SchulteGridRecord, stored
 * through DatabaseManager, and shown in a dialog that either restarts the same controller or
 * finishes the activity.
 */
package com.jalvazo.liketime.ui.schulte

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.afollestad.materialdialogs.MaterialDialog
import com.jalvazo.liketime.R
import com.jalvazo.liketime.util.DateFormatUtil
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.SchulteGridAccumulate
import com.jalvazo.liketime.domain.SchulteGridRecord
import com.jalvazo.liketime.footer.DecDayHolder
import com.jalvazo.liketime.game.listener.GameListener
import com.jalvazo.liketime.game.model.GameController
import com.jalvazo.liketime.prefs.SettingsStore
import com.jalvazo.liketime.schulte.view.SchulteView
import com.jalvazo.liketime.util.SoundPlayer
import com.jalvazo.liketime.util.StatusBarUtils
import com.jalvazo.liketime.util.DialogFonts
import com.miroto.mumulibrary.appinfo.FontUtils
import com.miroto.mumulibrary.base.BaseFragmentActivity
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class SchulteGridActivity : BaseFragmentActivity() {
    private var schulteType: String? = null
    /**
     * Holds the timer subscription; it is cleared after each round so it can be reused, and
     * disposed in onDestroy.
     */
    private var disposable: CompositeDisposable? = null
    /**
     * Comes from the intent or is created fresh; its totalBestCostTime is compared against every
     * finished round.
     */
    private var accumulate: SchulteGridAccumulate? = null
    private var record: SchulteGridRecord? = null
    /**
     * Set in onStart; startTimer and onReveal both subtract it from the current time, so they
     * depend on onStart having run first.
     */
    private var startTime: Calendar? = null
    private var date: String? = null
    private var currentNumView: TextView? = null
    private var numbersView: TextView? = null
    private var timeView: TextView? = null
    private var schulteView: SchulteView? = null
    private var game: GameController? = null
    val feedback by lazy { SettingsStore(this) }

    /**
     * Turns milliseconds into seconds with three decimals, e.g. 12345 gives "12.345s" and 7 gives
     * "0.007s".
     */
    private fun formatTime(ms: Long): String {
        val sec = ms / 1000
        // Keep the last three digits of the zero-padded millisecond part
        val padded = "000" + ms % 1000
        // "000"+345 is "000345" and "000"+7 is "0007"; the last three characters are "345" and
        // "007".
        val m = padded.substring(padded.length - 3)
        return "${sec}.${m}s"
    }

    /**
     * Plays the sound numbered value, but only while the isSchulteMusicOn setting is on.
     */
    private fun vibrateIfEnabled(value: Int) {
        if (feedback.isSchulteMusicOn) SoundPlayer.playSound(value)
    }

    fun loadIntentData() {
        date = DateFormatUtil.formatDate(Date())
        accumulate = intent.getSerializableExtra("schulteGridAccumulate") as SchulteGridAccumulate?
        if (accumulate == null) accumulate = SchulteGridAccumulate()
        // The record may be null here; onReveal then creates and inserts a new one instead of
        // updating.
        record = accumulate!!.schulteGridRecord
    }

    fun initViews() {
        schulteType = intent.getStringExtra("schulteType")
        // An empty or missing extra falls back to "5x5".
        if (TextUtils.isEmpty(schulteType)) schulteType = "5x5"

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        setSupportActionBar(toolbar)

        val toolbarLayoutParams = toolbar.layoutParams as ViewGroup.MarginLayoutParams
        // Pushes the toolbar down by the status bar height.
        toolbarLayoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this)

        numbersView = findViewById(R.id.tv_numbers)
        timeView = findViewById(R.id.tv_time)
        currentNumView = findViewById(R.id.tv_current_num)
        schulteView = findViewById(R.id.schulteView)

        // "5x5" splits into 5 and 5, giving size 25; a value without "x" or with non-numeric parts
        // throws here.
        val parts = schulteType!!.split("x")
        val rows = parts[0].toInt()
        val cols = parts[1].toInt()
        val size = rows * cols

        numbersView!!.text = "依次由1点到${size}"

        game = GameController().apply {
            this.rows = rows
            columns = cols
            // Grids with six or more rows get a 0.10 gap ratio.
            if (rows >= 6) history.setGapRatio(0.10f)
            history.setMode(0)
            listener = object : GameListener {
                // A correct tap hides the hint view that a miss may have shown.
                override fun onHit(index: Int, value: Int) {
                    vibrateIfEnabled(2)
                    currentNumView!!.visibility = View.INVISIBLE
                }
                // A wrong tap shows the number that was expected next.
                override fun onMiss(index: Int, expected: Int) {
                    vibrateIfEnabled(3)
                    currentNumView!!.visibility = View.VISIBLE
                    currentNumView!!.text = expected.toString()
                }
                override fun onStart() {
                    startTime = Calendar.getInstance()
                    startTimer()
                }
                override fun onReveal(startedMs: Int, completedMs: Int) {
                    timeView!!.visibility = View.INVISIBLE
                    // clear() stops the clock but keeps the CompositeDisposable open, so a replay
                    // can add a new subscription.
                    disposable!!.clear()
                    val now = Calendar.getInstance().timeInMillis
                    val useTime = now - startTime!!.timeInMillis

                    var isBestToday = false
                    var isTotalBest = false
                    var notifyRecord = false

                    // With no record yet, this round becomes the first one; it always counts as
                    // today's best through notifyRecord.
                    if (record == null) {
                        record = SchulteGridRecord().apply {
                            times = 1
                            recordDate = date
                            avgCostTime = useTime
                            bestCostTime = useTime
                            schulteType = this@SchulteGridActivity.schulteType
                            // A total best of zero counts as unset and is filled by this result;
                            // otherwise a faster result replaces it.
                            if (accumulate!!.totalBestCostTime == 0L) accumulate!!.totalBestCostTime = useTime
                            else if (useTime < accumulate!!.totalBestCostTime) {
                                accumulate!!.totalBestCostTime = useTime
                                isTotalBest = true
                            }
                        }
                        DatabaseManager.getInstance().insertSchulteGridRecord(record!!)
                        notifyRecord = true
                    } else {
                        // Running average including this attempt
                        val newTimes = record!!.times + 1
                        val allTime = record!!.avgCostTime * record!!.times + useTime
                        // Long division truncates: 2 attempts averaging 1000 plus 1600 give 3600/3
                        // = 1200, and 1000, 1000, 1001 give 3001/3 = 1000.
                        val newAvg = allTime / newTimes
                        record!!.schulteType = schulteType
                        record!!.times = record!!.times + 1
                        record!!.recordDate = date
                        record!!.avgCostTime = newAvg
                        if (useTime < record!!.bestCostTime) {
                            record!!.bestCostTime = useTime
                            isBestToday = true
                        }
                        // Here a zero total best is left as it is, so only a non-zero best can be
                        // beaten.
                        if (accumulate!!.totalBestCostTime != 0L && useTime < accumulate!!.totalBestCostTime) {
                            accumulate!!.totalBestCostTime = useTime
                            isTotalBest = true
                        }
                        DatabaseManager.getInstance().updateSchulteGridRecord(record!!)
                    }
                    // Posts a DecDayHolder event after every stored result.
                    EventBus.getDefault().post(DecDayHolder())

                    val elapsed = formatTime(useTime)
                    val sb = StringBuilder()
                    sb.append("耗时").append(elapsed)
                    // Sound 4 can play twice when a round is both today's best and the overall
                    // best.
                    if (isBestToday || notifyRecord) {
                        sb.append("  今日最佳")
                        vibrateIfEnabled(4)
                    }
                    if (isTotalBest) {
                        sb.append("\n恭喜破记录啦，历史最佳成绩")
                        vibrateIfEnabled(4)
                    }

                    val type = FontUtils.getTypeface(this@SchulteGridActivity)
                    val dialog = MaterialDialog(this@SchulteGridActivity)
                    DialogFonts.apply(dialog, type, type, type)
                    dialog.title(text = "成绩")
                    dialog.message(text = sb.toString())
                    dialog.positiveButton(text = "再来一局") {
                        it.dismiss()
                        // Replay reuses the same controller and listener; onStart will stamp a new
                        // start time.
                        schulteView!!.setGame(game)
                        schulteView!!.start()
                    }
                    dialog.negativeButton(text = "退出") {
                        it.dismiss()
                        this@SchulteGridActivity.finish()
                    }
                    // Touching outside the dialog does not dismiss it, so the user must choose one
                    // of the two buttons.
                    dialog.cancelOnTouchOutside(false)
                    dialog.show()
                }
                override fun onTick(elapsedMs: Long) {}
            }
        }

        // The first round starts right away, before loadIntentData runs in onCreate; the record
        // and accumulate are only read later, in onReveal.
        schulteView!!.setGame(game)
        schulteView!!.start()
    }

    fun startTimer() {
        timeView!!.visibility = View.VISIBLE
        // Emits immediately and then every 50 ms, and updates on the main thread.
        Observable.interval(0, 50, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) { disposable!!.add(d) }
                    override fun onNext(t: Long) {
                        // Reads the wall clock on each tick rather than counting ticks, so late
                        // ticks do not skew the time shown.
                        val ms = Calendar.getInstance().timeInMillis - startTime!!.timeInMillis
                        // Shows one decimal digit, e.g. 12345 ms gives "12.3s".
                        timeView!!.text = "${ms / 1000}.${(ms % 1000) / 100}s"
                    }
                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
    }

    fun initExtras() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must exist before initViews, because the timer subscription is added to it.
        disposable = CompositeDisposable()
        setContentView(R.layout.activity_schulte_grid)
        SoundPlayer.loadSounds()
        initViews()
        initExtras()
        // Runs after initViews, so the date, accumulate and record are set only after the grid has
        // started.
        loadIntentData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes any running clock subscription when the activity goes away.
        if (disposable != null && !disposable!!.isDisposed) disposable!!.dispose()
    }

    companion object {
        /**
         * Packs the size string and the accumulate into extras under the keys that initViews and
         * loadIntentData read; either value may be null.
         */
        @JvmStatic
        fun start(context: Context, schulteType: String?, schulteGridAccumulate: SchulteGridAccumulate?) {
            val intent = Intent(context, SchulteGridActivity::class.java)
            val extras = Bundle()
            extras.putSerializable("schulteGridAccumulate", schulteGridAccumulate)
            extras.putString("schulteType", schulteType)
            intent.putExtras(extras)
            context.startActivity(intent)
        }
    }
}
