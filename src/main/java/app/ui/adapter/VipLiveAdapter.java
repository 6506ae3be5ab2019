/*
 * Lists live sessions as cards whose state follows the current time: before the start time a card
 * is a preview, after the end time a replay, and in between live with an extra icon. Each bind
 * sets the card background, label and a state tag, loads the cover, and shows the title and issue
 * time. It then attaches a LiveItemClickListener with the adapter, holder and item. openLive turns
 * a URL string into either a toast or a call to CommonUtils.jumpByVideoType.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import app.util.ImageUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.PagerSnapBean;

import java.util.ArrayList;
import java.util.List;

public class VipLiveAdapter extends RecyclerView.Adapter {
    public Context context;
    public String source;
    public String channel;
    public List<PagerSnapBean> items = new ArrayList();
    public LayoutInflater inflater;
    public boolean enabled;

    public VipLiveAdapter(Context context, String source, String channel, boolean enabled) {
        this.context = context;
        this.source = source;
        this.channel = channel;
        this.inflater = LayoutInflater.from(context);
        this.enabled = enabled;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LiveHolder(inflater.inflate(R.layout.item_vip_live_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final LiveHolder liveHolder = (LiveHolder) holder;
        if (items == null || items.size() == 0) {
            return;
        }
        final PagerSnapBean data = items.get(position);
        // Seconds, the unit the start, end and issue times use; the issue time is multiplied by
        // 1000 only for formatting.
        long now = System.currentTimeMillis() / 1000L;
        // Boundaries: with start 100 and end 200, now 100 is a preview, 150 and 200 are live, and
        // 201 is a replay.
        if (now <= data.getTrainStartDttm()) {
            liveHolder.layout.setBackground(context.getDrawable(R.drawable.video_live_top_order));
            liveHolder.liveTypeIcon.setVisibility(View.GONE);
            liveHolder.typeText.setText("直播预告");
            // The tag stores the chosen state as "trailer", "review" or "living" on typeText, so
            // code holding the holder can read it without comparing times again.
            liveHolder.typeText.setTag("trailer");
        } else if (now > data.getTrainEndDttm()) {
            liveHolder.layout.setBackground(context.getDrawable(R.drawable.bg_vip_type_trailer));
            liveHolder.liveTypeIcon.setVisibility(View.GONE);
            liveHolder.typeText.setText("直播回放");
            liveHolder.typeText.setTag("review");
        } else {
            liveHolder.layout.setBackground(context.getDrawable(R.drawable.video_live_top));
            liveHolder.liveTypeIcon.setVisibility(View.VISIBLE);
            liveHolder.typeText.setText("直播中");
            liveHolder.typeText.setTag("living");
            // The live icon is only loaded in this state; the other two states hide it.
            ImageUtils.loadImageSimple(context, R.drawable.home_live, liveHolder.liveTypeIcon);
        }
        ImageUtils.loadTransformedImage(context, data.getCoverImgUrl(), liveHolder.cover, 6);
        liveHolder.titleText.setText(data.getMainTitle());
        liveHolder.dateText.setText(CommonUtils.formatDate(data.getIssuerDttm() * 1000L, "MM-dd HH:mm"));
        liveHolder.itemView.setOnClickListener(new LiveItemClickListener(this, liveHolder, data));
    }

    public final void openLive(String url) {
        // This exact marker string is checked before emptiness and leads to the permission toast;
        // any other non-empty value is passed on with video type "4", and an empty value gives the
        // empty-replay toast.
        if ("video_group_live_fail".equals(url)) {
            CommonUtils.showToast(context, context.getString(R.string.live_permission));
        } else if (CommonUtils.isNotEmptyStr(url)) {
            CommonUtils.jumpByVideoType(context, url, "4");
        } else {
            CommonUtils.showToast(context, context.getString(R.string.live_play_back_empty));
        }
    }

    public class LiveHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;
        public ImageView cover, liveTypeIcon;
        public TextView titleText, typeText, dateText;

        public LiveHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.llLayout);
            cover = itemView.findViewById(R.id.ivCover);
            liveTypeIcon = itemView.findViewById(R.id.ivLiveType);
            typeText = itemView.findViewById(R.id.tvType);
            titleText = itemView.findViewById(R.id.tvTitle);
            dateText = itemView.findViewById(R.id.tvDate);
        }
    }

}
