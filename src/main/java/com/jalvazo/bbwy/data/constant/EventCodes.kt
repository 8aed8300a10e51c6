/*
 * Collects string event codes in one object, described in the KDoc as bottom tab changes, channel
 * switching, detail page progress and data, coin and page refreshes, task center and withdrawal
 * list refreshes, font size changes and triggered display. Each value is the constant's name in
 * lower case. All values are distinct, so each event stays distinguishable when compared as a
 * string.
 */
package com.jalvazo.bbwy.data.constant

/**
 * Declared as an object, so codes are read as EventCodes.NAME without creating an instance.
 */
object EventCodes {
    /**
     * 动态添加所有底部TabItem
     */
    const val DYNAMIC_ADD_ALL_BOTTOM_TAB_ITEM = "dynamic_add_all_bottom_tab_item"

    /**
     * 动态添加底部TabItem
     */
    const val DYNAMIC_ADD_BOTTOM_TAB_ITEM = "dynamic_add_bottom_tab_item"

    /**
     * 动态移除底部TabItem
     */
    const val DYNAMIC_REMOVE_BOTTOM_TAB_ITEM = "dynamic_remove_bottom_tab_item"

    /**
     * 切换频道
     */
    const val SWITCH_CHANNEL = "switch_channel"

    /**
     * 隐藏新闻首页的加载Loading
     */
    const val HIDE_NEWS_HOME_LOADING_ICON = "hide_news_home_loading_icon"

    /**
     * 显示资讯内容页的蒙板
     */
    const val SHOW_DETAIL_PROGRESS = "show_detail_progress"

    /**
     * 隐藏资讯内容页的蒙板
     */
    const val HIDE_DETAIL_PROGRESS = "hide_detail_progress"

    /**
     * 更新资讯的内容详情
     */
    const val UPDATE_DETAIL_DATA = "update_detail_data"

    /**
     * 更新详情页进度状态
     */
    const val UPDATE_DETAIL_PROGRESS = "update_detail_progress"

    /**
     * 改变电台
     */
    const val CHANGE_RADIO = "change_radio"

    /**
     * 金币刷新
     */
    const val COIN_REFRESH = "coin_refresh"

    /**
     * 刷新当前页面
     */
    const val REFRESH_CURRENT = "refresh_current"

    /**
     * h5 banner 图
     */
    const val REFRESH_MINE_H5_BANNER = "refresh_mine_h5_banner"

    /**
     * Refresh code for the task center banner grid; unlike its neighbours it has no KDoc.
     */
    const val REFRESH_TASK_CENTER_BANNER_GRID_VIEW = "refresh_task_center_banner_grid_view"

    /**
     * 刷新任务中心一网打尽
     */
    const val REFRESH_TASK_CENTER_INTEGRAL_WALL =  "refresh_task_center_integral_wall"

    /**
     * 刷新我的界面快捷入口
     */
    const val REFRESH_MINE_COMMON_GRID_VIEW = "refresh_mine_common_grid_view"

    /**
     * 刷新任务
     */
    const val REFRESH_TASK = "refresh_task"

    /**
     * 刷新提现列表
     */
    const val REFRESH_WITHDRAW_LIST = "refresh_withdraw_list"

    /**
     * 刷新刮刮卡
     */
    const val REFRESH_SCRATCH_TICKET = "refresh_scratch_ticket"

    /**
     * 字体大小改变
     */
    const val FONT_SIZE_CHANGED = "font_size_changed"

    /**
     * 触发显示
     */
    const val TRIGGERED_DISPLAY = "triggered_display"
}
