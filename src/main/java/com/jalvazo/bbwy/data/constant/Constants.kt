/*
 * App-wide top-level constants: string keys that the KDoc links to launch and privacy clicks,
 * sign-in, withdrawal, settings, login, reward counters, cache timers and guide flags. There is
 * also one integer request code, PERMISSIONS_CHECK, set to 10000. Being const val, each value is
 * inlined where it is used, so a changed value reaches callers only once they are recompiled. All
 * string values are distinct. Most are lower case, but some, such as CLICK_WELCOME_PACKET, are
 * upper case, and since strings compare case-sensitively the two forms are not interchangeable.
 */
package com.jalvazo.bbwy.data.constant

/**
 * 首次启动
 */
const val FIRST_LAUNCH = "first_launch"

/**
 * 今日是否已签到
 */
const val TODAY_SIGN_IN = "today_sign_in"

/**
 * 点击隐私政策
 */
const val CLICK_PRIVACY = "click_privacy"

/**
 * 点击欢迎页中隐私政策
 */
const val CLICK_LAUNCH_PRIVACY = "click_launch_privacy"

/**
 * 点击欢迎页中福利提示
 */
const val CLICK_WELCOME_PACKET = "CLICK_WELCOME_PACKET"

/**
 * 用户是否开始提现
 */
const val IS_LAUNCH_WITHDRAW = "is_launch_withdraw"

/**
 * 是否打开日历提醒
 */
const val OPEN_CALENDAR_REMINDER = "open_calendar_reminder"

/**
 * APP的所有设置
 */
const val APP_SETTING = "app_setting"

/**
 * 首次启动应用市场评论
 */
const val APP_MARKET_COMMENT = "app_market_comment"

/**
 * 是否评论过
 */
const val ALREADY_COMMENTED = "already_commented"

/**
 * 今日提现计时器数据
 */
const val TODAY_WITHDRAW_TIMER_DATA = "today_withdraw_timer_data"

/**
 * 刮刮卡数据 MD5
 */
const val SCRATCH_TICKET_DATA_MD5 = "SCRATCH_TICKET_DATA_MD5"

/**
 * 刮刮卡更新数据
 */
const val SCRATCH_UPDATE_DATA = "SCRATCH_UPDATE_DATA"

/**
 * TOKEN
 */
const val TOKEN = "token"

/**
 * 用户设置的文字大小
 */
const val FONT_SIZE = "font_size"

/**
 * COLLIES 的 APP_SETTING
 */
const val COLLIES_APP_SETTING = "collies_app_setting"

/**
 * 自定义登录
 */
const val CUSTOM_LOGIN = "custom_login"

/**
 * 是否展示过浏览赚钱引导
 */
const val BROWSE_EARN_GUIDE = "browse_earn_guide"

/**
 * 普通视频摇一摇奖励次数
 */
const val COMMON_VIDEO_SHAKE_REWARD_COUNT = "common_video_shake_reward_count"

/**
 * 激励视频次数
 */
const val INCENTIVE_VIDEO_COUNT = "incentive_video_count"

/**
 * 用户是否已看过文章的红包提示
 */
const val NEWS_CLICK_TO_GET_RED_PACKET_TIPS_COUNT = "news_click_to_get_red_packet_tips_count"

/**
 * 用户是否已看过小说的红包提示
 */
const val NOVEL_CLICK_TO_GET_RED_PACKET_TIPS_COUNT = "novel_click_to_get_red_packet_tips_count"

/**
 * 用户是否已看过易览的红包提示
 */
const val YILAN_CLICK_TO_GET_RED_PACKET_TIPS_COUNT = "yilan_click_to_get_red_packet_tips_count"

/**
 * 地区是否可用
 */
const val IS_AREA_ENABLE = "is_area_enable"

/**
 * 轮询标志
 */
const val POLLING_FLAG = "polling_flag"

/**
 * 可选激励视频次数
 */
const val OPTIONAL_STIMULATE_COUNT = "optional_stimulate_count"

/**
 * 可选激励视频时间
 */
const val OPTIONAL_STIMULATE_TIME = "optional_stimulate_time"

/**
 * 触发次数
 */
const val TRIGGER_COUNT = "trigger_count"

/**
 * 是否已跳转 bbwy
 */
const val JUMP_TO_BBWY = "jump_to_bbwy"

/**
 * 打开游戏QQ群时间
 */
const val OPEN_GAME_QQ_GROUP_TIME = "open_game_qq_group_time"

/**
 * 今日已观看听语音视频数量
 */
const val TODAY_WATCH_SPEECH_VOICE_COUNT = "today_watch_speech_voice_count"

/**
 * 评论弹窗显示时间
 */
const val COMMENT_DIALOG_SHOW_TIME = "comment_dialog_show_time"

/**
 * 新闻缓存定时器时间
 */
const val NEWS_CACHE_TIMER_TIME = "news_cache_timer_time"

/**
 * 小说缓存定时器时间
 */
const val NOVEL_CACHE_TIMER_TIME = "novel_cache_timer_time"

/**
 * 易览缓存定时器时间
 */
const val YILAN_CACHE_TIMER_TIME = "yilan_cache_timer_time"

/**
 * 文章奖励次数
 */
const val NEWS_REWARD_TIMES = "news_reward_times"

/**
 * 小说奖励次数
 */
const val NOVEL_REWARD_TIMES = "novel_reward_times"

/**
 * 易览奖励次数
 */
const val YILAN_REWARD_TIMES = "yilan_reward_times"

/**
 * 强制任务按时
 */
const val FORCE_TASK_ON_TIME = "force_task_on_time"

/**
 * 观看再得一次碎片定时器
 */
const val WATCH_VIDEO_AGAIN_TIMER = "WATCH_VIDEO_AGAIN_TIMER"

/**
 * 观看获得碎片，碎片数量已耗尽定时器
 */
const val WATCH_VIDEO_RUN_OUT_OF_TIMER = "WATCH_VIDEO_RUN_OUT_OF_TIMER"

/**
 * 上一次听语音点击时间
 */
const val LAST_WATCH_SPEECH_VOICE_TIME = "last_watch_speech_voice_time"

/**
 * 登录接口欢迎红包开关
 */
const val LOGIN_CALLER_WELCOME_RED_PACKET_ON = "login_caller_welcome_red_packet_on"

/**
 * 任务中心引导已弹
 */
const val THE_WALL_GUIDE_HAS_SHOW = "the_wall_guide_has_show"
/**
 * The second and third guide flags have key strings of their own, so each is kept apart from
 * THE_WALL_GUIDE_HAS_SHOW and from the others; a further step would need another distinct key.
 */
const val THE_WALL_GUIDE_HAS_SHOW2 = "the_wall_guide_has_show2"
/**
 * Same base name with a 3 suffix; its value must stay distinct from the two keys above so the
 * flags do not overwrite each other.
 */
const val THE_WALL_GUIDE_HAS_SHOW3 = "the_wall_guide_has_show3"

/**
 * 相关权限已申请
 */
const val THE_WALL_PERMISSION_HAS_APPLY = "the_wall_permission_has_apply"

/**
 * 权限检查请求码
 */
const val PERMISSIONS_CHECK = 10000
