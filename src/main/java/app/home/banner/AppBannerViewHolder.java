/*
 * Binds one banner page to an AppBannerBean: the Holder base uses initView to find the cover
 * image, the title text and the bottom strip, and updateUI then fills them for each item. The
 * cover is loaded through ImageUtils with its default handling, against the context given to the
 * constructor. The bottom strip with the title is shown only when the title is non-empty.
 */
package app.home.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.CommonUtils;
import app.util.ImageUtils;

import cn.com.cs.app.R;

import com.bigkoo.convenientbanner.holder.Holder;
import com.jd.jt2.app.bean.AppBannerBean;

public class AppBannerViewHolder extends Holder {
    public ImageView imageView;
    public TextView titleView;
    public ConstraintLayout bottomBg;
    public Context context;

    public AppBannerViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    @Override
    public void initView(View view) {
        imageView = (ImageView) view.findViewById(R.id.iv_banner);
        titleView = (TextView) view.findViewById(R.id.titleTV);
        bottomBg = (ConstraintLayout) view.findViewById(R.id.cl_bottom_bg);
    }

    @Override
    public void updateUI(Object o) {
        AppBannerBean appBannerBean = (AppBannerBean) o;
        // If the item is null, or initView has not yet found the image and title, the page is left
        // as it was.
        if (appBannerBean == null || imageView == null || titleView == null) {
            return;
        }

        ImageUtils.loadImageWithDefault(context, appBannerBean.getCoverImgUrl(), imageView);
        // An empty title hides the whole strip rather than showing a blank label. The text is set
        // only on the visible branch, so a hidden strip keeps the text it last had.
        if (CommonUtils.isEmptyStr(appBannerBean.getTitle())) {
            bottomBg.setVisibility(View.GONE);
        } else {
            bottomBg.setVisibility(View.VISIBLE);
            titleView.setText(appBannerBean.getTitle());
        }
    }
}
