/*
 * Shows a horizontal strip of icons parsed from a JSON array into MarketNewIconBean objects and
 * shown through IconAdapter. Settings in ext pick between a scrolling strip with fixed image sizes
 * and a strip split evenly across the screen width with the aspect ratio kept. fillElementGroup
 * computes itemSpace, imgWidth and imgHeight, and the adapter and holders read them when laying
 * out rows, so the sizes must be set before rows are created or bound. Each icon tap opens the
 * bean's jumpInfo through UrlRouter and reports the matching dataJson row. The group registers
 * with StockUtils2 on child add or attach; a WebStubB event then refills from the cached array
 * when one is set.
 */
package com.jd.jr.stock.template.group.marketplace;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.jump.UrlRouter;
import app.market.collapse.ElementGroupView;
import app.prefs.StockUtils2;
import app.track.ClickTracker;
import app.ui.adapter2.AbstractRecyclerAdapter;
import app.util2.ConvertUtils;
import app.util2.DeviceInfo2;
import app.web.stub.WebStubB;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ElementGroupBean;
import com.jd.jr.stock.template.bean.MarketNewIconBean;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 小部件，分组小部件，横向图标列表，
 * 支持横向滚动或者按屏幕宽度等分显示
 */
public class MarketPlaceIconMenuHoriGroup extends ElementGroupView {
	/**
	 * The cached array that onEventMainThread refills from; a null value makes the event a no-op.
	 */
	private JsonArray jsonObject;
    //MarketNewIconBean
    private List<MarketNewIconBean> icons;
    //小部件，分组列表View，用以加载小部件相关Adapter，支持横向列表
    private CustomRecyclerView rvIconListView;
    //小部件Adapter
    private IconAdapter iconAdapter;
    /**
     * Set from ext "isScroll"; chooses fixed-size icons (true) or an even split of the screen
     * width (false).
     */
    private boolean isScroll;
    /**
     * Gap in pixels placed before every icon except the first, and used for the group spacer
     * width.
     */
    private int itemSpace;
    private View groupSpaceView;
    private int imgWidth;
    private int imgHeight;
    /**
     * Fixed 15dp margin on each side, subtracted from the screen width in the even-split layout.
     */
    private int leftRightPadding;

    public MarketPlaceIconMenuHoriGroup(@NonNull Context context, ElementGroupBean groupBean) {
        super(context, groupBean);
    }
    /**
     * 数据填充
     */
    @Override
    public void fillElementGroup(JsonArray response) {
		// Any parse or sizing failure is caught below, and the adapter then keeps its previous
		// list.
		try {
			Gson gson = new Gson();
			icons = gson.fromJson(response.toString(), new TypeToken<List<MarketNewIconBean>>() {
			}.getType());
			if(ext!=null){
				// COMPLEX_UNIT_PX returns its value unchanged, so the ext "itemSpace" number is
				// used directly as pixels.
				itemSpace=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, ConvertUtils
						.parseInt(ConvertUtils.getString(ext, "itemSpace")), context.getResources()
						.getDisplayMetrics());
				leftRightPadding=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources()
						.getDisplayMetrics());
				isScroll= StockUtils2.parseBoolean(ConvertUtils.getString(ext, "isScroll"));
				int screenWidth= DeviceInfo2.getInstance(context).getScreenWidth();
				int gdImgWidth=ConvertUtils.parseInt(ConvertUtils.getString(ext, "imgWidth"));
				// The ext width is halved, with 110 as the fallback when it parses to 0. For "220"
				// both paths give 110 pixels, since the PX conversion below does not scale.
				int imgWidth2=gdImgWidth==0?110:gdImgWidth/2;
				int scaledImgWidth=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, imgWidth2, context.getResources()
						.getDisplayMetrics());
				int gdImgHeight=ConvertUtils.parseInt(ConvertUtils.getString(ext, "imgHeight"));
				int imgHeight2=gdImgHeight==0?66:gdImgHeight/2;
				int scaledImgHeight=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, imgHeight2, context.getResources()
						.getDisplayMetrics());
				if(isScroll){
					imgWidth=scaledImgWidth;
					imgHeight=scaledImgHeight;
				}else{
					//不支持滚动
					if(icons!=null && icons.size()>0){
						// Splits what is left after padding and gaps evenly. With a 1080px screen,
						// 45px padding per side, 4 icons and a 12px gap: (1080 - 90 - 36) / 4 =
						// 238. With no icons, imgWidth keeps its earlier value.
						imgWidth=(screenWidth-leftRightPadding*2-(icons.size()-1)*itemSpace)/icons.size();
					}
					if(scaledImgWidth!=0) {
						// Keeps the configured ratio: with the 110×66 defaults and imgWidth 238,
						// the height is 238 × 66 / 110 = 142 after integer division. The check
						// skips this when the halved width is 0.
						imgHeight = imgWidth*scaledImgHeight / scaledImgWidth;
					}
					// The group spacer gets the gap width and the icon height only in even-split
					// mode; the scrolling layout leaves it as inflated.
					groupSpaceView.getLayoutParams().width=itemSpace;
					groupSpaceView.getLayoutParams().height=imgHeight;
				}
			}
			// Runs even when ext is null, in which case imgHeight is whatever an earlier fill set,
			// 0 on the first one.
			rvIconListView.getLayoutParams().height=imgHeight;
			//设置值
			iconAdapter.refresh(icons);
		}catch (Exception e){

		}
    }
    /**
     * 初始化小部件布局
     */
    @Override
    @SuppressLint("InflateParams")
	public void initView() {
        addView(LayoutInflater.from(context).inflate(R.layout.element_group_market_icon_hori, null), LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        rvIconListView=findViewById(R.id.rv_new_icon_list_view);
		// Horizontal, not reversed, so icons run left to right in list order.
		LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
		rvIconListView.setLayoutManager(linearLayoutManager);
		groupSpaceView=findViewById(R.id.v_group_space_view);
		//2、创建 RecyclerView 的适配器实例，并设给它
		iconAdapter = new IconAdapter(context);
		rvIconListView.setAdapter(iconAdapter);
    }
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(WebStubB event) {
		// Refills only from the cached array; with nothing cached the event is ignored.
		if(jsonObject!=null)
			fillElementGroup(jsonObject);
	}
	@Override
	public void onViewAdded(View child) {
		super.onViewAdded(child);
		// Runs for every added child, so registerIfNeeded keeps repeat calls from registering
		// twice.
		StockUtils2.registerIfNeeded(this);
	}
	@Override
	public void onViewRemoved(View child) {
		super.onViewRemoved(child);
		StockUtils2.unregisterIfNeeded(this);
	}
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		StockUtils2.registerIfNeeded(this);
	}
	@Override
	public void onDetachedFromWindow() {
		// Unregisters before the superclass detach so no event reaches a detached view.
		StockUtils2.unregisterIfNeeded(this);
		super.onDetachedFromWindow();
	}
	/**
	 *  横向列表适配器
	 */
	public class IconAdapter extends AbstractRecyclerAdapter<MarketNewIconBean> {
		private Context context;
		public IconAdapter(Context context){
			this.context = context;
		}
		@Override
		public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
			// Inflated without a parent, so the row's size comes from the widths and heights the
			// holder sets afterwards.
			View view= LayoutInflater.from(context).inflate(R.layout.element_group_market_icon_hori_item, null, false);
			return new MarketPlaceIconMenuHoriGroup.ItemViewHolder(view);
		}
		@Override
		public void bindView(RecyclerView.ViewHolder viewHolder, final int position) {
			if (viewHolder instanceof ItemViewHolder) {
				final ItemViewHolder holder=(ItemViewHolder) viewHolder;
				// A stale position past the current list, or a null list, leaves the row as is.
				if(getList() == null || position >= getList().size()){
					return;
				}
				MarketNewIconBean iconBean = getList().get(position);
				if(iconBean == null){
					return;
				}
				// The index is written into the bean and the bean set as the view tag, so the
				// click listener can find its dataJson row.
				iconBean.position = position;
				holder.iconView.setTag(R.id.glide_tag, iconBean);
				// Only the first URL is loaded; a null or empty list loads nothing.
				if(iconBean.iconUrl!=null && !iconBean.iconUrl.isEmpty()){
					if(iconBean.iconUrl.size()>1){
						StockUtils2.loadImage(iconBean.iconUrl.get(0),holder.iconView);
					}else {
						StockUtils2.loadImage(iconBean.iconUrl.get(0),holder.iconView);
					}
				}
				// The first icon has no leading gap and each later icon gets itemSpace before it,
				// so n icons have n-1 gaps, matching the even-split width formula.
				holder.spaceView.getLayoutParams().width=position!=0?itemSpace:0;
				holder.spaceView.getLayoutParams().height=imgHeight;
			}
		}
	}
	/**
	 * Holders take imgWidth and imgHeight at creation, so they keep the sizes current at the
	 * moment they were created.
	 */
	public class ItemViewHolder extends RecyclerView.ViewHolder {
		//间隔
		public View spaceView;
		public LinearLayout iconLayout;
		//图标
		public ImageView iconView;

		public ItemViewHolder(View itemView) {
			super(itemView);
			spaceView = itemView.findViewById(R.id.v_element_space_view);
			iconLayout = itemView.findViewById(R.id.ll_element_icon_layout);
			iconView = itemView.findViewById(R.id.iv_element_icon_view);
			iconLayout.getLayoutParams().width = imgWidth;
			iconLayout.getLayoutParams().height = imgHeight;
			iconView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						// The tag is the bean set in bindView; a holder that was never bound
						// returns null and the tap does nothing.
						MarketNewIconBean bean=(MarketNewIconBean)v.getTag(R.id.glide_tag);
						if(bean!=null){
							// Navigation comes first, so a missing dataJson row skips tracking but
							// not the jump.
							UrlRouter.handleUrl(context, bean.jumpInfo.toString(), -1);
							if(dataJson!=null && dataJson.size()>0){
								// Guards the index against dataJson before trackPoint reads the
								// same row again.
								if(bean.position>-1 && bean.position<dataJson.size()) {
									JsonObject jsonObject = dataJson.get(bean.position).getAsJsonObject();
									if (jsonObject != null) {
										trackPoint(jsonObject, bean.position);
									}
								}
							}
						}
                    }catch (Exception e){

					}
				}
			});
		}
	}
	@Override
    public void trackPoint(JsonObject data, int position) {
		try {
			if(anchorBean!=null && groupBean!=null && dataJson!=null) {
				// Ignores data and reads dataJson at position; a row without "id" or "title"
				// throws and the report is dropped silently.
				JsonObject jsonObject = dataJson.get(position).getAsJsonObject();
				if(jsonObject!=null){
					ClickTracker tracker = new ClickTracker();
					tracker.setPosId(groupBean.getFloorId(), groupBean.getEgId(), jsonObject.get("id").getAsString());
					// For position 2 on floor position 4, the order id parts are "4", "0", "2".
					tracker.setOrdId(groupBean.getFloorPosition() + "", "0", position + "");
					tracker.setMatId("", jsonObject.get("title").getAsString());//素材ID
					tracker.reportClick(groupBean.getPageCode(), anchorBean.getEventId());
				}
			}
		}catch (Exception e){}
	}
}
