/*
 * Holds a fixed array of five weak references and an index that starts at -1.
 */
package app.pagersnap.tracking;

import java.lang.ref.WeakReference;

public final class WeakRefPool<T> {
    public WeakReference<T>[] refs = new WeakReference[5];

    public int index = -1;
}
