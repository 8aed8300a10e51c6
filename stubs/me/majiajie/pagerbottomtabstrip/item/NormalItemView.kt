// Stand-in for PagerBottomTabStrip's plain tab item (not served by Maven Central): an icon over a title,
// icon and text colour following the checked state.
package me.majiajie.pagerbottomtabstrip.item

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class NormalItemView(context: Context) : BaseTabItem(context) {
    private val icon = ImageView(context)
    private val title = TextView(context).apply { gravity = Gravity.CENTER; textSize = 12f }
    private var checkedRes = 0
    private var defaultRes = 0
    private var defaultColor = Color.GRAY
    private var checkedColor = Color.BLACK
    private var checked = false

    init {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            val size = (24 * resources.displayMetrics.density).toInt()
            addView(icon, LinearLayout.LayoutParams(size, size))
            addView(title)
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
    }

    /**
     * This stub takes the checked icon first and the default icon second, while the library's
     * initialize takes the default icon first, then the checked one.
     */
    fun initialize(checkedRes: Int, defaultRes: Int, title: String) {
        this.checkedRes = checkedRes
        this.defaultRes = defaultRes
        this.title.text = title
        setChecked(checked)
    }

    fun setTextDefaultColor(color: Int) {
        defaultColor = color
        setChecked(checked)
    }

    fun setTextCheckedColor(color: Int) {
        checkedColor = color
        setChecked(checked)
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        title.setTextColor(if (checked) checkedColor else defaultColor)
        val res = if (checked) checkedRes else defaultRes
        if (res != 0) icon.setImageResource(res)
    }

    override fun getTitle(): String = title.text.toString()
}
