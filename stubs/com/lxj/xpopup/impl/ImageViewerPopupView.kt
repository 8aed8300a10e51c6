// Stand-in for XPopup's image viewer (com.lxj:xpopup, not served by Maven Central): the images full screen on
// black in a ViewPager, loaded through the given XPopupImageLoader; a tap closes it.
package com.lxj.xpopup.impl

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.lxj.xpopup.interfaces.XPopupImageLoader

class ImageViewerPopupView(context: Context) : BasePopupView(context) {
    private var srcView: ImageView? = null
    private var position = 0
    private val urls = ArrayList<Any?>()
    private var srcViewUpdateListener: OnSrcViewUpdateListener? = null
    private var imageLoader: XPopupImageLoader? = null

    fun setSrcView(srcView: ImageView?, position: Int): ImageViewerPopupView = apply {
        // The source view is only stored here; XPopup's viewer uses it to animate the image out of
        // and back into that view when the viewer shows and dismisses.
        this.srcView = srcView
        this.position = position
    }

    fun setImageUrls(urls: List<Any?>): ImageViewerPopupView = apply {
        this.urls.clear()
        this.urls.addAll(urls)
    }

    fun setSrcViewUpdateListener(listener: OnSrcViewUpdateListener?): ImageViewerPopupView =
        apply { srcViewUpdateListener = listener }

    fun setXPopupImageLoader(imageLoader: XPopupImageLoader?): ImageViewerPopupView =
        apply { this.imageLoader = imageLoader }

    override fun popupLayoutParams(info: PopupInfo): LayoutParams =
        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER)

    override fun onCreate() {
        super.onCreate()
        setBackgroundColor(Color.BLACK)
        val pager = ViewPager(context)
        pager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = urls.size

            override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // Each page is a plain ImageView with no pinch zoom, whereas XPopup's viewer shows
                // each image in a zoomable photo view.
                val image = ImageView(context)
                image.scaleType = ImageView.ScaleType.FIT_CENTER
                urls[position]?.let { imageLoader?.loadImage(position, it, image) }
                image.setOnClickListener { dismiss() }
                container.addView(image)
                return image
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                this@ImageViewerPopupView.position = position
                srcViewUpdateListener?.onSrcViewUpdate(this@ImageViewerPopupView, position)
            }
        })
        pager.currentItem = position.coerceIn(0, maxOf(0, urls.size - 1))
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
