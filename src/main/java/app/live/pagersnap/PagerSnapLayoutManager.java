/*
 * Vertical layout manager for the live pager that blocks vertical scrolling, and so page swipes,
 * while the current page shows its start countdown or the adapter's hasNotch flag is set;
 * otherwise LinearLayoutManager decides.
 */
package app.live.pagersnap;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.adapter.PagerSnapLiveAdapter;

public class PagerSnapLayoutManager extends LinearLayoutManager {
    public final PagerSnapLiveFragment fragment;

    public PagerSnapLayoutManager(PagerSnapLiveFragment fragment, Context context, int vertical, boolean reverseLayout) {
        super(context, vertical, reverseLayout);
        this.fragment = fragment;
    }

    @Override
    public boolean canScrollVertically() {
        // A null holder, before any page is selected or laid out, skips the countdown check.
        PagerSnapLiveAdapter.PagerSnapLiveHolder viewHolder = fragment.currentHolder();
        if (viewHolder != null) {
            boolean hasView = viewHolder.countdownView.getVisibility() == View.VISIBLE;
            if (hasView) {
                return false;
            }
        }
        if (PagerSnapLiveAdapter.hasNotch) {
            return false;
        }
        return super.canScrollVertically();
    }
}
