/*
 * One K-line bar that implements every indicator interface. Raw server fields such as prices,
 * volume and change are read by key through getFloat and getString on BaseArrayList. The averages,
 * MACD, KDJ, RSI, WR, OBV and Bollinger values are public fields that a calculation step writes
 * and the getters return as they are. Each indicator has its own valid flag, so a drawer can tell
 * computed values from the default 0.
 */
package com.jd.jr.stock.market.detail.bean;

import com.jd.jr.stock.core.bean.stock.BaseArrayList;
import com.jd.jr.stock.kchart.inter.entity.IKLine;

/**
 * K线一根柱子：服务端字段（开高低收、量额、涨跌）按名取值，均线与各项指标由计算填入
 */
public class KLineBean extends BaseArrayList implements IKLine {
    public int kType;
    /**
     * When set, it takes priority over the server tradeDate in getDay.
     */
    public String formatTradeDate;
    /**
     * One field serves getxTime for every indicator interface at once.
     */
    public String xTime;
    public float m5new;
    public float m10new;
    public float m20new;
    public boolean macdValid;
    /**
     * Intermediate EMA values kept beside the DIFF, DEA and bar values that getMaf, getMad and
     * getMa return.
     */
    public float macdEma12;
    public float macdEma26;
    public float macdDiff;
    public float macdDea;
    public float macd;
    public float krsv;
    public boolean kdjValid;
    public float kknew;
    public float kdnew;
    public float kjnew;
    public boolean obvValid;
    public float obvnew;
    public boolean rsi6Valid;
    public boolean rsi12Valid;
    public boolean rsi24Valid;
    /**
     * Intermediates for each period sit next to the results r6new, r12new and r24new that the RSI
     * getters return.
     */
    public float rsma6;
    public float rsmaAbs6;
    public float r6new;
    public float rsma12;
    public float rsmaAbs12;
    public float r12new;
    public float rsma24;
    public float rsmaAbs24;
    public float r24new;
    public boolean wr6Valid;
    public boolean wr10Valid;
    public float wr6;
    public float wr10;
    public boolean bollValid;
    public float bollUper;
    public float bollMid;
    public float bollLower;

    @Override
    public float getOpenPrice() {
        // Prices are not stored in fields; each call reads the server row by key.
        return getFloat("openPrice");
    }

    @Override
    public float getClosePrice() {
        return getFloat("closePrice");
    }

    @Override
    public float getHighPrice() {
        return getFloat("highPrice");
    }

    @Override
    public float getLowPrice() {
        return getFloat("lowPrice");
    }

    /** 成交量 */
    @Override
    public float getSt() {
        // Read from the key volume, even though the interface names it getSt.
        return getFloat("volume");
    }

    public float getTurnover() {
        return getFloat("turnover");
    }

    public float getChange() {
        return getFloat("change");
    }

    /**
     * Returns the server string, whereas getChange parses the change as a float.
     */
    public String getChangeRange() {
        return getString("changeRange");
    }

    /** 盘后成交量 */
    @Override
    public Float getVolumePh() {
        // getFloat's result is returned boxed as Float, matching ICandle.
        return getFloat("volumePh");
    }

    /** 盘后成交额 */
    @Override
    public Float getTurnoverPh() {
        return getFloat("turnoverPh");
    }

    @Override
    public String getDay() {
        // Example: if formatTradeDate is null, the raw tradeDate string is returned; once
        // formatTradeDate is set, it wins.
        return formatTradeDate != null ? formatTradeDate : getString("tradeDate");
    }

    @Override
    public String getxTime() {
        return xTime;
    }

    @Override
    public float getMa5() {
        return m5new;
    }

    @Override
    public float getMa10() {
        return m10new;
    }

    @Override
    public float getMa20() {
        return m20new;
    }

    @Override
    public boolean isBollValid() {
        return bollValid;
    }

    @Override
    public float getBu() {
        return bollUper;
    }

    @Override
    public float getBm() {
        return bollMid;
    }

    @Override
    public float getBl() {
        return bollLower;
    }

    @Override
    public boolean isMacdValid() {
        return macdValid;
    }

    @Override
    public float getMaf() {
        // DIFF backs getMaf, DEA backs getMad and macd backs getMa.
        return macdDiff;
    }

    @Override
    public float getMad() {
        return macdDea;
    }

    @Override
    public float getMa() {
        return macd;
    }

    @Override
    public boolean isKdjValid() {
        return kdjValid;
    }

    @Override
    public float getK() {
        // kknew, kdnew and kjnew back K, D and J in that order.
        return kknew;
    }

    @Override
    public float getD() {
        return kdnew;
    }

    @Override
    public float getJ() {
        return kjnew;
    }

    @Override
    public boolean isRsi6Valid() {
        return rsi6Valid;
    }

    @Override
    public boolean isRsi12Valid() {
        return rsi12Valid;
    }

    @Override
    public boolean isRsi24Valid() {
        return rsi24Valid;
    }

    @Override
    public float getRsi6() {
        return r6new;
    }

    @Override
    public float getRsi12() {
        return r12new;
    }

    @Override
    public float getRsi24() {
        return r24new;
    }

    @Override
    public boolean isWr6Valid() {
        return wr6Valid;
    }

    @Override
    public boolean isWr10Valid() {
        return wr10Valid;
    }

    @Override
    public float getW6() {
        return wr6;
    }

    @Override
    public float getW10() {
        return wr10;
    }

    @Override
    public boolean isObvValid() {
        return obvValid;
    }

    @Override
    public float getObv() {
        return obvnew;
    }
}
