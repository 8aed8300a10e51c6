// Stand-in for the XianWan offer-wall SDK's page launcher (not served by Maven Central): opens the wall page
// (XWADActivity) from the context given to XWAdSdk.init; before init there is nothing to open it from.
package com.xianwan.sdklibrary.helper

import android.content.Intent
import com.xianwan.sdklibrary.page.XWADActivity
import com.xianwan.sdklibrary.page.XWPageFragment

object XWADPage {
    @JvmStatic
    fun jumpToAD(config: XWADPageConfig) {
        val context = XWAdSdk.context ?: return
        context.startActivity(
            Intent(context, XWADActivity::class.java)
                .putExtra(XWPageFragment.ARG_TITLE, config.title)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
