/*
 * A card reports a newly added comment, the new comment count and where the list should insert it.
 */
package com.jd.jr.stock.core.newcommunity.inter;

import com.jd.jr.stock.core.newcommunity.bean.CommentDataBean;

/**
 * 动态卡片状态变化（如新增评论）时通知列表
 */
public interface OnStatusChangeListener {

    void onAddComment(CommentDataBean comment, int commentCount, int insertIndex, boolean isReply);
}
