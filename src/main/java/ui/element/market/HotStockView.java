/*
 * Binds one stock row from a JSON object: name, optional tag, display code with a market icon,
 * price, and change text coloured by the numeric change. A click on the row sends a
 * stock-attention event and, when `groupBean` is set, a click report that includes the row
 * `position`. `initView` must have run first so the view fields are set. Every read sits inside a
 * try block, so a missing or mistyped key stops binding at that point and leaves the remaining
 * views unchanged.
 */
package ui.element.market;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.market.collapse.BaseElementView;
import app.track.ClickTracker;
import app.stock.track.StockStatTracker;
import app.prefs.StockUtils2;

import com.google.gson.JsonObject;
import com.jd.jr.stock.template.R;

import app.prefs.StockUtils2;

public class HotStockView extends BaseElementView {
    public LinearLayout stockLayout;
    public TextView nameView;
    public TextView codeView;
    public TextView tagView;
    public TextView priceView;
    public TextView rateView;
    /**
     * Row index used only in the click report; it is read when the click happens, so `setPosition`
     * may be called after `onDataLoaded`.
     */
    public int position;

    public HotStockView(Context context) {
        super(context);
    }

    @Override
    public void onDataLoaded(JsonObject data) {
        // `JsonObject.get` returns null for an absent key, so `getAsString` throws, and the catch
        // below ends binding silently.
        try {
            nameView.setText(data.get("name").getAsString());
            // Read before `viewCode` because the market icon is chosen from the raw `code`
            // together with `market`.
            String code=data.get("code").getAsString();
            String tagStr=data.get("stockTag").getAsString();
            // The tag view is shown only for a non-empty tag, so reused rows don't keep a tag from
            // earlier data.
            if(!StockUtils2.isEmptyString(tagStr)){
                tagView.setVisibility(VISIBLE);
                tagView.setText(tagStr);
            }else {
                tagView.setVisibility(GONE);
            }
            codeView.setText(data.get("viewCode").getAsString());
            StockUtils2.setStockMarketIcon(codeView,data.get("market").getAsString(),code);
            priceView.setText(data.get("price").getAsString());
            rateView.setText(data.get("changeRangeStr").getAsString());
            double rate=data.get("changeRange").getAsDouble();
            // The colour comes from the numeric `changeRange`, while the shown text is the
            // preformatted `changeRangeStr`.
            rateView.setTextColor(StockUtils2.getChangeColor(getContext(),rate));
            // The listener captures this call's `data`, so each bind replaces it and later clicks
            // report the latest stock.
            stockLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(data!=null) {
                        try {
                            StockStatTracker.getInstance().trackStockAttention(context, 0, data.get("type").getAsString(), data.get("code").getAsString());
                            // The click report needs floor and page ids from `groupBean`; without
                            // it only the attention event is sent.
                            if(groupBean!=null){
                                ClickTracker tracker=new ClickTracker();
                                tracker.setPosId(groupBean.getFloorId(),groupBean.getEgId(),"");
                                // The order id is built from the floor position, a fixed "0" and
                                // this row's position, each turned into a string.
                                tracker.setOrdId(""+groupBean.getFloorPosition(),"0",position+"");
                                tracker.setSkuId(data.get("code").getAsString());
                                tracker.reportClick(groupBean.getPageCode(),"jdgp_market_24h_stockclick");
                            }
                        }catch (Exception e){

                        }
                    }

                }
            });
        } catch (Exception ignored) {
        }
    }

    @Override
    public void initView() {
        // With a non-null root, `inflate` attaches the layout to this view and returns this view,
        // so `rootView` is `this`.
        View rootView = inflate(getContext(), R.layout.element_item_market_place_hot_stock, this);
        stockLayout=rootView.findViewById(R.id.ll_stock_layout);
        nameView=rootView.findViewById(R.id.name_tv);
        tagView=rootView.findViewById(R.id.tag_tv);
        codeView=rootView.findViewById(R.id.code_tv);
        priceView=rootView.findViewById(R.id.price_tv);
        rateView=rootView.findViewById(R.id.rate_tv);
    }
    public void setPosition(int position) {
        this.position = position;
    }
}
