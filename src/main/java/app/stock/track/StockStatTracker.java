/*
 * Turns stock and index events, and dragon-tiger and bonus detail requests, into a JSON parameter
 * string typed stock_detail, dragon_tiger_detail or bonus_detail, and passes it to
 * UrlRouter.handleUrl. Stock and index paths all funnel through trackStockDetail, which puts their
 * index and array under key p; the two detail methods build their own page object instead. Every
 * string is built on the shared ReportJsonBuilder after a reset, so concurrent calls would write
 * into one object. trackStockAttention reaches the report only through trackStockInternal, which
 * needs listener set.
 */
package app.stock.track;

import android.content.Context;

import app.jump.UrlRouter;
import app.provider.StockDetailProvider;
import app.stat.report.ReportJsonBuilder;
import app.chart.config.ChartPeriods.Market;
import market.util.MarketUtils;
import app.util2.AppUtils;

import app.prefs.StockUtils2;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Objects;

public class StockStatTracker {
    public static volatile StockStatTracker instance;

    public static StockStatTracker getInstance() {
        if (instance == null) {
            synchronized (StockStatTracker.class) {
                if (instance == null) {
                    instance = new StockStatTracker();
                }
            }
        }
        return instance;
    }

    /**
     * trackStockInternal does nothing while this is null. StockUtils.onAppInit sets it.
     */
    public StockDetailProvider listener;

    /**
     * Defaults the market to Market.CN's value and parses it from the code only when the code
     * contains a dash, e.g. "SH-600000"; an empty or null code does nothing.
     */
    public void trackStockAttention(Context context, int id, String title, String code) {
        if (!AppUtils.isContextValid(context)) {
            return;
        }
        if (!StockUtils2.isEmptyString(code)) {
            String marketType = Market.CN.getValue();
            if (code.indexOf("-") > -1) {
                marketType = MarketUtils.parseMarketType(code);
            }
            trackStockInternal(context, id, marketType, title, code, 0);
        }
    }

    /**
     * Forwards only the code to trackStockCode, and only when the context is valid and listener is
     * set.
     */
    public void trackStockInternal(Context context, int id, String marketType, String title, String code, int itemId) {
        if (!AppUtils.isContextValid(context)) {
            return;
        }
        if (listener != null) {
            Objects.requireNonNull(listener);
            trackStockCode(context, code);
        }
    }

    /**
     * Joins codes into a nested list string, e.g. A, B, C gives "[['A'],['B'],['C']]" and A alone "[['A']]". An empty
     * list gives "". A null list throws.
     */
    public void trackIndexList(Context context, int index, List<String> stockCodeList) {
        JsonObject extraParams = new JsonObject();
        extraParams.addProperty("index", index);
        int count = stockCodeList.size();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // A single code hits this branch on its one pass; with two codes, i=0 writes "[['A'],"
            // and i=1 takes the last-index branch for "['B']]".
            if (count == 1) {
                sb.append(String.format("[['%s']]", stockCodeList.get(0)));
            } else if (i == 0) {
                sb.append(String.format("[['%s'],", stockCodeList.get(0)));
            } else if (i == count - 1) {
                sb.append(String.format("['%s']]", stockCodeList.get(count - 1)));
            } else {
                sb.append(String.format("['%s'],", stockCodeList.get(i)));
            }
        }

        extraParams.addProperty("array", sb.toString());
        trackStockDetail(context, extraParams);
    }

    /**
     * Sends a caller-built array string unchanged, without the bracket formatting trackIndexList
     * adds.
     */
    public static void trackIndexArray(Context context, int index, String array) {
        JsonObject extraParams = new JsonObject();
        extraParams.addProperty("index", index);
        extraParams.addProperty("array", array);

        trackStockDetail(context, extraParams);
    }

    public static void trackStockCode(Context context, String code) {
        if (StockUtils2.isEmptyString(code)) return;

        // A code starting with SH or SZ in any case and holding no dash gets one after its first
        // two characters, so "sh600000" becomes "sh-600000" with its case kept.
        if ((code.toUpperCase().startsWith("SH")
                || code.toUpperCase().startsWith("SZ")) && !code.contains("-")) {
            code = new StringBuffer(code).insert(2, "-").toString();
        }

        JsonObject extraParams = new JsonObject();

        // Always index 0 with a one-element array, the same shape trackIndexList gives for a
        // single code.
        extraParams.addProperty("index", 0);
        extraParams.addProperty("array", "[['" + code + "']]");

        trackStockDetail(context, extraParams);
    }

    /**
     * Unlike the stock paths, the page object holds date, uCode and uName rather than index and
     * array.
     */
    public static void trackDragonTigerDetail(Context context, String date, String uCode, String uName) {
        JsonObject pageParams = new JsonObject();
        pageParams.addProperty("date", date);
        pageParams.addProperty("uCode", uCode);
        pageParams.addProperty("uName", uName);
        String skipParam = ReportJsonBuilder.getInstance().reset()
                .setType("dragon_tiger_detail")
                .setPageParams(pageParams).toJson();
        UrlRouter.handleUrl(context, skipParam, -1);

    }

    public static void trackBonusDetail(Context context, String uCode, String uName) {
        JsonObject pageParams = new JsonObject();
        pageParams.addProperty("uCode", uCode);
        pageParams.addProperty("uName", uName);
        String skipParam = ReportJsonBuilder.getInstance().reset()
                .setType("bonus_detail")
                .setPageParams(pageParams).toJson();
        UrlRouter.handleUrl(context, skipParam, -1);
    }

    /**
     * On a fresh builder this gives {"t":"stock_detail","p":{"index":0,"array":"[['SH-1']]"}};
     * after an earlier report the blank keys n, s, c, ex and ex2 are present as well.
     */
    public static void trackStockDetail(Context context, JsonObject extraParams) {
        String skipParam = ReportJsonBuilder.getInstance().reset()
                .setType("stock_detail")
                .setPageParams(extraParams).toJson();
        UrlRouter.handleUrl(context, skipParam, -1);
    }
}
