/*
 * Callback with a single no-argument hook, onAction.
 */
package app.chart.listener;

public interface OnActionListener {
	
	public void onAction();
}
