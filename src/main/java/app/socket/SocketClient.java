package app.socket;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

/**
 * Exposes only the superclass constructor that takes the server URI. A text message goes to
 * onTextMessage; the other socket events are ignored unless a subclass overrides them.
 */
public class SocketClient extends WebSocketClient {
    public SocketClient(URI serverUrl) {
        super(serverUrl);
    }

    public void onTextMessage(String message) {
    }

    @Override
    public void onMessage(String message) {
        onTextMessage(message);
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
    }

    @Override
    public void onError(Exception ex) {
    }
}
