/*
 * Chart fragment that adds only a factory to BaseKLineFragment, setting the arguments and title.
 */
package market.detail.chart;

import android.os.Bundle;

public class TrendFragment extends BaseKLineFragment {
    public static TrendFragment newInstance(Bundle args, String title) {
        TrendFragment fragment = new TrendFragment();
        fragment.setArguments(args);
        fragment.title = title;
        return fragment;
    }
}
