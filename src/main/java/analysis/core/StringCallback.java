/*
 * Callback interface that hands one string result to its caller.
 */
package analysis.core;

public interface StringCallback {
	public void onResult(String value);
}
