/*
 * Form fields and named files for a multipart POST, which toOkHttpRequest converts part by part.
 */
package net.jalvovia.core.body;

import android.util.Pair;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 多文件上传的表单
 */
public class MultipartBody extends Body {
    /**
     * Both maps stay null until they are assigned.
     */
    public MultipartBody(){}

    /**
     * Takes the builder's maps by reference; they are HashMaps, so the parts keep no insertion
     * order.
     */
    public MultipartBody(Builder builder){
        this.headers = builder.headers;
        this.multipartFiles = builder.multipartFiles;
    }




    // 上传的表单字段
    public Map<String,String> headers;

    // 上传文件：key -> (文件名, 文件)
    public Map<String, Pair<String,File>> multipartFiles;

    public static class Builder{

        // 上传的表单字段
        public Map<String, String> headers = Collections.synchronizedMap(new HashMap<String, String>());

        // 上传文件：key -> (文件名, 文件)
        public Map<String, Pair<String,File>> multipartFiles = Collections.synchronizedMap(new HashMap<String, Pair<String,File>>());


    }
}
