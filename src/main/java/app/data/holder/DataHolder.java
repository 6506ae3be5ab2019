/*
 * Holds a DataItem created with each holder, plus a shared static instance slot.
 */
package app.data.holder;

public class DataHolder {
    public DataItem data = new DataItem();
    public static volatile DataHolder instance;
}
