package mobile.invest.app.module.community.detail.service;

import com.jd.jr.stock.community.detail.bean.CommentListBean;
import com.jd.jr.stock.community.detail.bean.ContentDetailBean;
import com.ralrarix.stock.network.http.bean.ResponseBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Community server (type 2) calls of the content detail page.
 */
public interface ContentDetailService {

    @FormUrlEncoded
    @POST("queryContentDetail")
    Observable<ResponseBean<ContentDetailBean>> queryContentDetail(@Field("targetId") String targetId);

    /** A page of comments after lastId ("" for the first page). */
    @FormUrlEncoded
    @POST("queryCommentList")
    Observable<ResponseBean<CommentListBean>> queryCommentList(@Field("targetId") String targetId,
                                                               @Field("lastId") String lastId,
                                                               @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("deleteComment")
    Observable<ResponseBean<Object>> deleteComment(@Field("targetId") String targetId,
                                                   @Field("commentId") String commentId);

    /** Reports the content (commentId "") or one of its comments. */
    @FormUrlEncoded
    @POST("report")
    Observable<ResponseBean<Object>> report(@Field("targetId") String targetId,
                                            @Field("commentId") String commentId);
}
