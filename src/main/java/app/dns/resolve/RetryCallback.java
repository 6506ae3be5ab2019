/*
 * Removes the reported url from the manager's defaultIps under its write lock, then may start
 * another resolve. An "http_exception" with no ip re-resolves this.url with retry. Otherwise, when
 * retry is set, only the service host is resolved again.
 */
package app.dns.resolve;

/**
 * http请求回调
 */
public class RetryCallback implements HttpDnsManager.ResultCallback {

    public final HttpDnsManager manager;
    public final boolean retry;
    public final String url;
    public final String pin;
    /**
     * Receives the results of those follow-up resolves and discards them.
     */
    public HttpDnsManager.ResultCallback callback = new HttpDnsManager.ResultCallback() {
        public void onResult(String url, String ip, String errCode) {
        }
    };

    public RetryCallback(HttpDnsManager manager, boolean retry, String url, int port, String pin) {
        this.manager = manager;
        this.retry = retry;
        this.url = url;
        this.pin = pin;
    }

    @Override
    public void onResult(String url, String ip, String errorCode) {
        //  获取写锁
        manager.ipListLock.writeLock().lock();
        //  遍历列表,如果传进来的域名匹配,则删除该项
        for (int i = 0; i < manager.defaultIps.size(); i++) {
            if (manager.defaultIps.get(i) == url) {
                manager.defaultIps.remove(i);
            }
        }
        manager.ipListLock.writeLock().unlock();
        //  请求异常或需要重试时重新解析
        if ((ip == null && errorCode != null && errorCode.equals("http_exception")) || retry) {
            // A failed request marked "http_exception" goes through the service host to this.url,
            // while a plain retry refreshes only the service host.
            if (ip == null && errorCode.equals("http_exception")) {
                //  域名重试
                manager.resolveWithRetry(true, this.url, 0, callback, pin);

            } else {
                manager.resolveWithRetry(false, null, 0, callback, pin);
            }
        }
    }
}
