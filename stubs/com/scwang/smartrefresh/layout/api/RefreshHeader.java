// Stand-in for SmartRefreshLayout 1.x's header interface (com.scwang.smartrefresh:SmartRefreshLayout, not served by
// Maven Central).
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
