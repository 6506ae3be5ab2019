package app.crypto.channel;

import java.nio.charset.StandardCharsets;

/**
 * A secure-channel reply: the status code ("00000" = success) and the body.
 */
public class HttpResult {
    public final byte[] body;
    public final String code;

    public HttpResult(byte[] body, String code) {
        this.body = body;
        this.code = code;
    }

    /** The body as text, "" when there is none. */
    public String asString() {
        return body == null ? "" : new String(body, StandardCharsets.UTF_8);
    }

    @Override
    public String toString() {
        return "HttpResult{code=" + code + ", body=" + asString() + "}";
    }
}
