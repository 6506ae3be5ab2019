/*
 * Pairs a cached string with a tag; MemoryCache stores JSON text in the url field.
 */
package app.quote.cache.memory;

public class CacheEntry {

    public String url;
    public String tag;

    public CacheEntry(String url, String tag) {
        this.url =url;
        this.tag =tag;
    }
}
