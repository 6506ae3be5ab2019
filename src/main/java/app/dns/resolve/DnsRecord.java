package app.dns.resolve;

import java.util.ArrayList;

/**
 * 缓存对象
 */
public class DnsRecord {
    //    请求域名
    public String url;
    //    首个IP
    public String ip;
    //    首个IP的速度
    public int speed;
    //    http返回的一组ip
    public ArrayList<String> ips;
    //    外网速测的一组速度
    public ArrayList<Integer> speeds;
    //    缓存键
    public String key;
    //    超时时长
    public int timeout;
    //    过期时间
    public int expireTime;
    // Fields of the newer record format (per-IP ports, network, library version, domain). The
    // "ips&speed...%key%timeout%expire" form that parseRecord reads carries none of them.
    public ArrayList<Integer> ports;
    public String lng, version, domain;

    /**
     * The lists are stored by reference, not copied. ip and speed are the first IP and its
     * measured speed, taken from the same data as ips and speeds.
     */
    public DnsRecord(String url, String ip, int speed, ArrayList<String> ips, ArrayList<Integer> speeds, String key, int timeout, int expireTime) {
        this.url = url;
        this.ip = ip;
        this.speed = speed;
        this.ips = ips;
        this.speeds = speeds;
        this.key = key;
        this.timeout = timeout;
        this.expireTime = expireTime;
    }
}
