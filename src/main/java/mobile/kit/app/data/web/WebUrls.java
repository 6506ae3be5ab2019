package mobile.kit.app.data.web;

import app.config.ApiUrls;

/**
 * H5 pages the older personal centre opens.
 */
public final class WebUrls {
    public static final String MESSAGE_URL = ApiUrls.H5 + "/message.html";
    public static final String FAVORITES_URL = ApiUrls.H5 + "/favorites.html";
}
