/*
 * Holds the six strings one pie-chart legend entry shows: a name, a display value, an income with
 * its text form, and a share (zb) with its text form. The main constructor and every setter reject
 * null. Two more constructors copy these from ZcpzItemBean or ZygcItemBean, and they differ only
 * in what fills value.
 */
package market.chart.pie.legend;

import com.jd.jr.stock.market.bean.ZcpzItemBean;
import com.jd.jr.stock.market.bean.ZygcItemBean;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public class LegendItem {
    @NotNull
    private String name;
    @NotNull
    private String value;
    @NotNull
    private String income;
    @NotNull
    private String incomeStr;
    @NotNull
    private String zb;
    @NotNull
    private String zbStr;

    /**
     * Each argument passes Intrinsics.checkNotNullParameter before any field is set, so a null
     * throws and no half-filled item is built.
     */
    public LegendItem(@NotNull String name, @NotNull String value, @NotNull String income, @NotNull String incomeStr, @NotNull String zb, @NotNull String zbStr) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(income, "income");
        Intrinsics.checkNotNullParameter(incomeStr, "incomeStr");
        Intrinsics.checkNotNullParameter(zb, "zb");
        Intrinsics.checkNotNullParameter(zbStr, "zbStr");
        this.name = name;
        this.value = value;
        this.income = income;
        this.incomeStr = incomeStr;
        this.zb = zb;
        this.zbStr = zbStr;
    }

    @NotNull
    public String getIncome() {
        return this.income;
    }

    @NotNull
    public String getIncomeStr() {
        return this.incomeStr;
    }

    @NotNull
    public String getName() {
        return this.name;
    }

    @NotNull
    public String getValue() {
        return this.value;
    }

    @NotNull
    public String getZb() {
        return this.zb;
    }

    @NotNull
    public String getZbStr() {
        return this.zbStr;
    }

    /**
     * Setters keep the same non-null rule, and a failure reports the parameter under the name
     * <set-?>.
     */
    public void setIncome(@NotNull String income) {
        Intrinsics.checkNotNullParameter(income, "<set-?>");
        this.income = income;
    }

    public void setIncomeStr(@NotNull String incomeStr) {
        Intrinsics.checkNotNullParameter(incomeStr, "<set-?>");
        this.incomeStr = incomeStr;
    }

    public void setName(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public void setValue(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.value = value;
    }

    public void setZb(@NotNull String zb) {
        Intrinsics.checkNotNullParameter(zb, "<set-?>");
        this.zb = zb;
    }

    public void setZbStr(@NotNull String zbStr) {
        Intrinsics.checkNotNullParameter(zbStr, "<set-?>");
        this.zbStr = zbStr;
    }

    /**
     * value is filled from getZbStr, so value and zbStr both carry the share text for this bean
     * type.
     */
    public LegendItem(@NotNull ZcpzItemBean zcpzItemBean) {
        // Java requires this(...) first, so the bean's getters run before Intrinsics.checkNotNullParameter receives the bean. A
        // null bean throws in getName.
        this(zcpzItemBean.getName(), zcpzItemBean.getZbStr(), zcpzItemBean.getIncome(), zcpzItemBean.getIncomeStr(), zcpzItemBean.getZb(), zcpzItemBean.getZbStr());
        Intrinsics.checkNotNullParameter(zcpzItemBean, "e");
    }

    /**
     * Here value is filled from getIncomeStr, so it matches incomeStr instead; as above, the
     * bean's getters run before the null check on the bean.
     */
    public LegendItem(@NotNull ZygcItemBean zygcItemBean) {
        this(zygcItemBean.getName(), zygcItemBean.getIncomeStr(), zygcItemBean.getIncome(), zygcItemBean.getIncomeStr(), zygcItemBean.getZb(), zygcItemBean.getZbStr());
        Intrinsics.checkNotNullParameter(zygcItemBean, "e");
    }
}
