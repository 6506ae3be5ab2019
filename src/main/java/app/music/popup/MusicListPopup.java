/*
 * Shows a full-width popup that lists music tracks in a vertical RecyclerView backed by a
 * MusicAdapter. The constructor inflates the layout, wires the close text to onClick, and
 * registers MusicItemClickListener for row taps and MusicListScrollListener for paging. Those two
 * listeners read and write this popup's public fields: musicList, selectedIndex and totalCount
 * describe the loaded tracks, and callback leads to the detail screen they update. The constructor
 * only empties musicList and leaves the adapter without data. dimBackground is called separately
 * to darken the activity window and to restore it.
 */
package app.music.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.stock.optional.MusicSelectCallback;
import app.ui.adapter.MusicAdapter;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.MusicDetailDataBean;
import com.jd.jt2.lib.widget.IconFontTextView;

import java.util.ArrayList;
import java.util.List;

public class MusicListPopup extends PopupWindow implements View.OnClickListener {
    public static final String TAG = MusicListPopup.class.getSimpleName();
    public IconFontTextView iconView;
    public TextView closeView;

    public RecyclerView recyclerView;

    public Context context;

    public Activity activity;
    public View contentView;

    /**
     * 列表总条数
     */
    public long totalCount;

    /**
     * 需要播放的音乐列表及对应的index
     */
    public List<MusicDetailDataBean> musicList = new ArrayList<>();

    /**
     * Index of the last tapped row; MusicItemClickListener sets it and then uses it to pick the
     * playing track.
     */
    public int selectedIndex = 0;

    public MusicAdapter adapter;
    /**
     * 当前歌曲数据
     */
    public MusicDetailDataBean currentBean;

    /**
     * 列表选择回调
     */
    public MusicSelectCallback callback;


    /**
     * 窗口属性，用于调整背景透明度
     */
    public WindowManager.LayoutParams windowParams;

    @SuppressLint("InflateParams")
    public MusicListPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        this.context = activity;
        // Keeps the activity window's own attribute object, so dimBackground can change its alpha
        // and write it back.
        this.windowParams = activity.getWindow().getAttributes();

        setAnimationStyle(R.style.popup_window_animation_style);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // With the background drawable set below, a touch outside the popup dismisses it.
        setOutsideTouchable(true);

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.contentView = layoutInflater.inflate(R.layout.music_list_popup, null, false);

        setBackgroundDrawable(context.getDrawable(R.drawable.pop_bg));

        setContentView(this.contentView);
        this.iconView = this.contentView.findViewById(R.id.icon_list);
        this.closeView = this.contentView.findViewById(R.id.tv_close);
        this.recyclerView = this.contentView.findViewById(R.id.rv_music_list);

        this.closeView.setOnClickListener(this);
        this.iconView.setText("\uE6AF");

        musicList.clear();

        this.adapter = new MusicAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(null, LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(adapter);

        // Row taps go through MusicItemClickListener, which reads callback, musicList and adapter
        // from this popup.
        this.adapter.playCallback = new MusicItemClickListener(this);
        this.recyclerView.addOnScrollListener(new MusicListScrollListener(this));
    }

    /**
     * 将背景变暗
     *
     * @param isDim 是否变暗的标志
     */
    public void dimBackground(boolean isDim) {
        // 0.6 makes the activity window 60% opaque while the popup is open, and 1.0 restores full
        // opacity; FLAG_DIM_BEHIND is added in both cases.
        float end = isDim ? 0.6F : 1.0F;

        this.windowParams.alpha = end;
        this.activity.getWindow().setAttributes(this.windowParams);
        this.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void onClick(View v) {
        // Only the close text dismisses the popup; clicks on any other view id are ignored.
        switch (v.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            default:
                break;
        }
    }

}
