// Stand-in for SmartRefreshLayout 1.x's kernel handed to headers and footers (com.scwang.smartrefresh:
// SmartRefreshLayout, not served by Maven Central).
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.NonNull;

public interface RefreshKernel {
    @NonNull RefreshLayout getRefreshLayout();
}
