/*
 * Builds, for one market list, the column headers, their server sort codes and the display order
 * of the columns. The constructor picks columnNames from listType and matches each name against
 * the two label lists to fill sortIndexes and sortCodes. When sortParam names a column beyond the
 * first two, it swaps that column into display slot 1. From the final columnOrder it then finds
 * the first rise/fall column and the 今开/昨收 columns. All results land in public fields that callers
 * read after construction, and nothing is recomputed if marketId, sortParam or listType are
 * changed later.
 */
package app.market.quotes.sort;

import android.util.SparseArray;

import app.stock.market.AppConfig;

import com.jd.jr.stock.frame.utils.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListColumnConfig {

    /**
     * 列头名称
     */
    public String[] columnNames;
    /**
     * 与后台对应的列头code
     */
    public List<Integer> sortCodes = new ArrayList<Integer>();
    /**
     * Server sort code for each entry of fullSortLabels, matched by position; 成交量 at index 5 maps
     * to 7.
     */
    public int[] sortCodeValues;

    /**
     * 建立索引
     */
    public SparseArray<String> marketNames = new SparseArray<String>();

    public List<String> fullSortLabels;

    /**
     * Column indexes whose header also appears in shortSortLabels; for listType 0 these are 0, 1,
     * 2, 4, 7, 8, 10, 11 and 12.
     */
    public List<Integer> sortIndexes = new ArrayList<>();
    public List<String> shortSortLabels;

    /**
     * Position in sortCodes, and so in columnNames, of the column that sortParam selects; it stays
     * 0 unless a matching code is found.
     */
    public int swapIndex;
    public int riseFallIndex;
    /**
     * Display order: slot i shows columnNames[columnOrder[i]]. It starts as the identity and has
     * at most one swap applied.
     */
    public int[] columnOrder;
    public int marketId = 0;
    public int listType = 0;
    /**
     * Server sort code the list is sorted by; values above 1 may move that column into display
     * slot 1.
     */
    public int sortParam = 1;
    public String sectionName = "";
    /**
     * Once filled, index 0 holds the 今开 column and index 1 holds the 昨收 column; it stays empty for
     * lists that have neither.
     */
    public List<Integer> openAndPrevCloseIndexes = new ArrayList<>(2);

    /**
     * Only listType 0 to 5 assign columnNames, which everything after the first switch requires.
     */
    public ListColumnConfig(int marketId, int sortParam, int listType) {
        this.marketId = marketId;
        this.sortParam = sortParam;
        this.listType = listType;
        sortIndexes.clear();
        sortCodes.clear();
        openAndPrevCloseIndexes.clear();

        /***************************列头**********************************************/
        marketNames.put(0, "沪深A股");
        marketNames.put(1, "上证A");
        marketNames.put(2, "深证A");
        marketNames.put(3, "中小板");
        marketNames.put(4, "创业版");
        marketNames.put(5, "科创版");
        marketNames.put(6, "上证B");
        marketNames.put(7, "深证B");
        marketNames.put(8, "港股通");
        marketNames.put(20, "上证基金");
        marketNames.put(21, "深证基金");
        marketNames.put(22, "ETF基金");
        marketNames.put(23, "LOF基金");
        marketNames.put(24, "深证ETF");
        marketNames.put(40, "深证债券");
        marketNames.put(41, "上证债券");
        marketNames.put(60, "风险警示");
        marketNames.put(61, "退市整理");
        marketNames.put(70, "成份股");
        marketNames.put(80, "中概股");
        marketNames.put(81, "明星股");
        marketNames.put(82, "示例概念股");


        shortSortLabels = Arrays.asList("最新", "涨幅", "涨跌", "涨速", "量比", "委比", "最高", "最低", "今开");
        fullSortLabels = Arrays.asList("最新", "涨幅", "涨跌", "换手", "涨速", "成交量", "成交额", "量比", "委比", "振幅", "最高", "最低", "今开", "昨收", "市盈动", "市盈率", "流通值", "总市值", "IOPV", "溢折率", "净值", "升贴率", "领涨股");
        sortCodeValues = new int[]{1, 2, 3, 4, 5, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24};


        /***************************列头*********************************************/
        switch (listType) {
            case 0:    //AG,基金,港通
                columnNames = new String[]{"最新", "涨幅", "涨跌", "换手", "涨速", "成交量", "成交额", "量比", "委比", "振幅", "最高", "最低", "今开", "昨收", "市盈动", "市盈率", "流通值", "总市值"};
                break;
            case 1: //板块
                sectionName = "板块";
                columnNames = new String[]{"涨幅", "领涨股"};
                break;
            case 2: //港股通
                sectionName = "港股通";
                columnNames = new String[]{"最新", "涨幅", "涨跌", "换手", "涨速", "成交量", "成交额", "振幅", "最高", "最低", "今开", "昨收", "总市值"};
                break;
            case 3: //基金
                sectionName = "基金";
                columnNames = new String[]{"最新", "涨幅", "涨跌", "成交量", "成交额", "IOPV", "溢折率", "净值", "升贴率", "最高", "最低", "今开", "昨收"};
                break;
            case 4: //债券
                sectionName = "债券";
                columnNames = new String[]{"最新", "涨幅", "涨跌", "成交量", "成交额", "最高", "最低", "今开", "昨收"};
                break;
            case 5: //美股
                sectionName = "美股";
                columnNames = new String[]{"最新", "涨幅"};
                break;
        }


        try {
            switch (listType) {
                case 0://AG
                case 2://港通
                case 3://基金
                case 4://债券
                case 5://美股
                    // Replaces the section name set by the first switch with the market label.
                    // SparseArray.get returns null for an unlisted marketId, so sectionName
                    // becomes null instead of reaching the catch.
                    sectionName = marketNames.get(marketId);
                    break;
                case 1://板块
                    switch (marketId) {
                        case 1:
                            sectionName = "概念";
                            break;
                        case 2:
                            sectionName = "行业";
                            break;
                        default:
                            sectionName = "排行榜";
                            break;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            sectionName = "排行榜";
        }

        columnOrder = new int[columnNames.length];
        for (int i = 0; i < columnNames.length; i++) {
            columnOrder[i] = i;
            if (shortSortLabels.contains(columnNames[i])) {
                sortIndexes.add(i);
            }

            // Every header in the six lists appears in fullSortLabels, so sortCodes ends up with
            // one entry per column at the same index; listType 0 gives [1, 2, 3, 4, 5, 7, …].
            if (fullSortLabels.contains(columnNames[i])) {
                sortCodes.add(sortCodeValues[fullSortLabels.indexOf(columnNames[i])]);
            }
        }

        boolean needReorder = false;
        // For sector lists, sortParam 2 forces a swap while swapIndex is still 0, so slots 0 and 1
        // trade places and columnOrder becomes [1, 0].
        if (listType == 1 && sortParam == 2) {
            needReorder = true;
        } else if (sortParam > 1) {
            if (columnOrder != null && sortCodes.contains(sortParam)) {
                swapIndex = sortCodes.indexOf(sortParam);
                // Slots 0 and 1 are never swapped away. For example, listType 0 with sortParam 7
                // finds code 7 at index 5, so 成交量 moves to slot 1 and 涨幅 moves to slot 5.
                needReorder = swapIndex > 1 && swapIndex < columnOrder.length;
            }
        }

        if (needReorder) {
            // XOR swap of slot 1 and swapIndex; it relies on the two indexes differing, which both
            // branches above ensure.
            columnOrder[1] = columnOrder[1] ^ columnOrder[swapIndex];
            columnOrder[swapIndex] = columnOrder[1] ^ columnOrder[swapIndex];
            columnOrder[1] = columnOrder[1] ^ columnOrder[swapIndex];
        }

        /**
         * 获取关键指标涨跌幅
         */
        riseFallIndex = 0;
        // The walk follows display order, so after the sortParam 7 swap 涨跌 in slot 2 is met before
        // 涨幅 and riseFallIndex becomes 2 instead of 1.
        for (int i = 0; i < columnNames.length; i++) {
            if ("涨幅".equals(columnNames[columnOrder[i]]) || "涨跌".equals(columnNames[columnOrder[i]])) {
                riseFallIndex = columnOrder[i];
                break;
            }
        }

        /**
         * 存在列表可以无今开,昨收
         */
        try {
            for (int i = 0; i < columnNames.length; i++) {
                if ("今开".equals(columnNames[columnOrder[i]])) {
                    // add(0, …) inserts at the front, and add(1, …) needs one element already
                    // present, so 昨收 is recorded only when 今开 comes earlier in display order;
                    // otherwise ArrayList throws IndexOutOfBoundsException and the catch logs it
                    // in debug builds. Unswapped listType 0 gives [12, 13].
                    openAndPrevCloseIndexes.add(0, columnOrder[i]);
                }
                if ("昨收".equals(columnNames[columnOrder[i]])) {
                    openAndPrevCloseIndexes.add(1, columnOrder[i]);
                }
            }
        } catch (Exception e) {
            if (AppConfig.isDebug) {
                LogUtils.e("排行榜initZuoShowAndJinKaiList()错误");
            }
        }
    }

}
