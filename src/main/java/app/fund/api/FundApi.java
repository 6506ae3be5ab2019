/*
 * Retrofit declarations for fund lookups and shared settings, each returning an RxJava Observable.
 * Two GET queries map a fund code to an item id and back. Two form-encoded POSTs fetch a config
 * entry by pk and pv, and encode one value.
 */
package app.fund.api;

import com.jd.jr.stock.core.bean.FundCodeBean;
import com.jd.jr.stock.core.bean.FundIdBean;
import com.jd.jr.stock.core.config.bean.CommonConfigBean;
import com.ralrarix.stock.network.http.bean.ResponseBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FundApi {

    @GET("fundDetail/getItemIdByCode")
    Observable<FundIdBean> getItemIdByCode(@Query("fundCode") String fundCode);

    @GET("fundDetail/getCodeByItemId")
    Observable<FundCodeBean> getCodeByItemId(@Query("itemId") String itemId);

    @FormUrlEncoded
    @POST("getJson")
    Observable<ResponseBean<CommonConfigBean.DataBean>> queryJson(@Field("pk") String pk, @Field("pv") String pv);

    @FormUrlEncoded
    @POST("sdkEncode")
    Observable<ResponseBean<String>> encodeValue(@Field("value") String value);

}
