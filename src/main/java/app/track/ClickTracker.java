/*
 * Collects tracking fields on one instance and builds a Gson JsonObject from them for click and
 * exposure reports to the static IStatisticsHandler. Page views send only a name. The static
 * enabled flag gates every report, and the handler and AppUtils.appContext must both be set for
 * data to reach the handler. Exposures are deduplicated across all instances by their JSON text,
 * so an identical payload is sent once. Setters return this for chaining and must run before the
 * report call to be included.
 */
package app.track;

import android.content.Context;

import app.prefs.StockUtils2;
import app.util2.AppUtils;
import app.util2.MessageHelper;

import com.google.gson.JsonObject;
import com.jd.jr.stock.core.statistics.inter.IStatisticsHandler;
import com.jd.jr.stock.frame.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>
 *     埋点上报
 * </p>
 */
public class ClickTracker {

    /**
     * False until set, so every report method returns without doing anything.
     */
    public static boolean enabled;
    /**
     * When set, click and exposure reports also post a message with the bid and payload through
     * MessageHelper.
     */
    public static boolean debug = false;

    public static IStatisticsHandler handler;

    public String posId;
    public String matId;
    public String ordId;
    public String skuId;
    public Map<String,String> extras;

    public ClickTracker() {
        extras = new HashMap<>();
    }

    /**
     * Blank parts become empty and are joined with "*", so setPosId("a", null, "c") gives "a**c";
     * the same holds for matId with two parts and ordId with three.
     */
    public ClickTracker setPosId(String id1, String id2, String id3) {
        id1 = StockUtils2.isEmptyString(id1) ? "" : id1;
        id2 = StockUtils2.isEmptyString(id2) ? "" : id2;
        id3 = StockUtils2.isEmptyString(id3) ? "" : id3;
        posId = id1 + "*" + id2 + "*" + id3;
        return this;
    }

    public ClickTracker setMatId(String id1, String id2) {
        id1 = StockUtils2.isEmptyString(id1) ? "" : id1;
        id2 = StockUtils2.isEmptyString(id2) ? "" : id2;
        matId = id1 + "*" + id2;
        return this;
    }

    public ClickTracker setOrdId(String id1, String id2, String id3) {
        id1 = StockUtils2.isEmptyString(id1) ? "" : id1;
        id2 = StockUtils2.isEmptyString(id2) ? "" : id2;
        id3 = StockUtils2.isEmptyString(id3) ? "" : id3;
        ordId = id1 + "*" + id2 + "*" + id3;
        return this;
    }

    public ClickTracker setSkuId(String id1) {
        // Once set, even from a blank input, skuId is non-null, so "skuid" is always added as an
        // empty string.
        id1 = StockUtils2.isEmptyString(id1) ? "" : id1;
        skuId = id1;
        return this;
    }

    public ClickTracker putExtra(String key, String value) {
        // Blank keys are ignored and an existing key is replaced. A null value is stored but
        // skipped when the payload is built.
        if (!StockUtils2.isEmptyString(key)) {
            if (!extras.containsKey(key)) {
                extras.put(key, value);
            } else {
                extras.remove(key);
                extras.put(key, value);
            }
        }
        return this;
    }

    /**
     * <p>
     *     点击统计上报
     * </p>
     *
     * @param bid 为空时不上报
     */
    public void reportClick(String ctp, String bid) {
        if (!enabled) {
            return;
        }
        // A blank bid sends nothing; ctp is passed to the handler as given.
        if (!StockUtils2.isEmptyString(bid)) {
            try {
                JsonObject obj = new JsonObject();
                // Only fields whose setters were called are added. Extras are added afterwards, so
                // an extra named "posid" or similar replaces the built-in value.
                if (posId != null) {
                    obj.addProperty("posid", posId);
                }
                if (matId != null) {
                    obj.addProperty("matid", matId);
                }
                if (ordId != null) {
                    obj.addProperty("ordid", ordId);
                }
                if (skuId != null) {
                    obj.addProperty("skuid", skuId);
                }
                if (extras.size() > 0) {
                    Set<String> keySet = extras.keySet();
                    for (String key : keySet) {
                        if (extras.get(key) != null) {
                            obj.addProperty(key, extras.get(key));
                        }
                    }
                }
                if (handler != null && AppUtils.appContext != null) {
                    handler.reportClick(AppUtils.appContext, ctp, bid, obj);
                }
                if (debug && AppUtils.appContext != null) {
                    MessageHelper.postMessage(AppUtils.appContext, "click bid=" + bid + " " + obj.toString());
                }
                // Logged on every enabled click with a bid, even when no handler or context is
                // set.
                LogUtils.e("qidian_log_________",  "click bid=" + bid + " ctp=" + ctp + " " + obj.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shared by every instance and searched linearly; holds the JSON text of each exposure payload
     * already sent.
     */
    public static List<String> reportedExposures = new ArrayList<>();

    /**
     * <p>
     *     曝光统计上报
     * </p>
     *
     * @param bid 为空时不上报
     */
    public void reportExposure(String bid) {
        if (!enabled) {
            return;
        }
        if (!StockUtils2.isEmptyString(bid)) {
            try {
                JsonObject obj = new JsonObject();
                if (posId != null) {
                    obj.addProperty("posid", posId);
                }
                if (matId != null) {
                    obj.addProperty("matid", matId);
                }
                if (ordId != null) {
                    obj.addProperty("ordid", ordId);
                }
                if (skuId != null) {
                    obj.addProperty("skuid", skuId);
                }
                if (extras.size() > 0) {
                    Set<String> keySet = extras.keySet();
                    for (String key : keySet) {
                        if (extras.get(key) != null) {
                            obj.addProperty(key, extras.get(key));
                        }
                    }
                }
                // The key is the payload alone, without bid or type, so the same fields under a
                // different bid count as a duplicate.
                String objStr = obj.toString();
                // 相同参数的曝光只上报一次
                if (reportedExposures.contains(objStr)) {
                    return;
                }
                if (handler != null && AppUtils.appContext != null) {
                    handler.reportExposure(AppUtils.appContext, "", bid, obj);
                }
                // The payload is recorded even when the handler or context is missing, so a later
                // identical exposure is not sent after setup completes.
                reportedExposures.add(objStr);
                if (debug && AppUtils.appContext != null) {
                    MessageHelper.postMessage(AppUtils.appContext, "exposure bid=" + bid + " " + obj.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as reportExposure, but passes clickType to the handler. It shares the dedup list, so a
     * payload sent through either method blocks the other.
     */
    public void reportExposureWithType(String clickType, String bid) {
        if (!enabled) {
            return;
        }
        if (!StockUtils2.isEmptyString(bid)) {
            try {
                JsonObject obj = new JsonObject();
                if (posId != null) {
                    obj.addProperty("posid", posId);
                }
                if (matId != null) {
                    obj.addProperty("matid", matId);
                }
                if (ordId != null) {
                    obj.addProperty("ordid", ordId);
                }
                if (skuId != null) {
                    obj.addProperty("skuid", skuId);
                }
                if (extras.size() > 0) {
                    Set<String> keySet = extras.keySet();
                    for (String key : keySet) {
                        if (extras.get(key) != null) {
                            obj.addProperty(key, extras.get(key));
                        }
                    }
                }
                String objStr = obj.toString();
                // 相同参数的曝光只上报一次
                if (reportedExposures.contains(objStr)) {
                    return;
                }
                if (handler != null && AppUtils.appContext != null) {
                    handler.reportExposure(AppUtils.appContext, clickType, bid, obj);
                }
                reportedExposures.add(objStr);
                if (debug && AppUtils.appContext != null) {
                    MessageHelper.postMessage(AppUtils.appContext, "exposure bid=" + bid + " " + obj.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * <p>
     *     页面统计上报
     * </p>
     */
    public void reportPv(String name) {
        // Uses only the name and ignores the fields set on this instance.
        if (!enabled) {
            return;
        }
        if (handler != null && AppUtils.appContext != null) {
            handler.reportPV(AppUtils.appContext, name);
        }
    }

}
