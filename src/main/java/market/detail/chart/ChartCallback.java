package market.detail.chart;

public interface ChartCallback {
}
