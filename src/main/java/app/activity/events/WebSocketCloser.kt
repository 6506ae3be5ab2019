package app.activity.events

import com.jd.jt2.app.activities.PagerSnapActivity
import app.socket.SocketClient

/** Closes the web socket client held by [PagerSnapActivity]. */
class WebSocketCloser : () -> Unit {
    /**
     * Throws if socketClient is null.
     */
    override fun invoke() {
        (PagerSnapActivity.socketClient as SocketClient).close()
    }
}
