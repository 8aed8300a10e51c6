// Stand-in for FreeDrawView's stroke listener (com.rm.freedrawview, not served by Maven Central).
package com.rm.freedrawview;

public interface PathDrawnListener {
    void onNewPathDrawn();

    void onPathStart();
}
