/*
 * Bottom popup menu for a picture, inflated from click_pop, whose list holds a single "save to
 * phone" entry of type "0" shown through ClickItemAdapter. It keeps the activity's window
 * attributes so it can change the background alpha, and every dismissal restores alpha to 1. The
 * close text dismisses it through PopupDismissListener, and item taps go to a PopupItemListener
 * set on the adapter. The ItemClickListener callback and url are held for the code that shows the
 * popup.
 */
package app.media;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.stock.optional.ItemClickListener;
import app.ui.adapter.ClickItemAdapter;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.ClickBean;

import java.util.ArrayList;
import java.util.List;

/**
 * popup
 *
 */
public class ClickPopup extends PopupWindow implements
        PopupWindow.OnDismissListener {

    public View contentView;
    public WindowManager.LayoutParams windowParams;
    public Context context;
    public Activity activity;
    public RecyclerView recyclerView;
    public TextView closeView;
    public ItemClickListener callback;
    /** Url of the picture the menu acts on. */
    public String url;
    public List<ClickBean> beanList = new ArrayList<>();
    public ClickItemAdapter adapter;
    public String title;

    public ClickPopup(Activity activity, ItemClickListener callback) {
        super(activity);
        this.context = activity;
        this.activity = activity;
        this.callback = callback;
        // The same LayoutParams object is edited and reapplied in dimBackground, so changes affect
        // the whole activity window.
        windowParams = activity.getWindow().getAttributes();
        setAnimationStyle(R.style.popup_window_animation_style);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Together with the background drawable set below, a touch outside the popup dismisses it,
        // which also runs onDismiss.
        setOutsideTouchable(true);
        LayoutInflater mLayoutInflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = mLayoutInflater.inflate(R.layout.click_pop, null, false);
        setBackgroundDrawable(context.getDrawable(R.drawable.pop_bg));
        setContentView(contentView);
        recyclerView = contentView.findViewById(R.id.rvList);
        closeView = contentView.findViewById(R.id.tvClose);
        ClickBean bean = new ClickBean();
        bean.setTitle("保存到手机");
        bean.setType("0");
        beanList.add(bean);

        setOnDismissListener(this);

        closeView.setOnClickListener(new PopupDismissListener(this));

        adapter = new ClickItemAdapter(this.context, beanList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(null, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The item listener is attached after setAdapter, and it is the only handler for taps on
        // the menu entries.
        adapter.listener = new PopupItemListener(this);
    }

    @Override
    public void onDismiss() {
        // Undoes any dimming on every dismissal, whether it comes from the close text or an
        // outside touch.
        dimBackground(false);
    }

    /**
     * true sets window alpha to 0.6 and false sets it to 1.0; FLAG_DIM_BEHIND is added in both
     * cases and is not cleared here.
     */
    public void dimBackground(boolean isDimBackground) {
        // Sliding window background turns gray
        float alpha = isDimBackground ? 0.6f : 1.0f;
        windowParams.alpha = alpha;
        activity.getWindow().setAttributes(windowParams);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

}
