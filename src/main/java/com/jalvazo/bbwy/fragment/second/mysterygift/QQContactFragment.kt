/*
 * Shows the QQ group QR code and a link to that group, both read from the global init settings.
 * initView builds the same two-image list as the WeChat page, with the WeChat code first and the
 * QQ code second, so the full-screen viewer can page between both codes.
 */
package com.jalvazo.bbwy.fragment.second.mysterygift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.databinding.FragmentQqContactBinding
import com.jalvazo.bbwy.link.InvitationShareManager
import com.jalvazo.liketime.util.GlideImageLoader
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.setSafeClickListener

class QQContactFragment : BaseFragment() {

    lateinit var mBinding: FragmentQqContactBinding
    companion object {
        fun newInstance(): QQContactFragment {
            val args = Bundle()

            val fragment = QQContactFragment()
            fragment.arguments = args
            return fragment
        }
    }
    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = DataBindingUtil.inflate<FragmentQqContactBinding>(inflater, getLayoutId(), container, false)
        return mBinding.root
    }



    override fun initView(view: View) {
        // Missing codes become empty strings, so the list always holds two entries and index 1 is
        // always the QQ code.
        val images = arrayListOf(
            AdCampApiClientDataManager.globalInitSetting.theWallWechatGroupQRCode ?: "",
            AdCampApiClientDataManager.globalInitSetting.theWallQQGroupQRCode ?: ""
        )
        Glide.with(this).load(images[1]).into(mBinding.imageView)
        mBinding.imageView.setSafeClickListener {
            // Opens the viewer at index 1, the QQ code, with a source-view callback that does
            // nothing.
            XPopup.Builder(context).asImageViewer(null, 1, images, { _, _ -> }, GlideImageLoader()).show()
        }
        mBinding.textView.setSafeClickListener {
            // Tapping the text does nothing when no QQ group is configured.
            AdCampApiClientDataManager.globalInitSetting.theWallQQGroup?.let {
                InvitationShareManager.openQqGroup(
                    requireContext(),
                    it
                )
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_qq_contact
    }
}
