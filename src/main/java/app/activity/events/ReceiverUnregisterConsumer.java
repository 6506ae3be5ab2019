/*
 * Singleton consumer that unregisters a WeChatShareHandler's broadcast receiver from that
 * handler's context; a handler whose context or receiver is null is skipped.
 */
package app.activity.events;

import app.share.WeChatShareHandler;

import java.util.function.Consumer;

/**
 * 取消注册结果接收器
 */
public final class ReceiverUnregisterConsumer implements Consumer {
    public static final ReceiverUnregisterConsumer INSTANCE = new ReceiverUnregisterConsumer();

    @Override
    public final void accept(Object obj) {
        WeChatShareHandler weChatShareHandler = (WeChatShareHandler) obj;
        if ((weChatShareHandler.context != null) && (weChatShareHandler.receiver != null)) {
            weChatShareHandler.context.unregisterReceiver(weChatShareHandler.receiver);
        }
    }
}
