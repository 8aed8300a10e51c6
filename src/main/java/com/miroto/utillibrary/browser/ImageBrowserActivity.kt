/*
 * Shows a full-screen, swipeable gallery of images; the URLs, loader, listeners, indicator style,
 * page transformer and orientation all come from one BannerConfig held in the companion object.
 * onCreate sets the window flags and inflates the layout, then initData picks the start page and
 * indicator. After that it wires up the pager, its PhotoPagerAdapter, and a gesture view that
 * fades the black background while the user drags and closes the gallery when the gesture view
 * reports a close. The adapter records the page on screen, so the gesture listener can refuse
 * swipes while that image is zoomed. Every exit path goes through closeBrowser, which hides the
 * overlays and plays the exit animation.
 */
package com.miroto.utillibrary.browser

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.miroto.mumulibrary.view.FontTextView
import com.miroto.utillibrary.R
import com.miroto.utillibrary.browser.config.BannerConfig
import com.miroto.utillibrary.browser.photoview.PhotoView
import com.miroto.utillibrary.browser.transforms.DefaultTransformer
import com.miroto.utillibrary.browser.transforms.DepthPageTransformer
import com.miroto.utillibrary.browser.transforms.RotateDownTransformer
import com.miroto.utillibrary.browser.transforms.RotateUpTransformer
import com.miroto.utillibrary.browser.transforms.ZoomInTransformer
import com.miroto.utillibrary.browser.transforms.ZoomOutSlideTransformer
import com.miroto.utillibrary.browser.transforms.ZoomOutTransformer
import com.miroto.utillibrary.browser.view.CircleIndicator
import com.miroto.utillibrary.browser.view.MNGestureView
import com.miroto.utillibrary.browser.view.MNViewPager
import java.util.Locale

class ImageBrowserActivity : AppCompatActivity() {

    /**
     * Created on first access, which happens in onCreate after setContentView; its inflater comes
     * from this activity.
     */
    private val adapter by lazy { PhotoPagerAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, because requesting a window feature after content has
        // been added throws.
        setupWindow()
        setContentView(R.layout.activity_mnimage_browser)
        val indicator = findViewById<CircleIndicator>(R.id.circleIndicator)
        // Both indicators and the custom view start hidden; initData then reveals the indicator
        // that the config asks for.
        indicator?.apply {
            visibility = View.GONE
        }
        findViewById<FontTextView>(R.id.numberIndicator)?.visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_custom_view)?.visibility = View.GONE
        // Must come before the pager setup below, which reads the currentPosition that initData
        // sets.
        initData()

        val viewPager = findViewById<MNViewPager>(R.id.viewPagerBrowser)
        viewPager?.apply {
            adapter = this@ImageBrowserActivity.adapter
            currentItem = currentPosition
        }
        // Each known type installs its transformer with reverse drawing order. Any other value
        // leaves the pager without a transformer.
        when (obtainConfig().transformType) {
            BannerConfig.TransformType.TRANSFORM_DEFAULT -> {
                findViewById<MNViewPager>(R.id.viewPagerBrowser)?.setPageTransformer(
                    true,
                    DefaultTransformer()
                )
            }

            BannerConfig.TransformType.TRANSFORM_DEPTH_PAGE -> {
                findViewById<MNViewPager>(R.id.viewPagerBrowser)?.setPageTransformer(
                    true,
                    DepthPageTransformer()
                )
            }
            BannerConfig.TransformType.TRANSFORM_ROTATE_DOWN -> {
                findViewById<MNViewPager>(R.id.viewPagerBrowser)?.setPageTransformer(
                    true,
                    RotateDownTransformer()
                )
            }
            BannerConfig.TransformType.TRANSFORM_ROTATE_UP -> {
                findViewById<MNViewPager>(R.id.viewPagerBrowser)?.setPageTransformer(
                    true,
                    RotateUpTransformer()
                )
            }

            BannerConfig.TransformType.TRANSFORM_ZOOM_IN -> {
                findViewById<MNViewPager>(R.id.viewPagerBrowser)?.setPageTransformer(
                    true,
                    ZoomInTransformer()
                )
            }
            BannerConfig.TransformType.TRANSFORM_ZOOM_OUT_SLIDE -> {
                findViewById<MNViewPager>(R.id.viewPagerBrowser)?.setPageTransformer(
                    true,
                    ZoomOutSlideTransformer()
                )
            }
            BannerConfig.TransformType.TRANSFORM_ZOOM_OUT -> {
                findViewById<MNViewPager>(R.id.viewPagerBrowser)?.setPageTransformer(
                    true,
                    ZoomOutTransformer()
                )
            }
            else -> {
            }
        }
        findViewById<CircleIndicator>(R.id.circleIndicator)?.apply {
            setViewPager(this@ImageBrowserActivity.findViewById<MNViewPager>(R.id.viewPagerBrowser))
        }
        findViewById<MNViewPager>(R.id.viewPagerBrowser)?.apply {
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                // Keeps currentPosition and the number indicator in step with the pager, then
                // passes the index to the config's listener. With 5 images, selecting index 2
                // shows "3/5".
                override fun onPageSelected(position: Int) {
                    this@ImageBrowserActivity.currentPosition = position
                    this@ImageBrowserActivity.findViewById<FontTextView>(R.id.numberIndicator)?.setText(
                        String.format(
                            Locale.getDefault(),
                            "%s/%s",
                            currentPosition + 1,
                            obtainConfig().imageUrls.size
                        )
                    )
                    obtainConfig().onPageChangeListener.onPageSelected(position)
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            })
        }
        findViewById<MNGestureView>(R.id.mnGestureView)?.apply {
            setOnGestureListener(object : MNGestureView.OnGestureListener{
                // Drag-to-close is allowed when no page has become primary yet, or when the
                // current photo is at scale 1. A zoomed image can therefore be panned without
                // starting a close.
                override fun canSwipe(): Boolean {
                    val photoView = adapter.currentView?.findViewById<PhotoView>(R.id.imageView) ?: return true
                    return photoView.scale == 1f
                }

            })
        }
        findViewById<MNGestureView>(R.id.mnGestureView)?.setOnSwipeListener(object :
            MNGestureView.OnSwipeListener {
            override fun onSwiping(offset: Float) {
                findViewById<RelativeLayout>(R.id.rl_indicator)?.visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_custom_view)?.visibility = View.GONE
                // Background alpha drops by 1 per 500 px and is clamped to [0.3, 1]. Offset 250
                // gives 0.5; offset 400 gives 0.2, which becomes 0.3; offset -100 gives 1.2, which
                // becomes 1.
                val base = 1 - offset / 500
                var alpha = if (base < 0.3) 0.3f else base
                if (alpha > 1) {
                    alpha = 1f
                }
                findViewById<RelativeLayout>(R.id.rl_black_bg)?.alpha = alpha
            }

            // Returns the indicator row to the state initData leaves it in: shown only when there
            // is more than one image and autoPlay is off. The custom view stays hidden and the
            // background becomes fully opaque again.
            override fun onSwipeRestore() {
                if (obtainConfig().imageUrls.size <= 1) {
                    findViewById<RelativeLayout>(R.id.rl_indicator)?.visibility = View.GONE
                } else {
                    findViewById<RelativeLayout>(R.id.rl_indicator)?.visibility = View.VISIBLE
                    if (obtainConfig().autoPlay) {
                        findViewById<RelativeLayout>(R.id.rl_indicator)?.visibility = View.GONE
                    } else {
                        findViewById<RelativeLayout>(R.id.rl_indicator)?.visibility = View.VISIBLE
                    }
                }
                findViewById<LinearLayout>(R.id.ll_custom_view)?.visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_black_bg)?.alpha = 1f
            }

            override fun onSwipeClose() {
                closeBrowser()
            }
        })
    }

    /**
     * 设置窗口特性
     */
    @SuppressLint("ObsoleteSdkInt")
    private fun setupWindow() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // The navigation-bar flag is added only from API 19; below that, only fullscreen applies.
        if (Build.VERSION.SDK_INT >= 19) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            )
        }
    }

    /**
     * Private method
     * Init data
     */
    private fun initData() {
        currentPosition = obtainConfig().interval

        val indicatorType = obtainConfig().indicatorType
        val screenOrientation = obtainConfig().screenOrientation
        // The indicator row ends up visible only when there is more than one image and autoPlay is
        // off. The intermediate VISIBLE is overwritten by the autoPlay check.
        if (obtainConfig().imageUrls.size <= 1) {
            findViewById<RelativeLayout>(R.id.rl_indicator)?.visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.rl_indicator)?.visibility = View.VISIBLE
            if (obtainConfig().autoPlay) {
                findViewById<RelativeLayout>(R.id.rl_indicator)?.visibility = View.GONE
            } else {
                findViewById<RelativeLayout>(R.id.rl_indicator)?.visibility = View.VISIBLE
            }
            // The number style shows "position/total": start index 0 of 4 images gives "1/4". Any
            // other type shows the circle indicator instead.
            if (indicatorType === BannerConfig.IndicatorType.INDICATOR_NUMBER) {
                findViewById<FontTextView>(R.id.numberIndicator)?.visibility = View.VISIBLE
                findViewById<FontTextView>(R.id.numberIndicator)?.setText(
                    java.lang.String.format(
                        Locale.getDefault(),
                        "%s/%s",
                        currentPosition + 1,
                        obtainConfig().imageUrls.size
                    )
                )
            } else {
                val indicator = findViewById<CircleIndicator>(R.id.circleIndicator)
                indicator?.apply {
                    visibility = View.VISIBLE
                }
            }
        }
        // The config's orientation is applied only below API 26, and unknown values fall back to
        // following the sensor. From API 26 on, whatever orientation is already in effect stays
        // unchanged.
        if (Build.VERSION.SDK_INT < 26) {
            requestedOrientation = when (screenOrientation) {
                BannerConfig.ScreenOrientation.SCREEN_ORIENTATION_PORTRAIT -> {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
                BannerConfig.ScreenOrientation.SCREEN_ORIENTATION_LANDSCAPE -> {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
                else -> {
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR
                }
            }
        }
    }

    /**
     * Close browser
     */
    private fun closeBrowser() {
        // The background goes fully transparent and fullscreen is cleared before finishing. Only
        // the image remains for the exit animation, and the status bar can reappear.
        findViewById<LinearLayout>(R.id.ll_custom_view)?.visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rl_indicator)?.visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rl_black_bg)?.alpha = 0f
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        finish()
        // Called right after finish, so the screen underneath appears without animation while this
        // one plays browser_exit_anim.
        overridePendingTransition(0, R.anim.browser_exit_anim)
    }

    override fun onBackPressed() {
        // Default handling finishes the activity; closeBrowser then still hides the overlays and
        // applies the exit transition.
        super.onBackPressed()
        closeBrowser()
    }

    /**
     * Index of the page on screen: set in initData, applied to the pager in onCreate, and updated
     * in onPageSelected.
     */
    private var currentPosition: Int = 0

    private inner class PhotoPagerAdapter : PagerAdapter() {
        private val inflater: LayoutInflater = LayoutInflater.from(this@ImageBrowserActivity)
        var currentView: View? = null
            private set
        /**
         * Each page's key object is its root view, so matching is by identity.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        /**
         * Read from the config on every call, so the page count follows the current imageUrls
         * list.
         */
        override fun getCount(): Int {
            return obtainConfig().imageUrls.size
        }

        /**
         * Inflates a fresh page for each position and hands the URL and PhotoView to the config's
         * imageLoader, which does the loading. A tap outside the photo closes the gallery; a tap
         * on the photo is reported to onClickListener first, then the gallery closes.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view: View = inflater.inflate(R.layout.mn_image_browser_item_show_image,container,false)
            val photoView = view.findViewById<PhotoView>(R.id.imageView)
            val rlBrowserRoot = view.findViewById<RelativeLayout>(R.id.rl_browser_root)
            val imageUrl = obtainConfig().imageUrls[position]
            obtainConfig().imageLoader.invoke(this@ImageBrowserActivity,imageUrl,photoView)
            rlBrowserRoot.setOnClickListener {
                closeBrowser()
            }
            photoView.setOnClickListener {
                obtainConfig().onClickListener.onImageClick(this@ImageBrowserActivity,photoView,position,imageUrl)
                closeBrowser()
            }
            // Returns false after notifying onLongClickListener, so the long press is reported as
            // not consumed.
            photoView.setOnLongClickListener {
                obtainConfig().onLongClickListener.onImageLongClick(this@ImageBrowserActivity,photoView,position,imageUrl)
                false
            }
            container.addView(view)
            return view
        }

        /**
         * Pages are not reused; the view added in instantiateItem is simply removed.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        /**
         * Called with the page the pager currently treats as shown; canSwipe reads it through
         * currentView.
         */
        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            currentView = `object` as View
        }
    }

    companion object{

        /**
         * Shared by every instance of this activity for the life of the process; every read goes
         * through obtainConfig.
         */
        private var config = BannerConfig()

        private fun obtainConfig(): BannerConfig {
            return config
        }

    }
}
