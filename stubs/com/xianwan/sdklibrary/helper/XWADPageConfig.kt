// Stand-in for the XianWan offer-wall SDK's page configuration (not served by Maven Central): the stand-in
// page shows only a title, so only the title settings are kept.
package com.xianwan.sdklibrary.helper

class XWADPageConfig private constructor(val title: String?) {
    class Builder(pageId: String) {
        private var title: String? = null
        private var showTitle = true

        fun pageType(type: Int) = this
        fun setHomeListUrl(url: String) = this
        fun actionBarTitle(title: String) = apply { this.title = title }
        fun actionBarBgColor(color: String) = this
        fun actionBarBackImageRes(resId: Int) = this
        fun actionBarTitleColor(color: String) = this
        fun showTitle(show: Boolean) = apply { showTitle = show }
        fun setNoBottomTab(noBottomTab: Boolean) = this
        fun setShowFloatMenu(show: Boolean) = this
        fun msaOAID(oaid: String) = this
        fun build() = XWADPageConfig(if (showTitle) title else null)
    }
}
