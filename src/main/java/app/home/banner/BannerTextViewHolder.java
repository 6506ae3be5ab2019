/*
 * Binds a banner page to an AppBannerBean, showing the title only when it is non-empty. A plain or
 * a rounded look is chosen by cornerRadius. Callers can change cornerRadius after construction;
 * updateUI reads it on every call, so a change takes effect at the next bind.
 */
package app.home.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.CommonUtils;
import app.util.ImageUtils;

import cn.com.cs.app.R;

import com.bigkoo.convenientbanner.holder.Holder;
import com.jd.jt2.app.bean.AppBannerBean;

public class BannerTextViewHolder extends Holder {
    public ImageView imageView;
    public TextView titleView;
    /**
     * -1 selects the plain text background and a simple image load. Any other value selects the
     * round background and is passed to the transformed image load, so 8 would load with 8 in that
     * slot.
     */
    public int cornerRadius = -1;
    public Context context;

    public BannerTextViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    @Override
    public void initView(View view) {
        imageView = (ImageView) view.findViewById(R.id.iv_banner);
        titleView = (TextView) view.findViewById(R.id.titleTV);
    }

    @Override
    public void updateUI(Object o) {
        AppBannerBean appBannerBean = (AppBannerBean) o;
        if (appBannerBean == null || imageView == null) {
            return;
        }
        if (CommonUtils.isEmptyStr(appBannerBean.getTitle())) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(appBannerBean.getTitle());
        }

        if (cornerRadius == -1) {
            titleView.setBackgroundResource(R.drawable.banner_textbg);
            ImageUtils.loadImageSimple(context, appBannerBean.getCoverImgUrl(), imageView);
        } else {
            titleView.setBackgroundResource(R.drawable.banner_textbg_round);
            ImageUtils.loadTransformedImage(context, appBannerBean.getCoverImgUrl(), imageView, cornerRadius);
        }
    }
}
