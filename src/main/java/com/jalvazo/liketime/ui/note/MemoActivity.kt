/*
 * Edits one memo: plain text in an EditText with undo and redo, plus a list of image items
 * (cropped photos and drawings) shown under it. Each text change goes through afterTextChanged
 * into UndoHistory, unless skipNextChange was set by undo or redo so that their own setText is not
 * recorded again. Every save goes through saveSubject, which runs one save at a time on an io
 * thread. The value true means exit and comes from back or the toolbar; false means a background
 * save and comes from the 5-second timer and from changes to the first image. saveMemo writes the
 * memo row, then the items are rewritten if dirty. On the main thread, a true result finishes the
 * activity.
 */
package com.jalvazo.liketime.ui.note

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.alibaba.fastjson.JSON
import com.jalvazo.liketime.R
import com.jalvazo.liketime.util.DialogFonts
import com.jalvazo.liketime.bean.DrawDataBean
import com.jalvazo.liketime.data.converter.DateConverter
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.Memo
import com.jalvazo.liketime.domain.MemoItem
import com.jalvazo.liketime.domain.NoteStyle
import com.jalvazo.liketime.footer.MemoTodo2Holder
import com.jalvazo.liketime.footer.ProgressHolder
import com.jalvazo.liketime.prefs.SettingsStore
import com.jalvazo.liketime.provider.ColorCheckProvider
import com.jalvazo.liketime.provider.MemoImageEditProvider
import com.jalvazo.liketime.undo.TextSnapshot
import com.jalvazo.liketime.undo.UndoHistory
import com.jalvazo.liketime.util.DateUtils
import com.jalvazo.liketime.util.KeyboardUtils
import com.jalvazo.liketime.util.StorageUtil
import com.jalvazo.liketime.util.WordCounter
import com.yalantis.ucrop.UCrop
import com.miroto.mumulibrary.appinfo.FontUtils
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.helper.PermissionHelper
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.log
import com.miroto.utillibrary.helper.GlideImageEngine
import com.miroto.utillibrary.widget.TopToolBar
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import org.greenrobot.eventbus.EventBus

/**
 * The activity is its own click, key and text listener: onClick dispatches the toolbar icons,
 * onKey catches Enter to continue bullet lists, and afterTextChanged feeds the undo history.
 */
class MemoActivity : BaseFragmentActivity(), android.view.View.OnClickListener,
    android.view.View.OnKeyListener, TextWatcher {
    /**
     * Colour strip for the memo; showColorDialog makes it visible or invisible and sets its
     * background from memo.mAttributes.
     */
    private var colorView: View? = null
    /**
     * Request code for the image picker; the other request codes (10002 new drawing, 10003 edited
     * drawing, 10004 text results) are literals checked in onActivityResult.
     */
    private val REQUEST_MATISSE = 10001
    /**
     * Holds the 5-second autosave timer; created in onResume and disposed and nulled in onPause.
     */
    private var resumeDisposable: CompositeDisposable? = null
    /**
     * Set to this in onCreate; the save observer reads default SharedPreferences through it.
     */
    private var context: Context? = null
    private var actionBar: ActionBar? = null

    /**
     * Built on first access through presenter, which happens in onCreate when deciding banner
     * visibility.
     */
    private val presenterLazy by lazy {
        SettingsStore(this)
    }

    /**
     * Reads the snapshot that undo or redo just made current and puts its text and cursor back
     * into the editor; the setText inside fires afterTextChanged, so callers set skipNextChange
     * first.
     */
    private fun restoreContent() {
        var textSnapshot = dataParser.peekCurrent()
        setContent(textSnapshot.getText(), textSnapshot.getCursor())
    }

    private var undoButton: ImageView? = null
    private var redoButton: ImageView? = null
    private var voiceButton: ImageView? = null
    private var timeButton: ImageView? = null
    private var diaryButton: ImageView? = null
    private var drawButton: ImageView? = null
    private var insertImageButton: ImageView? = null
    private var ocrButton: ImageView? = null
    private var colorButton: ImageView? = null

    /**
     * Marks undo or redo as available by tinting the icon with subject_color.
     */
    private fun tintActive(view: ImageView) {
        view.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.subject_color
            )
        )
    }

    /**
     * Marks undo or redo as unavailable by tinting with tintColor.
     */
    private fun tintInactive(view: ImageView) {
        view.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.tintColor
            )
        )
    }

    /**
     * setSelection throws IndexOutOfBoundsException if position is outside 0..text.length, so
     * snapshots must carry a cursor valid for their own text.
     */
    private fun setContent(text: String, position: Int) {
        contentEditText.setText(text)
        contentEditText.setSelection(position)
    }

    /**
     * Shares the editor's plain text, not the HTML that saveMemo stores, through the system
     * chooser.
     */
    private fun shareText() {
        var intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.action_share))
        intent.putExtra(Intent.EXTRA_TEXT, contentEditText.text.toString())
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(Intent.createChooser(intent, "Share"))
    }

    private lateinit var contentEditText: EditText

    private var deleteDialog: MaterialDialog? = null

    /**
     * The dialog is built on first use and then reused; its confirm button calls deleteMemo, which
     * also closes the activity.
     */
    private fun showDeleteDialog() {
        if (deleteDialog == null) {
            val typeface = FontUtils.getTypeface(this)
            deleteDialog = MaterialDialog(this)
            DialogFonts.apply(deleteDialog, typeface, typeface, typeface)
            deleteDialog!!.title(text = "提示")
            deleteDialog!!.message(text = "确定删除？")
            deleteDialog!!.positiveButton(text = "确定") { deleteMemo() }
            deleteDialog!!.negativeButton(text = "取消")
        }
        deleteDialog!!.show()
    }

    /**
     * Popup for pin, delete, share and word count, opened from the toolbar's right button.
     */
    private fun showMoreMenu(view: View) {
        val popup = PopupMenu(this@MemoActivity, view)
        popup.inflate(R.menu.menu_draw_more)
        val item = popup.menu.findItem(R.id.item_up)
        // The pin check mark reflects the current state, where mOrder of -1 means pinned and 0
        // means not pinned.
        item.isChecked = memo!!.mOrder == -1
        popup.setOnMenuItemClickListener { menuItem -> // Handle click event
            when (menuItem.itemId) {
                R.id.item_up -> {
                    // Toggling only changes the in-memory memo and does not set needsSave;
                    // saveMemo writes it later, for a stored memo on a save that passes finish
                    // true.
                    if (memo!!.mOrder == -1) {
                        menuItem.isChecked = false
                        memo!!.mOrder = 0
                        ToastUtils.showToast("取消置顶")
                    } else {
                        menuItem.isChecked = true
                        memo!!.mOrder = -1
                        ToastUtils.showToast("置顶成功")
                    }
                    return@setOnMenuItemClickListener true
                }
                R.id.item_delete -> {
                    showDeleteDialog()
                    return@setOnMenuItemClickListener true
                }
                R.id.item_share -> {
                    shareText()
                    return@setOnMenuItemClickListener true
                }
                R.id.item_total -> {
                    showWordCount()
                    return@setOnMenuItemClickListener true
                }
                else -> return@setOnMenuItemClickListener false
            }
        }
        popup.show()
    }

    /**
     * Returns true without inflating anything; menu actions go through the TopToolBar popup
     * instead.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    /**
     * Consumes every options item without acting; home and back are handled by onKeyDown and the
     * toolbar.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return true
    }

    /**
     * Loaded or created in onCreate; most handlers dereference it with !!, so it must be set
     * before any UI callback runs.
     */
    private var memo: Memo? = null

    /**
     * Last colour tapped in the colour dialog; it stays set between dialog openings and is applied
     * only on confirm.
     */
    private var selectedColor: String? = null

    /**
     * Left empty; only afterTextChanged is needed to record undo snapshots.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    /**
     * Tells saveMemo that a stored memo has unsaved changes: set when the text differs from
     * lastContent or the cover image changes, and cleared after the database update.
     */
    private var needsSave = false

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    /**
     * 统计字数
     */
    private fun showWordCount() {
        // WordCounter fills the three slots, which the dialog shows in order under the words,
        // characters_no_spaces and characters_without_spaces labels.
        val textCount = IntArray(3)
        WordCounter.count(contentEditText.text.toString(), textCount)
        val typeface = FontUtils.getTypeface(this)
        val dialog = MaterialDialog(this)
        DialogFonts.apply(dialog, typeface, typeface, typeface)
        dialog.title(text = getString(R.string.word_count))
        dialog.message(
            text = getString(R.string.words).toString() + "  " + textCount[0] + "\n\n" + getString(R.string.characters_no_spaces).toString() + "  " + textCount[1] + "\n\n" + getString(
                R.string.characters_without_spaces
            ).toString() + "  " + textCount[2] + "\n"
        )
        dialog.positiveButton(text = "知道了")
        dialog.show()
    }

    /**
     * Records the whole text with the cursor after each edit; selectionEnd of -1 (no selection) is
     * stored as cursor 0. The fill in onCreate is not recorded because the listener is added after
     * it.
     */
    override fun afterTextChanged(s: Editable) {
        if (!skipNextChange) {
            val selectionStart = contentEditText.selectionEnd
            dataParser.recordChange(
                TextSnapshot(
                    s.toString(),
                    if (-1 == selectionStart) 0 else selectionStart
                )
            )
        } else {
            // Consumes the one-shot flag that undo or redo set, so restoring a snapshot does not
            // push a new entry that would wipe the redo stack.
            skipNextChange = false
        }
        // Runs on every change, recorded or skipped, so the icons follow the undo and redo counts
        // after undo and redo too.
        updateActionIcons()//在文本改变后刷新重做撤销按钮
    }

    /**
     * The RecyclerView lists the memo's MemoItem images; items is the adapter's backing list and
     * is indexed by position in the delete, click and save code.
     */
    private var otherRecycler: RecyclerView? = null
    private var adapter: MultiTypeAdapter? = null
    private var items: Items? = null
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Crops into the external "img" subfolder under a name stamped with the current milliseconds,
     * as a PNG at quality 100 and at most 1280x1280; the result comes back to onActivityResult as
     * UCrop.REQUEST_CROP.
     */
    private fun startCrop(uri: Uri) {
        val uCrop = UCrop.of(
            uri, Uri.fromFile(
                File(
                    StorageUtil.getExternalSubdir(
                        this,
                        "img"
                    ), "img_" + Calendar.getInstance().timeInMillis + ".png"
                )
            )
        )
        uCrop.useSourceImageAspectRatio()
        uCrop.withMaxResultSize(1280, 1280)
        val options: UCrop.Options = UCrop.Options()

        options.setCompressionFormat(Bitmap.CompressFormat.PNG)
        options.setCompressionQuality(100)
        options.setHideBottomControls(false)
        options.setFreeStyleCropEnabled(true)
        uCrop.withOptions(options)
        uCrop.start(this)
    }

    /**
     * Holds the save pipeline's subscription so that onDestroy can dispose it.
     */
    private var compositeDisposable: CompositeDisposable? = null
    /**
     * Set whenever items are added, edited or deleted; the save pipeline rewrites all items only
     * while it is true and then clears it.
     */
    private var dirty = false
    /**
     * True until the first insert. saveMemo sets it back to true after removing a memo that became
     * empty, so the next non-empty save inserts it again.
     */
    private var isNewMemo = false
    /**
     * Text seen at the last comparison, for stored memos only; saveMemo compares the editor text
     * with it to decide needsSave.
     */
    private var lastContent: String? = null
    /**
     * Set only by undo and redo, so that the afterTextChanged fired by their restoreContent is not
     * recorded.
     */
    private var skipNextChange = false
    /**
     * Created in onCreate, seeded with the loaded plain text at cursor 0, before any edit can
     * reach it.
     */
    private lateinit var dataParser : UndoHistory

    /**
     * The flag must be set before restoreContent, because its setText fires afterTextChanged at
     * once.
     */
    private fun redo() {
        skipNextChange = true
        dataParser.redo()
        restoreContent()
    }

    /**
     * The drawing result is read from the static DrawDataBean, not from the intent, and both
     * statics are cleared so that a later result cannot reuse them. It updates selectedItem, which
     * onItemClick chose before starting the editor.
     */
    private fun handleEditedDraw(it: Intent?) {
        val path = DrawDataBean.imagePath
        val drawState = DrawDataBean.drawState
        DrawDataBean.drawState = null
        DrawDataBean.imagePath = null

        // inJustDecodeBounds reads only the image size without allocating a bitmap; outWidth and
        // outHeight are -1 if the file cannot be decoded.
        val op = BitmapFactory.Options()
        op.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, op)
        selectedItem!!.noteStyle.width = op.outWidth
        selectedItem!!.noteStyle.height = op.outHeight
        selectedItem!!.content = path
        if (!TextUtils.isEmpty(drawState)) {
            selectedItem!!.noteStyle.drawState = drawState
        } else {
            selectedItem!!.noteStyle.drawState = ""
        }
        adapter!!.notifyDataSetChanged()
        dirty = true
        // Index 0 is the memo's cover (wall) image, so editing the first drawing updates the cover
        // and queues a background save right away.
        if (selectedIndex == 0) {
            memo!!.setMWallId(path)
            needsSave = true
            saveSubject!!.onNext(false)
        }
    }

    /**
     * Called after each text change to tint undo and redo by whether UndoHistory has steps in that
     * direction.
     */
    private fun updateActionIcons() {
        if (dataParser.getUndoCount() > 0) {
            tintActive(undoButton!!)
        } else {
            tintInactive(undoButton!!)
        }
        if (dataParser.getRedoCount() > 0) {
            tintActive(redoButton!!)
        } else {
            tintInactive(redoButton!!)
        }
    }

    /**
     * Adds a new drawing only when the editor left both an image path and a draw state; type 2
     * marks drawings, the only type onItemClick reopens in the editor.
     */
    private fun handleNewDraw(it: Intent?) {

        val path = DrawDataBean.imagePath
        val drawState = DrawDataBean.drawState
        DrawDataBean.drawState = null
        DrawDataBean.imagePath = null
        if ((!TextUtils.isEmpty(path)) && !TextUtils.isEmpty(drawState)) {
            addImageItem(path, drawState, 2)
        }
    }

    /**
     * Adds the cropped file as a type 1 item; a missing output URI or path is ignored silently.
     */
    private fun handleCropResult(it: Intent) {
        val resultUri = UCrop.getOutput(it)
        if (resultUri != null) {
            val resultPath = resultUri.path
            if (resultPath != null) {
                val path = File(resultPath).absolutePath
                addImageItem(path, null, 1)
            }
        }
    }

    /**
     * Appends one image item with its decoded size and draw state (empty string when none).
     * Example: on an empty list the added item makes size 1, so its path becomes the cover and a
     * background save is queued.
     */
    private fun addImageItem(path: String, drawState: String?, type: Int) {
        val op = BitmapFactory.Options()
        op.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, op)
        val memoItem = MemoItem()
        memoItem.type = type
        memoItem.noteStyle.width = op.outWidth
        memoItem.noteStyle.height = op.outHeight
        memoItem.content = path
        if (!TextUtils.isEmpty(drawState)) {
            memoItem.noteStyle.drawState = drawState
        } else {
            memoItem.noteStyle.drawState = ""
        }
        items!!.add(memoItem)
        adapter!!.notifyDataSetChanged()
        dirty = true
        if (items!!.size == 1) {
            memo!!.setMWallId(path)
            needsSave = true
            saveSubject!!.onNext(false)
        }
    }

    /**
     * Inserts " [time] " at the cursor using DateUtils format 3; the insert fires
     * afterTextChanged, so it can be undone.
     */
    private fun insertTimeStamp() {
        val and = contentEditText.selectionStart
        contentEditText.text.insert(
            and, " [" + DateUtils.formatDate(
                DateConverter.toDateString(Date()), 3
            ) + "] "
        )


    }

    /**
     * Same as insertTimeStamp but with DateUtils format 8.
     */
    private fun insertDateStamp() {
        val and = contentEditText.selectionStart
        contentEditText.text.insert(
            and, " [" + DateUtils.formatDate(
                DateConverter.toDateString(Date()), 8
            ) + "] "
        )
    }

    /**
     * Lets the user pick or take exactly one JPEG, PNG or GIF; camera captures go through the
     * packageName + ".fileProvider" authority, and the result arrives as REQUEST_MATISSE and is
     * then cropped.
     */
    private fun pickImages() {
        val userCount = 1
        val imagePicker = Matisse.from(this)
            .choose(
                MimeType.of(
                    MimeType.JPEG,
                    MimeType.PNG,
                    MimeType.GIF
                )
            )
        imagePicker.countable(true)
        imagePicker.maxSelectable(userCount)
        imagePicker.gridExpectedSize(resources.getDimensionPixelSize(R.dimen.grid_expected_size))
        imagePicker.restrictOrientation(-1)
        imagePicker.thumbnailScale(0.85f)
        imagePicker.theme(R.style.Matisse_Dracula)
        imagePicker.imageEngine(GlideImageEngine())
        imagePicker.capture(true)
        imagePicker.captureStrategy(
            CaptureStrategy(
                true,
                applicationInfo.packageName + ".fileProvider"
            )
        )
        imagePicker.forResult(REQUEST_MATISSE)
    }

    /**
     * Set by onItemClick and read by handleEditedDraw when request 10003 returns, so they must
     * refer to the item that was clicked.
     */
    private var selectedItem: MemoItem? = null
    private var selectedIndex: Int = 0

    companion object {
        /**
         * Passes the memo id under "memo"; onCreate treats a missing extra or -1 as a new memo.
         */
        fun start(context: Context, id: Long) {
            val intent = Intent(context, MemoActivity::class.java)
            intent.putExtra("memo", id)
            context.startActivity(intent)
        }

        /**
         * Preference key for a counter that the exit save increments until it reaches 5.
         */
        var editCountKey = "EditCount"
            private set
    }

    /**
     * Shows colours from array_colors3 in a horizontal three-row grid, with the memo's current
     * attribute marked. Tapping only stores selectedColor. Confirm shows the strip and applies the
     * colour when one was tapped; remove hides the strip and stores an empty attribute, which
     * onCreate treats as no colour.
     */
    private fun showColorDialog() {
        var view = layoutInflater.inflate(R.layout.dialog_choose_memo_color, null)
        var recyclerView = view.findViewById<RecyclerView>(R.id.rv_colors)

        val colorsListx =
            resources.getStringArray(R.array.array_colors3).toList()

        val colors = Items(colorsListx)
        recyclerView.layoutManager = GridLayoutManager(this, 3, RecyclerView.HORIZONTAL, false)
        var adapter = MultiTypeAdapter(colors)
        var colorProvider = ColorCheckProvider(this, object : ColorCheckProvider.ColorSelectListener {
            override fun onColorSelect(index: Int, color: String) {
                selectedColor = color
                adapter.notifyDataSetChanged()
            }
        })
        colorProvider.setSelectedColor(memo!!.getMAttributes())
        adapter.register(String::class.java, colorProvider)
        recyclerView.adapter = adapter
        val typeface = FontUtils.getTypeface(this)
        val dialog = MaterialDialog(this)
        DialogFonts.apply(dialog, typeface, typeface, typeface)
        dialog.customView(view = view, scrollable = true)
        dialog.title(text = "选择颜色")
        dialog.negativeButton(text = "移除")
        dialog.positiveButton(text = "确定") {
            colorView!!.visibility = View.VISIBLE
            if (selectedColor != null) {
                memo!!.setMAttributes(selectedColor)
                colorView!!.setBackgroundColor(
                    Color.parseColor(
                        memo!!.getMAttributes()
                    )
                )
            }
        }
        dialog.negativeButton(text = "移除") {
            colorView!!.visibility = View.INVISIBLE
            memo!!.setMAttributes("")
        }
        dialog.cancelOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Handles Enter when the cursor's line starts with " • ". It returns false when the line has
     * no bullet, so the editor inserts its normal newline. Otherwise it rewrites the whole text
     * and returns true, so onKey consumes the key. The setText is recorded by afterTextChanged
     * like any other edit.
     */
    private fun continueBulletList(): Boolean {
        val start = contentEditText.selectionStart
        val text = contentEditText.text.toString()
        val buffer = StringBuffer(text)
        val total = buffer.length
        val listIdentStartPos: Int
        val listIdentEndPos: Int
        val bulletIdentLength = 3

        // Where the bullet would start if the cursor sits right after it
        val identStartPosIfCursorIsAtEndOfListBullet = start - bulletIdentLength
        // Clamped to 0 so the substring at the inner check never gets a negative start; with fewer
        // than 3 characters before the cursor that substring is too short to equal the bullet.
        listIdentStartPos = if (identStartPosIfCursorIsAtEndOfListBullet < 0) {
            0
        } else {
            identStartPosIfCursorIsAtEndOfListBullet
        }

        // lastIndexOf searches backward from start - 1. On no match it returns -1, so this sum
        // becomes 0 and the bullet is compared from the start of the text.
        var lastLineBreakPos = text.lastIndexOf("\n", start - 1) + 1
        if (lastLineBreakPos == -1) {
            lastLineBreakPos = 0
        }
        // The bullet is compared at the start of the cursor's line, not just before the cursor.
        listIdentEndPos = lastLineBreakPos + bulletIdentLength

        // Guards the substring below when the line is shorter than the 3-character bullet at the
        // end of the text.
        if (listIdentEndPos > total) {
            return false
        }

        val existIdent = buffer.substring(lastLineBreakPos, listIdentEndPos)

        if (existIdent != " • ") {
            return false
        }

        // The text ends with a bare bullet line: the bullet becomes a newline and the list ends.
        // Example: "a\n • " with the cursor at 5 gives line start 2 and end 5 == length 5, so the
        // text becomes "a\n\n" with the cursor at 3.
        when (total == listIdentEndPos) {
            true -> {
                var addIdent = "\n"
                buffer.replace(lastLineBreakPos, listIdentEndPos, addIdent)
                contentEditText.setText(buffer)
                contentEditText.setSelection(buffer.length)
                return true
            }
            else -> {
                // The three characters before the cursor are a bullet, so the item is empty: its
                // bullet is removed and no new line is added.
                when (buffer.substring(listIdentStartPos, start) == " • ") {
                    true -> {
                        buffer.replace(lastLineBreakPos, listIdentEndPos, "")
                        contentEditText.setText(buffer)
                        // Example: "x\n • \ny" with the cursor at 5 loses the bullet at 2..5,
                        // becoming "x\n\ny", and the cursor goes to 5 - 3 + 1 = 3.
                        contentEditText.setSelection(start - (listIdentEndPos - lastLineBreakPos) + 1)
                    }
                    false -> {
                        // Example: " • ab" with the cursor at 5 becomes " • ab\n • " and the
                        // cursor goes to 5 + 1 + 3 = 9, clamped to the new length.
                        buffer.insert(start, "\n • ")
                        contentEditText.setText(buffer)
                        val newStartPos = start + 1 + bulletIdentLength
                        val newStartPosValid =
                            if (newStartPos > buffer.length) buffer.length else newStartPos
                        contentEditText.setSelection(newStartPosValid)
                    }
                }
                return true
            }
        }
    }

    /**
     * Only RESULT_OK results are dispatched by request code; a crop error is handled separately
     * below whatever the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_MATISSE) {
                // An empty or null selection shows a generic error toast; otherwise the first URI
                // goes on to cropping.
                val result = Matisse.obtainResult(data)
                if (result != null && result.size > 0) {
                    val uri = result[0]
                    if (uri != null) {
                        startCrop(uri)
                    } else {
                        Toast.makeText(this@MemoActivity, "出错", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this@MemoActivity, "出错", Toast.LENGTH_SHORT).show()
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data!!)
            } else if (requestCode == 10002) {
                handleNewDraw(data)
            } else if (requestCode == 10003) {
                handleEditedDraw(data)
            } else if (requestCode == 10004) {
                // Appends the first string in the "results" extra, followed by a newline and
                // spaces, to the end of the text; an empty or missing list changes nothing.
                var resultText = ""
                val ss = data!!.getStringArrayListExtra("results")
                if (ss != null && ss.size > 0) {
                    resultText += ss[0].toString()
                }
                if (!TextUtils.isEmpty(resultText)) {
                    contentEditText.setText(contentEditText.text.append(resultText + "\n                    "))
                }
            }
        }
        // UCrop returns RESULT_ERROR with its error in the intent, which showCropError turns into
        // a toast.
        if (resultCode == UCrop.RESULT_ERROR) {
            showCropError(data!!)
        }
        if (pendingRefresh) {
            pendingRefresh = false
        }
    }

    /**
     * Shows the crop error's message, or a generic text when UCrop gives no error.
     */
    private fun showCropError(it: Intent) {
        val cropError = UCrop.getError(it)
        if (cropError != null) {
            Toast.makeText(this, cropError.message, Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(this, "未知错误", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Moves the history back, then shows the now-current snapshot; see redo for why the flag comes
     * first.
     */
    private fun undo() {
        skipNextChange = true
        dataParser.undo()
        restoreContent()
    }

    /**
     * Hides the soft keyboard only when it is showing.
     */
    private fun hideKeyboard() {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this)
        }
    }

    /**
     * Deletes the row only when the memo has a non-zero id, that is when it was stored; it posts
     * MemoTodo2Holder and ProgressHolder(0) on EventBus and closes the screen whether or not
     * anything was deleted.
     */
    private fun deleteMemo() {
        val memo = memo!!
        if (memo.getId() != null && memo.getId() != 0L) {
            DatabaseManager.getInstance().deleteMemo(memo)
            EventBus.getDefault().post(MemoTodo2Holder())
            EventBus.getDefault().post(ProgressHolder(0))
        }
        finish()
    }

    /**
     * Every close path, including the save pipeline's, hides the keyboard first.
     */
    override fun finish() {
        hideKeyboard()
        super.finish()
    }

    /**
     * Each branch matches one view id; edit_container toggles the soft keyboard so a tap below the
     * text can open it, and the voice branch does nothing.
     */
    override fun onClick(v: View) {
        when {
            v.id == R.id.edit_container -> {
                val imm =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInputFromWindow(
                    findViewById<LinearLayout>(R.id.edit_container).applicationWindowToken,
                    InputMethodManager.SHOW_FORCED, 0
                )
            }
            v.id == R.id.iv_action_color -> {
                showColorDialog()
            }
            v.id == R.id.iv_action_dairy -> {
                insertDateStamp()

            }
            v.id == R.id.iv_action_time -> {
                insertTimeStamp()

            }
            v.id == R.id.iv_action_draw -> {
                openDrawEditor()
            }
            v.id == R.id.iv_action_insert_image -> {
                checkPermissionsAndPick()
            }
            v.id == R.id.iv_action_undo -> {
                undo()
            }
            v.id == R.id.iv_action_redo -> {
                redo()
            }
            v.id == R.id.iv_action_voice -> {
            }
        }

    }

    /**
     * On API 23 and above it requests storage and camera at runtime and opens the picker only if
     * both are granted. A denial shows a toast; when no rationale should be shown, it also opens
     * the app settings after one second. Below API 23 it picks directly.
     */
    private fun checkPermissionsAndPick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            KeyboardUtils.hideSoftInput(this)
            PermissionHelper.requestAll(this,
                arrayListOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                ), {
                    pickImages()
                }, {
                    var permissionName = ""
                    if (it.name == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                        permissionName = "存储"
                    } else if (it.name == Manifest.permission.CAMERA) {
                        permissionName = "拍照"
                    }
                    if (it.shouldShowRequestPermissionRationale) {
                        ToastUtils.showToast("请开启${permissionName}权限")
                    } else {
                        ToastUtils.showToast("访问${permissionName}权限被拒绝获取，将会影响功能的使用，建议重新打开")
                        postDelayed(1000L) {
                            PermissionHelper.openAppSettings(this)
                        }

                    }
                }
            )
        } else {
            pickImages()
        }
    }

    /**
     * Starts the draw screen with an empty draw state under request 10002; handleNewDraw reads the
     * result from DrawDataBean.
     */
    private fun openDrawEditor() {
        DrawActivity.Launcher.start(this, 10002, "")
    }

    /**
     * Carries save requests: true means save and then finish, false means save in the background.
     */
    private var saveSubject: PublishSubject<Boolean>? = null

    /**
     * saveSubject and compositeDisposable are created before anything can push a save. The memo is
     * loaded or created before the views read it, and the text watcher is attached only after the
     * initial text is set.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        compositeDisposable = CompositeDisposable()
        saveSubject = PublishSubject.create()
        context = this
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_memo)
        contentEditText = findViewById(R.id.content)
        contentEditText.typeface = FontUtils.getTypeface(this)
        colorView = findViewById(R.id.view_color)
        // -1 is the default for a missing extra and marks a new memo.
        val memoId = intent.getLongExtra("memo", -1)
        if (memoId != -1L) {
            memo = DatabaseManager.getInstance()
                .getMemo(intent.getLongExtra("memo", -1))
            isNewMemo = false
            lastContent = memo!!.mContent
        } else {
            memo = Memo()
            memo!!.setMContent("")
            isNewMemo = true
        }
        // A new memo opens with the keyboard shown and the editor focused.
        if (isNewMemo) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            contentEditText.requestFocus()
        }

        contentEditText.setOnKeyListener(this)
        findViewById<LinearLayout>(R.id.edit_container).setOnClickListener(this)
        this.actionBar = supportActionBar
        if (this.actionBar != null) {
            actionBar!!.setDisplayHomeAsUpEnabled(true)
            actionBar!!.setTitle(R.string.new_memo)
        }
        // Stored content is HTML (saveMemo writes Html.toHtml), so it is turned into plain text
        // for editing and any markup spans are dropped.
        val plain = Html.fromHtml(
            memo!!.mContent
        ).toString()
        dataParser = UndoHistory(TextSnapshot(plain, 0))
        skipNextChange = false
        setContent(plain, plain.length)
        contentEditText.addTextChangedListener(this)
        bannerContainer = findViewById<FrameLayout>(R.id.banner_container)
        // The banner visibility changes only when remote ads are on and the app has been opened
        // more than 5 times. While isJdbOpen is true and the show counter is below 10, the counter
        // goes up by one and the banner is hidden; otherwise the banner is shown.
        if (presenter.isRemoteOpenAd() && presenter.getOpenTimes() > 5) {
            if (presenter.isJdbOpen() && presenter.getFreeMoneyShowTimes() < 10) {
                presenter.setFreeMoneyShowTimes(presenter.getFreeMoneyShowTimes() + 1)
                bannerContainer!!.visibility = View.GONE
            } else {
                bannerContainer!!.visibility = View.VISIBLE
            }
        }

        // An empty attribute means no colour, and the strip keeps its layout default.
        if (!TextUtils.isEmpty(memo!!.mAttributes)) {
            colorView!!.setBackgroundColor(Color.parseColor(memo!!.mAttributes))
        }
        otherRecycler = findViewById(R.id.rv_other)
        layoutManager = LinearLayoutManager(this)
        otherRecycler!!.layoutManager = layoutManager
        items = Items()
        adapter = MultiTypeAdapter()
        adapter!!.items = items!!

        val provider = MemoImageEditProvider(this)
        provider.setOnOperationListener(object : MemoImageEditProvider.OnMemoOperationListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onDelete(position: Int) {

                // Ignores positions past the end. It deletes the item's database row at once; when
                // the removed item was first, the next one becomes the cover, or the cover is
                // cleared, and a save is queued.
                if (items!!.size > position) {

                    DatabaseManager.getInstance()
                        .deleteMemoItem((items!![position] as MemoItem).id)
                    items!!.removeAt(position)
                    adapter!!.notifyDataSetChanged()
                    dirty = true
                    if (position == 0) {
                        if (items!!.size > 0) {
                            memo!!.setMWallId((items!!.get(0) as MemoItem).content)
                        } else {
                            memo!!.setMWallId("")
                        }
                        needsSave = true
                        saveSubject!!.onNext(false)

                    }
                }
            }

            // Any click records the position and item, but only drawings (type 2) open the draw
            // editor, with their saved state, under request 10003.
            override fun onItemClick(position: Int) {
                selectedIndex = position
                selectedItem = items!![position] as MemoItem
                if (selectedItem!!.type == 2) {
                    DrawActivity.Launcher.start(
                        this@MemoActivity,
                        10003,
                        selectedItem!!.noteStyle.drawState
                    )
                }

            }

        })
        adapter!!.register(MemoItem::class.java, provider)
        otherRecycler!!.adapter = adapter
        colorButton = findViewById(R.id.iv_action_color)
        colorButton!!.setOnClickListener(this)
        diaryButton = findViewById(R.id.iv_action_dairy)
        diaryButton!!.setOnClickListener(this)
        drawButton = findViewById(R.id.iv_action_draw)
        drawButton!!.setOnClickListener(this)
        insertImageButton = findViewById(R.id.iv_action_insert_image)
        insertImageButton!!.setOnClickListener(this)
        ocrButton = findViewById(R.id.iv_action_ocr)
        ocrButton!!.setOnClickListener(this)
        redoButton = findViewById(R.id.iv_action_redo)
        redoButton!!.setOnClickListener(this)
        timeButton = findViewById(R.id.iv_action_time)
        timeButton!!.setOnClickListener(this)
        undoButton = findViewById(R.id.iv_action_undo)
        undoButton!!.setOnClickListener(this)
        voiceButton = findViewById(R.id.iv_action_voice)
        voiceButton!!.setOnClickListener(this)

        // Loads the stored items in the order the database returns them, rebuilding each noteStyle
        // from its JSON styles string when it has one.
        if (!isNewMemo && memo != null) {
            if (memo!!.id != null) {
                val findList =
                    DatabaseManager.getInstance().getMemoItems(memo!!.id!!)

                for (item in findList) {
                    if (!TextUtils.isEmpty(item.styles)) {
                        item.noteStyle = JSON.parseObject(item.styles, NoteStyle::class.java)
                    }
                    items!!.add(item)
                }
                adapter!!.notifyDataSetChanged()
            }
        }

        (saveSubject)!!.concatMap { aBoolean ->
            Observable.create<Boolean> { emitter ->
                saveMemo(aBoolean)

                // Runs on the io thread after saveMemo. When items changed, every item gets the
                // memo's id, its noteStyle as JSON and its list index as position, then is
                // inserted, with a 1 ms pause per item, so N items take at least N ms.
                if (items!!.size > 0 && dirty) {
                    for (i in items!!.indices) {
                        var item = items!![i] as MemoItem
                        item.memoId = memo!!.id
                        item.styles = JSON.toJSONString(item.noteStyle)
                        item.position = i
                        SystemClock.sleep(1)
                        DatabaseManager.getInstance().insertMemoItem(item)
                    }
                    dirty = false
                    // Starts the image upload service after the items have been written.
                    com.jalvazo.liketime.service.UploadImage2Service.start(this@MemoActivity)
                }
                // Emits the incoming flag; onErrorReturn maps any error to the same flag, so an
                // exit save that throws still reaches onNext and finishes.
                emitter.onNext(aBoolean)
                emitter.onComplete()
            }.onErrorReturn { e ->
                e.log()
                aBoolean
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Boolean> {

                // Left empty, since errors are already turned into values upstream.
                override fun onError(e: Throwable) {

                }

                override fun onComplete() {}

                // Only exit saves act here. The edit counter goes up until it reaches 5 (4 becomes
                // 5, 5 stays 5), two EventBus events are posted, and the activity finishes.
                override fun onNext(aBoolean: Boolean) {
                    if (aBoolean) {
                        val pref = PreferenceManager.getDefaultSharedPreferences(context!!)
                        var count = pref.getInt(editCountKey, 0)
                        if (count < 5) {
                            val pref =
                                PreferenceManager.getDefaultSharedPreferences(context!!)
                            pref.edit().putInt(editCountKey, count + 1).apply()
                        }
                        EventBus.getDefault().post(MemoTodo2Holder())
                        EventBus.getDefault().post(ProgressHolder(0))
                        finish()


                    }

                }

                // Registered so that onDestroy disposes the pipeline; after that, values pushed
                // into saveSubject reach no subscriber.
                override fun onSubscribe(disposable: Disposable) {
                    compositeDisposable!!.add(disposable)
                }
            })
        initTopBar2()

    }

    /**
     * The left button saves and exits like back, and the right button opens the more menu.
     */
    private fun initTopBar2() {
        findViewById<TopToolBar>(R.id.top_tool_bar).setTitle("新建")
        findViewById<TopToolBar>(R.id.top_tool_bar).setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
            override fun onRightClick(v: View) {
                showMoreMenu(v)
            }

            override fun onLeftClick(v: View) {
                requestExit()
            }

            override fun onCloseClick(v: View) {

            }

        })
    }


    /**
     * Ends the save pipeline; a save still running on the io thread is disposed with it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (compositeDisposable != null) {
            if (!compositeDisposable!!.isDisposed) {
                compositeDisposable!!.dispose()
            }
        }
    }

    private var pendingRefresh = false

    /**
     * Only the key-down of Enter is considered, so the matching key-up cannot trigger the bullet
     * logic twice.
     */
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        event.action
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            if (continueBulletList()) {
                return true
            }
        }
        return false
    }

    /**
     * Back does not close the activity directly: it queues an exit save, and the pipeline finishes
     * the activity after saving, even when saveMemo returns early.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                requestExit()
                return true
            }
            else -> {}
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Pushes true, so the pipeline finishes the activity once this save and any earlier queued
     * ones are done.
     */
    private fun requestExit() {
        saveSubject!!.onNext(true)
    }

    /**
     * For a stored memo it sets needsSave when the text differs from lastContent. A new memo with
     * no items and blank text is not inserted. The trims treat every character up to a space as
     * blank, so whitespace-only text counts as empty.
     */
    private fun saveMemo(finish: Boolean) {
        if (!isNewMemo) {
            if (lastContent == null) {
                lastContent = contentEditText.text.toString()
            } else if (lastContent != contentEditText.text.toString()) {
                needsSave = true
                lastContent = contentEditText.text.toString()
            }
        } else {
            if (items!!.size == 0 && contentEditText.text.toString().trim { it <= ' ' }.length == 0) {
                return
            }

        }
        try {
            val memo = memo!!
            // An empty editor gets a single space before conversion, so the stored HTML is made
            // from at least one character.
            if (TextUtils.isEmpty(contentEditText.text)) {
                contentEditText.setText(" ")
            }
            memo.setMContent(Html.toHtml(contentEditText.text))
            memo.setMCursorPosition(contentEditText.selectionStart)
            // The first non-empty save of a new memo inserts it and returns without the update
            // branch.
            if (isNewMemo) {
                isNewMemo = false
                DatabaseManager.getInstance().insertMemo(memo)
                EventBus.getDefault().post(ProgressHolder(0))

                return
            }
            // A stored memo emptied of text and items is removed; isNewMemo goes back to true so
            // later input inserts it again.
            if (contentEditText.text.toString().trim { it <= ' ' }.length == 0 && items!!.size == 0) {
                DatabaseManager.getInstance().removeMemo(memo)
                EventBus.getDefault().post(ProgressHolder(0))
                isNewMemo = true
                return
            }
            // Background saves with nothing changed skip the update, while exit saves always
            // update.
            if (!needsSave && !finish) {
                return
            }
            // After the update, a service in this package receives the update action with the memo
            // id, and needsSave is cleared.
            DatabaseManager.getInstance().daoSession.memoDao.update(memo)
            val intent = Intent()
            intent.action = "com.linsen.memo.ACTION_UPDATE"
            intent.setPackage(packageName)
            intent.putExtra("memoId", memo.getId())
            startService(intent)
            this.needsSave = false
            return
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            return
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
            return
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
    }

    /**
     * Stops the autosave timer while the activity is not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        if (resumeDisposable != null) {
            if (!resumeDisposable!!.isDisposed) {
                resumeDisposable!!.dispose()
                resumeDisposable = null
            }
        }
    }

    /**
     * Each resume starts a new timer that first fires after 5 s and then every 5 s, pushing a
     * background save on the main thread.
     */
    override fun onResume() {
        super.onResume()
        resumeDisposable = CompositeDisposable()
        Observable.interval(5000, 5000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onError(e: Throwable) {
                    e.log()
                }

                override fun onNext(t: Long) {
                    saveSubject!!.onNext(false)
                }

                override fun onSubscribe(disposable: Disposable) {
                    resumeDisposable!!.add(disposable)
                }

                override fun onComplete() {}


            })
    }

    /**
     * Ad banner container; onCreate sets its visibility from the SettingsStore counters.
     */
    private var bannerContainer: ViewGroup? = null
    /**
     * Exposes the lazily built SettingsStore that onCreate reads.
     */
    val presenter: SettingsStore
        get() = presenterLazy
}
