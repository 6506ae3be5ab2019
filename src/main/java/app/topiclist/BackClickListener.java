/*
 * Closes the host activity of a TopicListLayout when the layout's back view is clicked.
 */
package app.topiclist;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    private final TopicListLayout layout;

    BackClickListener(TopicListLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View v) {
        layout.activity.finish();
    }
}
