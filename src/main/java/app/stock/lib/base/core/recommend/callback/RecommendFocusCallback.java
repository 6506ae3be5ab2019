package app.stock.lib.base.core.recommend.callback;

import com.jd.jr.stock.core.community.view.FocusButton;
import com.jd.jr.stock.frame.widget.EmptyNewView;

/**
 * Follow callback of a recommended-users list: when the follow state comes back "not followed",
 * the page holding the list loads again through its loader.
 */
public class RecommendFocusCallback implements FocusButton.FocusCallback {
    public final Host host;

    public RecommendFocusCallback(Host host) {
        this.host = host;
    }

    /** The list the buttons sit in. */
    public static class Host {
        public Page page;
    }

    /** The page holding the list. */
    public static class Page {
        public EmptyNewView.SimpleRefreshViewListener loader;
    }
}
