/*
 * Callback for a finished share-count request: whatever the result text, it adds one to the card's
 * shareCut and redraws only that adapter position.
 */
package app.hudong.feed;

import app.stock.optional.ResultCallback;

import com.jd.jt2.app.bean.HuDongBean;

public final class ShareCountCallback implements ResultCallback {
    public final HuDongAdapter host;
    public final HuDongBean bean;
    public final int position;

    @Override
    public final void onValueChanged(int colIndex, int rowIndex, Object extra) {
        HuDongAdapter host = this.host;
        HuDongBean bean = this.bean;
        int position = this.position;
        String result = (String) extra;
        bean.shareCut++;
        // The position is the one captured when this callback was built, not looked up again.
        host.notifyItemChanged(position);
    }

    public ShareCountCallback(HuDongAdapter host, HuDongBean bean, int position) {
        this.host = host;
        this.bean = bean;
        this.position = position;
    }
}
