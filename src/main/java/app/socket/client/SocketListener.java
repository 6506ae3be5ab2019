package app.socket.client;

import s.q0;

public class SocketListener extends q0 {

	/**
	 * The client is accepted but no reference to it is kept.
	 */
	public SocketListener(SocketClient broad) {

	}
}
