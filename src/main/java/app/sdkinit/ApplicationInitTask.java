/*
 * Implements DataSource with no members of its own, and its constructor ignores the holder.
 */
package app.sdkinit;

import app.quote.cache.source.DataSource;

public class ApplicationInitTask implements DataSource {
    public ApplicationInitTask(SdkConfigHolder configHolder) { }
}
