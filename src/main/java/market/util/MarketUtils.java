package market.util;

public class MarketUtils {
}
