/*
 * Callbacks the column presenter and its tasks use to update ColumnFragment, which moves each one
 * onto the UI thread.
 */
package app.home.videocolumn;

import app.mvp.BaseView;

import java.util.ArrayList;

public interface ColumnView extends BaseView {
    String getCoverImgUrl();

    void finishRefresh(boolean noMoreData);

    void replaceItems(ArrayList<Object> items, int itemCount);

    void appendItems(ArrayList<Object> items, int itemCount);
}
