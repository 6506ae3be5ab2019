/*
 * Binds a list item that holds a ConvenientBanner carousel of AppBannerBean entries.
 * onBindViewHolder stores the bound bean's bannerList in the banners field. It then sets up the
 * indicator, the pages through BannerImageFactory, looping and outline clipping, and registers
 * this adapter as the page click listener. onViewAttachedToWindow and onViewDetachedFromWindow
 * start and stop automatic page turning as the item enters and leaves the window. onItemClick
 * reports the tapped banner and navigates by it.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import app.util.ErrorLogger;

import cn.com.cs.app.R;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.jd.jt2.app.bean.AppBannerBean;
import com.jd.jt2.app.bean.NewsBannerBean;

import java.util.List;

public class BannerNewsAdapter extends me.drakeet.multitype.ItemViewBinder implements OnItemClickListener {
    public Context context;
    /**
     * Replaced on each bind by the bound bean's list. onViewAttachedToWindow and onItemClick read
     * it later.
     */
    public List<AppBannerBean> banners;

    public BannerNewsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder,
                  @NonNull Object entity) {
        BannerNewsViewHolder holder = (BannerNewsViewHolder) viewHolder;
        NewsBannerBean newsBannerBean = (NewsBannerBean) entity;
        banners = newsBannerBean.bannerList;
        // The list is stored before this check, so with an empty list the banner stays
        // unconfigured and onItemClick ignores every click.
        if (banners.isEmpty()) {
            return;
        }
        // 3dp and 8dp converted to pixels for the screen density. radius is passed to several of
        // the banner setup calls below.
        int radius = CommonUtils.dp2px(context, 3.0f);
        int paddingTB = CommonUtils.dp2px(context, 8.0f);
        holder.banner.f(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL, radius, radius, radius, paddingTB);
        ConvenientBanner convenientBanner = holder.banner;
        convenientBanner.g(new BannerImageFactory(this), banners, radius);
        convenientBanner.setOnItemClickListener(this);
        convenientBanner.setCurrentItem(holder.banner.getCurrentItem(), true);
        convenientBanner.e(new int[]{R.drawable.banner_indicator, R.drawable.banner_indicator_focused},radius);
        int size = banners.size();
        // Looping is on only with two or more banners. A single banner stays in place.
        boolean assign = (size > 1);
        convenientBanner.setCanLoop(assign);
        // The outline comes from BannerOutlineProvider, and setClipToOutline makes the banner draw
        // only inside that outline.
        holder.banner.setOutlineProvider(new BannerOutlineProvider(this));
        holder.banner.setClipToOutline(true);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                            @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.bannernews_item, parent, false);
        return new BannerNewsViewHolder(itemView);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder viewHolder) {
        BannerNewsViewHolder holder = (BannerNewsViewHolder) viewHolder;
        // Turning restarts only when there is more than one banner, which matches the looping rule
        // in onBindViewHolder.
        if (holder.banner != null && banners.size() > 1) {
            // restart auto turning with the banner's own interval
            if (holder.banner.turning) {
                holder.banner.stopTurning();
            }
            holder.banner.startTurning(holder.banner.autoTurningTime);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder viewHolder) {
        BannerNewsViewHolder holder = (BannerNewsViewHolder) viewHolder;
        // Turning stops while the item is off the window. onViewAttachedToWindow starts it again.
        if (holder.banner != null) {
            if (holder.banner.turning) {
                holder.banner.stopTurning();
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        if (banners == null || banners.size() == 0) {
            return;
        }
        // A position at or past the list size is ignored before get is called. For example,
        // position 3 with two banners does nothing.
        if (position >= banners.size()) {
            return;
        }
        AppBannerBean banner = banners.get(position);
        // The click is reported with the banner's rotation id and "1" before jumpByBanner opens
        // the target.
        ErrorLogger.reportInfoType(banner.getRotationId(), "1");
        CommonUtils.jumpByBanner(context, banner);
    }

    public static class BannerNewsViewHolder extends RecyclerView.ViewHolder {
        public ConvenientBanner banner;
        public BannerNewsViewHolder(@NonNull View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner_top);
        }
    }
}
