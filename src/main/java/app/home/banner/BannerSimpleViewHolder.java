/*
 * Binds a banner page to an AppBannerBean: initView finds the image and title views once, and
 * updateUI fills them for each item. The cover is loaded as a transformed image and the title is
 * always set, using the context passed to the constructor.
 */
package app.home.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ImageUtils;

import cn.com.cs.app.R;

import com.bigkoo.convenientbanner.holder.Holder;
import com.jd.jt2.app.bean.AppBannerBean;

public class BannerSimpleViewHolder extends Holder {
    public ImageView imageView;
    public TextView titleView;

    public Context context;

    public BannerSimpleViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    @Override
    public void initView(View view) {
        imageView = (ImageView) view.findViewById(R.id.iv_banner);
        ImageView ivImg = (ImageView) view.findViewById(R.id.ivImg);
        titleView = (TextView) view.findViewById(R.id.titleTV);
    }

    @Override
    public void updateUI(Object o) {
        AppBannerBean appBannerBean = (AppBannerBean) o;
        if (appBannerBean == null || imageView == null) {
            return;
        }
        // The 4 goes in the same argument slot where BannerTextViewHolder passes its cornerRadius.
        ImageUtils.loadTransformedImage(context, appBannerBean.getCoverImgUrl(), imageView, 4);
        titleView.setText(appBannerBean.getTitle());
    }
}
