/*
 * Resource ID of the CheckBoxStyle style, used wherever Android expects a style reference.
 */
package com.jd.jr.autodata;

public final class R$style {
    public static final int CheckBoxStyle = 2131689681;
}
