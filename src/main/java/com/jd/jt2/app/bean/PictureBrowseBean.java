/*
 * Describes an image view: a top-level url plus a list of PictureData entries, each with its own
 * url, width and height. The getters and setters store and return values as given, and the list is
 * held by reference rather than copied.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class PictureBrowseBean {





    /**
     * fileList : [{"height":0,"url":"","width":0}]
     * url :
     */

    private String url;
    private List<PictureData> fileList;

    public List<PictureData> getFileList() {
        return fileList;
    }

    public String getUrl() {
        return url;
    }

    public void setFileList(List<PictureData> fileList) {
        this.fileList = fileList;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The class is static, so entries can be created without an enclosing PictureBrowseBean.
     */
    public static class PictureData {
        /**
         * height : 0
         * url : 
         * width : 0
         */

        private double height;
        private String url;
        /**
         * width, like height, is a double, so fractional sizes are kept, and an unset value reads
         * 0.0.
         */
        private double width;

        public double getHeight() {
            return height;
        }

        public String getUrl() {
            return url;
        }

        public double getWidth() {
            return width;
        }

        public void setHeight(double height) {
            this.height = height;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(double width) {
            this.width = width;
        }
    }

}
