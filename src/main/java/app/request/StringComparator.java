/*
 * Compares keys by String.compareTo; the builder argument is unused, and non-String arguments
 * throw ClassCastException.
 */
package app.request;

import java.util.Comparator;

/**
 * 字典排序
 *
 */
public class StringComparator implements Comparator {
    public StringComparator(HttpRequestBuilder builder) {}

    @Override
    public int compare(Object o1, Object o2) {
        return ((String) o1).compareTo((String) o2);
    }
}
