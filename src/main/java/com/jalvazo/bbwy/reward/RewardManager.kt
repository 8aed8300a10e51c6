/*
 * Sends the user to an app-market page, for this app or for another package, and claims a
 * server-side prize once, 30 seconds later. The claim time is written to a preference-backed
 * timestamp, and 0 means not yet claimed, so later calls skip the request. The three open...App
 * methods share one timestamp, so a claim through any of them blocks the other two. The object
 * also wraps HTML content in a fixed page with a stylesheet and formats second counts as
 * minute-and-second text.
 */
package com.jalvazo.bbwy.reward

import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.liketime.util.MarketIntents
import com.miroto.mumulibrary.extentions.PrefDelegate
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.mumulibrary.manager.ActivityStackManager

object RewardManager {

    /**
     * Each field is stored through PrefDelegate under its key with a default of 0, and a claim
     * callback later sets it to the claim time in milliseconds.
     */
    private var appMarketComment by PrefDelegate({ "app_market_comment" }, Long::class.javaObjectType, 0L)
    private var openCalendarReminder by PrefDelegate({ "open_calendar_reminder" }, Long::class.javaObjectType, 0L)
    private var jumpToBBWY by PrefDelegate({ "jump_to_bbwy" }, Long::class.javaObjectType, 0L)


    fun rateOnMarket() {
        // A top activity is required here, because the !! throws when none exists.
        val topActivity = ActivityStackManager.getTopActivity()!!
        val intent = MarketIntents.getIntent(topActivity, topActivity.packageName)
        // The user is sent to the market, and the claim is scheduled, only when some app can
        // handle the intent; otherwise only a toast is shown.
        if (!MarketIntents.isIntentUnavailable(topActivity, intent)) {
            ToastUtils.showMessage("\u5fc5\u987b5\u661f\u597d\u8bc4\uff0c\u624d\u80fd\u5f97\u5230\u5956\u52b1\uff01", 1)
            topActivity.startActivity(intent)
            // The delay is 1000 * 30L = 30000 ms. The flag is checked when the delay ends, not
            // when the call is made, so a claim recorded in between prevents a second request. The
            // timestamp is set only inside the callback, so while that callback has not run the
            // flag stays 0 and a later call asks again.
            postDelayed(1000 * 30L) {
                if (appMarketComment == 0L) {
                    AdCampApiClientDataManager.getCommentPrize {
                        appMarketComment = System.currentTimeMillis()
                    }
                }
            }
        } else ToastUtils.showToast("\u4f60\u8fd8\u672a\u5b89\u88c5\u5e94\u7528\u5e02\u573a\u3002")
    }

    /**
     * htmlContent is placed between the body tags exactly as given, with no escaping, and a null
     * argument becomes the literal text "null" through string concatenation.
     */
    fun wrapHtml(
        htmlContent: String?
    ): String {
        return "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "    <meta name=\"referrer\" content=\"never\">\n" +
                "    <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\">\n" +
                "    <meta content=\"width=device-width, " +
                "initial-scale=1, maximum-scale=1.2, user-scalable=0\" name=\"viewport\">\n" +
                "    <style type=\"text/css\">\n" +
                "        * {\n" +
                "            box-sizing: border-box;\n" +
                "            -webkit-tap-highlight-color: transparent;\n" +
                "            -webkit-touch-callout: none;\n" +
                "            margin: 0;\n" +
                "            padding: 0 0 0 0;\n" +
                "        }\n" +
                "\n" +
                "        img {\n" +
                "            max-width: 100%;\n" +
                "            height: auto !important;\n" +
                "            margin: 0 0 0 0;\n" +
                "        }\n" +
                "\n" +
                "        p {\n" +
                "            line-height: 1.6825rem;\n" +
                "            word-wrap: break-word;\n" +
                "            margin-bottom: 0dp;\n" +
                "            text-align: justify;\n" +
                "            word-break: break-all;\n" +
                "            color: rgb(63, 65, 70);\n" +
                "        }\n" +
                "    </style>\n" +
                "</head>\n" +
                "<body>\n" +
                htmlContent +
                "\n</body>\n" +
                "</html>"
    }


    /**
     * Here topActivity may be null, and the ?. call then skips startActivity. The toast and the
     * delayed claim still run whenever the availability check passes.
     */
    fun openBbwyApp() {
        var topActivity = ActivityStackManager.getTopActivity()
        val intent = MarketIntents.getIntent(topActivity, "com.jalvazo.bbwy")
        if (!MarketIntents.isIntentUnavailable(topActivity, intent)) {
            topActivity?.startActivity(intent)
            ToastUtils.showMessage("\u5fc5\u987b\u5b89\u88c5\u4e14\u8bd5\u73a9\uff0c\u624d\u80fd\u83b7\u5f97\u5956\u52b1\uff01", 1)
            // This uses the same jumpToBBWY flag and the same prize call as openDragonApp and
            // openMengApp.
            postDelayed(1000 * 30L) {
                if (jumpToBBWY == 0L) {
                    AdCampApiClientDataManager.getSuggestBBWYPrize {
                        jumpToBBWY = System.currentTimeMillis()
                    }
                }
            }
        } else ToastUtils.showToast("\u4f60\u8fd8\u672a\u5b89\u88c5\u5e94\u7528\u5e02\u573a\u3002")
    }

    fun openDragonApp() {
        var topActivity = ActivityStackManager.getTopActivity()
        val intent = MarketIntents.getIntent(topActivity, "com.zaxs.dragon")
        if (!MarketIntents.isIntentUnavailable(topActivity, intent)) {
            topActivity?.startActivity(intent)
            ToastUtils.showMessage("\u5fc5\u987b\u5b89\u88c5\u4e14\u8bd5\u73a9\uff0c\u624d\u80fd\u83b7\u5f97\u5956\u52b1\uff01", 1)
            postDelayed(1000 * 30L) {
                if (jumpToBBWY == 0L) {
                    AdCampApiClientDataManager.getSuggestBBWYPrize {
                        jumpToBBWY = System.currentTimeMillis()
                    }
                }
            }
        } else ToastUtils.showToast("\u4f60\u8fd8\u672a\u5b89\u88c5\u5e94\u7528\u5e02\u573a\u3002")
    }

    fun openMengApp() {
        var topActivity = ActivityStackManager.getTopActivity()
        val intent = MarketIntents.getIntent(topActivity, "com.jalvazo.meng")
        if (!MarketIntents.isIntentUnavailable(topActivity, intent)) {
            topActivity?.startActivity(intent)
            ToastUtils.showMessage("\u5fc5\u987b\u5b89\u88c5\u4e14\u8bd5\u73a9\uff0c\u624d\u80fd\u83b7\u5f97\u5956\u52b1\uff01", 1)
            postDelayed(1000 * 30L) {
                if (jumpToBBWY == 0L) {
                    AdCampApiClientDataManager.getSuggestBBWYPrize {
                        jumpToBBWY = System.currentTimeMillis()
                    }
                }
            }
        } else ToastUtils.showToast("\u4f60\u8fd8\u672a\u5b89\u88c5\u5e94\u7528\u5e02\u573a\u3002")
    }


    /**
     * Counts below 60 return the bare number with a suffix. Larger counts return minutes, then
     * seconds padded to two digits. For example, 125 gives "2", a suffix, "05" and a suffix. An
     * input of 3700 gives 61 minutes, which is clamped to 59, and 40 seconds. Exactly 60 minutes
     * is not clamped.
     */
    fun formatChineseDuration(second: Long): String {
        var second = second
        if (second < 60) {
            return "" + second + "\u79d2"
        }
        var minute = (second / 60)
        // Only minutes above 60 are clamped to 59. The seconds are the remainder within the minute.
        if (minute > 60) {
            minute = 59
        }
        second %= 60
        return minute.toString() + "\u5206" + (if (second < 10) "0$second" else second.toString()) + "\u79d2"
    }

    /**
     * Formats the value as mm:ss, padding both parts to two digits. For example, 65 gives "01:05"
     * and 3700 gives "59:40", because minutes above 60 are clamped as in formatChineseDuration.
     * 3600 gives "60:00".
     */
    fun formatClockDuration(second: Long): String {
        var minute = (second / 60)
        if (minute > 60) {
            minute = 59
        }
        val second = second % 60
        return (if (minute < 10) "0$minute" else minute.toString() + "") + ":" + if (second < 10) "0$second" else second.toString() + ""
    }

}
