/*
 * Builds a labelled value row in code. A horizontal row holds a grey name on the left and, to its
 * right, a column with a main value above a grey sub-value. Name and value start as the
 * placeholder "- -", and an empty value falls back to it. The sub-value starts blank, and empty
 * text passed to setSubValue leaves the previous text in place. All three texts are 14sp, and the
 * colour resources set the value apart from the name and sub-value.
 */
package app.market.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.prefs.StockUtils2;
import app.util2.AppUtils;
import app.util2.ConvertUtils;

import com.jd.jr.stock.market.R;

public class ThreeLineValueView extends LinearLayout {

    public TextView nameView; // 名称

    public TextView valueView; // 值

    public TextView subValueView; // 下一行值

    public ThreeLineValueView(Context context) {
        super(context);

        // 最外层线性布局
        LinearLayout outerLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout
                .LayoutParams(ConvertUtils.dpToPxIfPositive(outerLayout.getContext
                (),ViewGroup.LayoutParams.MATCH_PARENT), ConvertUtils.dpToPxIfPositive(outerLayout.getContext
                (),ViewGroup.LayoutParams.WRAP_CONTENT));
        // Margins are given in dp and converted to pixels: 16 on the left and right, 6 on top, 0
        // at the bottom.
        layoutParams.setMargins(ConvertUtils.dpToPxIfPositive(outerLayout.getContext
                (),16), ConvertUtils.dpToPxIfPositive(outerLayout.getContext
                (),6), ConvertUtils.dpToPxIfPositive(outerLayout.getContext
                (),16), ConvertUtils.dpToPxIfPositive(outerLayout.getContext
                (),0));
        outerLayout.setLayoutParams(layoutParams);
        outerLayout.setOrientation(LinearLayout.HORIZONTAL);


        // 第一个子view 显示名称
        nameView = new TextView(getContext());
        nameView.setLayoutParams(new LinearLayout.LayoutParams(ConvertUtils.dpToPxIfPositive(nameView.getContext
                (),ViewGroup.LayoutParams.WRAP_CONTENT), ConvertUtils.dpToPxIfPositive(nameView.getContext
                (),ViewGroup.LayoutParams.WRAP_CONTENT)));
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        nameView.setTextColor(AppUtils.getColorCompat(nameView.getContext(), R.color.shhxj_color_level_three));
        nameView.setText("- -");
        outerLayout.addView(nameView);

        // 第二个子view 相当于一个线性布局
        LinearLayout innerLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout
                .LayoutParams(ConvertUtils.dpToPxIfPositive(innerLayout.getContext
                (),ViewGroup.LayoutParams.WRAP_CONTENT), ConvertUtils.dpToPxIfPositive(innerLayout.getContext
                (),ViewGroup.LayoutParams.WRAP_CONTENT));
        // The column starts 20dp after the name and keeps 16dp clear on its right.
        layoutParams2.setMargins(ConvertUtils.dpToPxIfPositive(innerLayout.getContext
                (),20), ConvertUtils.dpToPxIfPositive(innerLayout.getContext
                (),0), ConvertUtils.dpToPxIfPositive(innerLayout.getContext
                (),16), ConvertUtils.dpToPxIfPositive(innerLayout.getContext
                (),0));
        innerLayout.setLayoutParams(layoutParams2);
        innerLayout.setOrientation(LinearLayout.VERTICAL);

            valueView = new TextView(getContext()); // 值
            valueView.setLayoutParams(new LinearLayout.LayoutParams(ConvertUtils.dpToPxIfPositive(valueView.getContext
                    (),ViewGroup.LayoutParams.WRAP_CONTENT), ConvertUtils.dpToPxIfPositive(valueView.getContext
                    (),ViewGroup.LayoutParams.WRAP_CONTENT)));
            valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            valueView.setTextColor(AppUtils.getColorCompat(valueView.getContext(), R.color.shhxj_color_level_one));
            valueView.setText("- -");

        // Sized through valueView's context, which is the same getContext() used to create every
        // view here.
        subValueView = new TextView(getContext());  // 下一行值
        subValueView.setLayoutParams(new LinearLayout.LayoutParams(ConvertUtils.dpToPxIfPositive(valueView.getContext
                (),ViewGroup.LayoutParams.WRAP_CONTENT), ConvertUtils.dpToPxIfPositive(valueView.getContext
                (),ViewGroup.LayoutParams.WRAP_CONTENT)));
        subValueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        subValueView.setTextColor(AppUtils.getColorCompat(subValueView.getContext(), R.color.shhxj_color_level_three));

        // The order of adding sets the vertical order: the value line sits above the sub-value
        // line.
        innerLayout.addView(valueView);
        innerLayout.addView(subValueView);

        outerLayout.addView(innerLayout);
        this.addView(outerLayout);

        if(null!=nameView&&!"".isEmpty()){

            int width = (int) nameView.getPaint().measureText("");
            if(width != 0 ){ //宽度不为空的时候才会去更改宽度
                nameView.getLayoutParams().width = width;
            }
        }


    }

    /**
     * 设置名称Name
     * @param name
     */
    public void setName(String name) {
        nameView.setText(name);
    }

    /**
     * TextView.setWidth sets an exact pixel width, so rows given equal widths start their value
     * columns at the same x.
     */
    public void setNameWidth(int width) {
       nameView.setWidth(width);
    }

    /**
     *设置下一行的值
     */
    public void setSubValue(String subValue){
        // Text that isEmptyString rejects is ignored, so the previous sub-value stays on screen
        // instead of being cleared.
        if(!StockUtils2.isEmptyString(subValue)){
            subValueView.setText(subValue);
        }
    }

    /**
     * 设置值
     * @param value 值
     */
    public void setValue(String value) {

        // TextUtils.isEmpty treats both null and "" as empty, and either one shows the same "- -"
        // placeholder as the initial text.
        value = TextUtils.isEmpty(value) ? "- -" : value;
        valueView.setText(value);
    }

}
