/*
 * A process-wide router that holds one static FragmentManager. Each getInstance call rebinds that
 * manager to the given activity, and popBack and replaceFragment act on whichever manager was
 * bound last. getInstance must therefore be called with the intended activity before either
 * method.
 */
package app.nav;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import cn.com.cs.app.R;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class FragmentRouter {
    public static FragmentRouter instance;
    /**
     * Static and shared by every caller, so rebinding for one activity changes the target of later
     * calls from all callers.
     */
    public static FragmentManager fragmentManager;

    public static FragmentRouter getInstance(FragmentActivity activity) {
        if (instance == null) {
            instance = new FragmentRouter();
        }
        // Rebinds on every call, not just the first, so the returned router acts on this
        // activity's manager.
        fragmentManager = activity.getSupportFragmentManager();
        return instance;
    }

    public void popBack() {
        fragmentManager.popBackStack();
    }

    @NonNull
    public void replaceFragment(@IdRes int IdRes, Fragment fragment, String tag) {
        // Each call builds a fresh transaction tagged with tag and sets the four slide animations
        // on it before replace and commit.
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The same tag names the back stack entry and the fragment.
        transaction.addToBackStack(tag);
        // Must come before replace, because custom animations apply only to operations added after
        // them. The four values are enter, exit, pop-enter and pop-exit.
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        transaction.replace(IdRes, fragment, tag);
        transaction.commit();
    }
}
