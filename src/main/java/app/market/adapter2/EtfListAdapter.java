/*
 * Drives the ETF market screen: a header with a paged carousel of top ETFs, then rows that each
 * hold up to two category tiles. Each list item is itself a list of categories, so the data must
 * arrive already grouped in pairs. The header is bound from the categories and topItems fields,
 * which the caller sets; until both are non-null the carousel stays hidden. Tapping a tile goes
 * through the left or right click class to the static openCategory, which starts the sub-list
 * screen and reports the click.
 */
package app.market.adapter2;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.market.widget.RoundedCornersTransformation;
import app.track.ClickTracker;
import app.ui.adapter2.AbstractRecyclerAdapter;
import app.prefs.StockUtils2;

import com.bumptech.glide.request.RequestOptions;

import com.jd.jr.stock.frame.widget.CustomPointIndicator;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.bean.USEtfCategoryBean;
import com.jd.jr.stock.market.quotes.bean.USMarketEtfTopBean;
import com.jd.jr.stock.market.quotes.ui.activity.USMarketEtfListSubActivity;

import java.util.ArrayList;
import java.util.List;

public class EtfListAdapter extends AbstractRecyclerAdapter<ArrayList<USEtfCategoryBean.FirstCategory>> {
    /**
     * Used for inflation, dimension lookups, building the pager adapter and starting the sub-list
     * activity.
     */
    public Context context;


    /**
     * Header data: this and topItems must both be non-null for the carousel to show, and they are
     * read on every header bind, so set them before the header is rebound.
     */
    public List<USEtfCategoryBean.FirstCategory> categories;
    public List<USMarketEtfTopBean.Item> topItems;
    /**
     * Assigned by EtfHeaderHolder's constructor, so it stays null until the header holder exists;
     * bindView then uses it to attach the carousel.
     */
    public ViewPager viewPager;

    public EtfListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public boolean hasHeader() {
        return true;
    }

    @Override
    public boolean hasFooterLoading() {
        return false;
    }

    @Override
    public boolean hasEmptyView() {
        return true;
    }

    @Override
    public Animator[] getAnimators(View view) {
        // An empty array gives rows no entry animation.
        return new Animator[0];
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof EtfCategoryHolder) {
            EtfCategoryHolder holder = (EtfCategoryHolder) viewHolder;
            // Each item is one row: index 0 fills the left cell, index 1 the right, and further
            // entries are not shown.
            List<USEtfCategoryBean.FirstCategory> itemList = getList().get(i);
            if (itemList.size() > 0) {
                holder.leftLayout.setVisibility(View.VISIBLE);
                USEtfCategoryBean.FirstCategory item = itemList.get(0);
                holder.leftName.setText(item.name);
                holder.leftDesc.setText(item.description);
                holder.leftLayout.setOnClickListener(new EtfCategoryLeftClick(this, item, i));
                // The icon is loaded with a rounded-corner transform whose radius comes from a
                // dimension resource, along with the ic_etf_category_bg resource.
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCornersTransformation(context.getResources().getDimensionPixelSize(R.dimen.common_rectangle_corners_radius)));
                StockUtils2.loadImageWithTransform(item.icon, holder.leftIcon, R.mipmap.ic_etf_category_bg, options);
            }
            // Holders are reused, so the right cell's visibility is set on every bind: a holder
            // that showed one tile before may now get two, or the reverse.
            if (itemList.size() > 1) {
                holder.rightLayout.setVisibility(View.VISIBLE);
                USEtfCategoryBean.FirstCategory item = itemList.get(1);
                holder.rightName.setText(item.name);
                holder.rightDesc.setText(item.description);
                holder.rightLayout.setOnClickListener(new EtfCategoryRightClick(this, item, i));
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCornersTransformation(context.getResources().getDimensionPixelSize(R.dimen.common_rectangle_corners_radius)));
                StockUtils2.loadImageWithTransform(item.icon, holder.rightIcon, R.mipmap.ic_etf_category_bg, options);
            } else {
                // INVISIBLE rather than GONE keeps the empty right cell's space in the layout.
                holder.rightLayout.setVisibility(View.INVISIBLE);
            }
        } else if (viewHolder instanceof EtfHeaderHolder) {
            EtfHeaderHolder holder = (EtfHeaderHolder) viewHolder;

            // Layout params are set in both branches because the header view was inflated without
            // a parent.
            if (categories == null || topItems == null) {
                holder.topLayout.setVisibility(View.GONE);
                holder.rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                holder.topLayout.setVisibility(View.VISIBLE);
                holder.rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // A new pager adapter is built on each header bind, so the carousel shows the
                // current categories and topItems; the indicator is then attached to that same
                // pager.
                EtfTopPagerAdapter adapter = new EtfTopPagerAdapter(context, categories, topItems);
                viewPager.setAdapter(adapter);
                holder.indicator.setViewPager(viewPager);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.etf_list_main_header, null);
        EtfHeaderHolder holder = new EtfHeaderHolder(view);

        return holder;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.etf_list_main_item, null);
        EtfCategoryHolder holder = new EtfCategoryHolder(view);
        return holder;
    }

    public class EtfHeaderHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public RelativeLayout topLayout;
        public CustomPointIndicator indicator;

        public EtfHeaderHolder(View convertView) {
            super(convertView);
            rootView = convertView;
            topLayout = (RelativeLayout) convertView.findViewById(R.id.rl_in_etf_top_layout);
            // The pager lives in the header but is kept on the adapter
            viewPager = (ViewPager) convertView.findViewById(R.id.vp_etf_category);
            indicator = (CustomPointIndicator) convertView.findViewById(R.id.in_etf_category);
            TextView categoryTitle = (TextView) convertView.findViewById(R.id.tv_category_title);
        }
    }


    public class EtfCategoryHolder extends RecyclerView.ViewHolder {
        public RelativeLayout leftLayout;
        public ImageView leftIcon;
        public TextView leftName;
        public TextView leftDesc;

        public RelativeLayout rightLayout;
        public ImageView rightIcon;
        public TextView rightName;
        public TextView rightDesc;

        public EtfCategoryHolder(View convertView) {
            super(convertView);
            // Set here because getItemViewHolder inflates with a null parent, leaving the root
            // without params.
            convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            leftLayout = (RelativeLayout) convertView
                    .findViewById(R.id.ll_etf_category_layout);
            leftIcon = (ImageView) convertView.findViewById(R.id.etf_category_img);
            LinearLayout ll = (LinearLayout) convertView.findViewById(R.id.ll_etf_catetory_name);
            leftName = (TextView) convertView.findViewById(R.id.tv_etf_category_name);
            leftDesc = (TextView) convertView.findViewById(R.id.tv_etf_category_content);

            rightLayout = (RelativeLayout) convertView
                    .findViewById(R.id.ll_etf_category_layout2);
            rightIcon = (ImageView) convertView.findViewById(R.id.etf_category_img2);
            ll = (LinearLayout) convertView.findViewById(R.id.ll_etf_catetory_name2);
            rightName = (TextView) convertView.findViewById(R.id.tv_etf_category_name2);
            rightDesc = (TextView) convertView.findViewById(R.id.tv_etf_category_content2);
        }
    }

    /**
     * Static so the click classes can call it with the adapter as owner; from the adapter only
     * owner.context is read, to start the sub-list activity with the category's name, an empty
     * string and its children.
     */
    public static void openCategory(EtfListAdapter owner, USEtfCategoryBean.FirstCategory category, int index){
        USMarketEtfListSubActivity.start(owner.context, category.name, "", category.children );

        // A new tracker per click records the category id as sku and the category name under an
        // "etf" tag before reporting.
        ClickTracker clickTracker = new ClickTracker();
        clickTracker.setSkuId(category.id);
        clickTracker.setMatId("etf", category.name);
        clickTracker.reportClick("gomoreetf", "jdgp_market_usetf_typeclick");
    }
}
