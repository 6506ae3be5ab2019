/*
 * Passes the string result of an item request to VideoAdapter.handleOrderResult. Along with it go
 * the listener's adapter, the view holder and the type captured when the callback was created. The
 * id and flag arguments are ignored.
 */
package app.collectiondetail;

import app.stock.optional.ResultCallback;
import app.ui.recycler.CommonViewHolder;

public final class ItemActionCallbackAlt implements ResultCallback {

    public final OrderButtonClickListener presenter;
    public final CommonViewHolder item;
    public final int type;

    public ItemActionCallbackAlt(OrderButtonClickListener presenter, CommonViewHolder item, int type) {
        this.presenter = presenter;
        this.item = item;
        this.type = type;
    }

    @Override
    public final void onValueChanged(int id, int flag, Object data) {
        OrderButtonClickListener presenter = this.presenter;
        CommonViewHolder item = this.item;
        int type = this.type;
        String result = (String) data;
        VideoAdapter.handleOrderResult(presenter.adapter, item, result, type);
    }

}
