package app.activity.events;

import com.jd.jt2.app.activities.MainActivity;
import com.jd.jt2.app.bean.SplashAdBean;

public final class SplashCoverLoader implements m.a.u.f.c_2 {
    public final MainActivity activity;

    public SplashCoverLoader(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(final Object obj) {
        SplashAdBean splashAd = (SplashAdBean) obj;
        // The image request is tied to the current top activity.
        final BaseActivity currentActivity = activity.topActivity;
        final String url = splashAd.coverImgUrl;
        // Load the cover bitmap at its original size so it is cached for later
        c.d.a.h_2 request = (c.d.a.h_2) c.d.a.c_2.f(currentActivity).g().R(url).g(c.d.a.m.t.k_2.a_4);
        c.d.a.i_2 requestManager = request.B;
        request.K(new c.d.a.q.j.h_2<>(requestManager, Integer.MIN_VALUE, Integer.MIN_VALUE));
    }
}
