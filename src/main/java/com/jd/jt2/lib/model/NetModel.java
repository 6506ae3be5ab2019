/*
 * Describes an HTTP request before it is sent. RequestModel collects the URL, parameters, files,
 * an upload progress listener and Options through setters that return this for chaining. Options
 * defaults to an unencrypted JSON POST with no Cache, and Cache only holds four key strings.
 * Nothing here performs the request.
 */
package com.jd.jt2.lib.model;

import app.upload.progress.UploadProgressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetModel {

    //Http请求方式
    public enum HTTPMethod {POST, GET}

    //请求参数类型
    public enum ContentType {FORM, JSON, FILE}

    public static class Options {
        //默认不加密
        public boolean crypto = false;
        /**
         * These defaults apply to any RequestModel that never calls options().
         */
        public ContentType contentType = ContentType.JSON;
        public HTTPMethod method = HTTPMethod.POST;
        public Cache cache;

        public Options crypto(boolean crypto) {
            this.crypto = crypto;
            return this;
        }

        public Options contentType(ContentType contentType) {
            this.contentType = contentType;
            return this;
        }

        public Options method(HTTPMethod method) {
            this.method = method;
            return this;
        }

        public Options cache(Cache cache) {
            this.cache = cache;
            return this;
        }
    }

    //缓存对象
    public static class Cache {
        public String cacheKey;
        public String checkKey;
        public String preKey;
        public String postKey;

    }

    public static class RequestModel {

        public String url;
        /**
         * Backed by a HashMap, so a repeated addParam key replaces the earlier value and insertion
         * order is not kept.
         */
        public Map<String, Object> data = new HashMap<>();
        /**
         * addFile and addFiles only append, so files accumulate across calls and are never
         * replaced.
         */
        public List<File> files = new ArrayList<>();
        public UploadProgressListener listener = null;
        public Options options = new Options();
        public boolean enableCache = false;

        //导入url
        public RequestModel url(String url) {
            this.url = url;
            return this;
        }

        public RequestModel setListener(UploadProgressListener progressListener) {
            this.listener = progressListener;
            return this;
        }

        //添加参数
        public RequestModel addParam(String key, Object value) {
            this.data.put(key, value);
            return this;
        }

        //添加文件
        public RequestModel addFile(File file) {
            this.files.add(file);
            return this;
        }

        public RequestModel addCache() {
            this.enableCache = false;
            return this;
        }

        public RequestModel addFiles(List<File> files) {
            // addAll throws NullPointerException when passed a null list.
            this.files.addAll(files);
            return this;
        }

        //请求方式
        public RequestModel options(Options options) {
            // Stores the reference, not a copy, so changing a shared Options after this call
            // affects every RequestModel holding it.
            this.options = options;
            return this;
        }

        public UploadProgressListener getListener() {
            return listener;
        }
    }
}
