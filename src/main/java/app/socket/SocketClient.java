package app.socket;

import java.net.URI;

import t.b.f.c_2;

/**
 * Exposes only the superclass constructor that takes the server URI.
 */
public class SocketClient extends c_2 {
    public SocketClient(URI serverUrl) {
        super(serverUrl);
    }
}
