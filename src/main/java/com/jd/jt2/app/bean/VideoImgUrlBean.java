package com.jd.jt2.app.bean;

/**
 * One uploaded image or video of a Taurus item; the upload response holds the final url.
 */
public class VideoImgUrlBean {
    private String url;
    private Response response;

    public String getUrl() {
        return url;
    }

    public Response getResponse() {
        return response;
    }

    public static class Response {
        public String url;
    }
}
