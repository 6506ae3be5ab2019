/*
 * Holds the chart's period and market constants and turns a k-line period code into a bar length
 * in minutes. Codes 1 to 3 are the day, week and month periods, and codes 11 to 15 are minute
 * periods. isMinuteKline works by excluding the three calendar codes. getMinutes reads the shared
 * static map, which the static block fills once when the class loads.
 */
package app.chart.config;

import java.util.HashMap;
import java.util.Map;

public class ChartPeriods {

    /**
     * Shared and mutable map from minute-period code to minutes. Only codes 11 to 15 are put in,
     * by the static block below.
     */
    public static Map<Integer, Integer> periodMinutes = new HashMap<>();

    public enum TimeFrame {

        CUR_DAY(1,"分时"),
        FIVE_DAY(2,"5日");

        public final int value;
        public final String label;

        TimeFrame(int value, String label) {
            this.value = value;
            this.label = label;
        }

        public String getName() {
            return this.label;
        }

        public int getValue() {
            return this.value;
        }
    }



    /**
     * 日K，周K，月K，1分钟，5分钟
     */
    public enum KlinePeriod {

        K_DAY(1,"日K"),
        K_WEEK(2,"周K"),
        K_MONTH(3,"月K"),
        K_1MIN(11,"1分钟"),
        K_5MIN(12,"5分钟"),
        K_15MIN(13,"15分钟"),
        K_30MIN(14,"30分钟"),
        K_60MIN(15,"60分钟"),;

        public final int value;
        public final String label;

        KlinePeriod(int value, String label) {
            this.value = value;
            this.label = label;
        }

        public String getName() {
            return this.label;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * Returns false only for codes 1, 2 and 3. Any other int, including 0 or an unknown code such
     * as 99, counts as a minute period.
     */
    public static boolean isMinuteKline(int period){
        if(period == KlinePeriod.K_DAY.getValue()){
            return false;
        }
        if(period == KlinePeriod.K_WEEK.getValue()){
            return false;
        }
        if(period == KlinePeriod.K_MONTH.getValue()){
            return false;
        }

        return true;
    }


    public enum Market {

        ALL("ALL","全部"),
        US("US","美股"),
        CN("CN","沪深"),
        HK("HK","港股"),
        JJ("JJ","场外基金"),
        AU("AU","黄金"),
        AG("AG","白银"),
        XGD("XGD","伦敦金银"),
        USD("USD","美元指数");

        public final String code;
        public final String label;

        Market(String code, String label) {
            this.code = code;
            this.label = label;
        }

        public String getName() {
            return this.label;
        }

        public String getValue() {
            return this.code;
        }
    }


    // 映射关系：1分钟、5分钟、15分钟、30分钟、60分钟
    static {
        // 使用静态代码块初始化 map 的内容
        periodMinutes.put(11, 1);
        periodMinutes.put(12, 5);
        periodMinutes.put(13, 15);
        periodMinutes.put(14, 30);
        periodMinutes.put(15, 60);
    }

    // 获取周期对应的分钟数
    public static int getMinutes(int period) {
        // Codes missing from the map fall back to the K_1MIN entry instead of failing. For
        // example, day K (code 1) is not a key, so getMinutes(1) returns 1, and getMinutes(13)
        // returns 15.
        if (periodMinutes.containsKey(period)){
            return periodMinutes.get(period);
        }else{
            return periodMinutes.get(KlinePeriod.K_1MIN.getValue());
        }
    }
}
