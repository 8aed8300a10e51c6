// Stand-in for me.yokeyword.fragmentation.SupportActivity (Fragmentation library, not on Maven Central):
// only the members the app calls. The back press goes first to the active fragment and its parents
// (onBackPressedSupport), then to the activity's onBackPressedSupport.
package me.yokeyword.fragmentation;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

public class SupportActivity extends AppCompatActivity {

    @SuppressWarnings("MissingSuperCall")
    @Override
    public void onBackPressed() {
        ISupportFragment active = SupportHelper.getActiveFragment(getSupportFragmentManager(), null);
        if (SupportHelper.dispatchBackPressed(active)) return;
        onBackPressedSupport();
    }

    /** Pops the top fragment while more than the root is on the stack, else finishes. */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    public void loadRootFragment(@IdRes int containerId, ISupportFragment toFragment) {
        SupportHelper.loadRoot(getSupportFragmentManager(), containerId, toFragment);
    }

    public void start(ISupportFragment toFragment) {
        SupportHelper.start(getSupportFragmentManager(), toFragment);
    }

    public void pop() {
        getSupportFragmentManager().popBackStack();
    }
}
