/*
 * Contract for a chart layer that is bound to a BaseChartView with a data object and an integer
 * draw-adapter code, and can be shown, hidden, refreshed or cleared.
 */
package app.chart.listener;

import app.chart.view.BaseChartView;

public interface ChartView {

	public void clear();
	
	public void show();
	
	public void hide();
	
	public boolean isVisible();
	
	public void bindData(BaseChartView chartView, Object obj, int drawAdapter);
	
	public boolean isEmpty();
	
	public void refresh();
}
