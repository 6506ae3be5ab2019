/*
 * Retrofit converter factory that builds a ResponseConverter for each response type. It passes on
 * the raw-response, secret-decryption and callback settings it was constructed with.
 */
package app.net.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import jhttp.callback.HttpCallbackMarker;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 转换返回数据
 */
public class ResponseConverterFactory extends Converter.Factory {

    public Gson gson;

    public TypeAdapter<?> adapter;

    public boolean rawResponse;

    public boolean decryptSecret;

    public HttpCallbackMarker callback;

    public ResponseConverterFactory(Gson gson, boolean rawResponse,
                                    HttpCallbackMarker callback, boolean decryptSecret) {
        this.rawResponse = rawResponse;
        this.gson = gson;
        this.callback = callback;
        this.decryptSecret = decryptSecret;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {

        if (type instanceof Class) {
            Class c = (Class) type;
        }

        // The adapter field is overwritten on every call, so it holds only the adapter for the
        // latest type; each converter keeps its own reference.
        TypeToken<?> typeToken = TypeToken.get(type);
        adapter = this.gson.getAdapter(typeToken);
        return new ResponseConverter<>(adapter, rawResponse,
                callback, decryptSecret);
    }

}
