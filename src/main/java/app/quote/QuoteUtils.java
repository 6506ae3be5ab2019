package app.quote;

/**
 * Display helpers for quote lists.
 */
public class QuoteUtils {

    /**
     * The code as shown in a list: the market prefix before the first "-" is dropped, so
     * "JJ-000001" shows "000001" and a plain code shows as it is.
     */
    public static String normalizeStockCode(String type, String market, String code) {
        return code == null ? "" : code.substring(code.indexOf('-') + 1);
    }
}
