/*
 * Fills a fixed two-slot panel from a JSON array: the first element drives the left slot and the
 * second the right slot, each with title, subtitle and icon. Further elements are ignored.
 * initView inflates the layout and finds the views that fillElementGroup writes to, so it has to
 * run first. A tap on a slot sends that element to jumpByAction, which fills ${name} placeholders
 * in its jumpInfo URL from the element's own fields and hands the result to UrlRouter. It then
 * reports the click with trackPoint, using the slot index as the position.
 */
package com.jd.jr.stock.template.group.marketplace;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.jump.UrlRouter;
import app.market.collapse.ElementGroupView;
import app.prefs.StockUtils2;
import app.track.ClickTracker;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ElementGroupBean;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 小部件，分组小部件，用以做固定结构的小部件组合，
 * 目前支持左右两个小部件组合，无需滑动
 */
public class MarketPlaceIconMenuGroup extends ElementGroupView {

    //小部件左,图标，左上，左下
    private RelativeLayout rlLeftLayout;
    //小部件右,图标，右上，右下
    private RelativeLayout rlRightLayout;
    //小部件左布局
    private ImageView tvLeftIcon;
    /**
     * Left-slot title and subtitle; the icon is loaded into tvLeftIcon.
     */
    private TextView tvLeftTop;
    private TextView tvLeftBottom;
    //小部件右布局
    private ImageView tvRightIcon;
    /**
     * Right-slot title and subtitle, filled only when the array has a second element.
     */
    private TextView tvRightTop;
    private TextView tvRightBottom;

    public MarketPlaceIconMenuGroup(@NonNull Context context, ElementGroupBean groupBean) {
        super(context, groupBean);
    }

    /**
     * 数据填充
     */
    @Override
    public void fillElementGroup(JsonArray response) {
        // A null or empty array changes nothing, so views keep their earlier text, icons and
        // listeners.
        if (response !=null && response.size() > 0) {
            try {
                if(response.size()>0){
                    // A missing "title", "subTitle" or "iconUrl" throws and is caught below, so
                    // the right slot is then not filled either.
                    final JsonObject jsonObject = response.get(0).getAsJsonObject();
                    tvLeftTop.setText(jsonObject.get("title").getAsString());
                    tvLeftBottom.setText(jsonObject.get("subTitle").getAsString());
                    StockUtils2.loadImage(jsonObject.get("iconUrl").getAsString(),tvLeftIcon);
                    // Each fill sets a new listener, replacing the one from the previous fill, so
                    // taps always act on the latest data.
                    rlLeftLayout.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jumpByAction(jsonObject);
                            // Tracking uses index 0, and trackPoint reads its row from dataJson
                            // rather than from this object.
                            trackPoint(jsonObject,0);
                        }
                    });
                }
                // With a one-element array the right slot keeps whatever it showed before.
                if(response.size()>1){
                    final JsonObject jsonObject = response.get(1).getAsJsonObject();
                    tvRightTop.setText(jsonObject.get("title").getAsString());
                    tvRightBottom.setText(jsonObject.get("subTitle").getAsString());
                    StockUtils2.loadImage(jsonObject.get("iconUrl").getAsString(),tvRightIcon);
                    rlRightLayout.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jumpByAction(jsonObject);
                            trackPoint(jsonObject,1);
                        }
                    });
                }
            } catch (Exception e) {
			}
        }
    }

    /**
     * 初始化小部件布局
     */
    @Override
    public void initView() {
        // The views found below are the ones fillElementGroup writes to; fillElementGroup runs
        // into its catch if this has not run first.
        addView(LayoutInflater.from(context).inflate(R.layout.element_item_market_place_icon_menu, null), LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        rlLeftLayout=findViewById(R.id.rl_left_layout);
        rlRightLayout=findViewById(R.id.rl_right_layout);
        tvLeftIcon=findViewById(R.id.tv_left_icon);
        tvLeftTop=findViewById(R.id.tv_left_top);
        tvLeftBottom=findViewById(R.id.tv_left_bottom);
        tvRightIcon=findViewById(R.id.tv_right_icon);
        tvRightTop=findViewById(R.id.tv_right_top);
        tvRightBottom=findViewById(R.id.tv_right_bottom);
    }

    /**
     * 落地页跳转
     */
    private Pattern pattern = Pattern.compile("(?<=\\$\\{)(.+?)(?=\\})");
    /**
     * The pattern looks behind for "${" and ahead for "}", so each match is just the name between
     * them and m.group() equals m.group(1). For jumpInfo "page?code=${code}" and a field
     * "code":"X1", the map holds code→X1 and the URL becomes "page?code=X1".
     */
    public void jumpByAction(JsonObject dataJsonObject ) {
        try {
            String url = dataJsonObject.get("jumpInfo").getAsString();
			// An empty jumpInfo means no landing page, so nothing is opened.
			if (StockUtils2.isEmptyString(url)) {
				return;
			}
            Matcher m = pattern.matcher(url);
            Map<String, String> keyParamsMap = new HashMap<String, String>(16);
            while (m.find()) {
                // A placeholder with no matching field makes get return null and throw, so the
                // catch below skips navigation. Repeated placeholders collapse into one map entry.
                keyParamsMap.put(m.group(1), dataJsonObject.get(m.group()).getAsString());
            }
            for (Map.Entry<String, String> keyParamEntry : keyParamsMap.entrySet()) {
                String key = new StringBuilder().append("${").append(keyParamEntry.getKey())
                        .append("}").toString();
                // String.replace swaps every occurrence, so a name used twice in the URL is filled
                // in both places.
                url = url.replace(key, keyParamEntry.getValue());
            }
            UrlRouter.handleUrl(context, url, -1);
        } catch (Exception e) {
		}
    }
    //打点:
    @Override
    public void trackPoint(JsonObject data, int position) {
        // All three of anchorBean, groupBean and dataJson must be set, or the click goes
        // unreported.
        if(anchorBean!=null && groupBean!=null && dataJson!=null) {
            try {
                JsonObject jsonObject = dataJson.get(position).getAsJsonObject();
                if(jsonObject!=null){
                    ClickTracker tracker = new ClickTracker();
                    tracker.setPosId(groupBean.getFloorId(), groupBean.getEgId(), jsonObject.get("id").getAsString());
                    // The middle order-id part is empty here, while the horizontal icon group
                    // passes "0".
                    tracker.setOrdId(groupBean.getFloorPosition() + "", "", position + "");
                    // A row without "id" or "title" throws above or here and the report is
                    // dropped.
                    tracker.setMatId("", jsonObject.get("title").getAsString());//素材ID
                    tracker.reportClick(groupBean.getPageCode(), anchorBean.getEventId());
                }
            }catch (Exception e){

            }
        }
    }

}
