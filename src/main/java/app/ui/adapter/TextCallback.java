package app.ui.adapter;

import app.stock.optional.ResultCallback;

public final class TextCallback implements ResultCallback {
    public final VipLiveAdapter adapter;

    public TextCallback(VipLiveAdapter vipLiveAdapter) {
        this.adapter = vipLiveAdapter;
    }

    /**
     * value must be a String; it is passed to openLive unchanged.
     */
    @Override
    public final void onValueChanged(int now, int max, Object value) {
        this.adapter.openLive((String) value);
    }
}
