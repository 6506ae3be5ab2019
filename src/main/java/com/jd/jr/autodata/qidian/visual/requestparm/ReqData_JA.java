/*
 * Holds the fields that travel around a request payload: client type, versions, device id,
 * compression and encryption flags, signature, sid and an untyped payload object. The constructor
 * fills every field except the payload with defaults through loadData. Callers then adjust single
 * fields with the setters and attach the payload with setReqData, and the getters expose the
 * result.
 */
package com.jd.jr.autodata.qidian.visual.requestparm;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;

import app.device.net.DeviceIdUtil;
import app.visual.TempPathManager;

import com.jd.jr.autodata.api.QidianAnalysis;

import java.util.Objects;

@Keep

public class ReqData_JA {

    private String accessKey;
    private String clientType;
    private String clientVersion;
    private String compressType;
    private String deviceId;
    private String deviceInfo;
    private String iosType;
    private String isEncrypt;
    private String osVersion;
    private Object reqData;
    private String sid;
    private String signature;
    private String src;
    private String version;
    private boolean isCompress;


    /**
     * Defaults are loaded here, so a new instance already carries device id, client version and OS
     * version before any setter runs.
     */
    public ReqData_JA(){
        loadData();
    }
    /**
     * True only for a non-empty string that is not "null" or "unknown" in any letter case; for
     * example "NULL", "Unknown", "" and null all give false.
     */
    private static boolean isLegalValue(final String value) {
        return !TextUtils.isEmpty(value) && !"null".equalsIgnoreCase(value) && !"unknown".equalsIgnoreCase(value);
    }
    public String getAccessKey() {
        return accessKey;
    }

    public String getClientType() {
        return clientType;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public String getCompressType() {
        return compressType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public String getIosType() {
        return iosType;
    }

    public String getIsEncrypt() {
        return isEncrypt;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public Object getReqData() {
        return reqData;
    }

    public String getSid() {
        return sid;
    }

    public String getSignature() {
        return signature;
    }

    public String getSrc() {
        return src;
    }

    public String getVersion() {
        return version;
    }

    public boolean isCompress() {
        return isCompress;
    }


    /**
     * Overwrites every field except reqData, so calling it again after the setters discards their
     * values but keeps the attached payload.
     */
    public void loadData() {
        // Throws NullPointerException when the auth holder instance is null, before any field has
        // been assigned.
        Objects.requireNonNull(TempPathManager.AuthManagerHolder.instance);
        accessKey = null;

        clientType = "android";
        clientVersion = DeviceIdUtil.getVersionName(QidianAnalysis.getContext());
        // compressType and isCompress are set together here but stored apart; setCompress changes
        // only the boolean, and setCompressType changes only the string.
        compressType = "GZIP";
        deviceId = DeviceIdUtil.getDeviceIdSafe(QidianAnalysis.getContext());
        deviceInfo = "";
        iosType = "android";
        // The encryption flag is kept as the string "false", not as a boolean.
        isEncrypt = "false";
        QidianAnalysis.getContext();
        osVersion = Build.VERSION.RELEASE;
        sid = null;
        signature = "";
        src = "";
        version = "201";
        isCompress = true;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setCompress(boolean compress) {
        isCompress = compress;
    }

    public void setCompressType(String compressType) {
        this.compressType = compressType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setIosType(String iosType) {
        this.iosType = iosType;
    }

    public void setIsEncrypt(String isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setReqData(Object reqData) {
        this.reqData = reqData;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
