package app.stock.bridge;

import android.app.Activity;
import android.content.Context;

/**
 * Declares what the stock code asks of its host app: login, web, scheme, fund detail and global
 * search jumps, stock data reporting, sharing, and host version, channel and pin lookups.
 */
public interface StockBridge {
    void jumpLogin(Context context);

    void reportStockData(String page, String type, String code, String extra);

    void jumpWebView(Context context, String title, String url, boolean isThirdParty);

    void jumpJrFundDetail(Context context, String fundId);


    /**
     * Neither attention method returns a value; results come back through the StockAttCallback.
     */
    void getStockAttStatus(Context context, String code, StockAttCallback callback);

    void setStockAttStatus(Context context, String code, boolean status, StockAttCallback callback);

    void doStockShare(Activity activity, String code, String type, String title, String abstractStr);

    String getJrAppVersion(Context context);

    String getJrChannel(Context context);

    String getJrPin(Context context);

    void jumpGlobalSearch(Context context);

    void jumpJrPageByScheme(Context context, String schemeStr);
}
