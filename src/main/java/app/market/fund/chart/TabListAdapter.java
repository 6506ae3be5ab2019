/*
 * Renders a list of DetailItem rows in a RecyclerView. getItemViewHolder picks a layout and holder
 * from each row's itemType, and bindView then fills that holder from the one DetailItem field that
 * type uses. Text rows read Cell values out of Label data and show "- -" for any missing link in
 * the chain, while chart rows rebuild a pie, line or bar-plus-line chart on every bind.
 * getItemType, getItemViewHolder and bindView must agree on the type codes 3 to 21, and codes
 * without a layout are drawn as dividers. The context and inflater are fixed at construction,
 * stockType is read each time a chart marker is built, and eventHandler receives clicks from the
 * time line in type-21 rows.
 */
package app.market.fund.chart;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.market.fund.chart.event.EventHandler;
import app.market.fund.chart.event.EventListener;
import market.chart.pie.legend.LegendItem;
import market.chart.pie.legend.PieLegend;
import market.chart.pie.legend.PieLegendAdapter;
import market.chart.pie.model.AxisPoint;
import market.chart.pie.model.AxisPointWithWeight;
import market.chart.pie.model.AxisRange;
import app.stock.track.StockStatTracker;
import app.track.ClickTracker;
import app.ui.adapter2.AbstractRecyclerAdapter;
import app.util2.AppUtils;

import com.github.mikephil.jdstock.animation.ChartAnimator;
import com.github.mikephil.jdstock.animation.Easing;
import com.github.mikephil.jdstock.charts.CombinedChart;
import com.github.mikephil.jdstock.charts.LineChart;
import com.github.mikephil.jdstock.charts.PieChart;
import com.github.mikephil.jdstock.components.XAxis;
import com.github.mikephil.jdstock.components.YAxis;
import com.github.mikephil.jdstock.data.BarData;
import com.github.mikephil.jdstock.data.BarDataSet;
import com.github.mikephil.jdstock.data.BarEntry;
import com.github.mikephil.jdstock.data.CombinedData;
import com.github.mikephil.jdstock.data.Entry;
import com.github.mikephil.jdstock.data.LineData;
import com.github.mikephil.jdstock.data.LineDataSet;
import com.github.mikephil.jdstock.data.PieData;
import com.github.mikephil.jdstock.data.PieDataSet;
import com.github.mikephil.jdstock.data.PieEntry;
import com.github.mikephil.jdstock.formatter.ValueFormatter;
import com.github.mikephil.jdstock.interfaces.datasets.IDataSet;
import com.github.mikephil.jdstock.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.bean.Cell;
import com.jd.jr.stock.market.bean.DragonTigerDetailHeadBean;
import com.jd.jr.stock.market.bean.Label;
import com.jd.jr.stock.market.detail.custom.fragment.impl.tabfragment.NoScrollGridLayoutManager;
import com.jd.jr.stock.market.view.DragonTigerHeadBottomView;
import com.jd.jr.stock.market.view.TimeLineLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.prefs.StockUtils2;

/**
 * RecycleView 列表适配器，用于展示各种单元格，
 * 兼容扩展
 */
public final class TabListAdapter extends AbstractRecyclerAdapter<DetailItem> {

    /**
     * Supplies colors, layout managers, marker views and click tracking for every row, including
     * the cells bound by the nested LabelAdapter.
     */
    @NotNull
    public final Context context;
    /**
     * Built once from the constructor's context and shared by getItemViewHolder and
     * LabelAdapter.onCreateViewHolder, so every row and grid cell inflates against the same
     * context.
     */
    @NotNull
    public final LayoutInflater inflater;
    /**
     * Handed to each ChartMarkerView when a line or combined chart row is bound; a new value only
     * reaches rows bound after it is assigned.
     */
    @NotNull
    public String stockType;
    /**
     * Stays null until assigned from outside; time-line clicks in type-21 rows reach it only when
     * it is non-null and also an EventListener, checked at the moment of the click.
     */
    public EventHandler eventHandler;

    public TabListAdapter(@NotNull Context mContext) {
        // Starting from an empty string means markers receive a non-null stockType even if no
        // caller ever assigns one.
        this.stockType = "";
        this.context = mContext;
        LayoutInflater from = LayoutInflater.from(mContext);
        this.inflater = from;
    }

    /**
     * Each row supplies its own itemType, so when the list is non-empty the position must lie
     * inside mList; an empty list defers to the base class for the type.
     */
    @Override
    public int getItemType(int position) {
        return mList.size() > 0 ? this.mList.get(position).itemType : super.getItemType(position);
    }

    @Override
    public boolean hasEmptyView() {
        // Answers true whatever the list holds.
        return true;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder getItemViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Each code maps to one layout and one holder class, and bindView relies on that pairing
        // through its instanceof checks; for example, type 20 inflates the label block as a
        // LabelListHolder and type 21 the time-line header as a DragonTigerHolder. Code 3 and any
        // code without a case, such as 0 or 22, share the divider layout.
        switch (viewType) {
            case 4:
                View view = inflater.inflate(R.layout.shhxj_market_item_tab_list_text_1_left, parent, false);
                return new TextHolder(view);
            case 5:
                view = inflater.inflate(R.layout.shhxj_market_item_tab_list_text_1_left_arrow, parent, false);
                return new ArrowTextHolder(view);
            case 6:
                view = inflater.inflate(R.layout.shhxj_market_item_tab_list_text_1_left_down_arrow, parent, false);
                return new DownArrowHolder(view);
            case 7:
                view = inflater.inflate(R.layout.shhxj_market_item_tab_list_text_1_left_tip_arrow, parent, false);
                return new TipArrowHolder(view);
            case 3:
                view = inflater.inflate(R.layout.shhxj_market_item_tab_list_type_divide, parent, false);
                return new DividerHolder(view);

            case 8:
                view = inflater.inflate(R.layout.shhxj_market_item_tab_list_text_2_left_left_gray, parent, false);
                return new TwoTextHolder(view);
            case 9:
                view = inflater.inflate(R.layout.shhxj_market_item_tab_list_text_2_spread, parent, false);
                return new SpreadTwoTextHolder(view);

            case 10:
                view = inflater.inflate(R.layout.shhxj_market_item_tab_list_text_2_spread_gray, parent, false);
                return new GrayTwoTextHolder(view);

            case 11:
                view = inflater.inflate(R.layout.shhxj_market_item_tab_list_text_2_spread_left_gray, parent, false);
                return new LeftGrayTwoTextHolder(view);

            case 12:
                view = inflater.inflate(R.layout.shhxj_market_item_tab_list_text_3_right_spread, parent, false);
                return new RightSpreadThreeTextHolder(view);
            case 13:
                view = inflater.inflate(R.layout.shhxj_market_item_tab_list_text_3_right_spread_gray, parent, false);
                return new RightGrayThreeTextHolder(view);

            case 14:
                view = inflater.inflate(R.layout.shhxj_market_item_tab_list_text_3_left_spread, parent, false);
                return new LeftSpreadThreeTextHolder(view);
            case 15:
                view = inflater.inflate(R.layout.shhxj_market_item_tab_list_text_3_left_spread_gray, parent, false);
                return new LeftGrayThreeTextHolder(view);

            case 16:
                view = inflater.inflate(R.layout.shhxj_market_item_tab_list_text_4_spread_odd_gray, parent, false);
                return new FourTextHolder(view);

            case 17:
                view = inflater.inflate(R.layout.shhxj_market_item_tab_list_chart_pie, parent, false);
                return new PieChartHolder(view);
            case 18:
                view = inflater.inflate(R.layout.shhxj_market_item_tab_list_chart_line, parent, false);
                return new LineChartHolder(view);
            case 19:
                view = inflater.inflate(R.layout.shhxj_market_item_tab_list_chart_combined, parent, false);
                return new CombinedChartHolder(view);
            case 20:
                view = inflater.inflate(R.layout.shhxj_market_item_tab_list_label_ssbk, parent, false);
                return new LabelListHolder(view);

            case 21:
                view = inflater.inflate(R.layout.shhxj_dragon_tiger_detail_head_view, parent, false);
                return new DragonTigerHolder(view);
            default:
                view = inflater.inflate(R.layout.shhxj_market_item_tab_list_type_divide, parent, false);
                return new DividerHolder(view);
        }
    }

    @Override
    public void bindView(@NotNull RecyclerView.ViewHolder holder, final int position) {
        // The type is read again through getItemType, and every case checks the holder's class
        // before casting, so a holder of another class is left unbound instead of failing a cast.
        // Each type reads only its own DetailItem field, and an absent value becomes the "- -"
        // placeholder rather than empty text.
        switch (getItemType(position)) {
            case 4: {
                if (holder instanceof TextHolder) {
                    Cell cell = null;
                    // A header row without cellHeaderItem, or whose cellHeaderItem has no cell,
                    // still binds and shows the placeholder.
                    DetailItem.CellHeaderItem cellHeaderItem = mList.get(position).cellHeaderItem;
                    if (cellHeaderItem != null) {
                        cell = cellHeaderItem.cell;
                    }
                    String value = cell != null ? cell.getValue() : null;
                    ((TextHolder) holder).text.setText(value != null ? value : "- -");
                }
                break;
            }
            case 5: {
                if (holder instanceof ArrowTextHolder) {
                    Cell cell = null;
                    DetailItem.CellItem cellItem = mList.get(position).cellItem;
                    if (cellItem != null) {
                        cell = cellItem.cell;
                    }
                    // The arrow gets a new F10MoreClickListener on every bind, replacing the one a
                    // recycled holder carried, so it always refers to this row's cell; that cell
                    // may be null when cellItem is missing.
                    String value = cell != null ? cell.getValue() : null;
                    ((ArrowTextHolder) holder).text.setText(value != null ? value : "- -");
                    ((ArrowTextHolder) holder).arrow.setOnClickListener(new F10MoreClickListener(this, cell, context));
                }
                break;
            }

            case 6: {
                // The item is not read here: the text is always the placeholder, and the arrow
                // shares the ToggleSelectListener singleton, which only flips the arrow's own
                // selected state.
                if (holder instanceof DownArrowHolder) {
                    ((DownArrowHolder) holder).text.setText("- -");
                    ((DownArrowHolder) holder).arrow.setOnClickListener(ToggleSelectListener.INSTANCE);
                }
                break;
            }
            case 7: {
                if (holder instanceof TipArrowHolder) {
                    // The text shows the cell value and the tip shows the title, each falling back
                    // to "- -" on its own; the arrow's listener receives the same cell, or null
                    // when cellTitleItem is missing.
                    DetailItem.CellTitleItem cellTitleItem = this.mList.get(position).cellTitleItem;
                    Cell cell = cellTitleItem != null ? cellTitleItem.cell : null;
                    String value = cell != null ? cell.getValue() : null;
                    ((TipArrowHolder) holder).text.setText(value != null ? value : "- -");
                    String title = cellTitleItem != null ? cellTitleItem.title : null;
                    ((TipArrowHolder) holder).tip.setText(title != null ? title : "- -");
                    ((TipArrowHolder) holder).arrow.setOnClickListener(new F10MoreClickListener(this, cellTitleItem != null ? cellTitleItem.cell : null, context));
                }
                break;
            }
            case 8: {
                if (holder instanceof TwoTextHolder) {
                    DetailItem.LabelItem labelItem = mList.get(position).labelItem;
                    Label label = labelItem != null ? labelItem.label : null;
                    List<Cell> data = label != null ? label.getData() : null;
                    // Only indices present in the data are written: with a single cell secondText
                    // is not touched and keeps whatever it last showed, and with three or more
                    // cells only the first two are used.
                    int size = data != null ? data.size() : 0;
                    if (size > 0) {
                        Cell cell = data.get(0);
                        String value = cell != null ? cell.getValue() : null;
                        ((TwoTextHolder) holder).firstText.setText(value != null ? value : "- -");
                    }
                    if (size > 1) {
                        Cell cell = data.get(1);
                        String value = cell != null ? cell.getValue() : null;
                        ((TwoTextHolder) holder).secondText.setText(value != null ? value : "- -");
                    }
                }
                break;
            }
            case 9: {
                if (holder instanceof SpreadTwoTextHolder) {
                    DetailItem.LabelValueItem labelValueItem = mList.get(position).labelValueItem;
                    Label label = labelValueItem != null ? labelValueItem.label : null;
                    List<Cell> data = label != null ? label.getData() : null;
                    // Same two-cell rule as type 8, read from labelValueItem instead.
                    int size = data != null ? data.size() : 0;
                    if (size > 0) {
                        Cell cell = data.get(0);
                        String value = cell != null ? cell.getValue() : null;
                        ((SpreadTwoTextHolder) holder).firstText.setText(value != null ? value : "- -");
                    }
                    if (size > 1) {
                        Cell cell = data.get(1);
                        String value = cell != null ? cell.getValue() : null;
                        ((SpreadTwoTextHolder) holder).secondText.setText(value != null ? value : "- -");
                    }
                }
                break;
            }
            case 10: {
                if (holder instanceof GrayTwoTextHolder) {
                    DetailItem.LabelPairItem labelPairItem = mList.get(position).labelPairItem;
                    Label label = labelPairItem != null ? labelPairItem.label : null;
                    // Without a label the row takes its two strings directly from the item's
                    // firstText and secondText; with a label, cells 0 and 1 are used and the
                    // item's own strings are ignored.
                    if (label == null) {
                        ((GrayTwoTextHolder) holder).firstText.setText((labelPairItem != null ? labelPairItem.firstText : null) != null ? labelPairItem.firstText : "- -");
                        ((GrayTwoTextHolder) holder).secondText.setText((labelPairItem != null ? labelPairItem.secondText : null) != null ? labelPairItem.secondText : "- -");
                        // This break leaves the whole switch, as does the one in the else branch,
                        // so the outer break is reached only when the holder has another class.
                        break;
                    } else {
                        List<Cell> data = label.getData();
                        int size = data != null ? data.size() : 0;
                        if (size > 0) {
                            Cell cell = data.get(0);
                            String value = cell != null ? cell.getValue() : null;
                            ((GrayTwoTextHolder) holder).firstText.setText(value != null ? value : "- -");
                        }
                        if (size > 1) {
                            Cell cell = data.get(1);
                            String value = cell != null ? cell.getValue() : null;
                            ((GrayTwoTextHolder) holder).secondText.setText(value != null ? value : "- -");
                        }
                        break;
                    }
                }
                break;
            }
            case 11: {
                if (holder instanceof LeftGrayTwoTextHolder) {
                    DetailItem.LabelDataItem labelDataItem = mList.get(position).labelDataItem;
                    Label label = labelDataItem != null ? labelDataItem.label : null;
                    List<Cell> data = label != null ? label.getData() : null;
                    // Same two-cell rule again, read from labelDataItem.
                    int size = data != null ? data.size() : 0;
                    if (size > 0) {
                        Cell cell = data.get(0);
                        String value = cell != null ? cell.getValue() : null;
                        ((LeftGrayTwoTextHolder) holder).firstText.setText(value != null ? value : "- -");
                    }
                    if (size > 1) {
                        Cell cell = data.get(1);
                        String value = cell != null ? cell.getValue() : null;
                        ((LeftGrayTwoTextHolder) holder).secondText.setText(value != null ? value : "- -");
                    }
                }
                break;
            }
            case 12: {
                if (holder instanceof RightSpreadThreeTextHolder) {
                    DetailItem.LabelNoteItem labelNoteItem = mList.get(position).labelNoteItem;
                    Label label = labelNoteItem != null ? labelNoteItem.label : null;
                    List<Cell> data = label != null ? label.getData() : null;
                    // Three-cell version of the same rule: each of the three views is written only
                    // if its index exists, so two cells leave thirdText as it was.
                    int size = data != null ? data.size() : 0;
                    if (size > 0) {
                        Cell cell = data.get(0);
                        String value = cell != null ? cell.getValue() : null;
                        ((RightSpreadThreeTextHolder) holder).firstText.setText(value != null ? value : "- -");
                    }
                    if (size > 1) {
                        Cell cell = data.get(1);
                        String value = cell != null ? cell.getValue() : null;
                        ((RightSpreadThreeTextHolder) holder).secondText.setText(value != null ? value : "- -");
                    }
                    if (size > 2) {
                        Cell cell = data.get(2);
                        String value = cell != null ? cell.getValue() : null;
                        ((RightSpreadThreeTextHolder) holder).thirdText.setText(value != null ? value : "- -");
                    }
                }
                break;
            }
            case 13: {
                if (holder instanceof RightGrayThreeTextHolder) {
                    DetailItem.SeparatedLabelTriple separatedLabelTriple = mList.get(position).separatedLabelTriple;
                    Label label = separatedLabelTriple != null ? separatedLabelTriple.label : null;
                    // The label takes precedence over the item's three strings, which are used
                    // only when label is null; each string falls back to "- -" independently.
                    if (label == null) {
                        ((RightGrayThreeTextHolder) holder).firstText.setText((separatedLabelTriple != null ? separatedLabelTriple.firstText : null) != null ? separatedLabelTriple.firstText : "- -");
                        ((RightGrayThreeTextHolder) holder).secondText.setText((separatedLabelTriple != null ? separatedLabelTriple.secondText : null) != null ? separatedLabelTriple.secondText : "- -");
                        ((RightGrayThreeTextHolder) holder).thirdText.setText((separatedLabelTriple != null ? separatedLabelTriple.thirdText : null) != null ? separatedLabelTriple.thirdText : "- -");
                        break;
                    } else {
                        List<Cell> data = label.getData();
                        int size = data != null ? data.size() : 0;
                        if (size > 0) {
                            Cell cell = data.get(0);
                            String value = cell != null ? cell.getValue() : null;
                            ((RightGrayThreeTextHolder) holder).firstText.setText(value != null ? value : "- -");
                        }
                        if (size > 1) {
                            Cell cell = data.get(1);
                            String value = cell != null ? cell.getValue() : null;
                            ((RightGrayThreeTextHolder) holder).secondText.setText(value != null ? value : "- -");
                        }
                        if (size > 2) {
                            Cell cell = data.get(2);
                            String value = cell != null ? cell.getValue() : null;
                            ((RightGrayThreeTextHolder) holder).thirdText.setText(value != null ? value : "- -");
                        }
                        break;
                    }
                }
                break;
            }
            case 14: {
                if (holder instanceof LeftSpreadThreeTextHolder) {
                    DetailItem.LabelSingleItem labelSingleItem = mList.get(position).labelSingleItem;
                    Label label = labelSingleItem != null ? labelSingleItem.label : null;
                    List<Cell> data = label != null ? label.getData() : null;
                    // Three-cell rule, read from labelSingleItem.
                    int size = data != null ? data.size() : 0;
                    if (size > 0) {
                        Cell cell = data.get(0);
                        String value = cell != null ? cell.getValue() : null;
                        ((LeftSpreadThreeTextHolder) holder).firstText.setText(value != null ? value : "- -");
                    }
                    if (size > 1) {
                        Cell cell = data.get(1);
                        String value = cell != null ? cell.getValue() : null;
                        ((LeftSpreadThreeTextHolder) holder).secondText.setText(value != null ? value : "- -");
                    }
                    if (size > 2) {
                        Cell cell = data.get(2);
                        String value = cell != null ? cell.getValue() : null;
                        ((LeftSpreadThreeTextHolder) holder).thirdText.setText(value != null ? value : "- -");
                    }
                }
                break;
            }
            case 15: {
                if (holder instanceof LeftGrayThreeTextHolder) {
                    DetailItem.SeparatedLabelTripleAltItem separatedLabelTripleAltItem = mList.get(position).separatedLabelTripleAltItem;
                    Label label = separatedLabelTripleAltItem != null ? separatedLabelTripleAltItem.label : null;
                    // Same split as type 13: explicit strings when label is null, otherwise up to
                    // three cells taken from the label.
                    if (label == null) {
                        ((LeftGrayThreeTextHolder) holder).firstText.setText((separatedLabelTripleAltItem != null ? separatedLabelTripleAltItem.firstText : null) != null ? separatedLabelTripleAltItem.firstText : "- -");
                        ((LeftGrayThreeTextHolder) holder).secondText.setText((separatedLabelTripleAltItem != null ? separatedLabelTripleAltItem.secondText : null) != null ? separatedLabelTripleAltItem.secondText : "- -");
                        ((LeftGrayThreeTextHolder) holder).thirdText.setText((separatedLabelTripleAltItem != null ? separatedLabelTripleAltItem.thirdText : null) != null ? separatedLabelTripleAltItem.thirdText : "- -");
                        break;
                    } else {
                        List<Cell> data = label.getData();
                        int size = data != null ? data.size() : 0;
                        if (size > 0) {
                            Cell cell = data.get(0);
                            String value = cell != null ? cell.getValue() : null;
                            ((LeftGrayThreeTextHolder) holder).firstText.setText(value != null ? value : "- -");
                        }
                        if (size > 1) {
                            Cell cell = data.get(1);
                            String value = cell != null ? cell.getValue() : null;
                            ((LeftGrayThreeTextHolder) holder).secondText.setText(value != null ? value : "- -");
                        }
                        if (size > 2) {
                            Cell cell = data.get(2);
                            String value = cell != null ? cell.getValue() : null;
                            ((LeftGrayThreeTextHolder) holder).thirdText.setText(value != null ? value : "- -");
                        }
                        break;
                    }
                }
                break;
            }
            case 16: {
                if (holder instanceof FourTextHolder) {
                    // Unlike the other text rows, all four views are written on every bind. The
                    // first label feeds views one and two, and the second label feeds views three
                    // and four. A firstLabel with one cell and no secondLabel, for example, shows
                    // that cell's value followed by three placeholders.
                    DetailItem.TwoLabelItem twoLabelItem = mList.get(position).twoLabelItem;
                    Label firstLabel = twoLabelItem != null ? twoLabelItem.firstLabel : null;
                    Label secondLabel = twoLabelItem != null ? twoLabelItem.secondLabel : null;
                    List<Cell> firstData = firstLabel != null ? firstLabel.getData() : null;
                    // A null label, a null list or a missing cell shows "- -".
                    Cell cell = firstData != null && firstData.size() > 0 ? firstData.get(0) : null;
                    String value = cell != null ? cell.getValue() : null;
                    ((FourTextHolder) holder).firstText.setText(value != null ? value : "- -");
                    cell = firstData != null && firstData.size() > 1 ? firstData.get(1) : null;
                    value = cell != null ? cell.getValue() : null;
                    ((FourTextHolder) holder).secondText.setText(value != null ? value : "- -");
                    List<Cell> secondData = secondLabel != null ? secondLabel.getData() : null;
                    cell = secondData != null && secondData.size() > 0 ? secondData.get(0) : null;
                    value = cell != null ? cell.getValue() : null;
                    ((FourTextHolder) holder).thirdText.setText(value != null ? value : "- -");
                    cell = secondData != null && secondData.size() > 1 ? secondData.get(1) : null;
                    value = cell != null ? cell.getValue() : null;
                    ((FourTextHolder) holder).fourthText.setText(value != null ? value : "- -");
                }
                break;
            }
            case 17: {
                if (holder instanceof PieChartHolder) {
                    // The pie is reconfigured in full on every bind, because a recycled holder
                    // arrives with the settings, data and highlight of whatever row it showed
                    // before.
                    final PieChart chart = ((PieChartHolder) holder).pieChart;
                    final RecyclerView legend = ((PieChartHolder) holder).pieLegend;

                    final DetailItem detailItem = this.mList.get(position);
                    chart.setUsePercentValues(true);
                    chart.getDescription().setEnabled(false);
                    chart.setExtraLeftOffset(3);
                    chart.setExtraTopOffset(3);
                    chart.setExtraRightOffset(5);
                    chart.setExtraBottomOffset(5);
                    // The hole radius of 58 is a percentage of the pie radius, leaving a ring;
                    // filling the hole with the level-two background color makes it blend with the
                    // row.
                    chart.setDrawHoleEnabled(true);
                    chart.setHoleRadius(58);
                    chart.setHoleColor(AppUtils.getColorCompat(context, R.color.shhxj_color_bg_level_two));
                    chart.setDrawCenterText(false);
                    chart.setRotationAngle(270);
                    // With rotation and tap highlighting both off, the pie stays fixed and no
                    // slice can be selected.
                    chart.setRotationEnabled(false);
                    chart.setHighlightPerTapEnabled(false);
                    ChartAnimator animator = chart.getAnimator();
                    Easing.EasingFunction easing = Easing.Linear;
                    // An ObjectAnimator drives the chart animator's phaseY property from 0 to 1
                    // over 500 ms with linear easing, and the animator's own updateListener is
                    // added to receive each frame. It starts before setData at the end of this
                    // case, so the data is drawn as the phase rises.
                    ObjectAnimator phaseAnimator = ObjectAnimator.ofFloat(animator, "phaseY", 0f, 1f);
                    phaseAnimator.setInterpolator(easing);
                    phaseAnimator.setDuration(500);
                    phaseAnimator.addUpdateListener(animator.updateListener);
                    phaseAnimator.start();
                    // Entry labels and the library's legend are both off; the pieLegend
                    // RecyclerView below serves as the legend.
                    chart.setDrawEntryLabels(false);

                    chart.getLegend().setEnabled(false);

                    // A new PieLegendAdapter and a vertical LinearLayoutManager replace whatever
                    // the recycled legend list held, on every bind.
                    final PieLegendAdapter legendAdapter = new PieLegendAdapter(context);
                    legend.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                    legend.setAdapter(legendAdapter);

                    ArrayList<PieEntry> pieEntries = new ArrayList<>();
                    ArrayList<PieLegend> dataList = new ArrayList<>();
                    // The header and footer of textListItem become the text and suffix of the
                    // legend's header row, each defaulting to an empty string when the item or the
                    // field is missing.
                    String title = detailItem.textListItem != null && detailItem.textListItem.header != null ? detailItem.textListItem.header : "";
                    String suffix = detailItem.textListItem != null && detailItem.textListItem.footer != null ? detailItem.textListItem.footer : "";
                    // header row of the legend list
                    dataList.add(new PieLegend(3, title, suffix));
                    List<? extends LegendItem> items = (detailItem.textListItem != null ? detailItem.textListItem.items : null);
                    if (items != null) {
                        float ratio = 0;
                        for (LegendItem item : items) {
                            // A null or non-numeric zb counts as 0. Pie entries and legend
                            // rows are added in the same order, so slice i matches legend row i +
                            // 1.
                            try {
                                ratio = Float.parseFloat(item.getZb());
                            } catch (Exception e) {
                                ratio = 0;
                            }
                            pieEntries.add(new PieEntry(ratio));
                            int legendType = PieLegendAdapter.legendType;
                            String itemName = item.getName();
                            String itemValue = item.getValue();
                            dataList.add(new PieLegend(legendType, itemName, itemValue));
                        }
                    }
                    // dataSize counts the header row plus one row per legend item, so n items give
                    // n + 1.
                    int dataSize = dataList.size();
                    if (dataSize > 0) {
                        legend.setVisibility(View.VISIBLE);
                        legendAdapter.refresh(dataList);
                    } else {
                        legend.setVisibility(View.GONE);
                    }

                    PieDataSet pieDataSet = new PieDataSet(pieEntries, null);
                    ArrayList<Integer> colorList = new ArrayList<>();
                    // One color per slice, n = dataSize - 1, taken from PieLegendAdapter.colors by
                    // i % 9, so the palette repeats after nine slices; with 11 items, slices 9 and
                    // 10 reuse colors 0 and 1.
                    for (int i = 0, size = dataSize - 1; i < size; i++) {
                        colorList.add(AppUtils.getColorCompat(context, PieLegendAdapter.colors[i % 9]));
                    }
                    pieDataSet.setColors(colorList);
                    pieDataSet.setDrawValues(false);
                    PieData pieData = new PieData(pieDataSet);
                    // Value text size and color are applied to every data set of the PieData,
                    // which here holds only the one pie set.
                    for (Object data : pieData.getDataSets()) {
                        ((IDataSet) data).setValueTextSize(10f);
                    }
                    for (Object data : pieData.getDataSets()) {
                        ((IDataSet) data).setValueTextColor(Color.BLACK);
                    }

                    // Grouped format with two decimals: 12345.678 becomes 12,345.68 and 0.5
                    // becomes 0.50. PercentAxisFormatter wraps it as the value formatter of the
                    // pie's data set.
                    final DecimalFormat decimalFormat = new DecimalFormat("###,###,##0.00");
                    PercentAxisFormatter percentAxisFormatter = new PercentAxisFormatter(decimalFormat);
                    for (Object data : pieData.getDataSets()) {
                        ((IDataSet) data).setValueFormatter(percentAxisFormatter);
                    }
                    chart.setData(pieData);
                    // Clearing indicesToHighlight and the last highlight before the redraw keeps a
                    // recycled chart from showing a selection made on another row.
                    chart.indicesToHighlight = null;
                    chart.setLastHighlighted(null);
                    chart.invalidate();
                    chart.invalidate();
                }
                break;
            }
            case 18: {
                if (holder instanceof LineChartHolder) {
                    LineChart chart = ((LineChartHolder) holder).lineChart;

                    DetailItem detailItem = this.mList.get(position);
                    List<? extends AxisPoint> rows = null;
                    // The chart is configured only when sectionItem, its rows and its labels are
                    // all present; otherwise the holder keeps whatever it last showed.
                    if ((detailItem.sectionItem != null ? detailItem.sectionItem.rows : null) != null) {
                        rows = detailItem.sectionItem.rows;
                        String title = detailItem.sectionItem != null && detailItem.sectionItem.title != null ? detailItem.sectionItem.title : "";
                        List<Label> labels = detailItem.sectionItem != null ? detailItem.sectionItem.labels : null;
                        if (labels != null) {
                            String labelObj = detailItem.sectionItem.marker;
                            // count is the number of rows and drives the x-axis range, the index
                            // formatter and the entry loop below.
                            int count = rows.size();
                            chart.setDrawGridBackground(false);
                            chart.setNoDataText("暂无数据");
                            chart.setNoDataTextColor(AppUtils.getColorCompat(context, R.color.shhxj_color_level_three));
                            chart.getDescription().setEnabled(false);
                            chart.setExtraBottomOffset(20f);
                            // X labels are drawn by MultiLineLabelRenderer with the left-axis
                            // transformer, and the extra bottom offset of 20 enlarges the area
                            // below the plot where those labels are drawn.
                            chart.setXAxisRenderer(new MultiLineLabelRenderer(chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT)));
                            // enable touch gestures
                            chart.setTouchEnabled(true);
                            // enable scaling and dragging
                            chart.setDragEnabled(false);
                            // Touch stays on so a tap can still highlight a point and show the
                            // marker, while drag and scale are off.
                            chart.setScaleEnabled(false);
                            // The marker gets the rows, the labels, sectionItem.marker and an
                            // empty second marker, plus the section title, and is tied to this
                            // chart through setChartView.
                            ChartMarkerView mv = new ChartMarkerView(this.context, R.layout.shhxj_market_marker_view_tab_line, rows, labels, labelObj, "");
                            mv.setStockType(stockType);
                            mv.setTitle(title);
                            mv.setChartView(chart);
                            chart.setMarker(mv);

                            XAxis xAxis = chart.getXAxis();
                            xAxis.removeAllLimitLines();
                            xAxis.setDrawAxisLine(false);
                            xAxis.setDrawGridLines(true);
                            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                            xAxis.setGridColor(AppUtils.getColorCompat(context, R.color.shhxj_color_line));
                            xAxis.setTextSize(11);
                            xAxis.setTextColor(AppUtils.getColorCompat(context, R.color.shhxj_color_level_two));
                            // Granularity 1 allows at most one label per row index.
                            xAxis.setGranularity(1f);
                            // Points sit at x = 0 to count - 1, and the range pads both ends by a
                            // quarter unit: count 5 gives -0.25 to 4.25, with the last point at 4.
                            xAxis.setAxisMaximum(count - 0.75f);
                            xAxis.setAxisMinimum(-0.25f);
                            xAxis.setValueFormatter(new IndexAxisFormatter(this, count, rows));

                            // AxisRange derives max, min, step and a label count from the rows.
                            // The left axis is pinned to them with a forced label count so its
                            // grid lines fall on those steps, and the right axis is hidden.
                            AxisRange axisRange = new AxisRange();
                            axisRange.computeRange(rows);
                            // 设置网格线
                            YAxis leftAxis = chart.getAxisLeft();
                            chart.getAxisRight().setEnabled(false);
                            leftAxis.removeAllLimitLines();
                            leftAxis.setDrawAxisLine(false);
                            leftAxis.setDrawGridLines(true);
                            leftAxis.setGridColor(AppUtils.getColorCompat(context, R.color.shhxj_color_line));
                            leftAxis.setTextColor(AppUtils.getColorCompat(context, R.color.shhxj_color_level_two));
                            leftAxis.setTextSize(11);
                            leftAxis.setAxisMaximum(axisRange.max);
                            leftAxis.setAxisMinimum(axisRange.min);
                            leftAxis.setGranularity(axisRange.step);
                            leftAxis.setLabelCount(axisRange.count, true);
                            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                            leftAxis.setZeroLineColor(AppUtils.getColorCompat(context, R.color.shhxj_color_line));
                            leftAxis.setDrawZeroLine(true);

                            // 设置数据格式
                            DecimalFormat decimalFormat = new DecimalFormat("###,###,##0");
                            // Row i becomes an Entry at x = i and y = its value, in list order, so
                            // the axis index and the marker both refer to the same row.
                            ArrayList<Entry> entries = new ArrayList<>();
                            for (int i = 0; i < count; i++) {
                                // turn your data into Entry objects
                                float v = rows.get(i).value;
                                entries.add(new Entry(i, v));
                            }

                            LineDataSet dataSet = new LineDataSet(entries, "");
                            // An orange line with solid three-unit dots and no hole, plotted
                            // against the left axis, with point values not drawn.
                            dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
                            dataSet.setColor(AppUtils.getColorCompat(context, R.color.shhxj_color_orange));
                            dataSet.setCircleColor(AppUtils.getColorCompat(context, R.color.shhxj_color_orange));
                            dataSet.setCircleRadius(3f);
                            dataSet.setLineWidth(1f);
                            dataSet.setDrawCircleHole(false);
                            dataSet.setDrawValues(false);
                            dataSet.setValueFormatter(new DecimalAxisFormatter(decimalFormat));

                            ILineDataSet[] dataSets = {dataSet};
                            LineData data = new LineData(dataSets);
                            // set data
                            chart.setData(data);
                            // 动画
                            ChartAnimator animator = chart.getAnimator();
                            Easing.EasingFunction easing = Easing.Linear;
                            // Same hand-built 500 ms linear animation as the pie, but on phaseX,
                            // so the line is revealed from left to right; it starts after setData.
                            ObjectAnimator phaseAnimator = ObjectAnimator.ofFloat(animator, "phaseX", 0f, 1f);
                            phaseAnimator.setInterpolator(easing);
                            phaseAnimator.setDuration(500);
                            phaseAnimator.addUpdateListener(animator.updateListener);
                            phaseAnimator.start();

                            chart.getLegend().setEnabled(false);
                            chart.invalidate();
                        }
                    }
                }
                break;
            }
            case 19: {
                if (holder instanceof CombinedChartHolder) {
                    final CombinedChartHolder chartHolder = (CombinedChartHolder) holder;
                    final DetailItem detailItem = this.mList.get(position);
                    // bindCombinedChart does all the work and returns without touching the chart
                    // when the item has no tableItem rows.
                    bindCombinedChart(chartHolder, detailItem);
                }
                break;
            }
            case 20: {
                if (holder instanceof LabelListHolder) {
                    // A two-column NoScrollGridLayoutManager and a new LabelAdapter are set on
                    // each bind, and nested scrolling is switched off so scrolling stays with the
                    // outer list; null labels give an empty grid. The arrow shows or hides the
                    // grid through ExpandToggleListener, which hides it while the arrow is
                    // selected.
                    DetailItem.LabelListItem labelListItem = this.mList.get(position).labelListItem;

                    ((LabelListHolder) holder).list.setLayoutManager(new NoScrollGridLayoutManager(context, 2, RecyclerView.VERTICAL, false));
                    ((LabelListHolder) holder).list.setAdapter(new LabelAdapter(context, labelListItem != null ? labelListItem.labels : null));
                    ((LabelListHolder) holder).list.setNestedScrollingEnabled(false);

                    ((LabelListHolder) holder).arrow.setOnClickListener(new ExpandToggleListener(holder));
                }
                break;
            }
            case 21: {
                if (holder instanceof DragonTigerHolder) {
                    DragonTigerHolder heldHolder = (DragonTigerHolder) holder;
                    DetailItem.DetailHeadItem item = this.mList.get(position).detailHeadItem;
                    // Rows without detailHeadItem are left as they were. restorePositionAndOffset
                    // is called after setData, once the new keys are in place, and a missing
                    // headBean passes null to the bottom view.
                    if (item != null) {
                        heldHolder.timeLine.setData(context, item.keys);
                        heldHolder.timeLine.restorePositionAndOffset();
                        DragonTigerDetailHeadBean headBean = item.headBean;
                        heldHolder.headBottom.setData(context, headBean != null ? headBean.getDataList() : null);
                    }
                }
            }
        }
    }

    /**
     * Builds a two-line axis label with the year above month/day. The dash split uses Kotlin's
     * StringsKt with case-sensitive matching and no limit on the number of parts.
     */
    @NotNull
    public static final String formatDate(TabListAdapter tabListAdapter, @NotNull String date) {
        // When this branch is taken, parts must have more than two. Parts yyyy, MM and dd give
        // "yyyy\nMM/dd"; fewer parts give an empty label.
        if (kotlin.text.StringsKt.contains(date, "-", false)) {
            // Parts beyond the third are dropped, so a string with four dash-separated pieces
            // still yields a label from its first three.
            List<String> parts = kotlin.text.StringsKt.split(date, new String[]{"-"}, false, 0);
            if (parts.size() > 2) date = parts.get(0) + "\n" + parts.get(1) + "/" + parts.get(2);
            else date = "";
        } else if (date.length() == 8) {
            // An 8-character string without dashes is read as yyyyMMdd purely by position, with no
            // check that the characters are digits; any other dash-free string, such as one of six
            // characters, is returned unchanged.
            String day;
            String year = date.substring(0, 4);
            String month = date.substring(4, 6);
            day = date.substring(6, 8);
            date = year + "\n" + month + "/" + day;
        }
        return date;
    }

    /**
     * Shows row values as bars on the left axis and row weights as a line on the right axis, with
     * one shared marker. When tableItem or its rows are null it returns before touching anything,
     * so a recycled chart keeps its previous content.
     */
    public final void bindCombinedChart(CombinedChartHolder combinedHolder, DetailItem detailItem) {
        if (detailItem.tableItem == null || detailItem.tableItem.rows == null)
            return;
        // title2 labels the marker, while title and subtitle fill the two legend text views.
        String title = detailItem.tableItem.title2 != null ? detailItem.tableItem.title2 : "";
        List<Label> labels = detailItem.tableItem.labels;
        String labelObj1 = detailItem.tableItem.marker1;
        String labelObj2 = detailItem.tableItem.marker2;
        final List<? extends AxisPointWithWeight> rows = detailItem.tableItem.rows;
        final int count = rows.size();
        CombinedChart chart = combinedHolder.combinedChart;
        // Both legends are shown only when title is non-empty, and legend2 then shows subtitle or
        // an empty string; otherwise both are hidden.
        if (detailItem.tableItem != null && detailItem.tableItem.title != null && !"".equals(detailItem.tableItem != null ? detailItem.tableItem.title : null)) {
            combinedHolder.legend1.setVisibility(View.VISIBLE);
            combinedHolder.legend2.setVisibility(View.VISIBLE);
            combinedHolder.legend1.setText(detailItem.tableItem != null && detailItem.tableItem.title != null ? detailItem.tableItem.title : "");
            combinedHolder.legend2.setText(detailItem.tableItem != null && detailItem.tableItem.subtitle != null ? detailItem.tableItem.subtitle : "");
        } else {
            combinedHolder.legend1.setVisibility(View.GONE);
            combinedHolder.legend2.setVisibility(View.GONE);
        }
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setNoDataTextColor(AppUtils.getColorCompat(context, R.color.shhxj_color_level_two));
        chart.setNoDataText("暂无数据");
        chart.getDescription().setEnabled(false);
        // Bars are drawn before the line, so the line stays visible on top of them.
        chart.setDrawOrder(new CombinedChart.a[]{
                CombinedChart.a.BAR, CombinedChart.a.LINE
        });
        // enable touch gestures
        chart.setTouchEnabled(true);
        // enable scaling and dragging
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setExtraBottomOffset(20f);
        // As in the line chart, x labels go through MultiLineLabelRenderer, with the extra bottom
        // offset giving them room below the plot.
        chart.setXAxisRenderer(new MultiLineLabelRenderer(chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT)));
        chart.getLegend().setEnabled(false);
        // Both marker strings go to the marker along with the rows and labels, so a highlighted
        // bar can show data for the value and for the weight.
        ChartMarkerView mv = new ChartMarkerView(this.context, R.layout.shhxj_market_marker_view_tab_line, rows, labels, labelObj1, labelObj2);
        mv.setStockType(stockType);
        mv.setTitle(title);
        mv.setChartView(chart);
        chart.setMarker(mv);

        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGridColor(AppUtils.getColorCompat(context, R.color.shhxj_color_line));
        xAxis.setTextSize(11);
        xAxis.setTextColor(AppUtils.getColorCompat(context, R.color.shhxj_color_level_two));
        // Bars centred on the integers 0 to count - 1 need half a unit on each side: count 4 gives
        // -0.5 to 3.5.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(count - 0.5f);
        xAxis.setGranularity(1f);
        // The label index is x truncated toward zero, so every x from -0.5 up to just below 1
        // reads row 0, and any index outside 0 to count - 1 gives an empty label. Valid indices go
        // through formatDate, so a yyyyMMdd row label becomes the year above month/day.
        xAxis.setValueFormatter(new ValueFormatter() {
            @NotNull
            @Override
            public String getFormattedValue(float value) {
                String s;
                int index = (int) value;
                if (0 <= index && count > index) {
                    String label = rows.get(index).label;
                    s = formatDate(TabListAdapter.this, label);
                } else {
                    s = "";
                }
                return s;
            }
        });
        // 设置网格线
        AxisRange axisRange = new AxisRange();
        // Computed once from the rows, this AxisRange sets the left axis bounds and also formats
        // the labels of both axes.
        axisRange.computeRange(rows);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.removeAllLimitLines();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(AppUtils.getColorCompat(context, R.color.shhxj_color_line));
        leftAxis.setTextColor(AppUtils.getColorCompat(context, R.color.shhxj_color_level_two));
        leftAxis.setTextSize(11);
        float max = axisRange.max;
        leftAxis.setAxisMaximum(max);
        leftAxis.setAxisMinimum(axisRange.min);
        leftAxis.setGranularity(axisRange.step);
        leftAxis.setLabelCount(axisRange.count, true);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setZeroLineColor(AppUtils.getColorCompat(context, R.color.shhxj_color_line));
        leftAxis.setDrawZeroLine(true);
        leftAxis.setValueFormatter(new LeftAxisFormatter(axisRange));
        // range of the weights shown on the right axis
        float weightMax = -Float.MAX_VALUE, weightMin = Float.MAX_VALUE;
        // Starting from the float extremes, each row's weight tightens the range, and a row whose
        // weight throws while being read is skipped.
        for (int i = 0, size = rows.size(); i < size; ++i) {
            AxisPointWithWeight row = rows.get(i);
            try {
                weightMax = Math.max(weightMax, Float.valueOf(row.weight));
                weightMin = Math.min(weightMin, Float.valueOf(row.weight));
            } catch (Exception e) {
            }
        }
        // Clamping keeps zero inside the range: max becomes at least 0 and min at most 0, so
        // weights 2 and 8 give min 0 and max 8.
        weightMax = weightMax > 0 ? weightMax : 0;
        weightMin = weightMin < 0 ? weightMin : 0;
        // The span is cut into about four whole-number steps, and each end is rounded outward to a
        // multiple of the step. For example, weights 3, -5 and 12 give step ceil(17 / 4) = 5, max
        // 15, min -5, and (15 - (-5)) / 5 + 1 = 5 labels at -5, 0, 5, 10 and 15.
        float step = (float) Math.ceil((weightMax - weightMin) / 4);
        float weightMaxAuto = weightMax > 0 ? (float) Math.ceil(weightMax / step) * step : 0;
        float weightMinAuto = weightMin < 0 ? (float) Math.floor(weightMin / step) * step : 0;
        // With no rows or only zero weights, step is 0, the division yields NaN, and the int cast
        // turns that into 0, so the label count comes out as 1 on an axis from 0 to 0.
        int weightCountAuto = (int) ((weightMaxAuto - weightMinAuto) / step) + 1;
        // 设置网格线
        YAxis rightAxis = chart.getAxisRight();
        // The right axis is pinned to the rounded weight range with a forced label count so its
        // labels fall on the steps; its zero line is off, leaving the left axis's zero line.
        rightAxis.removeAllLimitLines();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(true);
        rightAxis.setGridColor(AppUtils.getColorCompat(context, R.color.shhxj_color_line));
        rightAxis.setTextColor(AppUtils.getColorCompat(context, R.color.shhxj_color_level_two));
        rightAxis.setTextSize(11);
        rightAxis.setAxisMaximum(weightMaxAuto);
        rightAxis.setAxisMinimum(weightMinAuto);
        rightAxis.setGranularity(step);
        rightAxis.setLabelCount(weightCountAuto, true);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setValueFormatter(new RightAxisFormatter(axisRange));

        LineData lineData = new LineData();
        BarData barData = new BarData();
        ArrayList<Entry> entries = new ArrayList<Entry>();
        ArrayList<BarEntry> bentries = new ArrayList<BarEntry>();
        // Row i supplies both the line point (weight, right axis) and the bar (value, left axis)
        // at x = i, so each dot sits over its bar.
        for (int i = 0; i < count; i++) {
            entries.add(new Entry(i, rows.get(i).weight));
            bentries.add(new BarEntry(i, rows.get(i).value));
        }
        LineDataSet dataSet = new LineDataSet(entries, "同比增长(%)");
        dataSet.setColor(AppUtils.getColorCompat(context, R.color.shhxj_color_orange));
        dataSet.setCircleColor(AppUtils.getColorCompat(context, R.color.shhxj_color_orange));
        dataSet.setCircleRadius(3f);
        dataSet.setLineWidth(1f);
        dataSet.setDrawCircleHole(false);
        // Highlighting is off for the line and on for the bars, so a tap selects a bar and the
        // marker shows that bar's row.
        dataSet.setHighlightEnabled(false);
        dataSet.setDrawValues(false);
        dataSet.setValueTextSize(11f);
        dataSet.setValueTextColor(AppUtils.getColorCompat(context, R.color.shhxj_color_level_two));
        dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        // calcMinMax folds this set's bounds into the LineData first, because the set is later
        // appended straight to getDataSets(), and a plain list add updates no bounds; the bar set
        // below is handled the same way.
        lineData.calcMinMax(dataSet);
        BarDataSet bardataset = new BarDataSet(bentries, "净利润(元)");
        bardataset.setColor(AppUtils.getColorCompat(context, R.color.color_chart_blue));
        bardataset.setHighlightEnabled(true);
        bardataset.setHighLightColor(AppUtils.getColorCompat(context, R.color.color_chart_blue));
        bardataset.setDrawValues(false);
        bardataset.setValueTextSize(11f);
        bardataset.setValueTextColor(AppUtils.getColorCompat(context, R.color.shhxj_color_level_two));
        bardataset.setAxisDependency(YAxis.AxisDependency.LEFT);
        barData.calcMinMax(bardataset);
        lineData.getDataSets().add(dataSet);
        barData.getDataSets().add(bardataset);
        // Bar width is measured in x units, so each bar takes 0.45 of the one-unit slot around its
        // index.
        barData.setBarWidth(0.45f);
        CombinedData data = new CombinedData();
        // notifyDataChanged follows each sub-data so the combined data's bounds include it before
        // the chart receives it.
        data.setData(lineData);
        data.notifyDataChanged();
        data.setData(barData);
        data.notifyDataChanged();
        // bind data to char
        chart.setData(data);
        chart.invalidate();
    }

    /**
     * Holds no views; it serves type 3 and any type code without its own layout.
     */
    public final class DividerHolder extends RecyclerView.ViewHolder {
        public DividerHolder(@NotNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Type 4 holder; bindView writes the header cell's value into text.
     */
    public final class TextHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final TextView text;

        public TextHolder(@NotNull View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.tvText);
            this.text = (TextView) findViewById;
        }
    }

    /**
     * Type 5 holder; the arrow gets a new F10MoreClickListener on each bind.
     */
    public final class ArrowTextHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final TextView text;
        @NotNull
        public final ImageView arrow;

        public ArrowTextHolder(@NotNull View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.tvText);
            this.text = (TextView) findViewById;
            findViewById = itemView.findViewById(R.id.ivArrow);
            this.arrow = (ImageView) findViewById;
        }
    }

    /**
     * Type 6 holder; bindView always shows the placeholder and toggles the arrow's selected state
     * on click.
     */
    public final class DownArrowHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final TextView text;
        @NotNull
        public final ImageView arrow;

        public DownArrowHolder(@NotNull View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.tvText);
            this.text = (TextView) findViewById;
            findViewById = itemView.findViewById(R.id.tvMore);
            TextView textView = (TextView) findViewById;
            findViewById = itemView.findViewById(R.id.ivArrow);
            this.arrow = (ImageView) findViewById;
        }
    }

    /**
     * Type 7 holder: text carries the cell value, tip carries the item's title, and the arrow
     * opens that cell.
     */
    public final class TipArrowHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final TextView text;
        @NotNull
        public final TextView tip;
        @NotNull
        public final ImageView arrow;

        public TipArrowHolder(@NotNull View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.tvText);
            this.text = (TextView) findViewById;
            findViewById = itemView.findViewById(R.id.tvTip);
            this.tip = (TextView) findViewById;
            findViewById = itemView.findViewById(R.id.ivArrow);
            this.arrow = (ImageView) findViewById;
        }
    }

    /**
     * Types 8 to 11 each have a holder with two text views found by the ids tvText1 and tvText2;
     * only their layouts differ.
     */
    public final class TwoTextHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final TextView firstText;
        @NotNull
        public final TextView secondText;

        public TwoTextHolder(@NotNull View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.tvText1);
            this.firstText = (TextView) findViewById;
            findViewById = itemView.findViewById(R.id.tvText2);
            this.secondText = (TextView) findViewById;
        }
    }

    public final class SpreadTwoTextHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final TextView firstText;
        @NotNull
        public final TextView secondText;

        public SpreadTwoTextHolder(@NotNull View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.tvText1);
            this.firstText = (TextView) findViewById;
            findViewById = itemView.findViewById(R.id.tvText2);
            this.secondText = (TextView) findViewById;
        }
    }

    public final class GrayTwoTextHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final TextView firstText;
        @NotNull
        public final TextView secondText;

        public GrayTwoTextHolder(@NotNull View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.tvText1);
            this.firstText = (TextView) findViewById;
            findViewById = itemView.findViewById(R.id.tvText2);
            this.secondText = (TextView) findViewById;
        }
    }

    public final class LeftGrayTwoTextHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final TextView firstText;
        @NotNull
        public final TextView secondText;

        public LeftGrayTwoTextHolder(@NotNull View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.tvText1);
            this.firstText = (TextView) findViewById;
            findViewById = itemView.findViewById(R.id.tvText2);
            this.secondText = (TextView) findViewById;
        }
    }

    /**
     * Types 12 to 15 use three-view holders found by the ids tvText1 to tvText3, filled cell by
     * cell or from the item's explicit strings.
     */
    public final class RightSpreadThreeTextHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final TextView firstText;
        @NotNull
        public final TextView secondText;
        @NotNull
        public final TextView thirdText;

        public RightSpreadThreeTextHolder(@NotNull View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.tvText1);
            this.firstText = (TextView) findViewById;
            findViewById = itemView.findViewById(R.id.tvText2);
            this.secondText = (TextView) findViewById;
            findViewById = itemView.findViewById(R.id.tvText3);
            this.thirdText = (TextView) findViewById;
        }
    }

    public final class RightGrayThreeTextHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final TextView firstText;
        @NotNull
        public final TextView secondText;
        @NotNull
        public final TextView thirdText;

        public RightGrayThreeTextHolder(@NotNull View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.tvText1);
            this.firstText = (TextView) findViewById;
            findViewById = itemView.findViewById(R.id.tvText2);
            this.secondText = (TextView) findViewById;
            findViewById = itemView.findViewById(R.id.tvText3);
            this.thirdText = (TextView) findViewById;
        }
    }

    public final class LeftSpreadThreeTextHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final TextView firstText;
        @NotNull
        public final TextView secondText;
        @NotNull
        public final TextView thirdText;

        public LeftSpreadThreeTextHolder(@NotNull View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.tvText1);
            this.firstText = (TextView) findViewById;
            findViewById = itemView.findViewById(R.id.tvText2);
            this.secondText = (TextView) findViewById;
            findViewById = itemView.findViewById(R.id.tvText3);
            this.thirdText = (TextView) findViewById;
        }
    }

    public final class LeftGrayThreeTextHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final TextView firstText;
        @NotNull
        public final TextView secondText;
        @NotNull
        public final TextView thirdText;

        public LeftGrayThreeTextHolder(@NotNull View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.tvText1);
            this.firstText = (TextView) findViewById;
            findViewById = itemView.findViewById(R.id.tvText2);
            this.secondText = (TextView) findViewById;
            findViewById = itemView.findViewById(R.id.tvText3);
            this.thirdText = (TextView) findViewById;
        }
    }

    /**
     * Type 16 holder; bindView fills all four views from two labels on every bind.
     */
    public final class FourTextHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final TextView firstText;
        @NotNull
        public final TextView secondText;
        @NotNull
        public final TextView thirdText;
        @NotNull
        public final TextView fourthText;

        public FourTextHolder(@NotNull View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.tvText1);
            this.firstText = (TextView) findViewById;
            findViewById = itemView.findViewById(R.id.tvText2);
            this.secondText = (TextView) findViewById;
            findViewById = itemView.findViewById(R.id.tvText3);
            this.thirdText = (TextView) findViewById;
            findViewById = itemView.findViewById(R.id.tvText4);
            this.fourthText = (TextView) findViewById;
        }
    }

    /**
     * Type 17 holder: the pie and the RecyclerView that serves as its legend.
     */
    public final class PieChartHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final PieChart pieChart;
        @NotNull
        public final RecyclerView pieLegend;

        public PieChartHolder(@NotNull View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.pieChart);
            this.pieChart = (PieChart) findViewById;
            findViewById = itemView.findViewById(R.id.pieLegend);
            this.pieLegend = (RecyclerView) findViewById;
        }
    }

    /**
     * Type 18 holder; bindView configures this chart only when the section has rows and labels.
     */
    public final class LineChartHolder extends RecyclerView.ViewHolder {
        @NotNull
        public LineChart lineChart;

        public LineChartHolder(@NotNull View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.lineChart);
            this.lineChart = (LineChart) findViewById;
        }
    }

    /**
     * Type 19 holder. The legend icons are set once here as end-side compound drawables that
     * follow layout direction, so bindCombinedChart only changes the legends' text and visibility.
     */
    public final class CombinedChartHolder extends RecyclerView.ViewHolder {
        @NotNull
        public CombinedChart combinedChart;
        @NotNull
        public TextView legend1;
        @NotNull
        public TextView legend2;

        public CombinedChartHolder(@NotNull View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.combinedChart);
            this.combinedChart = (CombinedChart) findViewById;
            findViewById = itemView.findViewById(R.id.tvLegend1);
            this.legend1 = (TextView) findViewById;
            this.legend1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.shhxj_market_ic_legend_2, 0);
            findViewById = itemView.findViewById(R.id.tvLegend2);
            this.legend2 = (TextView) findViewById;
            this.legend2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.shhxj_market_ic_legend_1, 0);
        }
    }

    /**
     * Type 20 holder; ExpandToggleListener casts its holder to this class to reach list.
     */
    public final class LabelListHolder extends RecyclerView.ViewHolder {
        @NotNull
        public RecyclerView list;
        @NotNull
        public final ImageView arrow;

        public LabelListHolder(@NotNull View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.tvText);
            TextView textView = (TextView) findViewById;
            findViewById = itemView.findViewById(R.id.ivArrow);
            this.arrow = (ImageView) findViewById;
            findViewById = itemView.findViewById(R.id.rlvLayout);
            this.list = (RecyclerView) findViewById;
        }
    }

    /**
     * Type 21 holder. The time-line listener is installed once at creation and reads eventHandler
     * when a click happens, so a handler assigned after the holder exists still applies.
     */
    public final class DragonTigerHolder extends RecyclerView.ViewHolder {
        @NotNull
        public TimeLineLayout timeLine;
        @NotNull
        public DragonTigerHeadBottomView headBottom;

        public DragonTigerHolder(@NotNull View view) {
            super(view);
            View findViewById = view.findViewById(R.id.time_layout);
            this.timeLine = (TimeLineLayout) findViewById;
            findViewById = view.findViewById(R.id.head_bottom_view);
            this.headBottom = (DragonTigerHeadBottomView) findViewById;
            this.timeLine.setOnTimeLineClickListener(new TimeLineLayout.OnTimeLineClickListener() {
                @Override
                public void onItemClick(int p) {
                    // The selected position moves only after the handler has run, and only when
                    // eventHandler is an EventListener; otherwise the click leaves the time line
                    // unchanged.
                    if (null != eventHandler && eventHandler instanceof EventListener) {
                        eventHandler.handle(p);
                        timeLine.setSelectPos(p);
                    }
                }
            });
        }
    }

    /**
     * Adapter for the two-column label grid of type 20. Each label shows its first cell as the
     * name and its second as a value colored by StockUtils2, and a tap sends tracking reports
     * built from the label's jump object.
     */
    public final class LabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Nullable
        public final List<Label> labels;

        public LabelAdapter(@NotNull Context context, @Nullable List<Label> labels) {
            this.labels = labels;
        }

        @Override
        public int getItemCount() {
            // A null labels list gives an empty grid.
            return this.labels != null ? this.labels.size() : 0;
        }

        @Override
        public void onBindViewHolder(@NotNull RecyclerView.ViewHolder vh, final int position) {
            List<Label> labels = this.labels;
            String secondValue = null;
            final Label label = labels != null ? labels.get(position) : null;
            if (vh instanceof LabelItemHolder) {
                List<Cell> cells = label != null ? label.getData() : null;
                int size = cells != null ? cells.size() : 0;
                // As in the outer adapter, only cells that exist are written, so a label with one
                // cell leaves the value view as it was.
                if (size > 0) {
                    Cell cell = cells.get(0);
                    String value = cell != null ? cell.getValue() : null;
                    ((LabelItemHolder) vh).label.setText(value != null ? value : "- -");
                }

                if (size > 1) {
                    Cell cell = cells.get(1);
                    if (cell != null) {
                        secondValue = cell.getValue();
                    }
                    LabelItemHolder itemHolder = (LabelItemHolder) vh;
                    itemHolder.value.setText(secondValue != null ? secondValue : "- -");
                    // The color is derived from the second cell's string, which may be null when
                    // the cell or its value is missing.
                    itemHolder.value.setTextColor(StockUtils2.getChangeColorFromString(context, secondValue));
                }

                // A new listener is attached on each bind and captures this label and this
                // position.
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Any exception, such as p not being an object or get(0) on an empty
                        // array, ends the handler quietly; with an empty array the index tracking
                        // has already been sent but the click report is not.
                        try {
                            if (label != null) {
                                JsonObject jump = label.getJump();
                                if (jump != null) {
                                    JsonElement jsonElement = jump.get("t");
                                    if (jsonElement != null) {
                                        jsonElement.getAsString();
                                    }
                                }
                            }
                            // The payload is jump.p.array: StockStatTracker gets the position and
                            // the array as JSON, and Gson writes a missing array as null. The SKU
                            // id is the first element's JSON text, so a string element keeps its
                            // quotes, and a missing array gives the text "null".
                            JsonObject jump = label != null ? label.getJump() : null;
                            JsonElement paramsElement = jump != null ? jump.get("p") : null;
                            JsonObject params = paramsElement != null ? paramsElement.getAsJsonObject() : null;
                            JsonElement arrayElement = params != null ? params.get("array") : null;
                            JsonArray paramValues = arrayElement != null ? arrayElement.getAsJsonArray() : null;
                            StockStatTracker.trackIndexArray(context, position, new Gson().toJson(paramValues));
                            ClickTracker tracker = new ClickTracker();
                            tracker.setSkuId(String.valueOf(paramValues != null ? paramValues.get(0) : null));
                            tracker.reportClick("jdgp_stockdetail_offerzone", "jdgp_stockdetail_f10bk");
                        } catch (Exception e) {
                        }
                    }
                });
            }
        }

        @NotNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
            // Every grid cell uses one layout, inflated with the outer adapter's inflater.
            View view = inflater.inflate(R.layout.shhxj_market_item_tab_list_item_label_ssbk, parent, false);
            return new LabelItemHolder(view);
        }

        /**
         * Holds the name view and the colored value view of one grid cell.
         */
        public final class LabelItemHolder extends RecyclerView.ViewHolder {
            @NotNull
            public TextView label;
            @NotNull
            public TextView value;

            public LabelItemHolder(@NotNull View itemView) {
                super(itemView);
                View findViewById = itemView.findViewById(R.id.tvText1);
                this.label = (TextView) findViewById;
                findViewById = itemView.findViewById(R.id.tvText2);
                this.value = (TextView) findViewById;
            }
        }
    }

}
