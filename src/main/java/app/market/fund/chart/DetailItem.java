/*
 * A single list row for detail pages, built as a tagged union. itemType says how the row is
 * rendered, and the constructor sets exactly one matching payload field while the rest stay null.
 * The nested classes are those payloads, plain holders of Label, Cell, text and chart-point data
 * with no behaviour. In this document BondRatingFragment builds type 4 rows holding a
 * CellHeaderItem and type 8 rows holding a LabelItem.
 */
package app.market.fund.chart;

import com.jd.jr.stock.market.bean.Cell;
import com.jd.jr.stock.market.bean.DragonTigerDetailHeadBean;
import com.jd.jr.stock.market.bean.Label;

import market.chart.pie.legend.LegendItem;
import market.chart.pie.model.AxisPoint;
import market.chart.pie.model.AxisPointWithWeight;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Item Model
 *
 */
public final class DetailItem {
    /**
     * Payload for a titled section. marker and title are fixed at construction and non-null, while
     * rows and labels may be null and can be replaced later. Because rows is a wildcard list of
     * AxisPoint subtypes, only null can be added through this field.
     */
    public static final class SectionItem {

        @Nullable
        public List<? extends AxisPoint> rows;

        @Nullable
        public List<Label> labels;

        @NotNull
        public final String marker;

        @NotNull
        public final String title;

        /**
         * The lists are stored by reference, so changes the caller later makes to them are seen
         * through this item.
         */
        public SectionItem(@Nullable List<? extends AxisPoint> rows,
                           @Nullable List<Label> labels,
                           @NotNull String marker,
                           @NotNull String title) {
            super();
            this.marker = marker;
            this.title = title;
            this.rows = rows;
            this.labels = labels;
        }
    }

    /**
     * Payload for a list of legend entries with an optional header and footer string; every field
     * may be null.
     */
    public static final class TextListItem {

        @Nullable
        public String header;

        @Nullable
        public String footer;

        @Nullable
        public List<? extends LegendItem> items;

        public TextListItem(@Nullable String header, @Nullable String footer,
                            @Nullable List<? extends LegendItem> items) {
            super();
            this.header = header;
            this.footer = footer;
            this.items = items;
        }
    }

    /**
     * Payload holding a whole list of labels in one row, as opposed to the one-label holders
     * below.
     */
    public static final class LabelListItem {
        @Nullable
        public List<Label> labels;

        public LabelListItem(@Nullable List<Label> labels) {
            super();
            this.labels = labels;
        }

    }

    /**
     * One of several single-Label holders with the same shape; which holder is used only decides
     * which DetailItem field carries the label.
     */
    public static final class LabelDataItem {
        @Nullable
        public Label label;

        public LabelDataItem(@Nullable Label label) {
            super();
            this.label = label;
        }
    }
    /**
     * Built either from two strings or from one Label, and whichever constructor is used, the
     * other fields remain null, so a reader must check both forms.
     */
    public static final class LabelPairItem {
        @Nullable
        public String firstText;
        @Nullable
        public String secondText;
        @Nullable
        public Label label;

        /**
         * Leaves label null; the next constructor leaves both strings null instead.
         */
        public LabelPairItem(@Nullable String firstText, @Nullable String secondText) {
            super();
            this.firstText = firstText;
            this.secondText = secondText;
        }

        public LabelPairItem(@Nullable Label label) {
            super();
            this.label = label;
        }

    }
    public static final class LabelSingleItem {
        @Nullable
        public Label label;

        public LabelSingleItem(@Nullable Label label) {
            super();
            this.label = label;
        }

    }
    public static final class LabelNoteItem {
        @Nullable
        public Label label;

        public LabelNoteItem(@Nullable Label label) {
            super();
            this.label = label;
        }

    }

    public static final class LabelValueItem {
        @Nullable
        public Label label;

        public LabelValueItem(@Nullable Label label) {
            super();
            this.label = label;
        }

    }

    /**
     * Used for the type 8 label rows built by BondRatingFragment.
     */
    public static final class LabelItem {
        @Nullable
        public Label label;

        public LabelItem(@Nullable Label label) {
            super();
            this.label = label;
        }

    }

    /**
     * Pairs a Cell with a separate title string; both may be null.
     */
    public static final class CellTitleItem {
        @Nullable
        public Cell cell;
        @Nullable
        public String title;

        public CellTitleItem(@Nullable Cell cell, @Nullable String title) {
            super();
            this.cell = cell;
            this.title = title;
        }
    }

    // 列表项类型
    public int itemType = 3;

    /**
     * Payload fields, one per holder type. At most one is non-null for an item built through the
     * constructors below, and it must be read according to itemType.
     */
    @Nullable
    public TextListItem textListItem;

    @Nullable
    public LabelListItem labelListItem;

    @Nullable
    public SectionItem sectionItem;

    @Nullable
    public LabelPairItem labelPairItem;

    @Nullable
    public LabelSingleItem labelSingleItem ;

    @Nullable
    public LabelNoteItem labelNoteItem ;

    @Nullable
    public LabelDataItem labelDataItem ;

    @Nullable
    public LabelValueItem labelValueItem;

    @Nullable
    public LabelItem labelItem;

    @Nullable
    public CellTitleItem cellTitleItem;

    @Nullable
    public TwoLabelItem twoLabelItem;

    @Nullable
    public SeparatedLabelTripleAltItem separatedLabelTripleAltItem;

    @Nullable
    public SeparatedLabelTriple separatedLabelTriple;

    @Nullable
    public CellItem cellItem;

    @Nullable
    public CellHeaderItem cellHeaderItem;

    @Nullable
    public DetailHeadItem detailHeadItem;

    @Nullable
    public TableItem tableItem;

    /**
     * Builds a row with no payload, for types that need only their itemType; every payload field
     * stays null.
     */
    public DetailItem(int itemType) {
        super();
        this.itemType = itemType;
    }

    /**
     * Each constructor below sets itemType and its one payload. The payload is marked non-null,
     * but nothing checks the type code against the payload class.
     */
    public DetailItem(int itemType, @NotNull TextListItem data) {
        super();
        this.itemType = itemType;
        this.textListItem = data;
    }

    public DetailItem(int itemType, @NotNull LabelListItem data) {
        super();
        this.itemType = itemType;
        this.labelListItem = data;
    }

    public DetailItem(int itemType, @NotNull SectionItem data) {
        super();
        this.itemType = itemType;
        this.sectionItem = data;
    }
    public DetailItem(int itemType, @NotNull LabelPairItem data) {
        super();
        this.itemType = itemType;
        this.labelPairItem = data;
    }

    public DetailItem(int itemType, @NotNull LabelSingleItem data) {
        super();
        this.itemType = itemType;
        this.labelSingleItem = data;
    }

    public DetailItem(int itemType, @NotNull LabelNoteItem data) {
        super();
        this.itemType = itemType;
        this.labelNoteItem = data;
    }

    public DetailItem(int itemType, @NotNull LabelDataItem data) {
        super();
        this.itemType = itemType;
        this.labelDataItem = data;
    }
    public DetailItem(int itemType, @NotNull LabelValueItem data) {
        super();
        this.itemType = itemType;
        this.labelValueItem = data;
    }
    public DetailItem(int itemType, @NotNull LabelItem data) {
        super();
        this.itemType = itemType;
        this.labelItem = data;
    }
    public DetailItem(int itemType, @NotNull CellTitleItem data) {
        super();
        this.itemType = itemType;
        this.cellTitleItem = data;
    }

    public DetailItem(int itemType, @NotNull SeparatedLabelTriple data) {
        super();
        this.itemType = itemType;
        this.separatedLabelTriple = data;
    }
    public DetailItem(int itemType, @NotNull SeparatedLabelTripleAltItem data) {
        super();
        this.itemType = itemType;
        this.separatedLabelTripleAltItem = data;
    }

    public DetailItem(int itemType, @NotNull TwoLabelItem data) {
        super();
        this.itemType = itemType;
        this.twoLabelItem = data;
    }

    public DetailItem(int itemType, @NotNull CellItem data) {
        super();
        this.itemType = itemType;
        this.cellItem = data;
    }

    /**
     * BondRatingFragment uses this with type 4 for section headers whose Cell carries the section
     * title and an empty JsonObject.
     */
    public DetailItem(int itemType, @NotNull CellHeaderItem data) {
        super();
        this.itemType = itemType;
        this.cellHeaderItem = data;
    }


    public DetailItem(int itemType, @NotNull DetailHeadItem data) {
        super();
        this.itemType = itemType;
        this.detailHeadItem = data;
    }

    public DetailItem(int itemType, @NotNull TableItem data) {
        super();
        this.itemType = itemType;
        this.tableItem = data;
    }

    /**
     * Holds two independent labels for one row; either may be null.
     */
    public static final class TwoLabelItem {
        @Nullable
        public Label firstLabel ;
        @Nullable
        public Label secondLabel ;

        public TwoLabelItem(@Nullable Label firstLabel, @Nullable Label secondLabel) {
            super();
            this.firstLabel = firstLabel;
            this.secondLabel = secondLabel;
        }
    }
    /**
     * Like LabelPairItem, this is built from three strings or from one Label, and the form not
     * used stays null.
     */
    public static final class SeparatedLabelTriple {
        @Nullable
        public Label label ;
        @Nullable
        public String firstText;
        @Nullable
        public String secondText;
        @Nullable
        public String thirdText;

        public SeparatedLabelTriple(@Nullable String firstText, @Nullable String secondText, @Nullable String thirdText) {
            super();
            this.firstText = firstText;
            this.secondText = secondText;
            this.thirdText = thirdText;
        }

        public SeparatedLabelTriple(@Nullable Label label) {
            super();
            this.label = label;
        }
    }

    /**
     * Same fields and constructors as SeparatedLabelTriple. Only the DetailItem field it fills
     * differs, so the two can be given different itemType handling.
     */
    public static final class SeparatedLabelTripleAltItem {
        @Nullable
        public Label label ;
        @Nullable
        public String firstText;
        @Nullable
        public String secondText;
        @Nullable
        public String thirdText;

        public SeparatedLabelTripleAltItem(@Nullable String firstText, @Nullable String secondText, @Nullable String thirdText) {
            super();
            this.firstText = firstText;
            this.secondText = secondText;
            this.thirdText = thirdText;
        }

        public SeparatedLabelTripleAltItem(@Nullable Label label) {
            super();
            this.label = label;
        }
    }

    /**
     * Wraps one Cell. CellHeaderItem has the same shape and is told apart only by the DetailItem
     * field it fills.
     */
    public static final class CellItem {
        @Nullable
        public Cell cell;

        public CellItem(@Nullable Cell cell) {
            super();
            this.cell = cell;
        }

    }
    public static final class CellHeaderItem {
        @Nullable
        public Cell cell;

        public CellHeaderItem(@Nullable Cell cell) {
            super();
            this.cell = cell;
        }

    }
    /**
     * Table payload. The constructor takes title and subtitle first but title2 last, and marker1,
     * marker2 and title2 must be non-null while the rest may be null. rows accepts any list of
     * AxisPointWithWeight subtypes, but only null can be added through it.
     */
    public static final class TableItem {
        @Nullable
        public String title;
        @Nullable
        public String subtitle;

        @Nullable
        public List<? extends AxisPointWithWeight> rows;
        @Nullable
        public List<Label> labels;

        @NotNull
        public final String marker1;
        @NotNull
        public final String marker2;
        @NotNull
        public final String title2;

        public TableItem(@Nullable String title, @Nullable String subtitle,
                         @Nullable List<? extends AxisPointWithWeight> rows,
                         @Nullable List<Label> labels,
                         @NotNull String marker1,
                         @NotNull String marker2,
                         @NotNull String title2) {
            super();
            this.marker1 = marker1;
            this.marker2 = marker2;
            this.title = title;
            this.subtitle = subtitle;
            this.rows = rows;
            this.labels = labels;
            this.title2 = title2;
        }
    }

    /**
     * The constructor takes keys before headBean, the reverse of the field order; both may be
     * null.
     */
    public static final class DetailHeadItem {
        @Nullable
        public DragonTigerDetailHeadBean headBean;

        @Nullable
        public List<String> keys;

        public DetailHeadItem(@Nullable List<String> keys, @Nullable DragonTigerDetailHeadBean headBean) {
            this.keys = keys;
            this.headBean = headBean;
        }
    }
}
