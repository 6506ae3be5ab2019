/*
 * Renders a feed item's like summary and a short comment thread as a vertical stack of TextViews,
 * and lets the user reply in place. bindData clears the children and rebuilds them in a fixed
 * order: an optional like header at child 0, up to maxVisibleComments comment rows, and an
 * optional "查看全部n条评论" link as the last child. The flags hasLikeHeader and hasMoreLink, together
 * with shownCount and commentCount, describe that layout. Every insert, removal and margin update
 * derives its child indexes from them, so they must change together with the children. Tapping a
 * row opens the reply dialog and publishes the text. addReply then places a new row, bumps the
 * counters, informs statusListener and refreshes the link text.
 */
package com.jd.jr.stock.core.newcommunity.template.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jd.jr.stock.core.bean.JumpDataBean;
import com.jd.jr.stock.core.community.bean.SceneIdEnum;
import com.jd.jr.stock.core.newcommunity.bean.CommentDataBean;
import com.jd.jr.stock.core.newcommunity.bean.CommentListData;
import com.jd.jr.stock.core.newcommunity.bean.DynamicDataBean;
import com.jd.jr.stock.core.newcommunity.bean.LikeDataListBean;
import com.jd.jr.stock.core.newcommunity.bean.PublishBean;
import com.jd.jr.stock.core.newcommunity.bean.UserAvatarBean;
import com.jd.jr.stock.core.newcommunity.inter.OnStatusChangeListener;
import com.ralrarix.stock.core.R;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;

import mobile.invest.app.module.core.listener.OnPublishCallback;
import mobile.invest.app.module.core.publish.manager.CommentPublishManager;
import lib.stock.mobile.common.core.community.manager.ReplyDialogManager;
import lib.stock.mobile.common.core.community.template.support.CommentPublishCallback;
import lib.stock.mobile.common.core.community.template.support.CommunityClickSpan;
import app.track.ClickTracker;
import lib.stock.mobile.common.core.user.UserInfoUtils;
import lib.stock.mobile.common.core.utils.ClickMovementMethod;
import lib.stock.mobile.common.core.utils.CommonUtils;
import app.util2.MessageHelper;

import org.jetbrains.annotations.NotNull;

/**
 * Description: 评论、点赞View
 **/
public class DiscussContainer extends LinearLayout {

    public Context context;
    /**
     * Cap on the comment rows shown at once. bindData shows the link whenever the server total
     * exceeds it. Once shownCount reaches it, the insert and append paths drop one row for each
     * row they add.
     */
    public int maxVisibleComments = 3;

    /**
     * Comments from the last bindData; only the first maxVisibleComments entries become rows.
     */
    public ArrayList<CommentDataBean> commentList;
    /**
     * Likers in display order, read by buildLikeText and getUserProductID, so it must be non-null
     * before either runs. setCommentHeader stores it even when the list is empty and no header is
     * drawn.
     */
    public ArrayList<UserAvatarBean> likeUserAvatars;
    public String contentId;
    public DynamicDataBean dynamicData;

    /**
     * 点赞数据
     */
    public int totalLikeCount;
    /**
     * Number of distinct likers. buildLikeText lists every name when this is 3 or less, and
     * otherwise three names plus totalLikeCount.
     */
    public int likePersonCount;
    public int likeCount;

    /**
     * True only while child 0 is the like header; the index math below adds 1 for it.
     */
    public boolean hasLikeHeader;
    /**
     * True only while the last child is the "view all" link. updateMoreLinkText casts the last
     * child on this basis, and row removals step past it.
     */
    public boolean hasMoreLink;
    public boolean hasNativeZan;

    /**
     * 评论数
     */
    public int commentCount;

    /**
     * 当前已显示的评论数量
     */
    public int shownCount;

    /**
     * 当前动态的位置
     */
    public int position;

    /**
     * 动态的类型
     */
    public int sourceType;

    /**
     * 动态评论的跳转
     */
    public JumpDataBean jumpData;

    /**
     * Told through onAddComment after each added reply; when it is null, nothing is reported.
     */
    public OnStatusChangeListener statusListener;

    public DiscussContainer(Context context) {
        this(context, null);
    }

    public DiscussContainer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscussContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        setOrientation(LinearLayout.VERTICAL);
        getBgColor();
        setBackgroundResource(R.drawable.shhxj_community_discuss_container_bg);
        int padding = CommonUtils.dp2px(context, 12);
        setPadding(padding, padding, padding, padding);
    }

    private int getBgColor() {
        return ContextCompat.getColor(context, R.color.shhxj_color_bg_level_one);
    }

    private int getColorOne() {
        return ContextCompat.getColor(context, R.color.shhxj_color_level_one);
    }

    private int getColorTwo() {
        return ContextCompat.getColor(context, R.color.shhxj_color_level_two);
    }

    private int getColorBlue() {
        return ContextCompat.getColor(context, R.color.shhxj_color_blue);
    }

    /**
     * Product id from the first liker's jump data, or "" when that entry has none; expects
     * likeUserAvatars to be non-null with at least one entry.
     */
    private String getUserProductID() {
        JumpDataBean jumpDataBean = likeUserAvatars.get(0).getJumpData();
        if (jumpDataBean == null) {
            return "";
        }
        return jumpDataBean.getProductId();
    }

    /**
     * 数据填充
     */
    public void bindData(DynamicDataBean dynamicData, int position, int sourceType, OnStatusChangeListener statusListener) {
        // Old children and every flag and counter are cleared first because the layout methods
        // read them to pick indexes. Stale values would place rows relative to a header or link
        // that no longer exists.
        removeAllViews();

        hasNativeZan = false;
        hasLikeHeader = false;
        hasMoreLink = false;
        shownCount = 0;

        likePersonCount = 0;
        likeCount = 0;
        totalLikeCount = 0;
        commentCount = 0;

        this.dynamicData = dynamicData;
        this.position = position;
        this.sourceType = sourceType;
        this.statusListener = statusListener;

        CommentListData comment = dynamicData.getComment();
        LikeDataListBean like = dynamicData.getLike();
        contentId = dynamicData.getContentId();
        jumpData = dynamicData.getJumpData();
        // Any exception in this block, for example from a null comment object, ends binding
        // quietly and keeps whatever children were already added.
        try {
            if (like != null) {
                // The header goes first so it sits at child 0, and hasLikeHeader is settled before
                // the comment rows compute their margins.
                setCommentHeader(like);
            }
            // With no comments only the header (if any) remains; commentCount stays 0 and no link
            // is added.
            if (comment.getCommentList() == null || comment.getCommentList().size() == 0) {
                return;
            }

            ArrayList<CommentDataBean> comments = comment.getCommentList();
            // The server total can exceed the list length; a null total counts as 0.
            int commentCount = comment.getCommentCount() == null ? 0 : comment.getCommentCount();
            this.commentList = comments;
            this.commentCount = commentCount;

            // Example: a total of 5 with maxVisibleComments 3 gives three rows plus "查看全部5条评论",
            // while a total of 3 gives no link.
            hasMoreLink = commentCount > maxVisibleComments;
            addCommentViews();
            if (hasMoreLink) {
                addMoreLink();
            }
        } catch (Exception e) {
            return;
        }
    }

    /**
     * 设置评论头部信息（点赞信息）
     */
    private void setCommentHeader(LikeDataListBean like) {
        // A null like or avatar list draws nothing, and hasLikeHeader stays false.
        if (like == null || like.getLikeUserAvatarList() == null) {
            return;
        }
        hasNativeZan = like.getHasNativeZan();
        likeUserAvatars = like.getLikeUserAvatarList();
        // An empty list is still stored and hasNativeZan still set, but no header view is added.
        if (likeUserAvatars.size() == 0) {
            return;
        }

        totalLikeCount = like.getTotalLikeCount() == null ? 0 : like.getTotalLikeCount();
        likePersonCount = like.getLikePersonCount() == null ? 0 : like.getLikePersonCount();
        likeCount = like.getLikeCount() == null ? 0 : like.getLikeCount();

        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setTextColor(getColorTwo());

        tv.setText(buildLikeText());

        // Added before any comment row, so it lands at index 0, matching the +1 offset used
        // whenever hasLikeHeader is true.
        addView(tv);
        hasLikeHeader = true;
    }

    @NotNull
    public final String buildLikeText() {
        StringBuilder avatarName = new StringBuilder();
        StringBuilder countStr = new StringBuilder();

        if (likePersonCount <= 3) {
            for (int i = 0; i < likeUserAvatars.size(); i++) {
                UserAvatarBean userAvatar = likeUserAvatars.get(i);
                if (userAvatar == null || userAvatar.getName() == null) {
                    continue;
                }
                if (i != likeUserAvatars.size() - 1) {
                    avatarName.append(userAvatar.getName() + ",");
                } else {
                    avatarName.append(userAvatar.getName());
                }
            }
        } else {
            // With more than 3 likers but fewer than 3 avatars, no names are added and the text
            // starts with the suffix.
            if (likeUserAvatars.size() >= 3) {
                for (int i = 0; i < 3; i++) {
                    UserAvatarBean userAvatar = likeUserAvatars.get(i);
                    if (userAvatar == null || userAvatar.getName() == null) {
                        continue;
                    }
                    if (i != 2) {
                        avatarName.append(userAvatar.getName() + ",");
                    } else {
                        avatarName.append(userAvatar.getName() + "等");
                    }
                }
            }
        }
        countStr.append(avatarName.toString());
        if (likeUserAvatars == null || likeUserAvatars.size() == 0) {
            countStr.append("");
        } else {
            StringBuilder formatStr = new StringBuilder();
            if (likePersonCount <= 3) {
                formatStr.append(" 点了赞");
            } else {
                formatStr.append(" 点了");
                formatStr.append(CommonUtils.formatNumber(totalLikeCount + ""));
                formatStr.append("个赞");
            }
            countStr.append(formatStr.toString());
        }
        return countStr.toString();
    }

    /**
     * Builds a row for a reply added in this session and returns null when commentator is null,
     * which addReply treats as nothing to add. Example: replyAvatar "Ann", commentator "Bob" and
     * content "hi" with isAddComment give "Ann回复Bob:hi", with name spans over [0,3) and [5,9).
     * Without isAddComment the text is "Bob:hi", with one span over [0,4).
     */
    public final TextView createReplyView(String content, String commentId, UserAvatarBean commentator, UserAvatarBean replyAvatar, boolean isAddComment, int position) {
        if (commentator == null) {
            return null;
        }

        String commentator_name = commentator.getName();
        // A missing name falls back to the literal "name", so the commentator span below never
        // covers only the colon.
        if (CommonUtils.isEmpty(commentator_name)) {
            commentator_name = "name";
        }
        String commentName = commentator_name + ":";
        String reply;
        if (isAddComment) {
            String replyName = replyAvatar == null ? "" : replyAvatar.getName();
            reply = replyName + "回复" + commentName + content;
        } else {
            reply = commentName + content;
        }
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setMaxLines(3);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextColor(getColorTwo());

        LayoutParams lpTv = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // These margins are provisional: 10dp on top whenever a header exists, and 6dp at the
        // bottom unless no row is shown yet. insertReplyView corrects them with refreshMargins,
        // and appendReplyView with updateChildMargin.
        if (hasLikeHeader) {
            lpTv.topMargin = CommonUtils.dp2px(context, 10);
        }
        if (shownCount != 0) {
            lpTv.bottomMargin = CommonUtils.dp2px(context, 6);
        }

        /**
         * 回复点击事件
         */
        String replyTitle = "回复" + commentName;
        tv.setOnClickListener(new ReplyClickListener(tv, replyTitle, commentId, commentator, replyAvatar, position));

        tv.setLayoutParams(lpTv);
        SpannableString commentSpanStr = new SpannableString(reply);
        int colorOne = getColorOne();
        if (isAddComment) {
            String replyName = replyAvatar == null ? "" : replyAvatar.getName();
            // Offsets come from the same strings that built reply, so both spans fall inside it.
            // One covers the replied-to name, the other the commentator name with its colon.
            commentSpanStr.setSpan(new CommunityClickSpan(context, colorOne, replyAvatar, 100), 0, replyName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            commentSpanStr.setSpan(new CommunityClickSpan(context, colorOne, commentator, 2), (replyName + "回复").length(), (replyName + "回复" + commentName).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            commentSpanStr.setSpan(new CommunityClickSpan(context, colorOne, commentator, 2), 0, commentName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tv.setText(commentSpanStr);
        tv.setHighlightColor(ContextCompat.getColor(context, R.color.shhxj_color_white_trans));
        tv.setMovementMethod(ClickMovementMethod.getInstance());
        return tv;
    }

    /**
     * Handles taps on rows added by addReply. On send, it publishes a reply to that row's
     * commentId as the current user, and a successful publish inserts the new row directly under
     * the tapped one.
     */
    class ReplyClickListener implements View.OnClickListener {

        private final TextView view;
        private final String label;
        private final String commentId;
        private final int position;
        private final UserAvatarBean commentator;
        private final UserAvatarBean replyAvatar;

        public ReplyClickListener(TextView view, String label, String commentId, UserAvatarBean commentator, UserAvatarBean replyAvatar, int position) {
            this.view = view;
            this.label = label;
            this.commentId = commentId;
            this.commentator = commentator;
            this.replyAvatar = replyAvatar;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // getSelectionStart and getSelectionEnd return -1 only when the text has no selection,
            // so the dialog opens only when the tap left none in the row.
            if (view.getSelectionStart() != -1 || view.getSelectionEnd() != -1) {
                return;
            }
            ReplyDialogManager.getInstance().showReplyDialog(context, label, new ReplyCallback());
        }

        class ReplyCallback implements ReplyDialogManager.OnReplyListener {

            @Override
            public void onReply(String content) {

                String replyId = commentId;
                String userProductId = UserInfoUtils.getUserId();

                // Both reply ids are the tapped row's commentId, and both user ids are the current
                // user's id. PublishCallback keeps the typed text for the row it adds on success.
                CommentPublishManager.getInstance().publish(context, contentId, content, replyId, replyId, userProductId, userProductId, new PublishCallback(content));
                // Tracked as soon as publishing starts, before the result is known.
                trackReply(userProductId, "");
            }

            class PublishCallback implements OnPublishCallback {
                private final String text;

                public PublishCallback(String text) {
                    this.text = text;
                }

                @Override
                public void onSuccess(Object data) {
                    // The server's new id becomes the commentId of the added row, so a later reply
                    // to this row targets the published comment. Other result types add nothing.
                    // The row's place is read now, as rows added on top have moved it down.
                    if (data instanceof PublishBean) {
                        String replyId = ((PublishBean) data).getId();
                        addReply(text, replyId, createCurrentUserAvatar(), commentator, true, indexOfChild(view) - (hasLikeHeader ? 1 : 0));
                    }
                }

                @Override
                public void onFail(String err) {
                    // On failure the error is shown as a toast and no row is added.
                    MessageHelper.showToast("评论失败:" + err);
                }

                @Override
                public void onComplete() {

                }
            }
        }
    }

    /**
     * 上报埋点
     */
    public final void trackReply(String userProductId, String userProductId2) {
        String secondPin = CommonUtils.isEmpty(userProductId) ? userProductId2 : userProductId;
        String firstPin = "";
        ClickTracker tinkTrack = new ClickTracker();
        tinkTrack.setOrdId("", firstPin, position + "");
        tinkTrack.setSkuId(contentId);
        tinkTrack.putExtra("pin", secondPin);
        tinkTrack.reportClick(SceneIdEnum.getCtpyType(sourceType), "jdgp_zx_followed_comment_reply");
    }

    /**
     * 当前用户头像数据
     */
    public final UserAvatarBean createCurrentUserAvatar() {
        String currentName;
        if (CommonUtils.isEmpty(UserInfoUtils.getNickName())) {
            currentName = UserInfoUtils.getUserId();
        } else {
            currentName = UserInfoUtils.getNickName();
        }
        return new UserAvatarBean("-1", null, currentName, 0);
    }

    /**
     * 添加回复
     */
    public void addReply(String content, String commentId, UserAvatarBean commentator, UserAvatarBean replyAvatar, boolean isAddComment, int position) {
        try {
            if (shownCount == 0) {
                setVisibility(View.VISIBLE);
            }

            TextView tv = createReplyView(content, commentId, commentator, replyAvatar, isAddComment, position);

            if (tv == null) {
                return;
            }

            if (isAddComment) {
                insertReplyView(tv, position);
            } else {
                appendReplyView(tv);
            }
            CommentDataBean replyComment = new CommentDataBean(content, commentator, replyAvatar, commentId, isAddComment);
            // shownCount keeps growing past maxVisibleComments; the insert and append paths treat
            // any value at or above it as full.
            shownCount++;
            commentCount++;
            if (statusListener != null) {
                statusListener.onAddComment(replyComment, commentCount, isAddComment ? position + 1 : 0, isAddComment);
            }
            // Keeps the link's number in step with commentCount; does nothing when there is no
            // link.
            updateMoreLinkText();
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Inserts tv directly below the comment row at position. Below the cap it only shifts later
     * rows down. At the cap it drops one comment row, so the count stays at maxVisibleComments,
     * and it adds the link if missing. Example with a header: a parent at comment 0 (child 1)
     * gives a target of 2 after both increments, so the row becomes child 2.
     */
    public final void insertReplyView(TextView tv, int position) {
        // position now points just below the parent row, counted among comment rows.
        position++;
        // With no comment rows yet, the row goes to the end, after the header if there is one.
        if (shownCount == 0) {
            addView(tv);
        } else if (shownCount < (maxVisibleComments)) {
            addView(tv, hasLikeHeader ? ++position : position);
            refreshMargins();
        } else {
            // The parent is not the last visible row, so the last comment row (just before the
            // link, if any) is dropped and the new row goes under the parent.
            if (position < maxVisibleComments) {
                int index = 0;
                if (hasMoreLink) {
                    index = getChildCount() - 2 > 0 ? getChildCount() - 2 : 0;
                } else {
                    index = getChildCount() - 1 > 0 ? getChildCount() - 1 : 0;
                }
                removeViewAt(index);
                addView(tv, hasLikeHeader ? ++position : position);
            } else {
                // The parent is the last visible row, so the first comment row is dropped and
                // everything moves up one. Example without a header: the parent at child 2 gives a
                // target of 3; after child 0 is removed the parent sits at 1 and the row goes to
                // 2. With a header, the target stays at position.
                removeViewAt(hasLikeHeader ? 1 : 0);
                addView(tv, hasLikeHeader ? position : --position);
            }
            // Rows have been dropped, so the thread is longer than what is shown and the link is
            // added if it was missing.
            if (!hasMoreLink) {
                addMoreLink();
            }
            refreshMargins();
        }
    }

    /**
     * Puts tv at the top of the comment rows, right after the header if one exists. At the cap it
     * first removes the last comment row, and adds the link if missing.
     */
    public final void appendReplyView(TextView tv) {
        if (shownCount == 0) {
            addView(tv);
        } else if (shownCount < maxVisibleComments) {

            if (hasLikeHeader) {
                // The new row carries the header's 10dp top margin, so the previous first row, now
                // child 2, loses its own top margin.
                addView(tv, 1);
                updateChildMargin(getChildCount(), 2, false);
            } else {
                addView(tv, 0);
            }
            // Zeroes the bottom margin of whatever child is now last; when the link is present,
            // that child is the link.
            updateChildMargin(getChildCount(), getChildCount() - 1, true);
        } else {
            int index;
            if (hasMoreLink) {
                // Index of the last comment row: one before the link when the link exists,
                // otherwise the last child, clamped at 0.
                index = getChildCount() - 2 > 0 ? getChildCount() - 2 : 0;
            } else {
                index = getChildCount() - 1 > 0 ? getChildCount() - 1 : 0;
            }
            removeViewAt(index);

            if (hasLikeHeader) {
                addView(tv, 1);
                updateChildMargin(getChildCount(), 2, false);
            } else {
                addView(tv, 0);
            }
            // After the removal and the insert at the top, index again holds the last comment row.
            // Example: header, three rows and link; child 3 is removed and tv goes to 1, so the
            // former second row now sits at 3 and loses its bottom margin.
            updateChildMargin(getChildCount(), index, true);

            if (!hasMoreLink) {
                addMoreLink();
            }
        }
    }

    /**
     * Clears the bottom margin (isFoot) or the top margin of the child at index when it is a
     * TextView with LinearLayout params. An index equal to count yields a null child, which fails
     * the instanceof check and returns.
     */
    public final void updateChildMargin(int count, int index, boolean isFoot) {
        if (count < index || !(getChildAt(index) instanceof TextView)) {
            return;
        }

        TextView tv = (TextView) getChildAt(index);
        if (tv == null || !(tv.getLayoutParams() instanceof LayoutParams)) {
            return;
        }
        LayoutParams lpTv = (LayoutParams) tv.getLayoutParams();

        if (isFoot) {
            lpTv.bottomMargin = CommonUtils.dp2px(context, 0);
        } else {
            lpTv.topMargin = CommonUtils.dp2px(context, 0);
        }
        tv.setLayoutParams(lpTv);
    }

    /**
     * 只更新最下面"查看全部n条评论"View的文字
     */
    public final void updateMoreLinkText() {
        // Rewrites the link for the current commentCount (7 gives "查看全部7条评论") and rebuilds its
        // span with the current jumpData, position, contentId and sourceType. It casts the last
        // child, so hasMoreLink must hold only while the link is last.
        if (hasMoreLink) {
            TextView tvLink = (TextView) getChildAt(getChildCount() - 1);
            int colorText = getColorBlue();
            String text = "查看全部" + commentCount + "条评论";
            tvLink.setText(text);

            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new CommunityClickSpan(context, colorText, jumpData, 1, position, contentId, sourceType), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvLink.setText(spannableString);
            tvLink.setHighlightColor(ContextCompat.getColor(context, R.color.shhxj_color_white_trans));
            tvLink.setMovementMethod(ClickMovementMethod.getInstance());
        }
    }

    /**
     * 更新FirstMargins与LastMargins
     */
    public final void refreshMargins() {

        // Resets the margins of the comment rows, starting at child 1 under a header and ending
        // before the link. Only the first row under a header gets a 10dp top margin, and every row
        // but the last gets 6dp at the bottom. Example: header, three rows and link make 5
        // children, so count is 4; child 1 gets top 10 and bottom 6, child 2 bottom 6, and child 3
        // bottom 0.
        int count = getChildCount();
        if (hasMoreLink) {
            count = count - 1;
        }
        int index = 0;
        if (hasLikeHeader) {
            index = 1;
        }
        // Limits the scan to children below index 5.
        if (count > 5) {
            count = 5;
        }
        for (int i = index; i < count; i++) {

            if (getChildAt(i) instanceof TextView) {
                TextView tv = (TextView) getChildAt(i);
                LayoutParams lp = (LayoutParams) tv.getLayoutParams();
                if (i == index && hasLikeHeader) {
                    lp.topMargin = CommonUtils.dp2px(context, 10);
                } else {
                    lp.topMargin = CommonUtils.dp2px(context, 0);
                }
                if (i != count - 1) {
                    lp.bottomMargin = CommonUtils.dp2px(context, 6);
                } else {
                    lp.bottomMargin = CommonUtils.dp2px(context, 0);
                }
                tv.setLayoutParams(lp);
            }
        }
    }

    /**
     * Appends the link as the last child and sets hasMoreLink, which later index math relies on.
     * Calling it while a link exists would add a second one, so every caller checks the flag
     * first.
     */
    public final void addMoreLink() {
        TextView tvlink = new TextView(context);
        setBottomMoreTextAtris(tvlink);
        addView(tvlink);
        hasMoreLink = true;
    }

    private void setBottomMoreTextAtris(TextView tvLink) {
        tvLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int linkColor = getColorBlue();
        tvLink.setTextColor(linkColor);
        // Uses commentCount at the time of the call; updateMoreLinkText refreshes it later.
        String moreLinkText = "查看全部" + commentCount + "条评论";
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = CommonUtils.dp2px(context, 6);
        tvLink.setLayoutParams(lp);

        SpannableString tvLinkString = new SpannableString(moreLinkText);

        tvLinkString.setSpan(new CommunityClickSpan(context, linkColor, jumpData, 1, position, contentId, sourceType), 0, moreLinkText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvLink.setText(tvLinkString);
        tvLink.setHighlightColor(ContextCompat.getColor(context, R.color.shhxj_color_white_trans));
        tvLink.setMovementMethod(ClickMovementMethod.getInstance());
    }

    /**
     * Builds a row from a server comment with the same text and span layout as createReplyView;
     * isSecondComment chooses the "回复" form. position is the list index: only index 0 under a
     * header gets a 10dp top margin, and every row except the foot gets a 6dp bottom margin.
     */
    public final TextView createCommentView(CommentDataBean comment, int position, boolean isFoot) {
        String content = comment.getCommentContent();
        String commentator_name = "";
        if (comment.getCommentatorAvatar() == null || CommonUtils.isEmpty(comment.getCommentatorAvatar().getName())) {
            commentator_name = "name";
        } else {
            commentator_name = comment.getCommentatorAvatar().getName();
        }

        String commentName = commentator_name + ":";
        String reply;
        if (comment.isSecondComment()) {
            String replyName = comment.getReplyAvatar() == null ? "" : comment.getReplyAvatar().getName();
            reply = replyName + "回复" + commentName + content;
        } else {
            reply = commentName + content;
        }

        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setMaxLines(3);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextColor(getColorTwo());

        LayoutParams lpTv = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        if (position == 0 && hasLikeHeader) {
            lpTv.topMargin = CommonUtils.dp2px(context, 10);
        }
        if (!isFoot) {
            lpTv.bottomMargin = CommonUtils.dp2px(context, 6);
        }

        String replyTitle = "回复" + commentName;
        tv.setOnClickListener(new CommentReplyClickListener(tv, replyTitle, comment, position));
        tv.setLayoutParams(lpTv);

        SpannableString commentSpanStr = new SpannableString(reply);
        int colorOne = getColorOne();
        if (comment.isSecondComment()) {
            String replyName = comment.getReplyAvatar() == null ? "" : comment.getReplyAvatar().getName();
            commentSpanStr.setSpan(new CommunityClickSpan(context, colorOne, comment.getReplyAvatar(), 100), 0, replyName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            commentSpanStr.setSpan(new CommunityClickSpan(context, colorOne, comment.getCommentatorAvatar(), 2), (replyName + "回复").length(), (replyName + "回复" + commentName).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            commentSpanStr.setSpan(new CommunityClickSpan(context, colorOne, comment.getCommentatorAvatar(), 2), 0, commentName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tv.setText(commentSpanStr);
        tv.setHighlightColor(ContextCompat.getColor(context, R.color.shhxj_color_white_trans));
        tv.setMovementMethod(ClickMovementMethod.getInstance());

        return tv;
    }

    /**
     * Adds rows for the first min(size, maxVisibleComments) comments in list order, so 5 comments
     * give rows for indexes 0 to 2. Entries that are null, have empty content or lack a
     * commentator are skipped. shownCount is set from the slot count before that filtering.
     */
    public final void addCommentViews() {
        shownCount = commentList.size() <= maxVisibleComments ? commentList.size() : maxVisibleComments;

        for (int i = 0; i < shownCount; i++) {
            final CommentDataBean comment = commentList.get(i);
            boolean isAvaliable = comment != null;
            if (isAvaliable) {
                isAvaliable = !CommonUtils.isEmpty(comment.getCommentContent());
            }
            if (isAvaliable) {
                isAvaliable = comment.getCommentatorAvatar() != null;
            }
            if (isAvaliable) {
                // The last slot is the foot and gets no bottom margin.
                if (i == (shownCount - 1)) {
                    addView(createCommentView(comment, i, true));
                } else {
                    addView(createCommentView(comment, i, false));
                }
            }
        }
    }

    /**
     * Handles taps on rows loaded by bindData. After the same selection check as
     * ReplyClickListener it opens the dialog, and sends the typed text to replyToComment with this
     * row's current comment index.
     */
    class CommentReplyClickListener implements View.OnClickListener {

        private final TextView view;
        private final String label;
        private final CommentDataBean comment;
        private final int position;

        public CommentReplyClickListener(TextView view, String label, CommentDataBean comment, int position) {
            this.view = view;
            this.label = label;
            this.comment = comment;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (view.getSelectionStart() != -1 || view.getSelectionEnd() != -1) {
                return;
            }

            ReplyDialogManager.getInstance().showReplyDialog(context, label, new CommentReplyCallback(this));
        }

        class CommentReplyCallback implements ReplyDialogManager.OnReplyListener {

            /**
             * Kept so onReply can read the listener's comment and row.
             */
            private final CommentReplyClickListener parent;

            public CommentReplyCallback(CommentReplyClickListener parent) {
                this.parent = parent;
            }

            @Override
            public void onReply(String content) {

                // The row's place is read now, as rows added on top have moved it down.
                replyToComment(DiscussContainer.this, content, parent.comment, indexOfChild(parent.view) - (hasLikeHeader ? 1 : 0));
            }
        }
    }

    /**
     * 回复评论
     */
    public static void replyToComment(DiscussContainer discussContainer, String content, CommentDataBean comment, int position) {
        // Publishes content from the current user as a reply to comment, then tracks it. The
        // comment's id, or "" when it has none, fills both reply ids. The result goes to
        // CommentPublishCallback along with the text, both avatars and position.
        UserAvatarBean bean = discussContainer.createCurrentUserAvatar();

        String replyId = comment.getCommentId() == null ? "" : comment.getCommentId();
        UserAvatarBean replyAvatar = comment.getCommentatorAvatar();
        String replyPin = "";
        String userPin = "";
        if (replyAvatar != null && replyAvatar.getJumpData() != null) {
            // When the commentator's jump param has isOrg "1", its product id goes in replyPin,
            // otherwise in userPin. Without jump data both stay "". trackReply then reports
            // whichever one is set.
            String isOrg = CommonUtils.getParamValue(replyAvatar.getJumpData().getParam(), "isOrg");

            if ("1".equals(isOrg)) {
                replyPin = replyAvatar.getJumpData().getProductId();
                userPin = "";
            } else {
                replyPin = "";
                userPin = replyAvatar.getJumpData().getProductId();
            }
        }
        CommentPublishManager.getInstance().publish(discussContainer.context, discussContainer.contentId, content, replyId, replyId, replyPin, userPin, new CommentPublishCallback(discussContainer, content, replyAvatar, bean, position));
        discussContainer.trackReply(replyPin, userPin);
    }

}
