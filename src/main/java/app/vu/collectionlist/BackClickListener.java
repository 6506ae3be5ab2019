/*
 * Closes the collection list screen by finishing the view's host activity when the back area is
 * clicked.
 */
package app.vu.collectionlist;

import android.view.View;

/**
 * 返回按钮点击事件
 */
public final class BackClickListener implements View.OnClickListener {
    public final CollectionListView view;

    @Override
    public final void onClick(View v) {
        this.view.activity.finish();
    }

    public BackClickListener(CollectionListView view) {
        this.view = view;
    }
}
