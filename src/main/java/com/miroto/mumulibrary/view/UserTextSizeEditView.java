/*
 * An EditText that takes its text size from the shared DisplaySettings user setting and its
 * typeface from FontUtils. Every constructor applies both after the superclass has read any XML
 * attributes, so they replace a textSize or typeface given in XML.
 */
package com.miroto.mumulibrary.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.miroto.mumulibrary.appinfo.FontUtils;
import com.miroto.mumulibrary.helper.DisplaySettings;

public class UserTextSizeEditView extends AppCompatEditText {
    public UserTextSizeEditView(Context context) {
        super(context);
        applyStyle();
    }

    public UserTextSizeEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle();
    }

    public UserTextSizeEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyle();

    }

    private void applyStyle() {
        // The size has no unit argument, so setTextSize reads it as sp.
        setTextSize(DisplaySettings.INSTANCE.getUserTextSize());
        setTypeface(FontUtils.getTypeface(getContext()));
    }

}
