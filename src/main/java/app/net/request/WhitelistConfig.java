/*
 * Holds static service URLs built from ApiUrls.baseUrl.
 */
package app.net.request;

import app.net.StringHelper;

public class WhitelistConfig {

    public static String whitelistUrl = StringHelper.concatStrings(app.config.ApiUrls.baseUrl + "/", "oldiospush/singularity/configfile/whitelist");
    public static String npvuvUrl = app.config.ApiUrls.baseUrl + "/npvuv";

    /**
     *  default url
     */
    static {
        // The static block runs after the field initializers above, so whitelistUrl ends up as
        // baseUrl/singularity/configfile/whitelist.
        whitelistUrl = StringHelper.concatStrings(app.config.ApiUrls.baseUrl + "/", "singularity/configfile/whitelist");
        npvuvUrl = app.config.ApiUrls.baseUrl + "/npvuv";
    }

    /**
     * The three URLs below start empty.
     */
    public static String primaryUrl = "";

    public static String secondaryUrl = "";

    public static String tertiaryUrl = "";

}
