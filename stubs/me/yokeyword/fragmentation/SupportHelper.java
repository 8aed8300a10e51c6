// Stand-in for me.yokeyword.fragmentation.SupportHelper (Fragmentation library, not on Maven Central):
// the fragment-manager walks that SupportActivity and SupportFragment share.
package me.yokeyword.fragmentation;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

final class SupportHelper {

    private SupportHelper() {
    }

    /** The last added, shown ISupportFragment of fm, or null. */
    @Nullable
    static ISupportFragment getTopFragment(FragmentManager fm) {
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (f instanceof ISupportFragment && !f.isHidden()) return (ISupportFragment) f;
        }
        return null;
    }

    /** The innermost resumed and shown ISupportFragment, descending through child managers. */
    @Nullable
    static ISupportFragment getActiveFragment(FragmentManager fm, @Nullable ISupportFragment parent) {
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (f instanceof ISupportFragment && f.isResumed() && !f.isHidden()) {
                return getActiveFragment(f.getChildFragmentManager(), (ISupportFragment) f);
            }
        }
        return parent;
    }

    /** Offers the back press to the fragment, then to each of its parents. */
    static boolean dispatchBackPressed(@Nullable ISupportFragment fragment) {
        while (fragment != null) {
            if (fragment.onBackPressedSupport()) return true;
            Fragment parent = ((Fragment) fragment).getParentFragment();
            fragment = parent instanceof ISupportFragment ? (ISupportFragment) parent : null;
        }
        return false;
    }

    /** Adds the root fragment into the container and records it on the back stack. */
    static void loadRoot(FragmentManager fm, @IdRes int containerId, ISupportFragment to) {
        Fragment f = (Fragment) to;
        String tag = f.getClass().getName();
        Fragmentation.commit(fm.beginTransaction().add(containerId, f, tag).addToBackStack(tag));
    }

    /** Adds the fragment on top of the top fragment of fm, in its container, and hides that one. */
    static void start(FragmentManager fm, ISupportFragment to) {
        Fragment from = (Fragment) getTopFragment(fm);
        if (from == null) throw new IllegalStateException("There is no fragment to start from");
        Fragment f = (Fragment) to;
        String tag = f.getClass().getName();
        Fragmentation.commit(fm.beginTransaction().add(from.getId(), f, tag).hide(from).addToBackStack(tag));
    }
}
