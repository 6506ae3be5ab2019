/*
 * Discards every result. HttpDnsManager passes it for its startup resolve, whose outcome is not
 * used.
 */
package app.dns.resolve;

/**
 * 空的http请求回调
 */
public class EmptyResultCallback implements HttpDnsManager.ResultCallback {
    public EmptyResultCallback(HttpDnsManager manager) {
    }

    @Override
    public void onResult(String url, String ip, String errCode) {

    }
}
