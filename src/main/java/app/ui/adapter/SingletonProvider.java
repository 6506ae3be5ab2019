/*
 * One shared photo tap listener, used through the static INSTANCE.
 */
package app.ui.adapter;

import me.relex.photodraweeview.OnPhotoTapListener;

public final class SingletonProvider implements OnPhotoTapListener {
    public static final SingletonProvider INSTANCE = new SingletonProvider();
}
