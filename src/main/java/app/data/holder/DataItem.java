/*
 * Empty type with no fields or methods; each DataHolder creates one.
 */
package app.data.holder;

public class DataItem {
}
