package market.detail.chart;

public class KLineTouchListener {
}
