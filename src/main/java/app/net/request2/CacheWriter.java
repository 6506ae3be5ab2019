/*
 * Source body for the cache-write chain built in ResponseConverter. It stores the response JSON in
 * MemoryCache under the request path, in "/netHistorys/temp" when the owner's tempCache is set and
 * in "/netHistorys" otherwise. The write happens only when DataUtils.isCacheable accepts the
 * content for the owner's cacheType.
 */
package app.net.request2;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import lib.frame.app.data.util.DataUtils;
import app.quote.cache.memory.MemoryCache;

public class CacheWriter implements ObservableOnSubscribe {
    public final RequestController owner;
    public final String cacheKey;
    public final String content;

    public CacheWriter(RequestController owner, String content, String cacheKey) {
        this.owner = owner;
        this.cacheKey = cacheKey;
        this.content = content;
    }

    @Override
    public void subscribe(ObservableEmitter e) throws Exception {
        try {
            if (!owner.isContextAlive()) {
                // A dead context ends the subscription without sending any completion signal.
                return;
            }
            if (DataUtils.isCacheable(owner.cacheType, content)) {
                if (owner.tempCache) {
                    MemoryCache.getInstance().put(content, "/netHistorys/temp", cacheKey);
                } else {
                    MemoryCache.getInstance().put(content, "/netHistorys", cacheKey);
                }
            }
        } catch (Exception ex) {
            if (!e.isDisposed()) {
                e.onError(ex);
            }
        }
        if (!e.isDisposed()) {
            e.onComplete();
        }
    }
}
