/*
 * Immutable row of a pie-chart legend list: viewType tells PieLegendAdapter which layout to use,
 * key is shown on the left and value on the right. Equality and hashing cover all three fields, so
 * two rows with the same type and texts compare equal.
 */
package market.chart.pie.legend;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import app.net.StringHelper;

public final class PieLegend {
    public final int viewType;
    @NotNull
    public final String key;
    @NotNull
    public final String value;

    public PieLegend(int viewType, @NotNull String key, @NotNull String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        this.viewType = viewType;
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity returns true at once; otherwise the other object must be a PieLegend whose type
        // and both strings match.
        if (this != obj) {
            if (obj instanceof PieLegend) {
                PieLegend pieLegend = (PieLegend) obj;
                if (this.viewType == pieLegend.viewType && Intrinsics.areEqual(this.key, pieLegend.key) && Intrinsics.areEqual(this.value, pieLegend.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields as (viewType * 31 + hash(key)) * 31 + hash(value), which agrees with
        // equals; viewType 4, for example, adds 124 before the key's hash.
        int result = this.viewType * 31;
        String key = this.key;
        int valueHash = 0;
        int hashCode = (result + (key != null ? key.hashCode() : 0)) * 31;
        String value = this.value;
        if (value != null) {
            valueHash = value.hashCode();
        }
        return hashCode + valueHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PieLegend(viewType=");
        sb.append(this.viewType);
        sb.append(", key=");
        sb.append(this.key);
        sb.append(", value=");
        return StringHelper.appendTwo(sb, this.value, ")");
    }
}
