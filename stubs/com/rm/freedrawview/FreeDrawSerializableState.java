// Stand-in for FreeDrawView's saved drawing (com.rm.freedrawview, not served by Maven Central): strokes, undone
// strokes, paint settings and the view size they were drawn at.
package com.rm.freedrawview;

import java.io.Serializable;
import java.util.ArrayList;

public class FreeDrawSerializableState implements Serializable {
    ArrayList<HistoryPath> paths;
    ArrayList<HistoryPath> canceledPaths;
    int paintColor;
    int paintAlpha;
    float paintWidth;
    int lastDimensionW;
    int lastDimensionH;

    FreeDrawSerializableState(ArrayList<HistoryPath> paths, ArrayList<HistoryPath> canceledPaths, int paintColor,
                              int paintAlpha, float paintWidth, int lastDimensionW, int lastDimensionH) {
        this.paths = paths;
        this.canceledPaths = canceledPaths;
        this.paintColor = paintColor;
        this.paintAlpha = paintAlpha;
        this.paintWidth = paintWidth;
        this.lastDimensionW = lastDimensionW;
        this.lastDimensionH = lastDimensionH;
    }

    public int getPaintColor() {
        return paintColor;
    }

    public int getPaintAlpha() {
        return paintAlpha;
    }

    public float getPaintWidth() {
        return paintWidth;
    }
}
