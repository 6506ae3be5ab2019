/*
 * Contract for a pluggable statistics reporter: an init call that returns a flag, click and
 * exposure events keyed by ctp and bid with JSON params, page views by name, and five-string
 * daily-active records.
 */
package com.jd.jr.stock.core.statistics.inter;

import android.content.Context;

import com.google.gson.JsonObject;

/**
 * 统计上报：初始化、点击、曝光、页面浏览与日活
 */
public interface IStatisticsHandler {

    boolean initStatistics(Context context);

    void reportClick(Context context, String ctp, String bid, JsonObject params);

    void reportExposure(Context context, String ctp, String bid, JsonObject params);

    void reportPV(Context context, String name);

    void reportDAUData(Context context, String first, String second, String third, String fourth, String fifth);
}
