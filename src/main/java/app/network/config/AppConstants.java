package app.network.config;

import java.util.Arrays;
import java.util.List;

/**
 * 行情 SDK 的服务器表：按 serverType 取主机与路径。
 * 系统属性 "app.baseUrl"（与 ApiUrls 同一个设置）给出时，所有类型都走这一个主机。
 */
public class AppConstants {

    /** serverType 0 业务、1 行情/F10、2 网关/社区 */
    public static final String[] RELEASE_HOSTS = {"stockapi.service.example", "quoteapi.service.example", "gps.service.example"};

    /** 0 正式环境主机，1 测试环境主机，2 证书校验的主机 */
    public static final List<String[]> hosts = Arrays.asList(RELEASE_HOSTS, RELEASE_HOSTS, RELEASE_HOSTS);

    /** 每个 serverType 的路径前缀，须以 "/" 结尾 */
    public static final String[] paths = {"/", "/", "/"};

    public static final List<String> hostList = Arrays.asList(RELEASE_HOSTS);

    /**
     * serverType 对应的主机（不带协议）
     */
    public static String getHost(int type) {
        String base = System.getProperty("app.baseUrl");
        if (base != null && base.length() > 0) {
            String host = base.replaceFirst("^[a-zA-Z]+://", "");
            int slash = host.indexOf('/');
            return slash >= 0 ? host.substring(0, slash) : host;
        }
        return hosts.get(0)[type];
    }
}
