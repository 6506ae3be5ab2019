/*
 * Extends AxisPoint with a float weight, which is stored after the superclass constructor has
 * checked and kept the label and value.
 */
package market.chart.pie.model;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public class AxisPointWithWeight extends AxisPoint {

    public final float weight;

    public AxisPointWithWeight(@NotNull String xAxis, float y, float weight) {
        super(xAxis, y);
        Intrinsics.checkNotNullParameter(xAxis, "xAxis");
        this.weight = weight;
    }
}
