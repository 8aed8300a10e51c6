package com.jalvazo.liketime.bean;

import com.jalvazo.liketime.domain.DecDay;
import com.jalvazo.liketime.domain.MemoItem;
import com.jalvazo.liketime.domain.NoteItem;

/**
 * One local image queued for upload: type 0 is a note item's image, type 1 a dec-day background,
 * type 2 a memo item's image.
 */
public class Upload2Bean {
    public int type;
    public String imagePath;
    public NoteItem noteItem;
    public DecDay decDay;
    public MemoItem memoItem;
}
