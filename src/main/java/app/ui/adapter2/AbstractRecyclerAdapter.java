/*
 * Base adapter for RecyclerView lists that wraps a subclass's item rows with an optional header, a
 * footer, and a single empty-state row, all backed by the shared mList. getItemCount and
 * getItemViewType agree on one layout: once data is initialised and the list is empty, the empty
 * row replaces everything; otherwise the header takes position 0 and the footer takes the last
 * position. onCreateViewHolder routes the built-in view types to their holders and every other
 * type to getItemViewHolder. onBindViewHolder fills footer and empty rows itself and hands item
 * rows to bindView with header-adjusted indices. Binding the loading footer fires onLoadMore, and
 * setHasMore or setLoading(false) must follow before the next request can fire.
 */
package app.ui.adapter2;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.StockUtils2;
import app.stock.market.AppConfig;
import app.util2.AppUtils;

import com.jd.jr.stock.frame.R;
import com.jd.jr.stock.frame.widget.EmptyNewView;
import com.jd.jr.stock.frame.widget.EmptyNewView.EmptyViewType;

import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 列表adapter基类
 */

public abstract class AbstractRecyclerAdapter<T> extends RecyclerView.Adapter {

    private static final String TAG = AbstractRecyclerAdapter.class.getSimpleName();
    /** 列表中Item项点击事件 */
    private OnItemClickListener mOnItemClickListener;


    /**
     * Receives the adapter position, which counts the header row; it is not the index into mList.
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    //是否启用滚动到最后预加载
    private boolean canUseBeforeLoad = true;

    //是否现在处于预加载状态
    private boolean isBeforeLoadNow = false;

    /** 加载更多监听器 */
    public OnLoadMoreListener footerLoadingListener;
    /**
     * Set when the footer fires onLoadMore; while it is true, further footer binds send no new
     * request, and setLoading(false) or setHasMore clears it.
     */
    private boolean isLoading = false;

    /** 内置普通type */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_FOOTER = 1;
    public static final int TYPE_FOOTER_LOADING = 2;
    public static final int TYPE_ITEM = 3;
    /**
     * Subclasses' getItemType values should avoid 0, 1, 2 and -1, because onCreateViewHolder
     * routes those to the built-in header, footer and empty holders instead of getItemViewHolder.
     */
    public static final int TYPE_EMPTY = -1;
    //记录item位置
    public int itemPosition;
    public static int MIN_LEFT_ITEM_COUNT = 5;

    private int mDuration = 200;
    private Interpolator mInterpolator = new LinearInterpolator();

    /**
     * Highest adapter position animated so far; rows at or below it skip the entry animation.
     * Example: after binding 0 to 9 while scrolling down, rebinding 5 resets the view instead of
     * animating it.
     */
    private int mLastPosition = -1;
    /**
     * Nothing in this class reassigns it, so animation runs only for positions beyond
     * mLastPosition.
     */
    private boolean isFirstOnly = true;

    /**
     * Backing data for the item rows; getList hands out this same list, so edits made through it
     * need a notify call to appear.
     */
    public final ArrayList<T> mList = new ArrayList<T>();
    public boolean hasMore = false;
    /**
     * Keeps the loading footer hidden until the first setHasMore call clears it.
     */
    public boolean isFirstLoad = true;//是否为第一次加载
    /**
     * Set only by notifyEmpty; the empty row appears only after this is true, so an empty list
     * before that shows no empty page.
     */
    public boolean isInitData = false; //是否完成初始化

    private String loadOverText ; //自定义加载完成提示
    /**
     * -1 means no custom colour; getFooterLoadingViewHolder applies the value only when it is
     * greater than zero, passing it as a colour resource id.
     */
    private int loadOverTextColor = -1; //自定义加载完成提示文字颜色

    //空页面配置 start
    /** 空页面重新加载数据监听器 */
    private OnEmptyReloadListener onEmptyReloadListener;
    /** 空页面跳转专家看资金监听器 */
    private OnEmptyJumpListener onEmptyJumpInfoListener;
    /**空页面类型*/
    public EmptyViewType emptyType = null;
    /**空页面提示文字*/
    private String emptyTip = "";
    //空页面配置 end

    /**
     * 返回对应view的动画
     * @param view
     * @return
     */
    public Animator[] getAnimators(View view) {
        // The default empty array still passes the non-null check in onBindViewHolder, so
        // mLastPosition advances although nothing is started.
        return new Animator[0];
    }

    /**
     * 设置自定义底部提示消息
     * @param loadOverText
     */
    public void setLoadOverText(String loadOverText) {
        this.loadOverText = loadOverText;
    }

    /**
     * 设置自定义加载完成文字颜色
     * @param loadOverTextColorId
     */
    public void setLoadOverTextColor(int loadOverTextColorId) {
        this.loadOverTextColor = loadOverTextColorId;
    }

    /**
     * 处理显示底部View Loading/HasMore/HasMore的逻辑
     */
    private void showFooterLoadingUI(FooterLoadingViewHolder holder) {
        // Before the first setHasMore call both layouts stay hidden, so the footer shows nothing
        // after the first page arrives.
        if(isFirstLoad){//第一次加载完数据不显示
            holder.loadingLayout
                    .setVisibility(View.GONE);
            holder.completeLayout
                    .setVisibility(View.GONE);
            return;
        }
        if (hasMore) {
            holder.loadingLayout
                    .setVisibility(View.VISIBLE);
            holder.completeLayout
                    .setVisibility(View.GONE);
            // 如果列表到达了底部，开始获取更多的数据
            if (!isLoading && !isBeforeLoadNow) {
                if (null != footerLoadingListener) {
                    // Marking loading before the callback stops a rebind of the footer from firing
                    // a second request; the listener's owner must later call setHasMore or
                    // setLoading(false).
                    isLoading = true;
                    footerLoadingListener.onLoadMore();
                }
            }
        } else {
            holder.loadingLayout
                    .setVisibility(View.GONE);
            holder.completeLayout
                    .setVisibility(View.VISIBLE);
        }
    }

    private void showEmptyView(EmptyViewHolder holder) {
        // A null type is shown as no-data, but the custom-text check below compares emptyType
        // itself, so that text is not applied here while the type is null.
        if(emptyType == null) {
            holder.emptyView.setEmptyViewType(EmptyViewType.TAG_NO_DATA);
        }else {
            holder.emptyView.setEmptyViewType(emptyType);
        }
        // The reload click is wired only when both the image and the text view exist in the empty
        // layout.
        if(holder.imageView!=null && holder.textView!=null){
            //空页面点击加载页面
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onEmptyReloadListener != null){
                        onEmptyReloadListener.onReload();
                    }
                }
            });
        }
        //设置空页面显示文字+图片
        if(!StockUtils2.isEmptyString(getEmptyInfo()) && EmptyViewType.TAG_NO_DATA == emptyType){
            // The custom tip and the no-data image replace the defaults only for an explicit
            // TAG_NO_DATA type with a non-empty tip.
            holder.textView.setText(getEmptyInfo());
            holder.imageView.setImageResource(R.mipmap.shhxj_frame_img_no_data);
        }
        //设置跳转按钮是否显示
        if(getEmptyJumpInfoTextIsShow() && EmptyViewType.TAG_NO_DATA == emptyType){
            // The jump button is shown only when a subclass makes getEmptyJumpInfoTextIsShow
            // return true and the type is TAG_NO_DATA.
            holder.jumpTextView
                    .setVisibility(View.VISIBLE);
            //设置跳转文字
            holder.jumpTextView
                    .setText(getEmptyJumpInfoText());
        }
        //设置页面跳转点击事件
        if(holder.jumpTextView != null){
            holder.jumpTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onEmptyJumpInfoListener != null){
                        onEmptyJumpInfoListener.onJump();
                    }
                }
            });
        }
    }

    //重新加载
    public interface OnEmptyReloadListener{
        void onReload();
    }

    //跳转
    public interface OnEmptyJumpListener{
        void onJump();
    }

    /**
     * 获取空页面文字提示内容
     */
    public String getEmptyInfo(){
        return emptyTip;
    }
    /**
     * 是否文字跳转显示
     */
    public boolean getEmptyJumpInfoTextIsShow(){
       // Subclasses override this and getEmptyJumpInfoText to show a jump button on the empty
       // page; by default no visibility or text is set on it.
       return false;
    }
    /**
     * 获取空页面文字跳转提示内容
     */
    public String getEmptyJumpInfoText(){
       return "";
    }

    /** 获取底部提示 View */
    public RecyclerView.ViewHolder getFooterLoadingViewHolder(ViewGroup parent) {
        // Inflated fresh for each holder, so loadOverText and its colour take effect only if set
        // before the footer holder is created.
        @SuppressLint("ResourceType") View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_view_load_more, parent, false);
        FooterLoadingViewHolder holder = new FooterLoadingViewHolder(footerView);
        if (!StockUtils2.isEmptyString(loadOverText)) {
            holder.loadOverTextView.setText(loadOverText);
        }
        if (loadOverTextColor > 0) {
            holder.loadOverTextView.setTextColor(AppUtils.getColorCompat(parent.getContext(),loadOverTextColor));
        }
        return holder;
    }

    /** 获取自定义底部提示View */
    public RecyclerView.ViewHolder getCustomFooterViewHolder(ViewGroup parent) {
        View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_view_no_more, parent, false);
        // The layout params are replaced so the no-more footer spans the full width and wraps its
        // height.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        footerView.setLayoutParams(lp);
        return new NoMoreViewHolder(footerView);
    }

    /** 获取头View */
    public RecyclerView.ViewHolder getHeaderViewHolder(ViewGroup parent){
        // Returns null unless overridden, so a subclass whose hasHeader returns true must also
        // override this.
        return null;
    };

    /**
     * 获取空View的图像
     */
    private int getEmptyImg() {
        return 0;
    }

    @SuppressLint("ResourceType")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Built-in view types are matched first; any other value, TYPE_ITEM included, goes to the
        // subclass's getItemViewHolder.
        if(viewType == TYPE_HEADER){
            return getHeaderViewHolder(parent);
        }else if(viewType == TYPE_FOOTER){
            return getCustomFooterViewHolder(parent);
        }else if(viewType == TYPE_FOOTER_LOADING){
            return getFooterLoadingViewHolder(parent);
        }else if(viewType == TYPE_EMPTY) {
            return getEmptyViewHolder(parent);
        }else{
            return getItemViewHolder(parent,viewType);
        }
    }

    public RecyclerView.ViewHolder getEmptyViewHolder(ViewGroup parent) {
        // The empty row is built in code rather than inflated, with the type and tip applied at
        // creation; showEmptyView reapplies the type on each bind.
        EmptyNewView emptyView = new EmptyNewView(parent.getContext());
        if(emptyType == null) {
            emptyView.setEmptyViewType(EmptyViewType.TAG_NO_DATA);
        }else {
            emptyView.setEmptyViewType(emptyType);
        }
        if(!StockUtils2.isEmptyString(emptyTip)){
            emptyView.setText(emptyTip);
        }
        return new EmptyViewHolder(emptyView);
    }

    public abstract RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType);

    /**
     * 清空当前列表数据
     */
    private void clearList() {
        mList.clear();
    }

    /**
     * 是否存在header
     * @return
     */
    public boolean hasHeader() {
        return false;
    }

    @Override
    public int getItemViewType(final int position) {
        // Checked first and matching the single-row case in getItemCount, so every position maps
        // to the empty row while it is shown.
        if (isInitData && getListSize() == 0 && hasEmptyView()) {//第一次加载完才显示空页面
            return TYPE_EMPTY;
        } else if (position == 0 && hasHeader()) {
            return TYPE_HEADER;
        } else if (position + 1 == getItemCount() && hasCustomFooter()) {
            // The custom footer slot becomes the loading footer while more pages exist and the
            // no-more footer after that.
            if(hasMore){
                return TYPE_FOOTER_LOADING;
            }else{
                return TYPE_FOOTER;
            }
        } else if (position + 1 == getItemCount() && !hasCustomFooter() && hasFooterLoading()) {
            return TYPE_FOOTER_LOADING;
        } else {
            // Example: with a header, three items and a footer, getItemCount is 5; positions 1 to
            // 3 map to item indices 0 to 2, and itemPosition keeps the last index mapped.
            itemPosition = hasHeader() ? position - 1 : position;
            return getItemType(itemPosition);
        }
    }

    /**
     * Called with the header-adjusted index; subclasses override it to return their own view
     * types.
     */
    public int getItemType (int position){
        return TYPE_ITEM;
    }

    /**
     * 是否存在默认底部
     * @return
     */
    public boolean hasFooterLoading() {
        return false;
    }

    /**
     * 是否存在空页面
     * @return
     */
    public boolean hasEmptyView() {
        return false;
    }

    /**
     * 是否存在自定义底部
     * @return
     */
    public boolean hasCustomFooter() {
        return false;
    }

    @Override
    public int getItemCount() {
        // Example: an initialised empty list with an empty view counts 1 row; three items with a
        // header and a custom footer count 5.
        if (getListSize() == 0 && isInitData && hasEmptyView()) {//第一次加载完才显示空页面
            return 1;
        } else {
            int c = mList.size();
            if (hasHeader()) {
                c++;
            }
            if (hasCustomFooter()) {
                c++;
            }
            // A loading footer is counted only when there is no custom footer, so at most one
            // footer row is added.
            if (!hasCustomFooter() && hasFooterLoading()) {
                c++;
            }
            return c;
        }
    }

    /**
     * 设置emptyview页面要显示的message文字
     * @param emptyTip
     */
    public void setEmptyTip(String emptyTip){
        this.emptyTip=emptyTip;
    }

    /**
     * 通知当前页面为空
     */
    public void notifyEmpty(EmptyViewType type){
        // Clears both loading flags first so the footer can request again once the list is
        // repopulated.
        setLoading(false);
        isInitData = true;//！！！！初始化列表完成
        clearList();
        setEmptyType(type);
        // isInitData is set before this notify so that getItemCount returns the single empty row
        // when hasEmptyView is true.
        this.notifyDataSetChanged();
    }

    /**
     * 通知当前页面为空，并显示异常
     */
    public void notifyEmpty() {
        // Defaults to the exception type; refresh and refreshAll pass TAG_NO_DATA instead for
        // empty results.
        notifyEmpty(EmptyViewType.TAG_EXCEPTION);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull  final RecyclerView.ViewHolder holder, final int position) {
        // Footer and empty rows are filled here and never reach bindView, the click listener or
        // the animations.
        if (holder instanceof FooterLoadingViewHolder) {
            showFooterLoadingUI((FooterLoadingViewHolder) holder);
            return;
        } else if (holder instanceof EmptyViewHolder){
            showEmptyView((EmptyViewHolder) holder);
            return;
        }
        // bindView receives the header-adjusted index, while the click listener reports the raw
        // adapter position captured at bind time.
        final int itemPosition = hasHeader() ? position - 1 : position;
        if (mOnItemClickListener != null && holder.getItemViewType() != TYPE_EMPTY) {//空页面没有点击监听
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(holder.itemView, position);
                    }
                }
            });
        }
        bindView(holder, itemPosition);
        Animator[] animators = getAnimators(holder.itemView);
        // Only animate when animators are provided
        if (animators != null){
            // Only rows beyond the furthest one animated so far run the animators; the others take
            // the reset branch below.
            if ((!isFirstOnly || position > mLastPosition)) {
                    for (Animator anim : animators) {
                        // The duration is applied before start, and the shared interpolator is set
                        // on each animator afterwards.
                        anim.setDuration(mDuration).start();
                        anim.setInterpolator(mInterpolator);
                    }
                    mLastPosition = position;
            } else {
                //去除动画重置view,防止因为动画重置显示错误问题
                final View view = holder.itemView;
                view.setAlpha(1);
                view.setScaleY(1);
                view.setScaleX(1);
                view.setTranslationY(0);
                view.setTranslationX(0);
                view.setRotation(0);
                view.setRotationY(0);
                view.setRotationX(0);
                // The pivot is reset to the centre of the last measured size; a view not yet
                // measured gets a pivot of 0,0.
                view.setPivotY(view.getMeasuredHeight() / 2);
                view.setPivotX(view.getMeasuredWidth() / 2);
                //加入其他属性 + 结束属性时动画问题
                final ViewPropertyAnimatorCompat animate = ViewCompat.animate(view);
                final View targetView = view;
                if(targetView != null) {
                    // Clears the interpolator on the view's own property animator.
                    targetView.animate().setInterpolator(null);
                }
            }
        }
    }
    /**
     * Child类实现此方法来渲染子项的Item内容
     * @param holder RecyclerView.ViewHolder
     * @param position 正常列表下标
     */
    public abstract void bindView(RecyclerView.ViewHolder holder, final int position);

    /**
     * 获取当前List的item的数量
     * @return
     */
    public int getListSize() {
        if(mList == null) {
            return 0;
        }
        return mList.size();
    }

    /**
     * 将一个List数据追加到刚刚列表中，并提示列表数据更新
     * @param List 需要加入的列表
     */
    public void appendToList(List<T> List) {
        if(List == null) return;
        if (List.size() > 0) {
            // Both branches notify, so an empty page still redraws the rows, such as the footer.
            mList.ensureCapacity(mList.size() + List.size());
            mList.addAll(List);
            this.notifyDataSetChanged();
        }else{
            this.notifyDataSetChanged();
        }
    }

    /**
     * 将一个List数据追加到刚刚列表中，在不提示列表数据更新
     * @param List 需要加入的列表
     */
    public void appendToListNotRefreshUI(List<T> List) {
        // The caller must call a notify method afterwards for the rows to change on screen.
        if(List == null) return;
        if (List.size() > 0) {
            mList.ensureCapacity(mList.size() + List.size());
            mList.addAll(List);
        }
    }

    /**
     * 将一个List数据添加到列表顶端，不提示列表数据更新
     * @param List 需要加入的列表
     */
    public void appendToTopList(List<T> List) {
        // Unlike appendItemToTopList, this sends no notify; the caller must.
        if(List == null) return;
        mList.ensureCapacity(mList.size() + List.size());
        mList.addAll(0, List);
    }

    /**
     * 添加一条数据到List的末尾
     * @param item 需要加入的对象
     */
    public void appendItemToList(T item) {
        if(item == null) return;
        mList.ensureCapacity(mList.size() + 1);
        mList.add(item);
        this.notifyDataSetChanged();
    }

    /**
     * 添加一条数据到List的顶部
     * @param item 需要加入的对象
     */
    public void appendItemToTopList(T item) {
        if(item == null) return;
        mList.ensureCapacity(mList.size() + 1);
        mList.add(0, item);
        this.notifyDataSetChanged();
    }

    /**
     * 批量添加调整顺序到顶部
     * @param List 加入顶部
     */
    public void appendTopListNoMove(List<T> List) {
        if (List == null || List.size() == 0) {
            return;
        }
        // Inserting in reverse at index 0 keeps the input order: [a,b] onto [c] inserts b then a,
        // ending as [a,b,c], with one insert event per element at the first item row.
        for (int i = List.size() - 1; i >= 0; i--) {
            mList.add(0, List.get(i));
            notifyItemInserted(hasHeader() ? 1 : 0);
        }
    }
    /**
     * 清空当前列表所有数据，并提示列表更新
     */
    public void clear() {
        clearList();
        this.notifyDataSetChanged();
    }

    /**
     * 进入预加载状态，并通知加载更多
     */
    public void doBeforeLoadMore() {
        // Set before the callback so the loading footer fires no duplicate onLoadMore until
        // setLoading(false) clears it.
        isBeforeLoadNow = true;
        if (footerLoadingListener != null) {
            footerLoadingListener.onLoadMore();
        }
    }

    /**
     * 删除列表中的某个元素，并提示列表更新
     * @param data 需要删除的元素
     */
    public void removeFromList(T data){
        // Removes the first element equal to data; if none matches, the list is unchanged but the
        // adapter is still notified.
        if(data == null) return;
        mList.ensureCapacity(mList.size() - 1);
        mList.remove(data);
        this.notifyDataSetChanged();
    }

    /**
     * 用新的列表刷新老旧的列表数据，并提示列表更新
     * @param List 新列表
     */
    public void refresh(List<T> List) {
        // A null or empty result turns the list into the no-data empty page rather than just
        // clearing it.
        if(List == null || List.size() == 0) {
            notifyEmpty(EmptyViewType.TAG_NO_DATA);
            return;
        }
        clearList();
        mList.ensureCapacity(List.size());
        mList.addAll(List);
        this.notifyDataSetChanged();
    }

    /**
     * 获取列表内容
     * @return
     */
    public List<T> getList() {
        return mList;
    }

    /**
     * 用新的列表刷新老旧的列表数据，不进行列表更新
     * @param list
     */
    public void refreshNotRefreshUI(List<T> list){
        // Null is ignored, but an empty list clears the data; no notify is sent.
        if(list == null) return;
        clearList();
        mList.ensureCapacity(list.size());
        mList.addAll(list);
    }

    /**
     * 得到指定position的对象元素，注意可能为null
     * @param position 下标
     * @return
     */
    public T getItemAtPosition(int position) {
        T itemData = null;
        // The index is into mList, not the adapter, so callers subtract the header first.
        if (position < mList.size() && position >= 0) {
            itemData = mList.get(position);
        }
        return itemData;
    }

    /**
     * 用新的列表刷新老旧的列表数据，并强制提示列表更新
     * @param list
     */
    public void refreshAll(List<T> list) {
        if(list == null || list.size() == 0) {
            notifyEmpty(EmptyViewType.TAG_NO_DATA);
            return;
        }
        clearList();
        mList.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * 用新的数据从指定开始的几个元素,不整体刷新
     * @param list
     * @param startPosition
     * @param itemCount
     */
    public void refreshVisiablePart(List<T> list, int startPosition, int itemCount) {
        // Rejects a range that would run past the new list; example: size 10, start 8, count 3 is
        // ignored.
        if(list == null || list.size() == 0 || startPosition < 0 || startPosition + itemCount > list.size()) return;
        int oldSize = mList.size();
        mList.clear();
        mList.addAll(list);
        // A partial update is sent only when the size is unchanged; example: with a header, start
        // 2 and count 3 notify adapter positions 3 to 5.
        if (oldSize != list.size()) {
            this.notifyDataSetChanged();
        } else {
            this.notifyItemRangeChanged(startPosition + (hasHeader() ? 1 : 0), itemCount);
        }
    }

    /**
     * 设置item的点击事件
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** 判断底部View是否有更多 */
    public void setHasMore(boolean hasMore) {
        // Marks the first load done so the footer becomes visible; only the no-more case forces a
        // full redraw, which swaps the footer to its complete state.
        isFirstLoad = false;
        this.hasMore = hasMore;
        if (!hasMore) {
            this.notifyDataSetChanged();
        }
        setLoading(false);
    }

    /**
     * 底部view的重载通知
     * @param hasMore:传递回来的Boolean
     * @param isloadmore:底部view是否重新加载
     */
    public void setHasMore(boolean hasMore,boolean isloadmore) {
        isFirstLoad = false;
        this.hasMore = hasMore;
        // Redraws only the last row, which is the footer when one exists; exceptions are printed
        // only in debug builds.
        if (isloadmore){
            try {
                // 底部view位于最后一项
                int itemCount = getItemCount();
                if (itemCount > 0) {
                    notifyItemChanged(itemCount - 1);
                }
            }catch (Exception e){
                if (AppConfig.isDebug){
                    e.printStackTrace();
                }
            }
        }
        setLoading(false);
    }

    /**
     * Only stored here; isCanUseBeforeLoad is the only reader in this class.
     */
    public void setCanUseBeforeLoad(boolean canUseBeforeLoad) {
        this.canUseBeforeLoad = canUseBeforeLoad;
    }

    /** 加载更多监听器 */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * 设置滚动到底部加载更多的监听
     * @param listener
     */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        footerLoadingListener = listener;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean isLoading) {
        // Clearing the loading flag also ends the pre-load state, reopening both paths to
        // onLoadMore.
        this.isLoading = isLoading;
        if (!isLoading) {
            isBeforeLoadNow = false;
        }
    }

    /**
     * Returns the index last mapped by getItemViewType, which changes as rows are laid out.
     */
    public int getItemPosition() {
        return itemPosition;
    }

    public EmptyViewType getEmptyType() {
        return emptyType;
    }

    public boolean isCanUseBeforeLoad(){
        return canUseBeforeLoad;
    }

    public void setInterpolator(Interpolator mInterpolator) {
        this.mInterpolator = mInterpolator;
    }

    public void setDuration(int mDuration) {
        this.mDuration = mDuration;
    }

    //设置空页面
    public void setEmptyType(EmptyViewType emptyType) {
        this.emptyType = emptyType;
    }

    public void setOnEmptyReloadListener(OnEmptyReloadListener onEmptyReloadListener){
        this.onEmptyReloadListener = onEmptyReloadListener;
    }

    public void setOnEmptyJumpInfoListener(OnEmptyJumpListener onEmptyJumpInfoListener){
        this.onEmptyJumpInfoListener = onEmptyJumpInfoListener;
    }

}
