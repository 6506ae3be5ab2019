// Stand-in for Alibaba networksdk's HTTP/3 detector state (obfuscated anet.channel.e.a, not served): the host to probe (none is configured here), a counter for probe labels and each strategy's result.
package anet.channel.e;

import anet.channel.strategy.IConnStrategy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class a {
    private static final AtomicInteger COUNTER = new AtomicInteger();
    public static final Map<IConnStrategy, Boolean> RESULTS = new ConcurrentHashMap<>();
    public static String host = "";

    public static String c() {
        return host;
    }

    public static AtomicInteger e() {
        return COUNTER;
    }

    public static IConnStrategy a(IConnStrategy strategy) {
        return strategy;
    }
}
