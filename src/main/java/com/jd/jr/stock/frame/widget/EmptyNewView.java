/*
 * A full-size placeholder that shows an image and a message for empty, offline, error and
 * no-search-result states. Each constructor inflates one of two layouts, chosen by center, then
 * looks up the image and text views. setEmptyViewType shows the view and fills both views, or
 * hides it for TAG_CANCEL. A listener set through setListener goes on the image, and
 * SimpleRefreshViewListener turns that click into a reload call.
 */
package com.jd.jr.stock.frame.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util2.AppUtils;

import com.jd.jr.stock.frame.R;

public class EmptyNewView extends RelativeLayout {

    public ImageView imageView;
    public TextView textView;
    /**
     * Read only inside initView, so calling setCenter after construction does not swap the
     * inflated layout. The two-argument constructor sets it before inflating.
     */
    public boolean center = true;
    public View.OnClickListener clickListener;

    public enum EmptyViewType {
        TAG_CANCEL("-1"), // 取消空页
        TAG_NO_NETWORK("0"), // 无网络
        TAG_EXCEPTION("1"), // 数据异常
        TAG_NO_DATA("2"), // 无数据
        TAG_SEARCH_NO_DATA("3");// 搜索无数据

        public final String value;

        EmptyViewType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public EmptyNewView(Context context) {
        super(context);
        initView();
    }

    public EmptyNewView(Context context, boolean center){
        super(context);
        this.center = center;
        initView();
    }

    public EmptyNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * 初始化页面
     */
    public final void initView() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if(center){
            inflate(getContext(), R.layout.layout_new_empty, this);
        } else {
            inflate(getContext(), R.layout.layout_new_empty2, this);
        }
        imageView = findViewById(R.id.empty_iv);
        textView = findViewById(R.id.empty_tv);
        TextView rightTv = findViewById(R.id.tv_expand);
        TextView goExpertTv = findViewById(R.id.go_expert_tv);

        // The constructors call this before any listener can be set, so clickListener is null here
        // on construction. setListener attaches the listener to the image afterwards.
        if (clickListener != null) {
            imageView.setOnClickListener(clickListener);
        }
    }

    public void setCenter(boolean center) {
        this.center = center;
    }

    public void setEmptyViewType(EmptyViewType type) {
        setVisibility(VISIBLE);
        // Types are matched by their string value, and a null type throws. TAG_NO_DATA and
        // TAG_EXCEPTION share one image but differ in text. TAG_CANCEL is checked last and hides
        // the view that was just made visible.
        if (type.getValue().equals(EmptyViewType.TAG_NO_DATA.getValue())) {
            imageView.setImageDrawable(AppUtils.getDrawableCompat(getContext(), R.mipmap.shhxj_frame_img_no_data));
            textView.setText(R.string.common_no_data);
        } else if (type.getValue().equals(EmptyViewType.TAG_NO_NETWORK.getValue())) {
            imageView.setImageDrawable(AppUtils.getDrawableCompat(getContext(), R.mipmap.shhxj_frame_img_no_network));
            textView.setText(R.string.common_no_network_tip);
        } else if (type.getValue().equals(EmptyViewType.TAG_EXCEPTION.getValue())) {
            imageView.setImageDrawable(AppUtils.getDrawableCompat(getContext(), R.mipmap.shhxj_frame_img_no_data));
            textView.setText(R.string.common_exception);
        } else if (type.getValue().equals(EmptyViewType.TAG_SEARCH_NO_DATA.getValue())) {
            imageView.setImageDrawable(AppUtils.getDrawableCompat(getContext(), R.mipmap.shhxj_frame_img_exception));
            textView.setText(R.string.common_search_no_result);
        } else if (type.equals(EmptyViewType.TAG_CANCEL)) {
            setVisibility(GONE);
        }
    }

    public void setImageResource(int icoId) {
        imageView.setImageResource(icoId);
    }

    public void setListener(View.OnClickListener listener) {
        clickListener = listener;
        // The image view exists once any constructor has finished, so the listener is attached at
        // once and is also kept in clickListener for initView.
        if (imageView != null) {
            imageView.setOnClickListener(listener);
        }
    }


    public void setText(int textId) {
        textView.setText(textId);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    /**
     * A tap on the empty view asks the page to load again.
     */
    public abstract static class SimpleRefreshViewListener implements View.OnClickListener {
        /**
         * Subclasses supply reload; onClick calls it no matter which view was tapped.
         */
        public abstract void reload();

        @Override
        public void onClick(View v) {
            reload();
        }
    }
}
