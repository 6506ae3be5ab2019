/*
 * Immutable holder of two values of independent types, set once in the constructor.
 */
package app.util;

public class Pair2<F, S> {
    public final F first;
    public final S second;

    public Pair2(F first, S second) {
        this.first = first;
        this.second = second;
    }
}
