/*
 * Feeds a looping image pager with ad banners: each page inflates an image view, loads the banner
 * image with a default placeholder, and on tap passes the banner's jump data as JSON text to
 * UrlRouter. getCount reports the pager's scroll range, while getItemCount gives the real banner
 * count.
 */
package app.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.JsonElement;
import com.jd.jr.stock.core.bean.AdItemBean;
import com.jd.jr.stock.market.R;

import java.util.List;

import app.jump.UrlRouter;
import app.prefs.StockUtils2;
import app.ui.pager.LoopPagerAdapter;

public class AdBannerAdapter extends LoopPagerAdapter {

    public List<AdItemBean> banners;
    public Context context;

    public AdBannerAdapter(Context context, List<AdItemBean> banners) {
        this.context = context;
        this.banners = banners;
    }

    /**
     * With zero or one banner the real size is returned, so a single ad does not loop; with two or
     * more, Integer.MAX_VALUE lets the pager keep swiping.
     */
    @Override
    public int getCount() {
        //重复滚动的处理
        return banners.size() <= 1 ? banners.size() : Integer.MAX_VALUE;
    }

    @Override
    public int getItemCount() {
        if (banners != null) {
            return banners.size();
        }
        return 0;
    }

    @Override
    public Object instantiateRotateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_img_banner_pager_item, container, false);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        // position indexes banners directly, so it must fall between 0 and getItemCount() minus
        // one.
        final AdItemBean item = banners.get(position);
        ImageView iv = (ImageView) view.findViewById(R.id.iv_img_banner_item);
        StockUtils2.loadImageWithPlaceholder(item.imageUrl, iv, R.mipmap.ic_version_ad_default_dis);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null) {
                    JsonElement jumpInfo = item.jumpInfo;
                    if (jumpInfo != null) {
                        UrlRouter.handleUrl(context, jumpInfo.toString(), -1);
                    }
                }
            }
        });
        container.addView(view);
        return view;
    }
}
