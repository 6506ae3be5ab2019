/*
 * Pairs an axis label with a float value; AxisRange.computeRange reads only value when sizing the
 * axis.
 */
package market.chart.pie.model;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public class AxisPoint {
    @NotNull
    public String label;
    public float value;

    public AxisPoint(@NotNull String xAxis, float value) {
        Intrinsics.checkNotNullParameter(xAxis, "xAxis");
        this.label = xAxis;
        this.value = value;
    }
}
