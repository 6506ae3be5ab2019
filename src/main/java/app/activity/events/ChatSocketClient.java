/*
 * Socket client for live chat that hands each incoming text frame to the live page's chat handler
 * as a message, so the text is processed on that handler's thread.
 */
package app.activity.events;

import android.os.Message;

import app.socket.SocketClient;

import com.jd.jt2.app.activities.PagerSnapActivity;

import java.net.URI;

import org.jetbrains.annotations.NotNull;

public final class ChatSocketClient extends SocketClient {
    public ChatSocketClient(URI uri, URI serverUri) {
        super(serverUri);
    }

    @Override
    public void onTextMessage(@NotNull String message) {
        // 108 is the chat message the live page's handler reads.
        final Message msg = PagerSnapActivity.Companion.getChatHandler().obtainMessage(108, message);
        // obtainMessage stores the text as the message's obj for the handler to read.
        PagerSnapActivity.Companion.getChatHandler().sendMessage(msg);
    }
}
