package app.home;

import android.view.View;

import com.jd.jt2.app.activities.LuckyDrawActivity;

public final class LuckyDrawClickListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public LuckyDrawClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // fragment.activity is read at click time, not when the listener is created.
        LuckyDrawActivity.start(fragment.activity);
    }
}
