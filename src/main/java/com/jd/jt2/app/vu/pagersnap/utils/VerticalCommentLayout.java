/*
 * Lays out the child comment rows under one parent comment vertically, each row inflated from a
 * layout and bound to a comment item. updateChildViews either appends to the current rows or
 * replaces them: it rebinds rows that are still attached and creates the rest. The layout listens
 * to its own hierarchy changes, so each removed row is pushed onto a weak-reference stack, which
 * the update path pops before adding a new row. Tapping a row's like area toggles the like on the
 * item and records it in ThumbsupCache. Tapping the row body reports the comment to the listener.
 * parentCommentId must be set before any row is bound.
 */
package com.jd.jt2.app.vu.pagersnap.utils;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.pagersnap.tracking.WeakRefPool;
import app.ui.listener.ItemEventListener;
import app.util.ImageUtils;
import app.util2.AppUtils;
import app.util.LoginHelper;
import app.util.ThumbsupCache;

import cn.com.cs.app.R;

import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.bean.VodTopicBean;
import com.jd.jt2.lib.widget.IconFontTextView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Optional;

/**
 * 纵向显示子评论列表；被移除的子View以弱引用存入池中。
 */
public class VerticalCommentLayout extends LinearLayout implements ViewGroup.OnHierarchyChangeListener {
    /**
     * Receives the comment id, first-level id and user name when a row body is tapped. While it is
     * null, taps do nothing.
     */
    public ItemEventListener topicChildListener;
    /**
     * Created lazily and shared by every row added here, so a change to it affects all rows.
     */
    public LinearLayout.LayoutParams childLayoutParams;
    /**
     * The last list passed to updateChildViews. Whether it is empty decides if rows get a bottom
     * margin.
     */
    public List<VodTopicBean.CommentList> comments;
    /**
     * 14dp converted to pixels in the constructor and used as each row's bottom margin.
     */
    public int childMargin;
    /**
     * A stack of removed rows held weakly. Its index is the top slot, and -1 means empty.
     */
    public WeakRefPool<View> viewCache;
    public int position;
    /**
     * Only stored and returned here. updateChildViews uses its own totalCount parameter, which
     * shadows this field.
     */
    public int totalCount = 0;
    /**
     * Compared with each item's parent id. It must be non-null before binding, because equals is
     * called on it.
     */
    public String parentCommentId;

    public VerticalCommentLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        childMargin = AppUtils.dp2px(getContext(), 14f);
        this.viewCache = new WeakRefPool<>();
        // Registering itself means every removal, including removeViewsInLayout in
        // updateChildViews, pushes the child into viewCache.
        this.setOnHierarchyChangeListener(this);
    }

    /**
     * Inflates and binds a new row, then inserts it at pos without requesting layout.
     * updateChildViews requests layout once at the end.
     */
    public final void addChildView(VodTopicBean.CommentList item, int pos) {
        View view = this.inflateChildView(item);
        this.addViewInLayout(view, pos, this.getChildLayoutParams(), true);
    }

    //-------------------------------------------------更新评论----------------------------------------------------------//
    public void updateChildViews(List<VodTopicBean.CommentList> items, int totalCount, boolean append) {
        // A null list leaves the rows untouched. An empty list with append false still clears
        // them.
        if (items == null) {
            return;
        }
        this.comments = items;
        // Read before clearing, so on a full refresh it still holds the old count after the layout
        // is emptied. getChildAt then returns null for those indices, and new rows are created.
        int oldCnt = this.getChildCount();
        //全量刷新，移除所有子View
        if (!append && oldCnt > 0) {
            this.removeViewsInLayout(0, oldCnt);
        }
        // The totalCount argument caps how many rows are shown: 5 items with totalCount 3 shows 3.
        // With append true, rows past that cap from an earlier call stay in place.
        int size = items.size(), cnt = Math.min(size, totalCount);
        for (int i = 0; i < cnt; i++) {
            View view = i < oldCnt ? this.getChildAt(i) : null;
            VodTopicBean.CommentList item = items.get(i);
            if (view == null) {
                //从ViewPool中获取
                View pooled = null;
                WeakRefPool<View> pool = this.viewCache;
                synchronized (pool) {
                    // Pops the top slot under the pool's lock, clearing the slot and moving index
                    // down. An empty pool (index -1) leaves pooled null.
                    int top = pool.index;
                    if (top != -1 && top <= pool.refs.length) {
                        pooled = pool.refs[top].get();
                        pool.refs[top] = null;
                        pool.index = top - 1;
                    }
                }
                // pooled is null when the pool was empty or the garbage collector cleared the
                // reference. Either branch inflates a fresh row at index i; the pooled view only
                // decides which call adds it.
                if (pooled == null) {
                    //池中没有可用的View
                    view = this.inflateChildView(item);
                    this.addViewInLayout(view, i, this.getChildLayoutParams(), true);
                } else {
                    this.addChildView(item, i);
                }
            } else {
                // Rebinding replaces this row's click listeners with ones that capture the new
                // item.
                this.rebindChildView(view, item);
            }
        }
        items.size();
        // A single layout pass after every row was added without requesting layout.
        requestLayout();
    }


    /**
     * Fills one row from item and installs its like and row-body click listeners. Every view id
     * looked up here must exist in the row layout.
     */
    public final void bindChildItem(View view, VodTopicBean.CommentList item) {
        ConstraintLayout likeContainer = view.findViewById(R.id.cl_child_zan);
        TextView likeCount = view.findViewById(R.id.tv_child_zan);
        IconFontTextView likeIcon = view.findViewById(R.id.icon_child_zan);
        TextView comment = view.findViewById(R.id.tv_child_cmt);
        TextView childName = view.findViewById(R.id.tvChildName);
        TextView childPName = view.findViewById(R.id.tvChildParentName);
        TextView childTime = view.findViewById(R.id.tvChildTimer);
        ConstraintLayout sonItem = view.findViewById(R.id.vod_son_item);
        ImageView icon = view.findViewById(R.id.ivChildHead);
        ImageView ivSlice = view.findViewById(R.id.ivSlice);
        String content = item.getContent();
        // A direct reply to the parent comment hides the slice icon and the replied-to name. A
        // reply to another child shows that name.
        if (parentCommentId.equals(item.getParentId())) {
            childName.setText(item.getUserName());
            ivSlice.setVisibility(View.GONE);
            childPName.setVisibility(View.GONE);
        } else {
            childName.setText(item.getUserName());
            ivSlice.setVisibility(View.VISIBLE);
            childPName.setVisibility(View.VISIBLE);
            childPName.setText(item.getParentName());
        }
        comment.setText(item.getContent());
        childTime.setText(AppUtils.formatSimpleTime(item.getCreateDttm()));

        ImageUtils.loadImageWithPlaceholder(getContext(), item.getHeadUrl(), icon, R.mipmap.def_head);
        String commentId = item.getCommentId();
        // A missing like flag counts as not liked. Negative counts are treated as zero, and zero
        // shows an empty label instead of "0".
        String isLike = Optional.ofNullable(item.getIsLike()).orElse("0");
        int thumbsupCnt = Math.max(item.getThumbsupCnt(), 0);
        if (thumbsupCnt > 0) {
            likeCount.setText(thumbsupCnt + "");
        } else {
            likeCount.setText("");
        }
        if ("1".equals(isLike)) {
            likeIcon.setTextColor(this.getContext().getColor(R.color.pager_snap_zan_red));
        } else {
            likeIcon.setTextColor(this.getContext().getColor(R.color.hui45));
        }
        // The listener captures this item, so a toggle writes its new state into the same object
        // that later rebinds read.
        likeContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to the login screen and the like state stays
                // unchanged. The context must be an Activity for this cast.
                if (!LoginHelper.isLoggedIn()) {
                    AppUtils.startActivityByClass((Activity)getContext(),
                            LoginActivity.class);
                    return;
                }
                String commentId = item.getCommentId();
                String isLike = item.getIsLike();
                // Reads the current state from the item, not the values from bind time, so
                // repeated taps alternate: liked with 3 becomes unliked with 2, then liked with 3
                // again.
                int thumbsupCnt = item.getThumbsupCnt();
                if ("1".equals(isLike)) {
                    isLike = "0";
                    --thumbsupCnt;
                    likeIcon.setTextColor(getContext().getColor(R.color.hui45));
                } else {
                    isLike = "1";
                    ++thumbsupCnt;
                    likeIcon.setTextColor(getContext().getColor(R.color.pager_snap_zan_red));
                }
                if (thumbsupCnt > 0) {
                    likeCount.setText(thumbsupCnt + "");
                } else {
                    likeCount.setText("");
                }
                //更换状态
                item.setIsLike(isLike);
                // Storing the toggled flag and count on the item lets a later rebind show them.
                // ThumbsupCache then records the comment id with the new flag.
                item.setThumbsupCnt(thumbsupCnt);
                //更换数据
                ThumbsupCache.toggleTempThumb(commentId,isLike);
            }
        });
        sonItem.setOnClickListener(new OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           if (topicChildListener == null) {
                               return;
                           }
                           String commentId = item.getCommentId();
                           String firstLevelId = item.getFirstLevelId();
                           String userName = item.getUserName();
                           // Reports the tapped comment's id, its first-level id and its author's
                           // name.
                           topicChildListener.onSubmit(commentId,firstLevelId,userName);
                       }
                   });

                  }

    /**
     * Lazily creates one match-parent, wrap-content params object. The bottom margin is set only
     * while comments is non-empty and is not reset to zero here.
     */
    public final LinearLayout.LayoutParams getChildLayoutParams() {
        if (this.childLayoutParams == null) {
            this.childLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        if (!AppUtils.isEmptyList(comments)) {
            this.childLayoutParams.bottomMargin = this.childMargin;
        }
        return this.childLayoutParams;
    }

    public final View inflateChildView(VodTopicBean.CommentList item) {
        // Inflated with no parent, so the row's layout params come from getChildLayoutParams when
        // it is added.
        View view = View.inflate(this.getContext(), R.layout.vod_topic_child_item, null);
        this.bindChildItem(view, item);
        return view;
    }


    public final void rebindChildView(View view, VodTopicBean.CommentList item) {
        this.bindChildItem(view, item);
    }

    //--------------------------------------------------外部API-----------------------------------------------------//

    public String getParentCommentId() {
        return parentCommentId;
    }


    public int getPosition() {
        return position;
    }
    public int getTotalCount() {
        return totalCount;
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        //将移除的子View存入池中
        WeakRefPool<View> pool = this.viewCache;
        synchronized (pool) {
            int top = pool.index;
            // Pushes only while there is room: index -1 moves to 0, and when index is already at
            // the last slot the child is not stored. Weak references let the garbage collector
            // reclaim pooled rows.
            if (top == -1 || top < pool.refs.length - 1) {
                top++;
                pool.index = top;
                pool.refs[top] = new WeakReference<>(child);
            }
        }
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
    }

    public void setOnTopicChildListener(ItemEventListener listener) {
        this.topicChildListener = listener;
    }

    public void setParentCommentId(String parentCommentId) {
        this.parentCommentId = parentCommentId;
    }
    public void setPosition(int position) {
        this.position = position;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
