/*
 * A Retrofit service whose methods each take a full URL. Two GET calls differ in that one wraps
 * the body in ResponseBean and the other returns it unparsed, and a form-encoded POST sends a
 * field map.
 */
package app.quote.cache;

import com.ralrarix.stock.network.http.bean.ResponseBean;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface QuoteApi {


    @GET
    Observable<ResponseBean<Object>> getResponse(@Url String url);

    @GET
    Observable<Object> getRaw(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<ResponseBean<Object>> postForm(@Url String getUrl, @FieldMap Map<String, String> getFieldParams);
}
