/*
 * Shows a paged list in a RecyclerView inside a SmartRefreshLayout, along with a loading view, a
 * "no data" view and optional header and footer stubs. Subclasses supply a RefreshControl through
 * createControl. initView inflates the stubs, styles the classic header and footer, configures the
 * recycler, registers listeners and then binds the views to the control. The control's results
 * come back through onRefreshSuccess, onLoadMoreSuccess and the failure methods, which update the
 * CommonAdapter, close the layout's refresh or load-more state and toggle the empty view.
 * onSaveInstanceState stores the list in a companion map keyed by the control's id, and
 * onViewStateRestored either restores it from there or starts a refresh.
 */
package com.miroto.utillibrary.recyclerview.complex

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.internal.InternalClassics
import com.miroto.mumulibrary.appinfo.FontUtils
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.createCallback
import com.miroto.mumulibrary.extentions.showToast
import com.miroto.utillibrary.R
import com.miroto.utillibrary.recyclerview.RecyclerButtonLinker
import com.miroto.utillibrary.recyclerview.complex.adapter.CommonAdapter
import com.miroto.utillibrary.recyclerview.complex.item.Item
import com.miroto.utillibrary.recyclerview.complex.item.ReadNotifyItem as ReadDividerItem
import java.io.Serializable
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap

abstract class ListFragment
    : BaseFragment(), 
    Serializable, 
    IListFragment {
    
    companion object {
        const val KEY_TYPE = "KEY_TYPE";
        var index: Int = 0;
        // Saved list states, keyed by the data control's id
        private val map: MutableMap<Any, ListFragmentInstance> by lazy {
            // Because this map lives in the companion, it outlives fragment instances and is
            // shared by every ListFragment subclass in the process. The synchronized wrapper
            // serializes access, and LinkedHashMap keeps insertion order.
            Collections.synchronizedMap<Any, ListFragmentInstance>(LinkedHashMap())
        }
    }

    // Created on first access, with this fragment passed to the CommonAdapter.
    internal val adapter by lazy {
        CommonAdapter(this);
    }

    
    // Built once on first access via createControl. It may be null, in which case every safe call
    // on it below is skipped.
    protected val dataControl : RefreshControl? by lazy {
        createControl();
    }

    // Position at which the divider item was found in the adapter at the last non-load-more
    // refresh. It is -1 until found, and it is saved and restored along with the list.
    private var itemPosition: Int = -1;
    // Becomes true after the first successful refresh or restore. From then on, onRefreshCompleted
    // posts false to "refresh_current".
    private var hasInitData: Boolean = false;
    
    // Divider item, created lazily. A refresh puts it at position 0 of an already non-empty list
    // before the new data is inserted.
    private var item: ReadDividerItem? = null;
    // Controls whether onSupportVisible binds this fragment to RecyclerButtonLinker.
    private var isButtonLinkerEnable: Boolean = true;

    abstract fun createControl(): RefreshControl?;

    open fun getFragment(): BaseFragment {
        return this;
    }

    open fun getAdapter(): CommonAdapter {
        return adapter;
    }

    
    private fun createDividerItem(): ReadDividerItem {
        return ReadDividerItem();
    }

    
    open fun getAppendingFooterView(): View? {
        // A zero layout id means no footer stub was inflated, so null is returned. With a null
        // control, null == 0 is false and the lookup still runs.
        if (this.dataControl?.footerLayout == 0) {
            return null;
        }
        return this.view?.findViewById<View>(R.id.footerAppendingView);
    }

    
    open fun getAppendingHeaderView(): View? {
        if (this.dataControl?.headerLayout == 0) {
            return null;
        }
        return this.view?.findViewById<View>(R.id.headerAppendingView);
    }

    open fun getFragmentActivity(): FragmentActivity? {
        return this.activity;
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_abstract_list;
    }

    abstract override fun shouldAddFlag(): Boolean;

    override fun getRecycler(): RecyclerView {
        // Throws when called before the view exists or after it is destroyed.
        return this.view?.findViewById<RecyclerView>(R.id.recycler)!!;
    }

    
    // Whether the loading view shows the animated loading icon
    open fun enableLoadingIcon(): Boolean = true

    // Returning false skips the automatic refresh in onViewStateRestored, provided a control
    // exists and is not already refreshing.
    open fun refreshInViewCreate(): Boolean {
        return true;
    }

    
    override fun initView(view: View) {
        // A nonzero loadingLayout replaces the stub's default layout, and it must be set before
        // the inflate call below. The stub is inflated in either case.
        this.dataControl?.loadingLayout?.takeIf { 
            it != 0;
        }?.also {
            this.view?.findViewById<ViewStub>(R.id.loading)!!.layoutResource = it;
        }
        this.view?.findViewById<ViewStub>(R.id.loading)!!.inflate();
        if(this.enableLoadingIcon()) {
            // Needs a loadingImageView in whichever loading layout was inflated, otherwise the !!
            // throws.
            Glide.with(view).asGif().load(R.drawable.on_loading).into(this.view?.findViewById<ImageView>(R.id.loadingImageView)!!);
        }
        
        // The header stub is inflated only for a nonzero headerLayout; with zero it stays
        // uninflated and getAppendingHeaderView returns null.
        this.dataControl?.headerLayout?.takeIf { 
            it != 0;
        }?.also { layoutRes: Int ->
            this.view?.findViewById<ViewStub>(R.id.headerAppendingView)!!.layoutResource = layoutRes;
            this.view?.findViewById<ViewStub>(R.id.headerAppendingView)!!.inflate();
        }
        this.dataControl?.footerLayout?.takeIf { 
            it != 0;
        }?.also {
            this.view?.findViewById<ViewStub>(R.id.footerAppendingView)!!.layoutResource = it;
            this.view?.findViewById<ViewStub>(R.id.footerAppendingView)!!.inflate();
        }
        // The control is initialized before any views are bound to it at the end of this method.
        this.dataControl?.initialize();
        // These assign class-wide fields of ClassicsHeader and ClassicsFooter, so the text applies
        // beyond this fragment.
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.srl_header_refreshing);
        this.view?.findViewById<ClassicsHeader>(R.id.header)!!
            .findViewById<TextView>(InternalClassics.ID_TEXT_TITLE)
            .setTypeface(FontUtils.getTypeface(requireContext()));
        this.view?.findViewById<ClassicsHeader>(R.id.header)!!
            .findViewById<TextView>(ClassicsHeader.ID_TEXT_UPDATE)
            .setTypeface(FontUtils.getTypeface(requireContext()));
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.srl_footer_loading);
        this.view?.findViewById<ClassicsFooter>(R.id.footer)!!
            .findViewById<TextView>(InternalClassics.ID_TEXT_TITLE)
            .setTypeface(FontUtils.getTypeface(requireContext()));
        // The recycler gets its adapter, animator and layout manager before registerListener may
        // add a scroll listener and before the control binds to it.
        this.view?.findViewById<RecyclerView>(R.id.recycler)!!
            .setAdapter(adapter);
        this.view?.findViewById<RecyclerView>(R.id.recycler)!!
            .setItemAnimator(DefaultItemAnimator());
        this.view?.findViewById<RecyclerView>(R.id.recycler)!!
            .setLayoutManager(LinearLayoutManager(context));
        this.registerListener();
        this.dataControl?.bindRecycler(this.view?.findViewById<RecyclerView>(R.id.recycler)!!);
        this.dataControl?.bindRefreshLayout(this.view?.findViewById<SmartRefreshLayout>(R.id.refresh)!!);
        this.dataControl?.bindHeader(this.view?.findViewById<ClassicsHeader>(R.id.header)!!);
        this.dataControl?.bindFooter(this.view?.findViewById<ClassicsFooter>(R.id.footer)!!);
    }

    
    private fun registerListener() {
        // A "no_network" event ends the running refresh as failed with no toast. That closes the
        // header and runs setNoData.
        val noNetworkCallback = createCallback { _: String? ->
            onRefreshCompleted(null, false);
        };
        // Observation follows this fragment's view lifecycle, so the callback stops when the view
        // is destroyed.
        LiveEventBus.getInstance().getOrCreate("no_network", String::class.java).observe(viewLifecycleOwner) {
            noNetworkCallback(it);
        } ;
        // Pull-to-refresh asks the control to refresh and also schedules finishRefresh after 2000
        // ms. onRefreshCompleted can close the header sooner with a delay of 0.
        this.view?.findViewById<SmartRefreshLayout>(R.id.refresh)?.also { layout ->
            val onRefresh = createCallback { _: RefreshLayout ->
                this.dataControl?.refresh();
                this.view?.findViewById<SmartRefreshLayout>(R.id.refresh)?.finishRefresh(2000);
            };
            layout.setOnRefreshListener { onRefresh(it) };
        };
        this.view?.findViewById<SmartRefreshLayout>(R.id.refresh)?.also { layout ->
            val onLoadMore = createCallback { _: RefreshLayout ->
                this.dataControl?.loadMore();
                // Same pattern for load-more: the footer closes within 2000 ms unless
                // onLoadMoreCompleted closes it first.
                this.view?.findViewById<SmartRefreshLayout>(R.id.refresh)?.finishLoadMore(2000);
            };
            layout.setOnLoadMoreListener { onLoadMore(it) };
        };
        val noDataLayout = this.view?.findViewById<LinearLayout>(R.id.ll_no_data);
        // Tapping the empty view hides it, shows the loading view again and asks the control to
        // refresh.
        val onNoDataClick = createCallback { _: View? ->
            this.view?.findViewById<LinearLayout>(R.id.ll_no_data)!!.visibility = View.GONE;
            this.view?.findViewById<View>(R.id.loading)?.visibility = View.VISIBLE;
            refreshData();
        };
        noDataLayout!!.setOnClickListener { onNoDataClick(it) }
        // A true value auto-refreshes only the fragment currently visible. The false posted by
        // onRefreshCompleted reaches this observer and is ignored.
        LiveEventBus.getInstance().getOrCreate("refresh_current", Boolean::class.javaObjectType).observe(viewLifecycleOwner) { refresh ->
            if(refresh == true && isSupportVisible()) {
                this.view?.findViewById<SmartRefreshLayout>(R.id.refresh)?.autoRefresh();
            }
        };
        // Clears only the visible fragment's list, with a full rebind because every position is
        // gone.
        LiveEventBus.getInstance().getOrCreate("clear_current", Boolean::class.javaObjectType).observe(viewLifecycleOwner) { clear ->
            if(clear == true && isSupportVisible()) {
                this.adapter.clearData();
                this.adapter.notifyDataSetChanged();
            }
        };
        // Older Android versions need Glide requests on recycled views handled explicitly
        if (Build.VERSION.SDK_INT < 23) {
            this.view?.findViewById<RecyclerView>(R.id.recycler)!!.addOnScrollListener(GlideScrollListener());
        }
        return;
    }

    // Unique appends may drop or move items, so the whole list is rebound. A plain append notifies
    // just the tail: with 20 items and 10 appended, itemCount is 30 and the insert is reported
    // from 20 for 10 items, assuming appendData adds every item.
    override fun onLoadMoreSuccess(data: List<Item>, hasMore: Boolean, isAddUnique: Boolean) {
        if(isAddUnique) {
            this.adapter.appendUnique(data);
            this.adapter.notifyDataSetChanged();
        }else {
            this.adapter.appendData(data);
            this.adapter.notifyItemRangeInserted(
                this.adapter.itemCount - data.size,
                data.size
            );
        }
        // Closes the footer as successful; hasMore false marks that no more data is available.
        this.onLoadMoreCompleted(null, true, hasMore);
    }

    override fun onRefreshSuccess(data: List<Item>) {
        // During a load-more, refreshed data replaces the list outright. Otherwise it goes through
        // the divider handling below.
        if (this.dataControl?.isLoadingMore() == true) {
            this.adapter.setData(data);
            this.adapter.notifyDataSetChanged();
        }else {
            if(this.item == null) {
                this.item = createDividerItem();
            }
            // Records where the existing divider sits before a new refresh places it again.
            this.adapter.indexOfData(this.item!!)
                .takeIf { 
                    it >= 0;
                }?.also {
                    this.itemPosition = it;
                };
            // On a first load the adapter is empty, so no divider is added. Later refreshes add it
            // only when shouldAddFlag returns true.
            if(this.adapter.isDataEmpty().not() && this.shouldAddFlag()) {
                this.adapter.placeData(this.item!!, 0);
            }
            this.adapter.insert(data);
            this.adapter.notifyDataSetChanged();
        }
        // Scrolls back to the top so the refreshed items at the head of the list are visible.
        this.view?.findViewById<RecyclerView>(R.id.recycler)?.scrollToPosition(0);
        onRefreshCompleted(null, true);
        this.hasInitData = true;
    }

    override fun onRefreshFailure(msg: CharSequence?) {
        this.onRefreshCompleted(msg, false);
    }

    override fun refreshData(animate: Boolean) {
        // The interface default runs first; the animate flag reaches only that default, and the
        // control refresh follows.
        super<IListFragment>.refreshData(animate);
        this.refreshData();
    }

    private fun refreshData() {
        this.dataControl?.refresh();
    }

    
    
    open fun onLoadMoreFailure(msg: CharSequence?, hasMore: Boolean) {
        this.onLoadMoreCompleted(msg, false, hasMore);
    }

    override fun setNoMoreData(noMoreData: Boolean) {
        this.view?.findViewById<SmartRefreshLayout>(R.id.refresh)?.setNoMoreData(noMoreData);
    }

    // Returns early when the refresh layout is gone, such as for a result arriving after the view
    // was destroyed. finishLoadMore(0, isSuccess, !hasMore) closes the footer at once and sets
    // no-more-data when hasMore is false.
    private fun onLoadMoreCompleted(msg: CharSequence? = null, isSuccess: Boolean, hasMore: Boolean) {
        if (this.view?.findViewById<View>(R.id.refresh) == null) {
            return;
        }
        msg?.also {
            showToast(it);
        }
        this.view?.findViewById<SmartRefreshLayout>(R.id.refresh)?.finishLoadMore(0, isSuccess, hasMore.not());
        this.setNoData();
    }

    // finishRefresh(0, success, !success) closes the header at once, and a failed refresh also
    // passes true for the no-more-data argument.
    private fun onRefreshCompleted(msg: CharSequence? = null, success: Boolean = true) {
        if (this.view?.findViewById<View>(R.id.refresh) == null) {
            return;
        }
        msg?.also {
            showToast(it);
        }
        this.view?.findViewById<SmartRefreshLayout>(R.id.refresh)?.finishRefresh(0, success, success.not());
        this.setNoData();
        if (this.hasInitData) {
            LiveEventBus.getInstance().getOrCreate("refresh_current", Boolean::class.javaObjectType).post(false);
        }
    }

    // Restores the list saved for this data control's id, if there is one
    @SuppressLint("NotifyDataSetChanged")
    private fun hasInstanceState(): Boolean {
        // Without a control id there is nothing to restore. When no entry is saved, load-more is
        // disabled and false makes onViewStateRestored refresh.
        val id = this.dataControl?.getId() ?: return false;
        val instance = map[id];
        if (instance == null) {
            this.dataControl?.setLoadMoreEnabled(false);
            return false;
        }
        // Paging counters are restored so the next loadMore continues from the saved page rather
        // than the first.
        this.dataControl!!.setPageIndex(instance.indexPage);
        this.dataControl!!.refreshCount = instance.refreshCount;
        this.item = instance.item as ReadDividerItem?;
        this.itemPosition = instance.itemPosition;
        this.adapter.setData(instance.data);
        this.adapter.notifyDataSetChanged();
        this.setNoData();
        this.dataControl?.setRefreshEnabled(true);
        this.dataControl?.setLoadMoreEnabled(true);
        this.hasInitData = true;
        return true;
    }

    // Runs each time the fragment becomes visible, so the linker follows whichever list is shown.
    override fun onSupportVisible() {
        super.onSupportVisible();
        if (isButtonLinkerEnable) {
            activity?.let {
                RecyclerButtonLinker.get2(it).bind(this);
            };
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context);
        // On first access here the lazy control is created, then given the context before initView
        // binds views to it.
        this.dataControl?.attachContext(context);
    }

    override fun onDestroyView() {
        super.onDestroyView();
        // The control is released with the view, but the lazy instance is kept and reused if the
        // view is recreated.
        this.dataControl?.release();
    }

    
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState);
        // The refresh is skipped only when a control exists, is idle, and either auto-refresh is
        // off or a saved list was restored. hasInstanceState runs only when refreshInViewCreate is
        // true. A null control falls through to refreshData, which then does nothing.
        if (this.dataControl != null
            && this.dataControl!!.isRefreshing().not()
            && (this.refreshInViewCreate().not() || this.hasInstanceState())) {
            return;
        }
        this.refreshData();
    }
    
    // Shows the empty view and hides the list when the adapter has no data, otherwise the reverse.
    // The loading view is hidden in both cases.
    open fun setNoData() {
        if (this.adapter.isDataEmpty()) {
            this.view?.findViewById<SmartRefreshLayout>(R.id.refresh)?.visibility = View.GONE;
            this.view?.findViewById<LinearLayout>(R.id.ll_no_data)?.visibility = View.VISIBLE;
            view?.findViewById<SmartRefreshLayout>(R.id.refresh)?.visibility = View.GONE;
            view?.findViewById<View>(R.id.loading)?.visibility = View.GONE;
        }else {
            // Here the !! throws if the view is gone while the adapter still holds data.
            this.view?.findViewById<SmartRefreshLayout>(R.id.refresh)!!.visibility = View.VISIBLE;
            this.view?.findViewById<LinearLayout>(R.id.ll_no_data)?.visibility = View.GONE;
            view?.findViewById<View>(R.id.loading)?.visibility = View.GONE;
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState);
        val id = this.dataControl?.getId() ?: return;
        // Empty lists are not saved, so any earlier entry for the same id stays in the map.
        if (this.adapter.isDataEmpty()) {
            return;
        }
        map[id] = ListFragmentInstance(
            itemPosition = this.itemPosition,
            item = this.item,
            data = ArrayList(this.adapter.getData()),
            refreshCount = this.dataControl!!.refreshCount,
            indexPage = this.dataControl!!.getPageIndex()
        );
    }

    
    open fun setRecyclerButtonLinkerEnable(enable: Boolean) {
        this.isButtonLinkerEnable = enable;
    }

    open fun setRefreshEnable(enable: Boolean) {
        this.view?.findViewById<SmartRefreshLayout>(R.id.refresh)?.setEnableRefresh(enable);
    }

    open fun setLoadMoreEnable(enable: Boolean) {
        this.view?.findViewById<SmartRefreshLayout>(R.id.refresh)?.setEnableLoadMore(enable);
    }

    // Snapshot of one list: its divider, the divider's position, the items and the control's
    // paging counters, restored by hasInstanceState.
    data class ListFragmentInstance(
        val itemPosition: Int,
        val item: Item?,
        var data: ArrayList<Item>,
        val refreshCount: Int,
        val indexPage: Int,
    )
    
}
