/*
 * Maps stock codes and server type strings onto the Market and StockCategory values, then derives
 * price precision, number patterns and titles from them. marketOf and parseMarketType read the
 * prefix before the first '-' of a code. resolveBoardType turns the server's main and sub type
 * into a category, and the remaining helpers take that market and category. All methods are static
 * and keep no state.
 */
package market.util;

import android.text.TextUtils;

import app.chart.config.ChartPeriods.Market;
import app.config.cache.MarketBoard;
import app.config.cache.StockType;
import app.stock.market.StockCategory;

/**
 * 由代码与证券类型推出市场、品种、价格精度与页面标题
 */
public class MarketUtils {

    /**
     * 统一代码形如 "SH-600000"、"HK-00700"、"US-AAPL"：沪深北交所归 CN，其余取前缀
     */
    public static String parseMarketType(String code) {
        String market = marketOf(code);
        // Unknown or malformed codes fall back to CN here, so "XX-1" and "600000" both give CN.
        return market.length() == 0 ? Market.CN.getValue() : market;
    }

    /** 同上，但认不出市场时返回 "" */
    public static String marketOf(String code) {
        // A '-' at index 0 also fails this check, so "-AAPL" gives "".
        if (TextUtils.isEmpty(code) || code.indexOf('-') <= 0) {
            return "";
        }
        // The prefix is upper-cased before comparing. SH, SZ and BJ all collapse to CN; any other
        // prefix must equal a Market value.
        String prefix = code.substring(0, code.indexOf('-')).toUpperCase();
        if ("SH".equals(prefix) || "SZ".equals(prefix) || "BJ".equals(prefix)) {
            return Market.CN.getValue();
        }
        for (Market market : Market.values()) {
            if (market.getValue().equals(prefix)) {
                return market.getValue();
            }
        }
        return "";
    }

    /**
     * 服务端主类型/子类型到页面品种
     */
    public static String resolveBoardType(String market, String mainType, String subType) {
        // market is not consulted and the first matching main type wins. GP becomes B only with
        // sub type BG; otherwise it gives BASE, as does any unknown or null type.
        if (StockType.ZS.getValue().equals(mainType)) {
            return StockCategory.INDEX.getValue();
        } else if (StockType.JJ.getValue().equals(mainType)) {
            return StockCategory.FUND.getValue();
        } else if (StockType.ZQ.getValue().equals(mainType)) {
            return StockCategory.DEBT.getValue();
        } else if (StockType.GZNHG.getValue().equals(mainType)) {
            return StockCategory.DEBT_REVE.getValue();
        } else if (StockType.BK.getValue().equals(mainType)) {
            return StockCategory.PLATE.getValue();
        } else if (StockType.GP.getValue().equals(mainType) && MarketBoard.BG.getValue().equals(subType)) {
            return StockCategory.B.getValue();
        }
        return StockCategory.BASE.getValue();
    }

    /**
     * 价格小数位：沪深基金、债券与港股 3 位，其余 2 位
     */
    public static int getStockMarketType(String market, String stockCode, String category) {
        // stockCode is not used, and HK gives 3 for every category.
        if (Market.HK.getValue().equals(market)) {
            return 3;
        }
        // For CN, FUND_EQUITY counts alongside FUND, DEBT and DEBT_REVE, while CN with BASE gives
        // 2.
        if (Market.CN.getValue().equals(market)
                && (StockCategory.FUND.getValue().equals(category) || StockCategory.FUND_EQUITY.getValue().equals(category)
                || StockCategory.DEBT.getValue().equals(category) || StockCategory.DEBT_REVE.getValue().equals(category))) {
            return 3;
        }
        return 2;
    }

    /** 例如 2 位小数为 "0.00"，0 位为 "0" */
    public static String buildDecimalPattern(int decimalPlaces) {
        StringBuilder pattern = new StringBuilder("0");
        // Zero or negative places give "0", and 3 gives "0.000".
        if (decimalPlaces > 0) {
            pattern.append('.');
            for (int i = 0; i < decimalPlaces; i++) {
                pattern.append('0');
            }
        }
        return pattern.toString();
    }

    /** 沪深普通股票（复权等只对它有效） */
    public static boolean isCnBaseStock(String market, String category) {
        return Market.CN.getValue().equals(market) && StockCategory.BASE.getValue().equals(category);
    }

    /** 指数与板块没有均价线 */
    public static boolean isNotIndex(String market, String category) {
        // market is ignored, and a null category counts as not an index.
        return !StockCategory.INDEX.getValue().equals(category) && !StockCategory.PLATE.getValue().equals(category);
    }

    /** 市场名，指数再加"指数" */
    public static String getMarketTitle(String market, String category) {
        String title = market == null ? "" : market;
        // The loop has no break, so the last Market whose value equals market supplies the name;
        // with no match the raw market string, or "" for null, is kept.
        for (Market m : Market.values()) {
            if (m.getValue().equals(market)) {
                title = m.getName();
            }
        }
        return StockCategory.INDEX.getValue().equals(category) ? title + "指数" : title;
    }
}
