/*
 * Maps four interpolator resource names to IDs that AnimationUtils.loadInterpolator resolves into
 * Interpolator objects at run time.
 */
package com.jd.jr.stock.market;

public final class R$interpolator {
    public static final int mtrl_fast_out_linear_in = 0x7f0b0007;
    public static final int mtrl_fast_out_slow_in = 0x7f0b0008;
    public static final int mtrl_linear = 0x7f0b0009;
    public static final int mtrl_linear_out_slow_in
            = 0x7f0b000a;
}
