package app.net.request;

import app.net.StringHelper;

public class WhitelistConfig {

    public static String whitelistUrl = StringHelper.concatStrings("https://inner.config.example/", "oldiospush/singularity/configfile/whitelist");
    public static String npvuvUrl = "https://stats.report.example/npvuv";

    /**
     *  default url
     */
    static {
        whitelistUrl = StringHelper.concatStrings("https://static.config.example/", "singularity/configfile/whitelist");
        npvuvUrl = "https://stats.report.example/npvuv";
    }

    public static String primaryUrl = "";

    public static String secondaryUrl = "";

    public static String tertiaryUrl = "";

}
