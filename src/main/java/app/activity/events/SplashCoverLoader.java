/*
 * Preloads the splash ad's cover image into Glide's caches, using the main activity's current top
 * activity as the request context, so a later load of the same URL can be served from cache.
 */
package app.activity.events;

import com.jd.jt2.app.activities.MainActivity;
import com.jd.jt2.app.bean.SplashAdBean;
import io.reactivex.rxjava3.functions.Consumer;

public final class SplashCoverLoader implements Consumer {
    public final MainActivity activity;

    public SplashCoverLoader(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(final Object obj) {
        SplashAdBean splashAd = (SplashAdBean) obj;
        final BaseActivity currentActivity = activity.topActivity;
        final String url = splashAd.coverImgUrl;
        // Load the cover bitmap at its original size so it is cached for later
        com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(currentActivity).asBitmap().load(url).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        request.preload();
    }
}
