package market.chart.pie.legend;

import com.jd.jr.stock.market.bean.ZcpzItemBean;
import com.jd.jr.stock.market.bean.ZygcItemBean;

import org.jetbrains.annotations.NotNull;

import p.s.c.g;

/**
 * Six legend strings, all non-null, set by the constructor or the setters.
 */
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

    public LegendItem(@NotNull String name, @NotNull String value, @NotNull String income, @NotNull String incomeStr, @NotNull String zb, @NotNull String zbStr) {
        g.f(name, "name");
        g.f(value, "value");
        g.f(income, "income");
        g.f(incomeStr, "incomeStr");
        g.f(zb, "zb");
        g.f(zbStr, "zbStr");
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

    public void setIncome(@NotNull String income) {
        g.f(income, "<set-?>");
        this.income = income;
    }

    public void setIncomeStr(@NotNull String incomeStr) {
        g.f(incomeStr, "<set-?>");
        this.incomeStr = incomeStr;
    }

    public void setName(@NotNull String name) {
        g.f(name, "<set-?>");
        this.name = name;
    }

    public void setValue(@NotNull String value) {
        g.f(value, "<set-?>");
        this.value = value;
    }

    public void setZb(@NotNull String zb) {
        g.f(zb, "<set-?>");
        this.zb = zb;
    }

    public void setZbStr(@NotNull String zbStr) {
        g.f(zbStr, "<set-?>");
        this.zbStr = zbStr;
    }

    /**
     * Here value comes from getZbStr, so zbStr fills both the value and zbStr fields.
     */
    public LegendItem(@NotNull ZcpzItemBean zcpzItemBean) {
        // Java requires this(...) first, so the bean's getters run before g.f receives the bean. A
        // null bean throws in getName.
        this(zcpzItemBean.getName(), zcpzItemBean.getZbStr(), zcpzItemBean.getIncome(), zcpzItemBean.getIncomeStr(), zcpzItemBean.getZb(), zcpzItemBean.getZbStr());
        g.f(zcpzItemBean, "e");
    }

    /**
     * Here value comes from getIncomeStr, unlike the ZcpzItemBean constructor, so the value column
     * depends on the bean type.
     */
    public LegendItem(@NotNull ZygcItemBean zygcItemBean) {
        this(zygcItemBean.getName(), zygcItemBean.getIncomeStr(), zygcItemBean.getIncome(), zygcItemBean.getIncomeStr(), zygcItemBean.getZb(), zygcItemBean.getZbStr());
        g.f(zygcItemBean, "e");
    }
}
