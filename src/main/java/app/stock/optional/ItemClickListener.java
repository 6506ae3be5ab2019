/*
 * Listener for item clicks, receiving the clicked view or a selected url string.
 */
package app.stock.optional;

import android.view.View;

/**
 * item点击事件
 */
public interface ItemClickListener {
    void onClick(View view);

    void onSelected(String url);
}
