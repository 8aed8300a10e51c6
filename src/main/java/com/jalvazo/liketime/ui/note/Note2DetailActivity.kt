/*
 * Shows one stored note as a read-only list: a header row for the note's creation date, then each
 * of its items rendered as text or as an image. onCreate builds a RecyclerView and
 * MultiTypeAdapter over one shared Items list, then initData fills that list from the database
 * using the noteId extra. setupTopBar wires the back button and a menu that can share a
 * screenshot, open the editor, or delete the note after confirmation. Sharing appends a footer row
 * to the same list, captures the RecyclerView, and removes that last row again when the capture
 * finishes.
 */
package com.jalvazo.liketime.ui.note

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.PopupMenu

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.fastjson.JSON
import com.hd.viewcapture.ViewCapture
import com.lxj.xpopup.XPopup
import com.jalvazo.liketime.R
import com.jalvazo.liketime.util.DialogFonts
import com.jalvazo.liketime.footer.TimePlanHolder
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.Note2
import com.jalvazo.liketime.domain.NoteItem
import com.jalvazo.liketime.domain.NoteStyle
import com.jalvazo.liketime.footer.MemoTodoHolder
import com.jalvazo.liketime.footer.ProgressHolder
import com.jalvazo.liketime.provider.NoteEditImageProvider
import com.jalvazo.liketime.provider.NoteEditTextProvider
import com.jalvazo.liketime.provider.ShareBottomProvider
import com.jalvazo.liketime.provider.NoteHeaderProvider
import com.jalvazo.liketime.util.UiHandler
import com.miroto.mumulibrary.appinfo.FontUtils
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.utillibrary.controller.SkinHelper
import com.miroto.utillibrary.widget.TopToolBar

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

import org.greenrobot.eventbus.EventBus

class Note2DetailActivity : BaseFragmentActivity() {
    private var adapter: MultiTypeAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Backs the adapter directly. Index 0 is the date header and the note's items follow. While a
     * screenshot is being taken, a footer row also sits at the end.
     */
    private var items: Items? = null
    /**
     * Stays 0 until initData reads the intent extra, which gives -1 when the extra is absent.
     */
    private var noteId: Long = 0
    private var note: Note2? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_note2_detail)
        findViewById<RecyclerView>(R.id.rv_note_detail).background =
            SkinHelper.getCurrentDrawable(this)
        setTitle("随记")
        recyclerView = findViewById(R.id.rv_note_detail)
        layoutManager = LinearLayoutManager(this)
        recyclerView!!.setLayoutManager(layoutManager)
        items = Items()
        adapter = MultiTypeAdapter()
        // String entries render as the header row; initData adds the creation date as the first
        // entry.
        adapter!!.register(String::class.java, NoteHeaderProvider(this))
        // TimePlanHolder is only ever added as the temporary share footer, so this provider draws
        // that footer.
        adapter!!.register(TimePlanHolder::class.java, ShareBottomProvider())
        // Items of type 1 are images, everything else is text
        adapter!!.register(NoteItem::class.java)
            .to(NoteEditTextProvider(this, false), NoteEditImageProvider(this))
            .withClassLinker { position, item: NoteItem ->
                if (item.type == 1) {
                    NoteEditImageProvider::class.java
                } else {
                    NoteEditTextProvider::class.java
                }
            }
        // The adapter holds this same Items instance, so later clears, adds and removes only need
        // a notify call to show up.
        adapter!!.setItems(items!!)
        recyclerView!!.setAdapter(adapter)
        adapter!!.notifyDataSetChanged()
        initData()
        setupTopBar()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initData() {
        noteId = intent.getLongExtra("noteId", -1)
        val noteItems = DatabaseManager.getInstance().getNoteItems(noteId)
        note = DatabaseManager.getInstance().getNote2(noteId)
        // Clearing first keeps a repeated call from duplicating the header and item rows.
        items!!.clear()
        items!!.add(note!!.getCreateDate())
        for (i in noteItems) {
            // isEmpty is true for both null and empty styles. Such items are added without a
            // freshly parsed noteStyle.
            if (!TextUtils.isEmpty(i.styles)) {
                i.noteStyle = JSON.parseObject(i.styles, NoteStyle::class.java)
            }
            items!!.add(i)
        }
        adapter!!.notifyDataSetChanged()
    }

    fun setupTopBar() {
        findViewById<TopToolBar>(R.id.top_tool_bar).setTitle(getTitle().toString())
        findViewById<TopToolBar>(R.id.top_tool_bar).setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
            override fun onLeftClick(view: View) {
                finish()
            }

            override fun onCloseClick(view: View) {}
            // The menu is anchored to the tapped view.
            override fun onRightClick(view: View) {
                openMoreMenu(view)
            }
        })
    }

    private fun openMoreMenu(view: View) {
        val popupMenu = PopupMenu(this, view)
        popupMenu.inflate(R.menu.note_detail_menu)
        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_share -> {
                    shareScreenshot()
                }

                R.id.action_edit -> {
                    // The editor gets the same id, and this screen closes so it is not left behind
                    // the editor.
                    AddNote2Activity.startWithNoteId(this, noteId)
                    finish()
                }

                R.id.action_delete -> {
                    confirmDelete()
                }

                else -> {}
            }
            // Every branch falls through to here, so each click is reported as not consumed.
            false
        }
        popupMenu.show()
    }

    private fun confirmDelete() {
        val tf: Typeface = FontUtils.getChineseTT(this)
        MaterialDialog(this).apply {
            DialogFonts.apply(this, tf, tf, tf)
            message(text = "确定要删除吗？")
            title(text = "提示")
            positiveButton(text = "确定") { dialog: MaterialDialog? ->
                DatabaseManager.getInstance().deleteNote2(note)
                EventBus.getDefault().post(MemoTodoHolder())
                EventBus.getDefault().post(ProgressHolder(2))
                finish()
            }
            negativeButton(text = "取消")
        }.show()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun shareScreenshot() {
        // The cleanup in the capture callback removes the last element, so this footer must still
        // be last when that callback runs.
        items!!.add(TimePlanHolder())
        adapter!!.notifyDataSetChanged()
        val loadingPopupView =
            XPopup.Builder(this)
                .asLoading("截图中...")
        loadingPopupView.show()
        // Waits 300 ms on the UI handler before capturing, giving the footer added above time to
        // be laid out so it appears in the image.
        UiHandler.postDelayed(Runnable {
            val capture = ViewCapture.with(recyclerView!!).build()
            // The callback runs on both success and failure. On failure nothing is shared, but the
            // footer is still removed and the loading popup dismissed.
            capture.setCallback { success, uriPath, uri ->
                if (success) {
                    val share = Intent(Intent.ACTION_SEND)
                    // Offers the captured image's uri as a JPEG stream through a system chooser.
                    share.setType("image/jpeg")
                    share.putExtra(Intent.EXTRA_STREAM, uri)
                    startActivity(Intent.createChooser(share, "分享到..."))
                }
                // 删除添加的项
                items!!.removeAt(items!!.size - 1)
                adapter!!.notifyDataSetChanged()
                loadingPopupView.dismiss()
            }
            capture.capture()
        }, 300)
    }

    companion object {
        /**
         * Stores noteId under the key that initData reads. This is how callers open the screen for
         * a given note.
         */
        fun start(context: Context, noteId: Long) {
            val intent = Intent(context, Note2DetailActivity::class.java)
            val bundle = Bundle()
            bundle.putLong("noteId", noteId)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
