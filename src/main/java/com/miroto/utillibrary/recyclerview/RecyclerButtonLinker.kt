/*
 * Shows a floating back-to-top button over the activity's content area for the RecyclerView of one
 * bound list fragment, keeping one linker per activity in a weak map. A global layout listener on
 * the content view looks up the fragment's current RecyclerView, moves the scroll listener onto it
 * and recomputes the button's visibility. Scroll callbacks keep a running vertical offset that
 * decides whether the button shows, and the button is created lazily the first time that offset
 * reaches the threshold. Until bind is called, every layout pass hides the button, and on activity
 * destroy the references are dropped and the cache entry removed.
 */
package com.miroto.utillibrary.recyclerview

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.miroto.mumulibrary.extentions.dpToPx
import com.miroto.mumulibrary.extentions.getDrawable
import com.miroto.utillibrary.R
import com.miroto.utillibrary.recyclerview.complex.IListFragment
import java.util.WeakHashMap
import io.reactivex.functions.Predicate

/**
 * 为绑定的列表fragment的recyclerView，在activity内容区域显示返回顶部按钮
 */
class RecyclerButtonLinker(private val activity: FragmentActivity) : RecyclerView.OnScrollListener(),
  ViewTreeObserver.OnGlobalLayoutListener, DefaultLifecycleObserver {
  companion object {

    /**
     * Global switch checked at the start of every method except onDestroy; when false, nothing
     * attaches, scrolls or shows.
     */
    private var enabled = true
    /**
     * Picks smoothScrollToPosition over an instant scrollToPosition for the default top action.
     */
    private var smoothScroll = true


    // 每个activity对应的linker
    private val linkers: WeakHashMap<FragmentActivity, RecyclerButtonLinker> = WeakHashMap()

    /**
     * 根据其fragmentActivity获取recyclerButtonLinker对象
     */
    fun get2(activity: FragmentActivity): RecyclerButtonLinker {
      // Returns the cached linker or builds one; a new linker is stored only while enabled, so
      // when disabled each call builds a fresh one that is never attached.
      var astHelper = linkers[activity]
      if (astHelper == null) {
        astHelper = RecyclerButtonLinker(activity)
        if (enabled) {
          linkers[activity] = astHelper
        }
      }
      return astHelper
    }

    /**
     * 点击返回顶部：有自定义动作则执行，否则将绑定的recyclerView滚动到顶部
     */
    private fun onButtonClick(astHelper: RecyclerButtonLinker, clickView: View) {
      if (!enabled) {
        return
      }
      // Does nothing until onGlobalLayout has resolved a RecyclerView for the bound fragment.
      val view = astHelper.recyclerView
      if (view != null) {
        val scrollToTopAction = astHelper.scrollToTopAction
        if (scrollToTopAction == null) {
          if (smoothScroll) {
            view.smoothScrollToPosition(0)
          } else {
            view.scrollToPosition(0)
          }
        } else {
          scrollToTopAction(view)
        }
      }
    }

    /**
     * 默认接受所有fragment
     */
    private fun acceptFragment(it: Fragment): Boolean {
      return true
    }

    /**
     * 默认接受所有list fragment
     */
    private fun acceptListFragment(it: IListFragment): Boolean {
      return true
    }

  }

  /**
   * 列表回到顶部时的回调
   */
  interface ResetCallback {
    /**
     * Default body is empty so implementers override it only when they need the notification.
     */
    fun onReset() {}
  }

  /**
   * 当前绑定的recyclerView
   */
  private var recyclerView: RecyclerView? = null

  /**
   * 按钮所依附的activity内容视图
   */
  private lateinit var contentView: ViewGroup

  /**
   * 返回顶部按钮
   */
  private lateinit var button: View

  /**
   * 当前绑定的list fragment
   */
  private var listFragment: IListFragment? = null

  /**
   * 列表的纵向滚动偏移量，-1表示需要重新从recyclerView读取
   */
  private var scrollOffset: Int = 0

  /**
   * 自定义的回到顶部动作
   */
  private var scrollToTopAction: ((RecyclerView) -> Unit)? = null

  /**
   * 按钮是否已创建
   */
  private var buttonCreated = false

  /**
   * 列表回到顶部时的回调，默认不做任何事
   */
  private var resetCallback: ResetCallback = object : ResetCallback {}

  /**
   * 滚动超过该倍数的列表高度时显示按钮，默认4
   */
  private var showThreshold = 4

  /**
   * @DrawableRes 返回顶部按钮的background
   */
  private var backgroundRes: Int = R.drawable.icon_back_to_top

  /**
   * 按钮的大小
   */
  private val buttonSize = 45F

  /**
   * 距离最下方的距离
   */
  private val bottomMargin = 217F

  /**
   * 距离右方的距离
   */
  private val rightMargin = 17F


  /**
   * Only when enabled does construction hook the content view's layout listener and register with
   * the activity lifecycle, which is what later delivers onDestroy.
   */
  init {
    val fragmentFilter = Predicate<Fragment> {
      acceptFragment(it)
    }
    if (enabled) {
      // 监听内容视图的布局变化
      attachToContent()
      activity.lifecycle.addObserver(this)
    }
  }

  /**
   * 创建返回顶部按钮，添加到内容视图并设置点击监听
   */
  private fun ensureButton() {
    if (!enabled) {
      return
    }

    if (!buttonCreated) {
      // The button starts GONE and is pinned to the bottom-end corner with dp sizes converted to
      // pixels; the caller sets it visible right after.
      val appCompatButton = AppCompatButton(activity)
      appCompatButton.visibility = View.GONE
      appCompatButton.background = getDrawable(backgroundRes)
      val layoutParams = FrameLayout.LayoutParams(dpToPx(buttonSize), dpToPx(buttonSize))
      layoutParams.gravity = Gravity.BOTTOM or Gravity.END
      layoutParams.rightMargin = dpToPx(rightMargin)
      layoutParams.bottomMargin = dpToPx(bottomMargin)
      appCompatButton.layoutParams = layoutParams
      contentView.addView(appCompatButton)
      appCompatButton.setOnClickListener { onButtonClick(this, it) }
      this.button = appCompatButton
      // The lateinit button is touched elsewhere only after this flag is checked or ensureButton
      // has run, avoiding an uninitialized-property access.
      buttonCreated = true
    }
  }

  /**
   * 获取activity的内容视图并注册全局布局监听
   */
  private fun attachToContent() {
    if (!enabled) {
      return
    }

    this.contentView = activity.findViewById<ViewGroup>(android.R.id.content)
      .also { contentView ->
        val viewTreeObserver = contentView.viewTreeObserver
        // Removing first keeps a repeated attach from registering this listener twice.
        viewTreeObserver.removeOnGlobalLayoutListener(this)
        viewTreeObserver.addOnGlobalLayoutListener(this)
      }
  }


  /**
   * 根据滚动高度判断返回顶部的显示和隐藏状态
   */
  private fun updateButtonVisibility(view: RecyclerView?) {
    if (!enabled) {
      return
    }
    // 传入null，立即隐藏底部按钮
    if (view == null) {
      if (buttonCreated) {
        button.visibility = View.GONE
      }
      return
    }

    // 偏移量需要重新计算时，从recyclerView读取
    if (this.scrollOffset == -1) {
      // After bind the summed offset belongs to the previous list, so the real offset is read once
      // and then kept up to date by onScrolled.
      this.scrollOffset = view.computeVerticalScrollOffset()
    }
    // 滑动距离达到showThreshold倍的列表高度时展示返回顶部按钮，否则隐藏
    if (this.scrollOffset == 0 || this.scrollOffset < showThreshold * view.measuredHeight) {
      if (buttonCreated) {
        button.visibility = View.GONE
      }
    } else {
      ensureButton()
      button.visibility = View.VISIBLE
    }
  }

  /**
   * 当前宿主lifecycleOwner被destroy的时候，释放对fragment和recyclerView的引用
   */
  override fun onDestroy(owner: LifecycleOwner) {
    // Releases the fragment and list so the destroyed activity's views are not held through this
    // linker.
    listFragment = null
    recyclerView = null
    linkers.remove(activity)
  }

  /**
   * 获取绑定fragment的recyclerView并注册滚动监听，然后更新按钮状态
   */
  override fun onGlobalLayout() {
    if (!enabled) {
      return
    }
    // 没有绑定listFragment
    val fragment = this.listFragment ?: run {
      // 立即隐藏返回顶部的view
      updateButtonVisibility(null)
      return
    }

    // 获取recyclerView时的异常通过runCatching忽略
    val newRecyclerView = runCatching { fragment.getRecycler() }.getOrNull()
    // 如果绑定了不同的recyclerview
    if (newRecyclerView != recyclerView) {
      // A null result keeps the old RecyclerView bound and still used for the visibility check
      // below.
      if (newRecyclerView != null) {
        // 移除该view的scroll监听event，然后新绑定
        recyclerView?.removeOnScrollListener(this)
        // Removing before adding prevents a duplicate listener if this RecyclerView was registered
        // earlier.
        newRecyclerView.removeOnScrollListener(this)
        newRecyclerView.addOnScrollListener(this)
        this.recyclerView = newRecyclerView
      }
    }
    // fragment可见时根据滚动距离更新按钮，否则隐藏
    if (fragment.isSupportVisible) {
      updateButtonVisibility(recyclerView)
    } else {
      updateButtonVisibility(null)
    }

  }

  /**
   * 停止滚动且列表已在顶部时，重置偏移量并回调
   */
  override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    if (!enabled) {
      return
    }

    // Idle at the top means the summed dy has reached the true start, so the offset is re-anchored
    // at 0 and the reset callback fires.
    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.adapter != null) {
      if (!recyclerView.canScrollVertically(-1)) {
        scrollOffset = 0
        resetCallback.onReset()
      }
    }
  }

  /**
   * 更新当前recyclerView的滚动距离，然后更新该linker的按钮的状态(隐藏或显示)
   */
  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    if (!enabled) {
      return
    }

    // The offset is a running sum of dy; scrolling 300 down and then 300 up returns it to 0, and
    // the top check below corrects any drift.
    scrollOffset += dy
    // Visibility follows the bound RecyclerView, not the one passed to this callback.
    val view = this@RecyclerButtonLinker.recyclerView ?: return
    if (!view.canScrollVertically(-1)) {
      scrollOffset = 0
    }
    // 判断按钮显示或隐藏
    updateButtonVisibility(view)
  }

  /**
   * 绑定fragment的recyclerView
   * @param fragment 使用recyclerView的fragment
   * @param filter fragment过滤器
   * @param showThreshold 滚动超过该倍数的列表高度时显示按钮
   */
  fun <T : IListFragment> bind(
    fragment: T,
    filter: Predicate<T> = Predicate<T> {
      acceptListFragment(it)
    },
    showThreshold: Int = 4,
  ) {
    if (!enabled) {
      return
    }

    // A rejected fragment leaves the existing binding and threshold unchanged.
    if (!filter.test(fragment)) {
      return
    }
    listFragment = fragment
    this@RecyclerButtonLinker.showThreshold = showThreshold
    scrollOffset = -1
    // Runs a layout pass immediately so the new RecyclerView is attached and the button updated
    // without waiting for the next layout.
    onGlobalLayout()
  }
}
