package app.stock.market;

/**
 * Category of a security inside a market; the value is the code the quote pages pass around.
 */
public enum StockCategory {
    BASE("BASE"),
    B("B"),
    INDEX("INDEX"),
    FUND("FUND"),
    FUND_EQUITY("FUND_EQUITY"),
    DEBT("DEBT"),
    DEBT_REVE("DEBT_REVE"),
    PLATE("PLATE");

    public final String value;

    StockCategory(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
