/*
 * Two public strings, accesskey and secretkey, with no accessors.
 */
package com.jd.jrapp.bm.bmnetwork.jrgateway.bean;

public class UpdateKeyResponse {
    public String accesskey;
    public String secretkey;
}
