/*
 * Subtype of EventHandler that adds no methods of its own.
 */
package app.market.fund.chart.event;

public interface EventListener extends EventHandler {}
