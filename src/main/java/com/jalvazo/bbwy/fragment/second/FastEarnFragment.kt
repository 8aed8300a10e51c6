/*
 * Builds the quick-earn screen: three grids of menu tiles, a scrolling marquee of other players'
 * completed tasks, and popups and dialogs that send the user into one of several ad-task SDK
 * walls. A tile either calls a presenter loader, whose callback fills an adapter and shows an
 * XPopup anchored at imageView, or calls an open* method. Most open* methods run a
 * WechatLoginHelper login first and pass the returned id to an SDK helper. Completed-task notices
 * arrive through onChanged, which filters them, rebinds the notice popup on imageView and refills
 * completedNotices for the marquee. getPlatformLabel turns platform codes into labels, and those
 * same labels choose the open* method when a task dialog is confirmed.
 */
package com.jalvazo.bbwy.fragment.second

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.activity.MainActivity
import com.jalvazo.bbwy.adapter.NoticeListAdapter
import com.jalvazo.bbwy.adapter2.CommonGridViewAdapter
import com.jalvazo.bbwy.adapter2.CommonGridViewAdapter.GridViewItem
import com.jalvazo.bbwy.adapter.TaskHotAdapter
import com.jalvazo.bbwy.adapter.TaskRankAdapter
import com.jalvazo.bbwy.adapter.TaskRankItemDetailAdapter
import com.jalvazo.bbwy.ads.DeviceShareHelper
import com.jalvazo.bbwy.ads.IbxSdkLauncher
import com.jalvazo.bbwy.ads.MokuManager
import com.jalvazo.bbwy.ads.TJSdkHelper
import com.jalvazo.bbwy.ads.DuoYouAdHelper
import com.jalvazo.bbwy.ads.PopupNotifier
import com.jalvazo.bbwy.ads.TaskApi
import com.jalvazo.bbwy.ads.WechatLoginHelper
import com.jalvazo.bbwy.ads.XSSdkHelper
import com.jalvazo.bbwy.ads.XianWanAdHelper
import com.jalvazo.bbwy.data.enums.StaticPageKey
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.databinding.FragmentFastEarnBinding
import com.jalvazo.bbwy.dialog.TaskTipDialog
import com.jalvazo.bbwy.fragment.second.mysterygift.MysteryGiftFragment
import com.jalvazo.bbwy.fragment.second.webview.TbsWebViewFragment
import com.jalvazo.bbwy.presenter.FastEarnPresenter
import com.jalvazo.bbwy.popup.NoticeAttachPopup
import com.jalvazo.bbwy.popup.TaskHotBottomPopup
import com.jalvazo.bbwy.popup.TaskRankBottomPopup
import com.jalvazo.bbwy.popup.TaskRankItemDetailBottomPopup
import com.jalnolio.workwall.download.AppDownloadHelper
import com.miroto.mumulibrary.appinfo.DeviceIdentity
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.getStatusBarHeight
import com.miroto.mumulibrary.extentions.setSafeClickListener
import com.miroto.mumulibrary.extentions.showToast
import com.melnerex.apiclient.apis.adcamp.models.BattlefieldReport
import com.melnerex.apiclient.apis.adcamp.models.CompletedTaskNotice
import com.melnerex.apiclient.apis.adcamp.models.TheWallRankItem
import java.text.SimpleDateFormat
import java.util.ArrayList
import org.ocpsoft.prettytime.PrettyTime

/**
 * Implements Observer<Any?> so that both the presenter's notice stream and the MainActivity
 * notifier can deliver notice lists to onChanged.
 */
class FastEarnFragment : BaseFragment(), Observer<Any?> {

    /**
     * Set only in getRootView. Every setup step and every popup anchor reads it, so none of them
     * may run before the view has been inflated.
     */
    lateinit var mBinding: FragmentFastEarnBinding

    /**
     * Built lazily on first access in bindMenuGrids. The tile lambdas read presenter only when a
     * tile is clicked, and by then setupPresenter has already assigned it.
     */
    private val mainMenuItems: ArrayList<GridViewItem> by lazy {
        arrayListOf(
            GridViewItem("赚钱必看", R.drawable.shipin) {
                openStaticPage(StaticPageKey.AboutUs)
            },
            GridViewItem("平台介绍", R.drawable.yindao) {
                openStaticPage(StaticPageKey.Tutorial)
            },
            GridViewItem("一周推荐", R.drawable.xiaowu) {
                // The callback receives the report list. The filter drops reports whose platform
                // code has no label, so the dialog's confirm branch always has a matching open*
                // method. At most 15 entries are kept.
                presenter.loadBattlefieldReport { list ->
                    // 创建适配器并设置数据
                    val adapter = TaskHotAdapter(this)
                    adapter.setList(list.filter {
                        getPlatformLabel(it.fromPlatform).isNotEmpty()
                    }.take(15).toMutableList())

                    // 创建弹出框
                    val popupView = XPopup.Builder(requireContext())
                        .atView(mBinding.imageView).asCustom(TaskHotBottomPopup(adapter, requireContext()))

                    // 设置点击事件
                    adapter.setOnItemClickListener { adapter1, _, position ->
                        if (position < 0) {
                            return@setOnItemClickListener
                        }
                        val report = adapter1.data[position] as BattlefieldReport
                        val taskName = report.taskName ?: ""
                        val rank = position + 1
                        // The span offsets below are counted from this exact template, so any
                        // change to its fixed characters must be matched in every index. Four
                        // characters and an opening book-title mark come before the task name,
                        // which therefore starts at index 6.
                        val content = SpannableString("本赛季中，《${taskName}》热度${report.temperature}，推荐排行第${rank}位。已复制关键词到剪切板，点击前往搜索试玩。")

                        //任务名称的颜色
                        var startIndex = taskName.length + 6
                        // Colours only the task name. With a 3-character name (L=3), the span is
                        // 6..9.
                        content.setSpan(ForegroundColorSpan(Color.parseColor("#ff4e87f1")), 6, startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                        //热度的颜色
                        startIndex += 1
                        // startIndex skips the closing mark and lands on the heat label. The span
                        // then covers the 2-character label plus the temperature digits. With L=3
                        // and temperature 88, the span is 10..14.
                        var endIndex = startIndex + 2 + report.temperature.toString().length
                        content.setSpan(ForegroundColorSpan(Color.parseColor("#F74747")), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                        //排名的颜色
                        startIndex = endIndex + 5
                        // endIndex+5 lands on the character just before the rank, and the span
                        // covers that character, the rank digits and the character after them.
                        // With L=3, temperature 88 and rank 1, the span is 19..22.
                        endIndex = startIndex + 1 + rank.toString().length + 1
                        content.setSpan(ForegroundColorSpan(Color.parseColor("#F74747")), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                        // Confirming closes the ranking popup first and then opens the platform
                        // that matches the label. Any unmatched label falls through the when and
                        // does nothing after the dismiss.
                        TaskTipDialog.showTaskDialog(requireActivity(), taskName, content) {
                            popupView.dismiss()
                            when (getPlatformLabel(report.fromPlatform)) {
                                "享玩" -> openXiangWan()
                                "91淘金" -> open91Taojin()
                                "爱盈利" -> openAiYingLi()
                                "赚钱了" -> openEarnedPlatform()
                                "多游赚钱" -> openDuoYou()
                                "每日悬赏" -> openDailyReward()
                                "蘑菇星球" -> openMushroomStar()
                                "闪游盒子" -> openFlashBox()
                                "闲玩赚钱" -> openXianWan()
                            }
                        }
                    }
                    // 显示弹出框
                    popupView.show()
                }
            },
            GridViewItem("一月排行", R.drawable.paihanbang) {
                // The callback result holds both the full ranking list and the current user's own
                // rank info. The second is passed to the popup, whose lambda opens the user's own
                // detail.
                presenter.loadTheWallRank { it ->
                    // 创建适配器加载奖励排行榜
                    val adapter = TaskRankAdapter(this)
                    adapter.setList(it.theWallRank.toMutableList())

                    // 创建弹出框
                    val popupView = XPopup.Builder(requireContext())
                        .atView(mBinding.imageView).asCustom(
                            TaskRankBottomPopup(
                                it.userTheWallRankInfo,
                                adapter,
                                requireContext()
                            ) { rankInfo ->
                                // 查看自己详情
                                val userInfo = AdCampApiClientDataManager.userBaseInfo
                                // With no user info loaded, tapping the own-detail entry does
                                // nothing.
                                if (userInfo != null) {
                                    presenter.loadTheWallRankItemDetail(userInfo.id) { details ->
                                        val detailAdapter = TaskRankItemDetailAdapter(this)
                                        detailAdapter.setList(details.toMutableList())

                                        // The own-detail popup takes its rank number and maximum
                                        // from rankInfo. It builds a TheWallRankItem from rankInfo
                                        // plus the user's id, nickname and head image, with 0L and
                                        // "" filling the remaining arguments.
                                        val detailPopup = TaskRankItemDetailBottomPopup(
                                            rankInfo.rankNo,
                                            rankInfo.maxCount,
                                            TheWallRankItem(
                                                userInfo.id,
                                                rankInfo.userGetAmount,
                                                rankInfo.taskCount,
                                                rankInfo.registerTime,
                                                0L,
                                                rankInfo.appId,
                                                rankInfo.appName,
                                                userInfo.nickName,
                                                userInfo.userHead,
                                                ""
                                            ),
                                            detailAdapter,
                                            requireContext()
                                        )
                                        // The builder call configures detailPopup itself,
                                        // anchoring it at imageView. Its return value is not kept,
                                        // and show is then called on detailPopup directly. The
                                        // same pattern appears in the item-click branch below.
                                        XPopup.Builder(requireContext())
                                            .atView(mBinding.imageView).asCustom(detailPopup)
                                        detailPopup.show()
                                    }

                                }
                            }
                        )

                    // 设置点击事件
                    adapter.setOnItemClickListener { adapter1, _, position ->
                        // 关闭现有弹出框
                        popupView.dismiss()
                        // Clicking another player's row closes the ranking popup before the detail
                        // request is made, so only the detail popup is left on screen.
                        val item = adapter1.data[position] as TheWallRankItem
                        // 查看详情
                        presenter.loadTheWallRankItemDetail(item.userId) { details ->
                            val detailAdapter = TaskRankItemDetailAdapter(this)
                            detailAdapter.setList(details.toMutableList())

                            // For other players, the rank shown is the row position plus one (row
                            // 0 is rank 1), and Int.MAX_VALUE is passed in place of a real
                            // maximum.
                            val detailPopup = TaskRankItemDetailBottomPopup(
                                position + 1,
                                Int.MAX_VALUE,
                                item,
                                detailAdapter,
                                requireContext()
                            )
                            XPopup.Builder(requireContext())
                                .atView(mBinding.imageView).asCustom(detailPopup)
                            detailPopup.show()
                        }
                    }

                    //显示弹出框
                    popupView.show()
                }

            },
            GridViewItem("索要礼物", R.drawable.xiaxian) {
                startAnotherTopFragment(MysteryGiftFragment.newInstance())
            },
            GridViewItem("我的任务", R.drawable.wode) {
                startAnotherTopFragment(TheWallUserTaskListFragment.newInstance())
            }
        )
    }
    /**
     * Partner platform tiles. Each one delegates to the same open* method that the task dialogs
     * use for that label.
     */
    private val partnerMenuItems: ArrayList<GridViewItem> by lazy {
        arrayListOf(
            GridViewItem("闲玩赚钱", R.drawable.xianwan) {
                openXianWan()
            },
            GridViewItem("多游赚钱", R.drawable.duoyou) {
                openDuoYou()
            },
            GridViewItem("91淘金", R.drawable.hezuo) {
                open91Taojin()
            },
            GridViewItem("享玩", R.drawable.xiangwan) {
                openXiangWan()
            }
        )
    }
    /**
     * Second group of platform tiles. Like partnerMenuItems, each tile only calls an open* method.
     */
    private val starMenuItems: ArrayList<GridViewItem> by lazy {
        arrayListOf(
            GridViewItem("蘑菇星球", R.drawable.star) {
                openMushroomStar()
            },
            GridViewItem("每日悬赏", R.drawable.mrxs) {
                openDailyReward()
            },
            GridViewItem("爱盈利", R.drawable.aylicon) {
                openAiYingLi()
            },
            GridViewItem("赚钱了", R.drawable.zqleicon) {
                openEarnedPlatform()
            },
            GridViewItem("闪游盒子", R.drawable.flashbox) {
                openFlashBox()
            }
        )
    }

    /**
     * Created in setupPresenter. The marquee setup and the menu tiles call it, so it must be
     * assigned before they run.
     */
    lateinit var presenter: FastEarnPresenter
    /**
     * Holds the filtered notices behind the marquee. Marquee click indices point into this list,
     * so it is replaced in onChanged before showMarqueeNotices runs.
     */
    private val completedNotices: ArrayList<CompletedTaskNotice> = arrayListOf()

    /**
     * 打开多游
     */
    private fun openDuoYou() {
        // The app id and secret come from the global SDK settings. If either is null or empty the
        // method returns silently, with no toast and no login.
        val duoyouAppId = AdCampApiClientDataManager.let {
            return@let it.globalInitSetting.sdkSetting.duoYouAppId
        }
        val duoyouAppSecret = AdCampApiClientDataManager.let {
            return@let it.globalInitSetting.sdkSetting.duoYouAppSecret
        }
        // 未配置密钥时不打开
        if (!duoyouAppId.isNullOrEmpty() && !duoyouAppSecret.isNullOrEmpty()) {
            // The SDK is initialised on every open, before login, with a fixed vendor string and
            // the loaded OAID. The ad list is then opened with the user id returned by the login.
            DuoYouAdHelper.init2(
                duoyouAppId,
                duoyouAppSecret,
                "华为",
                DeviceIdentity.loadOaid()
            )
            // The second lambda is the login-failure path, shared by every open* method: it asks
            // the user to log in.
            WechatLoginHelper().loginWithUserId(this, { userId ->
                DuoYouAdHelper.openAdList(userId)
            }, {
                showToast("请先登录！")
            })
        }
    }


    /**
     * Needs a login only. The returned id goes straight to TaskApi.openSdk together with the
     * context.
     */
    private fun openFlashBox() {
        /**
         * 闪游盒子
         */
        WechatLoginHelper().loginWithUserId(this, { wechatId ->
            TaskApi.openSdk(requireContext(), wechatId)
        }, {
            showToast("请先登录！")
        })
    }

    /**
     * Passes the login id and the device number from DeviceIdentity to the SDK.
     */
    private fun openDailyReward() {
        /**
         * 每日悬赏
         */
        WechatLoginHelper().loginWithUserId(this, { wechatId ->
            XSSdkHelper.showAd(
                wechatId,
                DeviceIdentity.fetchDeviceNo(requireContext())
            )
        }, {
            showToast("请先登录！")
        })
    }

    /**
     * 享玩广告任务接口
     */
    private fun openXiangWan() {
        // The whole device-id lookup sits inside the login success callback. Any exception there
        // is logged and its message shown as a toast instead of being thrown out.
        WechatLoginHelper().loginWithUserId(this, { wechatId ->
            try {
                var adId = ""
                var sign = ""

                //优先使用OAID
                val oaid = DeviceIdentity.loadOaid()
                // With no OAID, adId falls back to a device id, and sign becomes the two IMEI
                // slots and the MEID joined by commas. With an OAID, adId and sign are both that
                // OAID.
                if (oaid.isEmpty()) {
                    adId = AppDownloadHelper.getDeviceId2(requireContext())
                    val buyIMEI = AppDownloadHelper.getImei(context, 0)
                    val buyIMEI1 = AppDownloadHelper.getImei(context, 1)
                    val SIM = AppDownloadHelper.getMeid(context)
                    sign = "$buyIMEI,$buyIMEI1,$SIM"
                } else {
                    adId = oaid
                    sign = adId
                }

                DeviceShareHelper.showDeviceShare(
                    wechatId,
                    adId,
                    sign
                )
            } catch (ex: Exception) {
                // The catch covers failures from the device-identity helpers and from
                // showDeviceShare alike.
                Log.e(ex)
                showToast(ex.message)
            }

        }, {
            showToast("请先登录！")
        })
    }

    /**
     * 打开闲玩
     */
    private fun openXianWan() {
        //闲玩广告
        val xianWanAppId = AdCampApiClientDataManager.let {
            return@let it.globalInitSetting.sdkSetting.xianWanAppId
        }
        val xianWanAppSecret = AdCampApiClientDataManager.let {
            return@let it.globalInitSetting.sdkSetting.xianWanAppSecret
        }
        // 未配置密钥时不打开
        if (!xianWanAppId.isNullOrEmpty() && !xianWanAppSecret.isNullOrEmpty()) {
            // Same guard as openDuoYou: the SDK is initialised with the configured id and secret
            // only when both are non-empty, then the login runs and the ad page opens with the
            // login id.
            XianWanAdHelper.initSdk(
                xianWanAppId,
                xianWanAppSecret
            )
            //闲玩赚钱按钮点击
            WechatLoginHelper().loginWithUserId(this, { wechacId ->
                XianWanAdHelper.openAdPage(requireContext(), wechacId)
            }, {
                showToast("请先登录！")
            })
        }
    }

    /**
     * 爱盈利广告
     */
    private fun openAiYingLi() {
        // Chooses the launcher variant by OAID: an empty OAID uses the id-only launch, otherwise
        // the OAID is passed along.
        WechatLoginHelper().loginWithUserId(this, { userId ->
            val oaid = DeviceIdentity.loadOaid()
            if (oaid.isEmpty()) {
                IbxSdkLauncher.launchIbxSdk(userId)
            } else {
                IbxSdkLauncher.launchIbxSdkWithOaid(userId, oaid)
            }
        }, {
            showToast("请先登录！")
        })
    }

    /**
     * 赚钱了广告
     */
    private fun openEarnedPlatform() {
        // Passes the login id to PopupNotifier.showOnTop and nothing else.
        WechatLoginHelper().loginWithUserId(this, { wechatId ->
            PopupNotifier.showOnTop(
                wechatId
            )
        }, {
            showToast("请先登录！")
        })
    }

    /**
     * Passes the OAID exactly as loaded; unlike openAiYingLi, this method does not check it for
     * emptiness.
     */
    private fun open91Taojin() {
        /**
         * 91淘金广告
         */
        WechatLoginHelper().loginWithUserId(this, { userId ->
            TJSdkHelper.showAd(userId, DeviceIdentity.loadOaid())
        }, {
            showToast("请先登录！")
        })

    }

    /**
     * The wall is opened with the login id and the same fixed label that its menu tile uses.
     */
    private fun openMushroomStar() {
        /**
         * 蘑菇星球
         */
        WechatLoginHelper().loginWithUserId(this, { wechatId ->
            MokuManager.openWall(wechatId, "蘑菇星球")
        }, {
            showToast("请先登录！")
        })
    }

    /**
     * When getStaticPage returns null for the key, the tile does nothing. Otherwise the page's
     * name and URL open in a web-view fragment.
     */
    private fun openStaticPage(key: StaticPageKey) {
        // 获取静态页面配置
        AdCampApiClientDataManager.getStaticPage(key.value)?.let {
            startAnotherTopFragment(TbsWebViewFragment.create(it.pageName, it.dataUrl))
        }
    }

    /**
     * 显示完成任务通知
     */
    private fun showNoticeDialog(item: CompletedTaskNotice) {
        // 构建显示内容
        val platformName = getPlatformLabel(item.fromPlatform)
        // Unknown app ids fall back to the same name as 10002.
        val appName = getAppDisplayName(item.appId)
        var time = item.createTime ?: ""
        var taskName = item.taskName ?: ""
        val content = SpannableString("${time}，来自”${appName}“的一名玩家，完成了”${platformName}“平台的《${taskName}》任务，赚取了${item.userGetPrice}元。已复制关键词到剪切板，点击前往搜索试玩。")
        // A null createTime or taskName becomes "", so every offset stays valid. The platform
        // label starts after the time, four characters, the app name and eleven more. With a
        // 16-character time and a 4-character app name, the bold span is 35..37 for a 2-character
        // label.
        var startIndex = time.length + 4 + appName.length + 11

        //平台的粗体
        content.setSpan(StyleSpan(Typeface.BOLD), startIndex, startIndex + platformName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        //任务名称的颜色
        startIndex += platformName.length + 5
        // Five characters after the label come before the task name: the closing quote, three
        // characters and the opening book-title mark.
        content.setSpan(ForegroundColorSpan(Color.parseColor("#ff4e87f1")), startIndex, startIndex + taskName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        //用户赚了多少钱的颜色
        startIndex += taskName.length + 7
        // Seven characters separate the task name from the price. The span covers the price's
        // string form plus the one character after it.
        content.setSpan(ForegroundColorSpan(Color.parseColor("#F74747")), startIndex, startIndex + item.userGetPrice.toString().length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)


        // 显示对话框
        TaskTipDialog.showTaskDialog(requireActivity(), taskName, content) {
            // Confirming runs the matching open* method. An empty label, from an unknown platform
            // code, matches no branch, so nothing opens.
            when (platformName) {
                "享玩" -> openXiangWan()
                "91淘金" -> open91Taojin()
                "爱盈利" -> openAiYingLi()
                "赚钱了" -> openEarnedPlatform()
                "多游赚钱" -> openDuoYou()
                "每日悬赏" -> openDailyReward()
                "蘑菇星球" -> openMushroomStar()
                "闪游盒子" -> openFlashBox()
                "闲玩赚钱" -> openXianWan()
            }
        }
    }

    /**
     * When completedNotices is empty, nothing is pushed to the marquee. Each notice is styled by
     * offsets counted from the template below.
     */
    private fun showMarqueeNotices() {
        if (completedNotices.isNotEmpty()) {
            mBinding.marqueeView.showNotices(completedNotices.map { item ->
                // 格式化创建时间
                val formattedTime = formatNoticeTime(item.createTime)
                val taskName = maskName(item.taskName)
                // The task name here is masked by maskName, and the span lengths use that masked
                // value.
                val notice = SpannableString("$formattedTime**完成${taskName}赚了${item.userGetPrice}元，点击了解详情")

                //消息发起时间 颜色
                notice.setSpan(ForegroundColorSpan(Color.parseColor("#4CC475")), 0, formattedTime.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                // After the time come two asterisks and two characters, so the task name starts at
                // formattedTime.length + 4.
                var startIndex = formattedTime.length + 4

                //任务名称颜色
                notice.setSpan(ForegroundColorSpan(Color.parseColor("#ff4e87f1")), startIndex, startIndex + taskName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                //用户赚了多少钱的颜色
                startIndex += taskName.length + 2
                // Two characters separate the name from the price, and the span covers the price
                // plus the character after it.
                notice.setSpan(ForegroundColorSpan(Color.parseColor("#F74747")), startIndex, startIndex + item.userGetPrice.toString().length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                notice
            })
        }
    }

    /**
     * Keeps the last notice popup so that an item click can dismiss it before the dialog opens.
     */
    private var popup: BasePopupView? = null
    /**
     * Builds nothing at once. It only rebinds imageView's click handler, so each call replaces the
     * previous list the popup will show.
     */
    private fun showNoticePopup(list: List<CompletedTaskNotice>) {
        mBinding.imageView.setSafeClickListener {
            // 设置列表适配器
            val adapter = NoticeListAdapter(this)
            adapter.setList(list.toMutableList())
            // The click reads from the list captured when the handler was set, not from
            // completedNotices.
            adapter.setOnItemClickListener { _, _, position ->
                if(position >= 0){
                    popup?.dismiss()
                    showNoticeDialog(list[position])
                }
            }
            popup = XPopup.Builder(requireContext()).atView(mBinding.imageView).asCustom(
                NoticeAttachPopup(
                    adapter,
                    requireContext()
                )
            )
            popup?.show()
        }
    }

    /**
     * Returns "" for any code not listed. Callers rely on that empty value to filter notices and
     * reports. Each label must match the when branches in the dialog callbacks exactly, or
     * confirming will open nothing.
     */
    fun getPlatformLabel(platform: Int): String = when (platform) {
        9 -> "闲玩赚钱"
        12 -> "享玩"
        13 -> "多游赚钱"
        16 -> "蘑菇星球"
        21 -> "闪游盒子"
        22 -> "爱盈利"
        24 -> "91淘金"
        25 -> "每日悬赏"
        26 -> "赚钱了"
        else -> ""
    }

    /**
     * Maps a notice's app id to a display name, and any id not listed gets the default branch.
     */
    private fun getAppDisplayName(appId: Long): String {
        return when (appId) {
            1L -> "步步为赢"
            10002L -> "萌虎赚钱"
            10003L -> "豆豆龙赚钱"
            else -> "萌虎赚钱"
        }
    }

    /**
     * Keeps the first three characters and appends one asterisk, so "ABCDE" becomes "ABC*". Values
     * of three or fewer characters are returned as is, and null or empty becomes "".
     */
    private fun maskName(value: String?): String {
        if (value.isNullOrEmpty()) {
            return ""
        }
        if (value.length > 3) {
            return value.substring(0, 3) + "*"
        }
        return value
    }

    @SuppressLint("SimpleDateFormat")
    private fun formatNoticeTime(value: String?): String {
        // A null time gives "", which leaves the marquee time span empty.
        if (value == null) {
            return ""
        }
        // The input must match this pattern; "HH" is the 24-hour field. parse throws on a
        // mismatch, and when the call comes from onChanged the catch there logs the failure after
        // the popup and notice list are already updated.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val date = formatter.parse(value)
        // PrettyTime renders the parsed date relative to now, and removing spaces keeps the
        // marquee text compact.
        return PrettyTime().format(date).replace(" ", "")
    }

    /**
     * Inflates through data binding and stores the binding in mBinding before returning its root.
     */
    override fun getRootView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return mBinding.root
    }

    /**
     * Order matters: the presenter must exist before the marquee setup asks it to load notices,
     * and the toolbar and grids read mBinding.
     */
    override fun initView(view: View) {
        setupPresenter()
        setupToolbar()
        setupNoticeMarquee()
        bindMenuGrids()
    }

    private fun setupPresenter() {
        presenter = FastEarnPresenter(this)
        // The fragment registers itself as the observer in two places, so notice lists from both
        // the presenter and MainActivity's notifier reach onChanged. The activity registration is
        // skipped when the host is not a MainActivity.
        presenter.observeNotice(this)
        (requireActivity() as? MainActivity)?.getNoticeNotifier()?.addObserver(this)
    }

    /**
     * The load only starts the request. The results arrive later through onChanged, which fills
     * completedNotices.
     */
    private fun setupNoticeMarquee() {
        presenter.loadCompletedNotices()
        // Indices outside completedNotices are ignored, which also covers clicks after the list
        // has been emptied.
        mBinding.marqueeView.setOnItemClickListener { index: Int, view: TextView ->
            if (index < 0 || index > completedNotices.size - 1) {
                return@setOnItemClickListener
            }
            //显示通知详情弹窗
            showNoticeDialog(completedNotices[index])
        }
    }

    /**
     * All three sections follow the same steps. Each adapter is both the grid's adapter and its
     * click listener, so a tile click runs that item's lambda.
     */
    private fun bindMenuGrids() {
        // 基础配置栅格
        mBinding.sectionFirst.visibility = View.VISIBLE
        mBinding.gridFirst.visibility = View.VISIBLE
        val firstAdapter = CommonGridViewAdapter(requireContext(), mainMenuItems,
            R.layout.gridview_platformsettings_and_type_item
        )
        mBinding.gridFirst.setAdapter(firstAdapter)
        mBinding.gridFirst.setOnItemClickListener(firstAdapter)

        // 合作平台栅格
        mBinding.sectionSecond.visibility = View.VISIBLE
        mBinding.gridSecond.visibility = View.VISIBLE
        val secondAdapter = CommonGridViewAdapter(requireContext(), partnerMenuItems,
            R.layout.gridview_platformsettings_and_type_item
        )
        mBinding.gridSecond.setAdapter(secondAdapter)
        mBinding.gridSecond.setOnItemClickListener(secondAdapter)

        // 明星平台栅格
        mBinding.sectionThird.visibility = View.VISIBLE
        mBinding.gridThird.visibility = View.VISIBLE
        val thirdAdapter = CommonGridViewAdapter(requireContext(), starMenuItems,
            R.layout.gridview_platformsettings_and_type_item
        )
        mBinding.gridThird.setAdapter(thirdAdapter)
        mBinding.gridThird.setOnItemClickListener(thirdAdapter)
    }

    /**
     * The top margin is set to the status-bar height so the title bar sits below it.
     */
    private fun setupToolbar() {
        (mBinding.titleBar.layoutParams as ViewGroup.MarginLayoutParams).topMargin = getStatusBarHeight()
        mBinding.titleBar.setTitle("快速赚钱")
        mBinding.titleBar.setTitleColor(com.jalvazo.bbwy.R.color.black)
        // The first lambda pops this fragment; the second click handler is left empty.
        mBinding.titleBar.setClickListeners({
            pop()
        }, {

        })
    }

    /**
     * Runs for every value from either observer source. Any exception, including a time parse
     * failure in the marquee, is logged and swallowed.
     */
    override fun onChanged(value: Any?) {
        try {
            // Only a non-empty list whose first element is a CompletedTaskNotice is handled, and
            // every other value is ignored.
            if (value is List<*> && value.firstOrNull() is CompletedTaskNotice) {
                val list = value as List<CompletedTaskNotice>
                // Notices from the current user, and from platforms with no label, are dropped.
                val userId = AdCampApiClientDataManager.userId
                //只显示合作广告平台的通知，并且排除当前用户，即用户自己
                val filteredList = list.filter {
                    getPlatformLabel(it.fromPlatform).isNotEmpty() && it.userId != userId
                }
                // The popup handler is rebound first, then the backing list is replaced, so the
                // marquee indices always match what showMarqueeNotices renders.
                showNoticePopup(filteredList)
                completedNotices.clear()
                completedNotices.addAll(filteredList)
                showMarqueeNotices()
            }
        } catch (ex: Exception) {
            Log.e(ex)
        }
    }

    /**
     * Creates the fragment with an empty arguments bundle; the fragment reads nothing from it.
     */
    companion object Factory {
        fun create(): FastEarnFragment {
            val fragment = FastEarnFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The layout id used by getRootView for inflation.
     */
    override fun getLayoutId(): Int =
        R.layout.fragment_fast_earn
}
