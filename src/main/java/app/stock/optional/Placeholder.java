/*
 * Empty marker interface with no methods for implementers to provide.
 */
package app.stock.optional;

public interface Placeholder {
}
