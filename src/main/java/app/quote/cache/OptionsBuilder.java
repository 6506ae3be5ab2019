package app.quote.cache;

/**
 * Settings for a CacheOptions; the shared options are built without one and no setting is read.
 */
public class OptionsBuilder {
}
