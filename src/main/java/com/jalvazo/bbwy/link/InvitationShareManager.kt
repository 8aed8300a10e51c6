/*
 * Runs the invitation-sharing flow. fetchInvitationInfo loads the invitation data from
 * AdCampApiClientDataManager, picks the share entry whose location matches its argument, and opens
 * a bottom share sheet whose buttons come from that entry's channel list. For the LinkThumbnails
 * template the buttons share directly through ShareSDK to WeChat, Moments, QQ or Qzone.
 * shareListener then reports the result to the server and tells the user whether the reward was
 * granted. For the FontLink template the buttons open a copy dialog that puts the text and link on
 * the clipboard, launches QQ or WeChat, and schedules the report itself. All dialogs and flags are
 * fields of this singleton and are overwritten by each fetch or tap, so the code expects one flow
 * at a time.
 */
package com.jalvazo.bbwy.link

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.tencent.qzone.QZone
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.ads.MaskSettings
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.reward.RewardManager
import com.miroto.mumulibrary.appinfo.AppInfo
import com.miroto.mumulibrary.appinfo.QrCodeUtils
import com.miroto.mumulibrary.extentions.getString
import com.miroto.mumulibrary.extentions.logError
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.mumulibrary.extentions.runOnMainThreadLater
import com.miroto.mumulibrary.extentions.showMessage
import com.miroto.mumulibrary.extentions.showToast
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.mumulibrary.view.FontButton
import com.miroto.mumulibrary.widget.LoadWeb
import com.jalvazo.liketime.util.DensityUtils
import com.melnerex.apiclient.apis.adcamp.enums.InvitationShareTemplate
import com.melnerex.apiclient.apis.adcamp.models.InvitationShareDTO

/**
 * A Kotlin object, so every field below is process-wide and shared by all callers of these
 * methods.
 */
object InvitationShareManager {
    /**
     * Assigned by showShareDialog before the sheet is shown. The channel lambdas cancel it, which
     * works because they can only fire after that assignment.
     */
    private lateinit var shareDialog: AlertDialog
    /**
     * Assigned by showCopyDialog. onCopyDialogButtonClick cancels it and is only reachable from
     * that dialog's button, so it is set by then.
     */
    private lateinit var copyDialog: AlertDialog
    /**
     * Nullable because it is only created when the QR entry is tapped. The previous dialog is
     * cancelled before a new one replaces it.
     */
    private var qrDialog: AlertDialog? = null
    /**
     * Set by fetchInvitationInfo from its argument. When a share is reported, 2 routes the report
     * to reportShareTask and every other value routes it to shareInvitationUrl(false).
     */
    private var shareFrom: Int = 0
    /**
     * Share entry chosen by the last fetchInvitationInfo call, or null if no entry matched its
     * location.
     */
    var invitationShare: InvitationShareDTO? = null
    /**
     * Read only by shareListener.onComplete: true delays the report and false sends it at once. It
     * is set true by the WeChat and Moments buttons and false by QQ, Qzone and the QR entry.
     */
    private var isWechatShare: Boolean = false
    /**
     * Set true just before a ShareSDK share starts. It is set back to false when the report
     * callback, onError or onCancel runs.
     */
    private var isShareInProgress: Boolean = false


    /**
     * Listener passed to the shares started from the share sheet and from the Qzone copy button.
     * It reads shareFrom and isWechatShare when the callback arrives, so they reflect the last
     * fetch and the last button tapped.
     */
    private val shareListener = object : PlatformActionListener {
        override fun onComplete(platform: Platform?, action: Int, data: HashMap<String, Any?>?) {
            // Drops completions that no started share is waiting for, such as one arriving after
            // the flag was cleared.
            if (!isShareInProgress) return
            // With MaskSettings disabled, nothing is reported and no reward message is shown.
            if (!MaskSettings.isEnabled()) return
            // Called on each accepted completion, before the location-specific report, without
            // waiting for a result.
            AdCampApiClientDataManager.todayShareInvitationUrl()
            // shareFrom 2 reports through reportShareTask. Both branches clear isShareInProgress
            // in the callback and pick the success or failure message from isOk.
            if (shareFrom == 2) {
                if (isWechatShare)
                    // WeChat and Moments completions pass a delay of 500 * 24 = 12000 to
                    // postDelayed before reporting, while QQ and Qzone report at once. For
                    // example, a Moments share with shareFrom 2 calls reportShareTask only after
                    // that delay, and isShareInProgress stays true until its callback runs.
                    postDelayed(500 * 24) {
                        AdCampApiClientDataManager.reportShareTask { isOk ->
                            isShareInProgress = false
                            if (isOk) {
                                showRewardSuccess()
                            } else {
                                showRewardFailure()
                            }
                        }
                    }
                else
                    AdCampApiClientDataManager.reportShareTask { isOk ->
                        isShareInProgress = false
                        if (isOk) {
                            showRewardSuccess()
                        } else {
                            showRewardFailure()
                        }
                    }
            } else {
                // Same delay rule as above, but for every shareFrom other than 2 the report goes
                // to shareInvitationUrl(false).
                if (isWechatShare)
                    postDelayed(500 * 24) {
                        AdCampApiClientDataManager.shareInvitationUrl(false) { isOk ->
                            isShareInProgress = false
                            if (isOk) {
                                showRewardSuccess()
                            } else {
                                showRewardFailure()
                            }
                        }
                    }
                else
                    AdCampApiClientDataManager.shareInvitationUrl(false) { isOk ->
                        isShareInProgress = false
                        if (isOk) {
                            showRewardSuccess()
                        } else {
                            showRewardFailure()
                        }
                    }
            }
        }

        // An SDK error ends the share and shows the failure message; nothing is reported to the
        // server.
        override fun onError(platform: Platform?, action: Int, t: Throwable?) {
            isShareInProgress = false
            showRewardFailure()
        }

        // A cancel in the target app is handled like an error: the flag is cleared and the
        // reward-failure message is shown.
        override fun onCancel(platform: Platform?, action: Int) {
            isShareInProgress = false
            showRewardFailure()
        }
    }

    /**
     * Tells the user that getting the share reward failed and asks them to retry later.
     */
    private fun showRewardFailure() {
        showMessage("获取分享奖励失败，请稍后重试！")
    }

    /**
     * Tells the user the share reward was granted.
     */
    private fun showRewardSuccess() {
        showMessage("获取分享奖励成功")
    }

    /**
     * Direct-share sheet for the LinkThumbnails template. The four lambdas are passed in the order
     * WeChat, Moments, QQ, Qzone. Each sets isWechatShare, marks a share in progress, closes the
     * sheet and calls ShareSDK with shareListener. title, content, linkUrl and shareImg1 are read
     * with !!, so the entry must carry all four.
     */
    @SuppressLint("ClickableViewAccessibility", "InflateParams")
    private fun showDirectShareDialog(dto: InvitationShareDTO, shareUrl: String, content: String) {
        showShareDialog(dto,shareUrl,content,{
            isWechatShare = true
            isShareInProgress = true
            shareDialog.cancel()
            // Links ending in .jpg or .png are shared as a picture: Glide downloads the link into
            // a bitmap, which is sent as image data. A linkUrl ending in "poster.png" takes this
            // branch; one ending in ".html" shares a web page with shareImg1 as thumbnail.
            if (dto.linkUrl?.endsWith(".jpg") == true || dto.linkUrl?.endsWith(".png") == true) {
                Glide.with(ActivityStackManager.getApplicationContext()).asBitmap().load(dto.linkUrl)
                    .into(object : SimpleTarget<Bitmap>(){
                        override fun onResourceReady(
                            bitmap: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // img is empty but the bitmap is set, so shareToWechatPlatform takes
                            // its image branch and sends imageData; the title and content are not
                            // used there.
                            shareImageToWechat(dto.title!!,dto.content!!,dto.linkUrl!!,dto.shareImg1!!,"",bitmap,shareListener)
                        }
                    })
            }else{
                // Web page share: shareWebpage sends the content directly followed by the link as
                // the text, with shareImg1 as imageUrl.
                shareToWechat(dto.title!!, dto.content!!, dto.linkUrl!!, dto.shareImg1!!, shareListener)
            }
        },{
            isWechatShare = true
            isShareInProgress = true
            shareDialog.cancel()
            if (dto.linkUrl?.endsWith(".jpg") == true || dto.linkUrl?.endsWith(".png") == true) {
                Glide.with(ActivityStackManager.getApplicationContext()).asBitmap().load(dto.linkUrl)
                    .into(object : SimpleTarget<Bitmap>(){
                        override fun onResourceReady(
                            bitmap: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // Same bitmap route as the WeChat button, sent to the Moments
                            // platform.
                            shareImageToWechatMoments(dto.title!!, dto.content!!, dto.linkUrl!!,dto.shareImg1!!,"", bitmap,shareListener)
                        }
                    })
            }else{
                shareToWechatMoments(dto.title!!, dto.content!!, dto.linkUrl!!, dto.shareImg1!!, shareListener)
            }
        },{
            isWechatShare = false
            isShareInProgress = true
            shareDialog.cancel()
            // QQ shares a web page here: an empty img and a null bitmap select shareToQqPlatform's
            // web page branch, with linkUrl as both siteUrl and titleUrl.
            shareToQq(dto.title!!, dto.content!!, dto.linkUrl!!, dto.shareImg1!!, "",null,shareListener)
        },{
            isWechatShare = false
            isShareInProgress = true
            shareDialog.cancel()
            // Used only when the entry's location is not 1, because location 1 gives the Qzone
            // button the QR handler instead.
            shareToQzone(dto.title!!, dto.content!!, dto.linkUrl!!, dto.shareImg1!!, "",null,shareListener)
        })
    }

    //复制分享相应的点击事件
    private fun showCopyShareDialog(dto: InvitationShareDTO, shareUrl: String, content: String) {
        // content and shareUrl are passed in the same order as showDirectShareDialog. They
        // reach showShareDialog's content1 and shareUrl parameters respectively.
        showShareDialog(dto,shareUrl, content,{
            // Each copy button closes the sheet and opens the copy dialog with a key.
            // onCopyDialogButtonClick maps wx and pyq to WeChat, qq to QQ, and qq_zone to a Qzone
            // share.
            shareDialog.cancel()
            showCopyDialog(dto, "wx")
        },{
            shareDialog.cancel()
            showCopyDialog(dto, "pyq")
        },{
            shareDialog.cancel()
            showCopyDialog(dto, "qq")
        }, {
            shareDialog.cancel()
            showCopyDialog(dto, "qq_zone")
        })
    }

    /**
     * Builds a new copy dialog on each tap. Tapping outside dismisses it without copying anything.
     */
    private fun showCopyDialog(dto: InvitationShareDTO, copyTo: String) {
        copyDialog = AlertDialog.Builder(
            ActivityStackManager.getTopActivity()!!,
            com.jalvazo.bbwy.R.style.transparent_dialog
        ).create()
        val contentView: View =
            LayoutInflater.from(ActivityStackManager.getApplicationContext())
                .inflate(R.layout.dialog_copy_code, null)
        copyDialog.setCanceledOnTouchOutside(true)
        copyDialog.setView(contentView)
        // The clicked view is passed along but the handler does not read it.
        contentView.findViewById<FontButton>(R.id.btn).setOnClickListener { view: View ->
            onCopyDialogButtonClick(
                dto,
                copyTo,
                view
            )
        }
        copyDialog.show()
    }

    private fun onCopyDialogButtonClick(
        dto: InvitationShareDTO,
        copyTo: String,
        view: View
    ) {
        // Shows a "sharing" message and closes the dialog. The share text is then put on the
        // clipboard before any app is opened, so it is there when QQ or WeChat comes up.
        showMessage("正在分享...")
        copyDialog.cancel()
        val clipboard =
            ActivityStackManager.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard text is content, a newline, then linkUrl: content "Join" and linkUrl "u"
        // give "Join\nu". A null field is written as the text "null" by Kotlin's nullable string
        // concatenation.
        val clip = ClipData.newPlainText(null, dto.content + "\n" + dto.linkUrl)
        clipboard.setPrimaryClip(clip)
        // For qq, wx and pyq, the report is scheduled right after launching the app rather than on
        // a share callback, and both wx and pyq open WeChat's launcher. Any other key copies the
        // text and opens nothing.
        when (copyTo) {
            "qq" -> {
                isWechatShare = false
                openQq()
                scheduleTodayShareReport()
            }
            "wx" -> {
                isWechatShare = true
                openWechat()
                scheduleTodayShareReport()
            }
            "pyq" -> {
                isWechatShare = true
                openWechat()
                scheduleTodayShareReport()
            }
            "qq_zone" -> {
                isWechatShare = false
                // Only qq_zone goes through ShareSDK, so only it marks a share in progress and
                // leaves the report to shareListener.
                isShareInProgress = true
                shareToQzone("", "", "", "", "", null,shareListener)
            }
        }
    }

    /**
     * Reports a copy-flow share without any callback from the target app. Nothing happens when
     * MaskSettings is disabled. Otherwise todayShareInvitationUrl is called at once, and the
     * location-specific report is posted with a 500 * 24 = 12000 delay and its result ignored.
     */
    private fun scheduleTodayShareReport() {
        if (!MaskSettings.isEnabled()) return
        if (shareFrom == 2) {
            postDelayed(500 * 24) {
                AdCampApiClientDataManager.reportShareTask {

                }
                // The success message is shown right after the report is sent, before its result
                // arrives, so it appears whatever the server answers.
                showMessage("分享成功")
            }
        } else {
            postDelayed(500 * 24) {
                AdCampApiClientDataManager.shareInvitationUrl(false) {

                }
                showMessage("分享成功")
            }
        }
        // Runs before either delayed report, since those are only posted above.
        AdCampApiClientDataManager.todayShareInvitationUrl()
    }


    /**
     * Builds the bottom share sheet: full width, wrapping its content, anchored to the bottom with
     * AnimBottomDialog. Only channels named in dto.shareMultipleChannel get a visible button and a
     * listener. Unknown names are skipped, and a repeated name just sets the same button again.
     * content1 and shareUrl are used only by the QR entry.
     */
    @SuppressLint("InflateParams","ClickableViewAccessibility")
    private fun showShareDialog(
        dto: InvitationShareDTO,
        shareUrl: String,
        content1: String,
        wxfListener: View.OnClickListener,
        pyqfListener: View.OnClickListener,
        qqfListener: View.OnClickListener,
        qqkjfListener: View.OnClickListener
    ) {

        // Needs a top activity (!!). The layout itself is inflated from the application context.
        shareDialog = AlertDialog.Builder(ActivityStackManager.getTopActivity()!!, R.style.ActionSheetDialogStyle).create()
        val widgetsContentMain: View =
            LayoutInflater.from(ActivityStackManager.getApplicationContext()).inflate(R.layout.dialog_share_default, null)
        shareDialog.setView(widgetsContentMain)
        // The decor padding is cleared and the size and gravity are set on the window before
        // show().
        if (shareDialog.window != null) {
            shareDialog.window!!.decorView.setPadding(0, 0, 0, 0)
            shareDialog.window!!.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            shareDialog.window!!.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            shareDialog.window!!.setGravity(Gravity.BOTTOM)
            shareDialog.window!!.setWindowAnimations(R.style.AnimBottomDialog)
        }
         // WeChatFriendCircle maps to the Moments button, QQFriend to QQ, WeChatFriend to WeChat,
         // and QQSpace to Qzone or the QR entry.
         dto.shareMultipleChannel.forEach {shareType->
            when (shareType) {
                "WeChatFriendCircle" -> {
                    widgetsContentMain.findViewById<FrameLayout>(R.id.shareto_pyqf)
                        .visibility = View.VISIBLE
                    widgetsContentMain.findViewById<FrameLayout>(R.id.shareto_pyqf)
                        .setOnClickListener(pyqfListener)
                }
                "QQFriend" -> {
                    widgetsContentMain.findViewById<FrameLayout>(R.id.shareto_qqf)
                        .visibility = View.VISIBLE
                    widgetsContentMain.findViewById<FrameLayout>(R.id.shareto_qqf)
                        .setOnClickListener(qqfListener)
                }
                "WeChatFriend" -> {
                    widgetsContentMain.findViewById<FrameLayout>(R.id.shareto_wxf)
                        .visibility = View.VISIBLE
                    widgetsContentMain.findViewById<FrameLayout>(R.id.shareto_wxf)
                        .setOnClickListener(wxfListener)
                }
                "QQSpace" -> {
                    widgetsContentMain.findViewById<FrameLayout>(R.id.shareto_qqkjf).visibility =
                        View.VISIBLE
                    // location 1 turns the Qzone entry into a QR code share
                    if (dto.shareLocation == 1) {
                        // Swaps the Qzone icon and label for the QR poster image and the QR-share
                        // text. A tap then opens showQrDialog instead of running qqkjfListener.
                        Glide.with(widgetsContentMain.findViewById<ImageView>(R.id.iv_qqkj)).load(R.mipmap.hei_poster_qr).into(widgetsContentMain.findViewById<ImageView>(R.id.iv_qqkj))
                        widgetsContentMain.findViewById<TextView>(R.id.tv_qqkj).text = "二维码分享"
                        widgetsContentMain.findViewById<FrameLayout>(R.id.shareto_qqkjf).setOnClickListener {
                            showQrDialog(content1,shareUrl,it)
                        }
                    }else {
                        widgetsContentMain.findViewById<FrameLayout>(R.id.shareto_qqkjf)
                            .setOnClickListener(qqkjfListener)
                    }
                }
            }
        }
        // The close label cancels the sheet through dismissShareDialog.
        widgetsContentMain.findViewById<TextView>(R.id.close)
            .setOnClickListener { view -> dismissShareDialog(view) }
        shareDialog.show()
    }

    /**
     * Shows the share content with a QR code for shareUrl. It closes the share sheet and any
     * earlier QR dialog, then builds the new dialog inside runOnMainThreadLater. isWechatShare is
     * cleared, but no ShareSDK share starts here.
     */
    private fun showQrDialog(content1: String, shareUrl: String, it: View?) {
            isWechatShare = false
            shareDialog.cancel()
            // Cancelling the old QR dialog before qrDialog is replaced keeps two of them from
            // stacking.
            qrDialog?.cancel()
            runOnMainThreadLater {
                qrDialog = AlertDialog.Builder(ActivityStackManager.getTopActivity()!!, R.style.ActionSheetDialogStyle).create()
                val dialogView =
                    LayoutInflater.from(ActivityStackManager.getApplicationContext()).inflate(R.layout.dialog_qrcode, null)
                dialogView.findViewById<LoadWeb>(R.id.web_view).webView.isHorizontalScrollBarEnabled =
                    false
                dialogView.findViewById<LoadWeb>(R.id.web_view).webView.isVerticalScrollBarEnabled =
                    false
                // Returning true only for ACTION_MOVE consumes drags so the page cannot scroll,
                // while taps still reach the WebView.
                dialogView.findViewById<LoadWeb>(R.id.web_view).webView.setOnTouchListener { _, event ->
                    event.action == MotionEvent.ACTION_MOVE
                }

                // Content containing "img" is wrapped by RewardManager.wrapHtml. Anything else is
                // prefixed with a viewport tag: initial scale 0.8, maximum 1.0, user scaling off.
                if (content1.contains("img")) {
                    dialogView.findViewById<LoadWeb>(R.id.web_view).webView.loadData(
                        RewardManager.wrapHtml(content1),
                        "text/html; charset=UTF-8",
                        null
                    )
                } else {
                    dialogView.findViewById<LoadWeb>(R.id.web_view).webView.loadData(
                        "<meta name=\"viewport\" content=\"width=device-width,initial-scale=0.8, minimum-scale=0.8, maximum-scale=1.0, user-scalable=no\"/>" +
                                content1, "text/html; charset=UTF-8", null
                    )
                }
                // A QR generation failure is only logged, and the dialog still opens without the
                // code.
                try {
                    val bitmap = QrCodeUtils.createQrCode(shareUrl)
                    dialogView.findViewById<ImageView>(R.id.img_qr).setImageBitmap(bitmap)
                } catch (e: Exception) {
                    logError(e)
                }

                qrDialog?.setView(dialogView)
                val window = qrDialog?.window!!
                // The dialog is placed at the top of the screen, offset 420 down.
                window.setGravity(Gravity.TOP)
                window.attributes.x = 0
                window.attributes.y = 420
                qrDialog?.show()
                // The width is 165 * 2F = 330 dp converted to pixels for the top activity, and the
                // height wraps the content.
                qrDialog?.window!!.setLayout(
                    DensityUtils.dp2px(
                        ActivityStackManager.getTopActivity(),
                        165 * 2F
                    ),
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
            }
    }

    /**
     * The view argument is not read; the sheet is cancelled as a channel button would.
     */
    private fun dismissShareDialog(view: View?) {
        shareDialog.cancel()
    }

    /**
     * Linear search returning the first entry whose shareLocation equals location, or null for an
     * empty list or no match.
     */
    private fun findShareByLocation(
        shareList: ArrayList<InvitationShareDTO>,
        location: Int
    ): InvitationShareDTO? {
        for (share in shareList) if (share.shareLocation == location) return share
        return null
    }

    /**
     * Opens QQ's launch intent, forced to MAIN/LAUNCHER with NEW_TASK, when AppInfo reports the
     * package installed. Otherwise it asks the user to install QQ.
     */
    private fun openQq() {
        if (AppInfo.isPackageInstalled(ActivityStackManager.getApplicationContext(), "com.tencent.mobileqq") == true) {
            val launchIntent =
                ActivityStackManager.getApplicationContext().packageManager.getLaunchIntentForPackage("com.tencent.mobileqq")
            launchIntent!!.action = Intent.ACTION_MAIN
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ActivityStackManager.startActivity(launchIntent)
        } else {
            showMessage("请安装QQ")
        }
    }

    /**
     * Starts ShareSDK authorization on the named platform. The result reaches listener, which
     * replaces any listener set earlier on that Platform object.
     */
    fun authorizePlatform(name: String, listener: PlatformActionListener) {
        val p = ShareSDK.getPlatform(name)
        p.platformActionListener = listener
        p.authorize()
    }

    /**
     * Opens WeChat through an explicit component for its launcher activity, or shows an install
     * prompt when AppInfo reports it missing.
     */
    fun openWechat() {
        if (AppInfo.isPackageInstalled(ActivityStackManager.getApplicationContext(), "com.tencent.mm") == true) {
            val intent = Intent()
            val cmp =
                ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
            intent.action = Intent.ACTION_MAIN
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.component = cmp
            ActivityStackManager.startActivity(intent)
        } else {
            showMessage("请安装微信")
        }
    }

    /**
     * Opens a QQ group card through the mqqapi scheme. The group number falls back from the
     * argument, to globalInitSetting's qq entry, to the qq_group string resource; null and empty
     * count as missing at each step.
     */
    fun openQqGroup(context: Context = ActivityStackManager.getApplicationContext(), qqGroup: String? = null) {
        var group = qqGroup
        if (group.isNullOrEmpty()) {
            group = AdCampApiClientDataManager.globalInitSetting.entryControlItemSetting.qq
            if (group.isNullOrEmpty()) {
                group = context.getString(R.string.qq_group)
            }
        }

        // The group number goes into uin, with card_type=group.
        val qqurl =
            "mqqapi://card/show_pslcard?src_type=internal&version=1&uin=$group&card_type=group&source=external"
        // NEW_TASK is required because the default context is the application context, not an
        // activity.
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(qqurl)).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // If no app handles the URI, startActivity throws. The catch then shows a long toast with
        // the group number so the user can join by hand.
        try {

            context.startActivity(i)

        } catch (e: Exception) {
            // 未安装手Q或安装的版本不支持
            showToast("请安装手机版QQ 群号：$group", Toast.LENGTH_LONG)
            logError(e)
        }
    }

    /**
     * Text is content directly followed by url: "Join " and "u" give "Join u". icon becomes
     * imageUrl. A null listener keeps whatever listener the platform already has.
     */
    private fun shareWebpage(
        p: Platform,
        title: String,
        content: String,
        url: String,
        icon: String,
        platformActionListener: PlatformActionListener?
    ) {
        val sp = Platform.ShareParams()
        sp.title = title
        sp.text = content + url
        sp.url = url
        sp.shareType = Platform.SHARE_WEBPAGE
        sp.imageUrl = icon
        if (platformActionListener != null) {
            p.platformActionListener = platformActionListener
        }
        p.share(sp)
    }

    /**
     * Chooses between a web page share and an image share. An empty image with no bitmap sends
     * title, content, url and, if non-empty, icon as a web page. Otherwise only an image is sent
     * and the text fields are ignored.
     */
    private fun shareToWechatPlatform(
        p: Platform,
        title: String,
        content: String,
        url: String,
        icon: String,
        image: String,
        bitmap: Bitmap?,
        platformActionListener: PlatformActionListener?
    ) {
        val sp = Platform.ShareParams()
        if (image.isEmpty() && bitmap == null) {
            sp.title = title
            sp.text = content
            sp.url = url
            if (icon.isNotEmpty()) {
                sp.imageUrl = icon
            }
            sp.shareType = Platform.SHARE_WEBPAGE
        } else {
            if (bitmap == null) {
                if (image.contains("http://")) {
                    sp.imageUrl = image
                } else {
                    sp.setImagePath(image)
                }
            } else {
                sp.imageData = bitmap
            }
            sp.shareType = Platform.SHARE_IMAGE
        }
        if (platformActionListener != null) {
            p.platformActionListener = platformActionListener
        }
        p.share(sp)
    }

    /**
     * Same choice as shareToWechatPlatform, but the web page form uses QQ's fields: url fills both
     * siteUrl and titleUrl, and site is the app name.
     */
    private fun shareToQqPlatform(
        p: Platform,
        title: String,
        content: String,
        url: String,
        icon: String,
        image: String,
        bitmap: Bitmap?, platformActionListener: PlatformActionListener?
    ) {
        val sp = Platform.ShareParams()
        if (image.isEmpty() && bitmap == null) {
            sp.title = title
            sp.text = content
            sp.siteUrl = url
            sp.titleUrl = url
            // getString here is the library extension, called without a Context.
            sp.site = getString(com.jalvazo.bbwy.R.string.app_name)
            if (icon.isNotEmpty()) {
                sp.imageUrl = icon
            }
            sp.shareType = Platform.SHARE_WEBPAGE
        } else {
            if (bitmap == null) {
                if (image.contains("http://")) {
                    sp.imageUrl = image
                } else {
                    sp.setImagePath(image)
                }
            } else {
                sp.imageData = bitmap
            }

            sp.shareType = Platform.SHARE_IMAGE
        }

        if (platformActionListener != null) {
            p.platformActionListener = platformActionListener
        }
        p.share(sp)
    }

    /**
     * Moments share that passes img and bitmap to shareToWechatPlatform, so either one turns it
     * into an image share.
     */
    fun shareImageToWechatMoments(
        title: String,
        content: String,
        url: String,
        icon: String,
        img: String,
        bitmap: Bitmap?,
        listener: PlatformActionListener?
    ) {
        val wechatMoments: Platform = ShareSDK.getPlatform(WechatMoments.NAME)
        shareToWechatPlatform(wechatMoments, title, content, url, icon, img, bitmap, listener)

    }
    /**
     * Moments web page share through shareWebpage, with img used as the thumbnail URL.
     */
    fun shareToWechatMoments(
        title: String,
        content: String,
        url: String,
        img: String,
        listener: PlatformActionListener
    ) {
        val wechatMoments: Platform = ShareSDK.getPlatform(WechatMoments.NAME)
        shareWebpage(wechatMoments, title, content, url, img, listener)

    }

    /**
     * WeChat friend share; whether it is an image or a web page depends on img and bitmap.
     */
    fun shareImageToWechat(
        title: String,
        content: String,
        url: String,
        icon: String,
        img: String,
        bitmap: Bitmap?,
        listener: PlatformActionListener?
    ) {
        val wechatFriends: Platform = ShareSDK.getPlatform(Wechat.NAME)
        shareToWechatPlatform(wechatFriends, title, content, url, icon, img, bitmap, listener)

    }
    /**
     * WeChat friend web page share through shareWebpage.
     */
    fun shareToWechat(
        title: String,
        content: String,
        url: String,
        img: String,
        listener: PlatformActionListener
    ) {
        val wechatFriends: Platform = ShareSDK.getPlatform(Wechat.NAME)
        shareWebpage(wechatFriends, title, content, url, img, listener)
    }
    /**
     * QQ friend share; an empty img with a null bitmap shares a web page.
     */
    fun shareToQq(
        title: String,
        content: String,
        url: String,
        icon: String,
        img: String,
        bitmap: Bitmap?, listener: PlatformActionListener?
    ) {
        val qq: Platform = ShareSDK.getPlatform(QQ.NAME)
        shareToQqPlatform(qq, title, content, url, icon, img, bitmap, listener)
    }

    /**
     * Qzone share using shareToQqPlatform's QQ field layout.
     */
    fun shareToQzone(
        title: String,
        content: String,
        url: String,
        icon: String,
        img: String,
        bitmap: Bitmap?, listener: PlatformActionListener?
    ) {
        val qZone: Platform =
            ShareSDK.getPlatform(QZone.NAME)
        shareToQqPlatform(qZone, title, content, url, icon, img, bitmap, listener)

    }

    /** The Mine-earn 联系客服 row: the support contact, as the other 联系客服 entries open it. */
    fun share() = openQqGroup()


    /**
     * from is both stored in shareFrom for the later report and used as the location for picking
     * the entry. With from 1, the picked entry has shareLocation 1, so its Qzone button becomes
     * the QR entry.
     */
    fun fetchInvitationInfo(from: Int) {
        shareFrom = from
        AdCampApiClientDataManager.getInvitationBaseInfo { data ->
            val shareList = data.invitationShare as ArrayList<InvitationShareDTO>
            // Takes the first entry whose shareLocation equals from. The !! uses below expect such
            // an entry, a qrCodeUrl and a remark to be present.
            invitationShare = findShareByLocation(shareList, from)
            // qrCodeUrl becomes the shareUrl encoded in the QR code, and remark becomes the
            // content shown beside it.
            val shareUrl = data.qrCodeUrl!!
            // LinkThumbnails opens the direct-share sheet, and the next check opens the copy sheet
            // for FontLink. An entry has one template, so at most one sheet opens, and any other
            // template opens none.
            when (invitationShare!!.shareTemplate) {
                InvitationShareTemplate.LinkThumbnails -> showDirectShareDialog(
                    invitationShare!!,
                    shareUrl,
                    data.remark!!
                )
                else -> {}
            }
            when (invitationShare!!.shareTemplate) {
                InvitationShareTemplate.FontLink -> showCopyShareDialog(
                    invitationShare!!,
                    shareUrl,
                    data.remark!!
                )
                else -> {}
            }
        }
    }

}
