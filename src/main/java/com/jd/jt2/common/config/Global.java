package com.jd.jt2.common.config;

import app.config.ApiUrls;

/**
 * App-wide addresses that are not request paths.
 */
public final class Global {
    /**
     * Live-chat WebSocket address on the app's base host; the room id is appended to it.
     */
    public static final String WEB_SOCKET_URL = ApiUrls.baseUrl.replaceFirst("^http", "ws") + "/websocket/";
}
