/*
 * Long-press handler that copies the exchange code shown in the detail view to the clipboard and
 * confirms with a toast.
 */
package app.coupon.prize;

import android.view.View;

import app.util2.AppUtils;

public class CouponCodeCopyListener implements View.OnLongClickListener {
    public final PrizeDetailView detailView;

    @Override
    public boolean onLongClick(View v) {
        String exchangeCode = detailView.exchangeCodeView.getText().toString().trim(); //--> 兑换码: abcdefghi
        // The four characters dropped are the label and its colon that PrizeDetailView puts before
        // the code, and trim removes the space after them; text shorter than four characters would
        // throw.
        exchangeCode = exchangeCode.substring(4).trim();  //--> abcdefghi
        AppUtils.copyToClipboard(detailView.activity, exchangeCode);
        AppUtils.showToast(detailView.context, "兑换码复制成功");
        // Returning true consumes the long press.
        return true;
    }

    public CouponCodeCopyListener(PrizeDetailView detailView) {
        this.detailView = detailView;
    }
}
