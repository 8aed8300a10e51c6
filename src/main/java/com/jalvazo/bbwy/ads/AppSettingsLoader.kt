/*
 * Supplies a fixed set of global app settings, kept as JSON text inside the object and turned into
 * an AppGlobalSettingDTO on demand, plus a yes/no restriction check. getAppGlobalSetting is the
 * only reader of settingsJson. It first asks ActivityStackManager for the running application and
 * compares its package name, and decodes only on a match. Nothing is cached: every call that
 * passes the package check runs ValueCodec.decode on the whole text again. isNotRestricted shares
 * no state with the settings; it only passes through a check made elsewhere.
 */
package com.jalvazo.bbwy.ads

import com.miroto.mumulibrary.extentions.ValueCodec
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.mumulibrary.util.RestrictionChecker
import com.melnerex.apiclient.apis.adcamp.models.AppGlobalSettingDTO

/**
 * As a Kotlin object this has a single instance, and its private property is set up once, on first
 * use of the object.
 */
object AppSettingsLoader {

    /**
     * The text is built once by concatenating escaped string pieces. The result must stay valid
     * JSON, since it goes unchanged to ValueCodec.decode. The top level mixes nested objects
     * (UpGrande, SDKSetting, AppSetting, OpenScreen, EntryControlItemSetting,
     * MyEntryControlItemSetting, CashWithdrawalItemSetting), arrays (AppStaticPage, MenuSetting)
     * and plain scalar fields at the end. Key names and nesting are what the decoder matches
     * against AppGlobalSettingDTO, so renaming or moving a key changes which field receives the
     * value. In MenuSetting, SortIndex repeats: both "huoshan" and "lucky_wheel" carry 2. Any
     * ordering between those two is decided by whatever sorts the list, not by this text.
     */
    private val settingsJson =
    "{\n" +
    "    \"UpGrande\": {\n" +
    "        \"IsUpGrande\": false,\n" +
    "        \"IsForceUpGrande\": false,\n" +
    "        \"NewVersionNo\": 0\n" +
    "    },\n" +
    "    \"SDKSetting\": {\n" +
    "        \"CPAAppCode\": \"\",\n" +
    "        \"CPAAppClientToken\": \"\",\n" +
    "        \"CPAIsAllow\": false,\n" +
    "        \"CPACloseReason\": \"\",\n" +
    "        \"CPLAppCode\": \"\",\n" +
    "        \"CPLAppClientToken\": \"\",\n" +
    "        \"CPLIsAllow\": false,\n" +
    "        \"CPLCloseReason\": \"\",\n" +
    "        \"CPCAppCode\": \"\",\n" +
    "        \"CPCAppClientToken\": \"\",\n" +
    "        \"CPCIsAllow\": false,\n" +
    "        \"CPCCloseReason\": \"\",\n" +
    "        \"YouMiAppCode\": \"\",\n" +
    "        \"YouMiAppClientToken\": \"\",\n" +
    "        \"YouMiAppServerToken\": \"\",\n" +
    "        \"YouMiIsAllow\": false,\n" +
    "        \"YouMiCloseReason\": \"\",\n" +
    "        \"LingYongQianIsAllow\": false,\n" +
    "        \"LingYongQianCloseReason\": \"\",\n" +
    "        \"ThirdAds\": [\n" +
    "            {\n" +
    "                \"ThirdAdsKey\": \"Sougou\",\n" +
    "                \"ThirdAdsValue\": []\n" +
    "            }\n" +
    "        ],\n" +
    "        \"XianWanAppId\": \"\",\n" +
    "        \"XianWanAppSecret\": \"\",\n" +
    "        \"DuoYouAppId\": \"\",\n" +
    "        \"DuoYouAppSecret\": \"\"\n" +
    "    },\n" +
    "    \"AppSetting\": {\n" +
    "        \"EnName\": \"bbwy\",\n" +
    "        \"PackName\": \"com.jalvazo.bbwy\",\n" +
    "        \"WeChatAppId\": \"YOUR_WECHAT_APP_ID\",\n" +
    "        \"WeChatAppSecret\": \"YOUR_WECHAT_APP_SECRET\",\n" +
    "        \"QqAppId\": \"YOUR_QQ_APP_ID\",\n" +
    "        \"QqAppSecret\": \"YOUR_QQ_APP_SECRET\",\n" +
    "        \"PushAppKey\": \"\",\n" +
    "        \"IsUseSharingAssistant\": false,\n" +
    "        \"SharingAssistantPackName\": \"\",\n" +
    "        \"SharingAssistantDowUrl\": \"\",\n" +
    "        \"State\": \"Normal\",\n" +
    "        \"GoldToRmb\": 10000\n" +
    "    },\n" +
    "    \"AppStaticPage\": [\n" +
    "        {\n" +
    "            \"PageKey\": \"TUTORIAL\",\n" +
    "            \"PageName\": \"赚钱指南\",\n" +
    "            \"DataUrl\": \"http://pages.example/ArticleDetail/8\"\n" +
    "        },\n" +
    "        {\n" +
    "            \"PageKey\": \"FAQ\",\n" +
    "            \"PageName\": \"常见问题\",\n" +
    "            \"DataUrl\": \"http://pages.example/ArticleDetail/4\"\n" +
    "        },\n" +
    "        {\n" +
    "            \"PageKey\": \"ABOUT_US\",\n" +
    "            \"PageName\": \"关于我们\",\n" +
    "            \"DataUrl\": \"http://pages.example/ArticleDetail/5\"\n" +
    "        },\n" +
    "        {\n" +
    "            \"PageKey\": \"USER_AGREEMENT\",\n" +
    "            \"PageName\": \"用户协议\",\n" +
    "            \"DataUrl\": \"http://pages.example/ArticleDetail/7\"\n" +
    "        },\n" +
    "        {\n" +
    "            \"PageKey\": \"PRIVACY_AGREEMENT\",\n" +
    "            \"PageName\": \"隐私协议\",\n" +
    "            \"DataUrl\": \"http://pages.example/ArticleDetail/6\"\n" +
    "        },\n" +
    "        {\n" +
    "            \"PageKey\": \"DELETE_ACCOUNT\",\n" +
    "            \"PageName\": \"账号注销\",\n" +
    "            \"DataUrl\": \"http://pages.example/ArticleDetail/9\"\n" +
    "        }\n" +
    "    ],\n" +
    "    \"OpenScreen\": {\n" +
    "        \"Id\": 0,\n" +
    "        \"OrderBy\": 0,\n" +
    "        \"ShowTimes\": 0,\n" +
    "        \"IsDefault\": false\n" +
    "    },\n" +
    "    \"MenuSetting\": [\n" +
    "        {\n" +
    "            \"IsVisible\": true,\n" +
    "            \"Id\": 10414,\n" +
    "            \"MenuName\": \"视频\",\n" +
    "            \"SortIndex\": 2,\n" +
    "            \"AppId\": 1,\n" +
    "            \"IdName\": \"huoshan\"\n" +
    "        },\n" +
    "        {\n" +
    "            \"IsVisible\": true,\n" +
    "            \"Id\": 10415,\n" +
    "            \"MenuName\": \"走路\",\n" +
    "            \"SortIndex\": 1,\n" +
    "            \"AppId\": 1,\n" +
    "            \"IdName\": \"walk_to_earn\"\n" +
    "        },\n" +
    "        {\n" +
    "            \"IsVisible\": true,\n" +
    "            \"Id\": 10416,\n" +
    "            \"MenuName\": \"转盘\",\n" +
    "            \"SortIndex\": 2,\n" +
    "            \"AppId\": 1,\n" +
    "            \"IdName\": \"lucky_wheel\"\n" +
    "        },\n" +
    "        {\n" +
    "            \"IsVisible\": true,\n" +
    "            \"Id\": 10417,\n" +
    "            \"MenuName\": \"赚钱\",\n" +
    "            \"SortIndex\": 3,\n" +
    "            \"AppId\": 1,\n" +
    "            \"IdName\": \"task_center\"\n" +
    "        },\n" +
    "        {\n" +
    "            \"IsVisible\": true,\n" +
    "            \"Id\": 10418,\n" +
    "            \"MenuName\": \"我的\",\n" +
    "            \"SortIndex\": 4,\n" +
    "            \"AppId\": 1,\n" +
    "            \"IdName\": \"mine_earn\"\n" +
    "        }\n" +
    "    ],\n" +
    "    \"EntryControlItemSetting\": {\n" +
    "        \"QQ\": \"123456789\",\n" +
    "        \"TogetherAdWeight\": \"10:1:0:0\",\n" +
    "        \"GoldExchangeIsAllow\": true,\n" +
    "        \"LuckyDrawIsAllow\": false,\n" +
    "        \"PlayCenterIsAllow\": false,\n" +
    "        \"RedEnvelopeWelfareIsAllow\": false,\n" +
    "        \"EasilyMakeIsAllow\": false,\n" +
    "        \"QuicklyMakeIsAllow\": false,\n" +
    "        \"LowInterestLendIsAllow\": false,\n" +
    "        \"ShareMakeIsAllow\": false,\n" +
    "        \"OptimizationTask\": false,\n" +
    "        \"ExperienceTask\": false,\n" +
    "        \"DownLoadTask\": false,\n" +
    "        \"WeChatTask\": false,\n" +
    "        \"MaskAd\": true,\n" +
    "        \"ShowTaskTip\": false,\n" +
    "        \"ShowToTop\": true,\n" +
    "        \"GioEnable\": false,\n" +
    "        \"ShowAdvertisingTip\": false,\n" +
    "        \"ShowNewbieGuide\": false,\n" +
    "        \"IncentiveVideoToastEnable\": false,\n" +
    "        \"AppMarketCommentEnable\": false,\n" +
    "        \"MiniGameEnable\": false,\n" +
    "        \"KaijiaEnable\": false,\n" +
    "        \"ScratchTicketEnable\": false,\n" +
    "        \"MaskIntegralWall\": false,\n" +
    "        \"KaijiaOnlySplashEnable\": false,\n" +
    "        \"IncentiveVideo6SecondsSkip\": false,\n" +
    "        \"ForceAd\": false,\n" +
    "        \"MaskFlashAd\": false,\n" +
    "        \"EnhancedGdtExposure\": false,\n" +
    "        \"MaskCsj\": false,\n" +
    "        \"OpenAdDownloadPopup\": true,\n" +
    "        \"OpenTogetherAd\": false,\n" +
    "        \"ClosePrivacySetting\": false\n" +
    "    },\n" +
    "    \"MyEntryControlItemSetting\": {\n" +
    "        \"HighPrize\": false,\n" +
    "        \"IncentiveVideo\": false,\n" +
    "        \"LuckyDraw\": false,\n" +
    "        \"GameCenter\": false,\n" +
    "        \"RedPacketWelfare\": false,\n" +
    "        \"Novel\": false,\n" +
    "        \"FunnyVideo\": false,\n" +
    "        \"InformationVideo\": false,\n" +
    "        \"InviteFriends\": false,\n" +
    "        \"HistoricalTask\": false,\n" +
    "        \"TotallyWinning\": false\n" +
    "    },\n" +
    "    \"CashWithdrawalItemSetting\": {\n" +
    "        \"AliPay\": true,\n" +
    "        \"WechatPay\": true\n" +
    "    },\n" +
    "    \"IsSkipRoot\": false,\n" +
    "    \"IsSkipSimulator\": false,\n" +
    "    \"ForeGroundRedPacket\": \"http://upload.example/Upload/NovicePacked/202201/08/6c9eef8a-d2b0-4480-a227-32800066510d.jpg\",\n" +
    "    \"BackGroundRedPacket\": \"http://upload.example/Upload/NovicePacked/202201/08/d4e6c328-aeae-4e3a-8d57-9ce71cd8ecbf.jpg\",\n" +
    "    \"NewbieTaskPrizeUnit\": \"Gold\",\n" +
    "    \"NewbieTaskPrize\": 300,\n" +
    "    \"NewsHomeListCmGames\": \"qiangwangzhishen;gongzhulaile;fengkuangxiaoxingxing;xiaoxiaokezhan;wojiuyaochiji;KaiXinDiaoDiaoLe;xiaoxiaotanchishe;zhetiwohui;chengyudaguanren\",\n" +
    "    \"TimerRewardTimesControl\": 3,\n" +
    "    \"IsTimerRewardIncentiveVideoNeedDownload\": false,\n" +
    "    \"IntervalIncentiveVideoTime\": 360,\n" +
    "    \"FastFunnyUnderLineType\": 0,\n" +
    "    \"NeedToShow\": true,\n" +
    "    \"PupNewVerTimeLimit\": \"2020-8-5\",\n" +
    "    \"WukongNewVerTimeLimit\": \"2020-8-5\"\n" +
    "}"

    /**
     * Gives the negation of RestrictionChecker.isRestricted(), so true means the checker reported
     * no restriction. It reads none of this object's settings.
     */
    fun isNotRestricted(): Boolean {
        // The result is not stored, so each call asks RestrictionChecker again and reflects its
        // current answer.
        return !RestrictionChecker.isRestricted()
    }

    /**
     * Callers must handle null: the embedded settings are returned only when the running package
     * is exactly com.jalvazo.bbwy, so a build with any other package name gets null.
     */
    fun getAppGlobalSetting(): AppGlobalSettingDTO? {
        // The built-in settings apply only to the original package
        if (ActivityStackManager.getApplication().packageName == "com.jalvazo.bbwy") {
            // Each call parses the full settingsJson again and returns whatever ValueCodec builds
            // from it. Callers that need the settings often may want to keep the result rather
            // than call this repeatedly.
            return ValueCodec.decode(settingsJson, AppGlobalSettingDTO::class.java)
        }
        // Reached for every package name other than com.jalvazo.bbwy.
        return null
    }
}
