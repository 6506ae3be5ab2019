/*
 * Binds a banner page to an InterestBannerBean: initView finds the title, content and icon views,
 * and updateUI fills them for each item. It splits the bean's content at semicolons into a title
 * and a body, and sets the icon from a drawable resource id.
 */
package app.home.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.cs.app.R;

import com.bigkoo.convenientbanner.holder.Holder;
import com.jd.jt2.app.bean.InterestBannerBean;

public class InterestBannerViewHolder extends Holder {
    public TextView titleView, contentView;
    public ImageView iconView;

    public InterestBannerViewHolder(View itemView, Context context) {
        super(itemView);
    }

    @Override
    public void initView(View view) {
        titleView = (TextView) view.findViewById(R.id.tvTitle);
        contentView = (TextView) view.findViewById(R.id.tvContent);
        iconView = (ImageView) view.findViewById(R.id.ivIcon);
    }

    @Override
    public void updateUI(Object o) {
        InterestBannerBean interestBannerBean = (InterestBannerBean) o;
        // Content "Rates;Low fees" gives the title "Rates" and the body "Low fees". Text after a
        // second semicolon is dropped. Content needs at least one semicolon, since index 1 is read
        // without a check.
        String[] titleContent = interestBannerBean.content.split(";");
        titleView.setText(titleContent[0]);
        contentView.setText(titleContent[1]);
        iconView.setImageResource(interestBannerBean.imageResourceId);
    }
}
