// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not on Maven Central): only what the app calls.
package com.github.mikephil.charting.components;

/** The chart's legend (not drawn by this stand-in). */
public class Legend extends ComponentBase {
}
