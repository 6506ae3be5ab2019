/*
 * Applies the outcome of a like request to one card. A result of "1" marks the card liked and adds
 * one to thumbsupCnt. Any other result, null included, marks it not liked and subtracts one. That
 * adapter position is then redrawn.
 */
package app.hudong.feed;

import app.stock.optional.ResultCallback;

import com.jd.jt2.app.bean.HuDongBean;

public final class ThumbsUpCallback implements ResultCallback {
    public final HuDongAdapter host;
    public final HuDongBean bean;
    public final int position;

    @Override
    public final void onValueChanged(int colIndex, int rowIndex, Object extra) {
        HuDongAdapter host = this.host;
        HuDongBean bean = this.bean;
        int position = this.position;
        String result = (String) extra;
        if ("1".equals(result)) {
            bean.thumbsupCnt++;
            bean.thumbsupStatus = "1";
            host.notifyItemChanged(position);
            return;
        }
        // For example, a count of 5 with result "0" becomes 4, with status "0".
        bean.thumbsupCnt--;
        bean.thumbsupStatus = "0";
        host.notifyItemChanged(position);
    }

    public ThumbsUpCallback(HuDongAdapter host, HuDongBean bean, int position) {
        this.host = host;
        this.bean = bean;
        this.position = position;
    }
}
