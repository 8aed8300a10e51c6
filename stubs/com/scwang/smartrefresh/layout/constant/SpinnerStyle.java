// Stand-in for SmartRefreshLayout 1.x's header/footer placement styles (com.scwang.smartrefresh:SmartRefreshLayout,
// not served by Maven Central). Translate: moves with the content; FixedBehind: stays behind it.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, FixedBehind
}
