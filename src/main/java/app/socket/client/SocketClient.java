package app.socket.client;

import java.util.concurrent.TimeUnit;

import s.e0;
import s.g0;
import s.p0;

public class SocketClient {
    public e0 httpClient;
    public g0 request;
    public static SocketClient instance;
    public p0 socket;

    /**
     * The HTTP client and the ws request are built once here. Every call to getInstance shares
     * this one fixed endpoint.
     */
    public SocketClient() {
        e0.a builder = new e0.a();
        builder.f = true;
        TimeUnit unit = TimeUnit.SECONDS;
        // The three builder calls below each take 5 seconds.
        builder.d(5L, unit);
        builder.f(5L, unit);
        builder.b(5L, unit);
        httpClient = new e0(builder);
        g0.a requestBuilder = new g0.a();
        requestBuilder.h("ws://203.0.113.18:8800");
        request = requestBuilder.a();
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
