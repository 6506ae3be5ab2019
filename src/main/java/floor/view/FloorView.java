/*
 * Renders one floor of a templated page: an inflated title bar (title, subtitle, tip icon, more
 * link, divider) above a content area that holds one element group view per usable
 * ElementGroupBean. bindFloor compares the incoming FloorBean with the previous one and either
 * refreshes the existing element group views in place or clears and rebuilds them through
 * ElementGroupFactory. It then styles the title bar and content from FloorHead and FloorBean
 * sizes. MoreClickListener and TipsClickListener read this view's public fields (context,
 * floorBean, pageId, pageCode, floorPosition, needsReload) when tapped, so those fields must be
 * set before a click arrives.
 */
package floor.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util2.AppUtils;
import app.stock.market.AppConfig;
import app.util2.ConvertUtils;
import app.prefs.StockUtils2;
import app.market.collapse.ElementGroupFactory;
import app.market.collapse.ElementGroupView;

import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ElementGroupBean;
import com.jd.jr.stock.template.bean.FloorBean;
import com.jd.jr.stock.template.bean.FloorHead;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 类描述：楼层视图
 * 内部元素组由[E-GROUP]组装
 */
public class FloorView extends LinearLayout {
    public Context context;
    public LinearLayout contentLayout;//内容区
    public ConstraintLayout floorContainer;//整个楼层容器
    public ConstraintLayout titleLayout;//楼层标题视图
    public TextView titleView;//标题
    public TextView subTitleView;//副标题
    public ImageView subTitleTipView;//副标题提示视图
    public TextView moreTextView;//更多
    public ImageView moreIconView;//更多icon
    public View titleDivider;//标题分割线
    public FloorBean floorBean;
    /**
     * Only the views that were created successfully are kept here, in bean order, so positions
     * here can differ from positions in the floor's bean list.
     */
    public List<ElementGroupView> elementViews;
    private List<Integer> elementViewIndexes;//每个元素组视图对应的元素组下标
    public String pageId;
    public String pageCode;
    /**
     * Copied into each ElementGroupBean during bindFloor and reported by the click listeners; a
     * change through setFloorPosition reaches beans only on the next bind.
     */
    public int floorPosition;
    /**
     * Set to true during a rebuild when any group asks for back reload; nothing in this class sets
     * it back to false, and MoreClickListener reads it.
     */
    public boolean needsReload;

    /**
     * Inflates R.layout.view_floor into this LinearLayout and caches its child views, so every
     * view field is usable as soon as the constructor returns.
     */
    public FloorView(Context context, String pageId, String pageCode) {
        super(context);
        this.context = context;
        this.pageId = pageId;
        this.pageCode = pageCode;
        setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout.inflate(context, R.layout.view_floor, this);
        floorContainer = findViewById(R.id.tpf_view_floor);
        titleLayout = findViewById(R.id.tpf_view_floor_title_layout);
        titleView = findViewById(R.id.tpf_view_floor_title);
        subTitleView = findViewById(R.id.tpf_view_floor_sub_title);
        subTitleTipView = findViewById(R.id.tpf_view_floor_sub_title_tip);
        moreTextView = findViewById(R.id.tpf_view_floor_title_more_text);
        moreIconView = findViewById(R.id.tpf_view_floor_title_more_icon);
        titleDivider = findViewById(R.id.tpf_view_floor_titledivider);
        contentLayout = findViewById(R.id.ll_floor_content);
        //加载默认更多图标
        moreIconView.setBackgroundResource(R.drawable.shhxj_ic_common_arrow_right);
    }

    /**
     * Decides between a refresh and a rebuild. It refreshes only when both beans have non-empty
     * group lists, the same floorId and the same group count, and their first groups have equal
     * data sizes and equal non-null dataSource sizes. The comma-joined egCode sequences must also
     * match: "kline,news," against "kline,ad," forces a rebuild. Only the first group's data is
     * compared, so later groups whose sizes change are refreshed in place. The head is applied in
     * both cases.
     */
    public void bindFloor(FloorBean floor) {
        boolean needRecreate = false;
        if (floor != null && floorBean != null && floor.getEGroups() != null
                && floorBean.getEGroups() != null
                && floor.getEGroups().size() > 0
                && floorBean.getEGroups().size() > 0
                && floor.getFloorId().equals(floorBean.getFloorId())) {
            if (floor.getEGroups().size() != floorBean.getEGroups().size()) {
                needRecreate = true;
            } else {
                ElementGroupBean newEgBean = floor.getEGroups().get(0);
                ElementGroupBean oldEgBean = floorBean.getEGroups().get(0);
                if (newEgBean != null && oldEgBean != null
                        && newEgBean.getData() != null
                        && oldEgBean.getData() != null
                        && newEgBean.getData().size() == oldEgBean.getData().size()
                        && newEgBean.getDataSource() != null
                        && oldEgBean.getDataSource() != null) {
                    if (newEgBean.getDataSource().size() != oldEgBean.getDataSource().size()) {
                        needRecreate = true;
                    } else {
                        //元素组编码不一致则重建
                        StringBuffer nBuffer = new StringBuffer();
                        StringBuffer oBuffer = new StringBuffer();
                        for (ElementGroupBean egb : floor.getEGroups()) {
                            nBuffer.append(egb.getEgCode()).append(",");
                        }
                        for (ElementGroupBean ele : floorBean.getEGroups()) {
                            oBuffer.append(ele.getEgCode()).append(",");
                        }
                        if (!nBuffer.toString().equals(oBuffer.toString())) {
                            needRecreate = true;
                        }
                    }
                } else {
                    needRecreate = true;
                }
            }
        } else {
            needRecreate = true;
        }
        // The new bean replaces the old one before the head is read, so the comparison above must
        // happen first.
        floorBean = floor;
        FloorHead head = floor.getHead();
        // The more icon is visible only when a more action exists and moreIconVisible parses as
        // true ignoring case; without an action the title bar also loses its click listener.
        if (head != null) {
            moreTextView.setText(floorBean.getHead().getMoreText());
            if (floorBean.getHead().getMoreAction() != null) {
                moreIconView.setVisibility(StockUtils2.parseBooleanIgnoreCase(floorBean.getHead().getMoreIconVisible()) ? View.VISIBLE : View.GONE);
                titleLayout.setOnClickListener(new MoreClickListener(this));
            } else {
                moreIconView.setVisibility(View.GONE);
                titleLayout.setOnClickListener(null);
            }
        } else {
            moreIconView.setVisibility(View.GONE);
            titleLayout.setOnClickListener(null);
        }
        List<ElementGroupBean> elementGroups = floor.getEGroups();
        // Refresh path: each stored view gets its bean again, along with the page and floor
        // context.
        if (!needRecreate) {//如果无需重建，则检测需要更新数据的位置
            for (int i = 0; i < elementViews.size(); i++) {
                // Returning here also skips the views after the null one, so they keep their old
                // data.
                if (elementViews.get(i) == null) {
                    //存在空视图则直接返回
                    return;
                }
                if (elementGroups != null) {
                    // Each view is paired with the bean index it was built from; each bean gets
                    // page and floor context before its view refreshes.
                    ElementGroupBean groupBean = elementGroups.get(elementViewIndexes.get(i));
                    groupBean.setPageId(pageId);
                    groupBean.setPageCode(pageCode);
                    groupBean.setFloorId(floor.getFloorId());
                    groupBean.setFloorTitle(floor.getHead() != null ? floor.getHead().getTitle() : "");
                    groupBean.setFloorPosition(floorPosition);
                    elementViews.get(i).refreshData(groupBean);
                }
            }
        } else {
            //重建
            if (floorBean == null) return;
            List<ElementGroupBean> elementGroupBeans = floorBean.getEGroups();
            if (elementGroupBeans != null && elementGroupBeans.size() > 0) {
                // Rebuild path: the old views and the index map are discarded together so that
                // both lists stay the same length and in step.
                contentLayout.removeAllViews();
                elementViews = new ArrayList<>();
                elementViewIndexes = new ArrayList<>();
                int groupIndex = -1;
                boolean hasEg = false;
                ElementGroupView validElementGroupView = null;//最后一个创建成功的元素组视图
                // groupIndex counts every bean, including skipped ones, so that the indexes
                // recorded stay positions in the bean list.
                for (ElementGroupBean elementGroupBean : elementGroupBeans) {
                    groupIndex++;
                    //设置页面id
                    elementGroupBean.setPageId(pageId);
                    elementGroupBean.setPageCode(pageCode);
                    elementGroupBean.setFloorId(floorBean.getFloorId());
                    elementGroupBean.setFloorTitle(floorBean.getHead() != null ? floorBean.getHead().getTitle() : "");
                    elementGroupBean.setFloorPosition(floorPosition);
                    elementGroupBean.setFloorCode(floorBean.getFloorCode());
                    if(elementGroupBean.isBackReload()){
                        needsReload = true;
                    }
                    try {
                        // A view is created for a bean that is unsynchronized with a non-empty
                        // dataSource, or for a bean that has non-empty data; other beans add no
                        // view.
                        if ((!elementGroupBean.isSynchronized()
                                && elementGroupBean.getDataSource() != null
                                && elementGroupBean.getDataSource().size()
                                > 0) || (elementGroupBean.getData() != null && elementGroupBean.getData().size() > 0)) {
                            elementGroupBean.setFloorId(floorBean.getFloorId());
                            elementGroupBean.setFloorTitle(floorBean.getHead() != null ? floorBean.getHead().getTitle() : "");
                            ElementGroupView elementGroupView = ElementGroupFactory.createElementGroup(context, elementGroupBean);
                            // The background is set for each qualifying bean even when its view
                            // comes back null, so the last qualifying bean decides it: button and
                            // icon groups get the flat level-one color, others the rounded tab
                            // background.
                            if ("template_button".equals(elementGroupBean.getEgCode()) || "ss_template_icon".equals(elementGroupBean.getEgCode())) {
                                contentLayout.setBackgroundResource(R.color.shhxj_color_bg_level_one);
                            } else {
                                contentLayout.setBackgroundResource(R.drawable.shhxj_common_tab_bg_normol_r12);
                            }
                            if (elementGroupView != null) {
                                hasEg = true;
                                validElementGroupView = elementGroupView;
                                elementViews.add(elementGroupView);
                                elementViewIndexes.add(groupIndex);
                                contentLayout.addView(elementGroupView);
                            }
                        }
                    } catch (Exception e) {
                        if (AppConfig.debug) {
                            e.printStackTrace();
                        }
                    }
                }
                //更新显示状态
                if (hasEg) {
                    setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    setVisibility(View.VISIBLE);
                    boolean isMatchParent = validElementGroupView.isMatchParent;
                    if (floorBean != null) {
                        try {
                            setVisibility(View.VISIBLE);
                            floorContainer.setVisibility(View.VISIBLE);
                            FloorHead floorHead = floorBean.getHead();
                            if (floorHead != null) {
                                String text = floorHead.getTitle();
                                if (StockUtils2.isEmptyString(text)) {
                                    titleLayout.setVisibility(View.GONE);
                                } else {
                                    //标题
                                    titleLayout.setVisibility(View.VISIBLE);
                                    titleView.setText(text);
                                }
                                // The divider shows only when bottomLineVisible is exactly "1";
                                // any other value hides it.
                                titleDivider.setVisibility(floorHead.getBottomLineVisible().equals("1") ? View.VISIBLE : View.GONE);//分割线
                                //副标题
                                subTitleView.setText(floorHead.getSubTitle());
                                if (!TextUtils.isEmpty(floorHead.getSubTitleColor())) {
                                    subTitleView.setTextColor(Color.parseColor(floorHead.getSubTitleColor()));
                                } else {
                                    subTitleView.setTextColor(AppUtils.getColorCompat(context, R.color.black_light));
                                }
                                // Configured sizes are halved before the dp conversion: a subtitle
                                // size of 24 becomes 12, the same as the default used when the
                                // size is not positive.
                                if (floorHead.getSubTitleSize() > 0) {
                                    subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, StockUtils2.dpToSp(context, (floorHead.getSubTitleSize() / 2)));
                                } else {
                                    subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, StockUtils2.dpToSp(context, 12.0F));
                                }
                                // Only the first URL in the subtitle icon list is loaded, and the
                                // tip listener is bound to the head of this bind.
                                if (floorHead.getSubTitleIcon() != null && floorHead.getSubTitleIcon().size() > 0) {
                                    int size = floorHead.getSubTitleIcon().size();
                                    String imageUrl = floorHead.getSubTitleIcon().get(0);
                                    StockUtils2.loadImage(imageUrl, subTitleTipView);
                                    subTitleTipView.setOnClickListener(new TipsClickListener(this, floorHead));
                                }
                                //共用
                                if (floorHead.getTitleHeight() > 0) {
                                    ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, StockUtils2.dpToPx(context, floorHead.getTitleHeight() / 2));
                                    titleLayout.setLayoutParams(layoutParams);
                                } else {
                                    titleLayout.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, StockUtils2.dpToPx(context, 40.0F)));
                                }
                                titleLayout.setPadding(StockUtils2.dpToPx(context, (floorHead.getPaddingLeft() / 2)),
                                        StockUtils2.dpToPx(context, (floorHead.getPaddingTop() / 2)),
                                        StockUtils2.dpToPx(context, (floorHead.getPaddingRight() / 2)),
                                        StockUtils2.dpToPx(context, (floorHead.getPaddingBottom() / 2)));
                                if (floorHead.getTitleSize() > 0) {
                                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, StockUtils2.dpToSp(context, (floorHead.getTitleSize() / 2)));
                                } else {
                                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, StockUtils2.dpToSp(context, 18.0F));
                                }

                                // A positive floor space becomes a bottom margin of half that
                                // value in dp: a space of 20 gives 10 dp below the floor.
                                if (floorBean.getSpace() > 0) {
                                    try {
                                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                                        lp.setMargins(0, 0, 0, StockUtils2.dpToPx(context, floorBean.getSpace() / 2));
                                        setLayoutParams(lp);
                                    } catch (Exception e) {
                                    }
                                }
                                contentLayout.setPadding(StockUtils2.dpToPx(context, (floorBean.getLeftPadding() / 2)),
                                        StockUtils2.dpToPx(context, (floorBean.getTopPadding() / 2)),
                                        StockUtils2.dpToPx(context, (floorBean.getRightPadding() / 2)),
                                        StockUtils2.dpToPx(context, (floorBean.getBottomPadding() / 2)));
                                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) contentLayout.getLayoutParams();
                                lp.leftMargin = ConvertUtils.dpToPxIfPositive(context, isMatchParent ? 0 : 16);
                                lp.rightMargin = ConvertUtils.dpToPxIfPositive(context, isMatchParent ? 0 : 16);
                                contentLayout.setLayoutParams(lp);
                            }
                        } catch (Exception e) {
                            StockUtils2.clearNetHistoryTemp(context.getApplicationContext());
                        }
                    }
                } else {
                    setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
                    setVisibility(View.GONE);
                }
            } else {
                titleLayout.setVisibility(View.GONE);
                contentLayout.removeAllViews();
                contentLayout.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    public void setFloorPosition(int floorPosition) {
        this.floorPosition = floorPosition;
    }
}
