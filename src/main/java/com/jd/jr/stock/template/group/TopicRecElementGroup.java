/*
 * Renders a topic highlight block from a JSON array. The first element fills a header with a
 * title, a read count and a tappable area, and elements 1 to 4 fill up to four bottom title views.
 * initView inflates the layout and caches the views, and it must run before fillElementGroup,
 * which writes into those cached fields. Every tap builds a page payload from the tapped element's
 * id, routes to the topic detail path with it, then calls statisReport with that element's index
 * in the array. Parse and click failures are caught and dropped silently.
 */
package com.jd.jr.stock.template.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util2.ConvertUtils;
import app.stat.report.ReportJsonBuilder;
import app.stat.report.RouterNavigator;
import app.router.RouteTable;
import app.track.ClickTracker;
import app.market.collapse.ElementGroupView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ElementGroupBean;

/**
 * 专题高亮 元素组
 */

public class TopicRecElementGroup extends ElementGroupView {

    /**
     * View references cached by initView. They stay null until it runs, and fillElementGroup and
     * every click listener depend on them.
     */
    private RelativeLayout rlTopicTop;
    private TextView tvReadCount;
    private TextView tvTopicBottomTitle1;
    private TextView tvTopicBottomTitle2;
    private TextView tvTopicBottomTitle3;
    private TextView tvTopicBottomTitle4;
    private TextView tvTopicTitle;
    private TextView tvGo;

    public TopicRecElementGroup(@NonNull Context context, ElementGroupBean elementGroupBean) {
        super(context, elementGroupBean);


    }

    @Override
    public void initView() {
        // The layout is inflated with no parent, so its root layout params are not applied.
        // addView therefore supplies full width and content height explicitly.
        View view = LayoutInflater.from(context).inflate(R.layout.element_group_topic_rec, null);
        addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        rlTopicTop = findViewById(R.id.rl_topic_top);
        tvTopicTitle = findViewById(R.id.tv_topic_title);
        tvReadCount = findViewById(R.id.tv_read_count);
        tvGo = findViewById(R.id.tv_go);

        tvTopicBottomTitle1 = findViewById(R.id.tv_topic_bottom_title1);
        tvTopicBottomTitle3 = findViewById(R.id.tv_topic_bottom_title3);
        tvTopicBottomTitle2 = findViewById(R.id.tv_topic_bottom_title2);
        tvTopicBottomTitle4 = findViewById(R.id.tv_topic_bottom_title4);
    }

    @Override
    public void fillElementGroup(JsonArray dataArray) {
        try {
            // An empty or null array leaves every view as it was. That includes the bottom titles,
            // which are not hidden in this case.
            if (dataArray == null || dataArray.size() <= 0) {
                return;
            }
            if (dataArray.size() > 0) {
                // Element 0 drives the header only. The bottom titles start at element 1, so
                // indexes 1 to 4 map to bottom title views 1 to 4.
                final JsonObject jsonObject = dataArray.get(0).getAsJsonObject();
                if (jsonObject == null) {
                    return;
                }
                // This inner try confines a bad header element to the header. A missing "pv" or
                // "title" stops header setup, but the bottom titles below are still filled.
                try {
                    JsonElement title = jsonObject.get("title");
                    // A primitive title shows as its plain string. An object or array title shows
                    // as its JSON text instead of throwing.
                    tvTopicTitle.setText(title.isJsonPrimitive() ? title.getAsString() : title.toString());

                    int pv = jsonObject.get("pv").getAsInt();
                    // Counts up to 9999 are shown raw, so 9999 gives "9999人阅读". From 10000 upward
                    // the number goes through ConvertUtils.formatCount with the "0.0" pattern
                    // before the suffix is added.
                    if (pv > 9999) {
                        tvReadCount.setText(ConvertUtils.formatCount(pv, "0.0") + "人阅读");
                    } else {
                        tvReadCount.setText(pv + "人阅读");
                    }
                    // The listener captures the element itself, so its "id" is read only when the
                    // header is tapped. If "id" is missing, the tap is swallowed with no
                    // navigation and no report.
                    rlTopicTop.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // 跳转
                                ReportJsonBuilder reportJsonBuilder = ReportJsonBuilder.getInstance();
                                // reset comes before setPage so that nothing left on the instance
                                // from getInstance by an earlier use ends up in this payload.
                                reportJsonBuilder.reset();
                                reportJsonBuilder.setPage(jsonObject.get("id").getAsString());
                                String result = reportJsonBuilder.toJson();
                                RouterNavigator navigator = RouterNavigator.getInstance();
                                navigator.setDestination(RouteTable.resolvePath("topic_detail"));
                                // The payload is attached only when the navigator holds a
                                // postcard, but navigate is called either way.
                                if (navigator.postcard != null) {
                                    navigator.postcard.withString("key_skip_param", result);
                                }
                                navigator.navigate();
                                // The report is sent only after navigate returns. If anything
                                // above throws, the click is not tracked. Index 0 marks the
                                // header.
                                statisReport(jsonObject, 0);
                            } catch (Exception e) {

                            }

                        }
                    });
                } catch (Exception e) {

                }
            }

            // Each bottom slot is shown only when its element exists. For a 3-element array,
            // titles 1 and 2 become visible and titles 3 and 4 are set to GONE.
            if (dataArray.size() > 1) {
                final JsonObject jsonObject = dataArray.get(1).getAsJsonObject();
                // Unlike the header, this reads "title" as a plain string with no local try. A
                // missing or non-primitive title throws to the outer catch, which skips every
                // later slot and leaves their visibility unchanged.
                tvTopicBottomTitle1.setText(jsonObject.get("title").getAsString());
                tvTopicBottomTitle1.setVisibility(VISIBLE);
                tvTopicBottomTitle1.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // 跳转
                            ReportJsonBuilder reportJsonBuilder = ReportJsonBuilder.getInstance();
                            reportJsonBuilder.reset();
                            reportJsonBuilder.setPage(jsonObject.get("id").getAsString());
                            String result = reportJsonBuilder.toJson();
                            RouterNavigator navigator = RouterNavigator.getInstance();
                            navigator.setDestination(RouteTable.resolvePath("topic_detail"));
                            if (navigator.postcard != null) {
                                navigator.postcard.withString("key_skip_param", result);
                            }
                            navigator.navigate();
                            statisReport(jsonObject, 1);
                        } catch (Exception e) {

                        }
                    }
                });
            } else {
                // Hiding the unused slot keeps a title from an earlier, longer array from showing
                // after a refill with fewer elements.
                tvTopicBottomTitle1.setVisibility(GONE);
            }
            if (dataArray.size() > 2) {
                final JsonObject jsonObject = dataArray.get(2).getAsJsonObject();
                tvTopicBottomTitle2.setText(jsonObject.get("title").getAsString());
                tvTopicBottomTitle2.setVisibility(VISIBLE);
                tvTopicBottomTitle2.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // 跳转
                            ReportJsonBuilder reportJsonBuilder = ReportJsonBuilder.getInstance();
                            reportJsonBuilder.reset();
                            reportJsonBuilder.setPage(jsonObject.get("id").getAsString());
                            String result = reportJsonBuilder.toJson();
                            RouterNavigator navigator = RouterNavigator.getInstance();
                            navigator.setDestination(RouteTable.resolvePath("topic_detail"));
                            if (navigator.postcard != null) {
                                navigator.postcard.withString("key_skip_param", result);
                            }
                            navigator.navigate();
                            statisReport(jsonObject, 2);
                        } catch (Exception e) {

                        }
                    }
                });
            } else {
                tvTopicBottomTitle2.setVisibility(GONE);
            }
            if (dataArray.size() > 3) {
                final JsonObject jsonObject = dataArray.get(3).getAsJsonObject();
                tvTopicBottomTitle3.setText(jsonObject.get("title").getAsString());
                tvTopicBottomTitle3.setVisibility(VISIBLE);
                tvTopicBottomTitle3.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // 跳转
                            ReportJsonBuilder reportJsonBuilder = ReportJsonBuilder.getInstance();
                            reportJsonBuilder.reset();
                            reportJsonBuilder.setPage(jsonObject.get("id").getAsString());
                            String result = reportJsonBuilder.toJson();
                            RouterNavigator navigator = RouterNavigator.getInstance();
                            navigator.setDestination(RouteTable.resolvePath("topic_detail"));
                            if (navigator.postcard != null) {
                                navigator.postcard.withString("key_skip_param", result);
                            }
                            navigator.navigate();
                            statisReport(jsonObject, 3);
                        } catch (Exception e) {

                        }
                    }
                });
            } else {
                tvTopicBottomTitle3.setVisibility(GONE);
            }
            if (dataArray.size() > 4) {
                final JsonObject jsonObject = dataArray.get(4).getAsJsonObject();
                tvTopicBottomTitle4.setText(jsonObject.get("title").getAsString());
                tvTopicBottomTitle4.setVisibility(VISIBLE);
                tvTopicBottomTitle4.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // 跳转
                            ReportJsonBuilder reportJsonBuilder = ReportJsonBuilder.getInstance();
                            reportJsonBuilder.reset();
                            reportJsonBuilder.setPage(jsonObject.get("id").getAsString());
                            String result = reportJsonBuilder.toJson();
                            RouterNavigator navigator = RouterNavigator.getInstance();
                            navigator.setDestination(RouteTable.resolvePath("topic_detail"));
                            if (navigator.postcard != null) {
                                navigator.postcard.withString("key_skip_param", result);
                            }
                            navigator.navigate();
                            statisReport(jsonObject, 4);
                        } catch (Exception e) {

                        }
                    }
                });
            } else {
                tvTopicBottomTitle4.setVisibility(GONE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * @param item     点位信息
     * @param position 第几条
     */
    private void statisReport(JsonObject item, int position) {
        try {
            // Without groupBean there is no floor or page data to report, so the click goes
            // untracked. A missing "id" or "title" in the item also ends the report through the
            // catch.
            if (groupBean != null && item != null) {
                ClickTracker tracker = new ClickTracker();
                tracker.setPosId(groupBean.getFloorId(), groupBean.getEgId(), item.get("id").getAsString());
                // The order id combines the floor position, a fixed "0" and the element index
                // passed in. For example, the third bottom title gives position 3.
                tracker.setOrdId(groupBean.getFloorPosition() + "", "0", position + "");
                tracker.setSkuId(item.get("id").getAsString());
                tracker.setMatId("", item.get("title").getAsString());
                tracker.reportClick(groupBean.getPageCode(), "jdgp_sdkhome_topicentrance");
            }
        } catch (Exception e) {

        }
    }
}
