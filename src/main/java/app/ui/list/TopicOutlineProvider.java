package app.ui.list;

import app.ui.widget.RoundOutlineProvider;

/**
 * Rounds the topic card's corners by 8 dp.
 */
public final class TopicOutlineProvider extends RoundOutlineProvider {
    public TopicOutlineProvider(NewsTopicAdapter adapter) {
        super(8);
    }
}
