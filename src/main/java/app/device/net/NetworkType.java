/*
 * Connection categories, from Wi-Fi through cellular generations to unknown and none.
 */
package app.device.net;

public enum NetworkType
{
    WIFI,
    _4G,
    _3G,
    _2G,
    UNKNOWN,
    NO,
}
