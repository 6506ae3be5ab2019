package market.detail.chart;

public interface KLineTitleHandler {
}
