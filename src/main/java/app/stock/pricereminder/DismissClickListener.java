/*
 * Closes the dialog whichever button is pressed, acting only on the DialogInterface passed to
 * onClick.
 */
package app.stock.pricereminder;

import android.content.DialogInterface;

import com.jd.jr.stock.market.detail.custom.activity.StockPriceRemindActivity;

public class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener(StockPriceRemindActivity activity) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
