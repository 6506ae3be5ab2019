package app.stock.optional;

/**
 * The owner of an audio list popup; the popup's listeners cast it to the concrete owner they
 * serve.
 */
public interface MusicSelectCallback {
}
