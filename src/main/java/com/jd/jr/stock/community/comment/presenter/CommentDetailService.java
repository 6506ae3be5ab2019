package com.jd.jr.stock.community.comment.presenter;

import com.jd.jr.stock.community.detail.bean.ReplyListBean;
import com.ralrarix.stock.network.http.bean.ResponseBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 社区服务（type 2）：一条评论的回复列表。
 */
public interface CommentDetailService {
    /** 评论 commentId 下 lastId 之后的一页回复（首页 lastId 为 ""），并带回主评论 */
    @FormUrlEncoded
    @POST("queryReplyList")
    Observable<ResponseBean<ReplyListBean>> queryReplyList(@Field("targetId") String targetId,
                                                           @Field("commentId") String commentId,
                                                           @Field("lastId") String lastId,
                                                           @Field("pageSize") int pageSize);
}
