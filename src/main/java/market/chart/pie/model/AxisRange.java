/*
 * Derives a value axis from a list of points and formats its labels. computeRange always brings
 * zero into the span, then rounds step, max and min with ceilToStep and stores them with the tick
 * count on this instance. formatValue scales a value to 万 or 亿 units and passes the digits through
 * formatNumber.
 */
package market.chart.pie.model;

import java.text.DecimalFormat;
import java.util.List;

import app.net.StringHelper;

public class AxisRange {
    public float max = Float.MAX_VALUE;
    public float min = Float.MIN_VALUE;
    public float step = 1.0f;
    public int count = 5;

    /**
     * 123456 becomes 12.3456 and prints as 12.35万, and -5 prints as -5.00; exactly 10000 stays
     * unscaled and prints as 10000.
     */
    public String formatValue(float value) {
        //保留正负号标识
        boolean flag = true;
        if (!(value >= 0)) {
            flag = false;
        }
        double _value = Math.abs(value);
        String text = "";
        if (_value <= 10000) {
            text = formatNumber(_value);
        } else if (_value > 10000 && _value < 100000000) {
            text = formatNumber(_value / 10000) + "万";
        } else if (_value >= 100000000) {
            text = formatNumber(_value / 100000000) + "亿";
        }
        // 负数补全
        if (!flag) {
            text = StringHelper.concatStrings("-", text);
        }
        return text;
    }


    // 整数部分超过两位时按前两位向上取整，否则直接向上取整
    public final float ceilToStep(double value) {
        //保留正负号标识
        boolean flag = true;
        if (!(value > 0)) {
            flag = false;
        }
        float ret;
        // count includes any minus sign: 1234.5 rounds up in hundreds to 1300, but -1234.5 counts
        // five characters, rounds in thousands and gives -2000; 37.2 gives 38.
        String text = String.valueOf(value);
        int count;
        if (text.contains(".")) {
            count = text.indexOf(".");
        } else {
            count = text.length();
        }
        double _value = Math.abs(value);
        if (count > 2) {
            double _count = Math.pow(10, count - 2);
            ret = (float) ((float) Math.ceil(_value / _count) * _count);
        } else {
            ret = (float) Math.ceil(_value);
        }
        //负数补全
        if (!flag) {
            ret = -ret;
        }
        return ret;
    }

    /**
     * Three or four digits before the dot give one decimal, five or more give none, and fewer give
     * two, so 12.3456 becomes 12.35.
     */
    public final String formatNumber(double value) {
        String text = String.valueOf(value);
        if (text.contains(".")) {
            int count = text.indexOf(".");
            if (count > 4) {
                text = new DecimalFormat("###0").format(value);
            } else if (count > 2) {
                text = new DecimalFormat("##0.0").format(value);
            } else {
                text = new DecimalFormat("#0.00").format(value);
            }
        }
        return text;
    }

    /**
     * Values 30, -10 and 85 give step ceilToStep(23.75) = 24, max 96, min -24 and count (96 + 24)
     * / 24 + 1 = 6.
     */
    public AxisRange computeRange(List<? extends AxisPoint> points) {
        int count = points.size();
        float _max = -Float.MAX_VALUE;
        float _min = Float.MAX_VALUE;
        for (int i = 0; i < count; i++) {
            AxisPoint point = points.get(i);
            try {
                _max = Math.max(_max, Float.valueOf(point.value));
                _min = Math.min(_min, Float.valueOf(point.value));
            } catch (Exception e) {
            }
        }
        if (_max <= 0) {
            _max = 0;
        }
        if (_min >= 0) {
            _min = 0;
        }
        step = ceilToStep((_max - _min) / 4);
        if (_max > 0) {
            max = ceilToStep(_max / step) * step;
        } else {
            max = 0;
        }
        if (_min < 0) {
            min = ceilToStep(_min / step) * step;
        } else {
            min = 0;
        }
        count = (int) ((max - min) / step);
        count += 1;
        this.count = count;
        return this;
    }


}
