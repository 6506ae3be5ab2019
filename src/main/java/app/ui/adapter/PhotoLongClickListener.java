/*
 * On a long press, opens the adapter's save menu for a fixed image URL. It returns true so the
 * press is consumed and no click follows.
 */
package app.ui.adapter;

import android.view.View;

public final class PhotoLongClickListener implements View.OnLongClickListener {

    public final PictureBrowseAdapter pagerAdapter;
    public final String url;

    public PhotoLongClickListener(PictureBrowseAdapter pagerAdapter, String url) {
        this.pagerAdapter = pagerAdapter;
        this.url = url;
    }

    @Override
    public final boolean onLongClick(View v) {
        pagerAdapter.showSaveMenu(url);
        return true;
    }
}
