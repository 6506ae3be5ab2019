/*
 * Bottom-anchored popup menu for an activity: the constructor inflates the menu layout, wires a
 * cancel button, a dismiss listener and a RecyclerView backed by PopMenuAdapter. show places the
 * popup at the bottom, dims the activity window and replaces the adapter's items and code. Any
 * dismissal, whether by cancel or by touching outside, runs onDismiss, which passes selectedId to
 * listener and sets the window alpha back to full. The listener field must be assigned before the
 * popup is dismissed, because onDismiss calls it without a null check.
 */
package app.mine.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.PopMenuAdapter;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.MinePopBean;

import java.util.List;

public class MinePopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    public static final String TAG = MinePopupWindow.class.getSimpleName();
    public Context context;
    public Activity activity;
    public View contentView;
    public RecyclerView recyclerView;
    public TextView cancelView;

    public interface SelectListener{
        void onSelect(String code);
    }

    public SelectListener listener;
    public PopMenuAdapter adapter;
    /**
     * Value handed to listener on every dismissal; it starts as "-1".
     */
    public String selectedId = "-1";
    public WindowManager.LayoutParams windowParams;

    public MinePopupWindow(Activity activity){
        super(activity);

        context = activity;
        this.activity = activity;

        // The activity window's attribute object is kept so dimBackground can change its alpha and
        // reapply it.
        windowParams = activity.getWindow().getAttributes();

        setAnimationStyle(R.style.popup_window_animation_style);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Outside touches plus focus let a tap outside the popup close it, which then runs
        // onDismiss.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        contentView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.mine_pop, null, false);

        setBackgroundDrawable(activity.getDrawable(R.drawable.pop_bg));

        setContentView(contentView);


        recyclerView = contentView.findViewById(R.id.rv_list);
        cancelView = contentView.findViewById(R.id.tv_cancel);

        // The cancel view only dismisses; the result still flows through onDismiss.
        cancelView.setOnClickListener(new DismissClickListener(this));
        setOnDismissListener(this);

        adapter = new PopMenuAdapter(context);

        LinearLayoutManager manager = new LinearLayoutManager(null, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        // The adapter's callback holds a reference back to this popup.
        adapter.listener = new PopupSelectListener(this);

    }

    public void dimBackground(boolean isDim) {
        // For example, dimming sets the activity window alpha to 0.6, and undimming restores it to
        // 1.0.
        float alpha = isDim ? 0.6f : 1.0f;
        windowParams.alpha = alpha;
        activity.getWindow().setAttributes(windowParams);
        // FLAG_DIM_BEHIND is added on both the dim and the undim call.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    }

    public void show(List<MinePopBean.PopBean> pops, String code) {
        // The popup is shown first and the window dimmed after; the list is filled once it is
        // visible.
        showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        dimBackground(true);

        if (adapter!= null){
            adapter.code = code;
            // Clearing before addAll replaces the previous menu, so calling show twice does not
            // stack items; pops must not be null.
            adapter.pops.clear();
            adapter.pops.addAll(pops);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDismiss() {
        listener.onSelect(selectedId);
        dimBackground(false);
    }
}
