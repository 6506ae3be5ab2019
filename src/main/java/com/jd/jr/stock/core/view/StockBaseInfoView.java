/*
 * Two single-line text views stacked vertically show a security's name and, in smaller text, its
 * code. setData keeps the bean and fills both views, shortening the code to the part after the
 * first dash.
 */
package com.jd.jr.stock.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.jr.stock.core.bean.stock.BaseInfoBean;

/**
 * 证券名称与代码，上下两行
 */
public class StockBaseInfoView extends LinearLayout {

    public final TextView nameText;
    public final TextView codeText;
    /**
     * The last bean passed to setData, possibly null.
     */
    public BaseInfoBean data;

    public StockBaseInfoView(Context context) {
        this(context, null);
    }

    public StockBaseInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        nameText = new TextView(context);
        nameText.setSingleLine();
        codeText = new TextView(context);
        codeText.setSingleLine();
        codeText.setTextSize(11);
        addView(nameText);
        addView(codeText);
    }

    public void setData(BaseInfoBean info) {
        this.data = info;
        nameText.setText(info == null ? "" : info.getString("name"));
        // A null bean gives empty texts instead of failing.
        String code = info == null ? "" : info.getString("code");
        // 统一代码形如 SH-600000，只显示横线后的部分
        int dash = code.indexOf('-');
        // indexOf finds the first dash, so "A-B-C" shows "B-C".
        codeText.setText(dash >= 0 ? code.substring(dash + 1) : code);
    }
}
