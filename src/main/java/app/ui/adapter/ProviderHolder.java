/*
 * Implements the photo view tap callback and keeps the PictureBrowseAdapter it was built with.
 */
package app.ui.adapter;

import me.relex.photodraweeview.OnViewTapListener;

public final class ProviderHolder implements OnViewTapListener {
    public final PictureBrowseAdapter adapter;

    public ProviderHolder(PictureBrowseAdapter pictureBrowseAdapter) {
        this.adapter = pictureBrowseAdapter;
    }
}
