package app.market.fund.chart;

import java.text.DecimalFormat;

import org.jetbrains.annotations.NotNull;

public final class DecimalAxisFormatter extends c.f.c.a.f.d {

    public final DecimalFormat format;

    public DecimalAxisFormatter(DecimalFormat decimalFormat) {
        this.format = decimalFormat;
    }

    @Override
    @NotNull
    public String b(float value) {
        // Output follows only the given pattern and rounding, with no suffix.
        String originalString = this.format.format(Float.valueOf(value));
        return originalString;
    }
}
