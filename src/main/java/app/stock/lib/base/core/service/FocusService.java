package app.stock.lib.base.core.service;

import com.jd.jr.stock.core.community.bean.talent.FocusInfo;
import com.ralrarix.stock.network.http.bean.ResponseBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Community server (type 2) calls of the follow button. Both answer the follow state of the author:
 * 0 not followed, 1 followed, 2 mutual.
 */
public interface FocusService {

    /** The current user's follow state for the author. */
    @FormUrlEncoded
    @POST("queryAttention")
    Observable<ResponseBean<FocusInfo>> queryAttention(@Field("pinId") String pinId,
                                                       @Field("pin") String pin,
                                                       @Field("tradeId") int tradeId,
                                                       @Field("sourceType") int sourceType);

    /** Follows the author and answers the new state. */
    @FormUrlEncoded
    @POST("addAttention")
    Observable<ResponseBean<FocusInfo>> addAttention(@Field("pinId") String pinId,
                                                     @Field("pin") String pin,
                                                     @Field("tradeId") int tradeId,
                                                     @Field("sourceType") int sourceType);
}
