/*
 * Holds the settings for an image-browsing banner: autoplay and its interval, indicator and
 * page-animation kinds, image URLs, an image-loading function, tap, long-press and page-change
 * callbacks, and screen orientation. Every property starts with a default value. The loader and
 * the three callbacks default to empty bodies, so code that reads them can call them without null
 * checks.
 */
package com.miroto.utillibrary.browser.config

import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.miroto.utillibrary.browser.listener.ImageClickListener
import com.miroto.utillibrary.browser.listener.ImageLongClickListener
import com.miroto.utillibrary.browser.listener.PageChangeListener

class BannerConfig {
    enum class TransformType {
        TRANSFORM_DEFAULT,
        TRANSFORM_DEPTH_PAGE,
        TRANSFORM_ROTATE_DOWN,
        TRANSFORM_ROTATE_UP,
        TRANSFORM_ZOOM_IN,
        TRANSFORM_ZOOM_OUT_SLIDE,
        TRANSFORM_ZOOM_OUT
    }

    enum class IndicatorType {
        INDICATOR_CIRCLE,
        INDICATOR_NUMBER
    }

    enum class ScreenOrientation {
        SCREEN_ORIENTATION_DEFAULT,
        SCREEN_ORIENTATION_PORTRAIT,
        SCREEN_ORIENTATION_LANDSCAPE
    }

    var autoPlay = false
        private set

    var interval = 0
        private set

    /**
     * Defaults to the numeric indicator rather than the circle one.
     */
    var indicatorType = IndicatorType.INDICATOR_NUMBER
        private set

    var transformType = TransformType.TRANSFORM_DEFAULT
        private set

    var imageUrls = arrayListOf<String>()
        private set

    /**
     * Receives a context, one URL and the target view; the default does nothing and leaves the
     * view untouched.
     */
    var imageLoader: (Context, String, ImageView) -> Unit = { _, _, _ -> }
        private set

    /**
     * Unlike the properties above, the callbacks have public setters.
     */
    var onClickListener: ImageClickListener = object : ImageClickListener {
        override fun onImageClick(activity: FragmentActivity, view: ImageView, position: Int, url: String) {

        }
    }

    var onLongClickListener: ImageLongClickListener = object : ImageLongClickListener {
        override fun onImageLongClick(
            activity: FragmentActivity,
            view: ImageView,
            position: Int,
            url: String
        ) {

        }
    }

    var onPageChangeListener: PageChangeListener = object : PageChangeListener {
        override fun onPageSelected(position: Int) {

        }
    }

    var screenOrientation = ScreenOrientation.SCREEN_ORIENTATION_DEFAULT
        private set

}
