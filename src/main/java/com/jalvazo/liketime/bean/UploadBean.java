package com.jalvazo.liketime.bean;

import com.jalvazo.liketime.domain.DecDay;
import com.jalvazo.liketime.domain.Note;

/**
 * One local image queued for upload: type 0 is a diary note's image, type 1 a dec-day background.
 */
public class UploadBean {
    public int type;
    public String imagePath;
    public Note note;
    public DecDay decDay;
}
