/*
 * Shows an editable profile form: a settings list built from an XML resource, with rows for
 * nickname, sex, birthday, hobbies, education and job. Tapping a row opens a bottom-sheet dialog
 * (a single-choice list, a date picker or a tag grid). The choice is written into that row's
 * SettingItem secondary text, and the shared adapter is then refreshed. Hobby picks live in the
 * selectedItems map, which is prefilled from stored user info and toggled in the tag dialog.
 * Submitting validates every row, sends the values through
 * AdCampApiClientDataManager.modifyUserInfo, and on success broadcasts refresh events and pops the
 * fragment.
 */
package com.jalvazo.bbwy.fragment.second

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogBehavior
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.bottomsheets.setPeekHeight
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.datetime.datePicker
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.listItems
import com.jalvazo.bbwy.R
import com.jalvazo.liketime.util.DialogFonts
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.mumulibrary.appinfo.FontUtils
import com.miroto.mumulibrary.appinfo.formatDate
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.dpToPx
import com.miroto.mumulibrary.extentions.getColor
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.mumulibrary.extentions.setSafeClickListener
import com.miroto.utillibrary.data.model.SettingItem
import com.miroto.utillibrary.setting.util.SettingItemFactory
import com.miroto.utillibrary.settingstickyrecyclerview.adapter.SettingRecyclerAdapter
import com.miroto.utillibrary.settingstickyrecyclerview.sticky.PinnedHeaderItemDecoration
import com.miroto.utillibrary.widget.TopToolBar
import com.melnerex.apiclient.apis.adcamp.enums.UserSexType
import java.util.Calendar

/**
 * Registers itself with the adapter as its item-click listener, so every row tap arrives in
 * onItemClick with the row's view id.
 */
class UserInfoModifyFragment: BaseFragment(),SettingRecyclerAdapter.OnItemClickListener{
    companion object {
        /**
         * Attaches an empty Bundle, so the fragment carries no arguments.
         */
        fun newInstance(): UserInfoModifyFragment {
            val args = Bundle()
            val fragment = UserInfoModifyFragment()
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * One adapter is shared by all dialogs: they mutate items inside settingItemList and then call
     * notifyDataSetChanged on this adapter to redraw.
     */
    private val settingAdapter: SettingRecyclerAdapter = SettingRecyclerAdapter(0)
    /**
     * Lazy because requireContext needs an attached fragment; it is first read in initView. Rows
     * are later found by id with find and edited in place, so the same list instances stay bound
     * to the adapter.
     */
    private val settingItemList: List<SettingItem> by lazy {
        SettingItemFactory.create(
            requireContext(),
            resources, R.xml.app_in_settings
        )
    }
    /**
     * Maps each hobby tag's TextView id to its selected text, where an empty string means not
     * selected. Being a LinkedHashMap, it keeps this insertion order, which fixes the order of the
     * joined hobby string.
     */
    private var selectedItems = mutableMapOf(
        R.id.tv_movie to "", R.id.tv_news to "", R.id.tv_fiction to "",
        R.id.tv_tech to "", R.id.tv_history to "", R.id.tv_food to "",
        R.id.tv_star to "", R.id.tv_ai to "", R.id.tv_society to "",
        R.id.tv_music to "", R.id.tv_game to "", R.id.tv_shopping to ""
    )

    /**
     * Runs against the dialog's custom view. Ids missing from that view are skipped. Only selected
     * tags are repainted, because unselected ones keep the layout's own look.
     */
    private fun bindTagViews(view: View) {
        selectedItems.forEach { entry ->
            val tv = view.findViewById<TextView>(entry.key) ?: return@forEach
            if (!selectedItems[entry.key].isNullOrEmpty()) {
                tv.setBackgroundResource(R.drawable.tag_selected_bg)
                tv.setTextColor(getColor(R.color.white))
            }
            tv.setOnClickListener {
                onTagClicked(entry, tv, it)
            }
        }
    }

    /**
     * Toggles one tag. An empty entry takes the TextView's displayed text; a filled entry is
     * cleared. For restored hobbies to show as selected, the strings in restoreHobbies must match
     * the layout's tag texts.
     */
    private fun onTagClicked(
        item: Map.Entry<Int, String>,
        tv: TextView,
        it: View
    ) {
        if (selectedItems[item.key].isNullOrEmpty()) {
            selectedItems[item.key] = tv.text.toString()
        } else {
            selectedItems[item.key] = ""
        }

        // Repaints from the new map value, so appearance and map state stay in step.
        if (!selectedItems[item.key].isNullOrEmpty()) {
            tv.setBackgroundResource(R.drawable.tag_selected_bg)
            tv.setTextColor(getColor(R.color.white))
        } else {
            tv.setBackgroundResource(R.drawable.tag_default_bg)
            tv.setTextColor(getColor(R.color.black_color))
        }
    }

    /** 收集爱好（多标签） */
    private fun joinSelectedTags(): String {
        // Example: with news and movie selected, the loop builds "电影,新闻," in map order, regardless
        // of click order, and trimEnd yields "电影,新闻". With nothing selected, the result is "".
        var selectedTags = ""
        selectedItems.forEach { entry ->
            if (entry.value.isNotEmpty()) {
                selectedTags += "${entry.value},"
            }
        }
        // 去掉收尾逗号
        return selectedTags.trimEnd(',')
    }
    /**
     * Splits the server's comma-separated hobby string and marks each matching map entry. Unknown
     * names are ignored and no entry is cleared. It returns the display text for the hobby row.
     */
    private fun restoreHobbies(hobbies: String): String {
        val hobbyList = hobbies.split(',')
        for (hobby in hobbyList) {
            when (hobby) {
                "历史" -> selectedItems[R.id.tv_history] = "历史"
                "小说" -> selectedItems[R.id.tv_fiction] = "小说"
                "星座" -> selectedItems[R.id.tv_ai] = "星座"
                "明星" -> selectedItems[R.id.tv_star] = "明星"
                "新闻" -> selectedItems[R.id.tv_news] = "新闻"
                "游戏" -> selectedItems[R.id.tv_game] = "游戏"
                "电影" -> selectedItems[R.id.tv_movie] = "电影"
                "社会" -> selectedItems[R.id.tv_society] = "社会"
                "科技" -> selectedItems[R.id.tv_tech] = "科技"
                "美食" -> selectedItems[R.id.tv_food] = "美食"
                "购物" -> selectedItems[R.id.tv_shopping] = "购物"
                "音乐" -> selectedItems[R.id.tv_music] = "音乐"
            }
        }
        return truncateText(hobbies)
    }

    /**
     * Lets the user pick one value from a list. Because waitForPositiveButton is false, a tap
     * applies immediately: it writes the item into the row whose id is viewId and redraws.
     * maxHeight is in dp and is converted to pixels for the sheet's peek height.
     */
    @SuppressLint("CheckResult", "NotifyDataSetChanged")
    private fun showSingleChoiceDialog(
        title: String,
        maxHeight: Float,
        items: List<String>,
        viewId: Int
    ) {
        val font = FontUtils.getTypeface(requireActivity())
        val dialog = MaterialDialog(requireActivity(), BottomSheet())
        dialog.run {
            DialogFonts.apply(this, font, font, font)
            title(text = title)
            setPeekHeight(literal = dpToPx(maxHeight))
            listItems(items = items, waitForPositiveButton = false) { dialog: MaterialDialog, index: Int, item: CharSequence ->
                settingItemList.find { it.id == viewId }?.setSecondaryText(item.toString())
                settingAdapter.notifyDataSetChanged()
            }
            // Binds the dialog to this fragment's lifecycle so it is dismissed along with it.
            lifecycleOwner(this@UserInfoModifyFragment)
        }.show()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showHobbyDialog(dialogBehavior: DialogBehavior) {
        val font = FontUtils.getTypeface(requireActivity())
        val dialog = MaterialDialog(requireActivity(), dialogBehavior)

        dialog.show {
            DialogFonts.apply(this, font, font, font)
            title(text = "请选择您的爱好")
            customView(R.layout.dialog_interests, scrollable = true, horizontalPadding = true)
            positiveButton(text = "确认") {
                val selected = joinSelectedTags()
                settingItemList.find { it.id == R.id.user_hobby }?.setSecondaryText(truncateText(selected))
                settingAdapter.notifyDataSetChanged()
            }
            negativeButton(text = "取消")
            lifecycleOwner(this@UserInfoModifyFragment)
        }
        // Must run after show, because the custom view is inflated inside the show block.
        bindTagViews(dialog.getCustomView())
    }

    @SuppressLint("CheckResult")
    private fun submitUserInfo() {
        // 获取各项输入并验证
        val gender =
            (settingItemList.find { it.id == R.id.user_sex })?.secondaryText
                .orEmpty()
        if (gender.isEmpty() || gender == "请选择") {
            ToastUtils.showToast("请选择性别")
            return
        }

        val birthday =
            settingItemList.find { it.id == R.id.iv_user_birthday }?.secondaryText ?: ""
        if (birthday.isEmpty() || birthday == "请选择") {
            ToastUtils.showToast("请选择生日")
            return
        }

        // Read from the map rather than the row, because the row text may be cut to 12 characters
        // plus "...".
        val hobby = joinSelectedTags()
        if (hobby.isEmpty() || hobby == "请选择") {
            ToastUtils.showToast("请选择爱好")
            return
        }

        val education =
            settingItemList.find { it.id == R.id.iv_education }?.secondaryText
        if (education.isNullOrEmpty() || education == "请选择") {
            ToastUtils.showToast("请选择学历")
            return
        }

        val job = settingItemList.find { it.id == R.id.iv_job }?.secondaryText
        if (job.isNullOrEmpty() || job == "请选择") {
            ToastUtils.showToast("请选择职业")
            return
        }
        // Turns the displayed "男" or "女" into the matching UserSexType constant name, which
        // valueOf then resolves.
        val userSexType = when (gender) {
            "男" -> UserSexType.Male.name
            "女" -> UserSexType.Female.name
            else -> "Unknown"
        }
        //发起请求
        AdCampApiClientDataManager.modifyUserInfo(job, education, hobby, birthday, UserSexType.valueOf(userSexType))
            .observeIO()
            .bindToLifecycle(this)
            .iOToMain()
            .subscribe({
                // On success it posts true on two event channels so other screens reload user
                // info, then leaves this screen. Both a failed result and a stream error show the
                // same retry toast.
                if (it.isSuccess) {
                    ToastUtils.showToast("用户信息修改成功！")
                    LiveEventBus.getInstance().getOrCreate("refresh_main_userinfo", Boolean::class.javaObjectType ).post(true)
                    LiveEventBus.getInstance().getOrCreate("refresh_current", Boolean::class.javaObjectType ).post(true)
                    pop()
                }else{
                    ToastUtils.showToast("用户信息修改失败，请稍后重试！")
                }
            },{
                Log.e(it)
                ToastUtils.showToast("用户信息修改失败，请稍后重试！")
            })
    }

    /**
     * Example: a 15-character string becomes its first 12 characters plus "...", while a
     * 12-character string is returned unchanged.
     */
    private fun truncateText(text: String): String {
        return if (text.length > 12) text.substring(0, 12) + "..." else text
    }

    /** 首次进入页面时把后台已有数据灌进去 */
    private fun fillInitialValues() {
        // With no stored info, every row keeps the defaults from the XML resource.
        val info = AdCampApiClientDataManager.initUserBaseInfo ?: return

        // 昵称
        settingItemList.find { it.id == R.id.user_name }
            ?.setSecondaryText(info.nickName ?: "")

        // Any sex other than Male or Female shows the placeholder, and submitUserInfo rejects the
        // placeholder.
        settingItemList.find { it.id == R.id.user_sex }
            ?.setSecondaryText(
                when (info.userSex) {
                    UserSexType.Male   -> "男"
                    UserSexType.Female -> "女"
                    else               -> "请选择"
                }
            )

        // 生日
        settingItemList.find { it.id == R.id.iv_user_birthday }
            ?.setSecondaryText(info.userBirthday ?: "请选择")

        // 爱好
        settingItemList.find { it.id == R.id.user_hobby }
            ?.setSecondaryText(info.userHobby?.let { restoreHobbies(it) } ?: "请选择")

        // 学历
        settingItemList.find { it.id == R.id.iv_education }
            ?.setSecondaryText(info.userEducationBackground ?: "请选择")

        // 职业
        settingItemList.find { it.id == R.id.iv_job }
            ?.setSecondaryText(info.userJob ?: "请选择")
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemClick(
        viewId: Int,
        item: SettingItem?
    ) {
        when (viewId) {
            R.id.iv_user_birthday -> {
                // This is a fixed starting date for the picker and does not come from the stored
                // birthday. Calendar months are zero-based, so 9 is the tenth month.
                val calendar = Calendar.getInstance().apply {
                    set(2000, 9, 1)
                }
                val font = FontUtils.getTypeface(requireActivity())
                val dialog = MaterialDialog(requireActivity(), BottomSheet(LayoutMode.WRAP_CONTENT))
                dialog.show {
                    DialogFonts.apply(this, font, font, font)
                    title(text = "请选择您的生日")
                    datePicker(
                        currentDate = calendar
                    ) { dateTimeDialog, date ->
                        val dateStr = date.formatDate()
                        settingItemList.find { it.id == R.id.iv_user_birthday }?.setSecondaryText(dateStr)
                        settingAdapter.notifyDataSetChanged()
                    }
                    lifecycleOwner(this@UserInfoModifyFragment)
                }
            }

            R.id.user_hobby ->
            {
                // 创建 BottomSheet 对话框
                showHobbyDialog(BottomSheet(LayoutMode.WRAP_CONTENT))

            }
            R.id.user_sex ->
            {
                val items = listOf("男", "女")
                // The two-item list uses a 200 dp peek, and the seven-item lists below use 420 dp.
                showSingleChoiceDialog("请选择您的性别",200f,items,R.id.user_sex)
            }
            R.id.iv_education ->
            {
                val items = listOf("小学", "初中", "高中","专科","本科","硕士","博士")
                showSingleChoiceDialog("请选择您的学历",420f,items,R.id.iv_education)
            }
            R.id.iv_job ->
            {
                val items = listOf("在校学生", "公司职员", "事业单位员工","私营企业主","自由职业者","待业","其他")
                showSingleChoiceDialog("请选择您的职业",420f,items,R.id.iv_job)
            }

        }
    }
    /**
     * Items are set and then prefilled before the adapter is attached, so the first bind already
     * shows the stored values.
     */
    override fun initView(view: View) {

        requireView().findViewById<RecyclerView>(R.id.user_info_modify_items_recycler_view).layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        settingAdapter.setOnItemClickListener(this)
        settingAdapter.setItems(settingItemList)
        fillInitialValues()
        requireView().findViewById<RecyclerView>(R.id.user_info_modify_items_recycler_view).adapter = settingAdapter
        requireView().findViewById<RecyclerView>(R.id.user_info_modify_items_recycler_view).addItemDecoration(
            PinnedHeaderItemDecoration.Builder().apply { setDividerEnabled(true) }.build()
        )


        requireView().findViewById<TopToolBar>(R.id.top_tool_bar).setTitle("请修改用户信息")
        requireView().findViewById<TopToolBar>(R.id.top_tool_bar).setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener{
            // The left toolbar button closes the screen without saving; the right and close
            // buttons do nothing.
            override fun onLeftClick(view: View?) {
                pop()
            }

            override fun onRightClick(view: View?) {

            }
            override fun onCloseClick(view: View?) {

            }

        })

        // 设置点击事件
        requireView().findViewById<android.widget.TextView>(R.id.iv_user_info_submit).setSafeClickListener {
            submitUserInfo()
        }

    }

    /**
     * Supplies the layout that BaseFragment inflates, which holds the recycler view, toolbar and
     * submit button looked up in initView.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_user_info_modify
    }
}
