/*
 * Binds a text item of the note editor to an EditText and turns the user's edits and keys into
 * calls on one OnEditOperationListener. Each bind applies the item's text, alignment, typeface
 * flags, size and colour from noteStyle, tags the field with its adapter position, and restores
 * focus and cursor for the focused item. A single NoteTextWatcher is shared by all rows: gaining
 * focus points it at the focused field and position and attaches it, and losing focus detaches it,
 * so only the focused row reports text changes. Enter splits the text at the cursor, and a
 * backspace at the very start is reported, both by position.
 */
package com.jalvazo.liketime.provider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.domain.NoteItem;
import com.miroto.mumulibrary.appinfo.FontUtils;

public class NoteEditTextProvider extends LayoutItemProvider<NoteItem> {

    private final Context context;
    /**
     * Shared by every row; it reports for whichever field gained focus last.
     */
    private final NoteTextWatcher watcher;
    private OnEditOperationListener listener;
    /**
     * When false, bind disables each field and makes it unfocusable after everything else is set.
     */
    private boolean editable = true;
    /**
     * One attach listener shared by all rows. On attach, the cursor is hidden and then shown again.
     */
    private final View.OnAttachStateChangeListener cursorRefresher = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            ((EditText) v).setCursorVisible(false);
            ((EditText) v).setCursorVisible(true);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {

        }
    };

    public NoteEditTextProvider(Context context, boolean editable) {
        super(R.layout.provider_note_edittext);
        this.context = context;
        watcher = new NoteTextWatcher();
        this.editable = editable;
    }

    /**
     * Holds the time of the last onBackspaceAtStart call in one field for all rows, so the 100 ms
     * window also spans different rows.
     */
    long lastDeleteTime = 0;

    @Override
    public void bind(RecyclerViewHolder holder, NoteItem noteItem) {
        EditText editText = (EditText) holder.getView(R.id.tv_edit);

        // The shared attach listener is registered at most once per view.
        editText.removeOnAttachStateChangeListener(cursorRefresher);
        editText.addOnAttachStateChangeListener(cursorRefresher);

        // Text is always set, to an empty string when content is empty, so a recycled field never
        // shows the previous item's text.
        if (!TextUtils.isEmpty(noteItem.content)) {
            editText.setText(noteItem.content);
        } else {
            editText.setText("");
        }
        // With no noteStyle, the gravity, typeface, paint flags, size and colour keep whatever the
        // reused view last had.
        if (noteItem.noteStyle != null) {
            // Code 0 and any unknown value align left, 1 centres, and 2 aligns right; left and
            // right are also vertically centred.
            switch (noteItem.noteStyle.textGravity) {
                case 0:
                    editText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    break;
                case 1:
                    editText.setGravity(Gravity.CENTER);
                    break;
                case 2:
                    editText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    break;
                default:
                    editText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }
            if (noteItem.noteStyle.italic == 1) {
                editText.setTypeface(FontUtils.getTypeface(context), Typeface.ITALIC);
            } else {
                editText.setTypeface(FontUtils.getTypeface(context), Typeface.NORMAL);
            }
            // Paint flags are set on every bind, to true or false, so flags from a previous item
            // are cleared; the style fields use 1 for on.
            editText.getPaint().setFakeBoldText(noteItem.noteStyle.bold == 1);
            editText.getPaint().setUnderlineText(noteItem.noteStyle.underline == 1);
            editText.getPaint().setStrikeThruText(noteItem.noteStyle.strikeThrough == 1);

            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, noteItem.noteStyle.textSize);
            if (!TextUtils.isEmpty(noteItem.noteStyle.textColor)) {
                editText.setTextColor(Color.parseColor(noteItem.noteStyle.textColor));
            } else {
                editText.setTextColor(ContextCompat.getColor(context, R.color.common_text_color));
            }
        }
        // The field's tag carries its adapter position, and the focus, key and watcher code all
        // read the position from it.
        editText.setTag(holder.getAdapterPosition());

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (listener != null) {
                        listener.onFocus((int) v.getTag());
                    }
                    // The watcher is repointed before it is attached, so its first
                    // afterTextChanged already uses this row's position and field.
                    watcher.setPosition((int) editText.getTag());
                    watcher.setEditText(editText);
                    editText.addTextChangedListener(watcher);
                } else {
                    editText.removeTextChangedListener(watcher);
                }
            }
        });

        if (noteItem.isFocurs) {
            editText.requestFocus();
            // The cursor is placed only when the stored position fits inside the text, since
            // setSelection beyond the length would throw.
            if (editText.getText().toString().length() >= noteItem.focursPosition) {
                editText.setSelection(noteItem.focursPosition);
            }
        }

        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Read before the key is handled, so Enter splits at the cursor as it stood: with
                // text abc and the cursor at 1, onEnter gets a and bc.
                int selectionStart = editText.getSelectionStart();
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // Only the UP event of Enter is consumed and reported; the DOWN event falls
                    // through to return false.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        if (listener != null) {
                            String content = editText.getText().toString();
                            listener.onEnter((int) v.getTag(), content.substring(0,selectionStart), content.substring(selectionStart));
                            return true;
                        }
                    }
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                    // Backspace at position 0 with no selection is consumed whenever a listener exists. No action
                    // check is made, so DOWN and UP both arrive here, and the 100 ms window lets
                    // only the first of them call onBackspaceAtStart.
                    if (selectionStart == 0 && editText.getSelectionEnd() == 0) {
                        if (listener != null) {
                            long now = System.currentTimeMillis();
                            if (now - lastDeleteTime > 100) {
                                lastDeleteTime = now;
                                listener.onBackspaceAtStart((int) v.getTag());
                            }
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        if (editable) {
            editText.setEnabled(true);
            editText.setFocusable(true);
        } else {
            editText.setEnabled(false);
            editText.setFocusable(false);
        }
    }

    /** Binds a row the way the adapter does. */
    public void convertItem(@NonNull RecyclerViewHolder holder, @NonNull NoteItem item) {
        bind(holder, item);
    }

    public void setOnOperationListener(OnEditOperationListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the position and field of the currently focused row; both are set from the focus
     * listener before the watcher is added.
     */
    public class NoteTextWatcher implements TextWatcher {

        private int position = 0;
        private EditText editText;

        NoteTextWatcher() {
        }

        public void setEditText(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String content = s.toString();
            if (listener != null) {
                // The cursor position is read from the stored field, so setEditText must have been
                // called before the watcher is attached.
                listener.onTextChange(position, content, editText.getSelectionStart());
            }
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    public interface OnEditOperationListener {
        void onTextChange(int position, String content, int cursorPosition);
        void onFocus(int position);
        void onEnter(int position, String content1, String content2);
        void onBackspaceAtStart(int position);
    }
}
