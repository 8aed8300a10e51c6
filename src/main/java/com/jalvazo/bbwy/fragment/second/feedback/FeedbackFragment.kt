/*
 * Runs a feedback screen where the user picks a topic, writes up to 300 characters and attaches up
 * to three images. Picked media live in selectList, which the grid adapter, the picker's result
 * handler and the submit handler all read. The picker is only reached through the
 * storage-permission request. On submit, the files are first sent through ImageUploader, and its
 * returned URLs go to AdCampApiClientDataManager.addFeelBack together with the topic and text.
 * Leaving with unsent text or images, by toolbar or back key, goes through an exit dialog instead
 * of popping at once.
 */
package com.jalvazo.bbwy.fragment.second.feedback

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureCropParameterStyle
import com.luck.picture.lib.style.PictureParameterStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.ads.MaskSettings
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.link.InvitationShareManager
import com.jalvazo.bbwy.permission.PermissionHelper
import com.jalvazo.liketime.controller.UploadApi
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.createCallbackNoParams
import com.miroto.mumulibrary.extentions.dpToPx
import com.miroto.mumulibrary.extentions.arrayMapOf
import com.miroto.mumulibrary.extentions.setSafeClickListener
import com.miroto.mumulibrary.extentions.showToast
import com.miroto.mumulibrary.view.FontButton
import com.miroto.mumulibrary.widget.LoadDialogView
import com.miroto.utillibrary.adapter.GridImageAdapter
import com.miroto.utillibrary.helper.GlideImageEngine
import com.miroto.utillibrary.helper.RadioGroupEnhancer
import com.miroto.utillibrary.upload.ImageUploader
import com.miroto.utillibrary.widget.TopToolBar
import com.melnerex.apiclient.apis.adcamp.enums.FeelBackTopicType

import java.io.File
import java.util.Locale

/**
 * Acts as its own radio-group listener for the topic and its own click listener for the group link
 * and the send button, both registered in initView.
 */
class FeedbackFragment : BaseFragment(), RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    companion object {
        fun createFragment(): FeedbackFragment {
            val args = Bundle()
            // No arguments are read back, so the bundle stays empty.
            return FeedbackFragment().apply { arguments = args }
        }
    }

    /**
     * Rebuilt from selectList at the start of every submit, so files from an earlier attempt never
     * carry over.
     */
    private val uploadFiles = ArrayList<File>()
    /**
     * dialog and its two buttons are replaced each time showExitDialog runs.
     */
    private var dialog: AlertDialog? = null
    private var backButton: Button? = null
    private var confirmButton: Button? = null
    private var imageAdapter: GridImageAdapter? = null
    /**
     * Set in initView, before any preview or picker can be opened with it.
     */
    private var themeResId = 0
    /**
     * Starts as Task, the same value the bug option maps to, so hiding the radio group leaves
     * submissions as Task.
     */
    private var topicType = FeelBackTopicType.Task
    /**
     * The adapter is handed this same list instance, and onActivityResult refills it in place, so
     * the adapter's reference stays valid.
     */
    private var selectList = ArrayList<LocalMedia>()
    /**
     * Shown just before each upload. Only onSupportInvisible dismisses it.
     */
    private val loadDialog = LoadDialogView()

    override fun getLayoutId(): Int = R.layout.feedback_fragment

    // 在根布局中查找子控件
    private fun <T : View> view(id: Int): T = getView()!!.findViewById(id)

    /* -------------------- 初始化 -------------------- */
    override fun initView(view: View) {
        // Runs first, so the toolbar callbacks are in place before the other views are wired.
        initTopBar()
        // Both the preview in the grid click handler and the gallery in openPictureSelector read
        // this theme.
        themeResId = R.style.picture_WeChat_StyleSimple

        // 通讯群跳转
        view<LinearLayout>(R.id.communication_group).setOnClickListener(this)
        view<FontButton>(R.id.send_suggestion).setOnClickListener(this)
        RadioGroupEnhancer(view<RadioGroup>(R.id.type)).install()
        view<RadioGroup>(R.id.type).setOnCheckedChangeListener(this)

        initTextCounter()
        initPhotoGrid()

        // 是否显示分类
        MaskSettings.passThrough(true)
        // When MaskSettings reports disabled, the topic title and radio group are hidden, so
        // onCheckedChanged never fires and topicType keeps its default.
        if (!MaskSettings.isEnabled()) {
            view<LinearLayout>(R.id.ll_type_title).visibility = View.GONE
            view<RadioGroup>(R.id.type).visibility = View.GONE
        }
    }

    private fun initTopBar() {
        view<TopToolBar>(R.id.top_tool_bar).setTitle("问题反馈")
        view<TopToolBar>(R.id.top_tool_bar)
            .setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
                override fun onRightClick(v: View?) {
                    // The right toolbar action opens the list of past feedback on top of this
                    // screen.
                    startAnotherTopFragment(FeedbackLogListFragment.newInstance())
                }
                override fun onLeftClick(v: View?) {
                    val content = view<EditText>(R.id.content).text.toString()
                    // Same emptiness test as onBackPressedSupport: with no text and no images the
                    // screen closes at once, otherwise the exit dialog asks first.
                    if (selectList.isEmpty() && content.isEmpty()) pop() else showExitDialog()
                }
                override fun onCloseClick(v: View?) {}
            })
    }

    // 计字
    private fun initTextCounter() {
        // The counter shows the typed length against a fixed "/300".
        view<TextView>(R.id.editText).text = "0"
        view<TextView>(R.id.numSum).text = String.format(Locale.getDefault(), "/300")
        view<EditText>(R.id.content).addTextChangedListener(object : TextWatcher {
            // Filled by onTextChanged and read in afterTextChanged to decide whether the limit is
            // passed.
            private var lastText: CharSequence? = null
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                lastText = s
            }
            override fun afterTextChanged(s: Editable) {
                val len = s.length
                view<TextView>(R.id.editText).text = len.toString()
                // Resets the suffix on every change, which clears any red overflow marker once the
                // text is short enough again.
                view<TextView>(R.id.numSum).text = String.format(Locale.getDefault(), "/300")
                val st = view<EditText>(R.id.content).selectionStart
                val en = view<EditText>(R.id.content).selectionEnd
                // Over the limit, e.g. 305 characters: the suffix becomes "/-5" with "-5" in
                // subject_color, and the tip reports 5 characters too many. The early return skips
                // the reset below.
                if (lastText!!.length > 300) {
                    val overflow = "-" + (len - 300)
                    val span = SpannableStringBuilder(overflow)
                    span.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(requireContext(), com.jalvazo.bbwy.R.color.subject_color)
                        ), 0, overflow.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Inserting "/" at index 0 pushes the exclusive span right, so the slash stays
                    // uncoloured.
                    view<TextView>(R.id.numSum).text = span.insert(0, "/")
                    view<TextView>(R.id.tips).visibility = View.VISIBLE
                    view<TextView>(R.id.tips).text = "已超出" + (len - 300) + "个字,请精简"
                    return
                }
                // True for any length up to 300, e.g. 300 gives 0 < 1. It shows the count and
                // hides the overflow tip.
                if ((len - 300) < 1) {
                    view<TextView>(R.id.editText).visibility = View.VISIBLE
                    view<TextView>(R.id.editText).text = len.toString()
                    view<TextView>(R.id.tips).visibility = View.GONE
                }
            }
        })
    }

    /* -------------------- 图片网格 -------------------- */

    private fun initPhotoGrid() {
        // Three columns, vertical, not reversed.
        val manager = GridLayoutManager(requireContext(), 3, LinearLayoutManager.VERTICAL, false)
        view<RecyclerView>(R.id.photo_gride).layoutManager = manager

        imageAdapter = GridImageAdapter(requireContext(), addPhotoListener).apply {
            setList(selectList)
            // selectList is still empty here, so the adapter starts with a limit of 3.
            setSelectMax(3 - selectList.size)
        }
        view<RecyclerView>(R.id.photo_gride).adapter = imageAdapter

        // position indexes selectList directly, so the adapter's item order must match that list.
        imageAdapter!!.setOnItemClickListener { v, position ->
            if (selectList.isNotEmpty()) {
                val item = selectList[position]
                // 仅图片类型打开预览
                if (PictureMimeType.getMimeType(item.mimeType) == 1) {
                    // The preview opens at the tapped image and can page through the whole
                    // selection.
                    PictureSelector.create(this)
                        .themeStyle(themeResId)
                        .openExternalPreview(position, selectList)
                }
            }
        }
    }

    /* -------------------- 生命周期/结果 -------------------- */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with RESULT_OK and request code 188 are used. The returned media replace
        // the contents of selectList. The adapter is then given the same list and fully redrawn.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            // Replacing rather than appending works because the picker is preloaded with the
            // current picks, so its result is the full new selection.
            selectList.clear()
            selectList.addAll(PictureSelector.obtainMultipleResult(data))
            imageAdapter!!.setList(selectList)
            // A full redraw, because the list can change size and order arbitrarily.
            imageAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Returning true consumes the back press, so the fragment stays until the dialog decides.
     */
    override fun onBackPressedSupport(): Boolean {
        val content = view<EditText>(R.id.content).text.toString()
        return if (selectList.isEmpty() && content.isEmpty()) {
            super.onBackPressedSupport()
        } else {
            showExitDialog()
            true // 拦截返回，交给弹窗处理
        }
    }

    /* -------------------- UI 事件 -------------------- */

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Unknown ids keep the previous topic instead of resetting it.
        topicType = when (checkedId) {
            R.id.suggestion -> FeelBackTopicType.Other
            R.id.bug -> FeelBackTopicType.Task
            R.id.invitation -> FeelBackTopicType.Invitation
            R.id.withdraw -> FeelBackTopicType.Withdraw
            else -> topicType
        }
    }

    override fun onClick(v: View?) {
        // A null view is ignored.
        v ?: return
        when (v.id) {
            R.id.communication_group -> {
                // The group link opens straight away, whatever is typed or picked.
                InvitationShareManager.openQqGroup()
            }
            R.id.send_suggestion -> {
                // Read once per click, and the same string is captured by the upload callbacks
                // below.
                val content = view<EditText>(R.id.content).text.toString()


                // ① 有图片且有内容
                if (selectList.isNotEmpty() && content.isNotEmpty()) {
                    // content is non-empty here, so only two failures are possible: 1–9
                    // characters, e.g. 5, gives the "at least 10" toast, and 301 or more gives the
                    // "too long" toast. Either way nothing is uploaded.
                    if (content.length !in 10..300) {
                        when {
                            content.length in 1..9 -> showToast("请输入超过10个字")
                            content.length > 300 -> showToast("字数超过300,请精简后提交")
                        }
                        return
                    }
                    uploadFiles.clear()
                    // Each pick is uploaded from its realPath.
                    selectList.forEach { uploadFiles.add(File(it.realPath)) }
                    loadDialog.show(requireContext())
                    // Uploads under the "feedback" tag. The progress callback does nothing, and
                    // the success callback expects a list whose elements are all Strings.
                    ImageUploader.upload(
                        UploadApi.getUploadUrl(),
                        "feedback",
                        uploadFiles,
                        { _, _, _ -> },
                        { imgs ->
                            val attachments = (imgs as ArrayList<*>).map { it as String }
                            // The feedback is only sent after the images are uploaded, with the
                            // returned strings as attachments.
                            AdCampApiClientDataManager.addFeelBack(
                                topicType,
                                content,
                                attachments,
                                createCallbackNoParams {
                                    showToast("提交成功，可在反馈记录查看!")
                                    // Popping hides the fragment, which triggers
                                    // onSupportInvisible and closes the loading dialog.
                                    pop()
                                }
                            )
                        }
                    )
                } else if (content.isNotEmpty()) {
                    // ② 有内容没有图片
                    if (content.length !in 10..300) {
                        // Same length rules and toasts as the first branch.
                        when {
                            content.length in 1..9 -> showToast("请输入超过10个字")
                            content.length > 300 -> showToast("字数超过300,请精简后提交")
                        }
                        return
                    }
                    uploadFiles.clear()
                    // selectList is empty in this branch, so the upload gets an empty file list,
                    // and addFeelBack is still reached only from its success callback.
                    selectList.forEach { uploadFiles.add(File(it.realPath)) }
                    loadDialog.show(requireContext())
                    ImageUploader.upload(
                        UploadApi.getUploadUrl(),
                        "feedback",
                        uploadFiles,
                        { _, _, _ -> },
                        { imgs ->
                            val attachments = (imgs as ArrayList<*>).map { it as String }
                            // Sends the text with whatever attachments the uploader returned for
                            // the empty file list.
                            AdCampApiClientDataManager.addFeelBack(
                                topicType,
                                content,
                                attachments,
                                createCallbackNoParams {
                                    showToast("提交成功，可在反馈记录查看!")
                                    pop()
                                }
                            )
                        }
                    )
                } else if (selectList.isNotEmpty()) {
                    // ③ 只有图片
                    uploadFiles.clear()
                    selectList.forEach { uploadFiles.add(File(it.realPath)) }
                    loadDialog.show(requireContext())
                    ImageUploader.upload(
                        UploadApi.getUploadUrl(),
                        "feedback",
                        uploadFiles,
                        { _, _, _ -> },
                        { imgs ->
                            val attachments = (imgs as ArrayList<*>).map { it as String }
                            // Same submission and success handling as the other two branches.
                            AdCampApiClientDataManager.addFeelBack(
                                topicType,
                                content,
                                attachments,
                                createCallbackNoParams {
                                    showToast("提交成功，可在反馈记录查看!")
                                    pop()
                                }
                            )
                        }
                    )
                } else {
                    // ④ 既无内容又无图片
                    showToast("请输入文字或提交图片")
                }
            }
        }
    }

    /* -------------------- 弹窗/存储权限与选择相册 -------------------- */

    @SuppressLint("InflateParams")
    private fun showExitDialog() {
        // A new dialog is built on every call, not reused.
        dialog = AlertDialog.Builder(requireContext(), R.style.MaterialAlertDialog_MonMothTheme).create()
        val v = LayoutInflater.from(requireContext()).inflate(R.layout.exit_modal_layout, null)
        dialog!!.setView(v)
        backButton = v.findViewById(R.id.back)
        confirmButton = v.findViewById(R.id.confirm)
        // The window size is set after create() and before show(), at 330×200 dp converted to
        // pixels.
        dialog?.window?.setLayout(330f.dpToPx(), 200f.dpToPx())
        dialog!!.show()
        // "back" discards the input and leaves the screen.
        backButton!!.setSafeClickListener {
            dialog!!.dismiss()
            pop()
        }
        // "confirm" only closes the dialog, so the user stays with the input intact.
        confirmButton!!.setSafeClickListener {
            dialog!!.dismiss()
        }
    }

    /**
     * The adapter's add-photo action never opens the gallery directly. It always goes through the
     * storage permission first.
     */
    private val addPhotoListener = GridImageAdapter.OnPhotoSelectListener {
        requestStoragePermission()
    }

    private fun requestStoragePermission() {
        // Only a granted permission opens the picker. The denial callback is empty, so a refusal
        // changes nothing.
        PermissionHelper(requireActivity()).requestPermissionsWithRationale(
            "为了提交相关截图或图片，我们",
            arrayMapOf(Manifest.permission.WRITE_EXTERNAL_STORAGE to "读写存储"),
            { openPictureSelector() },
            {}
        )
    }

    private fun openPictureSelector() {
        // The gallery is limited to images, so the type check in the grid click handler passes for
        // everything picked here.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .apply {
                imageEngine(GlideImageEngine())
                theme(themeResId)
                isWeChatStyle(false)
                isUseCustomCamera(false)
                setLanguage(0)
                isPageStrategy(false)
                setPictureStyle(PictureParameterStyle())
                setPictureCropStyle(PictureCropParameterStyle())
                setPictureWindowAnimationStyle(PictureWindowAnimationStyle())
                setRecyclerAnimationMode(-1)
                // With the mask on, the picker blocks further picks once the limit below is
                // reached.
                isMaxSelectEnabledMask(true)
                // The earlier picks come back preselected and count towards this limit.
                maxSelectNum(3)
                // At least one image is needed before the picker's confirm is enabled.
                minSelectNum(1)
                imageSpanCount(4)
                isReturnEmpty(false)
                // closeAndroidQChangeWH(true) and closeAndroidQChangeVideoWH(!SdkVersionUtils.isQ()): the
                // served PictureSelector (2.7.3) has neither option any more.
                setRequestedOrientation(-1)
                isOriginalImageControl(false)
                // The selection mode is combined with the three-image limit above.
                selectionMode(2)
                isSingleDirectReturn(true)
                isPreviewImage(true)
                isPreviewVideo(true)
                isEnablePreviewAudio(true)
                isCamera(false)
                isZoomAnim(true)
                imageFormat(".png")
                isEnableCrop(false)
                // Picked images are compressed before they come back, and the adapter shows the
                // returned media.
                isCompress(true)
                synOrAsy(false)
                isGif(false)
                selectionData(imageAdapter!!.getData())
                cutOutQuality(90)
                minimumCompressSize(100)
                // This request code must match the one onActivityResult checks, or the picks are
                // dropped.
                forResult(188)
            }
    }

    override fun onSupportInvisible() {
        // Runs whenever the fragment stops being visible, including after pop() on success and
        // when another fragment is opened on top.
        super.onSupportInvisible()
        loadDialog.dismiss()    // 页面不可见时关闭 loading
    }

}
