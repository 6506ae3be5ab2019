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
        final Message msg = PagerSnapActivity.mHandler.obtainMessage(PagerSnapActivity.USER_LIST, message);
        PagerSnapActivity.mHandler.sendMessage(msg);
    }
}
