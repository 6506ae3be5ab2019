/*
 * Computes moving-average, MACD, KDJ, OBV, RSI, WR and Bollinger values onto each bar of a K-line
 * list, adds sparse axis labels, and drives the bottom indicator tabs and the price-restoration
 * picker of a candle chart. calcIndicators makes one pass over the list and writes its results
 * into the bars themselves, so the drawers set by selectIndicator read ready values.
 * selectIndicator stores the chosen type in indicatorState, refreshes the tab highlight, reports
 * the click and swaps the bottom drawer of candleChartView. onClick either opens the restore-type
 * dialog or hands restore and indicator clicks to the presenter's fragment. The constructor sets
 * only five fields, so the views, indicatorState, period and presenter must be assigned before the
 * UI methods run.
 */
package app.market.detail.listener;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.chart.callback.ChartDataListener;
import app.chart.config.ChartPeriods;
import app.chart.draw.BollDraw;
import app.chart.draw.CandleDraw2;
import app.chart.draw.KdjDraw;
import app.chart.draw.MacdDraw;
import app.chart.draw.ObvDrawer;
import app.chart.draw.RsiDrawer;
import app.chart.draw.WrDrawer;
import app.chart.popup.ChartTabController;
import app.market.detail.event.KLineSelectEvent;
import app.market.detail.indicator.IndicatorType;
import app.chart.config.ChartPeriods.Market;
import app.track.ClickTracker;
import app.ui.widget.RightSelectDialog;
import app.util.CommonUtils;
import app.util2.ConvertUtils;
import market.code.MarketCodeMapper;
import market.detail.chart.BaseKLineFragment;
import app.prefs.StockUtils2;
import app.prefs.StockUtils2;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.chart.mp.CombineChartLayout;
import com.jd.jr.stock.market.chart.view.KChartView;
import com.jd.jr.stock.market.detail.bean.KLineBean;

import java.util.ArrayList;
import java.util.List;

/**
 * K线指标/除权控件抽离
 */

public class KLineIndicatorPanel implements View.OnClickListener {
    public Context context;
    /**
     * onClick casts this to BaseKLineFragment.ChartListener; when it is null, every click except
     * the one that opens the restore dialog is ignored.
     */
    public ChartDataListener presenter;
    public int rightType = 2;
    public View headerView;
    public View footerView;
    /**
     * updateRightSelection marks exactly one of these three as selected, by comparing view ids.
     */
    public TextView candleFrontText, candleBackText, candleNoText;
    /**
     * Its view id marks the click that opens the restore dialog, and its current text decides
     * which dialog item is drawn in the highlight color.
     */
    public TextView rightTypeText;
    /**
     * Compared with the CN market value to divide OBV volume by 100, and passed on to click
     * tracking and to the volume drawer.
     */
    public String marketType;
    public String exchangeCode;
    public String stockCode;
    /**
     * In landscape, setKLineBean1 posts a selection event and selectIndicator never falls back to
     * the volume drawer; it also sets the screen direction sent with clicks.
     */
    public boolean landscape;
    /**
     * updateIndicatorSelection calls setSelected on all seven, so each must be assigned first.
     */
    public TextView tvShTr, tvMacd, tvKdj, tvBoll, tvObv, tvRsi, tvWr;
    /**
     * Only the volume, MACD, KDJ and BOLL tab ids are listed, so isIndicatorBarSelected is false
     * when the state's text id is the OBV, RSI or WR tab.
     */
    public int[] indicatorBarIds = new int[]{R.id.barVolumeText, R.id.barMacdText, R.id.barKDJText, R.id.barBOLLText};

    /**
     * Read only by getLastTradeDate in this class.
     */
    public List<KLineBean> kLineList = new ArrayList<KLineBean>();

    /**
     * Holds the selected indicatorType (0 to 6, see updateIndicatorSelection) and the text id
     * checked by isIndicatorBarSelected.
     */
    public ChartTabController.TabState indicatorState;
    public CombineChartLayout cmbChartLayout;
    /**
     * When null, selectIndicator still updates the state and tabs but swaps no drawer.
     */
    public KChartView candleChartView;

    /**
     * Compared with the KlinePeriod values to pick the axis-label rule in calcIndicators, and
     * stamped onto the bean passed to setKLineBean1.
     */
    public int period;
    public KLineBean kLineBean1;
    /**
     * Passed to CandleDraw2 only when the volume drawer is built.
     */
    public String startDate, endDate;
    /**
     * Chooses the minute date layout and the minute labeling rules in calcIndicators; otherwise
     * the day, week and month rules apply.
     */
    public boolean isMinPeriod;
    public Callback callback;

    /**
     * 初始化时，上一个年，月，时
     */
    public int year1 = 0, month1 = 0, hour1 = 0, count = 0, index = 0;

    public KLineIndicatorPanel(
            Context context
            , String marketType
            , String stockCode
            , String exchangeCode
            , boolean landscape) {
        int indicatorType = IndicatorType.SHTR.getValue();
        this.context = context;
        this.marketType = marketType;
        this.stockCode = stockCode;
        this.landscape = landscape;
        this.exchangeCode = exchangeCode;
    }

    /**
     * One loop serves two orders: del runs from the last element to the first for axis labels,
     * while num = size - 1 - del runs from the first to the last for indicators. Each indicator
     * step reads only elements at or before num, whose values were written in earlier steps, so
     * the previous-bar recurrences work.
     */
    public final void calcIndicators(List<KLineBean> dataList) {
        // index counts steps from 1, starting at the last element, and drives the one-minute label
        // spacing.
        index=0;
        // Bollinger window length, used both as the divisor for the mean and for the variance.
        final float bollM = 20f;
        float totalBoll = 0;
        // Rolling high and low for the 9-bar KDJ window and the 6-bar and 10-bar WR windows; they
        // persist across loop steps.
        float HKDJ9 = 0, LKDJ9 = 0, HKDJ6 = 0, LKDJ6 = 0, HKDJ10 = 0, LKDJ10 = 0;

        // Running sums of the last 5, 10 and 20 closes, updated by adding the new close and
        // dropping the one that leaves the window.
        float m5new = 0;
        float m10new = 0;
        float m20new = 0;

        int delTime = 0;

        for (int del = dataList.size() - 1; del >= 0; del--) {
            KLineBean delKLineBean = dataList.get(del);
            String tradeDate = delKLineBean.getString("tradeDate");

            StringBuffer buffer = new StringBuffer(tradeDate);
            String searchTradeDate;

            index=index+1;
            if (!isMinPeriod) {
                if (buffer.length() >= 8) {
                    // A yyyyMMdd value becomes yyyy/MM/dd; values shorter than 8 characters get an
                    // empty formatTradeDate.
                    searchTradeDate = buffer.insert(4, "/").insert(7, "/").substring(0, 10).toString();
                } else {
                    searchTradeDate = "";
                }
            } else {
                if (buffer.length() >= 12) {
                    // A yyyyMMddHHmm value becomes yyyy/MM/dd HH:mm (16 characters); the inserts
                    // shift later positions, which is why the offsets are 4, 7, 10 and 13.
                    searchTradeDate = buffer.insert(4, "/").insert(7, "/").insert(10, " ").insert(13, ":").substring(0, 16).toString();
                } else {
                    searchTradeDate = "";
                }
            }

            delKLineBean.formatTradeDate = searchTradeDate;
            if (isMinPeriod) {
                //日
                delTime = ConvertUtils.parseInt(tradeDate.substring(6, 8));

                String formatTradeDate = delKLineBean.formatTradeDate;
                //时分（带前导空格）
                String substringTradeTime = formatTradeDate.substring(10);

                if (this.period == ChartPeriods.KlinePeriod.K_1MIN.getValue()) {//1分
                    // Labels the 10th, 20th, 30th step counting from the last element, with the
                    // time only.
                    if (index % 10 == 0) {
                        delKLineBean.xTime = substringTradeTime;
                    }
                } else if (this.period == ChartPeriods.KlinePeriod.K_5MIN.getValue() || this.period == ChartPeriods.KlinePeriod.K_15MIN.getValue()) {//5分、15分
                    // hour1 is 0 on the very first call, so the first processed bar never gets a
                    // label here.
                    if (this.hour1 > 0) {
                        if (substringTradeTime.trim().equals("11:30")) {
                            // substring(5, 10) of yyyy/MM/dd HH:mm gives MM/dd; the label goes on
                            // each 11:30 bar and on the bar where the day number differs from the
                            // previously processed bar.
                            delKLineBean.xTime = formatTradeDate.substring(5, 10);
                        } else {
                            if (hour1 != delTime) {
                                delKLineBean.xTime = formatTradeDate.substring(5, 10);
                            }
                        }
                    }
                }else if (this.period == ChartPeriods.KlinePeriod.K_30MIN.getValue() || this.period == ChartPeriods.KlinePeriod.K_60MIN.getValue()) {//30分、60分
                    if (this.hour1 > 0) {
                        if (hour1 != delTime) {
                            // A label appears when the day changes and the previous bar's day
                            // number is even: going from day 14 to 13 labels, from 13 to 12 does
                            // not. Whatever this branch leaves in hour1 is replaced by the day
                            // number at the end of the step.
                            if (this.hour1 % 2 == 0) {
                                delKLineBean.xTime = formatTradeDate.substring(5, 10);
                            }
                            hour1 = hour1 + 1;
                        }
                    } else {
                        hour1 = 0;
                    }
                } else {
                    // Minute periods other than 1, 5, 15, 30 and 60 use the same even-day rule as
                    // 30 and 60 minutes.
                    if (this.hour1 > 0) {
                        if (hour1 != delTime) {
                            if (this.hour1 % 2 == 0) {
                                delKLineBean.xTime = formatTradeDate.substring(5, 10);
                            }
                            hour1 = hour1 + 1;
                        }
                    } else {
                        hour1 = 0;
                    }
                }
                // Keeps this bar's day so the next step can detect a day change.
                hour1 = delTime;
            } else {
                //年 xxxx
                int year = ConvertUtils.parseInt(tradeDate.substring(0, 4));
                //月 xx
                int month = ConvertUtils.parseInt(tradeDate.substring(4, 6));
                boolean show = false;
                // Day bars: a label is set when the month differs from the previous step's month
                // and at least 11 bars have passed since the last label.
                if (this.period == ChartPeriods.KlinePeriod.K_DAY.getValue()) {//日k,只有月份显示
                    if (month1 > 0 && month1 != month) {
                        if (count >= 11) {
                            show = true;
                        }
                    }
                } else if (this.period == ChartPeriods.KlinePeriod.K_WEEK.getValue()) {//周k
                    if (month1 > 0 && month1 != month) {
                        // Week bars: same as days, but only when the month being left (the
                        // previous step's month) is 12, 3, 6 or 9.
                        if (month1 == 12 || month1 == 3 || month1 == 6 || month1 == 9) {
                            if (count >= 11) {
                                show = true;
                            }
                        }
                    }
                } else if (this.period == ChartPeriods.KlinePeriod.K_MONTH.getValue()) {//月k
                    // Month bars: a label is set when the year changes, with the same 11-bar
                    // spacing.
                    if (this.year1 > 0 && this.year1 != year) {
                        if (count >= 11) {
                            show = true;
                        }
                    }
                }
                month1 = month;
                year1 = year;
                // count grows by one per bar and returns to 0 only when a label is placed, which
                // enforces the spacing.
                count++;
                if (show) {
                    count = 0;
                    // The label goes on element del + 1, the bar handled in the previous step,
                    // i.e. the first bar of the newer month or year; yyyyMMdd becomes yyyy/MM. The
                    // bounds check skips the first step, which has no such element.
                    if ((del + 1) < dataList.size()) {
                        KLineBean frontBean = dataList.get(del + 1);
                        StringBuffer buffer1 = new StringBuffer(frontBean.getString("tradeDate"));
                        String searchTradeDate1;
                        if (buffer1.length() >= 8) {
                            searchTradeDate1 = buffer1.insert(4, "/").substring(0, 7).toString();
                        } else {
                            searchTradeDate1 = "";
                        }
                        frontBean.xTime = searchTradeDate1;
                    }
                }
            }

            // num mirrors del, so indicators are filled from index 0 upward.
            int num = dataList.size() - 1 - del;
            KLineBean bean2 = dataList.get(num);
            if (bean2 != null) {
                float closePrice = bean2.getClosePrice();
                // MA
                m5new += closePrice;
                m10new += closePrice;
                m20new += closePrice;
                // From num 5 on, the close at num - 5 is dropped so the sum covers num - 4 to num;
                // averages start at num 4, when five closes exist. Closes 10, 11, 12, 13, 14 give
                // m5new 12.00.
                if (num > 4) {
                    m5new -= dataList.get(num - 5).getClosePrice();
                }
                if (num >= 4) {
                    float f1 = m5new / 5;
                    // Rounding goes through a "0.00" format and back to float, so stored MA values
                    // carry two decimals.
                    bean2.m5new = StockUtils2.parseFloatSafe(StockUtils2.formatDecimal(f1, "0.00"));
                }
                if (num > 9) {
                    m10new -= dataList.get(num - 10).getClosePrice();
                }
                if (num >= 9) {
                    float f1 = m10new / 10;
                    bean2.m10new = StockUtils2.parseFloatSafe(StockUtils2.formatDecimal(f1, "0.00"));
                }
                if (num > 19) {
                    m20new -= dataList.get(num - 20).getClosePrice();
                }
                if (num >= 19) {
                    float f1 = m20new / 20;
                    bean2.m20new = StockUtils2.parseFloatSafe(StockUtils2.formatDecimal(f1, "0.00"));
                }
            }
            // MACD
            KLineBean bean1;
            if(num == 0) {
                bean1 = null;
            }else {
                bean1 = dataList.get(num-1);
            }
            if (bean2 != null) {
                if (num < 1) {
                    bean2.macdValid = false;
                    // The first bar seeds both EMAs with its close and zeroes DIFF, DEA and the
                    // bar, and is marked not valid.
                    bean2.macdEma12 = bean2.getClosePrice();
                    bean2.macdEma26 = bean2.getClosePrice();
                    bean2.macd = 0;
                    bean2.macdDea = 0;
                    bean2.macdDiff = 0;
                } else {
                    bean2.macdValid = true;
                    // EMA weights are 2/13 and 2/27. With a previous EMA12 of 10 and a close of
                    // 13: 11 * 10 / 13 + 2 * 13 / 13 ≈ 10.46.
                    bean2.macdEma12 = (11 * bean1.macdEma12 / 13) + (2 * bean2.getClosePrice() / 13);
                    bean2.macdEma26 = (25 * bean1.macdEma26 / 27) + (2 * bean2.getClosePrice() / 27);
                    bean2.macdDiff = bean2.macdEma12 - bean2.macdEma26;
                    // DEA smooths DIFF with weight 2/10; the MACD bar is twice DIFF minus DEA.
                    bean2.macdDea = (8 * bean1.macdDea / 10) + (2 * bean2.macdDiff / 10);
                    bean2.macd = 2 * (bean2.macdDiff - bean2.macdDea);
                }
            }
            // KDJ
            KLineBean bean4;
            if(num == 0) {
                bean4 = null;
            }else {
                bean4 = dataList.get(num-1);
            }
            if (bean2 != null) {
                if (num == 0) {
                    HKDJ9 = bean2.getHighPrice();
                    LKDJ9 = bean2.getLowPrice();
                } else {
                    // Until nine bars exist the window simply grows, so it covers index 0 to num.
                    if (num < 9) {
                        HKDJ9 = Math.max(HKDJ9, bean2.getHighPrice());
                        LKDJ9 = Math.min(LKDJ9, bean2.getLowPrice());
                    } else {
                        // bean3 is the bar leaving the 9-bar window. If it held the current high
                        // or low, that extreme may be gone and the bars num - 8 to num are
                        // rescanned; otherwise the old extremes are still inside and only the new
                        // bar needs merging.
                        KLineBean bean3 = dataList.get(num - 9);
                        if (HKDJ9 == bean3.getHighPrice() || LKDJ9 == bean3.getLowPrice()) {
                            List<KLineBean> bean3List = dataList.subList(num - 8, num + 1);
                            HKDJ9 = 0f;
                            LKDJ9 = 0f;
                            for (int i = 0; i < bean3List.size(); i++) {
                                KLineBean bean5 = bean3List.get(i);
                                if (i == 0) {
                                    HKDJ9 = bean5.getHighPrice();
                                    LKDJ9 = bean5.getLowPrice();
                                } else {
                                    HKDJ9 = Math.max(HKDJ9, bean5.getHighPrice());
                                    LKDJ9 = Math.min(LKDJ9, bean5.getLowPrice());
                                }
                            }
                        } else {
                            HKDJ9 = Math.max(HKDJ9, bean2.getHighPrice());
                            LKDJ9 = Math.min(LKDJ9, bean2.getLowPrice());
                        }
                    }
                }

                // A flat window (high equals low) gives RSV 0 instead of dividing by zero. With
                // high 12, low 10 and close 11, RSV is 50.
                if (HKDJ9 - LKDJ9 == 0) {
                    bean2.krsv = 0;
                } else {
                    bean2.krsv = (bean2.getClosePrice() - LKDJ9) / (HKDJ9 - LKDJ9) * 100;
                }
                // Valid from the ninth bar, when a full 9-bar window exists.
                bean2.kdjValid = num >= 8;
                if (num == 0) {
                    bean2.kknew = bean2.krsv;
                    bean2.kdnew = bean2.krsv;
                    bean2.kjnew = bean2.krsv;
                } else {
                    // K smooths RSV and D smooths K, each with weight 1/3, and J = 3K - 2D. With
                    // the previous K at 50 and RSV at 80, K becomes 60.
                    bean2.kknew = (2f / 3) * bean4.kknew + (1f / 3) * bean2.krsv;
                    bean2.kdnew = (2f / 3) * bean4.kdnew + (1f / 3) * bean2.kknew;
                    bean2.kjnew = 3 * bean2.kknew - 2 * bean2.kdnew;
                }
            }

            // OBV
            KLineBean bean6;
            if(num == 0) {
                bean6 = null;
            }else {
                bean6 = dataList.get(num-1);
            }

            // For the CN market, volume is divided by 100 before being added to or subtracted from
            // OBV.
            boolean isCnEquity = Market.CN.getValue().equals(marketType);
            if (bean2 != null) {
                if (num == 0) {
                    bean2.obvValid = false;
                    bean2.obvnew = 0;
                } else {
                    bean2.obvValid = true;
                    // OBV falls by the volume on a lower close, stays on an equal close and rises
                    // on a higher one. With the previous OBV at 1000, a CN volume of 500 and a
                    // higher close, the result is 1005.
                    if (bean2.getClosePrice() < bean6.getClosePrice()) {
                        bean2.obvnew = bean6.obvnew - (bean2.getLong("volume") / (isCnEquity ? 100f : 1f));
                    } else if (bean2.getClosePrice() == bean6.getClosePrice()) {
                        bean2.obvnew = bean6.obvnew;
                    } else {
                        bean2.obvnew = bean6.obvnew + (bean2.getLong("volume") / (isCnEquity ? 100f : 1f));
                    }
                }
            }

            //RSI
            KLineBean bean7;
            if(num == 0) {
                bean7 = null;
            }else {
                bean7 = dataList.get(num-1);
            }
            if (bean2 != null) {
                // RSI6 is valid from num 5, RSI12 from num 11 and RSI24 from num 23, one bar per
                // period.
                if (num < 23) {
                    bean2.rsi24Valid = false;
                    if (num < 11) {
                        bean2.rsi12Valid = false;
                    } else {
                        bean2.rsi12Valid = true;
                    }
                    if (num < 5) {
                        bean2.rsi6Valid = false;
                    } else {
                        bean2.rsi6Valid = true;
                    }
                } else {
                    bean2.rsi6Valid = true;
                    bean2.rsi12Valid = true;
                    bean2.rsi24Valid = true;
                }
                if (num == 0) {
                    bean2.rsma24 = 0;
                    bean2.rsmaAbs24 = 0;
                    bean2.r24new = 0;
                    bean2.rsma12 = 0;
                    bean2.rsmaAbs12 = 0;
                    bean2.r12new = 0;
                    bean2.rsma6 = 0;
                    bean2.rsmaAbs6 = 0;
                    bean2.r6new = 0;
                } else {
                    // m4 is the gain part of the bar's change and m5 its absolute size; the change
                    // comes from the bean, not from the closes here.
                    float m4 = Math.max(bean2.getChange(), 0);
                    float m5 = Math.abs(bean2.getChange());
                    // RSI 6
                    bean2.rsma6 = (bean7.rsma6 * 5 + m4) / 6;
                    bean2.rsmaAbs6 = (bean7.rsmaAbs6 * 5 + m5) / 6;
                    bean2.r6new = bean2.rsmaAbs6 == 0 ? 0 : bean2.rsma6 / bean2.rsmaAbs6 * 100;
                    // RSI 12
                    bean2.rsma12 = (bean7.rsma12 * 11 + m4) / 12;
                    bean2.rsmaAbs12 = (bean7.rsmaAbs12 * 11 + m5) / 12;
                    bean2.r12new = bean2.rsmaAbs12 == 0 ? 0 : bean2.rsma12 / bean2.rsmaAbs12 * 100;
                    // RSI 24
                    bean2.rsma24 = (bean7.rsma24 * 23 + m4) / 24;
                    bean2.rsmaAbs24 = (bean7.rsmaAbs24 * 23 + m5) / 24;
                    bean2.r24new = bean2.rsmaAbs24 == 0 ? 0 : bean2.rsma24 / bean2.rsmaAbs24 * 100;
                }
            }

            // WR
            if (bean2 != null) {
                // The 6-bar and 10-bar windows follow the same grow, then slide-or-rescan scheme
                // as the KDJ window.
                if (num == 0) {
                    HKDJ6 = bean2.getHighPrice();
                    LKDJ6 = bean2.getLowPrice();
                    HKDJ10 = bean2.getHighPrice();
                    LKDJ10 = bean2.getLowPrice();
                } else {
                    if (num < 6) {
                        HKDJ6 = Math.max(HKDJ6, bean2.getHighPrice());
                        LKDJ6 = Math.min(LKDJ6, bean2.getLowPrice());
                    } else {
                        // bean8 is the bar leaving the 6-bar window; the rescan covers num - 5 to
                        // num.
                        KLineBean bean8 = dataList.get(num - 6);
                        if (bean8.getHighPrice() == HKDJ6 || bean8.getLowPrice() == LKDJ6) {
                            List<KLineBean> bean8List = dataList.subList(num - 5, num + 1);
                            HKDJ6 = 0f;
                            LKDJ6 = 0f;
                            for (int i = 0; i < bean8List.size(); i++) {
                                KLineBean bean10 = bean8List.get(i);
                                if (i == 0) {
                                    HKDJ6 = bean10.getHighPrice();
                                    LKDJ6 = bean10.getLowPrice();
                                } else {
                                    HKDJ6 = Math.max(HKDJ6, bean10.getHighPrice());
                                    LKDJ6 = Math.min(LKDJ6, bean10.getLowPrice());
                                }
                            }
                        } else {
                            HKDJ6 = Math.max(HKDJ6, bean2.getHighPrice());
                            LKDJ6 = Math.min(LKDJ6, bean2.getLowPrice());
                        }
                    }
                    if (num < 10) {
                        HKDJ10 = Math.max(HKDJ10, bean2.getHighPrice());
                        LKDJ10 = Math.min(LKDJ10, bean2.getLowPrice());
                    } else {
                        // bean8 here is the bar leaving the 10-bar window; the rescan covers num -
                        // 9 to num.
                        KLineBean bean8 = dataList.get(num - 10);
                        if (bean8.getHighPrice() == HKDJ10 || bean8.getLowPrice() == LKDJ10) {
                            List<KLineBean> bean8List = dataList.subList(num - 9, num + 1);
                            HKDJ10 = 0f;
                            LKDJ10 = 0f;
                            for (int i = 0; i < bean8List.size(); i++) {
                                KLineBean bean10 = bean8List.get(i);
                                if (i == 0) {
                                    HKDJ10 = bean10.getHighPrice();
                                    LKDJ10 = bean10.getLowPrice();
                                } else {
                                    HKDJ10 = Math.max(HKDJ10, bean10.getHighPrice());
                                    LKDJ10 = Math.min(LKDJ10, bean10.getLowPrice());
                                }
                            }
                        } else {
                            HKDJ10 = Math.max(HKDJ10, bean2.getHighPrice());
                            LKDJ10 = Math.min(LKDJ10, bean2.getLowPrice());
                        }
                    }
                }

                // WR6 is valid from num 5 and WR10 from num 9. For example, with H 12, L 10 and
                // close 11.5, WR is 25. A window where high equals low gives WR 0.
                if (num < 9) {
                    bean2.wr10Valid = false;
                    bean2.wr10 = 0;
                    if (num < 5) {
                        bean2.wr6Valid = false;
                        bean2.wr6 = 0;
                    } else {
                        bean2.wr6Valid = true;
                        bean2.wr6 = HKDJ6 - LKDJ6 == 0 ? 0 : (HKDJ6 - bean2.getClosePrice()) / (HKDJ6 - LKDJ6) * 100;
                    }
                } else {
                    bean2.wr6Valid = true;
                    bean2.wr6 = HKDJ6 - LKDJ6 == 0 ? 0 : (HKDJ6 - bean2.getClosePrice()) / (HKDJ6 - LKDJ6) * 100;

                    bean2.wr10Valid = true;
                    bean2.wr10 = HKDJ10 - LKDJ10 == 0 ? 0 : (HKDJ10 - bean2.getClosePrice()) / (HKDJ10 - LKDJ10) * 100;
                }
            }

            // BOLL
            if (bean2 != null) {
                // Running sum of the last 20 closes, kept the same way as the MA sums.
                totalBoll = totalBoll + bean2.getClosePrice();

                if (num > 19) {
                    totalBoll -= dataList.get(num - 20).getClosePrice();
                }

                // Bands need 20 closes, so bars before num 19 are marked not valid.
                if (num < 19) {
                    bean2.bollValid = false;
                    bean2.bollMid = 0;
                    bean2.bollLower = 0;
                    bean2.bollLower = 0;
                } else {
                    bean2.bollValid = true;
                    float mid = totalBoll / bollM;
                    int fromIndex = num - 19;
                    int toIndex = num + 1;
                    float stdDevSum = 0;
                    // Rescans the 20 closes num - 19 to num to sum squared deviations from the
                    // mean.
                    List<KLineBean> xxxList = dataList.subList(fromIndex, toIndex);
                    for (int j = 0; j < xxxList.size(); j++) {
                        KLineBean xx = xxxList.get(j);
                        stdDevSum += Math.pow(xx.getClosePrice() - mid, 2);
                    }

                    // Population standard deviation (divided by 20), doubled, so the bands sit two
                    // deviations from the mean. If all 20 closes are 10, mid, upper and lower are
                    // all 10.
                    float stdDev = (float) Math.pow(stdDevSum / bollM, 0.5) * 2;
                    bean2.bollLower = mid - stdDev;
                    bean2.bollUper = mid + stdDev;
                    bean2.bollMid = mid;
                }
            }
        }
    }

    /**
     * Returns the raw tradeDate of the last element of kLineList, or an empty string when the list
     * is null or empty.
     */
    public String getLastTradeDate() {

        if (null != kLineList && kLineList.size() > 0) {
            KLineBean thisBean = kLineList.get(kLineList.size() - 1);
            return thisBean.getString("tradeDate");
        }
        return "";
    }

    /**
     * 底部指标TAB是否选中
     *
     * @return
     */
    public boolean isIndicatorBarSelected() {
        // Needs indicatorState to be set; it compares the state's text id, not indicatorType.
        for (int indId : indicatorBarIds) {
            if (indId == indicatorState.getIndicatorTextId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * In landscape, kBean must not be null: it is stamped with the current period before the event
     * is posted.
     */
    public void setKLineBean1(KLineBean kBean) {
        this.kLineBean1 = kBean;
        if (landscape) {
            kBean.kType = period;
            StockUtils2.postEvent(new KLineSelectEvent(kBean));
        }
    }

    public interface Callback {
    }

    /**
     * 底部指标(成交量 macd 等)tab，切换选择状态
     */
    public final void updateIndicatorSelection() {
        // Mapping of indicatorType to tabs: 0 volume, 1 MACD, 2 KDJ, 3 OBV, 4 RSI, 5 WR, 6 BOLL; a
        // value outside 0 to 6 leaves every tab unselected.
        tvShTr.setSelected(indicatorState.indicatorType == 0);
        tvMacd.setSelected(indicatorState.indicatorType == 1);
        tvKdj.setSelected(indicatorState.indicatorType == 2);
        tvObv.setSelected(indicatorState.indicatorType == 3);
        tvRsi.setSelected(indicatorState.indicatorType == 4);
        tvWr.setSelected(indicatorState.indicatorType == 5);
        tvBoll.setSelected(indicatorState.indicatorType == 6);
    }

    /**
     * 复权选项(不复权/前复权/后复权)切换选中状态
     */
    public void updateRightSelection(int selectId) {
        // An id that matches none of the three views clears all three.
        candleNoText.setSelected(candleNoText.getId() == selectId);
        candleFrontText.setSelected(candleFrontText.getId() == selectId);
        candleBackText.setSelected(candleBackText.getId() == selectId);
    }

    /**
     * 根据底部指标tab取对应的指标类型值
     */
    public void trackIndicatorValue(int id) {
        if (id == R.id.barVolumeText) {
            int volumeType = IndicatorType.SHTR.getValue();
        } else if (id == R.id.barMacdText) {
            int macdType = IndicatorType.MACD.getValue();
        } else if (id == R.id.barKDJText) {
            int kdjType = IndicatorType.KDJ.getValue();
        } else if (id == R.id.barBOLLText) {
            int bollType = IndicatorType.BOLL.getValue();
        } else if (id == R.id.barOBVText) {
            int bollOBV = IndicatorType.OBV.getValue();
        } else if (id == R.id.barRSIText) {
            int bollRSI = IndicatorType.RSI.getValue();
        } else if (id == R.id.barWRText) {
            int bollWR = IndicatorType.WR.getValue();
        }
    }


    /**
     * 底部(指标：成交量/MACD等) 选择
     *
     * @param selectId
     */
    public void selectIndicator(int selectId) {
        trackIndicatorValue(selectId);
        int indicatorType;
        // Same type numbers as updateIndicatorSelection; an unknown id falls back to 0 (volume).
        if (selectId == R.id.barVolumeText) {
            indicatorType = 0;
        } else if (selectId == R.id.barMacdText) {
            indicatorType = 1;
        } else if (selectId == R.id.barKDJText) {
            indicatorType = 2;
        } else if (selectId == R.id.barBOLLText) {
            indicatorType = 6;
        } else if (selectId == R.id.barOBVText) {
            indicatorType = 3;
        } else if (selectId == R.id.barRSIText) {
            indicatorType = 4;
        } else if (selectId == R.id.barWRText) {
            indicatorType = 5;
        } else {
            indicatorType = 0;
        }
        // The state is written before the tabs are refreshed, because updateIndicatorSelection
        // reads it.
        indicatorState.indicatorType = indicatorType;
        trackIndicatorClick(selectId);

        updateIndicatorSelection();

        if (null != candleChartView) {
            //横屏，或者“相关指标”选中时切换（默认成交量）
            //竖屏默认切换。
            selectId = (landscape || isIndicatorBarSelected()) ? selectId : R.id.barVolumeText;
            //成交量
            if (selectId == R.id.barVolumeText) {
                // A new drawer is built on every selection; only the volume drawer takes the date
                // range and the CN-equity flag.
                CandleDraw2 candleDraw2 = new CandleDraw2(candleChartView, startDate, endDate, StockUtils2.isCnEquity(marketType, stockCode));
                candleChartView.setBottomChartDraw(candleDraw2);
            } else if (selectId == R.id.barMacdText) {//MACD
                MacdDraw macdDraw = new MacdDraw(candleChartView);
                candleChartView.setBottomChartDraw(macdDraw);
            } else if (selectId == R.id.barKDJText) {//KDJ
                KdjDraw kdjDraw = new KdjDraw(candleChartView);
                candleChartView.setBottomChartDraw(kdjDraw);
            } else if (selectId == R.id.barOBVText) {//OBV
                ObvDrawer obvDrawer = new ObvDrawer(candleChartView);
                candleChartView.setBottomChartDraw(obvDrawer);
            } else if (selectId == R.id.barRSIText) {//RSI
                RsiDrawer rsiDrawer = new RsiDrawer(candleChartView);
                candleChartView.setBottomChartDraw(rsiDrawer);
            } else if (selectId == R.id.barWRText) {//WR
                WrDrawer wrDrawer = new WrDrawer(candleChartView);
                candleChartView.setBottomChartDraw(wrDrawer);
            } else if (selectId == R.id.barBOLLText) {//BOLL
                BollDraw bollDraw = new BollDraw(candleChartView);
                candleChartView.setBottomChartDraw(bollDraw);
            }
        }
    }

    /**
     * 底部-指标点击埋点
     *
     * @param id
     */
    public void trackIndicatorClick(int id) {
        ClickTracker clickTracker = new ClickTracker();
        // An id that matches no tab is reported with the volume label.
        String param = IndicatorType.SHTR.getLabel();
        if (id == R.id.barVolumeText) {
            param = IndicatorType.SHTR.getLabel();
        } else if (id == R.id.barMacdText) {
            param = IndicatorType.MACD.getLabel();
        } else if (id == R.id.barKDJText) {
            param = IndicatorType.KDJ.getLabel();
        } else if (id == R.id.barBOLLText) {
            param = IndicatorType.BOLL.getLabel();
        } else if (id == R.id.barOBVText) {
            param = IndicatorType.OBV.getLabel();
        } else if (id == R.id.barRSIText) {
            param = IndicatorType.RSI.getLabel();
        } else if (id == R.id.barWRText) {
            param = IndicatorType.WR.getLabel();
        }
        clickTracker.setMatId("", param);
        // Sends h or v for the orientation and the stock type resolved from the market and stock
        // code.
        clickTracker.putExtra("screendirec", landscape ? "h" : "v");
        clickTracker.putExtra("stocktype", MarketCodeMapper.resolveCode(marketType, stockCode));
        clickTracker.reportClick("stock_detail", "jdgp_stockdetail_kpic_click");
    }

    /**
     * 除权, 指标点击
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == rightTypeText.getId()) {
            // A new dialog is built on each click with front, back and no-restore items, in that
            // order.
            RightSelectDialog rightSelectDialog = new RightSelectDialog(context);
            String currentText = rightTypeText.getText().toString();
            int selectColor = CommonUtils.getColorCompat(context, R.color.shhxj_color_red);
            int normalColor = CommonUtils.getColorCompat(context, R.color.bottom_dialog_text);
            String frontText = context.getString(R.string.k_right_front);
            // An item is drawn in the highlight color when its label equals the current text of
            // rightTypeText.
            int color1 = currentText.equals(frontText) ? selectColor : normalColor;
            // Each item listener gets this panel, the dialog and its label.
            rightSelectDialog.addItem(frontText, color1, new CandleFrontTextClickListener(this, rightSelectDialog, frontText));

            String backText = context.getString(R.string.k_right_back);
            int color2 = currentText.equals(backText) ? selectColor : normalColor;
            rightSelectDialog.addItem(backText, color2, new CandleBackTextClickListener(this, rightSelectDialog, backText));

            String noText = context.getString(R.string.k_right_no);
            int color3 = currentText.equals(noText) ? selectColor : normalColor;
            rightSelectDialog.addItem(noText, color3, new CandleNoTextClickListener(this, rightSelectDialog, noText));

            rightSelectDialog.show();
        } else {
            if (null != presenter) {
                // presenter must be a BaseKLineFragment.ChartListener, or this cast throws.
                if (id == R.id.candleNoText || id == R.id.candleFrontText || id == R.id.candleBackText) {//选择复权(前复权，后复权，不复权)
                    ((BaseKLineFragment.ChartListener) presenter).onRestoreTypeChanged(id);
                } else if (id == R.id.barVolumeText || id == R.id.barMacdText || id == R.id.barKDJText || id == R.id.barOBVText || id == R.id.barRSIText || id == R.id.barWRText || id == R.id.barBOLLText) {//底部指标
                    BaseKLineFragment.ChartListener listener = (BaseKLineFragment.ChartListener) presenter;
                    BaseKLineFragment kLineFragment = listener.getFragment();
                    // The fragment is told before the switch, then its own kLineHelper performs
                    // the selection.
                    kLineFragment.beforeIndicatorSwitch();
                    kLineFragment.kLineHelper.selectIndicator(id);

                    // Labels are fixed strings per tab here.
                    String param = "";
                    if (id == R.id.barVolumeText) {
                        param = "成交量";
                    } else if (id == R.id.barMacdText) {
                        param = "MACD";
                    } else if (id == R.id.barKDJText) {
                        param = "KDJ";
                    } else if (id == R.id.barBOLLText) {
                        param = "BOLL";
                    } else if (id == R.id.barOBVText) {
                        param = "OBV";
                    } else if (id == R.id.barRSIText) {
                        param = "RSI";
                    } else if (id == R.id.barWRText) {
                        param = "WR";
                    }
                    ClickTracker clickTracker = new ClickTracker();
                    clickTracker.setMatId("", param);
                    // The event name follows the fragment's isLandscape, not this panel's
                    // landscape field.
                    clickTracker.reportClick("stock_detail", kLineFragment.isLandscape ? "jdgp_stockdetailhorizon_kgraphparamclick" : "jdgp_stockdetail_kgraphparamclick");
                }
            }
        }
    }

}
