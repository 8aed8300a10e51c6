/*
 * Holds one item as a Serializable bean: the full constructor and the getter and setter pairs
 * cover seven values, id through sync, while isFocurs and noteStyle are public fields with no
 * accessors that neither constructor sets.
 */
package com.jalvazo.liketime.domain;

import java.io.Serializable;

public class MemoItem implements Serializable {

    private static final long serialVersionUID = 1L;

    public long id;
    public long memoId;
    public int type;
    public String content;
    public String styles;
    public int position;
    public int sync;
    /**
     * Starts false, and each instance gets its own NoteStyle when constructed, so noteStyle is
     * non-null unless code assigns null to it.
     */
    public boolean isFocurs = false;
    public NoteStyle noteStyle = new NoteStyle();

    /**
     * Leaves isFocurs and noteStyle at their initial values.
     */
    public MemoItem(long id, long memoId, int type, String content, String styles, int position, int sync) {
        this.id = id;
        this.memoId = memoId;
        this.type = type;
        this.content = content;
        this.styles = styles;
        this.position = position;
        this.sync = sync;
    }

    /**
     * Numeric fields start at 0, content and styles at null.
     */
    public MemoItem() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getMemoId() {
        return memoId;
    }

    public void setMemoId(long memoId) {
        this.memoId = memoId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStyles() {
        return styles;
    }

    public void setStyles(String styles) {
        this.styles = styles;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }


    public int getSync() {
        return sync;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

}
