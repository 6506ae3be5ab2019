package floor.api;

import com.jd.jr.stock.template.bean.ChannelBean;
import com.jd.jr.stock.template.bean.PagesBean;
import com.ralrarix.stock.network.http.bean.ResponseBean;

import m.a.g;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit service for floor configuration; getAllChannels sends no form fields and returns the
 * reply as a raw String.
 */
public interface FloorApi {

    @FormUrlEncoded
    @POST("getConfigurationByPageId")
    g<ResponseBean<PagesBean>> getPageConfiguration(@Field("pageId") String pageId);

    @FormUrlEncoded
    @POST("getConfigurationByChannelId")
    g<ResponseBean<ChannelBean>> getChannelConfiguration(@Field("channelId") String channelId);

    @POST("getAllChannels")
    g<String> getAllChannels();
}
