/*
 * Does all its work at subscription time. It checks the URL, can wrap the parameters for
 * encryption, and then picks one of four body layouts. GET is tested first, then FORM, then FILE,
 * with JSON as the fallback, so a GET never sends a body whatever its content type. Every send
 * goes through NetworkClient.enqueueRequest, which is passed the emitter.
 */
package app.util;

import app.util2.AppUtils;

import android.util.Log;

import app.net.StringHelper;
import app.upload.progress.ProgressRequestBody;

import com.alibaba.fastjson.JSON;
import com.jd.jt2.lib.model.NetModel;

import java.io.File;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

/**
 * Builds one HTTP request from the model and options and hands it to enqueueRequest with the
 * emitter. Failures before sending go to emitter.onError instead.
 */
public final class RequestDispatcher implements io.reactivex.rxjava3.core.ObservableOnSubscribe {
    public final NetworkClient client;
    public final NetModel.Options options;
    public final NetModel.RequestModel request;

    public RequestDispatcher(NetworkClient apiClient, NetModel.RequestModel requestModel, NetModel.Options options) {
        this.client = apiClient;
        this.request = requestModel;
        this.options = options;
    }

    @Override
    public final void subscribe(io.reactivex.rxjava3.core.ObservableEmitter emitter) {
        boolean dataReady;
        NetworkClient apiClient = this.client;
        NetModel.RequestModel requestModel = this.request;
        NetModel.Options options = this.options;
        // Throws a NullPointerException at once if no client was supplied, before anything is
        // logged or sent.
        Objects.requireNonNull(apiClient);
        // An empty URL ends the stream with an error before any logging or wrapping.
        if (AppUtils.isEmptyStr(requestModel.url)) {
            RuntimeException runtimeException = new RuntimeException("url is empty");
            emitter.onError(runtimeException);
            return;
        }
        // Logs the parameters before any wrapping, so the log shows them unwrapped.
        Log.e(ApiClient.TAG, StringHelper.startBuilder("param").append(JSON.toJSONString(requestModel.data)).toString());
        // With crypto on, the parameters are serialized into one string and replaced by a new map
        // with that string under bizContent and unEncrypt=true, e.g. {a=1} becomes
        // {bizContent=<serialized a=1>, unEncrypt=true}.
        if (options.crypto) {
            HashMap hashMap = new HashMap(8);
            Map<String, Object> map = requestModel.data;
            // Null or empty data is swapped for an empty map, so later steps never see null data
            // in crypto mode.
            if (map == null || map.size() <= 0) {
                requestModel.data = hashMap;
                dataReady = true;
            } else {
                String str = null;
                // FORM requests serialize through the client's extractMessage; all other content
                // types serialize as JSON.
                if (NetModel.ContentType.FORM == options.contentType) {
                    str = apiClient.extractMessage(requestModel.data);
                } else {
                    str = JsonUtils.toJson(requestModel.data);
                }
                if (str != null) {
                    hashMap.put("bizContent", str);
                    hashMap.put("unEncrypt", true);
                    // This overwrites the model's own data field, so any holder of requestModel
                    // sees the wrapped map afterwards.
                    requestModel.data = hashMap;
                    dataReady = true;
                } else {
                    dataReady = false;
                }
            }
        } else {
            dataReady = true;
        }
        if (!dataReady) {
            RuntimeException runtimeException2 = new RuntimeException(StringHelper.appendTwo(StringHelper.startBuilder("请求--  "), requestModel.url, "  --失败，数据AKS加密失败，请求未发送"));
            emitter.onError(runtimeException2);
        } else if (NetModel.HTTPMethod.GET == options.method) {
            StringBuilder sb = new StringBuilder();
            Optional.ofNullable(requestModel.data).map(data -> apiClient.extractMessage(data)).ifPresent(new QueryStringAppender(sb));
            sb.insert(0, requestModel.url);
            apiClient.enqueueRequest(sb.toString(), options.method, requestModel.enableCache, null, emitter);
        } else if (NetModel.ContentType.FORM == options.contentType) {
            okhttp3.FormBody.Builder formBuilder = new okhttp3.FormBody.Builder();
            Optional.ofNullable(requestModel.data).ifPresent(new ParamMapConsumer(formBuilder));
            okhttp3.MediaType mediaType = okhttp3.MediaType.get("image/png");
            okhttp3.MultipartBody.Builder multipartBuilder = new okhttp3.MultipartBody.Builder();
            multipartBuilder.setType(okhttp3.MultipartBody.FORM);
            multipartBuilder.addPart(formBuilder.build());
            for (int i = 0; i < requestModel.files.size(); i++) {
                File file = requestModel.files.get(i);
                if (file != null && file.exists()) {
                    multipartBuilder.addFormDataPart("file", file.getName(), okhttp3.RequestBody.create(file, mediaType));
                }
            }
            apiClient.enqueueRequest(requestModel.url, options.method, requestModel.enableCache, multipartBuilder.build(), emitter);
        } else if (NetModel.ContentType.FILE == options.contentType) {
            okhttp3.FormBody.Builder fileFormBuilder = new okhttp3.FormBody.Builder();
            Optional.ofNullable(requestModel.data).ifPresent(new MapForEachConsumer(fileFormBuilder));
            okhttp3.MultipartBody.Builder fileMultipartBuilder = new okhttp3.MultipartBody.Builder();
            fileMultipartBuilder.setType(okhttp3.MultipartBody.FORM);
            fileMultipartBuilder.addPart(fileFormBuilder.build());
            for (int i = 0; i < requestModel.files.size(); i++) {
                File file = requestModel.files.get(i);
                if (file != null && file.exists()) {
                    // MediaType.parse returns null for a string it cannot parse, and the part is
                    // then created with no content type.
                    okhttp3.MediaType fileType = okhttp3.MediaType.parse("application/" + FileIOUtils.getFileExtension(file.getName(), ""));
                    fileMultipartBuilder.addFormDataPart("file", file.getName(), okhttp3.RequestBody.create(file, fileType));
                }
            }
            apiClient.enqueueRequest(requestModel.url, options.method, requestModel.enableCache, new ProgressRequestBody(fileMultipartBuilder.build(), requestModel.listener), emitter);
        } else {
            String json = JsonUtils.toJson(requestModel.data);
            okhttp3.MediaType jsonType = apiClient.jsonMediaType;
            Charset charset = kotlin.text.Charsets.UTF_8;
            // A media type with no charset gets "; charset=utf-8" appended and UTF-8 is used; a
            // media type that names a charset encodes with that charset; a null media type keeps
            // UTF-8.
            if (jsonType != null) {
                Charset mediaCharset = jsonType.charset(null);
                if (mediaCharset == null) {
                    jsonType = okhttp3.MediaType.get(jsonType + "; charset=utf-8");
                } else {
                    charset = mediaCharset;
                }
            }
            byte[] bytes = json.getBytes(charset);
            int length = bytes.length;
            // Verifies that offset 0 and the full length lie inside the byte array before
            // RequestBody.create slices it.
            okhttp3.internal.Util.checkOffsetAndCount(bytes.length, 0, length);
            apiClient.enqueueRequest(requestModel.url, options.method, requestModel.enableCache, okhttp3.RequestBody.create(bytes, jsonType, 0, length), emitter);
        }
    }
}
