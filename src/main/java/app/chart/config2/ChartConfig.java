/*
 * A global static flag, false by default, readable and writable anywhere.
 */
package app.chart.config2;

public class ChartConfig {
    public static boolean enabled = false;
}
