package com.jalvazo.liketime.ui.note

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.jalvazo.liketime.R
import com.jalvazo.liketime.util.DialogFonts
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.MemoTodoGroup
import com.jalvazo.liketime.footer.MemoTodoRecord2Holder
import com.jalvazo.liketime.footer.ProgressHolder
import com.jalvazo.liketime.provider.DividerItemDecoration
import com.jalvazo.liketime.provider.TodoGroupProvider
import com.jalvazo.liketime.util.DensityUtils
import com.jalvazo.liketime.view.SwipeItemLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.miroto.mumulibrary.appinfo.FontUtils
import com.miroto.mumulibrary.helper.PermissionHelper
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.extentions.logError
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.mumulibrary.extentions.showToast
import com.miroto.utillibrary.widget.TopToolBar

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

import org.greenrobot.eventbus.EventBus

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class TodoGroupManagerActivity : BaseFragmentActivity() {

    /**
     * Collects the subscriptions from loadGroups and activateGroup. onDestroy disposes it, so
     * their callbacks stop reaching views after the activity is gone.
     */
    private var disposable: CompositeDisposable? = null
    /**
     * This same instance is handed to the adapter through setItems. Every update changes it in
     * place and then notifies the adapter, so it must never be reassigned.
     */
    private var groupItems: Items? = null
    private var adapter: MultiTypeAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var itemBinder: TodoGroupProvider? = null

    private var emptyTipView: TextView? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * A new popup is built on each activation and stays shown until that activation's onComplete
     * or onError.
     */
    var loadingPopup: LoadingPopupView? = null
        private set
    /**
     * The group the current action works on. removeAt reads it with !!, so onDeleteClick must set
     * it before the dialog can call removeAt.
     */
    private var selectedGroup: MemoTodoGroup? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before loadGroups subscribes, because onSubscribe adds to it with !!.
        disposable = CompositeDisposable()
        setContentView(R.layout.activity_todo_main)
        title = "已完成清单"


        emptyTipView = findViewById<View>(R.id.tv_empty_tip) as TextView
        recyclerView = findViewById<View>(R.id.rv_todo_record) as RecyclerView

        val refreshLayout = findViewById<View>(R.id.refreshLayout) as SmartRefreshLayout


        layoutManager = LinearLayoutManager(this)
        recyclerView!!.layoutManager = layoutManager

        val dividerItemDecoration = DividerItemDecoration(
            this, 0,
            DensityUtils.dp2px(this, 0.5f), ContextCompat.getColor(this, R.color.light_divider_color)
        )
        recyclerView!!.addItemDecoration(dividerItemDecoration)

        recyclerView!!.addOnItemTouchListener(SwipeItemLayout.OnSwipeItemTouchListener(this))
        groupItems = Items()
        adapter = MultiTypeAdapter()

        val itemListener = TodoGroupItemListener(this)
        itemBinder = TodoGroupProvider(this)

        // Only MemoTodoGroup has a registered binder, so groupItems must hold nothing else.
        adapter!!.register(MemoTodoGroup::class.java, itemBinder!!)

        itemBinder!!.setOnItemListener(itemListener)

        adapter!!.setItems(groupItems!!)

        recyclerView!!.adapter = adapter

        // The list is still empty here. loadGroups fills it asynchronously.
        adapter!!.notifyDataSetChanged()

        // initTopBar reads the title that was set earlier in this method.
        loadGroups()

        initTopBar()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun removeAt(position: Int) {
        DatabaseManager.getInstance().daoSession.memoTodoGroupDao.delete(selectedGroup)
        DatabaseManager.getInstance().deleteTodoGroup(selectedGroup!!.id)
        // Removal is by index, so position must still point at selectedGroup's row.
        groupItems!!.removeAt(position)
        adapter!!.notifyDataSetChanged()
        updateEmptyView()
        EventBus.getDefault().post(MemoTodoRecord2Holder())
        EventBus.getDefault().post(ProgressHolder(1))
    }


    override fun onDestroy() {
        super.onDestroy()
        if (disposable != null) {
            if (!disposable!!.isDisposed) {
                disposable!!.dispose()
            }
        }
    }

    /**
     * The left button closes the activity. The right and close buttons do nothing.
     */
    private fun initTopBar() {
        findViewById<TopToolBar>(R.id.top_tool_bar)
            .setTitle(title.toString())
        findViewById<TopToolBar>(R.id.top_tool_bar)
            .setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
                override fun onLeftClick(v: View) {
                    this@TodoGroupManagerActivity.finish()
                }

                override fun onRightClick(v: View) {
                }

                override fun onCloseClick(v: View) {
                }
            })
    }

    /**
     * fetchGroups runs on the IO scheduler and onNext runs on the main thread, where it replaces
     * the list contents. On error the trace is printed and the current list is left unchanged.
     */
    private fun loadGroups() {
        Observable
            .create(ObservableOnSubscribe { e: ObservableEmitter<Items> -> fetchGroups(e) })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Items> {
                override fun onSubscribe(d: Disposable) {
                    disposable!!.add(d)
                }

                override fun onNext(items: Items) {
                    Log.e("TODO", "ok")
                    // Clearing and then adding keeps the Items instance the adapter holds. Old
                    // rows are fully replaced, not merged.
                    groupItems!!.clear()
                    groupItems!!.addAll(items)
                    adapter!!.notifyDataSetChanged()
                    updateEmptyView()
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Emits exactly one Items and then completes. If the query returns no groups, the list is
     * empty and updateEmptyView shows the tip.
     */
    private fun fetchGroups(observableEmitter: ObservableEmitter<Items>) {
        val list = Items()
        list.addAll(DatabaseManager.getInstance().getActiveMemoTodoGroups())
        observableEmitter.onNext(list)
        observableEmitter.onComplete()
    }

    /**
     * The popup is shown right away. On the IO thread the group's status is set to 0, it is saved
     * and its reminders are scheduled. Only onComplete removes the row at position and shows the
     * success toast. onNext ignores its value. On error the failure is logged, the popup is
     * dismissed and the row stays.
     */
    private fun activateGroup(position: Int, memoTodoGroup: MemoTodoGroup?) {
        loadingPopup = XPopup.Builder(this).asLoading("激活中...")
        loadingPopup?.show()
        selectedGroup = memoTodoGroup
        Observable
            .create(ObservableOnSubscribe { emitter: ObservableEmitter<Boolean> ->
                selectedGroup!!.status = 0
                DatabaseManager.getInstance().daoSession.memoTodoGroupDao.update(selectedGroup)
                DatabaseManager.getInstance().scheduleGroupReminders(selectedGroup!!.id)
                emitter.onNext(true)
                emitter.onComplete()
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {
                    disposable!!.add(d)
                }

                override fun onNext(aBoolean: Boolean) {
                }

                override fun onError(e: Throwable) {
                    logError(e)
                    loadingPopup?.dismiss()
                }

                override fun onComplete() {
                    groupItems!!.removeAt(position)
                    adapter!!.notifyDataSetChanged()
                    updateEmptyView()
                    EventBus.getDefault().post(MemoTodoRecord2Holder())
                    showToast("激活成功")
                    loadingPopup?.dismiss()
                }
            })
    }

    /**
     * The tip is visible only when groupItems has zero entries; otherwise it is gone.
     */
    private fun updateEmptyView() {
        if (groupItems!!.size == 0) {
            emptyTipView!!.visibility = View.VISIBLE
        } else {
            emptyTipView!!.visibility = View.GONE
        }
    }

    class TodoGroupItemListener(private val activity: TodoGroupManagerActivity) : TodoGroupProvider.TodoGroupListener {

        /**
         * Activation starts only after both calendar permissions are granted. On denial, a toast
         * is shown when a rationale can be shown. Otherwise a different toast is shown and, 1000
         * ms later, the app settings screen opens.
         */
        override fun onCompleteClick(position: Int, memoTodoGroup: MemoTodoGroup) {
            PermissionHelper.requestAll(activity, arrayListOf(
                Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.READ_CALENDAR)
            ,
                {
                    activity.activateGroup(position, memoTodoGroup)
                },
                {
                    if (it.shouldShowRequestPermissionRationale) {
                        showToast("请开启访问日历权限")
                    } else {
                        showToast("访问日历权限被拒绝获取，将会影响功能的使用，建议重新打开")
                        postDelayed(1000L) {
                            PermissionHelper.openAppSettings(activity)
                        }
                    }
                })
        }

        override fun onDeleteClick(position: Int, memoTodoGroup: MemoTodoGroup) {
            // Stored before the dialog, because the dialog's callback works only from position and
            // this field.
            activity.selectedGroup = memoTodoGroup
            activity.showDeleteDialog(position)
        }

        /**
         * Open clicks are ignored here.
         */
        override fun onOpenClick(position: Int, memoTodoGroup: MemoTodoGroup) {
        }
    }

    /**
     * Applies the app typeface to the dialog's text. Confirming runs the same calendar permission
     * check as activation before removeAt. The negative button has no click handler.
     */
    fun showDeleteDialog(position: Int) {
        val typeface = FontUtils.getTypeface(this)
        val builder = MaterialDialog(this)
        DialogFonts.apply(builder, typeface, typeface, typeface)
        builder.title(text = "删除")
            .message(text = "确定要删除该清单？")
            .positiveButton(text = "确定", click = {

                PermissionHelper.requestAll(this,
                    arrayListOf(
                        Manifest.permission.WRITE_CALENDAR,
                        Manifest.permission.READ_CALENDAR
                    ),
                    {
                        removeAt(position)
                    },
                    {
                        if (it.shouldShowRequestPermissionRationale) {
                            showToast("请开启访问日历权限")
                        } else {
                            showToast("访问日历权限被拒绝获取，将会影响功能的使用，建议重新打开")
                            postDelayed(1000L) {
                                PermissionHelper.openAppSettings(this)
                            }
                        }
                    })

            }).negativeButton(text = "取消", click = null)
        builder.show()
    }
}
