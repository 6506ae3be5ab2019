/*
 * Holds tracking data for one page or event and converts it to and from an Android Bundle under
 * fixed string keys, besides being Serializable. asBundle writes every field, and the Bundle
 * constructor reads each one back under the same key. Several keys differ from the field names, so
 * both sides must change together. Absent keys come back as null, 0 or false rather than the field
 * defaults.
 */
package app.toast.bean;

import android.os.Bundle;

import com.jd.jrapp.library.common.bean.export.Bundleable;

import app.prefs.StockUtils2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TrackInfo implements Serializable, Bundleable {
    /**
     * Fixed so Java serialization keeps reading stored instances; changing it makes earlier
     * serialized forms fail to load.
     */
    private static final long serialVersionUID = -5198733680190564764L;
    /**
     * 页面Id
     */
    public int pageId = 0;
    /**
     * 事件类型
     */
    public int trackType = 0;
    /**
     * TrackInfo的标识符
     */
    public String trackKey = "";
    /**
     * 埋点参数 参数名
     */
    public String paramName1 = "name";
    /**
     * 埋点参数 参数值
     */
    public String paramValue1 = "";

    /**
     * Name of the second tracking parameter; unlike paramName1, its "position" default is lost on
     * restore when the bundle has no "parms2" key.
     */
    public String paramName2 = "position";
    /**
     * 埋点参数 参数值
     */
    public String paramValue2 = "";
    /**
     * 浏览事件id
     */
    public String sPoint = "";
    /**
     * 点击事件Id
     */
    public String eventId = "";
    /**
     * el-a
     */
    public String ela = "";
    /**
     * el-i
     */
    public String eli = "";
    /**
     * el-i 曝光
     */
    public String eliExposure = "";
    /**
     * 点击commonTreatmentInfo Json串
     */
    public String ctp = "";
    // 是否众筹入口，用于埋点
    public boolean isZhongChou = true;
    // 入口code
    public String entranceCode = "";
    //单一组件标记
    public String extraValue = "";
    //扩展参数
    public HashMap<String, String> extParams;
    //潜在客户标识
    public String bid = "";
    // 埋点信息
    public String paramJson = "";
    public String cmsParamater = "";

    public String[] keys;
    public String[] values;
    // 文章分类参数
    public String articleType;
    public String articleBusinessType;

    //广告上报的地址
    public ArrayList<String> adShowUrls;  //展示
    public ArrayList<String> adClickUrls; //点击
    public int adRequest = 0;    // 广告上报状态

    /**
     * Free-form parameters; asBundle keeps only String, Integer, Boolean, Float, Long, Byte and
     * Bundle values, so others such as Double are dropped.
     */
    public Map<String, Object> params;

    @Override
    public Bundle asBundle() {
        Bundle bundle = new Bundle();
        // Key names here must match those read in the Bundle constructor; for example paramName1
        // goes under "parms1" and entranceCode under "mEntranceCode".
        bundle.putInt("pageId", this.pageId);
        bundle.putInt("trackType", this.trackType);
        bundle.putString("trackKey", this.trackKey);
        bundle.putString("parms1", this.paramName1);
        bundle.putString("parms1_value", this.paramValue1);
        bundle.putString("parms2", this.paramName2);
        bundle.putString("parms2_value", this.paramValue2);
        bundle.putString("sPoint", this.sPoint);
        bundle.putString("eventId", this.eventId);
        bundle.putString("ela", this.ela);
        bundle.putString("eli", this.eli);
        bundle.putString("eliExposure", this.eliExposure);
        bundle.putString("ctp", this.ctp);
        // The nested bundle under "par" is written only when params exists, so a restored object
        // has null params if none were set.
        if (this.params != null) {
            Bundle parBundle = new Bundle();
            if (this.params != null) {
                for (String key : this.params.keySet()) {
                    Object value = this.params.get(key);
                    if (value instanceof String) {
                        parBundle.putString(key, (String) value);
                    } else if (value instanceof Integer) {
                        parBundle.putInt(key, (Integer) value);
                    } else if (value instanceof Boolean) {
                        parBundle.putBoolean(key, (Boolean) value);
                    } else if (value instanceof Float) {
                        parBundle.putFloat(key, (Float) value);
                    } else if (value instanceof Long) {
                        parBundle.putLong(key, (Long) value);
                    } else if (value instanceof Byte) {
                        parBundle.putByte(key, (Byte) value);
                    } else if (value instanceof Bundle) {
                        parBundle.putBundle(key, (Bundle) value);
                    }
                }
            }
            bundle.putBundle("par", parBundle);
        }
        // extParams, keys, values and the ad URL lists are likewise written only when non-null,
        // and the reader turns a missing key back into null.
        if (this.extParams != null) {
            bundle.putBundle("extParam", StockUtils2.mapToBundle(extParams));
        }
        if (this.keys != null) {
            bundle.putStringArray("keys", this.keys);
        }
        if (this.values != null) {
            bundle.putStringArray("values", this.values);
        }
        bundle.putBoolean("isZhongChou", this.isZhongChou);
        bundle.putString("mEntranceCode", this.entranceCode);
        bundle.putString("extraValue", this.extraValue);
        bundle.putString("articleType", articleType);
        // The key "articleBussinessType" must stay exactly as written to match the reader.
        bundle.putString("articleBussinessType", articleBusinessType);
        bundle.putString("bid", bid);
        bundle.putString("paramJson", paramJson);
        bundle.putString("cmsParamater", cmsParamater);
        bundle.putInt("adRequest", adRequest);
        if (adClickUrls != null) {
            bundle.putStringArrayList("adClickUrl", adClickUrls);
        }
        if (adShowUrls != null) {
            bundle.putStringArrayList("adShowUrl", adShowUrls);
        }
        return bundle;
    }

    /**
     * Rebuilds an instance from a bundle made by asBundle. getString returns null for a missing
     * key, so string fields that default to "" become null; only paramName1 passes its default as
     * a fallback. Example: an empty bundle yields pageId 0, trackKey null, paramName1 "name" and
     * isZhongChou false.
     */
    public TrackInfo(Bundle bundle) {
        this.pageId = bundle.getInt("pageId");
        this.trackType = bundle.getInt("trackType");
        this.trackKey = bundle.getString("trackKey");
        this.paramName1 = bundle.getString("parms1", this.paramName1);
        this.paramValue1 = bundle.getString("parms1_value");
        this.paramName2 = bundle.getString("parms2");
        this.paramValue2 = bundle.getString("parms2_value");
        this.sPoint = bundle.getString("sPoint");
        this.eventId = bundle.getString("eventId");
        this.ela = bundle.getString("ela");
        this.eli = bundle.getString("eli");
        this.eliExposure = bundle.getString("eliExposure");
        this.ctp = bundle.getString("ctp");
        Bundle parBundle = bundle.getBundle("par");
        if (parBundle != null) {
            // Values keep whatever type they had in the bundle, so the restored map holds what
            // asBundle kept, not the original map.
            HashMap<String, Object> params = new HashMap<>();
            for (String key : parBundle.keySet()) {
                params.put(key, parBundle.get(key));
            }
            this.params = params;
        }
        Bundle extBundle = bundle.getBundle("extParam");
        if (extBundle != null) {
            // The cast needs bundleToMap to return a HashMap at runtime.
            this.extParams = (HashMap<String, String>) StockUtils2.bundleToMap(extBundle);
        }
        this.keys = bundle.getStringArray("keys");
        this.values = bundle.getStringArray("values");
        this.isZhongChou = bundle.getBoolean("isZhongChou");
        this.entranceCode = bundle.getString("mEntranceCode");
        this.extraValue = bundle.getString("extraValue");
        this.articleType = bundle.getString("articleType");
        this.articleBusinessType = bundle.getString("articleBussinessType");
        this.bid = bundle.getString("bid");
        // 埋点信息
        this.paramJson = bundle.getString("paramJson");
        this.cmsParamater = bundle.getString("cmsParamater");
        this.adRequest = bundle.getInt("adRequest");
        this.adClickUrls = bundle.getStringArrayList("adClickUrl");
        this.adShowUrls = bundle.getStringArrayList("adShowUrl");
    }

    /**
     * Leaves every field at its declared default, e.g. paramName1 "name", paramName2 "position",
     * isZhongChou true.
     */
    public TrackInfo() {

    }
}
