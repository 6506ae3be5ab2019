/*
 * Supplies looping banner pages for top ETF items, each showing an image, a name and a
 * description. Tapping a page's image looks up the item's code among the second-level keys of the
 * category tree. It opens the ETF sub-list for each matching first-level category and then reports
 * the click with the page position. The item list drives the page count and content; the category
 * list is used only for that lookup.
 */
package app.market.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.net.StringHelper;
import app.prefs.StockUtils2;
import app.track.ClickTracker;
import app.ui.pager.LoopPagerAdapter;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.bean.USEtfCategoryBean;
import com.jd.jr.stock.market.quotes.bean.USMarketEtfTopBean;
import com.jd.jr.stock.market.quotes.ui.activity.USMarketEtfListSubActivity;

import java.util.List;

public class EtfTopPagerAdapter extends LoopPagerAdapter {
    public List<USMarketEtfTopBean.Item> items;
    public List<USEtfCategoryBean.FirstCategory> categories;
    public Context context;
    public EtfTopPagerAdapter(Context context, List<USEtfCategoryBean.FirstCategory> categories, List<USMarketEtfTopBean.Item> items){
        this.context = context;
        this.items = items;
        this.categories = categories;
        int size = items.size();
    }
    /**
     * A null or empty item list yields zero pages.
     */
    @Override
    public int getItemCount() {
        if(items !=null && items.size()>0){
            return items.size();
        }
        return 0;
    }

    @Override
    public Object instantiateRotateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.etf_pager_item, container, false);
        ImageView imageView = view.findViewById(R.id.iv_etf_category);
        TextView categoryName = view.findViewById(R.id.tv_etf_category_name);
        TextView categoryContent = view.findViewById(R.id.tv_etf_category_content);
        final USMarketEtfTopBean.Item item = items.get(position);
        StockUtils2.loadImageWithPlaceholder(item.imgUrl, imageView, R.mipmap.ic_version_ad_default);
        categoryName.setText(item.name);
        categoryContent.setText(item.discription);
        // The page was inflated without attaching (false), so it is added here at match-parent
        // size and then returned as the page object.
        container.addView(view,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each match passes the parent category's name and that category's whole children
                // list to the sub-list screen, along with the item's name.
                for (int i = 0; i < categories.size(); i++) {
                    USEtfCategoryBean.FirstCategory category = categories.get(i);
                    List<USEtfCategoryBean.SecondaryCategory> children = category.children;
                    if(children != null){
                        for (int i1 = 0; i1 < children.size(); i1++) {
                            // The null checks mean an item without a code matches nothing.
                            if(item!=null && item.code!=null && item.code.equals(children.get(i1).key)){
                                USMarketEtfListSubActivity.start(context,category.name,item.name,category.children);
                            }
                        }
                    }
                }
                ClickTracker tracker = new ClickTracker();
                // The page position, passed through StringHelper into a string, becomes the
                // tracked order id.
                tracker.setOrdId("","", StringHelper.appendIntAndString(new StringBuilder(),position,""));
                tracker.reportClick("gomoreetf","jdgp_market_usetf_bannerclick");
            }
        });
        return view;
    }
}
