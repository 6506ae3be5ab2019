/*
 * Shows one stock's name, code, price and change text from a JSON object. The change view's
 * background is chosen from the numeric "changeRange". The fields are filled in order inside one
 * try block. The first missing field stops the rest, leaving the views before it already updated,
 * and the exception is ignored.
 */
package app.element.card;

import android.content.Context;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jd.jr.stock.template.R;

import app.market.collapse.BaseElementView;
import app.util2.ConvertUtils;

import com.selroza.stock.utils.StockUtils;

public class HotStockItemCard extends BaseElementView {

    private static final String NAME = "name";
    private static final String CODE = "code";
    private static final String PRICE = "price";
    /**
     * RATE is the change text that is displayed. CHANGE_RANGE is the numeric value that decides
     * the background.
     */
    private static final String RATE = "changeRangeStr";
    private static final String CHANGE_RANGE = "changeRange";

    public TextView nameView;
    public TextView codeView;
    public TextView priceView;
    public TextView rateView;

    public HotStockItemCard(Context context) {
        super(context);
    }

    @Override
    public void onDataLoaded(JsonObject data) {
        try {
            nameView.setText(data.get(NAME).getAsString());
            codeView.setText(data.get(CODE).getAsString());
            priceView.setText(data.get(PRICE).getAsString());
            rateView.setText(data.get(RATE).getAsString());


            String price = data.get(PRICE).getAsString();
            priceView.setText(price);
            // changeRange arrives as a string. It is parsed to a double and passed to
            // setChangeRatioBackground, which styles rateView.
            double rate = ConvertUtils.parseDouble(data.get(CHANGE_RANGE).getAsString());
            StockUtils.setChangeRatioBackground(getContext(), rateView, rate);
        } catch (Exception e) {
        }
    }

    @Override
    public void initView() {
        // Passing this as the root attaches the layout's views directly to the card.
        inflate(getContext(), R.layout.element_hot_stock_item, this);

        nameView = (TextView) findViewById(R.id.name_tv);
        codeView = (TextView) findViewById(R.id.code_tv);
        priceView = (TextView) findViewById(R.id.price_tv);
        rateView = (TextView) findViewById(R.id.rate_tv);
    }
}
