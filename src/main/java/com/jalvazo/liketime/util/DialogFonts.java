package com.jalvazo.liketime.util;

import android.graphics.Typeface;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Sets the title, body and button typefaces of a MaterialDialog before its texts are set
 * (material-dialogs 3 keeps these setters module-internal; they are public in bytecode).
 */
public class DialogFonts {

    private DialogFonts() {
        // no instance
    }

    public static MaterialDialog apply(MaterialDialog dialog, Typeface title, Typeface body, Typeface button) {
        dialog.setTitleFont$core(title);
        dialog.setBodyFont$core(body);
        dialog.setButtonFont$core(button);
        return dialog;
    }
}
