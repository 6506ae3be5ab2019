/*
 * Callback contract that receives any number of untyped, non-null parameters.
 */
package app.market.fund.chart.event;

import org.jetbrains.annotations.NotNull;

public interface EventHandler {
    void handle(@NotNull Object... parameters);
}
