/*
 * Holds one probed IP and its measured request time in milliseconds.
 */
package app.dns.resolve;

public class IpSpeed
{

    /**
     * 探测的IP
     */
    public String ip;

    /**
     * 速度
     */
    public int speed;

    public IpSpeed(String ip, int speed)
    {
        this.ip = ip;
        this.speed = speed;
    }
}
