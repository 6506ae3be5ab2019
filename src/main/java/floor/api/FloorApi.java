/*
 * Declares Retrofit endpoints for loading floor layout configuration: two form-posted lookups, by
 * page id and by channel id, return RxJava Observables of ResponseBean-wrapped beans, and a third
 * fetches every channel as raw text.
 */
package floor.api;

import com.jd.jr.stock.template.bean.ChannelBean;
import com.jd.jr.stock.template.bean.PagesBean;
import com.ralrarix.stock.network.http.bean.ResponseBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FloorApi {

    @FormUrlEncoded
    @POST("getConfigurationByPageId")
    Observable<ResponseBean<PagesBean>> getPageConfiguration(@Field("pageId") String pageId);

    @FormUrlEncoded
    @POST("getConfigurationByChannelId")
    Observable<ResponseBean<ChannelBean>> getChannelConfiguration(@Field("channelId") String channelId);

    /**
     * Takes no form fields and returns the body as an unparsed String rather than a ResponseBean.
     */
    @POST("getAllChannels")
    Observable<String> getAllChannels();
}
