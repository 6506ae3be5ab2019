/*
 * Lets a presenter ask its view to show an empty state with a type and message.
 */
package app.stock.fragment.base.mvp;

import com.jd.jr.stock.frame.widget.EmptyNewView;

public interface MvpView {
    void showEmptyState(EmptyNewView.EmptyViewType emptyType, String info);
}
