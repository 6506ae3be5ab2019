/*
 * Shows a bottom popup for choosing the playback speed. The constructor makes it full width and
 * 394dp tall, parses the speed options from the asset musicSpeed.json into SpeedBean objects
 * through SpeedListTypeToken, and lists them with a SpeedAdapter. show() places the popup at the
 * bottom, dims the activity and marks the speed stored under "video_speed" as selected. Every
 * dismissal, whether through the close text, an outside touch or a direct call, reaches onDismiss,
 * which restores the window's opacity.
 */
package app.music.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.stock.optional.AmountCallback;
import app.ui.adapter.SpeedAdapter;
import app.util.AreaCodesReader;
import app.util.CommonUtils;
import app.util.JsonUtils;
import app.util.KeyValueStore;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.SpeedBean;

import java.lang.reflect.Type;
import java.util.List;

public class SpeedPopup extends PopupWindow implements PopupWindow.OnDismissListener {
    public TextView closeView;

    public RecyclerView recyclerView;

    public Context context;

    public Activity activity;

    public View contentView;
    public List<SpeedBean> speeds;
    public SpeedAdapter adapter;

    public AmountCallback callback;

    /**
     * 窗口属性，用于调整背景透明度
     */
    public WindowManager.LayoutParams windowParams;

    /**
     * 创建倍速选择弹窗
     *
     * @param activity the activity
     * @param callback the callback
     */
    @SuppressLint("InflateParams")
    public SpeedPopup(Activity activity, AmountCallback callback) {
        super(activity);
        this.context = activity;
        this.activity = activity;
        this.callback = callback;
        this.windowParams = activity.getWindow().getAttributes();

        setAnimationStyle(R.style.popup_window_animation_style);
        setHeight(CommonUtils.dp2px(context, 394f));
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        // The background is fully transparent, so only the layout's own drawing shows, yet a touch
        // outside the popup still dismisses it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentView = layoutInflater.inflate(R.layout.speed_pop, null, false);
        setContentView(contentView);

        this.recyclerView = contentView.findViewById(R.id.rvList);
        this.closeView = contentView.findViewById(R.id.tvClose);

        // The type token keeps the List<SpeedBean> element type, which erasure would otherwise
        // lose, so the parsed list holds SpeedBean objects.
        Type type = new SpeedListTypeToken(this).getType();
        speeds = (List<SpeedBean>) JsonUtils.fromJson(AreaCodesReader.readAssetFile(this.context, "musicSpeed.json"), type);

        // Registering itself here makes onDismiss run for every way the popup closes, which undoes
        // the dimming applied in show.
        setOnDismissListener(this);

        this.closeView.setOnClickListener(new DismissClickListener(this));

        adapter = new SpeedAdapter(this.context, this.speeds);

        LinearLayoutManager layoutManager = new LinearLayoutManager(null, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.listener = new SpeedChangeListener(this);
    }

    /**
     * 将背景变暗
     *
     * @param isDim 是否变暗的标志
     */
    public void dimBackground(boolean isDim) {
        // 0.6 while the popup is showing and 1.0 after dismissal; the shared window attributes are
        // written back each time.
        float end = isDim ? 0.6F : 1.0F;

        this.windowParams.alpha = end;
        this.activity.getWindow().setAttributes(this.windowParams);
        this.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * 在底部显示弹窗并刷新当前倍速
     */
    public void show() {
        showAtLocation(this.contentView, Gravity.BOTTOM, 0, 0);
        dimBackground(true);
        if (this.adapter != null) {
            // Read on every show, so the highlighted row matches the stored speed; 1.0 is used
            // when no speed is stored.
            double speed = KeyValueStore.cache.decodeDouble("video_speed", 1.0);
            SpeedAdapter speedAdapter = this.adapter;
            speedAdapter.selectedSpeed = speed;
            speedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDismiss() {
        dimBackground(false);
    }
}
