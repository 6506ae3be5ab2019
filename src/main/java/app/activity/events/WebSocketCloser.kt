package app.activity.events

import com.jd.jt2.app.activities.PagerSnapActivity
import com.jd.jt2.lib.websocket.JavaWebSocketClient

/** Closes the web socket client held by [PagerSnapActivity]. */
class WebSocketCloser : () -> Unit {
    /**
     * Throws if socketClient is null or not a JavaWebSocketClient.
     */
    override fun invoke() {
        (PagerSnapActivity.socketClient as JavaWebSocketClient).l()
    }
}
