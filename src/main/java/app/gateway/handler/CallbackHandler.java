/*
 * Delivers gateway call outcomes to a GatewayCallback, chosen by message code: 100 carries raw
 * data, 200 a parsed success, 300 a result with type and code, 400 a cached answer, 500 a
 * no-network notice and 600 a one-time start notice. The handler is bound to the main looper, so
 * sendMessage runs handleMessage on the main thread. In WORK_THREAD mode, senders call
 * handleMessage directly on their own thread instead. In the cases that call the callback,
 * exceptions thrown by it are caught and dropped.
 */
package app.gateway.handler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * CallbackHandler是一个Handler，持有GatewayCallback类型的引用
 */
public class CallbackHandler extends Handler {

    /**
     * May be null; each delivering case checks it and skips the call when it is.
     */
    public GatewayCallback callback;
    /**
     * Read by senders such as postResult, GatewayCallback and the interceptors to choose between
     * direct and queued delivery.
     */
    public ThreadMode2 threadMode;
    /**
     * Set by the first 600 message that finds a callback; later 600 messages are ignored.
     */
    public boolean finished;


    public CallbackHandler(GatewayCallback callback, ThreadMode2 threadMode) {
        // Because the main looper is used, queued messages run on the main thread whichever thread
        // created the handler.
        super(Looper.getMainLooper());
        this.finished = false;
        this.callback = callback;
        this.threadMode = threadMode;
    }

    /**
     * Packs type, code, message and exception into an Object[] in that order, which is the layout
     * case 300 unpacks. For example, GatewayCallback.onFailure passes type 2 and a gateway error
     * passes type 1.
     */
    public void postResult(int type, int code, String msg, Exception e) {
        Message message = Message.obtain();
        message.what = 300;
        message.obj = new Object[]{type, code, msg, e};
        if (threadMode == ThreadMode2.WORK_THREAD) {
            // The message is handled synchronously on the caller's thread and is never queued.
            handleMessage(message);
        } else {
            sendMessage(message);
        }
    }

    @Override public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 100: {// callback.onData()
                if (callback == null) {
                    break;
                }
                try {
                    String data = (String) msg.obj;
                    callback.onData(data);
                } catch (Throwable ignore) {
                }
                break;
            }
            case 200: {// callback.onSuccess()
                if (callback == null) {
                    break;
                }
                try {
                    // The layout is [resultCode, resultMsg, object], as built in
                    // GatewayCallback.onResponse.
                    Object[] obj = (Object[]) msg.obj;
                    int resultCode = (int) obj[0];
                    String resultMsg = (String) obj[1];
                    Object object = obj[2];
                    callback.onSuccess(resultCode, resultMsg, object);
                } catch (Throwable ignore) {
                }
                break;
            }
            case 400: {// callback.onData() and callback.onSuccess() with the cached answer
                if (callback == null)
                    break;
                try {
                    // The layout is [decrypted JSON, parsed object], as built by
                    // CacheReadInterceptor.
                    Object[] obj = (Object[]) msg.obj;
                    String data = (String) obj[0];
                    Object object = obj[1];
                    callback.onData(data);
                    // Only answers with result code 0 are cached, and their message is not kept.
                    callback.onSuccess(0, "", object);
                } catch (Throwable ignore) {
                }
                break;
            }
            case 500: {
                // The layout is [context, content], as built by NetworkWaitInterceptor. This case
                // has no try block, so a message of another shape throws.
                Object[] obj = (Object[]) msg.obj;
                Context context = (Context) obj[0];
                String content = (String) obj[1];
                break;
            }
            case 600: {
                if (callback == null || finished) {
                    break;
                }
                try {
                    String url = (String) msg.obj;
                } catch (Throwable ignore) {
                }
                // Marking finished here keeps any repeated start notice from reaching the callback
                // a second time.
                finished = true;
                break;
            }
            case 300: {// callback.onResult()
                if (callback == null) {
                    break;
                }
                try {
                    Object[] obj = (Object[]) msg.obj;
                    int type = (int) obj[0];
                    int resultCode = (int) obj[1];
                    String resultMsg = (String) obj[2];
                    if (type == 1) {
                        if (resultCode != 4 && resultCode != -1) {
                            if (resultCode == 100) {
                                if (resultMsg != null) {
                                    resultMsg.equals("");
                                }
                            } else if (resultCode == 101) {
                                if (resultMsg != null) {
                                    resultMsg.equals("");
                                }
                            } else if (resultCode > 9) {
                            }
                        }
                    }
                    // The exception is read from index 3; a null there reaches onResult as null.
                    callback.onResult(type, resultCode, resultMsg, (Exception) obj[3]);
                } catch (Throwable ignore) {
                }
                break;
            }
            default:
                break;
        }
    }

}
