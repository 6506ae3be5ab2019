// Stand-in for Alibaba networksdk's connection info (obfuscated anet.channel.entity.a, not served): the URL, a label and the strategy to connect with.
package anet.channel.entity;

import anet.channel.strategy.IConnStrategy;

public class a {
    public final String a;
    public final String b;
    public final IConnStrategy c;

    public a(String url, String label, IConnStrategy strategy) {
        this.a = url;
        this.b = label;
        this.c = strategy;
    }
}
