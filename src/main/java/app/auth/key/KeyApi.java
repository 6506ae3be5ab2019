/*
 * Retrofit service with two POST calls, each returning an RxJava observable: one fetches the
 * access and secret key pair, one logs out.
 */
package app.auth.key;

import com.ralrarix.stock.network.http.bean.ResponseBeanV2;
import com.ralrarix.stock.network.http.bean.SecretKeyBean;

import io.reactivex.Observable;

import retrofit2.http.POST;

/**
 * 获取秘钥的接口
 */
public interface KeyApi {
    @POST("getkey")
    Observable<ResponseBeanV2<SecretKeyBean>> getKey();

    @POST("logout")
    Observable<ResponseBeanV2<String>> logout();
}
