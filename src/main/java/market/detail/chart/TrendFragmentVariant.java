/*
 * Subclass of TrendFragment that adds nothing and behaves exactly like it.
 */
package market.detail.chart;

public class TrendFragmentVariant extends TrendFragment{
   
}
