/*
 * Lists audio items with play state, read marks and day headers. The bean whose voice id matches
 * playingBean is drawn as playing and reported to playCallback; other rows turn gray once their id
 * is in readMap, which is reloaded from and written back to the key-value store under music_click
 * on each bind. Day headers are worked out once per bean and cached in its showDate and
 * showDateStr, with lastMonth and lastDay used to hide the header when a row shares the date of
 * the previous header row. playingBean must be set before binding.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import app.util.JsonUtils;
import app.util.KeyValueStore;
import app.net.StringHelper;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.MusicDetailDataBean;
import com.jd.jt2.lib.widget.IconFontTextView;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 音频话题
 */
public class MusicAdapter extends RecyclerView.Adapter {
    public final List<MusicDetailDataBean> beans = new ArrayList<>();
    public final Context context;
    public final LayoutInflater inflater;

    /**
     * Month and day of the last row that got a header; both reset when position 0 takes the
     * compute branch.
     */
    public String lastMonth;
    public String lastDay;

    public PlayCallback playCallback;
    // 保存当前选中的对象
    public MusicDetailDataBean playingBean;
    /**
     * Voice id to "1" for items that were played; any non-empty value counts as read.
     */
    public Map<String, String> readMap = new HashMap<>();

    public MusicAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        lastMonth = "";
        lastDay = "";
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MusicViewHolder(inflater.inflate(R.layout.music_pop_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * 字体样式--加大字体，变色
     */
    public final void setDateSpan(TextView textView, String orgiStr, String wholeStr) {
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(wholeStr);

        style.setSpan(new ForegroundColorSpan(context.getColor(R.color.titleName)), 0, orgiStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new AbsoluteSizeSpan(CommonUtils.dp2px(context, 15.0F)), 0, orgiStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(style);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MusicViewHolder viewHolder = (MusicViewHolder) holder;
        // 如果缓存值为非空字符，则将字符转为Map，并赋值
        MMKV store = KeyValueStore.cache;
        // Reloaded on each bind so marks written by earlier binds are seen; an empty or missing
        // value keeps the in-memory map.
        String data = store.decodeString("music_click");
        if (CommonUtils.isNotEmptyStr(data)) {
            readMap = (Map) JsonUtils.fromJson(data, JsonUtils.MAP_OBJECT_TYPE);
        }
        MusicDetailDataBean bean = beans.get(position);
        viewHolder.iconView.setText("\ue6aa");
        viewHolder.titleView.setText(bean.getTitle());
        viewHolder.timerView.setText(context.getString(R.string.music_play_timer, bean.getVoiceDuration()));
        viewHolder.listenView.setText(context.getString(R.string.music_user_listener, bean.getReadCnt()));

        // playingBean must be non-null here, and this bean's voice id must be non-null.
        if (bean.getVoiceId().equals(playingBean.getVoiceId())) {
            // 选中当前播放音频
            viewHolder.titleView.setTextColor(context.getColor(R.color.color_E04A48));
            viewHolder.iconView.setText(context.getString(R.string.vip_music_play));
            viewHolder.iconView.setBackground(context.getDrawable(R.drawable.vip_music_play));
            viewHolder.iconView.setTextColor(context.getColor(R.color.color_C7000B));
            // 标记点击
            beans.get(position).setClick(true);
            // Without a callback the bind ends here, so this row gets no click listener, its read
            // mark is not stored and its date header is not handled.
            if (playCallback == null) {
                return;
            }
            // Called on every bind of the playing row, with a null view.
            playCallback.onItemClick(null, position);
            // 放入点击
            readMap.put(bean.getVoiceId(), "1");
        } else { // 未选中的
            viewHolder.iconView.setText(context.getString(R.string.vip_music_normal));
            viewHolder.iconView.setBackground(context.getDrawable(R.drawable.vip_music_normal));
            viewHolder.iconView.setTextColor(context.getColor(R.color.black65_night));
            // map中含有此语音的id 判断是否点击过
            if (CommonUtils.isNotEmptyStr(readMap.get(bean.getVoiceId())))
                // 已点击
                viewHolder.titleView.setTextColor(context.getColor(R.color.hui45));
            else
                // 未点击
                viewHolder.titleView.setTextColor(context.getColor(R.color.titleName));
            // The gif view is hidden only for rows that are not playing; the playing branch leaves
            // it as it is.
            viewHolder.gifView.setVisibility(View.GONE);
        }
        if (playCallback != null) {
            // Attached only while a callback exists, so taps do nothing otherwise.
            viewHolder.rootView.setOnClickListener(new MusicItemClickListener(this, viewHolder));
        }
        // 最后一个隐藏线
        if (position == beans.size() - 1) {
            viewHolder.lineView.setVisibility(View.GONE);
        }
        // Persists the map after each bind that reaches this point, including an id added above.
        store.encode("music_click", JsonUtils.toJson(readMap));

        // 三种状态：1 隐藏， 2 修改样式，需要显示 ，3和上个时间是不同的，需要显示以及记录
        if ("1".equals(beans.get(position).getShowDate())) {
            // A "2" row reuses showDateStr, stored as the header text and the day joined by "|".
            viewHolder.dateView.setVisibility(View.GONE);
        } else if ("2".equals(beans.get(position).getShowDate())) {
            // strings[0] is the whole header and strings[1] the leading day to style.
            String[] strings = beans.get(position).getShowDateStr().split("\\|");
            setDateSpan(viewHolder.dateView, strings[1], strings[0]);
            viewHolder.dateView.setVisibility(View.VISIBLE);
        } else {
            // 首项重置上一个日期
            if (position == 0) {
                // Clearing here means the first row never matches and always gets a header.
                lastMonth = "";
                lastDay = "";
            }
            // 将时间转换为天和月
            String timeStr = CommonUtils.formatDate(bean.getIssuerDttm() * 1000L, "MM-dd");
            // 将时间分解为月和天
            String dataArray[] = timeStr.split("-");
            // 判断上一个时间和现在的时间是否一致
            if (dataArray[0].equals(lastMonth) && dataArray[1].equals(lastDay)) {
                // 不显示
                beans.get(position).setShowDate("1");
                // issuerDttm is in seconds and is scaled to milliseconds before formatting as
                // MM-dd; e.g. "03-15" gives month "03" and day "15". A repeat of the last header's
                // date is cached as "1" and hidden.
                viewHolder.dateView.setVisibility(View.GONE);
            } else {
                beans.get(position).setShowDate("2");
                viewHolder.dateView.setVisibility(View.VISIBLE);
                // The header starts with the day and a "/", so setDateSpan styles just the day
                // digits. The comparison uses whichever row last took this branch, so grouping
                // follows the order in which rows are first bound.
                timeStr = StringHelper.appendTwo(new StringBuilder().append(dataArray[1]).append("/"),
                        dataArray[0], "月");
                beans.get(position).setShowDateStr(StringHelper.concat2(timeStr, "|").append(dataArray[1]).toString());
                setDateSpan(viewHolder.dateView, dataArray[1], timeStr);
                lastMonth = dataArray[0];
                lastDay = dataArray[1];
            }
        }
    }

    /**
     * Told which row was tapped.
     */
    public interface PlayCallback {
        /**
         * view is null when the adapter reports the playing row during binding, and the tapped row
         * when MusicItemClickListener calls it.
         */
        void onItemClick(View view, int position);
    }

    public class MusicViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView listenView;
        public final TextView timerView;
        public final ImageView gifView;
        public final IconFontTextView iconView;
        public final ConstraintLayout rootView;
        public final View lineView;
        public final TextView dateView;

        public MusicViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_name);
            listenView = itemView.findViewById(R.id.tv_listen);
            timerView = itemView.findViewById(R.id.tv_timer);
            gifView = itemView.findViewById(R.id.iv_gif);
            iconView = itemView.findViewById(R.id.icon_image);
            rootView = itemView.findViewById(R.id.cl_root);
            lineView = itemView.findViewById(R.id.view_line);
            dateView = itemView.findViewById(R.id.tvDate);
        }
    }
}
