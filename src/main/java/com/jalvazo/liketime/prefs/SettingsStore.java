/*
 * Wraps one private SharedPreferences file named "itime" with typed getters and setters, one key
 * for each setting. Each getter reads the file again and returns a hard-coded default when the key
 * is absent. Each setter opens its own editor, writes a single key and calls commit, which writes
 * synchronously on the calling thread. Nothing is cached here, so separate instances that read the
 * same file see each other's writes. Some keys have only a getter or only a setter in this class,
 * such as memo_view_type and time_tab_index.
 */
package com.jalvazo.liketime.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsStore {
    /**
     * Used only to open the preferences file, and held for as long as this store lives.
     */
    private Context context;

    public SettingsStore(Context context) {
        this.context = context;
    }

    /**
     * Each call returns a new editor, so every setter commits on its own; writing several keys at
     * once needs getPreferences().edit() directly.
     */
    private SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }

    /**
     * The file is opened on every call, and MODE_PRIVATE limits it to this app. Renaming the file
     * makes every setting read back as its default.
     */
    public SharedPreferences getPreferences() {
        return context.getSharedPreferences("itime", Context.MODE_PRIVATE);
    }

    public String getFastStartTime() {
        // The default is an empty string, so callers cannot tell an unset value from one that was
        // stored as empty.
        return getPreferences().getString("fast_start_time", "");
    }

    public void setFastStartTime(String fastStartTime) {
        SharedPreferences.Editor editor = getEditor();
        // Passing null to putString removes the key, so the getter returns the empty default
        // again.
        editor.putString("fast_start_time", fastStartTime);
        // commit blocks until the write finishes and returns a success flag, which none of the
        // setters here look at.
        editor.commit();
    }

    public String getTimingEndDate() {
        return getPreferences().getString("timingEndDate", "");
    }

    public void setTimingEndDate(String timingEndDate) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString("timingEndDate", timingEndDate);
        editor.commit();
    }

    /**
     * This class has no setter for this key, so it reads 0 until something stores a value under
     * it.
     */
    public int getMemoViewType() {
        return getPreferences().getInt("memo_view_type", 0);
    }

    public int getDecdayShowType() {
        return getPreferences().getInt("decday_show_type", 0);
    }

    public void setDecdayShowType(int decdayShowType) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt("decday_show_type", decdayShowType);
        editor.commit();
    }

    public long getSleepRecordTypeId() {
        // -1 means no id is stored, as in the other id getters further down.
        return getPreferences().getLong("sleep_record_type_id", -1);
    }

    public void setSleepRecordTypeId(long sleepRecordTypeId) {
        SharedPreferences.Editor editor = getEditor();
        editor.putLong("sleep_record_type_id", sleepRecordTypeId);
        editor.commit();
    }

    public long getCountDownTime() {
        // The default 25 * 60 is computed as an int and widened to long, giving 1500.
        return getPreferences().getLong("timngCountDown", 25 * 60);
    }

    public void setCountDownTime(long countDownTime) {
        SharedPreferences.Editor editor = getEditor();
        // The key here must match the one in getCountDownTime character for character, or the
        // stored value will never be read back.
        editor.putLong("timngCountDown", countDownTime);
        editor.commit();
    }


    public int getAccumulateType() {
        return getPreferences().getInt("accumulate_type", 0);
    }

    public void setAccumulateType(int accumulateType) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt("accumulate_type", accumulateType);
        editor.commit();
    }


    /**
     * The matching reader is isAutoMorning further down, which defaults to true, so the setting
     * reads as on until this is called.
     */
    public void setAutoMorning(boolean autoMorning) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean("auto_morning", autoMorning);
        editor.commit();
    }

    /**
     * Read back by isNeedDistinguish, which defaults to true when nothing has been stored.
     */
    public void setNeedDistinguish(boolean isNeedDistinguish) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean("need_distinguish", isNeedDistinguish);
        editor.commit();
    }

    public int getTimeOutVibrateDuration() {
        // Defaults to 10; the setter has no range check, so any int it is given is stored
        // unchanged.
        return getPreferences().getInt("time_out_vibrate_duration", 10);
    }

    public void setTimeOutVibrateDuration(int duration) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt("time_out_vibrate_duration", duration);
        editor.commit();
    }


    public boolean isClockShowSecond() {
        // Defaults to true, unlike most boolean getters here, which default to false.
        return getPreferences().getBoolean("clock_show_second", true);
    }

    public void setClockShowSecond(boolean showSecond) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean("clock_show_second", showSecond);
        editor.commit();
    }


    public boolean isTodoPressSortGuide() {
        // Each sort-guide flag has its own key; the record subtype and record type variants
        // further down are stored separately and do not share this value.
        return getPreferences().getBoolean("todo_press_sort_guide", false);
    }

    public void setTodoPressSortGuide(boolean isPressSortGuide) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean("todo_press_sort_guide", isPressSortGuide);
        editor.commit();
    }

    public boolean isPressSortGuide() {
        return getPreferences().getBoolean("press_sort_guide", false);
    }

    public void setPressSortGuide(boolean isPressSortGuide) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean("press_sort_guide", isPressSortGuide);
        editor.commit();
    }

    public int getTimeLineType() {
        // Defaults to 2 rather than 0, so a fresh install starts on that timeline type.
        return getPreferences().getInt("time_line_type", 2);
    }

    public void setTimeLineType(int timeLineType) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt("time_line_type", timeLineType);
        editor.commit();
    }

    /**
     * Write-only here: this class has no getter for the time_tab_index key.
     */
    public void setTimeTabIndex(int timeTabIndex) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt("time_tab_index", timeTabIndex);
        editor.commit();
    }


    public boolean isTimeOutVibrate() {
        // Defaults to false, while the voice flag below defaults to true, so a fresh install
        // starts with voice on and vibration off.
        return getPreferences().getBoolean("time_out_vibrate", false);
    }

    public void setTimeOutVibrate(boolean timeOutVibrate) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean("time_out_vibrate", timeOutVibrate);
        editor.commit();
    }

    public boolean isTimeOutVoice() {
        return getPreferences().getBoolean("time_out_voice", true);
    }

    public void setTimeOutVoice(boolean timeOutVoice) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean("time_out_voice", timeOutVoice);
        editor.commit();
    }

    public int getOpenTimes() {
        // Read-only here: nothing in this class writes or increments this count, so it returns 0
        // until another writer stores a value.
        return getPreferences().getInt("open_times", 0);
    }

    public String getQqOpenId() {
        return getPreferences().getString("qq_open_id", "");
    }

    public void setQqOpenId(String qqOpenId) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString("qq_open_id", qqOpenId);
        editor.commit();
    }

    public boolean isFastMode() {
        // Read-only in this class; it is false when unset.
        return getPreferences().getBoolean("fast_mode", false);
    }

    public String getTimerRecordComment() {
        return getPreferences().getString("timer_record_comment", "");
    }

    public void setTimerRecordComment(String comment) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString("timer_record_comment", comment);
        editor.commit();
    }

    /**
     * The value lives in the preferences file, so it survives process death and reads as stored
     * until this setter runs again.
     */
    public void setMainActivityAlive(boolean isAlive) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean("isMainActivityAlive", isAlive);
        editor.commit();
    }

    public int getFreeMoneyShowTimes() {
        // Defaults to 0. The setter overwrites the count instead of adding to it, so callers have
        // to read, add and write it themselves.
        return getPreferences().getInt("free_money_show_times", 0);
    }

    public void setFreeMoneyShowTimes(int times) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt("free_money_show_times", times);
        editor.commit();
    }

    public boolean isMainActivityAlive() {
        return getPreferences().getBoolean("isMainActivityAlive", false);
    }

    public boolean isHideDone() {
        return getPreferences().getBoolean("is_hide_done", false);
    }

    public void setHideDone(boolean hideDone) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean("is_hide_done", hideDone);
        editor.commit();
    }

    public void setPassword(String password) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString("password", password);
        editor.commit();
    }

    public String getUserName() {
        return getPreferences().getString("user_name", "");
    }

    public void setUserName(String userName) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString("user_name", userName);
        editor.commit();
    }

    public boolean isTimelineHideUnRecord() {
        return getPreferences().getBoolean("timeline_hide_un_record", false);
    }

    public void setTimelineHideUnRecord(boolean isHide) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean("timeline_hide_un_record", isHide);
        editor.commit();
    }

    public boolean isTimelineSort() {
        // The setter stores its isDesc argument under this key; false is returned when nothing is
        // stored.
        return getPreferences().getBoolean("timeline_sort", false);
    }

    public void setTimelineSort(boolean isDesc) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean("timeline_sort", isDesc);
        editor.commit();
    }

    public boolean isTimelineShowBottomEntry() {
        return getPreferences().getBoolean("timeline_show_bottom_entry", false);
    }

    public void setTimelineShowBottomEntry(boolean show) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean("timeline_show_bottom_entry", show);
        editor.commit();
    }

    /**
     * Read-only in this class; it is false when unset.
     */
    public boolean isShowStartEnd() {
        return getPreferences().getBoolean("show_start_end", false);
    }

    public boolean isAutoMorning() {
        return getPreferences().getBoolean("auto_morning", true);
    }

    public boolean isPressSortGuideRecordSubtype() {
        // The record subtype and record type sort-guide flags are independent keys, each
        // defaulting to false.
        return getPreferences().getBoolean("press_sort_guide_record_subtype", false);
    }

    public void setPressSortGuideRecordSubtype(boolean isPressSortGuide) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean("press_sort_guide_record_subtype", isPressSortGuide);
        editor.commit();
    }

    public boolean isPressSortGuideRecordType() {
        return getPreferences().getBoolean("press_sort_guide_record_type", false);
    }

    public void setPressSortGuideRecordType(boolean isPressSortGuide) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean("press_sort_guide_record_type", isPressSortGuide);
        editor.commit();
    }

    /**
     * slide_menu_guide and its record subtype and record type variants are three independent keys,
     * all defaulting to false.
     */
    public boolean isSlideMenuGuide() {
        return getPreferences().getBoolean("slide_menu_guide", false);
    }

    public void setSlideMenuGuide(boolean isSlideMenuGuide) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean("slide_menu_guide", isSlideMenuGuide);
        editor.commit();
    }

    public boolean isSwitchMusicGuide() {
        // Defaults to true; it is the only guide flag in this class that does.
        return getPreferences().getBoolean("switch_music_guide", true);
    }

    public void setSwitchMusicGuide(boolean switchMusicGuide) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean("switch_music_guide", switchMusicGuide);
        editor.commit();
    }

    public boolean isSlideMenuGuideRecordSubtype() {
        return getPreferences().getBoolean("slide_menu_guide_record_subtype", false);
    }

    public void setSlideMenuGuideRecordSubtype(boolean isSlideMenuGuide) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean("slide_menu_guide_record_subtype", isSlideMenuGuide);
        editor.commit();
    }

    public boolean isSlideMenuGuideRecordType() {
        return getPreferences().getBoolean("slide_menu_guide_record_type", false);
    }

    public void setSlideMenuGuideRecordType(boolean isSlideMenuGuide) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean("slide_menu_guide_record_type", isSlideMenuGuide);
        editor.commit();
    }


    public boolean isRemoteOpenAd() {
        // Read-only in this class, with a default of false.
        return getPreferences().getBoolean("remote_open_ad", false);
    }

    /**
     * Write-only here: there is no getter for login_date, and the string is stored unparsed, in
     * whatever format the caller uses.
     */
    public void setLoginDate(String loginDate) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString("login_date", loginDate);
        editor.commit();
    }

    public float getFloatY() {
        // float_y defaults to 250.0f and float_x to 0f; both setters store any float without a
        // bounds check.
        return getPreferences().getFloat("float_y", 250.0f);
    }

    public void setFloatY(float floatY) {
        SharedPreferences.Editor editor = getEditor();
        editor.putFloat("float_y", floatY);
        editor.commit();
    }

    public float getFloatX() {
        return getPreferences().getFloat("float_x", 0f);
    }

    public void setFloatX(float floatX) {
        SharedPreferences.Editor editor = getEditor();
        editor.putFloat("float_x", floatX);
        editor.commit();
    }

    public boolean isFloatWindow() {
        return getPreferences().getBoolean("float_window", false);
    }

    public void setFloatWindow(boolean isOpen) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean("float_window", isOpen);
        editor.commit();
    }

    public int getAppTheme() {
        // Read-only here; it returns 0 when no theme has been stored.
        return getPreferences().getInt("app_theme", 0);
    }

    /**
     * Unlike the other getters, this one takes its fallback from the caller, so different call
     * sites can assume different starting statuses.
     */
    public int getTimingStatus(int defaultStatus) {
        // This key spelling is shared with setTimingStatus; both have to stay identical or the
        // status will read back as the caller's default.
        return getPreferences().getInt("timgingStatus", defaultStatus);
    }

    public void setTimingStatus(int timingStatus) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt("timgingStatus", timingStatus);
        editor.commit();
    }

    public int getTimingType() {
        return getPreferences().getInt("timingType", 0);
    }

    public void setTimingType(int timingType) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt("timingType", timingType);
        editor.commit();
    }

    public long getTimingInvestId() {
        // -1L means no id is stored. The invest id and sub invest id are written by separate
        // setters, with no check that the two belong together.
        return getPreferences().getLong("timingInvestId", -1L);
    }

    public void setTimingInvestId(long timingInvestId) {
        SharedPreferences.Editor editor = getEditor();
        editor.putLong("timingInvestId", timingInvestId);
        editor.commit();
    }

    public long getTimingSubInvestId() {
        return getPreferences().getLong("timingSubInvestId", -1L);
    }

    public void setTimingSubInvestId(long timingSubInvestId) {
        SharedPreferences.Editor editor = getEditor();
        editor.putLong("timingSubInvestId", timingSubInvestId);
        editor.commit();
    }

    public long getTimingTime() {
        // Defaults to 0L; the long comes back exactly as stored, with no unit conversion.
        return getPreferences().getLong("timingTime", 0L);
    }

    public void setTimingTime(long timingTime) {
        SharedPreferences.Editor editor = getEditor();
        editor.putLong("timingTime", timingTime);
        editor.commit();
    }

    public String getTimingStartDate() {
        // Stored as a plain string with no parsing or validation; an empty string means unset.
        return getPreferences().getString("timingStartDate", "");
    }

    public void setTimingStartDate(String date) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString("timingStartDate", date);
        editor.commit();
    }


    public boolean isTimingMusic() {
        // timingMusic (a boolean) and timingBgMusic (an int) are separate keys, so changing one
        // does not affect the other.
        return getPreferences().getBoolean("timingMusic", true);
    }

    public void setTimingMusic(boolean timingMusic) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean("timingMusic", timingMusic);
        editor.commit();
    }

    public long getTimedTime() {
        // timedTime is a different key from timingTime above; both default to 0L and are written
        // only by their own setters.
        return getPreferences().getLong("timedTime", 0L);
    }

    public void setTimedTime(long timedTime) {
        SharedPreferences.Editor editor = getEditor();
        editor.putLong("timedTime", timedTime);
        editor.commit();
    }

    public boolean isSchulteMusicOn() {
        return getPreferences().getBoolean("schulte_music_on", true);
    }

    public void setSchulteMusicOn(boolean isOn) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean("schulte_music_on", isOn);
        editor.commit();
    }

    public int getTimingBgMusic() {
        return getPreferences().getInt("timingBgMusic", 0);
    }

    public void setTimingBgMusic(int timingMusic) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt("timingBgMusic", timingMusic);
        editor.commit();
    }

    public String getSchulteType() {
        // The default is the string "5x5"; the setter accepts any string and does not check its
        // format.
        return getPreferences().getString("schulte_type", "5x5");
    }

    public void setSchulteType(String schulteType) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString("schulte_type", schulteType);
        editor.commit();
    }

    public boolean isTimingImageBgShow() {
        return getPreferences().getBoolean("timing_image_bg_show", false);
    }

    public void setTimingImageBgShow(boolean isShow) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean("timing_image_bg_show", isShow);
        editor.commit();
    }

    public boolean isTimingAnimation() {
        return getPreferences().getBoolean("timing_animation", false);
    }

    public void setTimingAnimation(boolean isShow) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean("timing_animation", isShow);
        editor.commit();
    }

    public boolean isNeedDistinguish() {
        return getPreferences().getBoolean("need_distinguish", true);
    }

    public int getTomatoWorkSessionDuration() {
        // Tomato defaults when unset: work session 25, small break 5, big break 15, and 4 work
        // sessions before a big break.
        return getPreferences().getInt("tomatoWorkSessionDuration", 25);
    }

    public void setTomatoWorkSessionDuration(int duration) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt("tomatoWorkSessionDuration", duration);
        editor.commit();
    }

    public int getTomatoSmallBreakDuration() {
        return getPreferences().getInt("tomatoSmallBreakDuration", 5);
    }

    public void setTomatoSmallBreakDuration(int duration) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt("tomatoSmallBreakDuration", duration);
        editor.commit();
    }

    public int getTomatoBigBreakDuration() {
        return getPreferences().getInt("tomatoBigBreakDuration", 15);
    }

    public void setTomatoBigBreakDuration(int duration) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt("tomatoBigBreakDuration", duration);
        editor.commit();
    }

    public int getTomatoWorkSessionsUntilBigBreak() {
        // The getter and setter share this exact key string; changing it in only one place leaves
        // the stored value out of reach.
        return getPreferences().getInt("tomatoWorkSettionsUntilBigBreak", 4);
    }

    public void setTomatoWorkSessionsUntilBigBreak(int sessions) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt("tomatoWorkSettionsUntilBigBreak", sessions);
        editor.commit();
    }

    public int getTomatoCurrentSession() {
        // Defaults to 1, not 0, so a fresh state starts at the first session.
        return getPreferences().getInt("tomatoCurrentSettion", 1);
    }


    public void setTomatoCurrentSession(int session) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt("tomatoCurrentSettion", session);
        editor.commit();
    }

    public int getTomatoCurrentStatus() {
        // Defaults to 0; the setter has no range check, so any int it stores is returned
        // unchanged.
        return getPreferences().getInt("tomatoCurrentStatus", 0);
    }

    public void setTomatoCurrentStatus(int status) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt("tomatoCurrentStatus", status);
        editor.commit();
    }

    public String getTodayStartDate() {
        // When unset this returns a fixed date string, not the empty string that the other date
        // getters return.
        return getPreferences().getString("today_start_date", "2021-08-01");
    }

    public void setTodayStartDate(String date) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString("today_start_date", date);
        editor.commit();
    }

    public void setTodoGroupId(long orderId) {
        SharedPreferences.Editor editor = getEditor();
        editor.putLong("todo_group_id", orderId);
        editor.commit();
    }

    public long getTodoTargetDecdayId() {
        return getPreferences().getLong("todo_target_decday_id", -1);
    }

    public void setTodoTargetDecdayId(long id) {
        SharedPreferences.Editor editor = getEditor();
        editor.putLong("todo_target_decday_id", id);
        editor.commit();
    }

    /**
     * Read-only here; it is false when unset.
     */
    public boolean isJdbOpen() {
        return getPreferences().getBoolean("jdb_open", false);
    }

}
