package app.dns.resolve;

import android.util.Log;

/**
 * Result of a start-up pre-resolution: the resolver caches the address itself, this only logs it.
 */
public class DnsResultCallback implements HttpDnsManager.ResultCallback {
    public final HttpDnsManager manager;

    public DnsResultCallback(HttpDnsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(String url, String ip, String errCode) {
        Log.i("HttpDns", url + " -> " + ip + (errCode == null ? "" : " (" + errCode + ")"));
    }
}
