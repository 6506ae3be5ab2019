package app.home.column;

import app.mvp.BaseView;

import java.util.ArrayList;

/**
 * Callbacks may arrive on any thread. The fragment moves them onto its handler or the UI thread.
 */
public interface HomeColumnView extends BaseView {
    String getCoverImgUrl();

    void onLoadFinished(boolean z);

    void replaceItems(ArrayList<Object> arrayList, int i);

    void appendItems(ArrayList<Object> arrayList, int i);
}
