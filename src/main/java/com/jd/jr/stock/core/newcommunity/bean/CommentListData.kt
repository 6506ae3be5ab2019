/*
 * Holds a comment count and CommentDataBean list, both nullable and set independently.
 */
package com.jd.jr.stock.core.newcommunity.bean

import java.util.ArrayList

data class CommentListData (
        var commentCount:Int?,
        var commentList:ArrayList<CommentDataBean>?
)
