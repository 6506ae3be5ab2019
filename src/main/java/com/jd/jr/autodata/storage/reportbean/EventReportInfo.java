/*
 * Models one event record for the event_report table, adding page, element, click, referrer and
 * image fields to the shared device data. The constructor stamps the system id and the current
 * time. toJson serializes the record with Gson and leaves out several fields while they still hold
 * their empty or default values.
 */
package com.jd.jr.autodata.storage.reportbean;

import android.content.Context;
import android.text.TextUtils;

import app.device.net.DeviceIdUtil;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.jd.jr.autodata.api.QidianAnalysis;
import com.litesuits.orm.db.annotation.Table;

import java.util.HashMap;

@Table("event_report")
public class EventReportInfo extends ReportInfo {
    @SerializedName("system_inner_id")
    public String system_inner_id;

    @SerializedName("ctm")
    public String clickTime;


    //判断是事件埋点还是页面埋点
    @SerializedName("cse")
    public int cse;

    @SerializedName("eid")
    public String viewPathId;

    @SerializedName("seq")
    public int seq_num;

    /**
     * Has no SerializedName, so Gson writes it under the key "map".
     */
    public HashMap<String, String> map;

    //事件位置
    @SerializedName("eli")
    public String position;

    //元素的文字
    @SerializedName("ela")
    public String viewText;

    @SerializedName("elg")
    public String elg;

    //用户点击该事件累计次数
    @SerializedName("vts")
    public long visitTimes;

    //第一次访问该事件页面累计点击次数
    @SerializedName("fsc")
    public String fsc = "fistClick";

    //事件入参
    @SerializedName("par")
    public String interf_param;

    //请求结果
    @SerializedName("rec")
    public String rec;

    //类标
    @SerializedName("jdu")
    public String jdu;

    //image缓存的md5值
    @SerializedName("ima")
    public String ima;

    //image url
    @SerializedName("imu")
    public String imageUrl;

    //事件发生在哪个页面上
    @SerializedName("ctp")
    public String pageName;

    //从那个页面点击过来的
    @SerializedName("refpag")
    public String refPage;

    //refpar
    @SerializedName("refpar")
    public String refPar;

    @SerializedName("param_json")
    public String param_json;

    public EventReportInfo(Context context, int type) {
        super(context, type);
        this.system_inner_id = QidianAnalysis.getInstance(context).getStystemId();
        this.clickTime = DeviceIdUtil.currentTimestamp();
    }

    @Override
    public String toJson() {
        Gson gson = new GsonBuilder().addSerializationExclusionStrategy(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                // FieldAttributes.getName returns the Java field name, which here matches each
                // compared string. The tests read this object's values at serialization time; for
                // example, cse 0 and an empty ima drop both keys, while an fsc set to anything
                // else is written.
                return ((f.getName().equals("cse") && cse == 0) ||
                        (f.getName().equals("system_inner_id") && TextUtils.isEmpty(system_inner_id)) ||
                        (f.getName().equals("fsc") && "fistClick".equals(fsc)) ||
                        (f.getName().equals("ima") && TextUtils.isEmpty(ima))
                );
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        }).create();
        String json = "";
        try {
            // Any Throwable during serialization is swallowed and the empty string is returned
            // instead.
            json = gson.toJson(this);
        } catch (Throwable e) {
        }
        return json;
    }
}
