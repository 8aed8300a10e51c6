// Stand-in for me.yokeyword.fragmentation.ISupportFragment (Fragmentation library, not on Maven Central):
// only the members the app calls.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.annotation.Nullable;

public interface ISupportFragment {

    /** Called once, the first time the fragment becomes visible to the user. */
    void onLazyInitView(@Nullable Bundle savedInstanceState);

    void onSupportVisible();

    void onSupportInvisible();

    boolean isSupportVisible();

    /** @return true when the fragment handled the back press itself. */
    boolean onBackPressedSupport();
}
