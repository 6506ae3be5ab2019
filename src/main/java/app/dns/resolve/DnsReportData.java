package app.dns.resolve;

import java.util.ArrayList;

/**
 * One speed-test result of the HTTP-DNS resolver, as HttpDnsReporter sends it.
 */
public class DnsReportData {
    public String domain;
    public String ip;
    public int speed;
    public int state;
    public int cacheHit;
    public String tactics;
    public ArrayList<String> ips = new ArrayList<>();
    public ArrayList<Integer> speeds = new ArrayList<>();
}
