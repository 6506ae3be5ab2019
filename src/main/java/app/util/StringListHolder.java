/*
 * Holds a public static list of strings that starts empty; any code can replace or change it.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

public class StringListHolder {
    public static List<String> items;

    static {
        new ArrayList<>();
        items = new ArrayList<>();
    }
}
