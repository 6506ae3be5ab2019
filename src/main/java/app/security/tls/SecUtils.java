/*
 * Wraps CryptoUtils to encrypt requests and decrypt responses through a lazily created singleton.
 * Each call first runs ensureHandshake, which creates the CryptoUtils instance on first use and
 * starts an automatic handshake while the static handshaked flag is false. CryptoUtils results
 * begin with a five-character error code followed by the payload. A code of zero sets the flag and
 * returns the payload; any other code clears the flag, restarts the handshake and returns the
 * input unchanged.
 */
package app.security.tls;

import app.util2.AppUtils;
import app.util2.ConvertUtils;

import com.jd.jr.stock.frame.utils.LogUtils;
import com.wangyin.platform.CryptoUtils;

import java.util.Arrays;

public class SecUtils {

    public CryptoUtils utils;

    public static volatile SecUtils instance;

    /**
     * Shared by all callers and set from the result of the most recent encrypt or decrypt.
     */
    public static boolean handshaked;

    public static SecUtils getInstance() {

        // Double-checked locking; the volatile field makes the fully built instance visible to
        // other threads.
        if (instance == null) {
            synchronized (SecUtils.class) {
                if (instance == null) {
                    instance = new SecUtils();
                }
            }
        }

        return instance;
    }

    /**
     * 解密接口，把服务端返回的密文，解密成明文
     *
     * @param responseString 服务端返回的密文
     * @return 明文，解密失败时返回原文
     */
    public String decrypt(String responseString) {
        ensureHandshake();
        byte[] bytes = utils.decodeDataFromServer(responseString);
        if (LogUtils.DEBUG) {
            LogUtils.i("SecUtils", new String(bytes));
        }
        // The decoded bytes must hold at least the five-byte code; the rest is the plaintext.
        byte[] errorCodesBytes = Arrays.copyOfRange(bytes, 0, 5);
        byte[] messageDecryptedBytes = Arrays.copyOfRange(bytes, 5, bytes.length);
        String errorCode = new String(errorCodesBytes);
        // Example: "00000" parses to 0, so the plaintext is returned.
        int errorCodeInt=ConvertUtils.parseInt(errorCode);
        String[] result = new String[2];
        if (errorCodeInt != 0) {
            if (LogUtils.DEBUG) {
                LogUtils.i("SecUtils", "decrypt message error!!! errorCode = " + errorCode + ", rawMessage = " + responseString);
            }
            // The raw code string is stored here, while success stores the parsed value "0" that
            // the check below compares against.
            result[0] = errorCode;
            result[1] = "";
        } else {
            String messageDecrypted = new String(messageDecryptedBytes);
            if (LogUtils.DEBUG) {
                LogUtils.i("SecUtils", "decrypt message success ---> errorCode =" + errorCode + ", rawMessage =" + responseString + ", messageDecrypted = " + messageDecrypted);
            }
            result[0] = errorCodeInt+"";
            result[1] = messageDecrypted;
        }
        String errorCodes = result[0];
        String messageDecrypted = result[1];
        if ("0".equals(errorCodes)) {
            //handshaked 为true表示手机app已经握手成功
            handshaked = true;
            return messageDecrypted;
        } else {
            handshaked = false;
            ensureHandshake();
        }
        if (LogUtils.DEBUG) {
            LogUtils.d(errorCodes);
        }
        // On failure the ciphertext goes back to the caller unchanged.
        return responseString;
    }

    public final void ensureHandshake() {
        if (!handshaked) {
            if (utils == null) {
                utils = CryptoUtils.newInstance(AppUtils.appContext);
            }
            utils.startAutoHandshake();
        }
    }


    /**
     * 加密接口，把明文请求加密成密文
     *
     * @param messageToBeEncrypted 需要加密的明文
     * @return 密文，加密失败时返回明文
     */
    public String encrypt(String messageToBeEncrypted) {
        ensureHandshake();
        // Passes the low 32 bits of the current time as the int argument CryptoUtils expects.
        int random = (int) System.currentTimeMillis();
        byte[] bytes = utils.encodeDataToServer(messageToBeEncrypted, random);
        byte[] errorCodesBytes = Arrays.copyOfRange(bytes, 0, 5);
        String errorCode = new String(errorCodesBytes);
        int errorCodeInt=ConvertUtils.parseInt(errorCode);
        String[] result = new String[2];
        if (errorCodeInt != 0) {
            if (LogUtils.DEBUG) {
                LogUtils.i("SecUtils", "encrypt message error ---> errorCode = " + errorCode + ", rawMessage= " + messageToBeEncrypted);
            }
            result[0] = errorCodeInt+"";
            result[1] = "";
        } else {
            // The payload is cut out only on success, so a failed result may be no longer than the
            // code.
            byte[] messageEncryptedBytes = Arrays.copyOfRange(bytes, 5, bytes.length);
            String messageEncrypted = new String(messageEncryptedBytes);
            if (LogUtils.DEBUG) {
                LogUtils.i("SecUtils", "encrypt message success ---> errorCode =" + errorCode + ", rawMessage =" + messageToBeEncrypted + ", messageEncrypted = " + messageEncrypted);
            }
            result[0] = errorCodeInt+"";
            result[1] = new String(messageEncryptedBytes);
        }
        String errorCodes = result[0];
        String messageEncrypted = result[1];
        if ("0".equals(errorCodes)) {
            //handshaked 为true表示手机app已经握手成功
            handshaked = true;
            return messageEncrypted;
        } else {
            handshaked = false;
            ensureHandshake();
        }
        // On failure the plaintext is returned as given.
        return messageToBeEncrypted;
    }
}
