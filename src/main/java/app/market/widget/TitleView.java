/*
 * Title widget inflated from stock_title, with the name text and icon visibility taken from a
 * Bundle. name_id is a string resource applied only when it is positive, and text_icon_visibility
 * defaults to GONE. setName and setIcon change them later; setIcon sets the icon as a background,
 * not as the image source.
 */
package app.market.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.jr.stock.market.R;

public class TitleView extends LinearLayout {
    public int nameId; // 名称文字的资源id
    public int iconVisibility; // 是否显示图标
    public TextView nameView; // 名称
    public ImageView iconView; // 图标

    public TitleView(Context context, Bundle bundle) {
        super(context);

        nameId = bundle.getInt("name_id", 0);
        bundle.getInt("text_color_id", 0);
        bundle.getFloat("text_size_id", 24);
        iconVisibility = bundle.getInt("text_icon_visibility", View.GONE);

        this.setOrientation(LinearLayout.VERTICAL);

        inflate(getContext(), R.layout.stock_title, this);

        nameView = (TextView) findViewById(R.id.name);
        iconView = (ImageView) findViewById(R.id.icon);

        if (nameId > 0) {
            nameView.setText(nameId);
        }

        // The raw bundle int goes straight to setVisibility, so it must be VISIBLE, INVISIBLE or
        // GONE.
        iconView.setVisibility(iconVisibility);
    }

    /**
     * 设置图标
     * @param icon
     */
    public void setIcon(int icon) {
        iconView.setBackgroundResource(icon);
    }

    /**
     * 设置名称
     * @param name
     */
    public void setName(String name) {
        nameView.setText(name);
    }

}
