/*
 * Declares an empty public interface that carries no methods or constants at all.
 */
package app.chart.callback;

public interface ChartStateListener {
}
