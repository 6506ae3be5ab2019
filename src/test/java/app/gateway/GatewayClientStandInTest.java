/*
 * Sends a GatewayRequest built with GatewayRequestBuilder, with its interceptors removed, through
 * GatewayClient.request to the StandIn server. An Outcome callback records whichever ends the
 * request first, the Response or a failure string, and releases a latch that the test thread waits
 * on. The first test then checks the parsed envelope and the JSON body the server recorded. It
 * also idles the main Looper between checks, because onSuccess is only seen once that looper has
 * run. The last test skips the client: it writes an encrypted cache file itself and hands a
 * request straight to CacheReadInterceptor.
 */
package app.gateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jd.jrapp.bm.bmnetwork.jrgateway.bean.JRGateWayResponseBean;
import com.jd.jrapp.library.tools.ToolFile;
import com.jd.jrapp.library.tools.security.DES;
import com.jd.jrapp.library.tools.security.MD5Util;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.ApiUrls;
import app.gateway.handler.GatewayCallback;
import app.gateway.interceptor.impl.CacheReadInterceptor;
import app.gateway.interceptor.impl.GatewayRequest;
import app.gateway.util.CachePath;
import gateway.response.interceptor.GateResponse;
import net.jalvovia.core.Call;
import net.jalvovia.core.Response;
import standin.StandIn;
import standin.StandInServer;

/**
 * The JR gateway: a request built as HeatMapUploader builds its upload, sent through GatewayClient's
 * interceptors; the stand-in's envelope comes back parsed into JRGateWayResponseBean, and its success reaches the callback.
 * A header without a value is left out, and the request is still sent.
 */
@RunWith(RobolectricTestRunner.class)
public class GatewayClientStandInTest {
    @BeforeClass
    public static void startStandIn() {
        // Called before any test, so the server is listening when the first request goes out; the
        // tests only read what it received.
        StandIn.server();
    }

    /** Keeps the response, or the failure, that ends a request. */
    static class Outcome extends GatewayCallback<Object> {
        /**
         * Holds either a Response or a failure string, so the assertions use instanceof to tell
         * which way the request ended.
         */
        final AtomicReference<Object> outcome = new AtomicReference<>();
        /**
         * A count of one: the first handler to run releases await, and any later call only
         * overwrites outcome.
         */
        final CountDownLatch done = new CountDownLatch(1);

        Outcome() {
            // The cast passes Object.class to the superclass constructor as a
            // java.lang.reflect.Type.
            super((Type) Object.class);
        }

        @Override
        public boolean handleResponse(Call call, Response response) {
            outcome.set(response);
            // Counting down after the set means the thread returning from await sees the stored
            // value, since CountDownLatch gives that ordering.
            done.countDown();
            return false;
        }

        @Override
        public boolean handleFailure(Call call, int code, String msg, Exception e) {
            // The failure is folded into one string so that the message of the instanceof
            // assertion shows the code, message and exception.
            outcome.set("failed " + code + " " + msg + " " + e);
            done.countDown();
            return false;
        }
    }

    @Test
    public void gatewayRequestReachesTheStandInAndItsEnvelopeIsParsed() throws Exception {
        GatewayRequest.GatewayRequestBuilder requestBuilder = new GatewayRequest.GatewayRequestBuilder();
        // The tag is the full URL; the server files the request under the path /receiveStream,
        // which is read back below.
        requestBuilder.setTag(ApiUrls.baseUrl + "/receiveStream");
        requestBuilder.removeInterceptors();
        requestBuilder.extraParams.put("data", "{}");
        final AtomicReference<String> succeeded = new AtomicReference<>();
        // Captures onSuccess as "code message", for example "0 ok", so the envelope's success can
        // be checked apart from handleResponse.
        Outcome callback = new Outcome() {
            @Override
            public void onSuccess(int resultCode, String resultMsg, Object data) {
                succeeded.set(resultCode + " " + resultMsg);
            }
        };

        new GatewayClient(RuntimeEnvironment.getApplication()).request(requestBuilder.build(), callback);

        // Fails if neither handler runs within 20 seconds.
        assertTrue(callback.done.await(20, TimeUnit.SECONDS));
        assertTrue(String.valueOf(callback.outcome.get()), callback.outcome.get() instanceof GateResponse);
        JRGateWayResponseBean bean = ((GateResponse) callback.outcome.get()).response;
        assertEquals(0, bean.resultCode);
        assertEquals("ok", bean.resultMsg);
        assertEquals("c3RhbmQtaW4=", bean.resultData);
        StandInServer.Received received = StandIn.received("/receiveStream");
        assertEquals("POST", received.method);
        // version, clientType and timestamp were never put on the builder, so these checks show
        // that GatewayClient adds them to the body it posts.
        JSONObject sent = new JSONObject(received.body);
        assertEquals("200", sent.getString("version"));
        assertEquals("android", sent.getString("clientType"));
        assertEquals("1901-01-01", sent.getString("timestamp"));
        // Up to 100 rounds of 50 ms, about five seconds, stopping as soon as onSuccess has set a
        // value.
        for (int i = 0; i < 100 && succeeded.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("0 ok", succeeded.get());
    }

    @Test
    public void aHeaderWithoutAValueIsLeftOutAndTheRequestIsSent() throws Exception {
        GatewayRequest.GatewayRequestBuilder requestBuilder = new GatewayRequest.GatewayRequestBuilder();
        requestBuilder.setTag(ApiUrls.baseUrl + "/receiveStream");
        requestBuilder.removeInterceptors();
        // A header whose value is null; the request must still reach the server and come back as a
        // GateResponse.
        requestBuilder.headers.put("cookie", null);
        Outcome callback = new Outcome();

        new GatewayClient(RuntimeEnvironment.getApplication()).request(requestBuilder.build(), callback);

        assertTrue(callback.done.await(20, TimeUnit.SECONDS));
        assertTrue(String.valueOf(callback.outcome.get()), callback.outcome.get() instanceof GateResponse);
    }

    @Test
    public void aCachedAnswerReachesTheCallback() throws Exception {
        String url = ApiUrls.baseUrl + "/receiveStream";
        // The same MD5 key serves as the cache file name and as the DES key for its content.
        String key = MD5Util.stringToMD5(url + "_json_string"); // the file ResponseCacheInterceptor writes
        ToolFile.write(CachePath.getCachePath(RuntimeEnvironment.getApplication()) + File.separator + key,
                DES.encrypt("{\"a\":1}", key).getBytes());
        final List<String> heard = new ArrayList<>();
        CacheReadInterceptor reader = new CacheReadInterceptor();
        // The context and callback are set on the fields directly, since the interceptor runs here
        // without GatewayClient.
        reader.context = RuntimeEnvironment.getApplication();
        reader.callback = new GatewayCallback<Object>((Type) Object.class) {
            @Override
            public void onData(String data) {
                heard.add(data);
            }

            @Override
            public void onSuccess(int resultCode, String resultMsg, Object data) {
                heard.add(resultCode + " " + data);
            }
        };
        GatewayRequest.GatewayRequestBuilder requestBuilder = new GatewayRequest.GatewayRequestBuilder();
        requestBuilder.setTag(url);
        // The request's tag equals url, so the interceptor derives the same key and reads the file
        // written above.
        reader.intercept(requestBuilder.build());
        // Runs the callbacks that were posted to the main Looper before the list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // onData gets the decrypted JSON as it was written, then onSuccess gets code 0 and the
        // data parsed into a map, where the 1 prints as 1.0.
        assertEquals("[{\"a\":1}, 0 {a=1.0}]", heard.toString());
    }
}
