/*
 * Acts as the news adapter's listener and keeps only the news view it was built for.
 */
package app.message.news;

import app.ui.adapter.NewsAdapter;

public final class NewsAdapterCallback implements NewsAdapter.Listener {
    public final NewsView view;

    public NewsAdapterCallback(NewsView view) {
        this.view = view;
    }
}
