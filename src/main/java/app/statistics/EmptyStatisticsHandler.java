/*
 * Turns every statistics call into a no-op. Initialization reports success, and the click, DAU,
 * exposure and page-view methods discard their arguments.
 */
package app.statistics;

import android.content.Context;

import com.google.gson.JsonObject;
import com.jd.jr.stock.core.statistics.inter.IStatisticsHandler;

/**
 * 统计处理的空实现：初始化直接返回成功，各上报方法不做任何处理。
 */
public class EmptyStatisticsHandler implements IStatisticsHandler {
    /**
     * Returning true lets callers treat initialization as done, even though nothing is set up.
     */
    @Override
    public boolean initStatistics(Context context) {
        return true;
    }

    @Override
    public void reportClick(Context context, String first, String second, JsonObject jsonObject) {

    }

    @Override
    public void reportDAUData(Context context, String first, String second, String third, String fourth, String fifth) {

    }

    @Override
    public void reportExposure(Context context, String first, String second, JsonObject jsonObject) {

    }

    @Override
    public void reportPV(Context context, String first) {

    }
}
