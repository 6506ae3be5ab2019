/*
 * Two public string fields, secretkey and accesskey, with no behaviour; both are null until
 * assigned.
 */
package com.ralrarix.stock.network.http.bean;

public class SecretKeyBean {
    public String secretkey;
    public String accesskey;
}
