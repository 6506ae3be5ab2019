/*
 * Base class for every report record. Its constructor gathers device, network, app and user
 * identifiers into public fields that Gson writes under short SerializedName keys, and each
 * subclass supplies toJson. MAC address, IP, screen size and IMSI live in static fields shared by
 * all instances. The constructor fills MAC, IP and screen again while they are empty, and the IMSI
 * is read once when the class loads. The id is an auto-increment ORM key and, being transient,
 * never appears in JSON.
 */
package com.jd.jr.autodata.storage.reportbean;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.device.net.DeviceIdUtil;
import app.device.net.NetworkType;
import app.net.request.WhitelistConfig;
import analysis.common.log.Logger;

import com.google.gson.annotations.SerializedName;
import com.jd.jr.autodata.api.QidianAnalysis;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import app.prefs.StockUtils2;

public abstract class ReportInfo {
    /**
     * Auto-increment primary key stored in column _id; transient keeps it out of Gson output.
     */
    @Column("_id")
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private transient long id;

    //app名字
    @SerializedName("apn")
    public String appName;


    //用户的上网网络状况
    @SerializedName("net")
    public String netStatus;
    //机器类型
    @SerializedName("mct")
    public String machine_type;
    //mac地址
    @SerializedName("mac")
    public String mac;


    //用户的pin
    @SerializedName("pin")
    public String pin;

    //qidian导入的版本
    @SerializedName("jvr")
    public String sdkVersion = "1.7.2";

    //qidian导入时传递的渠道
    @SerializedName("chf")
    public String src = "qidian";


    //是否是实时上传
    @SerializedName("ucs")
    public String ucs = "1";

    //设备id
    @SerializedName("uid")
    public String deviceId;


    //版本号
    @SerializedName("apv")
    public String appVersion;

    //运营商
    @SerializedName("ims")
    public String operator;

    //机型
    @SerializedName("dvc")
    public String model;

    //设备ip地址
    @SerializedName("uip")
    public String ip;


    //请求时间
    @SerializedName("rtm")
    public String requesTime;

    //产品id
    @SerializedName("pro")
    public String productid;

    //订单id
    @SerializedName("ord")
    public String order_id;

    //操作系统
    @SerializedName("osp")
    public String clientType;

    //事件类型
    @SerializedName("typ")
    public int eventType;

    //系统版本号
    @SerializedName("osv")
    public String osVserion;

    //发行版本
    @SerializedName("suv")
    public String releaseVersion;

    //android_id安卓独有
    @SerializedName("andr_id")
    public String androidId;

    //oaid
    @SerializedName("oa_id")
    public String oaId;

    //deviceid
    @SerializedName("deviceid")
    public String deviceNum;

    //getToken的结果，token_eid
    @SerializedName("token_eid")
    public String tokenEid;

    //业务方传递的业务id
    @SerializedName("bid")
    public String business_id;
    //业务方传递的业务码
    @SerializedName("bsi")
    public int business_code;

    //扩展字段1
    @SerializedName("ex1")
    public String ext_columns1;

    //扩展字段2
    @SerializedName("ex2")
    public String ext_columns2;

    //扩展字段3
    @SerializedName("ex3")
    public String ext_columns3;

    //扩展字段4
    @SerializedName("ex4")
    public String ext_columns4;

    //扩展字段5
    @SerializedName("ex5")
    public String ext_columns5;

    //屏幕宽高
    @SerializedName("scr")
    public String screen;

    //位置信息
    public String loaction;

    /**
     * These initializers run at class load with QidianAnalysis.getContext(), before any
     * constructor; if they yield empty values, the constructor fetches them again.
     */
    public static String sMac = StockUtils2.getMacAddress(QidianAnalysis.getContext());
    /**
     * Filled by the first constructor, through DeviceIdUtil's cached IP.
     */
    public static String sIp;
    public static String sScreen = DeviceIdUtil.getScreenResolution(QidianAnalysis.getContext());
    public static String sIms;

    // IMSI is read once and cached in DeviceIdUtil
    static {
        // The check and the store of DeviceIdUtil.cachedImsi happen under the DeviceIdUtil.class
        // lock. The subscriber id is read only when READ_PHONE_STATE is granted and a
        // TelephonyManager exists; otherwise the empty string is stored, which the next check
        // treats as not cached.
        String imsi;
        synchronized (DeviceIdUtil.class) {
            if (!TextUtils.isEmpty(DeviceIdUtil.cachedImsi)) {
                imsi = DeviceIdUtil.cachedImsi;
            } else {
                Context context = QidianAnalysis.getContext();
                Logger.instance.v("获取IMSI运营标识逻辑", new Object[0]);
                String subscriberId = "";
                if (context != null) {
                    try {
                        if (StockUtils2.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                            if (telephonyManager != null) {
                                subscriberId = telephonyManager.getSubscriberId();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                DeviceIdUtil.cachedImsi = subscriberId;
                imsi = DeviceIdUtil.cachedImsi;
            }
        }
        sIms = imsi;
    }

    /**
     * Pin, channel, token, network type and the other per-instance values are read on each
     * construction. The default src "qidian" is always replaced by the channel here. IP, MAC and
     * screen come from the static caches.
     */
    public ReportInfo(Context context, int type) {
        this.deviceId = DeviceIdUtil.getDeviceIdSafe(context);
        this.appName = WhitelistConfig.primaryUrl;
        this.pin = QidianAnalysis.getInstance(context).getPin();
        this.src = QidianAnalysis.getInstance(context).getChannel();
        this.netStatus = covertNetStateString(StockUtils2.getNetworkType(context));

        // Two cache levels are checked: sIp on this class, then DeviceIdUtil.cachedIp. Only when
        // both are empty is the address looked up, under the DeviceIdUtil.class lock.
        if (TextUtils.isEmpty(sIp)) {
            String localIp;
            synchronized (DeviceIdUtil.class) {
                if (!TextUtils.isEmpty(DeviceIdUtil.cachedIp)) {
                    localIp = DeviceIdUtil.cachedIp;
                } else {
                    DeviceIdUtil.cachedIp = StockUtils2.getLocalIpAddress(true);
                    localIp = DeviceIdUtil.cachedIp;
                }
            }
            sIp = localIp;
        }
        this.ip = sIp;


        if (TextUtils.isEmpty(sMac)) {
            sMac = StockUtils2.getMacAddress(context);
        }
        this.mac = sMac;

        this.osVserion = Build.VERSION.RELEASE;
        this.clientType = "Android";
        this.model = Build.MODEL;
        // All whitespace is removed, not just the ends: a model of "Pixel 7 Pro" becomes
        // "Pixel7Pro", and a null model becomes "".
        if (this.model != null) {
            this.model = this.model.trim().replaceAll("\\s*", "");
        } else {
            this.model = "";
        }
        if (TextUtils.isEmpty(sScreen)) {
            sScreen = DeviceIdUtil.getScreenResolution(context);
        }
        this.screen = sScreen;
        this.appVersion = DeviceIdUtil.getVersionName(context);
        this.operator = sIms;
        this.eventType = type;
        this.machine_type = Build.BRAND;
        this.business_code = 0;
        this.releaseVersion = QidianAnalysis.getInstance(context).getReleaseVersion();
        this.androidId = QidianAnalysis.getInstance(context).getAndroidId();
        this.oaId = QidianAnalysis.getInstance(context).getOaId();
        // deviceNum uses the same getDeviceIdSafe call as deviceId, so the uid and deviceid keys
        // come from one source.
        this.deviceNum = DeviceIdUtil.getDeviceIdSafe(context);
        this.tokenEid = QidianAnalysis.getInstance(context).getToken();

    }

    /**
     * Maps a network type to its label: null gives "UNKNOWN", _2G/_3G/_4G give "2G"/"3G"/"4G" and
     * NO gives "NO". WIFI or any other value gives "WIFI".
     */
    private String covertNetStateString(NetworkType networkType) {
        String netType = "WIFI";
        if (networkType == null) {
            return NetworkType.UNKNOWN.name();
        }
        if (networkType == NetworkType._2G) {
            netType = "2G";
        } else if (networkType == NetworkType._3G) {
            netType = "3G";
        } else if (networkType == NetworkType._4G) {
            netType = "4G";
        } else if (networkType == NetworkType.WIFI) {
            netType = "WIFI";
        } else if (networkType == NetworkType.NO) {
            netType = "NO";
        }
        return netType;
    }

    /**
     * False for null, for "" and for "null" or "unknown" in any letter case; every other string
     * passes.
     */
    private static boolean isLegalValue(final String value) {
        return !TextUtils.isEmpty(value) && !"null".equalsIgnoreCase(value) && !"unknown".equalsIgnoreCase(value);
    }

    /**
     * Each subclass picks its own Gson setup and decides which fields to leave out.
     */
    public abstract String toJson();
}
