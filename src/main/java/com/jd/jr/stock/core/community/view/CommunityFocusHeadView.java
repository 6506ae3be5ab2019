/*
 * Builds a header for a follow feed by inflating one layout into this FrameLayout and looking up
 * its recommended-users, no-live, recently-visited and recommend-title parts. The constructor only
 * inflates and finds views; nothing here binds data.
 */
package com.jd.jr.stock.core.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrarix.stock.core.R;

public class CommunityFocusHeadView extends FrameLayout {
    public Context context;

    /**
     * The two shorter constructors chain into the three-argument one, so inflation runs exactly
     * once whichever constructor is used.
     */
    public CommunityFocusHeadView(@NonNull Context context) {
        this(context,null);
    }

    public CommunityFocusHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CommunityFocusHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // With this as parent and attachToRoot true, inflate adds the layout as children of this
        // view and returns this, so root is this view and the lookups search the inflated
        // children.
        View root = LayoutInflater.from(context).inflate(R.layout.community_focus_head_view, this, true);
        RecommendUsersViewOld recommendUsersView = root.findViewById(R.id.recommend_view);
        View noLiveView = root.findViewById(R.id.noLive_view_head);
        RecentlyUsersView recentlyUsersView = root.findViewById(R.id.recently_view);
        View recentlyNoLiveViewHead = root.findViewById(R.id.recently_view_head);
        TextView tvRecommend = root.findViewById(R.id.tv_recommend);
    }
}
