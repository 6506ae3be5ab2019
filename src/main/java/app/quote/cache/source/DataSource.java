/*
 * A marker interface with no methods; CacheConfig's getters only test it for null.
 */
package app.quote.cache.source;

public interface DataSource {
}
