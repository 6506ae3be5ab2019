/*
 * On click, opens TopicListActivity with the owning ProjectNewsAdapter's context.
 */
package app.ui.list;

import android.view.View;

import app.net.StringHelper;

import com.jd.jt2.app.activities.TopicListActivity;

public final class TopicListClickListener implements View.OnClickListener {
    public final ProjectNewsAdapter owner;
    public TopicListClickListener(ProjectNewsAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        StringHelper.launchActivity(owner.context, TopicListActivity.class);
    }
}
