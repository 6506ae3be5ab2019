/*
 * A WebSocket listener whose constructor ignores the client passed in and which overrides no
 * callbacks.
 */
package app.socket.client;

import okhttp3.WebSocketListener;

public class SocketListener extends WebSocketListener {

	public SocketListener(SocketClient broad) {

	}
}
