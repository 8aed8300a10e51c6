/*
 * Shows the WeChat group QR code and a text link that copies the configured WeChat account and
 * opens WeChat. It uses the same two-image list as the QQ page: the WeChat code at index 0 and the
 * QQ code at index 1, with missing values turned into empty strings.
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
import com.jalvazo.bbwy.databinding.FragmentWechatContactBinding
import com.jalvazo.bbwy.link.InvitationShareManager
import com.jalvazo.liketime.util.GlideImageLoader
import com.miroto.mumulibrary.appinfo.AppInfo
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.setSafeClickListener

class WechatContactFragment : BaseFragment() {

    lateinit var mBinding: FragmentWechatContactBinding
    companion object {
        fun newInstance(): WechatContactFragment {
            val args = Bundle()

            val fragment = WechatContactFragment()
            fragment.arguments = args
            return fragment
        }
    }
    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = DataBindingUtil.inflate<FragmentWechatContactBinding>(inflater, getLayoutId(), container, false)
        return mBinding.root
    }

    override fun initView(view: View) {
        val images = arrayListOf(
            AdCampApiClientDataManager.globalInitSetting.theWallWechatGroupQRCode ?: "",
            AdCampApiClientDataManager.globalInitSetting.theWallQQGroupQRCode ?: ""
        )
        // Index 0 is the WeChat code. The viewer below also starts there, so swiping forward
        // reaches the QQ code.
        Glide.with(this).load(images[0]).into(mBinding.imageView)
        mBinding.imageView.setSafeClickListener {
            XPopup.Builder(context).asImageViewer(null, 0, images, { _, _ -> }, GlideImageLoader()).show()
        }
        mBinding.textView.setSafeClickListener {
            // The copy and its toast happen only when an account is configured.
            AdCampApiClientDataManager.globalInitSetting.theWallWechatGroup?.let {
                AppInfo.copyToClipboard(it)
                ToastUtils.showToast("客服微信账号已复制到剪切板")
            }
            // Runs even when nothing was copied, so WeChat still opens.
            InvitationShareManager.openWechat()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_wechat_contact
    }
}
