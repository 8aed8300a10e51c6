/*
 * Positioned popup showing a notice whose wording and single action button are chosen by type and
 * articleType, plus a close icon. For the two limit types, the button posts task_center on the
 * change_radio LiveEventBus channel, popping fragment first for articles only. For UnLogin, it
 * opens LoginFragment on top of fragment. Any other TimerPopupType leaves the text and button as
 * the layout defines them, with only the close icon wired. getImplLayoutId supplies
 * layout_timer_popup, the layout that every onCreate lookup reads from.
 */
package com.jalvazo.bbwy.popup

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.PositionPopupView
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.data.enums.TimerPopupType
import com.jalvazo.bbwy.fragment.second.LoginFragment
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.setSafeClickListener
import com.melnerex.apiclient.apis.adcamp.enums.RewardArticleType

@SuppressLint("ViewConstructor")
class TimerNoticePopup(val fragment: BaseFragment, context: Context, val type: TimerPopupType, private val articleType: RewardArticleType) :
        PositionPopupView(context) {
    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Any articleType other than Article gets the video word, not only an explicit video type.
        val typeName = if (articleType == RewardArticleType.Article) {
            "新闻"
        } else {
            "视频"
        }
        // HereTimeLimit picks its whole message from articleType instead of inserting typeName.
        when (type) {
            TimerPopupType.HereTimeLimit -> {
                if (articleType == RewardArticleType.Article) {
                    findViewById<TextView>(R.id.tv_notice_content).text = "阅读这篇文章太久啦，去玩玩其他的吧"
                } else {
                    findViewById<TextView>(R.id.tv_notice_content).text = "视频刷太久啦，去玩玩其他的吧"
                }
                findViewById<TextView>(R.id.tv_timer_popup_btn).text = "赚钱中心"
                // Only article screens pop fragment before the task center event is posted. For
                // other types, the current fragment stays and only the event is posted; the popup
                // then dismisses.
                findViewById<TextView>(R.id.tv_timer_popup_btn).setSafeClickListener {
                    if (articleType == RewardArticleType.Article) {
                        fragment.pop()
                    }
                    //显示任务中心
                    LiveEventBus.get().with("change_radio", String::class.java).post("task_center")

                    dismiss()
                }
            }
            TimerPopupType.TodayRewardLimit -> {
                findViewById<TextView>(R.id.tv_notice_content).text = "今日${typeName}奖励已达上限，去玩玩其他的吧"
                findViewById<TextView>(R.id.tv_timer_popup_btn).text = "赚钱中心"
                // Repeats the HereTimeLimit action: pop for articles only, post task_center, then
                // dismiss.
                findViewById<TextView>(R.id.tv_timer_popup_btn).setSafeClickListener {
                    if (articleType == RewardArticleType.Article) {
                        fragment.pop()
                    }
                    //显示任务中心
                    LiveEventBus.get().with("change_radio", String::class.java).post("task_center")

                    dismiss()
                }
            }
            TimerPopupType.UnLogin -> {
                findViewById<TextView>(R.id.tv_notice_content).text = "登录后刷${typeName}有钱拿哦"
                findViewById<TextView>(R.id.tv_timer_popup_btn).text = "点击登录"
                findViewById<TextView>(R.id.tv_timer_popup_btn).setSafeClickListener {
                    // The login fragment is started before dismiss() is called.
                    fragment.startAnotherTopFragment(LoginFragment.newInstance())

                    dismiss()
                }
            }
            else -> {
            }
        }

        // The close icon is wired for every type, including those the when leaves unhandled.
        findViewById<ImageView>(R.id.iv_timer_popup_delete).setSafeClickListener {
            dismiss()
        }
    }

    /**
     * The lookups in onCreate are not null-checked except none here, so each id they use must
     * exist in this layout or onCreate throws.
     */
    override fun getImplLayoutId(): Int = R.layout.layout_timer_popup
}
