/*
 * Retrofit endpoint paging the Hong Kong A-H list: page number p and page size ps go out as query
 * parameters, and the reply decodes into HKMarketAhBean.
 */
package app.market.quotes.api;

import com.jd.jr.stock.market.quotes.bean.HKMarketAhBean;
import com.ralrarix.stock.network.http.bean.ResponseBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HkAhApi {

    /**
     * 获取港股A-H列表
     */
    @GET("marketExch/ahList")
    Observable<ResponseBean<HKMarketAhBean>> getHkAhList(@Query("p") int p, @Query("ps") int ps);
}
