/*
 * Plain data holder for one item of a note. Its seven persisted fields mirror NoteItemDao's
 * columns one for one, and the focus fields and style object exist only in memory. NoteItemDao
 * fills an instance through the no-argument constructor and setters, and reads it back through the
 * getters when it binds a statement.
 */
package com.jalvazo.liketime.domain;

import java.io.Serializable;

/**
 * Entity of table "NOTE_ITEM" (see NoteItemDao).
 */
public class NoteItem implements Serializable {

    private static final long serialVersionUID = 1L;

    public long id;
    public long noteId;
    public int type;
    public String content;
    public String styles;
    public int position;
    public int sync;

    /**
     * Transient, so Java serialization drops it, and it is not a column either; it starts false on
     * every new instance and on every row read.
     */
    public transient boolean isFocurs = false;
    public transient int focursPosition;
    /**
     * NoteItemDao neither binds nor reads this object, so a loaded item starts with a default
     * NoteStyle whatever its styles string holds.
     */
    public NoteStyle noteStyle = new NoteStyle();

    public NoteItem() {
    }

    public NoteItem(long id, long noteId, int type, String content, String styles, int position, int sync) {
        this.id = id;
        this.noteId = noteId;
        this.type = type;
        this.content = content;
        this.styles = styles;
        this.position = position;
        this.sync = sync;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getNoteId() {
        return noteId;
    }

    public void setNoteId(long noteId) {
        this.noteId = noteId;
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
