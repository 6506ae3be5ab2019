/*
 * Adapter base that keeps rows in a Gson JsonArray and shows a single placeholder row when the
 * list is empty and the subclass enables hasEmptyView. getItemCount and getItemViewType agree on
 * this: with no data and an empty view, the count is 1 and the type is TYPE_EMPTY. Otherwise
 * position 0 may be TYPE_HEADER, and other rows take their type from getItemType.
 * onCreateViewHolder sends these types to the empty, header or subclass item holder, and
 * onBindViewHolder adds an optional click listener before calling bindView. refresh, appendToList,
 * clear and notifyEmpty change the array and notify the view; emptyType and emptyTip decide how
 * the placeholder looks.
 */
package app.element.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.StockUtils2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jd.jr.stock.frame.R;
import com.jd.jr.stock.frame.widget.EmptyNewView;

/**
 * 空视图基类
 */
public abstract class BaseEmptyAdapter extends RecyclerView.Adapter {


    /**
     * 空页面点击刷新事件
     */
    private OnEmptyReloadListener onEmptyReloadListener;

    /**
     * 空页面点击跳转按钮事件
     */
    private OnEmptyJumpListener onEmptyJumpInfoListener;
    /**
     * 空数据，空页面
     */
    public static final int TYPE_EMPTY = -1;
    /**
     * 头部布局
     */
    public static final int TYPE_HEADER = 0;
    /**
     * 普通item
     */
    public static final int TYPE_ITEM = 1;
    /**
     * Subclasses read this field directly. clearList replaces the instance, so an array obtained
     * earlier from getList keeps the old rows.
     */
    public JsonArray mList = new JsonArray();
    /**
     * While this is null, getEmptyViewHolder falls back to TAG_NO_DATA.
     */
    public EmptyNewView.EmptyViewType emptyType = null;
    private String emptyTip = "";
    /**
     * Holds the last position that reached getItemType through getItemViewType, which is not
     * necessarily a bound position.
     */
    public int itemPosition;
    private OnItemClickListener mOnItemClickListener;

    public BaseEmptyAdapter() {
    }

    /**
     * 追加到mList
     */
    public void appendToList(JsonArray jsonArray) {
        if (jsonArray == null) {
            return;
        }
        if (jsonArray.size() > 0) {
            mList.addAll(jsonArray);
            // The insert range starts at the old size. For example, 5 rows plus 3 new ones give a
            // size of 8, so the call is notifyItemRangeInserted(5, 3).
            notifyItemRangeInserted(mList.size() - jsonArray.size(), jsonArray.size());
        } else {
            // An empty batch still triggers a full refresh, so getItemCount is evaluated again and
            // can switch to the placeholder row.
            notifyDataSetChanged();
        }
    }

    /**
     * 清空mList
     */
    private void clearList() {
        // An array that is already empty is kept; a non-empty one is swapped for a new instance
        // rather than emptied in place.
        if (mList.size() > 0) {
            mList = new JsonArray();
        }
    }

    /**
     * 清空mList，并刷新适配器
     */
    public void clear() {
        clearList();
        notifyDataSetChanged();
    }

    /**
     * 获取空页面的文案描述
     */
    public String getEmptyInfo() {
        return emptyTip;
    }

    /**
     * get blank type
     */
    public EmptyNewView.EmptyViewType getEmptyType() {
        return emptyType;
    }

    /**
     * 获取空页面视图
     */
    public RecyclerView.ViewHolder getEmptyViewHolder(ViewGroup viewGroup) {
        EmptyNewView emptyNewView = new EmptyNewView(viewGroup.getContext());
        if (emptyType == null) {
            emptyNewView.setEmptyViewType(EmptyNewView.EmptyViewType.TAG_NO_DATA);
        } else {
            emptyNewView.setEmptyViewType(emptyType);
        }
        return new EmptyViewHolder(emptyNewView);
    }

    /**
     * 获取item的JsonObject
     */
    public JsonObject getItemAtPosition(int index) {
        // An index out of range yields null instead of throwing. The element at the index must be
        // a JSON object, or getAsJsonObject throws.
        if (index < mList.size() && index >= 0)
            return mList.get(index).getAsJsonObject();
        return null;
    }

    @Override
    public int getItemCount() {
        // The placeholder counts as one row so that RecyclerView requests a holder for it.
        if (getListSize() == 0 && hasEmptyView()) {
            return 1;
        }
        return mList.size();
    }

    public int getItemPosition() {
        return itemPosition;
    }

    /**
     * 获取item的类型
     */
    public int getItemType(int position) {
        return TYPE_ITEM;
    }

    /**
     * 获取视图类型
     */
    @Override
    public int getItemViewType(int position) {
        //是否有空布局
        if (getListSize() == 0 && hasEmptyView()) {
            // This condition must stay identical to the one in getItemCount, or the single counted
            // row would get an ordinary item type.
            return TYPE_EMPTY;
        } else {
            if (position == 0 && hasHeader()) {
                return TYPE_HEADER;
            } else {
                this.itemPosition = position;
                return getItemType(position);
            }
        }
    }

    /**
     * 获取child mList
     */
    public JsonArray getList() {
        return mList;
    }

    /**
     * get Array size
     */
    public int getListSize() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    /**
     * 由子类重写该方法，表示第一个位置是否为头部布局
     */
    public boolean hasHeader() {
        return false;
    }

    /**
     * 由子类重写该方法，可以让adapter自动判断是有空数据布局
     */
    public boolean hasEmptyView() {
        return false;
    }

    public void notifyEmpty() {
        // With no argument, the empty state is the exception type, whereas refresh with no data
        // uses TAG_NO_DATA.
        notifyEmpty(EmptyNewView.EmptyViewType.TAG_EXCEPTION);
    }

    /**
     * 将list设置为空数据，刷新布局
     */
    public void notifyEmpty(EmptyNewView.EmptyViewType type) {
        // Clearing and setting the type before notifying ensures that the empty holder created
        // during the relayout reads the new type.
        clearList();
        setEmptyType(type);
        notifyDataSetChanged();
    }

    /**
     * item数据绑定
     */
    public abstract void bindView(RecyclerView.ViewHolder holder, int position);

    /**
     * 设置点击监听
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The listener is attached only if it is already set at bind time, so setting it later
        // affects only rows bound afterwards.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(holder.itemView, position);
                    }
                }
            });
        }
        bindView(holder, position);
    }

    /**
     * 根据视图类型决定返回值，EmptyType决定空视图，HeaderType决定头部视图，剩余type决定其他视图
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // TYPE_HEADER is 0 and TYPE_EMPTY is -1; every other value, including TYPE_ITEM, goes to
        // the subclass.
        if (viewType == TYPE_HEADER) {
            return getHeaderViewHolder(parent);
        } else if (viewType == TYPE_EMPTY) {
            return getEmptyViewHolder(parent);
        } else {
            return getItemViewHolder(parent, viewType);
        }
    }

    /**
     * 获取item头部视图ViewHolder。如果存在头部布局，则重写该方法
     */
    public RecyclerView.ViewHolder getHeaderViewHolder(ViewGroup viewGroup) {
        // A subclass whose hasHeader returns true must override this, because RecyclerView needs a
        // holder for the header type.
        return null;
    }

    /**
     * 获取list视图的ViewHolder
     */
    public abstract RecyclerView.ViewHolder getItemViewHolder(ViewGroup viewGroup, int type);

    /***
     * 是否 显示 空页面 跳转按钮
     */
    public boolean getEmptyJumpInfoTextIsShow() {
        return false;
    }

    /**
     * 空页面图片资源，0表示使用默认图片
     */
    private int getEmptyImg() {
        // Being private, this cannot be overridden, so it always returns 0 and the default image
        // stays.
        return 0;
    }

    /***
     * 空页面跳转按钮文案
     */
    public String getEmptyJumpInfoText() {
        return "";
    }

    /**
     * refresh data
     */
    public void refresh(JsonArray jsonArray) {
        // Null or empty input drops the old rows and shows the no-data state.
        if (jsonArray == null || jsonArray.size() == 0) {
            notifyEmpty(EmptyNewView.EmptyViewType.TAG_NO_DATA);
        } else {
            clearList();
            mList.addAll(jsonArray);
            notifyDataSetChanged();
        }
    }

    public void setEmptyTip(String emptyTip) {
        this.emptyTip = emptyTip;
    }

    public void setEmptyType(EmptyNewView.EmptyViewType emptyType) {
        this.emptyType = emptyType;
    }

    /**
     * 空视图的ViewHolder
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
            ImageView ivEmpty = (ImageView) itemView.findViewById(R.id.empty_iv);
            TextView tvEmpty = (TextView) itemView.findViewById(R.id.empty_tv);
            //跳转
            TextView tvJump = (TextView) itemView.findViewById(R.id.go_expert_tv);
            // Listeners and custom text are applied only when the empty view contains both the
            // image and the text view.
            if (ivEmpty != null && tvEmpty != null) {
                //点击空布局图片刷新
                ivEmpty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (onEmptyReloadListener != null) {
                            onEmptyReloadListener.onReload();
                        }

                    }
                });

                // The custom tip text and the no-data image apply only when a tip is set and the
                // type is TAG_NO_DATA; the type is read when the holder is built.
                if (!StockUtils2.isEmptyString(getEmptyInfo())
                        && EmptyNewView.EmptyViewType.TAG_NO_DATA == emptyType) {
                    tvEmpty.setText(getEmptyInfo());
                    ivEmpty.setImageResource(R.mipmap.shhxj_frame_img_no_data);
                }
                int img = getEmptyImg();
                if (img != 0) {
                    ivEmpty.setImageResource(img);
                }
                // The jump button is shown only when the subclass enables it and the type is
                // TAG_NO_DATA.
                if (getEmptyJumpInfoTextIsShow() && EmptyNewView.EmptyViewType.TAG_NO_DATA == emptyType) {
                    tvJump.setVisibility(View.VISIBLE);
                    String buttonContent = getEmptyJumpInfoText();
                    tvJump.setText(buttonContent);
                }
                if (tvJump != null) {
                    tvJump.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onEmptyJumpInfoListener != null) {
                                onEmptyJumpInfoListener.onJumpClick();
                            }
                        }
                    });

                }
            }

        }
    }

    /**
     * Item点击事件
     */
    public interface OnItemClickListener {

        /**
         * Item点击事件，回调参数为该ViewHolder的itemView和position。
         */
        void onItemClick(View itemView, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnEmptyReloadListener {
        void onReload();
    }

    public void setOnEmptyReloadListener(OnEmptyReloadListener onEmptyReloadListener) {
        this.onEmptyReloadListener = onEmptyReloadListener;
    }

    public interface OnEmptyJumpListener {
        void onJumpClick();
    }

    public void setOnEmptyJumpInfoListener(OnEmptyJumpListener listener) {
        this.onEmptyJumpInfoListener = listener;
    }
}
