package app.stock.optional;

/**
 * A choice made in a picker: its position and the item chosen.
 */
public interface SelectionCallback {
    void onSelectionChanged(int index, Object data);
}
