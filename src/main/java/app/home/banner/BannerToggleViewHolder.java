/*
 * Binds a banner page to an AppBannerBean the way BannerSimpleViewHolder does: it loads the cover
 * as a transformed image and sets the title. It also shows or hides the bottom strip according to
 * the visible flag fixed in the constructor. The same flag applies to every item this holder
 * binds.
 */
package app.home.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.ImageUtils;

import cn.com.cs.app.R;

import com.bigkoo.convenientbanner.holder.Holder;
import com.jd.jt2.app.bean.AppBannerBean;

public class BannerToggleViewHolder extends Holder {
    public ImageView imageView;
    public TextView titleView;
    public ConstraintLayout bottomBg;
    public Context context;
    public boolean visible;

    public BannerToggleViewHolder(Context context, View itemView, boolean visible) {
        super(itemView);
        this.context = context;
        this.visible = visible;
    }

    @Override
    public void initView(View view) {
        imageView = (ImageView) view.findViewById(R.id.iv_banner);
        ImageView ivImg = (ImageView) view.findViewById(R.id.ivImg);
        titleView = (TextView) view.findViewById(R.id.titleTV);
        bottomBg = (ConstraintLayout) view.findViewById(R.id.cl_bottom_bg);
    }

    @Override
    public void updateUI(Object o) {
        AppBannerBean appBannerBean = (AppBannerBean) o;
        if (appBannerBean == null || imageView == null) {
            return;
        }
        ImageUtils.loadTransformedImage(context, appBannerBean.getCoverImgUrl(), imageView, 4);
        titleView.setText(appBannerBean.getTitle());

        // findViewById returns null when the layout has no cl_bottom_bg. In that case only the
        // image and title are updated.
        if (bottomBg != null) {
            bottomBg.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
