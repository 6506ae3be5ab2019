/*
 * Models one page-view record for the pv_report table, adding page, duration, visit count, back
 * flag, web page and package fields to the shared device data. The constructor fills the system
 * id, the web parameters, the package name and the creation time. A field initializer captures the
 * current page name. toJson serializes through Gson with an exclusion strategy that drops empty or
 * default fields and writes the web-only fields only for one event type.
 */
package com.jd.jr.autodata.storage.reportbean;

import android.content.Context;
import android.text.TextUtils;

import app.device.net.DeviceIdUtil;
import analysis.core.ActivityLifecycleTracker;
import app.albedor.PageLifecycleTracker;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.jd.jr.autodata.api.QidianAnalysis;
import com.litesuits.orm.db.annotation.Table;

@Table("pv_report")
public class PVReportInfo extends ReportInfo {
    @SerializedName("system_inner_id")
    public String system_inner_id;

    @SerializedName("ctp")
    public String pageName;

    //页面id
    public transient String pageId;

    @SerializedName("ctm")
    public String createTime;

    @SerializedName("seq")
    public int accessSequence;

    //访问时长
    @SerializedName("dis")
    public String displayDuration;

    //该页面用户访问访问次数
    @SerializedName("vts")
    public long accessCount;

    //来自哪，页面id
    @SerializedName("refpag")
    public String refPage;

    //from param
    @SerializedName("refpar")
    public String refpar;

    //是否返回
    @SerializedName("bac")
    public String isBack = "0";

    //第一次访问该页面累计点击次数
    @SerializedName("fsc")
    public String fsc = "fistClick";

    /**
     * Set when the object is built, after the ReportInfo constructor and before this constructor's
     * body; toJson always leaves it out.
     */
    public String className = ActivityLifecycleTracker.getCurrentPageName();

    @SerializedName("par")
    public String webViewURL;

    //页面标题
    @SerializedName("tle")
    public String webViewTitle;

    //网页类型
    @SerializedName("clt")
    public int clt;

    //界面类型
    @SerializedName("sty")
    public String sty;

    @SerializedName("param_json")
    public String param_json;

    @SerializedName("rec")
    public String rec;

    /**
     * 包名
     */
    @SerializedName("pac")
    public String packageStr;


    //类标
    @SerializedName("jdu")
    public String jdu;


    /**
     * webViewURL takes the value PageLifecycleTracker.qidianParams holds at construction.
     * packageStr is the package of the context's runtime class; a context class in package a.b
     * gives "a.b".
     */
    public PVReportInfo(Context context, int type) {
        super(context, type);
        this.system_inner_id = QidianAnalysis.getInstance(context).getStystemId();
        this.webViewURL = PageLifecycleTracker.qidianParams;
        this.packageStr = context.getClass().getPackage().getName();
        this.createTime = DeviceIdUtil.currentTimestamp();
    }

    @Override
    public String toJson() {
        Gson gson = new GsonBuilder()
                .addSerializationExclusionStrategy(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        return ((f.getName().equals("system_inner_id") && TextUtils.isEmpty(system_inner_id)) ||
                                (f.getName().equals("refpag") && TextUtils.isEmpty(refPage)) ||
                                (f.getName().equals("refpar") && TextUtils.isEmpty(refpar)) ||
                                (f.getName().equals("fsc") && "fistClick".equals(fsc)) ||
                                (f.getName().equals("className")) ||
                                (f.getName().equals("clt") && 701 != eventType) ||
                                (f.getName().equals("sty") && 701 != eventType)
                        );
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                })
                .create();
        return gson.toJson(this);
    }
}
