/*
 * Builds a report record of type 8, stored by ReportInfo as eventType, that adds token, status,
 * referrer and CPU fields to the shared device data. It serializes the record with Gson under the
 * annotated keys.
 */
package com.jd.jr.autodata.storage.reportbean;

import app.device.net.DeviceIdUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.jd.jr.autodata.api.QidianAnalysis;

import java.io.BufferedReader;
import java.io.FileReader;

public class DAUInfo extends ReportInfo {
    //类型
    @SerializedName("token_type")
    private String token_type;

    //日活标志
    @SerializedName("stat")
    private String status;


    //行为标识
    @SerializedName("token")
    public String token;


    //来源页
    @SerializedName("refer")
    private String refer;

    //来源参数
    @SerializedName("rep")
    private String refer_param;

    //cpu信息
    @SerializedName("cpv")
    private String cpuversion;

    @SerializedName("ctm")
    public String createTime;

    @SerializedName("param_json")
    public String param_json;


    public DAUInfo(String type, String status, String actionKey, String token, String fromPage,
                   String fromParam, String packageName) {
        super(QidianAnalysis.getContext(), 8);
        String cpuName = null;
        try {
            // The first line of /proc/cpuinfo is split once on a colon and the whitespace after
            // it; for "Processor : ARMv7" the second part, "ARMv7", becomes cpuversion. A missing
            // file, an empty file or a line without such a colon throws, and cpuversion stays
            // null.
            FileReader fr = new FileReader("/proc/cpuinfo");
            BufferedReader br = new BufferedReader(fr);
            String[] cpuInfo = br.readLine().split(":\\s+", 2);
            br.close();
            cpuName = cpuInfo[1];
        } catch (Exception e) {

        }
        this.cpuversion = cpuName;

        this.token_type = type;
        this.status = status;
        this.token = token;
        this.refer = fromPage;
        this.refer_param = fromParam;
        this.createTime = DeviceIdUtil.currentTimestamp();

    }

    @Override
    public String toJson() {
        //@SerializedName 标注名称优先
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        return gson.toJson(this);
    }
}
