/*
 * Draws a candlestick chart with MA5, MA10 and MA20 lines. drawTranslated maps the current bar's
 * high, low, open and close to screen y. paintK then draws the body and wick in the colour for the
 * bar's direction, and moving-average segments join the previous point to the current one. The
 * trend field keeps the last direction between calls, so a flat bar reuses its colour. drawText
 * writes the MA legend with coloured dots, drawPriceLabel marks a price with a short leader line,
 * and getMaxValue and getMinValue set the value range.
 */
package app.chart.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.chart.format2.FixedDecimalFormatter;
import app.chart.minute.BaseKLineView;
import app.chart.view.BaseChartView;
import app.net.StringHelper;
import app.prefs.StockUtils2;
import app.util2.AppUtils;

import com.jd.jr.stock.kchart.R;
import com.jd.jr.stock.kchart.inter.IChartDraw;
import com.jd.jr.stock.kchart.inter.entity.IKLine;
import com.jd.jr.stock.kchart.inter.format.IValueFormatter;

public class CandleDraw implements IChartDraw {

    /**
     * Inset subtracted from half the slot width to get the body's half-width. It also sets the
     * offset of the hollow body's side lines.
     */
    public float barStrokeWidth = 2;
    public Paint risePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint fallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint levelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Paint ma5Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint ma10Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint ma20Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint ma30Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint auxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint auxPaintTwo = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * When true, rising bodies are filled; when false, they are drawn as outlines. Falling and
     * flat bodies are always filled.
     */
    public boolean solidBody = true;

    /**
     * Last bar direction: 1 for rise and -1 for fall. Flat bars with an unchanged close reuse it,
     * and its initial value 0 selects fallPaint.
     */
    public int trend;
    public Context context;
    /**
     * Height from ascent to descent of levelPaint. It offsets price-label text from its leader
     * line.
     */
    public float textHeight = 0;
    /**
     * Length in pixels of the leader line drawn by drawPriceLabel.
     */
    public float labelOffset = 0;

    // 屏幕密度，高密度屏幕上均线圆点上移更多
    public int densityDpi = 0;

    public CandleDraw(BaseChartView view) {
        this.context = view.getContext();
        risePaint.setColor(AppUtils.getTrendColor(context ,1.0f)); //红涨
        risePaint.setStrokeWidth(2);
        fallPaint.setColor(AppUtils.getTrendColor(context ,-1.0f)); //绿跌
        fallPaint.setStrokeWidth(2);

        textPaint.setColor(AppUtils.getColorCompat(context, R.color.shhxj_color_level_three));

        valuePaint.setColor(AppUtils.getColorCompat(context, R.color.shhxj_color_level_one));

        textPaint.setTextSize(view.getContext().getResources().getDimension(R.dimen.chart_text_size_11));
        valuePaint.setTextSize(view.getContext().getResources().getDimension(R.dimen.chart_text_size_11));
        ma5Paint.setColor(AppUtils.getColorCompat(context, R.color.shhxj_color_ma5));
        ma10Paint.setColor(AppUtils.getColorCompat(context, R.color.shhxj_color_ma10));
        ma20Paint.setColor(AppUtils.getColorCompat(context, R.color.shhxj_color_ma20));
        ma30Paint.setColor(AppUtils.getColorCompat(context, R.color.shhxj_color_ma30));

        levelPaint.setColor(AppUtils.getColorCompat(context, R.color.shhxj_color_level_two));

        ma20Paint.setStrokeWidth(1.5f);
        ma10Paint.setStrokeWidth(1.5f);
        ma5Paint.setStrokeWidth(1.5f);
        barStrokeWidth = 2;

        // No text size is set on levelPaint before this point, so textHeight comes from the
        // Paint's default size.
        Paint.FontMetrics fm = levelPaint.getFontMetrics();
        this.textHeight = fm.descent - fm.ascent;

        this.labelOffset = 20;

        // densityDpi stays 0 when there is no context or the lookup throws, which picks the
        // smaller dot offset in drawText.
        if(null!=context){
            try {
                DisplayMetrics dm2 = context.getApplicationContext().getResources().getDisplayMetrics();
                this.densityDpi = dm2.densityDpi;
            } catch (Exception e) {
                // 获取失败时保持为 0
            }
        }


    }



    // 在价格位置画一段引线并标注价格，根据所在半屏决定引线朝向
    public void drawPriceLabel(BaseKLineView view, Canvas canvas, float x, float value, int direction, boolean above) {
        // The index passed as direction is mapped to x and zoom-adjusted. When that x lies past
        // half of startIndex, the leader and text go to the left of x; otherwise they go to the
        // right.
        float y = view.getChartManager().valueToY(value);
        final float textX;
        String text;
        float h = view.getChartManager().applyZoomOffset(view.getChartManager().indexToX(direction));
        if (h > view.getChartAttr().startIndex / 2) {
            canvas.drawLine(x - labelOffset, y, x, y, levelPaint);
            text = StockUtils2.formatDecimal(value, view.getChartAttr().precision) + " ";
            // The text, with its trailing space, is placed so that it ends where the leader line
            // begins.
            textX = x - levelPaint.measureText(text) - labelOffset;
        } else {
            canvas.drawLine(x, y, x + labelOffset, y, levelPaint);
            text = StringHelper.startBuilder(" ").append(StockUtils2.formatDecimal(value, view.getChartAttr().precision)).toString();

            textX = x + labelOffset;
        }

        // The baseline sits 1.5 text heights below the price y when above is true, and half a text
        // height above it otherwise. For example, with textHeight 20 and y 100, the baseline is
        // 130 or 90.
        canvas.drawText(text, textX, above ? textHeight * 3 / 2 + y : y - textHeight / 2, levelPaint);
    }

    @Override
    public void drawTranslated(@Nullable Object lastPoint, @NonNull Object curPoint, float lastX, float curX, @NonNull Canvas canvas, @NonNull BaseChartView view, int position, int canvasTop, int canvasBottom) {
        IKLine point = (IKLine) lastPoint;
        IKLine curr = (IKLine) curPoint;

        if (view.getChartManager() == null) {
            return;
        }

        if (view.getChartAttr() == null) {
            return;
        }

        float h = curr.getHighPrice();
        float l = curr.getLowPrice();
        float o = curr.getOpenPrice();
        float c = curr.getClosePrice();

        if (view.getChartManager() != null && view.getChartAttr() != null) {
            float y1;
            float y2;
            float y3;
            float y4;

            // A price of 0 is drawn at canvasBottom instead of being mapped, so a missing price
            // collapses onto the bottom edge.
            if(h != 0){
                y1 = view.getChartManager().valueToY(h);
            }else{
                y1 = canvasBottom;//视觉退化
            }
            if(l != 0){
                y2 = view.getChartManager().valueToY(l);

            }else{
                y2 = canvasBottom;//视觉退化
            }
            if(o != 0){
                y3 = view.getChartManager().valueToY(o);
            }else{
                y3 = canvasBottom;//视觉退化
            }
            if(c != 0){
                y4 = view.getChartManager().valueToY(c);
            }else{
                y4 = canvasBottom;//视觉退化
            }

            // When the view is scaled, the inset is set back to 2, so the body width depends only
            // on indexSpacing.
            if (view.getScaleX() != 1) {

                barStrokeWidth = 2;
            }

            paintK(curX, view, canvas, solidBody, barStrokeWidth, point, c, y1, y2, y3, y4);
        }

        // MA segments start at the previous point's value, so each line is drawn only when a
        // previous point exists and its average is above 0.
        if (point != null && point.getMa5() > 0) {
            view.getChartManager().drawPriceLine(canvas, ma5Paint, lastX, point.getMa5(), curX, curr.getMa5());
        }
        if (point != null && point.getMa10() > 0) {
            view.getChartManager().drawPriceLine(canvas, ma10Paint, lastX, point.getMa10(), curX, curr.getMa10());
        }
        if (point != null && point.getMa20() > 0) {
            view.getChartManager().drawPriceLine(canvas, ma20Paint, lastX, point.getMa20(), curX, curr.getMa20());
        }

    }

    private void paintK(float curX, BaseChartView view, Canvas canvas, boolean solidBody, float barStrokeWidth,
                        IKLine point, float c, float y1, float y2, float y3, float y4){

        // For example, indexSpacing 12 and barStrokeWidth 2 give r = 4, so the body is 8 px wide.
        float r = view.getChartAttr().indexSpacing / 2.0f - barStrokeWidth;

        // y3 > y4 means the close is drawn above the open on screen, so the bar rises.
        if (y3 > y4) {
            if (solidBody){
                //            实体性的
                canvas.drawRect(curX - r, y4, curX + r, y3, risePaint);
                canvas.drawLine(curX, y1, curX, y2, risePaint);
            }else{
                //          直线性的
                canvas.drawLine(curX, y1, curX, y4, risePaint);
                canvas.drawLine(curX, y3, curX, y2, risePaint);
                float x2=curX - r+barStrokeWidth/2;


                canvas.drawLine(x2, y3, x2, y4, risePaint);
                float x3=curX + r-barStrokeWidth/2;

                canvas.drawLine(x3, y3, x3, y4, risePaint);



                canvas.drawLine(x2, y3, x3, y3, risePaint);
                canvas.drawLine(x2, y4, x3, y4, risePaint);

            }

            trend = 1;
        } else if (y3 < y4) {

            //实体性的
            canvas.drawRect(curX - r, y3, curX + r, y4, fallPaint);
            canvas.drawLine(curX, y1, curX, y2, fallPaint);

            trend = -1;
        } else {
            // Open equals close. The rectangle is extended to y4+1 so it is at least 1 px tall,
            // and its colour comes from the previous close, then from trend. A first bar with no
            // previous point counts as rising.
            if (null != point) {
                if (c > point.getClosePrice()) {
                    // 实体性的
                    canvas.drawRect(curX - r, y3, curX + r, y4+1, risePaint);
                    canvas.drawLine(curX,  y1, curX, y2, risePaint);
                    trend = 1;
                } else if (c < point.getClosePrice()) {
                    canvas.drawRect(curX - r, y3, curX + r, y4+ 1, fallPaint);
                    canvas.drawLine(curX, y1, curX, y2, fallPaint);

                    trend = -1;
                } else {
                    canvas.drawRect(curX - r, y3, curX + r, y4+ 1, trend == 1 ? risePaint : fallPaint);
                    canvas.drawLine(curX,  y1, curX, y2, trend == 1 ? risePaint : fallPaint);

                }
            } else {

                canvas.drawRect(curX - r, y3, curX + r, y4+ 1, risePaint);
                canvas.drawLine(curX, y1, curX, y2, risePaint);

                trend = 1;

            }
        }
    }


    @Override
    public float getMaxValue(Object point) {
        IKLine aPoint = (IKLine) point;
        // The upper limit is the largest of the high and the three averages.
        float max = Math.max(aPoint.getHighPrice(), aPoint.getMa5());
        max = Math.max(max, Math.max(aPoint.getMa10(), aPoint.getMa20()));
        return max;
    }

    @Override
    public float getMinValue(float minValue, Object point) {
        IKLine aPoint = (IKLine) point;
        // An average of 0 is skipped, so missing MA values cannot drag the lower limit to 0.
        float min = Math.min(minValue, aPoint.getLowPrice());

        if (aPoint.getMa5() > 0)
            min = Math.min(min, aPoint.getMa5());
        if (aPoint.getMa10() > 0)
            min = Math.min(min, aPoint.getMa10());
        if (aPoint.getMa20() > 0)
            min = Math.min(min, aPoint.getMa20());
        return min;
    }

    @Override
    public void drawText(@NonNull Canvas canvas, @NonNull BaseChartView view, int position, float x, float y, boolean isAtLeft) {
        // A missing item draws no legend.
        IKLine point =(IKLine) view.getItemSafe(position);
        if(point==null) {
            return;
        }

        // 高密度屏幕上圆点上移更多
        int multiple = 8;
        if(densityDpi>=480){
            multiple = 12;
        }

        float circleY = y-multiple;


            // Legend layout: a dot of radius 8 at x+16 and its text at x+29. Each next dot is
            // placed 44 px after the measured end of the previous text, with its text 13 px after
            // the dot. An average of 0 shows "- -".
            String text = StringHelper.appendTwo(StringHelper.startBuilder("MA5: "),
                    (point.getMa5() == 0) ? "- -" : view.formatPrice(point.getMa5()), " ");
            canvas.drawCircle(16 + x, circleY, 8, ma5Paint);
            float textX = x + 29;
            canvas.drawText(text, textX, y, textPaint);

            float ml = ma5Paint.measureText(text) + 24 + 20 + textX;
            String str = StringHelper.appendTwo(StringHelper.startBuilder("MA10: "),
                    (point.getMa10() == 0) ? "- -" : view.formatPrice(point.getMa10()), " ");
            canvas.drawCircle(ml, circleY, 8, ma10Paint);
            textX = ml + 13;
            canvas.drawText(str, textX, y, textPaint);

            ml = ma10Paint.measureText(str) + 24 + 20 + textX;
            String str2 = StringHelper.appendTwo(StringHelper.startBuilder("MA20: "),
                    (point.getMa20() != 0) ? view.formatPrice(point.getMa20()) : "- -", " ");

            canvas.drawCircle(ml, circleY, 8, ma20Paint);
            canvas.drawText(str2, ml + 8 + 5, y, textPaint);

    }

    @Override
    public IValueFormatter getValueFormatter() {
        // A new formatter is created on each call.
        return new FixedDecimalFormatter();
    }
}
