/*
 * Sends a string to a server URL on a background thread and reports the outcome through a
 * callback, using one of two protected transports. While the static handshakeDone flag is true,
 * send uses the ECDH session path in sendEncrypted; otherwise it uses the certificate envelope
 * path in sendPlain. Each library and HTTP result carries a status code, where "00000" means
 * success, and AppUtils splits that code from the body. A server reply of "01005" on the ECDH path
 * clears the flag, runs a new handshake and, if that succeeds, retries once before falling back to
 * sendPlain.
 */
package app.crypto.channel;

import android.content.Context;
import android.util.Base64;

import app.security.ExecutorHolder;
import app.security.SecurityUtils;
import app.util2.AppUtils;

import com.wangyin.platform.CryptoUtils;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SecureChannel {
    /**
     * Static, so every SecureChannel instance shares one handshake state; it selects the ECDH path
     * over the envelope path and is cleared during a re-handshake.
     */
    public static Boolean handshakeDone = Boolean.FALSE;
    public CryptoUtils crypto = null;
    public HttpPoster sender = null;
    public SecurityUtils helper;
    /**
     * Replaced on every send call, so it only refers to the most recently queued task.
     */
    public Thread worker = null;

    public interface ResultCallback {
        void onResult(HttpResult result);
    }

    /**
     * Builds the crypto library instance from the context, and the HTTP poster that both send
     * paths post through.
     */
    public SecureChannel(Context context) {
        crypto = CryptoUtils.newInstance(context);
        sender = new HttpPoster();
        helper = new SecurityUtils();
    }


    /**
     * 向服务器发送数据
     *
     * @param data     要发送的数据
     * @param url      服务器地址
     * @param callback 结果回调
     */
    public void send(final String data, final String url,
                     final ResultCallback callback) {
        // The task is a Thread subclass, but the pool or wrapper thread calls its run method, so
        // its body runs off the calling thread and ends by invoking the callback.
        worker = new Thread() {
            @Override
            public void run() {
                HttpResult result;
                // Null or empty data or url skips all network work and reports code "22006".
                if (data == null || data.length() == 0 || url == null || url.length() == 0) {
                    result = new HttpResult(null, "22006");
                } else {
                    if (handshakeDone) {
                        byte[] retByte;
                        byte[] returnCode;
                        byte[] returnData;
                        byte[] sendData = sendEncrypted(data, url);//加密发送数据
                        returnCode = AppUtils.takeHeader(sendData);//取返回码
                        returnData = AppUtils.dropHeader(sendData);
                        String codeStr = new String(returnCode);
                        // A non-success code, including a server code that sendEncrypted passes
                        // back in place of decrypted data, falls to the branches below.
                        if (codeStr.equals("00000")) {
                            retByte = returnData;
                            result = new HttpResult(retByte, "00000");
                        }
                        else {
                            // Only "01005" triggers a re-handshake; any other code is reported as
                            // it is, with an empty body.
                            if (new String(returnCode).equals("01005")) {
                                handshakeDone = false;
                                // Building the client handshake message comes first; if that step
                                // does not return "00000", check becomes "22043" and nothing is
                                // posted.
                                byte[] clientHand = crypto.ECDHHandshakeToServer(null);
                                returnCode = AppUtils.takeHeader(clientHand);
                                returnData = AppUtils.dropHeader(clientHand);
                                codeStr = new String(returnCode);
                                String check;
                                if (codeStr.equals("00000") ) {
                                    HttpResult serverResp = sender.post(new String(returnData), url, 1);

                                    // A failed or empty handshake reply keeps the poster's code as
                                    // the result, so handshakeDone stays false.
                                    if (serverResp.body == null || serverResp.body.length == 0 || !serverResp.code.equals("00000")) {
                                        check =  serverResp.code;
                                    }
                                    else {
                                        String serverStr = "serverResp=" + serverResp;
                                        // The server handshake reply is accepted only if decoding
                                        // yields "00000"; otherwise the decoder's code becomes the
                                        // result.
                                        byte[] serverTemp = crypto.ECDHDecodeServerHandshake(serverResp.body, serverResp.body.length, null);
                                        String serverRet = new String(AppUtils.takeHeader(serverTemp));
                                        if (serverRet.equals("00000"))
                                        {
                                            handshakeDone = true;
                                            check =  "00000";
                                        }
                                        else {
                                            check =  new String(serverRet);
                                        }
                                    }
                                } else {
                                     check = "22043";
                                }

                                // After a successful handshake the data is sent once more over
                                // ECDH. If that retry also fails, sendPlain is used rather than a
                                // third attempt.
                                if (new String(check).equals("00000")) {
                                    handshakeDone = true;
                                    byte[] newsendData = sendEncrypted(data, url);
                                    returnCode = AppUtils.takeHeader(newsendData);//取返回码
                                    returnData = AppUtils.dropHeader(newsendData);
                                    if (new String(returnCode).equals("00000")) {
                                        retByte = returnData;
                                        result = new HttpResult(retByte, "00000");
                                    } else {
                                        result = sendPlain(data, url);//加密发送数据
                                    }
                                }
                                else {
                                    result = new HttpResult("".getBytes(), new String(check));
                                }
                            }
                            else {
                                result = new HttpResult("".getBytes(), new String(returnCode));
                            }
                        }
                    } else {
                        result = sendPlain(data, url);//加密发送数据
                    }
                }
                // The callback receives the payload only for a non-empty body with "00000";
                // otherwise the body is the code's own bytes. For example, sendPlain returning
                // (null, "22046") reaches the callback as body "22046" with code "22046".
                if (result.body != null && result.body.length > 0 && result.code.equals("00000")) {
                   new String(result.body);
                    callback.onResult(new HttpResult(result.body, "00000"));
                } else {
                    callback.onResult(new HttpResult(result.code.getBytes(),result.code));
                }
            }
        };
        // 懒加载共享线程池
        if (ExecutorHolder.instance == null) {
            // The pool is created lazily under the lock, and the null check is repeated inside it
            // so that concurrent first calls build only one pool.
            synchronized (ExecutorHolder.lock) {
                if (ExecutorHolder.instance == null) {
                    ExecutorHolder.instance = new ExecutorHolder();
                    // The pool has 4 core threads and at most 25. The SynchronousQueue holds no
                    // tasks, so once 25 threads are busy, DiscardPolicy drops the task and its
                    // callback never runs.
                    ExecutorHolder.executor = new ThreadPoolExecutor(4, 25, 1L, TimeUnit.SECONDS,
                            new SynchronousQueue<Runnable>(), new ExecutorHolder.WorkerThreadFactory(),
                            new ThreadPoolExecutor.DiscardPolicy());
                    // Core threads also exit after 1 second idle, so an unused pool keeps no
                    // threads alive.
                    ExecutorHolder.executor.allowCoreThreadTimeOut(true);
                }
            }
        }
        ThreadPoolExecutor executor = ExecutorHolder.executor;
        // A null or shut-down executor makes the task run on a dedicated new thread instead.
        if (executor != null && !executor.isShutdown()) {
            executor.execute(worker);
        } else {
            new Thread(worker).start();
        }
    }

    /**
     * Envelope path: seals msg to the embedded certificate, posts it Base64-encoded with mode 0,
     * and verifies the signature on the reply. It returns the payload with "00000", or an error
     * code.
     */
    public HttpResult sendPlain(String msg, String todUrl) {
        String p7Certificate = "MIIEhzCCA2+gAwIBAgIUb9PENTGiiBPWjL8R43mOe8tiG1swDQYJKoZIhvcNAQEFBQAwXjEYMBYGA1UEAwwPV2FuZ1lpbiBVc2VyIENBMR8wHQYDVQQLDBZXYW5nWWluIFNlY3VyaXR5Q2VudGVyMRQwEgYDVQQKDAtXYW5nWWluLmNvbTELMAkGA1UEBhMCQ04wHhcNMTcwNzI2MDIzODA0WhcNMTgwNzI2MDIzODA0WjBjMQswCQYDVQQLDAJqcjELMAkGA1UECgwCamQxJDAiBgkqhkiG9w0BCQEWFXd5d2FuZ3RpZWNoZW5nQGpkLmNvbTEhMB8GA1UEAwwYQUtTKFBVQkxJQykoQUtTMDAwMDBBS1MpMIIBIDANBgkqhkiG9w0BAQEFAAOCAQ0AMIIBCAKCAQEA4YeUWdrlIHTum9Pi/NdRcg981sfYWLeRwfpB5pIpqjc5UXvYn4i2RdeeYX965xmifxxtK8rqCrhg8fgrJfuykMxiBWlPg4fdjndAC1LuDmdQUGnQiytBpqGLfRNCbUobz61BDNB1m6mzr/QzpdmGz/zf28ml/cKhHVHOsSyzWA4Rfpxrt5lQ7uX5ixZ9gtc7bnJzEZm1EMHgP++Svfg9mXvDU/sDaoaaDBVD78BPeLT7wdX3GGFz8tO1okFz3uykd1prEYIzABG2Kw9VSFeqjcFxTne4fP7yvNO5zwmjzGD4vvHKUUOudzTFOA/xWaWNgpzzWXx+Ly1T6zdq/RCu3QIBA6OCATgwggE0MAkGA1UdEwQCMAAwCwYDVR0PBAQDAgTwMGwGA1UdLgRlMGMwYaBfoF2GW2h0dHA6Ly90b3BjYS5kLmNoaW5hYmFuay5jb20uY24vcHVibGljL2l0cnVzY3JsP0NBPTFFRTQ1QjcxNkQwOUE0OTI4MkIxMzQ2QTJDQzNDNjI3MzExMzgwRUIwbAYDVR0fBGUwYzBhoF+gXYZbaHR0cDovL3RvcGNhLmQuY2hpbmFiYW5rLmNvbS5jbi9wdWJsaWMvaXRydXNjcmw/Q0E9MUVFNDVCNzE2RDA5QTQ5MjgyQjEzNDZBMkNDM0M2MjczMTEzODBFQjAfBgNVHSMEGDAWgBQIrG8B7ru+w5RXOmnV3H+vfhy04DAdBgNVHQ4EFgQU2ANXt2VNVFykKkkP7qOzEzs+AVIwDQYJKoZIhvcNAQEFBQADggEBABT6RpA8S1dbwRreohU8q8yRCARjAKAlZYqQBPV3vdSu7YXxuIKV2adhOyasVadpeMNNsMQmtQxN93n+uo7OJH/HB/1PYGM8bGv0qHuNGX5B90UZeJSQxYjYuGrQJQd24bVRRZuaeEIC7Gkq6zI52APt/TiLtvga7UC+iSmtN8Q/OkN+fQBpexDX4iInyG/lUXrXZ69SiJw2u1WnrPMDHbjOaoocEWwZdhqjOSVDz0t40IrtHc/TQERNHTAlBsm5EqQMEiThIgEkJjFUc+Y0AMrHr9KbODgDGAcH1EcdMMM4FbF6yd0TiGIxFnqngcKFet52lxo+5L/VsSQrFhxUohM=";
        byte[] body = null;

        // The envelope result starts with a status code; only on "00000" is the remainder posted.
        byte[] sp7Msg = crypto.p7Envelope(p7Certificate, msg.getBytes());

        byte[] errorCode = AppUtils.takeHeader(sp7Msg);
        body = AppUtils.dropHeader(sp7Msg);

        String errorCodeStr = new String(errorCode);
        if (errorCodeStr.equals("00000")) {
            System.arraycopy(sp7Msg, 5, body, 0, sp7Msg.length - 5);
            // NO_WRAP keeps the Base64 text on one line, without line breaks, before posting.
            String p7temp = Base64.encodeToString(body, Base64.NO_WRAP);

            HttpResult serverResp = sender.post(p7temp, todUrl, 0);
            if (serverResp.body == null || serverResp.body.length == 0 || !serverResp.code.equals("00000")) {
                return new HttpResult(null, serverResp.code);
            }
            String serverStr =  "serverResp=" + serverResp;
            String result = serverResp.asString();

            HttpResult sendRst;

            // The reply text is a 344-character signature followed by the payload. For example, a
            // 400-character reply gives 344 characters to verify and a 56-character payload; a
            // reply of 344 or fewer characters gets "22046".
            if (result.length() > 344) {
                // 验签
                String originalP7msg = result.substring(0, 344);
                String payMsg = result.substring(344);// 服务器返回的真实数据
                // The payload is returned only if the library checks the signature against the
                // certificate and reports "00000"; otherwise its code is returned with an empty
                // body.
                byte[] checkRet = crypto.verifyP1SignMsg(p7Certificate.getBytes(), 672, payMsg.getBytes(), originalP7msg.getBytes());
                String strCheck = new String(checkRet);

                if ("00000".equals(strCheck)) {
                    sendRst = new HttpResult(payMsg.getBytes(), "00000");
                }
                else {
                    sendRst = new HttpResult("".getBytes(), new String(strCheck));
                }

            } else {
                sendRst = new HttpResult(null, "22046");
            }
            return sendRst;
        } else {
            // A failed envelope step returns the library's code without posting anything.
            return new HttpResult("".getBytes(), new String(errorCode));
        }
    }

    /**
     * ECDH path: encrypts msg with the current session, posts it with mode 1, and returns the
     * decrypted reply, which begins with a status code. On failure it returns only the status
     * code's bytes, so callers read both cases with takeHeader.
     */
    public final byte[] sendEncrypted(String msg, String todUrl) {
        if (msg.length() == 0) {
            return null;
        }

        // The cast keeps only the low 32 bits of the millisecond clock, so the value wraps and can
        // be negative.
        int timestamp = (int) System.currentTimeMillis();
        byte[] sndData = crypto.ECDHSendDataToServer(msg.getBytes(),
                msg.getBytes().length, timestamp, null, null, null);

        byte[] errorCode = AppUtils.takeHeader(sndData);
        byte[] body = AppUtils.dropHeader(sndData);

        if (new String(errorCode).equals("00000")) {
            HttpResult serverResp = sender.post(new String(body), todUrl, 1);
            // A failed post, or one with an empty body, returns the server's code bytes; send then
            // sees "01005" here and re-handshakes.
            if (!serverResp.code.equals("00000") || serverResp.body == null || serverResp.body.length == 0) {
                return serverResp.code.getBytes();
            }
            String serverStr = "serverResp=" + serverResp;

            /**
             * 服务端返回数据解密
             */
            return crypto.ECDHDecodeServerMessage(serverResp.body,
                    serverResp.body.length, null);
        } else {
            new String(errorCode);
            // A failed encryption step returns the library's code, with no request sent.
            return errorCode;
        }
    }
}
