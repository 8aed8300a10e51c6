// Stand-in for XPopup's entry point (com.lxj:xpopup, not served by Maven Central): the builder collects the
// options the app sets and hands them to the popup it builds.
package com.lxj.xpopup

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.impl.ImageViewerPopupView
import com.lxj.xpopup.impl.InputConfirmPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnInputConfirmListener
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.lxj.xpopup.interfaces.XPopupCallback
import com.lxj.xpopup.interfaces.XPopupImageLoader

class XPopup {

    /**
     * Only the options shown here can be set; unlike XPopup's builder, there is no
     * dismissOnTouchOutside or offsetX setter, so those PopupInfo fields keep their defaults.
     */
    class Builder(private val context: Context?) {
        private val popupInfo = PopupInfo()

        fun atView(atView: View?): Builder = apply { popupInfo.atView = atView }

        fun hasShadowBg(hasShadowBg: Boolean): Builder = apply { popupInfo.hasShadowBg = hasShadowBg }

        fun hasStatusBarShadow(hasStatusBarShadow: Boolean): Builder =
            apply { popupInfo.hasStatusBarShadow = hasStatusBarShadow }

        fun autoOpenSoftInput(autoOpenSoftInput: Boolean): Builder =
            apply { popupInfo.autoOpenSoftInput = autoOpenSoftInput }

        fun dismissOnBackPressed(dismissOnBackPressed: Boolean): Builder =
            apply { popupInfo.isDismissOnBackPressed = dismissOnBackPressed }

        /**
         * In this stub, only the positioned popup reads this flag; the attached popup ignores it,
         * whereas XPopup also uses it to centre an attached popup across its view.
         */
        fun isCenterHorizontal(isCenterHorizontal: Boolean): Builder =
            apply { popupInfo.isCenterHorizontal = isCenterHorizontal }

        fun isDestroyOnDismiss(isDestroyOnDismiss: Boolean): Builder =
            apply { popupInfo.isDestroyOnDismiss = isDestroyOnDismiss }

        fun offsetY(offsetY: Int): Builder = apply { popupInfo.offsetY = offsetY }

        fun setPopupCallback(callback: XPopupCallback?): Builder = apply { popupInfo.xPopupCallback = callback }

        fun asConfirm(
            title: CharSequence?, content: CharSequence?, cancelBtnText: CharSequence?, confirmBtnText: CharSequence?,
            confirmListener: OnConfirmListener?, cancelListener: OnCancelListener?, isHideCancel: Boolean
        ): ConfirmPopupView {
            val popup = ConfirmPopupView(requireContext())
            popup.setTitleContent(title, content, null)
            popup.setCancelText(cancelBtnText)
            popup.setConfirmText(confirmBtnText)
            popup.setListener(confirmListener, cancelListener)
            popup.isHideCancel = isHideCancel
            popup.popupInfo = popupInfo
            return popup
        }

        fun asConfirm(
            title: CharSequence?, content: CharSequence?,
            confirmListener: OnConfirmListener?, cancelListener: OnCancelListener?
        ): ConfirmPopupView = asConfirm(title, content, null, null, confirmListener, cancelListener, false)

        fun asInputConfirm(
            title: CharSequence?, content: CharSequence?, inputContent: CharSequence?, hint: CharSequence?,
            inputConfirmListener: OnInputConfirmListener?
        ): InputConfirmPopupView {
            val popup = InputConfirmPopupView(requireContext())
            popup.setTitleContent(title, content, hint)
            popup.inputContent = inputContent
            popup.setListener(inputConfirmListener, null)
            popup.popupInfo = popupInfo
            return popup
        }

        fun asLoading(title: CharSequence?): LoadingPopupView {
            val popup = LoadingPopupView(requireContext())
            popup.setTitle(title)
            popup.popupInfo = popupInfo
            return popup
        }

        fun asImageViewer(srcView: ImageView?, url: Any?, imageLoader: XPopupImageLoader): ImageViewerPopupView =
            asImageViewer(srcView, 0, listOf(url), null, imageLoader)

        fun asImageViewer(
            srcView: ImageView?, currentPosition: Int, urls: List<Any?>,
            srcViewUpdateListener: OnSrcViewUpdateListener?, imageLoader: XPopupImageLoader
        ): ImageViewerPopupView {
            val popup = ImageViewerPopupView(requireContext())
            popup.setSrcView(srcView, currentPosition)
            popup.setImageUrls(urls)
            popup.setSrcViewUpdateListener(srcViewUpdateListener)
            popup.setXPopupImageLoader(imageLoader)
            popup.popupInfo = popupInfo
            return popup
        }

        fun asCustom(popupView: BasePopupView): BasePopupView {
            popupView.popupInfo = popupInfo
            return popupView
        }

        private fun requireContext(): Context =
            context ?: throw IllegalStateException("XPopup.Builder needs a Context")
    }
}
