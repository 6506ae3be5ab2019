/*
 * One list row's column strings. DzjyAdapter reads indexes 1 to 3.
 */
package app.market.rzrq;

import java.util.List;

public class DzjyItemData {
    public List<String> items;

    public DzjyItemData(List<String> items) {
        this.items = items;
    }
}
