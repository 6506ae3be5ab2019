/*
 * Callbacks the presenter's tasks use to read the cover URL and to push the item list or the
 * load-finished state to the screen.
 */
package app.home.column;

import app.mvp.BaseView;

import java.util.ArrayList;

public interface HomeColumnView extends BaseView {
    String getCoverImgUrl();

    void onLoadFinished(boolean isNoMore);

    void replaceItems(ArrayList<Object> items, int updatePos);

    void appendItems(ArrayList<Object> items, int changePos);
}
