/*
 * Resource ID of the network_security_config XML file, read through Android's resource system.
 */
package com.jd.jr.autodata;

public final class R$xml {
    public static final int network_security_config = 2131820545;
}
