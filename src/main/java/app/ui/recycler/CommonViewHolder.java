package app.ui.recycler;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * 通用的ViewHolder 数据加载模板辅助函数
 */
public class CommonViewHolder {

    public final Context context;
    public View itemView;
    public final SparseArray<View> views;
    public Object item;
    public int layoutId;

    public CommonViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.context = context;
        this.layoutId = layoutId;
        this.views = new SparseArray<>();
        this.itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The root view carries this holder as its tag, so the holder can be recovered from the
        // view.
        this.itemView.setTag(this);
    }

    /**
     * 获取指定View的Tag
     */
    public Object getTag2(@IdRes int viewId) {
        // viewId must exist in this item layout; a missing view gives a NullPointerException here
        // and in every setter below.
        return findViewById(viewId).getTag();
    }

    /**
     * 根据ID尝试寻找itemView的一个绑定View
     *
     * @param viewId the view id
     * @return the target View
     */
    public final <T extends View> T findViewById(@IdRes int viewId) {
        // Lookups are cached per id. A view that is not found is looked up again each time,
        // because a stored null reads as a cache miss.
        View view = this.views.get(viewId);
        if (view == null) {
            view = this.itemView.findViewById(viewId);
            this.views.put(viewId, view);
        }

        // Unchecked cast: the caller's T must match the real view type, or a ClassCastException
        // follows at the caller's assignment.
        return (T) view;
    }

    /**
     * 设置此根视图的背景可绘制性。
     *
     * @param viewId         the view id
     * @param viewBackground 背景
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public CommonViewHolder setBackground2(@IdRes int viewId, @NonNull Drawable viewBackground) {
        findViewById(viewId).setBackground(viewBackground);
        return this;
    }

    /**
     * Set on click listener.
     *
     * @param viewId          the view id
     * @param clickedListener 点击回调
     */
    public CommonViewHolder setOnClickListener2(@IdRes int viewId, @NonNull View.OnClickListener clickedListener) {
        findViewById(viewId).setOnClickListener(clickedListener);
        return this;
    }

    /**
     * 将要提供的标记局部存储绑定到目标的View范围内
     *
     * @param viewId the view id
     * @param viewTag the view tag
     */
    public CommonViewHolder setTag2(@IdRes int viewId, @NonNull Object viewTag) {
        findViewById(viewId).setTag(viewTag);
        return this;
    }

    /**
     * Set text common view holder.
     *
     * @param viewId   the view id
     * @param viewText the view text
     */
    public CommonViewHolder setText2(@IdRes int viewId, CharSequence viewText) {
        ((TextView) findViewById(viewId)).setText(viewText);
        return this;
    }

    /**
     * Set text color common view holder.
     *
     * @param viewId   the view id
     * @param colorRes the color resource
     */
    public CommonViewHolder setTextColor2(@IdRes int viewId, @ColorRes int colorRes) {
        ((TextView) findViewById(viewId)).setTextColor(this.context.getResources().getColor(colorRes));
        return this;
    }

    /**
     * Set visibility.
     *
     * @param viewId  the view id
     * @param visible the visible int
     */
    public CommonViewHolder setVisibility2(@IdRes int viewId, int visible) {
        findViewById(viewId).setVisibility(visible);
        return this;
    }


    /**
     * Set visible common view holder.
     *
     * @param viewId    the view id
     * @param isVisible the visible
     */
    public CommonViewHolder setVisible(@IdRes int viewId, boolean isVisible) {
        View view = findViewById(viewId);
        // GONE rather than INVISIBLE, so a hidden view takes no space in the layout.
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        return this;
    }

}
