// Stand-in for ViewCapture's entry point (com.hd.viewcapture, not served by Maven Central): picks the view to draw;
// a RecyclerView is drawn whole, item by item, not just its visible part.
package com.hd.viewcapture;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewCapture {
    private final View view;
    private final boolean wholeList;

    private ViewCapture(View view, boolean wholeList) {
        this.view = view;
        this.wholeList = wholeList;
    }

    public static ViewCapture with(View view) {
        return new ViewCapture(view, false);
    }

    public static ViewCapture with(RecyclerView recyclerView) {
        return new ViewCapture(recyclerView, true);
    }

    public CaptureManager build() {
        return new CaptureManager(view, wholeList);
    }
}
