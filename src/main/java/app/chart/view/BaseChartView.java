/*
 * Abstract chart view base that turns touch input into horizontal scrolling, pinch zoom and a
 * selected data index, all stored in one ChartConfig shared with the ChartRenderer. onTouchEvent
 * feeds every event to a GestureDetector and a ScaleGestureDetector. Their callbacks move the
 * view's own scroll value scrollOffset (kept apart from View's scrollX), change zoom or update the
 * selection, and each scroll step is mapped into the config's translation field. An adapter's
 * DataSetObserver copies the item count into the config and recomputes the start offset and scroll
 * bounds. setChartSize, run from onSizeChanged, must finish before onDraw proceeds.
 */
package app.chart.view;

import android.content.Context;
import android.content.res.Configuration;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.OverScroller;
import android.widget.RelativeLayout;

import app.chart.listener.ChartView;
import app.chart.listener.OnActionListener;
import app.chart.manager.ChartConfig;
import app.chart.manager.ChartRenderer;

import app.gesture.GestureHelper;
import app.util2.AppUtils;

import com.jd.jr.stock.kchart.R;
import com.jd.jr.stock.kchart.inter.IAdapter;

public abstract class BaseChartView extends RelativeLayout implements
        GestureDetector.OnGestureListener, ScaleGestureDetector.OnScaleGestureListener {
    // ===== 基本组件 =====
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ChartRenderer chartManager;
    public ChartConfig chartAttr;
    public IAdapter adapter;

    // ===== 手势与滚动 =====
    public GestureHelper gestureHelper;
    public ScaleGestureDetector scaleDetector;
    /**
     * Drives the fling animation; computeScroll reads its position each frame and passes it to
     * scrollTo, which clamps it and stops the scroller at either bound.
     */
    public OverScroller scroller;

    // ===== 布局尺寸 =====
    public float splitRatio = 0.65f; // 主图在内容区中的占比

    // ===== 状态标志 =====
    public boolean indicatorToggled = false; // 是否已激活十字线/查看器
    /**
     * Set by onLongPress; within this class only resetSelection clears it, and while it is set
     * onScroll refuses to pan.
     */
    public boolean longPressing = false; // 长按中
    public boolean multiTouch = false; // 多点触控中
    public boolean touching = false; // 触屏中
    public boolean noDataMode; // 是否处于 "无数据" 模式
    /**
     * Guards the load-more callback: scrollTo sets it before calling the listener, so the callback
     * fires once until setLoading(false) or configureInteraction clears it.
     */
    public boolean loading; // 是否正在加载更多
    public boolean loadMoreEnabled; // 是否允许滚动到尽头时加载更多
    public boolean scrollEnabled = true; // 是否允许手势滚动
    public boolean scaleEnabled = true; // 是否允许缩放
    public boolean sizeInitialized; // 尺寸是否已完成首次初始化
    /**
     * Kept between getMinScrollX (0) and getMaxScrollX; scrollTo and scrollBy here never move the
     * View's own scrollX.
     */
    public int scrollOffset = 0; // 缓存的滚动位置

    // ===== 文本与交互 =====
    public String loadingText = "数据加载中...";
    public String noDataText = "";

    // ===== 回调 =====
    public ChartView touchListener = null; // 长按/点击事件监听
    public OnActionListener loadMoreListener = null; // “加载更多”回调

    public BaseChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors run init, which is final so a subclass cannot replace it during
        // construction.
        init();
    }

    public BaseChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public abstract String formatPrice(float price);

    public abstract String formatTime(float time, int count);

    public boolean hasActiveSelection() {
        // True while a tap has toggled the indicator on or a long press is in progress.
        return indicatorToggled || longPressing;
    }

    public boolean isLandscape() {
        return getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }

    // =============== 初始化 ===============

    public final void init() {
        setWillNotDraw(false); // 允许自定义 onDraw 绘制
        chartManager = new ChartRenderer(); // 图表绘制管理
        chartAttr = chartManager.config; // 图表配置（与管理对象同一份引用）
        gestureHelper = new GestureHelper(this.getContext(), this); // 手势识别器
        scaleDetector = new ScaleGestureDetector(this.getContext(), this); // 缩放手势
        scroller = new OverScroller(this.getContext()); // 惯性滚动器
        paint.setColor(AppUtils.getColorCompat(getContext(), R.color.chart_text));
        paint.setTextSize(getResources().getDimension(R.dimen.chart_text_size_14));
    }

    // =============== 数据适配与统计 ===============

    public IAdapter getAdapter() {
        return adapter;
    }

    public ChartConfig getChartAttr() {
        return chartAttr;
    }

    public ChartRenderer getChartManager() {
        return chartManager;
    }

    /** 返回当前数据总数（若未设置 Adapter，则为 0） */
    public int getCount() {
        if (adapter != null) {
            return adapter.getCount();
        }
        return 0;
    }

    /** 最大滚动偏移 */
    public int getMaxScrollX() {
        // Span between the two translation limits, rounded. Example: indexSpacing 10, width 1000,
        // zoom 1, startOffset 2990 give min -1995 and max 5, so 2000; when the data fits the width
        // both limits are equal and this is 0.
        int translateX = Math.round(getMaxTranslateX() - getMinTranslateX());
        return translateX;
    }

    /** 最大平移量 */
    public float getMaxTranslateX() {
        if (chartManager == null || chartAttr == null) {
            return 0;
        }
        // Upper translation limit is half an item spacing, e.g. 5 for spacing 10.
        return chartAttr.indexSpacing / 2.0f;
    }

    /** 最小滚动偏移（左侧无额外余量） */
    public int getMinScrollX() {
        if (chartManager == null || chartAttr == null) {
            return 0;
        }
        // Evaluates to 0 for any zoom, including 0, where the division gives NaN and the int cast
        // yields 0, so the lower scroll bound is 0 here.
        return (int) -(0.0f / chartAttr.getZoom());
    }

    /** 最小平移量；内容未超出视图宽度时与最大平移量相同 */
    public float getMinTranslateX() {
        if (chartManager == null || chartAttr == null) {
            return 0;
        }
        // Compares the start offset with the view width (stored in startIndex by setChartSize)
        // divided by zoom; a null config also takes the second branch.
        boolean contentLargerThanView =
                chartManager.config == null
                        || chartManager.config.startOffset >= (float) chartManager.config.startIndex
                                / chartManager.config.getZoom();

        if (!contentLargerThanView) {
            return getMaxTranslateX();
        } else {
            // Negative start offset plus the zoomed width minus half a spacing: with startOffset
            // 2990, width 1000, zoom 1 and spacing 10 this is -1995. setTranslateScrollX adds
            // scrollOffset to this value, so scrollOffset 0 maps here and getMaxScrollX maps to
            // getMaxTranslateX.
            return -chartAttr.startOffset + ((float) chartAttr.startIndex) / chartAttr.getZoom()
                    - chartAttr.indexSpacing / 2.0f;
        }
    }

    // =============== 布局与尺寸 ===============

    /**
     * 基于当前 View 尺寸计算主图与副图的绘制区域
     *
     * @param width 视图宽度（像素）
     * @param height 视图高度（像素）
     */
    public void setChartSize(int width, int height) {
        if (chartManager == null || chartAttr == null) {
            return;
        }
        // 记录视图宽度
        chartAttr.startIndex = width;

        // 固定标签高度（像素）
        int labelHeight = 0;
        // The top lineCount pixels are reserved and the rest is split by splitRatio. Example:
        // height 1000 and lineCount 20 leave 980, giving a 637-pixel main area and a 343-pixel
        // lower area.
        float contentHeight = height - chartAttr.lineCount - labelHeight;
        // 主图高度
        chartAttr.scrollOffset = contentHeight * splitRatio;
        // 副图高度
        chartAttr.pivot = (1.0f - splitRatio) * contentHeight;
        int padding = 0;
        // Main area spans the full width from y = lineCount down to its height plus lineCount,
        // e.g. 20 to 657.
        chartAttr.contentRect = new Rect(padding, chartAttr.lineCount, chartAttr.startIndex,
                (int) chartAttr.scrollOffset + chartAttr.lineCount);
        // Lower area starts 40 pixels below getContentBottom() and ends pivot pixels below it, so
        // its height is pivot minus 40.
        chartAttr.fullRect = new Rect(padding, chartAttr.getContentBottom() + 40,
                chartAttr.startIndex, chartAttr.getContentBottom() + (int) chartAttr.pivot);

        // onDraw returns early until this flag is set, so drawing waits for the first size pass.
        sizeInitialized = true;
    }

    public void configureInteraction(boolean loadMore) {
        // Clearing loading re-arms the load-more trigger in scrollTo; the setters receive the
        // current flags, so their values do not change here.
        loading = false;
        loadMoreEnabled = loadMore;
        // 根据配置启用/禁用手势
        setScrollEnable(this.scrollEnabled);
        setScaleEnable(this.scaleEnabled);
    }

    public void updateScrollPosition() {
        if (chartManager == null || chartAttr == null) {
            return;
        }

        // lastIndex holds the adapter count from updateCount; with no items the View's own scrollX
        // is reset instead and scrollOffset is left as it was.
        if (chartAttr.lastIndex != 0) {
            int startIndex = chartAttr.lastIndex - 1;
            // Start offset is the position of the last item: 300 items at spacing 10 give 2990. It
            // moves the lower translation limit, so the cached scroll is clamped to the new range
            // before the translation is recomputed.
            float newOffset = startIndex * chartAttr.indexSpacing;
            chartAttr.startOffset = newOffset;

            clampScroll();
            setTranslateScrollX(scrollOffset);
        } else {
            setScrollX(0);
        }

        invalidate();
    }

    public final void clampScroll() {
        // Clamps without the load-more trigger that scrollTo has, and stops any fling that reached
        // a bound.
        if (scrollOffset < getMinScrollX()) {
            scrollOffset = getMinScrollX();
            scroller.forceFinished(true);
        } else if (scrollOffset > getMaxScrollX()) {
            scrollOffset = getMaxScrollX();
            scroller.forceFinished(true);
        }
    }

    public final void syncScroll() {
        // Used after zoom changes, since the lower translation limit and thus the scroll range
        // depend on zoom.
        clampScroll();
        setTranslateScrollX(scrollOffset);
        invalidate();
    }

    public final void updateSelection(MotionEvent e) {
        // visibleCount serves as the selected index here; the old value is kept so the listener is
        // notified only when the selection moves to another item.
        int lastVisibleCursor = chartAttr.visibleCount;
        if (chartManager != null) {
            // Touch x is converted by the renderer, then matched to the nearest item index; the
            // result is clamped to the config's mode..type range.
            float lastVisibleX = chartManager.removeZoomOffset(e.getX());
            chartAttr.touchY = e.getY();

            int currentVisibleCursor = chartManager.findNearestIndex(lastVisibleX);
            chartAttr.visibleCount = currentVisibleCursor;

            if (chartAttr.visibleCount < chartAttr.mode) {
                chartAttr.visibleCount = chartAttr.mode;
            }
            if (chartAttr.visibleCount > chartAttr.type) {
                chartAttr.visibleCount = chartAttr.type;
            }
        }

        if (lastVisibleCursor != chartAttr.visibleCount) {
            int visibleCursor = chartAttr.visibleCount;
            // A second clamp to 0..count-1 is used only for the lookup; with an empty adapter it
            // yields -1, so getItem returns null and bindData receives null with cursor -1.
            if (chartAttr.visibleCount < 0) {
                visibleCursor = 0;
            } else if (chartAttr.visibleCount >= this.getCount()) {
                visibleCursor = this.getCount() - 1;
            }

            Object entity = getItem(visibleCursor);
            if (touchListener != null) {
                touchListener.bindData(this, entity, visibleCursor);
            }
        }

        invalidate();
    }

    public void resetSelection() {
        indicatorToggled = false;
        longPressing = false;

        invalidate();
    }

    // =============== 生命周期回调 ===============

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers the observer again when it was removed on detach.
        if (observerDetached && adapter != null && dataObserver != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        observerDetached = false;
    }

    private boolean observerDetached;

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (adapter != null && dataObserver != null) {
            adapter.unregisterDataSetObserver(dataObserver);
            observerDetached = true;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!sizeInitialized) {
            // 尺寸未完成初始化前跳过绘制
            return;
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // touching is cleared on ACTION_UP before that event reaches the gesture detector, so a
        // fling from a lifted finger passes this check. Velocity is divided by zoom to match
        // scrollBy, e.g. 3000 px/s at zoom 2 flings at 1500. Unbounded limits leave clamping to
        // scrollTo via computeScroll.
        if (!touching && this.scrollEnabled && chartAttr != null) {
            // 按缩放比例换算速度
            float velocity = velocityX;
            float scaledVelocity = velocity / chartAttr.getZoom();
            scroller.fling(scrollOffset, 0, Math.round(scaledVelocity), 0, Integer.MIN_VALUE,
                    Integer.MAX_VALUE, 0, 0);
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // Also called from ACTION_MOVE while one finger stays down, so the selection follows the
        // finger after the detector's single long-press report.
        longPressing = true;
        if (chartManager != null && chartAttr != null) {
            // 通知监听器显示
            if (touchListener != null) {
                touchListener.show();
            }
            updateSelection(e); // 更新当前选中 K 线的位置
            this.invalidate();
        }
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // 缩放关闭时不响应缩放
        if (!scaleEnabled || chartAttr == null) {
            return false;
        }

        // 基于系统提供的缩放因子累乘，并做边界限制
        float oldZoom = chartAttr.getZoom();
        // Returning true lets the detector report the next factor relative to this step; the
        // product is clamped to 0.6..2.0. Example: zoom 1.9 times 1.1 is 2.09, stored as 2.0
        // without syncScroll; zoom 1.0 times 1.2 is 1.2, inside the range, so syncScroll re-clamps
        // scrollOffset to the new bounds.
        chartAttr.zoom = detector.getScaleFactor() * chartAttr.getZoom();

        if (chartAttr.getZoom() < 0.6f) {
            chartAttr.zoom = 0.6f;
        } else if (chartAttr.getZoom() > 2.0f) {
            chartAttr.zoom = 2.00f;
        } else {
            float newZoom = chartAttr.getZoom();
            syncScroll();
        }

        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // 长按选择中或处于多指手势时禁止滚动
        if (longPressing || multiTouch) {
            return false;
        }
        // 横向滚动
        scrollBy(Math.round(distanceX), 0);
        return true;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The config translation is taken from the cached scrollOffset, not from l; scrollTo
        // passes the same value.
        super.onScrollChanged(l, t, oldl, oldt);
        // 根据当前滚动量更新内部的平移参数
        setTranslateScrollX(scrollOffset);
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        float tmp = 0;
        // x2 holds the view width stored in startIndex; taps outside 0..width are ignored.
        float x2 = chartAttr.startIndex;

        if (x < tmp || x > x2) {
            return false;
        }

        // left and right hold the main area's top and bottom y values, top and bottom the lower
        // area's; taps above the main area, below the lower area or in the gap between them are
        // ignored.
        float left = chartAttr.getContentTop();
        float right = chartAttr.getContentBottom();
        float top = chartAttr.getFullTop();
        float bottom = chartAttr.getFullBottom();

        if (y < left || y > bottom || (y > right && y < top)) {
            return false;
        }

        // A tap in the main area toggles the indicator only when the listener reports isEmpty(),
        // one in the lower area only when it reports isVisible(); either way false is returned, so
        // the tap is not reported as consumed.
        if (y >= left && y <= right) {
            if (touchListener != null && touchListener.isEmpty()) {
                indicatorToggled = !indicatorToggled;
                updateSelection(e);
            }
        } else if (y >= top && y <= bottom) {
            if (touchListener != null && touchListener.isVisible()) {
                indicatorToggled = !indicatorToggled;
                updateSelection(e);
            }
        }

        return false;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setChartSize(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // The down position is the reference for the horizontal-move test in ACTION_MOVE.
                lastX = event.getX();
                lastY = event.getY();
                if (touchListener != null) {
                    touchListener.hide();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                touching = true;
                // Repeating onLongPress on each single-finger move keeps the selection under the
                // finger.
                if (event.getPointerCount() == 1 && longPressing) {
                    onLongPress(event);
                }
                // 横向移动明显时通知监听器
                float moveDeltaX = Math.abs(event.getX() - lastX);
                float moveDeltaY = Math.abs(event.getY() - lastY);
                // Counts as horizontal when |dx| exceeds |dy| by more than one pixel since the
                // down event, e.g. dx 12 and dy 5.
                boolean isMovedX = moveDeltaX - moveDeltaY > 1.0f;
                if (isMovedX && touchListener != null) {
                    touchListener.clear();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                invalidate();
                break;
        }

        // 记录是否处于多指触控，避免滚动与缩放冲突
        multiTouch = event.getPointerCount() > 1;

        // 同时分发给手势识别器，识别滚动/长按等
        ((GestureHelper.DetectorImpl) gestureHelper.impl).detector.onTouchEvent(event);
        // Each event also reaches the scale detector; multiTouch, set above before dispatch, makes
        // onScroll ignore pans while two fingers are down.
        scaleDetector.onTouchEvent(event);

        // After UP or CANCEL the listener is refreshed once both detectors have processed the
        // event.
        if (!touching && touchListener != null) {
            touchListener.refresh();
        }

        // Returning true keeps the view receiving the rest of the gesture.
        return true;
    }

    /** 将 Adapter 中的数据数量同步到图表配置 */
    public void updateCount() {
        if (chartManager != null && chartAttr != null && getAdapter() != null) {
            // Only the count is copied; updateScrollPosition uses it to place the start offset.
            chartAttr.lastIndex = getAdapter().getCount();
        }
    }

    // =============== 观察者与加载更多 ===============
    public DataSetObserver dataObserver = new DataSetObserver() {

        @Override
        public void onChanged() {
            // Change and invalidation take the same path: refresh the count, then recompute start
            // offset, scroll clamp and translation.
            updateCount();
            updateScrollPosition();
        }

        @Override
        public void onInvalidated() {
            updateCount();
            updateScrollPosition();
        }
    };

    // =============== 对外 API：滚动/缩放 ===============

    @Override
    public void scrollBy(int x, int y) {
        if (chartAttr == null) {
            return;
        }
        float zoom = chartAttr.getZoom();
        // Distance is divided by zoom before subtracting, so at zoom 2 a 30-pixel drag moves
        // scrollOffset by 15.
        float translateX = x / zoom;
        int tmp = Math.round(translateX);
        scrollTo(scrollOffset - tmp, 0);
    }

    @Override
    public void scrollTo(int x, int y) {
        // 功能关闭时直接停止滚动
        if (!scrollEnabled) {
            // With scrolling off any fling is stopped and scrollOffset keeps its value.
            scroller.forceFinished(true);
            return;
        }

        int oldScrollX = scrollOffset;
        scrollOffset = x;

        if (x < getMinScrollX()) {

            // The lower bound is 0, so the position is clamped and the fling stops.
            scrollOffset = getMinScrollX();
            scroller.forceFinished(true);

        } else if (scrollOffset > getMaxScrollX()) {

            // Inside this branch the position is already past the maximum, so load-more fires
            // whenever it is enabled and not loading; loading is set first so later frames of the
            // same overscroll do not fire again.
            if (scrollOffset + 100 > getMaxScrollX() && loadMoreEnabled && !loading) {
                loading = true;
                if (loadMoreListener != null) {
                    loadMoreListener.onAction();
                }
            }

            scrollOffset = getMaxScrollX();
            scroller.forceFinished(true);
        }

        // super.scrollTo is not called, so the View itself does not move; onScrollChanged is
        // invoked directly to push scrollOffset into the config translation.
        onScrollChanged(scrollOffset, 0, oldScrollX, 0);

        invalidate();
    }

    public void setTranslateScrollX(int x) {
        if (chartManager == null || chartAttr == null) {
            return;
        }
        // epsilon runs from getMinTranslateX at scrollOffset 0 to getMaxTranslateX at
        // getMaxScrollX, up to rounding.
        chartAttr.epsilon = getMinTranslateX() + x;
    }

    // 手势识别状态
    public float lastX = 0; // 按下时触点 X
    public float lastY = 0; // 按下时触点 Y

    @Override
    public float getScaleX() {
        // Reports the chart zoom in place of the View's own scaleX, or 1 before the config exists.
        if (chartAttr == null) {
            return 1.f;
        }
        return chartAttr.getZoom();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // While the scroller runs, each frame passes its position to scrollTo, whose invalidate
        // schedules the next frame; a finger on the screen stops the fling instead.
        if (scroller.computeScrollOffset()) {
            // 正在惯性滚动
            if (!touching) {
                scrollTo(scroller.getCurrX(), scroller.getCurrY());
            } else {
                scroller.forceFinished(true);
            }
        }
    }

    /** 在主图与副图区域居中绘制提示文案 */
    public void drawCenteredText(Canvas canvas, String text) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The text sits one line height below the vertical centre of the main area and half a line
        // below the centre of the lower area; x centres it on the stored width.
        float baseline = fm.bottom - fm.top;
        float len = paint.measureText(text);
        canvas.drawText(text, chartAttr.startIndex / 2 - len / 2,
                chartAttr.scrollOffset / 2 + baseline, paint);

        if (chartAttr.fullRect != null) {
            float mlen = chartAttr.getFullBottom() - chartAttr.getFullTop();
            canvas.drawText(text, chartAttr.startIndex / 2 - len / 2,
                    baseline / 2 + (chartAttr.getFullBottom() - mlen / 2), paint);
        }
    }

    // =============== 安全访问 ===============

    /**
     * 安全地获取指定位置的业务数据，边界或空值检查失败时返回 null
     */
    public Object getItem(int position) {
        return getItemSafe(position);
    }

    public Object getItemSafe(int position) {
        // A null adapter or an index outside 0..count-1 yields null; for valid indexes the
        // adapter's getItem is called twice.
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            return null;
        }
        if (adapter.getItem(position) != null) {
            return adapter.getItem(position);
        }
        return null;
    }

    // =============== 监听器与开关 ===============

    public void setAdapter(IAdapter adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            // Registration clears observerDetached so onAttachedToWindow will not register again;
            // with a null adapter the count is zeroed so updateScrollPosition resets scrollX.
            adapter.registerDataSetObserver(dataObserver);
            observerDetached = false;
            updateCount();
        } else if (chartManager != null && chartAttr != null) {
            chartAttr.lastIndex = 0;
        }
        updateScrollPosition();
    }

    public void setLoading(boolean state) {
        this.loading = state;
    }

    public void setNoDataText(String text) {
        // noDataMode is set here and cleared nowhere in this class; the scroll position is then
        // recomputed.
        noDataMode = true;
        this.noDataText = text;
        updateScrollPosition();
    }

    public void setOnChartLoadMoreListener(OnActionListener listener) {
        this.loadMoreListener = listener;
    }

    public void setOnChartTouchEventListener(ChartView listener) {
        this.touchListener = listener;
    }

    public void setScaleEnable(boolean scaleEnable) {
        this.scaleEnabled = scaleEnable;
    }

    /** 开关手势滚动 */
    public void setScrollEnable(boolean enable) {
        this.scrollEnabled = enable;
    }
}
