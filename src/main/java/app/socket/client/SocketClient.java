/*
 * A lazily created singleton holding an OkHttp client that retries on connection failure and uses
 * five-second connect, read and write timeouts. It also holds a request built for the base URL.
 * The socket field is not assigned here.
 */
package app.socket.client;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

public class SocketClient {
    public OkHttpClient httpClient;
    public Request request;
    public static SocketClient instance;
    public WebSocket socket;

    public SocketClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.retryOnConnectionFailure(true);
        TimeUnit unit = TimeUnit.SECONDS;
        builder.readTimeout(5L, unit);
        builder.writeTimeout(5L, unit);
        builder.connectTimeout(5L, unit);
        httpClient = new OkHttpClient(builder);
        Request.Builder requestBuilder = new Request.Builder();
        // The URL is read once at construction, so a later change to baseUrl does not reach this
        // request.
        requestBuilder.url(app.config.ApiUrls.baseUrl);
        request = requestBuilder.build();
    }

    public static SocketClient getInstance() {
        if (instance == null) {
            synchronized (SocketClient.class) {
                if (instance == null) {
                    instance = new SocketClient();
                }
            }
        }
        return instance;
    }
}
