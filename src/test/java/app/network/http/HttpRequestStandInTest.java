/*
 * Exercises the app's HTTP stack under Robolectric against the local StandIn server and fake
 * answers. The first test sends a real signed Retrofit request and checks both the parsed bean and
 * what the server recorded. The error test feeds ready-made answers through heard(), which uses
 * the same create-then-observe order. The last two build OkHttp requests directly and inspect the
 * multipart body and the headers.
 */
package app.network.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.jd.jr.stock.market.quotes.bean.FundRankBean;
import com.ralrarix.stock.network.http.bean.ResponseBean;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.ApiUrls;
import app.market.quotes.api.MarketApi;
import app.request.HttpRequestBuilder;
import app.request.UploadFile;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import jhttp.callback.HttpCallback;
import jhttp.request.JHttpManager;
import okhttp3.FormBody;
import okhttp3.Request;
import okio.Buffer;
import standin.StandIn;
import standin.StandInServer;

/** The stock Retrofit stack: the fund ranking request as FundRankFragment makes it, answered by the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestStandInTest {
    @BeforeClass
    public static void startStandIn() {
        // Gets the shared StandIn server once for the class, before any test sends a request to
        // it.
        StandIn.server();
        // The signing key is a run setting (DesUtils); the request goes out signed ("mm").
        System.setProperty("stock.hashKey", "stand-in-key");
    }

    @Test
    public void fundRankRequestReachesTheStandInAndParsesIntoTheBean() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // These are written by callbacks that run off the test thread and read by the polling
        // loop, so atomic references keep the writes visible.
        final AtomicReference<FundRankBean> result = new AtomicReference<>();
        final AtomicReference<String> failure = new AtomicReference<>();
        HttpRequest<MarketApi> request = new HttpRequest<>();
        request.create(context, MarketApi.class);
        // subscribeOn(io) runs the network call off the test thread, so this thread stays free to
        // pump the main looper below.
        request.observe(new HttpCallback<FundRankBean>() {
            @Override
            public void onSuccess(FundRankBean data) {
                result.set(data);
            }

            @Override
            public void onFailure(String code, String msg) {
                failure.set(code + " " + msg);
            }

            @Override
            public void onComplete() {
            }
        }, request.service.getFundList("1", "2", "3").subscribeOn(Schedulers.io()));

        // Waits at most 400 × 50 ms = 20 s and stops early once either callback has fired. Idling
        // the main looper on each pass delivers results that observe posts there.
        for (int i = 0; i < 400 && result.get() == null && failure.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // This is checked first so a failure shows its code and message, not a
        // NullPointerException on result.get().
        assertNull(failure.get());
        assertEquals("Fund one", result.get().data.get(0).fundSortName);
        // The arguments "1", "2" and "3" to getFundList must come out as rankType, fundType and
        // timeType, in that order.
        StandInServer.Received received = StandIn.received("/fund_ranking/getFundList");
        assertEquals("GET", received.method);
        assertTrue(received.query, received.query.contains("rankType=1"));
        assertTrue(received.query, received.query.contains("fundType=2"));
        assertTrue(received.query, received.query.contains("timeType=3"));
        // The signing parameter is present only because the hash key was set as a system property
        // before the class ran.
        assertTrue(received.query, received.query.contains("mm="));
    }

    @Test
    public void answersWithAnErrorCodeReachOnlyTheFailureCallback() {
        // A bean whose resultCode is "1" must reach onFailure with its code and message. The
        // one-element list "[failure 1 busy]" also shows onSuccess never ran.
        ResponseBean<Object> bean = new ResponseBean<>();
        bean.resultCode = "1";
        bean.resultMsg = "busy";
        assertEquals("[failure 1 busy]", heard(Observable.just(bean)));
        // A raw JSON string is routed by its resultCode in the same way as a ready bean.
        assertEquals("[failure 7 late]", heard(Observable.just("{\"resultCode\":\"7\",\"resultMsg\":\"late\"}")));
    }

    @Test
    public void aMultipartUploadCarriesItsFiles() throws Exception {
        // The four bytes written here are why the part must declare Content-Length: 4.
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), "jpeg".getBytes());
        Map<String, UploadFile> files = new HashMap<>();
        files.put("image", new UploadFile("photo.jpg", photo, "image/jpeg"));
        // Given the files map and empty parameters, buildRequest replaces the plain POST form body
        // with a multipart one.
        Request request = new HttpRequestBuilder("POST-MULTIPART", files, new HashMap<>()).buildRequest(
                new Request.Builder().url(ApiUrls.baseUrl + "/upload").post(new FormBody.Builder().build()).build());

        Buffer sent = new Buffer();
        // Writing into an okio Buffer serialises the body exactly as it would go out on the wire.
        request.body().writeTo(sent);
        String body = sent.readUtf8();
        assertTrue(body, body.contains("name=\"image\"; filename=\"photo.jpg\"\r\nContent-Type: image/jpeg\r\nContent-Length: 4\r\n\r\njpeg"));
    }

    @Test
    public void aGatewayRequestCarriesItsCallersHeaders() {
        JHttpManager manager = new JHttpManager("GET", 2);
        // The headers map is set directly on the field; buildRequest must copy each entry onto the
        // built request.
        manager.headers = new HashMap<>();
        manager.headers.put("token", "t1");
        Request request = manager.buildRequest(new Request.Builder().url(ApiUrls.baseUrl + "/quote?code=1").build(), false, false);
        assertEquals("t1", request.header("token"));
    }

    /** What a request's callback hears when its answer comes from this source. */
    private static String heard(Observable<?> answer) {
        final List<String> heard = new ArrayList<>();
        HttpRequest<MarketApi> request = new HttpRequest<>();
        request.create(RuntimeEnvironment.getApplication(), MarketApi.class);
        request.observe(new HttpCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                heard.add("success");
            }

            @Override
            public void onFailure(String code, String msg) {
                heard.add("failure " + code + " " + msg);
            }

            @Override
            public void onComplete() {
            }
        }, answer);
        shadowOf(Looper.getMainLooper()).idle();
        return heard.toString();
    }
}
