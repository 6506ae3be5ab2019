/*
 * Generic listener for item clicks with a cell type, for long clicks, and for submits of an id,
 * tag and view string.
 */
package app.ui.listener;

import android.view.View;

/**
 * 通用事件监听器
 */
public interface ItemEventListener {
    void onItemClick(View view,int postion,int cellType);

    void onItemLongClick(View view,int postion);

    void onSubmit(String id,String tag,String view);
}
