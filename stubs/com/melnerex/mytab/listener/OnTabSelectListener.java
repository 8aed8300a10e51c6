// Stand-in for the segment tab listener of the FlycoTabLayout copy the app names as com.melnerex.mytab (not in the
// repository; FlycoTabLayout is not served by Maven Central).
package com.melnerex.mytab.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
