/*
 * Renders a recommended-stock card from an ElementHotStockRecommendItemBean: image, title,
 * subtitle, change text, description and an extra line. initView inflates the layout and caches
 * the views, and setData fills them, so initView must run first. The change text is shown exactly
 * as given, but its colour comes from the number before its first '%'.
 */
package app.element.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ElementHotStockRecommendItemBean;

import app.market.collapse.BaseElementView;
import app.prefs.StockUtils2;
import app.stock.market.AppConfig;
import app.util2.ConvertUtils;

import com.selroza.stock.utils.StockUtils;

public class HotStockRecommendCard extends BaseElementView {

    public ElementHotStockRecommendItemBean recommendBean;
    public ImageView stockImage;

    public TextView titleView;

    public TextView subtitleView;

    public TextView changeView;

    public TextView descView;

    public TextView extraView;

    public HotStockRecommendCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        // Clearing the children first keeps repeated calls from stacking layouts.
        removeAllViews();

        View view = LayoutInflater.from(getContext()).inflate(R.layout.element_hot_stock_recommend, null);
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        stockImage = (ImageView) findViewById(R.id.iv_hot_stock_recommend_11);
        titleView = (TextView) findViewById(R.id.tv_hot_stock_recommend_12);
        subtitleView = (TextView) findViewById(R.id.tv_hot_stock_recommend_13);
        changeView = (TextView) findViewById(R.id.tv_hot_stock_recommend_14);
        descView = (TextView) findViewById(R.id.tv_hot_stock_recommend_21);
        extraView = (TextView) findViewById(R.id.tv_hot_stock_recommend_22);
    }

    public void setData(ElementHotStockRecommendItemBean data) {
        recommendBean = data;
        // A null bean is stored, but the views keep whatever they showed before.
        if (recommendBean != null) {
            String url = recommendBean.getI11_url();
            // An empty URL skips the load, so the image view keeps its previous image.
            if (!StockUtils2.isEmptyString(url)) {
                StockUtils2.loadImage(url, stockImage);
            }
            titleView.setText(recommendBean.getT12_text());
            subtitleView.setText(recommendBean.getT13_text());
            try {
                // Example: "-1.20%" splits to "-1.20", which is parsed to -1.2 and coloured by
                // getChangeColor. Text without a '%' is parsed whole. If parsing fails, the
                // exception is caught and the colour stays unchanged.
                String str =  recommendBean.getT14_text();
                if (!StockUtils2.isEmptyString(str)) {
                    Double value = ConvertUtils.parseDouble(str.split("%")[0]);
                    changeView.setTextColor(StockUtils.getChangeColor(getContext(), value));
                }
            } catch (Exception e) {
                if (AppConfig.DEBUG) {
                    e.printStackTrace();
                }
            }
            // The change text is set after the colour step, whether or not that step succeeded.
            changeView.setText(recommendBean.getT14_text());

            descView.setText(recommendBean.getT21_text());
            extraView.setText(recommendBean.getT22_text());
        }
    }
}
