/*
 * Shows today's card, made of a date header, a picture and two lines of text, plus a button that
 * screenshots the card area and shares it. onCreate runs initViews, bindClicks and initData in
 * that order. initData looks for today's card in the local database. If there is none, it seeds
 * rows from a Bmob query, after which fetchDailyCard fills the text over HTTP, saves it and calls
 * bindCard. currentCard is the shared state that links these steps, and sharing runs
 * requestStoragePermission, captureAndShare, captureView and then shareCapturedImage.
 */
package com.jalvazo.liketime.ui.dialy

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener

import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.hd.viewcapture.ViewCapture
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.jalvazo.liketime.R
import com.jalvazo.liketime.bean.DayCardBean
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.DayCard
import com.jalvazo.liketime.util.DateFormatUtil
import com.jalvazo.liketime.util.StatusBarUtils
import com.jalvazo.liketime.util.UiHandler
import com.miroto.mumulibrary.helper.PermissionHelper
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ToastUtils

import java.io.IOException
import java.util.Calendar
import java.util.Date

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class TodayCardActivity(
) : BaseFragmentActivity() {

    companion object {
        /**
         * Launches the screen with no extras, because everything it shows is derived from the
         * current date.
         */
        fun start(context: Context) {
            val starter = Intent(context, TodayCardActivity::class.java)
            context.startActivity(starter)
        }
    }

    /**
     * Indexed by Calendar.MONTH, which starts at 0, so index 2 gives "Mar".
     */
    private val monthNames = arrayOf(
        "Jan",
        "Feb",
        "Mar",
        "Apr",
        "May",
        "June",
        "July",
        "Aug",
        "Sept",
        "Oct",
        "Nov",
        "Dec"
    )

    /**
     * Indexed by DAY_OF_WEEK minus one; Calendar.SUNDAY is 1, so Sunday maps to index 0.
     */
    private val weekdayNames = arrayOf(
        "周日",
        "周一",
        "周二",
        "周三",
        "周四",
        "周五",
        "周六"
    )

    private lateinit var englishText: TextView
    private lateinit var chineseText: TextView
    private lateinit var shareLayout: LinearLayout
    private lateinit var cardImage: ImageView
    private lateinit var getCardButton: TextView

    /**
     * Stays null until initData reads or seeds today's row; fetchDailyCard does nothing while it
     * is null.
     */
    private var currentCard: DayCard? = null

    /**
     * Filled once in initViews from the device clock and used only to build the date header.
     */
    private var year: Int = 0
    private var month: Int = 0
    private var dayOfMonth: Int = 0
    private var dayOfWeek: Int = 0

    /**
     * The HTTP callback runs on an OkHttp worker thread, so every view, toast and database step is
     * posted to the main thread.
     */
    private fun fetchDailyCard() {
        currentCard?.let { dayCard ->
            OkHttpClient()
                .newCall(
                    Request.Builder()
                        .url(com.melnerex.apiclient.infrastructure.ApiHostSetting.baseUrl + "dsapi")
                        .get()
                        .build()
                )
                .enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // A network failure is only logged; the screen stays open with whatever it
                        // already shows.
                        Log.e(e)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // use closes the response. A non-2xx status yields null, while a failed
                        // body read is kept inside the Result and rethrown by getOrThrow below,
                        // where the catch block handles it.
                        val bodyResult = response.use {
                            if (it.isSuccessful) runCatching { it.body!!.string() } else null
                        }
                        UiHandler.runOnMainThread {
                            // A null result, from a non-success status, does nothing at all.
                            if (bodyResult != null) {
                                try {
                                    val responseBody =
                                        JSON.parseObject(bodyResult.getOrThrow())
                                    val title = responseBody.getString("note")
                                    val content = responseBody.getString("content")
                                    val imgUrl = responseBody.getString("picture")

                                    // All three fields must be non-empty, otherwise the screen
                                    // closes after a toast.
                                    if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content) || TextUtils.isEmpty(imgUrl)) {
                                        ToastUtils.showToast("今日无卡片~")
                                        finish()
                                    } else {
                                        // title comes from the "note" field. "picture" is only
                                        // checked here, so the image URL stays the one stored from
                                        // Bmob. Saving a non-empty title makes the next initData
                                        // go straight to bindCard without a request.
                                        currentCard!!.title = title
                                        currentCard!!.content = content
                                        DatabaseManager.getInstance()
                                            .updateDayCard(
                                                currentCard!!
                                            )
                                        bindCard()
                                    }
                                } catch (e: Exception) {
                                    // Malformed JSON or a failed body read also closes the screen.
                                    ToastUtils.showToast("今日无卡片~")
                                    Log.e(e)
                                    finish()
                                }
                            }
                        }
                    }
                })
        }

    }

    /**
     * If granted, the capture starts. If denied while the system still allows asking, only a toast
     * is shown. Otherwise a toast is shown and the app settings open one second later.
     */
    private fun requestStoragePermission() =
        PermissionHelper.request(
            this,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            {
                this.captureAndShare()
            },
            { permission ->
                if (permission.shouldShowRequestPermissionRationale) {
                    ToastUtils.showToast("分享失败，分享截图需要获取存储权限")
                } else {
                    ToastUtils.showToast("访问存储权限被拒绝获取，将会影响分享功能的使用，建议重新打开")
                    postDelayed(1000L) {
                        PermissionHelper.openAppSettings(this)
                    }
                }
            }
        )

    /**
     * The getCard button starts the share flow, not a card download.
     */
    private fun onShareClicked(activity: TodayCardActivity, view: View) {
        activity.requestStoragePermission()
    }

    private fun onBackClicked(activity: TodayCardActivity, view: View) {
        activity.finish()
    }

    /**
     * The loading popup is shown first and the capture is delayed 300 ms; shareCapturedImage
     * dismisses the popup.
     */
    private fun captureAndShare() {
        val basePopupView =
            XPopup.Builder(this).asLoading("截图中...")
        basePopupView.show()
        UiHandler.postDelayed({
            captureView(this, basePopupView)
        }, 300)
    }

    /**
     * Only shareLayout is captured, so views outside it are not in the image.
     */
    private fun captureView(activity: TodayCardActivity, loadingPopupView: BasePopupView) {
        val viewCapture =
            ViewCapture.with(activity.shareLayout).build()
        viewCapture.setCallback { isSuccess, msg, uri ->
            shareCapturedImage(activity, loadingPopupView, isSuccess, msg, uri)
        }
        viewCapture.capture()
    }

    private fun shareCapturedImage(
        activity: TodayCardActivity,
        loadingPopupView: BasePopupView,
        isSuccess: Boolean,
        msg: String?,
        uri: Uri?
    ) {

        // The chooser opens only on success, with the captured uri sent as a JPEG stream.
        if (isSuccess) {
            Intent(Intent.ACTION_SEND).apply {
                type = "image/jpeg"
                putExtra(Intent.EXTRA_STREAM, uri)
            }.let { shareIntent ->

                activity.startActivity(Intent.createChooser(shareIntent, "分享到..."));
            }
        }

        // Runs on both success and failure, so the loading popup never stays on screen.
        loadingPopupView.dismiss()
    }

    /**
     * Requires initViews to have run and currentCard to be non-null. title goes to the Chinese
     * view and content to the English one.
     */
    private fun bindCard() {
        chineseText.text = currentCard!!.title
        englishText.text = currentCard!!.content
        Glide.with(this)
                .load(currentCard!!.imgUrl)
                .centerCrop()
                .into(cardImage)
    }

    /**
     * Must follow initViews, because getCardButton is lateinit.
     */
    fun bindClicks() {
        this.getCardButton.setOnClickListener { onShareClicked(this, it) }
        findViewById<View>(R.id.iv_back).setOnClickListener { onBackClicked(this, it) }
    }

    fun initViews() {
        setSupportActionBar(
            findViewById<Toolbar>(R.id.toolbar).also {
                setSupportActionBar(it)
                (it.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    StatusBarUtils.getStatusBarHeight(this)
            }
        )
        englishText = findViewById(R.id.englishText)
        shareLayout = findViewById(R.id.shareView)
        chineseText = findViewById(R.id.cnText)
        cardImage = findViewById(R.id.image)
        val tipText: TextView = findViewById(R.id.alertText)
        val weekText: TextView = findViewById(R.id.week)
        val dateText: TextView = findViewById(R.id.date)
        this.getCardButton = findViewById(R.id.getCard)

        val now = Calendar.getInstance()
        year = now[Calendar.YEAR]
        month = now[Calendar.MONTH]
        dayOfMonth = now[Calendar.DAY_OF_MONTH]
        dayOfWeek = now[Calendar.DAY_OF_WEEK]

        // For example, month index 2 and day 9 give "Mar 9," followed directly by the year, with
        // no space.
        dateText.text = "${monthNames[month]} $dayOfMonth,$year"
        weekText.text = weekdayNames[dayOfWeek - 1]
    }

    /**
     * Reads today's row by formatted date and fetches text only when its title is empty.
     */
    fun initData() {
        val todayString = DateFormatUtil.formatDate(Date())
        currentCard = DatabaseManager.getInstance().getDayCardByDate(todayString)
        if (currentCard == null) {
            BmobQuery<DayCardBean>().apply {
                // Asks for up to 30 cards with targetDate on or after today, in ascending order.
                addWhereGreaterThanOrEqualTo("targetDate", todayString)
                order("targetDate")
            }.setLimit(30).findObjects(object : FindListener<DayCardBean>() {
                override fun done(list: MutableList<DayCardBean>?, e: BmobException?) {
                    if (e != null) {
                        ToastUtils.showToast("今日无卡片~")
                    } else {
                        list?.takeIf { it.isNotEmpty() }?.let { beanList ->
                            val calendar = Calendar.getInstance()
                            val cardList = mutableListOf<DayCard>()
                            beanList.forEach { item ->
                                DayCard().apply {
                                    title = ""
                                    content = ""
                                    imgUrl = item.imgUrl
                                    orderNum = item.orderNum
                                    targetDate = DateFormatUtil.formatDate(calendar.time)
                                    cardList.add(this)
                                }
                                calendar.add(Calendar.DAY_OF_MONTH, 1)
                            }
                            DatabaseManager.getInstance().apply {
                                insertDayCards(cardList)
                                // Reads today's row back; if none was stored, currentCard stays
                                // null and fetchDailyCard does nothing.
                                currentCard = getDayCardByDate(DateFormatUtil.formatDate(Date()))
                            }
                            fetchDailyCard()
                        } ?: ToastUtils.showToast("今日无卡片~")
                    }
                }
            })
        } else {
            // An empty title means the row was seeded but its text was never fetched.
            if (TextUtils.isEmpty(currentCard!!.title)) {
                fetchDailyCard()
            } else {
                bindCard()
            }
        }
    }

    /**
     * initData has to come last, because bindCard and the fetch callback write to the views set up
     * in initViews.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarTransparent()
        setContentView(R.layout.activity_today_card)
        initViews()
        bindClicks()
        initData()
    }
}
