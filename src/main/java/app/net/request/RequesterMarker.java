package app.net.request;

/**
 * 请求方式标签接口
 */
public interface RequesterMarker {
}
