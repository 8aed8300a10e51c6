// Stand-in for FreeDrawView's stored stroke (com.rm.freedrawview, not served by Maven Central): the touch points of one
// stroke and the paint it was drawn with; plain fields so the state serialises.
package com.rm.freedrawview;

import java.io.Serializable;
import java.util.ArrayList;

public class HistoryPath implements Serializable {
    public ArrayList<float[]> points = new ArrayList<>();
    public int color;
    public int alpha;
    public float width;
}
