package app.quote.cache;

import com.ralrarix.stock.network.http.bean.ResponseBean;

import java.util.Map;

import m.a.g;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface QuoteApi {


    @GET
    g<ResponseBean<Object>> getResponse(@Url String url);

    @GET
    g<Object> getRaw(@Url String url);

    /**
     * Fields are sent as an application/x-www-form-urlencoded body.
     */
    @FormUrlEncoded
    @POST
    g<ResponseBean<Object>> postForm(@Url String getUrl, @FieldMap Map<String, String> getFieldParams);
}
