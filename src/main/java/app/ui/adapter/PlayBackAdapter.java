/*
 * Lists live replays from LivePlayBackBean items, one row each with title, start time and
 * duration. Row taps go to LivePlaybackClickListener with the bound item. The activity passed in
 * serves as both context and activity.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.net.StringHelper;
import app.util2.AppUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.LivePlayBackBean;

import java.util.ArrayList;
import java.util.List;

public class PlayBackAdapter extends RecyclerView.Adapter {

    public List<LivePlayBackBean> items = new ArrayList<>();
    public Context context;
    public Activity activity;

    public PlayBackAdapter(Activity activity) {
        this.activity = activity;
        this.context = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlayBackViewHolder(LayoutInflater.from(context).inflate(R.layout.live_play_back_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PlayBackViewHolder h = (PlayBackViewHolder) holder;
        LivePlayBackBean item = items.get(position);
        // Both branches set the badge and the title, so a recycled holder never keeps the other
        // state. Appointed items get the badge and a five full-width-space indent ahead of the
        // title.
        if ("1".equals(item.getIsAppoint())) {
            h.tvSpecialUser.setVisibility(View.VISIBLE);
            h.tvTitle.setText(StringHelper.startBuilder("　　　　　").append(item.getMainTitle()).toString());
        } else {
            h.tvSpecialUser.setVisibility(View.GONE);
            h.tvTitle.setText(item.getMainTitle());
        }
        // getTrainStartDttm is in seconds and is multiplied by 1000 for formatDate. The 1000L
        // literal makes the product long, so it cannot overflow int.
        h.tvTimer.setText(AppUtils.formatDate(item.getTrainStartDttm() * 1000L, "yyyy-MM-dd HH:mm"));
        // An empty or null duration shows " 0", giving "时长: 0"; otherwise the text is inserted as
        // is, so "12:30" gives "时长:12:30".
        h.tvDuration.setText(String.format("时长:%s", TextUtils.isEmpty(item.getVideoDuration()) ? " 0" : item.getVideoDuration()));
        h.itemView.setOnClickListener(new LivePlaybackClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class PlayBackViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTitle;
        public TextView tvTimer;
        public TextView tvSpecialUser;
        public TextView tvDuration;

        public PlayBackViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvTimer = itemView.findViewById(R.id.tvTimer);
            tvSpecialUser = itemView.findViewById(R.id.tvSpecialUser);
            tvDuration = itemView.findViewById(R.id.tvDuration);
        }
    }
}
