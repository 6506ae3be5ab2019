package app.market.collapse;

import com.jd.jr.stock.frame.widget.CustomRecyclerView;

/**
 * A template page's list scroll listener: while it is set, the list publishes its scrolling state
 * in ElementGroupFactory.listScrolling.
 */
public interface ListScrollCallback extends CustomRecyclerView.OnListScrollListener {
}
