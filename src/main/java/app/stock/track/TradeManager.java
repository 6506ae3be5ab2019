package app.stock.track;

/**
 * The trade module's single instance; trade pages and permission results look it up before
 * opening a trade feature.
 */
public class TradeManager {
    private static final TradeManager INSTANCE = new TradeManager();

    public static TradeManager getInstance() {
        return INSTANCE;
    }
}
