/*
 * Shows one US stock finance section as a header row plus one row per element. The constructor
 * inflates the item layout, keeps its title and item containers, and adds it at full width;
 * setData then appends a KeyValueView for the bean's title and subtitle to the title container and
 * one KeyValueView per element to the items container. setData never clears the containers, so
 * calling it twice stacks a second set of rows.
 */
package app.market.detail.usstock.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.prefs.StockUtils2;
import app.ui.widget.KeyValueView;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.detail.us.bean.USStockFinanceInfoElementItemBean;
import com.jd.jr.stock.market.detail.us.bean.USStockFinanceInfoItemBean;

import java.util.List;

/**
 * 功能：美股财务信息条目
 */
public class FinanceInfoView extends LinearLayout {

    public Context context;

    public LinearLayout titleContainer;
    public LinearLayout itemsContainer;

    public FinanceInfoView(Context context) {
        super(context);
        this.context = context;
        removeAllViews();
        // Inflated with no parent, so the layout root's own params are dropped; addView below
        // supplies match-parent width and wrap-content height.
        View view = LayoutInflater.from(this.context).inflate(R.layout.view_us_stock_finance_item, null);
        itemsContainer = view.findViewById(R.id.ll_us_finance_item);
        titleContainer = view.findViewById(R.id.ll_us_finance_item_title);
        addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @SuppressLint("RtlHardcoded")
    public void setData(USStockFinanceInfoItemBean bean) {
        // A null bean adds nothing.
        if (bean != null) {
            KeyValueView keyValueView = new KeyValueView(context);
            keyValueView.setColonVisible(false);

            // A title or subtitle that StockUtils2.isEmptyString reports empty is shown as an
            // empty string instead.
            String title = "";
            if (!StockUtils2.isEmptyString(bean.getTitle())) {
                title = bean.getTitle();
            }

            String subTitle = "";
            if (!StockUtils2.isEmptyString(bean.getSubTitle())) {
                subTitle = bean.getSubTitle();
            }

            keyValueView.setContainerPadding(15, 5, 15, 5);
            keyValueView.setKeyStyle(R.dimen.font_size_level_14, 
                    R.color.shhxj_color_level_one, true);
            // The key wraps its text at the left while the value takes weight 1 of the remaining
            // width and right-aligns, putting the title at the left and the subtitle at the right
            // edge.
            LinearLayout.LayoutParams keyParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            keyValueView.keyView.setLayoutParams(keyParams);
            keyValueView.keyView.setGravity(Gravity.LEFT);
            keyValueView.setValueStyle(R.dimen.font_size_level_14,
                    R.color.textColorSubLight, false);
            LinearLayout.LayoutParams valueParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            keyValueView.valueView.setLayoutParams(valueParams);
            keyValueView.valueView.setGravity(Gravity.RIGHT);

            keyValueView.setKeyValue(title, subTitle);
            titleContainer.addView(keyValueView);
            List<USStockFinanceInfoElementItemBean> list = bean.getItems();
            // A null or empty element list leaves only the header row; null elements inside it are
            // skipped.
            if (list != null && list.size() > 0) {
                for (USStockFinanceInfoElementItemBean temp : list) {
                    if (temp != null) {
                        // Appends a full-width colon; a null name formats as the text null
                        // followed by the colon.
                        String name = String.format("%s：", temp.getName());
                        String value = temp.getValue();
                        if (!StockUtils2.isEmptyString(name)) {
                            KeyValueView keyValueView2 = new KeyValueView(context);
                            // Element rows use more left and vertical padding than the header (20
                            // and 7 versus 15 and 5) and pass false as the third key style
                            // argument where the header passed true.
                            keyValueView2.setContainerPadding(20, 7, 15, 7);
                            keyValueView2.setColonVisible(false);
                            keyValueView2.setKeyStyle(R.dimen.font_size_level_14,
                                    R.color.shhxj_color_level_one, false);
                            LinearLayout.LayoutParams keyParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            keyValueView2.keyView.setLayoutParams(keyParams2);
                            keyValueView2.keyView.setGravity(Gravity.LEFT);
                            // Unlike the header, whose value uses textColorSubLight, element
                            // values share the key color.
                            keyValueView2.setValueStyle(R.dimen.font_size_level_14,
                                    R.color.shhxj_color_level_one, false);
                            LinearLayout.LayoutParams valueParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                            keyValueView2.valueView.setLayoutParams(valueParams2);
                            keyValueView2.valueView.setGravity(Gravity.RIGHT);

                            keyValueView2.setKeyValue(name, value);
                            itemsContainer.addView(keyValueView2);
                        }
                    }
                }
            }
        }
    }
}
