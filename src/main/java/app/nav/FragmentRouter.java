package app.nav;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import cn.com.cs.app.R;

import j.j.a.d;
import j.j.a.q_2;

public class FragmentRouter {
    public static FragmentRouter instance;
    public static q_2 fragmentManager;

    /**
     * Creates the singleton on the first call but rebinds the static fragmentManager on every
     * call. popBack and replaceFragment therefore act on the activity passed most recently.
     */
    public static FragmentRouter getInstance(d activity) {
        if (instance == null) {
            instance = new FragmentRouter();
        }
        fragmentManager = activity.d1();
        return instance;
    }

    public void popBack() {
        fragmentManager.A(fragmentManager.new f(null, -1, 0), false);
    }

    @NonNull
    public void replaceFragment(@IdRes int IdRes, Fragment fragment, String tag) {
        // Each call builds a fresh transaction tagged with tag and sets the four slide animations
        // on it before j and n.
        j.j.a.a transaction = new j.j.a.a(fragmentManager);
        transaction.d(tag);
        transaction.b = R.anim.slide_in_right;
        transaction.c_4 = R.anim.slide_out_left;
        transaction.d = R.anim.slide_in_left;
        transaction.e = R.anim.slide_out_right;
        transaction.j(IdRes, fragment, tag);
        transaction.n();
    }
}
