/*
 * Draws an intraday price chart for one security, in single-day or five-day mode, with an optional
 * header of quote figures and a pulsing marker on the latest point. bindContentView sets up the
 * chart view for the market, and requestMinData then loads per-day point groups into minDayList.
 * refreshChartData turns those groups into the flat minLineList through buildTimeList, hands that
 * list to the adapter and checks the marker state. mergeMinData applies an incremental update by
 * editing the last day in place before redrawing. The marker repeats through BlinkHandler messages
 * and the animator set's end listener, and it shows only while the market is open and the fragment
 * is resumed.
 */
package market.detail.chart;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import app.util2.AppUtils;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.chart.view.MinChartView;
import com.jd.jr.stock.market.detail.bean.KMinBean;
import com.jd.jr.stock.market.detail.bean.MinLineBean;
import com.jd.jr.stock.market.detail.bean.QtBean;
import com.jd.jr.stock.market.detail.bean.QueryMinBean;
import com.jd.jr.stock.market.detail.bean.QueryMinDayBean;
import com.jd.jr.stock.market.detail.bean.QueryMinDaysBean;
import com.jd.jr.stock.market.detail.bean.QueryQtBean;
import com.jd.jr.stock.market.detail.bean.WtBean;

import com.selroza.stock.utils.StockUtils;
import market.util.MarketUtils;

import app.base.event.QuoteRefreshEvent;
import app.chart.adapter.MinLineAdapter;
import app.chart.config.ChartPeriods;
import app.chart.format2.DateTimeFormatter;
import app.chart.manager.ChartConfig;
import app.chart.popup.ChartTabManager;
import app.chart.view.BaseChartView;
import app.util.CommonUtils;
import app.event.TimerRefreshEvent;
import app.market.detail.event.MinLineSelectEvent;
import app.market.detail.event.TitleBarSwitchEvent;
import app.market.detail.offer.StockChartPanel;
import app.market.quotes.api.DetailApi;
import app.network.http.HttpRequest;
import app.prefs.SharedPrefs;
import app.chart.config.ChartPeriods.Market;
import app.stock.market.StockCategory;
import app.track.ClickTracker;
import app.util2.AppUtils;
import app.util2.ConvertUtils;
import jhttp.callback.HttpCallback;
import market.code.MarketCodeMapper;

import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Abstract base whose fields are public; the nested BlinkHandler and the static mergeMinData read
 * and write them directly.
 */
public abstract class MinChartFragment extends StockChartBaseFragment {
    /**
     * Flat, time-ordered list of every point across all days, rebuilt by buildTimeList from
     * minDayList; the adapter and the blink marker both read from it.
     */
    public List<MinLineBean> minLineList;
    public BlinkHandler blinkHandler; // 呼吸灯Handler
    /**
     * Stays null until the first successful response, and refreshChartData treats null as no data
     * yet; mergeMinData edits its last group in place.
     */
    public List<QueryMinDayBean> minDayList;// 按天分组的分时数据

    public ObjectAnimator alphaAnimator, scaleXAnimator, scaleYAnimator;
    public AnimatorSet blinkAnimatorSet;
    /**
     * Sizes of the two marker images, read from dimens in bindContentView and halved by
     * blinkCenterOffset so each image centres on the point.
     */
    public float blinkWh2 = 0, blinkWh = 0;// 呼吸灯宽度

    public ChartCallback callback2;

    /**
     * Last point of minLineList shown in the landscape marker; the title bar event redraws the
     * marker text from it.
     */
    public MinLineBean lastMinLine;

    /**
     * Read only by startBlink: in chartLayout "1", false makes the marker hide instead of pulse.
     */
    public boolean isRefreshEnabled = true;

    public MinLineAdapter chartAdapter;

    /**
     * Set from the "type" argument and compared with the CUR_DAY and FIVE_DAY values to choose the
     * request, the label format and whether the marker runs.
     */
    public int timeFrame = ChartPeriods.TimeFrame.CUR_DAY.getValue();// 分时/五日

    public FiveLevelFragment detailPanel;
    public TradeDetailFragment2 tradeDetailFragment;
    public ImageView landscapeImage;

    /**
     * Replaced only when the arguments contain the "chartLayout" key, so the default "0" stays
     * otherwise.
     */
    public String chartLayout = "0";// 图表：涨跌布局——"1"（定时刷新），否则默认

    public View minChartClickView;

    public ImageView blinkImage2, blinkImage;

    public MinChartView minChartView;

    public TextView indexNumText, currentPriceText, currentRateText, openPriceText, closePriceText, highPriceText, lowPriceText, dieText;
    public ImageView indexArrow;

    /**
     * Filled by the single-day response or by requestQuote; refreshHeaderQuote returns early while
     * it is null.
     */
    public QtBean quoteData;

    public boolean isShowAvg = false;

    public boolean isShowFive, isKcb;// 是否是科创版
    public boolean isShowLandscape;
    /**
     * Taken from the quote's "zuoJie" value on each min-data response; the chart uses it as
     * preClose only for AU and AG markets.
     */
    public float prevClose;
    /**
     * isResumed follows onResume and onPause, and startBlink checks it.
     */
    public boolean isResumed, isLoaded;

    /**
     * The what value for show-marker messages; hide messages use 1.
     */
    public static final int DEFAULT_FLAG = 0;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        // The layout depends on isLandscape, which onCreate reads from the arguments, so onCreate
        // has to run first.
        return inflater.inflate(isLandscape ? R.layout.fragment_chart_min_landscape : R.layout.fragment_chart_min, null, false);
    }

    @Override
    public void bindContentView(View contentView) {
        minChartView = contentView.findViewById(R.id.minchart_view);
        // The chart view receives the fragment's mode here, but the single-day check further down
        // reads the view's timeRange, not timeFrame.
        minChartView.setChartType(timeFrame);

        // 按市场配置交易时段、每天点数及每个点的宽度
        ChartConfig chartAttr = minChartView.chartAttr;
        // All of the per-market setup below is skipped when the view has no chartAttr, and the
        // view's own defaults are kept.
        if (chartAttr != null) {
            minChartView.showAvgLine = isShowAvg;
            minChartView.isKcb = isKcb;
            minChartView.marketCode = marketType;
            minChartView.marketType = securityType;
            // True for the CN, AU and AG markets.
            minChartView.isChinaMarket = Market.CN.getValue().equals(marketType)
                    || Market.AU.getValue().equals(marketType) || Market.AG.getValue().equals(marketType);

            // In CN, debt reverse securities get a 150-minute afternoon and 272 single-day points,
            // against 120 minutes and 242 points for ordinary ones.
            boolean debtReverse = StockCategory.DEBT_REVE.getValue().equals(securityType);
            if (Market.CN.getValue().equals(marketType)) {
                minChartView.startTimeText = "9:30";
                minChartView.midTimeText = "11:30/13:00";
                // KCB and debt reverse both end at 15:30; KCB has a 146-minute afternoon and 268
                // single-day points.
                minChartView.endTimeText = isKcb || debtReverse ? "15:30" : "15:00";
                minChartView.firstSessionMinutes = 120;
                minChartView.secondSessionMinutes = isKcb ? 146 : debtReverse ? 150 : 120;
            } else if (Market.US.getValue().equals(marketType)) {
                minChartView.startTimeText = "9:30";
                minChartView.midTimeText = "12:45";
                minChartView.endTimeText = "16:00";
                minChartView.firstSessionMinutes = 195;
                minChartView.secondSessionMinutes = 195;
            } else if (Market.HK.getValue().equals(marketType)) {
                minChartView.startTimeText = "9:30";
                minChartView.midTimeText = "12:00/13:00";
                minChartView.endTimeText = "16:10";
                minChartView.firstSessionMinutes = 150;
                minChartView.secondSessionMinutes = 190;
            } else if (Market.AU.getValue().equals(marketType) || Market.AG.getValue().equals(marketType)) {
                minChartView.startTimeText = "20:00";
                minChartView.midTimeText = "02:30/09:00";
                minChartView.endTimeText = "15:30";
                minChartView.firstSessionMinutes = 390;
                minChartView.secondSessionMinutes = 390;
            } else if (Market.XGD.getValue().equals(marketType)) {
                minChartView.startTimeText = "06:00";
                minChartView.endTimeText = "05:00";
            } else if (Market.USD.getValue().equals(marketType)) {
                minChartView.startTimeText = "06:00";
                minChartView.endTimeText = "06:00";
            }

            // The value returned by getStockMarketType serves as the decimal precision, both for
            // the chart's number pattern and later for the header price.
            int precision = MarketUtils.getStockMarketType(marketType, stockUnicode, securityType);
            chartAttr.precision = precision;
            chartAttr.decimalPattern = MarketUtils.buildDecimalPattern(precision);

            // Single-day mode uses one segment, whose point count per market comes from
            // segmentWidth.
            if (ChartPeriods.TimeFrame.CUR_DAY.getValue() == minChartView.timeRange) {
                minChartView.segmentCount = 1;
                if (Market.CN.getValue().equals(marketType)) {
                    minChartView.segmentWidth = isKcb ? 268 : debtReverse ? 272 : 242;
                } else if (Market.US.getValue().equals(marketType)) {
                    minChartView.segmentWidth = 391;
                } else if (Market.HK.getValue().equals(marketType)) {
                    minChartView.segmentWidth = 342;
                } else if (Market.AU.getValue().equals(marketType) || Market.AG.getValue().equals(marketType)) {
                    minChartView.segmentWidth = 781;
                } else if (Market.XGD.getValue().equals(marketType)) {
                    minChartView.segmentWidth = 1381;
                } else if (Market.USD.getValue().equals(marketType)) {
                    minChartView.segmentWidth = 1441;
                }
            } else {
                // Five-day mode uses five segments; every market other than CN and US gets 70
                // points per day.
                minChartView.segmentCount = 5;
                if (Market.CN.getValue().equals(marketType)) {
                    minChartView.segmentWidth = debtReverse ? 56 : 50;
                } else if (Market.US.getValue().equals(marketType)) {
                    minChartView.segmentWidth = 79;
                } else {
                    minChartView.segmentWidth = 70;
                }
            }

            // currentDayX is the morning session's share of startIndex. CN with 120 + 120 minutes
            // gives half of startIndex, and HK gives 150 / (150 + 190) ≈ 0.44 of it. It is set
            // only when both session lengths are nonzero, which keeps the denominator from being
            // zero.
            int firstSession = minChartView.firstSessionMinutes;
            if (firstSession != 0 && minChartView.secondSessionMinutes != 0) {
                minChartView.currentDayX = (float) firstSession / (firstSession + minChartView.secondSessionMinutes) * chartAttr.startIndex;
            }
            // N points leave N − 1 gaps. A CN single day of 242 points gives startIndex / 241, and
            // a CN five-day chart gives startIndex / (50 × 5 − 1) = startIndex / 249.
            chartAttr.indexSpacing = chartAttr.startIndex / ((float) minChartView.segmentWidth * minChartView.segmentCount - 1.0F);
        }

        // refreshChartData later replaces this adapter's items wholesale on every update.
        chartAdapter = new MinLineAdapter();
        minChartView.setAdapter(chartAdapter);
        minChartView.setDateTimeFormatter(new DateTimeFormatter());
        minChartView.setOnChartTouchEventListener(new MinLineChartListener(this));
        // Scaling and scrolling are turned off, so the x axis keeps the fixed indexSpacing
        // computed above.
        minChartView.setScaleEnable(false);
        minChartView.setScrollEnable(false);

        // ChartLayoutListener receives this fragment and is called on each global layout pass of
        // the chart view.
        minChartView.getViewTreeObserver().addOnGlobalLayoutListener(new ChartLayoutListener(this));
        blinkImage = contentView.findViewById(R.id.blinkImage);
        blinkImage2 = contentView.findViewById(R.id.blinkImage2);

        // The header views exist only after this stub is inflated, so every header field stays
        // null outside chartLayout "1"; refreshHeaderQuote avoids them through its own chartLayout
        // check.
        if ("1".equals(chartLayout)) {
            // 显示涨跌、指数信息——定时刷新
            ViewStub viewStub = contentView.findViewById(R.id.openCloseViewStub);
            viewStub.inflate();

            indexNumText = contentView.findViewById(R.id.index_num);
            indexArrow = contentView.findViewById(R.id.index_arrow);
            currentPriceText = contentView.findViewById(R.id.tv_curent_price);
            currentRateText = contentView.findViewById(R.id.tv_current_rate);
            openPriceText = contentView.findViewById(R.id.tv_open_price);
            closePriceText = contentView.findViewById(R.id.tv_close_price);
            highPriceText = contentView.findViewById(R.id.tv_high_price);
            lowPriceText = contentView.findViewById(R.id.tv_low_price);
            dieText = contentView.findViewById(R.id.tv_die);

            minChartClickView = contentView.findViewById(R.id.v_min_chart_click_view);
            minChartClickView.setVisibility(View.VISIBLE);
            // Even with a null listener, Android's setOnClickListener marks the view clickable, so
            // the overlay takes taps over the chart without reacting to them.
            minChartClickView.setOnClickListener(null);
        }

        // These dimens are in pixels, the same space as the coordinates BlinkHandler computes from
        // the chart.
        blinkWh = getResources().getDimension(R.dimen.min_chart_blink_wh);
        blinkWh2 = getResources().getDimension(R.dimen.min_chart_blink_wh2);

        // Pulse cycle: blinkImage2 grows from 30% to full size over 1400 ms, and its alpha rises
        // during the first 300 ms. When the set ends, onAnimationEnd calls startBlink, which posts
        // the next pulse 100 ms later, so the cycle repeats until startBlink hides the marker
        // instead.
        blinkAnimatorSet = new AnimatorSet();
        blinkAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                startBlink();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        alphaAnimator = ObjectAnimator.ofFloat(blinkImage2, "alpha", .3f, 1f);
        alphaAnimator.setDuration(300);

        scaleXAnimator = ObjectAnimator.ofFloat(blinkImage2, "scaleX", .3f, 1f);
        scaleXAnimator.setDuration(1400);

        scaleYAnimator = ObjectAnimator.ofFloat(blinkImage2, "scaleY", .3f, 1f);
        scaleYAnimator.setDuration(1400);

        if (blinkAnimatorSet != null) {
            blinkAnimatorSet.play(scaleXAnimator).with(scaleYAnimator).with(alphaAnimator);
        }

        landscapeImage = contentView.findViewById(R.id.iv_landscape);

        // The landscape button appears only when the arguments allow it and the screen is in
        // portrait.
        if (!isShowLandscape) {
            landscapeImage.setVisibility(View.GONE);
        } else {
            landscapeImage.setVisibility(isLandscape ? View.GONE : View.VISIBLE);
        }

        landscapeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // callback must be a StockChartPanel.ChartTouchListener, or the cast fails.
                if (callback != null) {
                    ((StockChartPanel.ChartTouchListener) callback).onChartClick(null);
                }
                // The click is tracked even when no callback is set.
                trackEvent("jdgp_stockdetail_h_click");
            }
        });
        // 上报事件点击事件（首次加载）
        trackEvent("jdgp_stockdetail_hqtab");

        // Requests run when either the quote or the min data is missing. In chartLayout "1" the
        // quote is also fetched for the header; otherwise only chart data is requested.
        if ("1".equals(chartLayout)) {
            // 定时刷新
            if (quoteData == null || minDayList == null) {
                requestMinData();
                requestQuote();
            }
        } else {
            if (quoteData == null || minDayList == null) {
                requestMinData();
            }
        }
    }


    @Override
    public void setDisplayOptions(boolean indexVisible, boolean volumeVisible) {
        // These two flags control startBlink, the timer refresh, the title bar event and the
        // header update.
        this.isIndexShown = indexVisible;
        this.isVolumeShown = volumeVisible;

        if (volumeVisible && callback2 != null) {
            ChartTabManager tabManager = (ChartTabManager) callback2;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments every field keeps its default, so timeFrame stays CUR_DAY and
        // chartLayout stays "0".
        Bundle arguments = getArguments();

        if (arguments != null) {
            stockUnicode = arguments.getString("stockUnicode");
            timeFrame = arguments.getInt("type");
            isLandscape = arguments.getBoolean("isLandscape");
            isShowAvg = arguments.getBoolean("isShowAvg");
            isShowFive = arguments.getBoolean("isShowFive");
            marketType = arguments.getString("stockArea");
            securityType = arguments.getString("stockType");
            isKcb = arguments.getBoolean("isKcb");
            isShowLandscape = arguments.getBoolean("isShowLandscape", true);// 是否需要显示切换横屏功能
            if (arguments.containsKey("chartLayout")) {
                chartLayout = arguments.getString("chartLayout");
            }
            // The isShowAvg argument is overridden here, and the average follows
            // MarketUtils.isNotIndex.
            isShowAvg = MarketUtils.isNotIndex(marketType, securityType);
        }

        // The handler is created before any view exists, because startBlink and hideBlinkDelayed
        // post to it.
        blinkHandler = new BlinkHandler(this);

        // Registration happens only in landscape or in chartLayout "1"; onDestroy calls
        // unregisterIfNeeded for every case.
        if (isLandscape || "1".equals(chartLayout)) {
            CommonUtils.registerIfNeeded(this);
        }
    }

    public final void startBlink() {
        // Schedules one pulse by posting the last point of minLineList to BlinkHandler after 100
        // ms. A closed market or a paused fragment hides the marker instead, and in chartLayout
        // "1" so does a disabled refresh or a hidden index. A null or empty list posts nothing,
        // which stops the cycle until checkBlinkState starts it again.
        if (CommonUtils.isMarketOpen(host, marketType) && isResumed) {
            if ("1".equals(chartLayout) && (!isRefreshEnabled || !isIndexShown)) {
                hideBlinkDelayed();
                return;
            }

            if (minLineList != null && minLineList.size() > 0) {
                MinLineBean minLineBean = minLineList.get(minLineList.size() - 1);
                // The list index is written onto the bean so the handler can turn it into an x
                // coordinate; the last of 242 points gets 241.
                minLineBean.position = minLineList.size() - 1;
                final Message message = new Message();
                message.obj = minLineBean;
                message.what = DEFAULT_FLAG;
                blinkHandler.sendMessageDelayed(message, 100);
            }

        } else {
            hideBlinkDelayed();
        }
    }

    /**
     * 隐藏呼吸灯——延迟100毫秒
     */
    public final void hideBlinkDelayed() {
        // Nothing is posted while the marker is already gone, so repeated calls don't queue extra
        // hide messages.
        if (blinkImage2 != null && blinkImage2.getVisibility() != View.GONE) {
            Message message = new Message();
            message.what = 1;
            blinkHandler.sendMessageDelayed(message, 100);
        }
    }

    @Override
    public void onVisibilityChanged(boolean isShow) {
        // Becoming visible hides the marker; the checkBlinkState call in a later refreshChartData
        // may start it again.
        if (isShow) {
            hideBlinkDelayed();
        }
    }

    @Override
    public void setTabPosition(int position) {
        this.tabPosition = position;
        trackEvent("jdgp_stockdetail_hqtab");
    }

    @Override
    public void onDestroy() {
        // If the set is running, Android's cancel also reports onAnimationEnd, which calls
        // startBlink. onPause has already cleared isResumed by then, so that call can only
        // schedule a hide.
        CommonUtils.unregisterIfNeeded(this);

        if (blinkAnimatorSet != null) {
            blinkAnimatorSet.cancel();
        }
        // Once these are null, checkBlinkState and the handler no longer start the animation.
        alphaAnimator = null;
        scaleXAnimator = null;
        scaleYAnimator = null;
        blinkAnimatorSet = null;

        super.onDestroy();
    }


    /**
     * 显示涨跌幅时,如果大于0,添加"+"
     *
     * @param floatRate 涨跌幅
     * @param rateStr   涨跌幅字符串
     * @return {@link String}
     */
    public final String addPlusSign(float floatRate, String rateStr) {
        // A positive rate gains a sign: 1.5 with "1.50%" gives "+1.50%". Zero, negative, empty or
        // already signed strings come back unchanged.
        if (floatRate > 0 && !CommonUtils.isEmptyString(rateStr) && rateStr.indexOf("+") == -1) {
            return "+" + rateStr;
        }

        return rateStr;
    }

    /**
     * 合并增量分时数据
     *
     * @param dayBean 分时数据
     */
    public static void mergeMinData(MinChartFragment fragment, QueryMinDayBean dayBean) {
        // Only the last bean of the increment is compared with the last local point of the last
        // day. The same tradeTime with a different price or total volume replaces that point. A
        // later tradeTime less than two minutes away is appended, and a gap of that size or more
        // falls back to a full reload. Nothing is merged when the local data is empty, and the
        // chart is redrawn only when a point was replaced or appended. A detached fragment is
        // skipped.
        if (!fragment.isAdded()) {
            return;
        }

        boolean flag = false;
        if (dayBean == null || dayBean.data == null || dayBean.data.size() == 0) {
            // 增量为空——请求全量数据
            fragment.requestMinData();
        } else {
            // 更新增量后
            List<MinLineBean> quoteList = dayBean.data;
            if (fragment.minDayList != null && fragment.minDayList.size() != 0) {
                QueryMinDayBean tempMinDayBean = fragment.minDayList.get(fragment.minDayList.size() - 1);
                List<MinLineBean> tempMinDataList = tempMinDayBean.data;
                if (tempMinDataList != null && tempMinDataList.size() != 0) {
                    // 分时走势，最新一分钟数据
                    MinLineBean lastMinLine = tempMinDataList.get(tempMinDataList.size() - 1);
                    // Trade times are treated as hour-minute numbers, which toMinutes converts;
                    // volumes are compared as floats.
                    long tempLastTime = lastMinLine.getLong("tradeTime");
                    float tempLastPrice = lastMinLine.getCur();
                    float tempLastTotalVolume = (float) lastMinLine.getLong("volume_total");

                    MinLineBean afterMinData = quoteList.get(quoteList.size() - 1);
                    long serverTradeTime = afterMinData.getLong("tradeTime");
                    float serverPrice = afterMinData.getCur();
                    float serverTotalVolume = (float) afterMinData.getLong("volume_total");

                    // 数据不一样时才处理
                    if (tempLastTime != serverTradeTime ||
                            tempLastPrice != serverPrice || tempLastTotalVolume != serverTotalVolume) {
                        if (tempLastTime == serverTradeTime) {
                            // 数据变化了
                            tempMinDataList.remove(lastMinLine);
                            tempMinDataList.add(afterMinData);
                            flag = true;
                        } else {
                            // Local 1459 and server 1500 give 900 − 899 = 1 minute, so the point
                            // is appended. Local 1130 and server 1300 give 780 − 690 = 90, so a
                            // full reload follows.
                            long timeOffset = toMinutes(serverTradeTime) - toMinutes(tempLastTime);
                            if (timeOffset >= 2) {
                                // 2分钟不一致
                                fragment.requestMinData();
                            } else {
                                // 相差不足2分钟
                                tempMinDataList.add(afterMinData);
                                flag = true;
                            }
                        }
                    }
                }
            }
        }

        // 分时数据发生具体变化
        if (flag) {
            // A reload triggered above redraws through its own response callback, so only in-place
            // edits call refreshChartData here.
            fragment.refreshChartData();
        }
    }

    /**
     * Converts an HHMM number to minutes since midnight: 1330 becomes 13 × 60 + 30 = 810.
     */
    private static long toMinutes(long hourMinute) {
        return hourMinute / 100 * 60 + hourMinute % 100;
    }

    public final void updateMarkerInfo(MinLineBean tempMinLine) {
        if (tempMinLine == null) {
            return;
        }
        // The selection event is posted before the text is built, so listeners learn the point
        // even when no tabLayout is set.
        CommonUtils.postEvent(new MinLineSelectEvent(tempMinLine));

        int safeCurrentColor = StockUtils.getChangeColorFloat(host, tempMinLine.change);
        int avgColor = AppUtils.getColorCompat(host, R.color.shhxj_color_yellow);

        float safeAv = (tempMinLine.isAfterTrade ? 0f : tempMinLine.getAv());// 盘后时间段均价归0
        // An average of zero or less shows as a placeholder, and that same string stands in for
        // the price when the point's "price" field is not positive.
        String avgStr = safeAv > 0 ? ConvertUtils.formatNumber(safeAv, minChartView.getChartAttr().decimalPattern) : "- -";
        String curStr = tempMinLine.getFloat("price") > 0 ? tempMinLine.getString("price") : avgStr;

        // changeRange is already a percentage from buildTimeList, so 5 becomes "5.00%".
        String changeStr = ConvertUtils.formatNumber(tempMinLine.changeRange, "0.00") + "%";
        // For CN equities the volume is divided by 100 before compact formatting, so 12300 becomes
        // 123; the unit suffix depends on the market.
        String volumeStr = ConvertUtils.formatCompact(
                (com.selroza.stock.utils.StockUtils.isCnEquity(this.marketType, this.securityType) ?
                        tempMinLine.volume / 100f : (float) tempMinLine.volume) + "") +
                com.selroza.stock.utils.StockUtils.getUnitSuffix(this.marketType);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Five-day mode switches every label to its one-character form.
        boolean shortTermFlag = ChartPeriods.TimeFrame.FIVE_DAY.getValue() == timeFrame;

        // The AU/AG branch is chosen by market before any security type is checked. Only the
        // AU/AG, BASE/B and FUND branches add the average, and only when isShowAvg is set. A
        // security type that matches no branch leaves the builder empty, and the empty text is
        // still passed on.
        if (Market.AU.getValue().equals(marketType) || Market.AG.getValue().equals(marketType)) {
            // 沪金——均价 + 价格 + 涨幅 + 成交量、沪银——均价 + 价格 + 涨幅 + 成交量
            if (isShowAvg) {
                builder.append(shortTermFlag ? "均 " : "均价 ");
                appendSpan(builder, avgStr, new ForegroundColorSpan(avgColor), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append("   ");
            }
            builder.append(shortTermFlag ? "格 " : "价格 ");
            appendSpan(builder, curStr, new ForegroundColorSpan(safeCurrentColor), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.append("   ");
            builder.append(shortTermFlag ? "幅 " : "涨幅 ");
            appendSpan(builder, addPlusSign(tempMinLine.change, changeStr),
                    new ForegroundColorSpan(safeCurrentColor), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.append("   ");
            builder.append((shortTermFlag ? "量 " : "成交量 ") + volumeStr);

        } else if (StockCategory.BASE.getValue().equals(securityType) || StockCategory.B.getValue().equals(securityType)) {
            // 个股——均价 + 价格 + 涨幅 + 成交量
            if (isShowAvg) {
                builder.append(shortTermFlag ? "均 " : "均价 ");
                appendSpan(builder, avgStr, new ForegroundColorSpan(avgColor), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append("   ");
            }

            builder.append(shortTermFlag ? "价 " : "价格 ");
            appendSpan(builder, curStr, new ForegroundColorSpan(safeCurrentColor), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.append("   ");
            builder.append(shortTermFlag ? "幅 " : "涨幅 ");
            appendSpan(builder, addPlusSign(tempMinLine.change, changeStr),
                    new ForegroundColorSpan(safeCurrentColor), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.append("   ");
            builder.append((shortTermFlag ? "量 " : "成交量 ") + volumeStr);
        } else if (StockCategory.INDEX.getValue().equals(securityType) ||// 指数
                StockCategory.PLATE.getValue().equals(securityType)) {// 板块
            // 价格 + 涨幅 + 成交量
            builder.append(shortTermFlag ? "价 " : "价格 ");
            appendSpan(builder, curStr, new ForegroundColorSpan(safeCurrentColor), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.append("   ");
            builder.append(shortTermFlag ? "幅 " : "涨幅 ");
            appendSpan(builder, addPlusSign(tempMinLine.change, changeStr),
                    new ForegroundColorSpan(safeCurrentColor), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.append("   ");
            builder.append((shortTermFlag ? "量 " : "成交量 ") + volumeStr);
        } else if (StockCategory.DEBT.getValue().equals(securityType) || StockCategory.DEBT_REVE.getValue().equals(securityType)) {
            // 债券——价格+ 涨幅 + 成交量
            builder.append(shortTermFlag ? "价 " : "价格 ");
            appendSpan(builder, curStr, new ForegroundColorSpan(safeCurrentColor), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.append("   ");
            builder.append(shortTermFlag ? "幅 " : "涨幅 ");
            appendSpan(builder, addPlusSign(tempMinLine.change, changeStr),
                    new ForegroundColorSpan(safeCurrentColor), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.append("   ");
            builder.append((shortTermFlag ? "量 " : "成交量 ") + volumeStr);
        } else if (StockCategory.FUND.getValue().equals(securityType)) {
            // 基金——均价 + 价格 + 涨幅 + 成交量
            if (isShowAvg) {
                builder.append(shortTermFlag ? "均 " : "均价 ");
                appendSpan(builder, avgStr,
                        new ForegroundColorSpan(avgColor), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append("   ");
            }

            builder.append(shortTermFlag ? "价 " : "价格 ");
            appendSpan(builder, curStr, new ForegroundColorSpan(safeCurrentColor), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.append("   ");
            builder.append(shortTermFlag ? "幅 " : "涨幅 ");
            appendSpan(builder, addPlusSign(tempMinLine.change, changeStr),
                    new ForegroundColorSpan(safeCurrentColor), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.append("   ");
            builder.append((shortTermFlag ? "量 " : "成交量 ") + volumeStr);
        }

        // tabLayout receives the point's formatted time label together with the styled text.
        if (tabLayout != null) {
            tabLayout.updateLongInfo(tempMinLine.formatTradeDate, builder);
        }
    }

    /**
     * 呼吸灯Handler类
     */
    public static class BlinkHandler extends Handler {
        /**
         * The weak reference means a delayed message can arrive after the fragment is gone without
         * keeping it alive; handleMessage then drops the message.
         */
        public WeakReference<MinChartFragment> fragment;

        public BlinkHandler(MinChartFragment fragment) {
            this.fragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MinChartFragment minChartFragment = fragment.get();

            // Messages are ignored once the fragment is collected or detached from its activity.
            if (minChartFragment == null || minChartFragment.getActivity() == null) {
                return;
            }

            switch (msg.what) {
                case DEFAULT_FLAG:
                    MinLineBean data = (MinLineBean) msg.obj;
                    if (data != null && minChartFragment.minChartView != null && minChartFragment.blinkImage2 != null) {
                        int position = data.position;
                        float value = data.getCur();
                        BaseChartView baseChartView = minChartFragment.minChartView;
                        // The point's list index becomes an x coordinate, with the zoom offset
                        // removed, and its current price becomes a y coordinate, both in the
                        // chart's pixel space.
                        float[] points = {baseChartView.chartManager.removeZoomOffset(baseChartView.chartManager.indexToX(position)),
                                baseChartView.chartManager.valueToY(value)};
                        float pointsLine1 = points[0];
                        float pointsLine2 = points[1];
                        if (minChartFragment.blinkImage != null && minChartFragment.blinkImage2 != null) {
                            // Each image is centred on the point by subtracting half of its own
                            // size on both axes.
                            minChartFragment.blinkImage.setX(minChartFragment.blinkCenterOffset(pointsLine1, minChartFragment.blinkWh));
                            minChartFragment.blinkImage.setY(minChartFragment.blinkCenterOffset(pointsLine2, minChartFragment.blinkWh));
                            minChartFragment.blinkImage2.setX(minChartFragment.blinkCenterOffset(pointsLine1, minChartFragment.blinkWh2));
                            minChartFragment.blinkImage2.setY(minChartFragment.blinkCenterOffset(pointsLine2, minChartFragment.blinkWh2));
                        }
                        if (minChartFragment.blinkAnimatorSet != null) {
                            // Starting the set here keeps the cycle going, because its end calls
                            // startBlink, which posts the next message.
                            minChartFragment.blinkAnimatorSet.start();
                        }
                        // The images are made visible only on the first pulse after a hide.
                        if (minChartFragment.blinkImage2.getVisibility() != View.VISIBLE) {
                            minChartFragment.blinkImage.setVisibility(View.VISIBLE);
                            minChartFragment.blinkImage2.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 1:// 隐藏小图标
                    // Hide message: both images are hidden, and any view animation on blinkImage2
                    // is cleared.
                    minChartFragment.blinkImage.setVisibility(View.GONE);
                    minChartFragment.blinkImage2.clearAnimation();
                    minChartFragment.blinkImage2.setVisibility(View.GONE);
                    break;
            }
        }
    }

    public interface ChartCallback {
    }

    /**
     * A point at x = 200 with a 24-pixel image gives 200 − 12 = 188 as the image's left edge.
     */
    public final float blinkCenterOffset(float value1, float value2) {
        return value1 - value2 * .5f;
    }

    /**
     * A pulse starts only when the set is idle, so repeated refreshes don't start overlapping
     * cycles; a closed market hides the marker.
     */
    public final void checkBlinkState() {
        if (!CommonUtils.isMarketOpen(host, marketType)) {
            hideBlinkDelayed();
        } else if (blinkAnimatorSet != null && !blinkAnimatorSet.isRunning()) {
            startBlink();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing this makes the next startBlink hide the marker, which ends the pulse cycle
        // while the fragment is paused.
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    public void dispatchUserShown() {
        super.dispatchUserShown();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TitleBarSwitchEvent event) {
        // The marker text is redrawn from the last point only when volume is shown and the layout
        // is not "1"; updateMarkerInfo ignores a null lastMinLine.
        if (isVolumeShown && !"1".equals(chartLayout)) {
            updateMarkerInfo(lastMinLine);
        }
    }

    /**
     * The timer refresh runs only for the CN market while it is open, in chartLayout "1", with the
     * stored preference flag set and volume shown. The quote is always fetched then, but min data
     * only when the index is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TimerRefreshEvent event) {
        // 定时刷新
        if (Market.CN.getValue().equals(marketType) &&
                CommonUtils.isMarketOpen(host, marketType) &&
                "1".equals(chartLayout) &&
                SharedPrefs.getInstance(AppUtils.appContext).getBoolean("tfstock_nav_selfselect_tab", false) && isVolumeShown) {
            if (isIndexShown) {
                requestMinData();
            }
            requestQuote();
        }
    }

    /**
     * 查询分时数据——分时 / 五日
     */
    public final void requestMinData() {
        // Both modes follow the same flow: parse the response, replace minDayList, pass the quote
        // to dataSource and detailPanel, then call refreshChartData.
        if (ChartPeriods.TimeFrame.CUR_DAY.getValue() == timeFrame) {
            // 分时数据
            HttpRequest<DetailApi> request = new HttpRequest<>();
            request.createWithType(host, DetailApi.class, 1);
            request.observe(new HttpCallback() {
                @Override
                public void onSuccess(Object data) {
                    KMinBean beans = (KMinBean) data;
                    if (beans != null && beans.getData() != null) {
                        QueryMinBean queryMinBean = (QueryMinBean) beans.getData();

                        // The single day is wrapped as a one-element list so that buildTimeList
                        // handles both modes the same way.
                        minDayList = new ArrayList<>();
                        minDayList.add(queryMinBean.data);
                        if (queryMinBean.qt != null) {
                            QtBean detailQuoteBean = queryMinBean.qt.data;
                            prevClose = detailQuoteBean.getFloat("zuoJie");

                            if (dataSource != null) {
                                dataSource.onQuoteDetail(detailQuoteBean, queryMinBean.qt.wtdl, queryMinBean.qt.jyzt);
                            }

                            List<WtBean> entrustList = queryMinBean.qt.wtdl;
                            if (detailPanel != null) {
                                detailPanel.quote = detailQuoteBean;
                                detailPanel.entrustList = entrustList;
                                detailPanel.refreshRows();
                            }

                            // Only the single-day response updates quoteData and the header; the
                            // five-day branch leaves both unchanged.
                            quoteData = queryMinBean.qt.data;

                            // 更新涨跌
                            refreshHeaderQuote();
                        }

                        refreshChartData();
                    }
                }

                @Override
                public void onFailure(String code, String message) {
                    // Existing data is kept on failure; only when nothing has loaded yet does
                    // refreshChartData run, to set the empty-chart state and check the marker.
                    if (minDayList == null) {
                        refreshChartData();
                    }
                }

                @Override
                public void onComplete() {

                }
            }, request.service.getMinuteQuery(stockUnicode)
                    .subscribeOn(Schedulers.io()));
        } else {
            HttpRequest<DetailApi> request = new HttpRequest<>();
            request.createWithType(host, DetailApi.class, 1);
            request.observe(new HttpCallback() {
                @Override
                public void onSuccess(Object data) {
                    KMinBean beans = (KMinBean) data;
                    if (beans != null && beans.getData() != null) {
                        // The server's day list is used as it is, and its first day's prec becomes
                        // the base for every point's change.
                        QueryMinDaysBean queryMinDaysBean = (QueryMinDaysBean) beans.getData();
                        // 五日分时
                        minDayList = queryMinDaysBean.data;

                        if (queryMinDaysBean.qt != null) {
                            QtBean detailQuoteBean = queryMinDaysBean.qt.data;
                            prevClose = detailQuoteBean.getFloat("zuoJie");
                            if (dataSource != null) {
                                dataSource.onQuoteDetail(detailQuoteBean, queryMinDaysBean.qt.wtdl, queryMinDaysBean.qt.jyzt);
                            }

                            List<WtBean> entrustList = queryMinDaysBean.qt.wtdl;
                            if (detailPanel != null) {
                                detailPanel.quote = detailQuoteBean;
                                detailPanel.entrustList = entrustList;
                                detailPanel.refreshRows();
                            }
                        }

                        refreshChartData();
                    }
                }

                @Override
                public void onFailure(String code, String message) {
                    if (minDayList == null) {
                        refreshChartData();
                    }
                }

                @Override
                public void onComplete() {

                }
            }, request.service.getMinuteDays(stockUnicode)
                    .subscribeOn(Schedulers.io()));
        }
    }

    /**
     * 请求涨跌
     */
    public final void requestQuote() {
        // Fetches only the quote. A failure is ignored and the previous quoteData stays.
        HttpRequest<DetailApi> request = new HttpRequest<>();
        request.createWithType(host, DetailApi.class, 1);
        request.observe(new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                QueryQtBean beans = (QueryQtBean) data;
                if (beans != null && beans.qt != null && beans.qt.data != null) {
                    QtBean detailQuoteBean = beans.qt.data;
                    quoteData = detailQuoteBean;

                    // 更新顶部行情
                    refreshHeaderQuote();
                }
            }

            @Override
            public void onFailure(String code, String message) {
            }

            @Override
            public void onComplete() {

            }
        }, request.service.getQt(stockUnicode).subscribeOn(Schedulers.io()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(QuoteRefreshEvent event) {
        // Redraws the header from the quote already held, without a request.
        refreshHeaderQuote();
    }

    /**
     * 更新顶部价格
     */
    public void refreshHeaderQuote() {
        // Returns until a quote and chart attributes exist, and always outside chartLayout "1",
        // where the header views were never inflated.
        if (quoteData == null || minChartView == null || minChartView.getChartAttr() == null || !"1".equals(chartLayout)) {
            return;
        }

        if (isVolumeShown && callback2 != null) {
            ChartTabManager tabManager = (ChartTabManager) callback2;
        }

        // The latest value uses the precision set in bindContentView; the change always uses two
        // decimals.
        int precision = minChartView.getChartAttr().precision;
        // 最新价
        double currentPrice = quoteData.getDouble("current");
        indexNumText.setText(ConvertUtils.formatDecimal(currentPrice, precision, false, "- -"));
        // 涨跌
        double floatChange = quoteData.getDouble("change");
        indexArrow.setVisibility(View.GONE);
        currentPriceText.setText(ConvertUtils.formatDecimal(floatChange, 2, true, "0.00"));
        // 涨跌幅
        String changeRate = quoteData.getString("changeRange");
        currentRateText.setText(CommonUtils.defaultIfEmpty(changeRate, "0.00%"));
        // The view names don't match the keys they show: openPriceText shows "turnover",
        // closePriceText "volume", highPriceText "increaseNum", lowPriceText "equalNum" and
        // dieText "decreaseNum". An empty value shows a placeholder.
        String openPrice = quoteData.getString("turnover");
        openPriceText.setText(CommonUtils.isEmptyString(openPrice) ? "- -" : openPrice);
        String closePrice = quoteData.getString("volume");
        closePriceText.setText(CommonUtils.isEmptyString(closePrice) ? "- -" : closePrice);
        String highPrice = quoteData.getString("increaseNum");
        highPriceText.setText(CommonUtils.isEmptyString(highPrice) ? "- -" : highPrice);
        String lowPrice = quoteData.getString("equalNum");
        lowPriceText.setText(CommonUtils.isEmptyString(lowPrice) ? "- -" : lowPrice);
        // 跌
        String decreaseNum = quoteData.getString("decreaseNum");
        dieText.setText(CommonUtils.isEmptyString(decreaseNum) ? "- -" : decreaseNum);

        // 色值
        int safeChangeColor = StockUtils.getChangeColor(host, floatChange);
        indexNumText.setTextColor(safeChangeColor);
        currentPriceText.setTextColor(safeChangeColor);
        currentRateText.setTextColor(safeChangeColor);
    }

    /**
     * 更新买入、卖出报价
     */
    public void updateQuoteData(QtBean quoteData, List<WtBean> entrustList) {
        // Does nothing until detailPanel is set or when quoteData is null; a null entrustList is
        // passed through as it is.
        if (detailPanel != null && quoteData != null) {
            detailPanel.quote = quoteData;
            detailPanel.entrustList = entrustList;
            detailPanel.refreshRows();
        }
    }

    public final void trackEvent(String eventId) {
        // Returns until bindContentView has found the chart view, so tracking waits for the view.
        if (minChartView == null) {
            return;
        }

        ClickTracker clickTracker = new ClickTracker();
        String pagePosition = null;
        // Tab positions 0 and 1 map to the single-day and five-day labels; any other position
        // reports a null label.
        switch (tabPosition) {
            case 0:
                pagePosition = "分时";
                break;
            case 1:
                pagePosition = "五日";
                break;
            default:
                break;
        }
        clickTracker.setMatId("", pagePosition);
        clickTracker.putExtra("screendirec", isLandscape ? "h" : "v");
        clickTracker.putExtra("stocktype", MarketCodeMapper.resolveCode(marketType, securityType));

        clickTracker.reportClick("stock_detail", eventId);
    }

    public final void refreshChartData() {
        // The redraw is skipped while the user touches the chart; minDayList already holds the new
        // data, so the next refresh draws it.
        if (!isAdded() || minChartView.touching) {
            return;
        }

        // No data yet: the marker state is checked, and an empty chart gets an empty no-data text.
        if (minDayList == null) {
            checkBlinkState();
            if (minDayList == null && minChartView != null && minChartView.getItemCount() == 0) {
                minChartView.setNoDataText("");
            }
            return;
        }

        // An empty day list skips the rebuild, which leaves minLineList from the previous build.
        if (minDayList.size() != 0) {
            buildTimeList();
        }

        List<MinLineBean> list = minLineList;

        if (minChartView != null && chartAdapter != null && list != null && list.size() > 0) {
            if (!minChartView.touching && isLandscape) {
                // Only landscape updates the marker text automatically, using the newest point.
                lastMinLine = list.get(list.size() - 1);
                updateMarkerInfo(lastMinLine);
            }

            // 替换适配器数据
            chartAdapter.items.clear();
            // Items are replaced rather than appended, so the adapter always mirrors minLineList.
            chartAdapter.items.ensureCapacity(list.size());
            chartAdapter.items.addAll(list);
            chartAdapter.notifyDataSetChanged();
            minChartView.configureInteraction(false);
        }

        // The marker runs only in single-day mode.
        if (timeFrame == ChartPeriods.TimeFrame.FIVE_DAY.getValue()) {
            return;
        }

        checkBlinkState();
    }

    /**
     * 由按天分组的分时数据生成分时点列表，并设置图表的昨收、最高、最低值
     */
    private void buildTimeList() {
        // A new list is built on every call, while the beans in it are the server objects, updated
        // in place with derived fields.
        minLineList = new ArrayList<>();
        // Every day's points are measured against the first day's prec, so in five-day mode change
        // is relative to that one value. With prec 10 and price 10.5, change is 0.5 and
        // changeRange is 5.
        float tempMinLinePreClose = minDayList.get(0).prec;
        float tempMinLineMaxPrice = 0f;
        float tempMinLineMinPrice = 0f;

        float tempMinLineLastPrice;
        float serverDataCurrentPrice;
        long serverDataTotalVolume;
        MinLineBean prevMinLine = null;// 当前点的前一个点

        String tempMinLineDateName;
        for (int index = 0; index < minDayList.size(); index++) {
            QueryMinDayBean tempMinDayBean = minDayList.get(index);
            List<MinLineBean> tempMinLineList = tempMinDayBean.data;

            // A day with a missing date, or one shorter than eight characters, is skipped
            // entirely. The label keeps characters five to eight with a dash, so "YYYYMMDD"
            // becomes "MM-DD".
            if (CommonUtils.isEmptyString(tempMinDayBean.date)) {
                continue;
            }
            StringBuilder temp = new StringBuilder(tempMinDayBean.date);
            if (temp.length() < 8) {
                continue;
            }
            temp.delete(0, 4);
            temp.insert(2, "-");

            float tempTotalTurnover = 0f;// 当天累计成交额
            long tempTotalVolume = 0L;// 当天累计成交量
            String tempMinLineDate = temp.toString();
            for (int tempMinLineIndex = 0; tempMinLineIndex < tempMinLineList.size(); tempMinLineIndex++) {
                // 当前点数据
                final MinLineBean tempMinLine = tempMinLineList.get(tempMinLineIndex);

                if (CommonUtils.isEmptyString(tempMinLine.getString("price"))) {
                    // 无价格时，取昨收或前一个点的价格
                    tempMinLineLastPrice = tempMinLineIndex == 0 ? tempMinLinePreClose : tempMinLineList.get(tempMinLineIndex - 1).getCur();
                } else {
                    tempMinLineLastPrice = tempMinLine.getFloat("price");
                }

                // 当前点数据
                tempMinLine.curPrice = tempMinLineLastPrice;
                tempMinLine.change = tempMinLineLastPrice - tempMinLinePreClose;
                // A zero prec gives changeRange 0 instead of dividing by zero.
                tempMinLine.changeRange = (tempMinLinePreClose == 0 ? 0f : tempMinLine.change / tempMinLinePreClose) * 100;

                if (tempMinLineIndex == 0) {
                    // 每天首个点——成交量取累计成交量，均价等于当前价
                    if (index == 0) {
                        // Max and min are seeded only from the very first point of the first day;
                        // after that, every non-first point of each day widens them.
                        tempMinLineMaxPrice = tempMinLineLastPrice;
                        tempMinLineMinPrice = tempMinLineMaxPrice;
                    }
                    tempMinLine.isRise = true;
                    // A day's first point takes the whole cumulative volume as its own volume and
                    // seeds the running total for that day.
                    tempMinLine.volume = tempMinLine.getLong("volume_total");
                    tempMinLine.turnover = tempMinLineLastPrice * tempMinLine.volume;
                    tempTotalVolume = tempMinLine.volume;
                    tempMinLine.avgPrice = tempMinLineLastPrice;
                } else {
                    tempMinLineMaxPrice = Math.max(tempMinLineMaxPrice, tempMinLineLastPrice);
                    tempMinLineMinPrice = Math.min(tempMinLineMinPrice, tempMinLineLastPrice);
                    tempMinLine.isRise = tempMinLine.change >= prevMinLine.change;

                    // 后面的点数据——成交均价、量、额等
                    serverDataCurrentPrice = tempMinLineLastPrice;
                    serverDataTotalVolume = tempMinLine.getLong("volume_total");
                    // A point with no positive price, no positive total volume, or a total below
                    // the running one counts as flat: zero volume and turnover, the previous
                    // average, and an unchanged running total.
                    if (serverDataCurrentPrice <= 0f || serverDataTotalVolume <= 0L || serverDataTotalVolume < tempTotalVolume) {
                        // 异常数据——等同于前一个点位
                        tempMinLine.turnover = 0f;
                        tempMinLine.avgPrice = prevMinLine.avgPrice;
                        tempMinLine.volume = 0;
                    } else {
                        // First point at 10 with total 100 gives turnover 1000. A next point at 11
                        // with total 150 gives volume 50, turnover 550 and average (1000 + 550) /
                        // 150 ≈ 10.33.
                        tempMinLine.volume = serverDataTotalVolume - tempTotalVolume;// 成交量
                        tempMinLine.turnover = serverDataCurrentPrice * tempMinLine.volume;// 成交额
                        // 成交均价
                        tempMinLine.avgPrice = (tempTotalTurnover + tempMinLine.turnover) / serverDataTotalVolume;

                        tempTotalVolume = serverDataTotalVolume;
                    }
                }
                // Turnover accumulates per day and restarts at zero with the next day, matching
                // the per-day volume total.
                tempTotalTurnover += tempMinLine.turnover;

                if (index == minDayList.size() - 1 && tempMinLineIndex == tempMinLineList.size() - 1) {
                    tempMinLine.getString("tradeTime");
                }

                // "0930" becomes "09:30", and a longer "093000" is cut to "09:30"; five-day mode
                // prefixes the day label and two spaces.
                StringBuilder buffer = new StringBuilder(tempMinLine.getString("tradeTime"));
                buffer.insert(2, ":");
                if (buffer.length() > 5) {
                    buffer.delete(5, buffer.length());
                }
                tempMinLineDateName = ChartPeriods.TimeFrame.CUR_DAY.getValue() == timeFrame ? buffer.toString() : tempMinLineDate + "  " + buffer.toString();
                tempMinLine.formatTradeDate = tempMinLineDateName;

                // CN points after 1500 are flagged, so updateMarkerInfo shows no average for them.
                tempMinLine.isAfterTrade = Market.CN.getValue().equals(marketType) && tempMinLine.getInt("tradeTime") > 1500;
                // prevMinLine carries over between days, but a day's first point never reads it.
                minLineList.add(tempMinLine);
                // 上一个点——当前点的前一个点
                prevMinLine = tempMinLine;
            }
        }

        // AU and AG use prevClose from the quote as the chart's base; other markets use the first
        // day's prec.
        if (Market.AU.getValue().equals(marketType) || Market.AG.getValue().equals(marketType)) {
            minChartView.preClose = prevClose;
            minChartView.highPrice = tempMinLineMaxPrice;
            minChartView.lowPrice = tempMinLineMinPrice;
        } else {
            minChartView.preClose = tempMinLinePreClose;
            minChartView.highPrice = tempMinLineMaxPrice;
            minChartView.lowPrice = tempMinLineMinPrice;
        }
    }
}
