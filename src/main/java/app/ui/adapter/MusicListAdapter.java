/*
 * Lists audio items with title, duration and listen count. While playingSong is set, the row at
 * playingIndex is highlighted and shows a play or pause glyph from the shared
 * MusicPlayerController. Played voice ids are kept as a JSON map under the MMKV key "music_click":
 * every bind reads the map, may add the current item and writes it back, so titles of items played
 * earlier stay greyed in later binds. The page string chooses the date header: hidden for "vip",
 * shown per new day for "list", hidden otherwise. loadSongs replaces or appends pages of items.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

import app.music.service.MusicPlayerController;
import app.music.service.PlayerProvider;
import app.net.StringHelper;
import app.util.CommonUtils;
import app.util.JsonUtils;
import app.util.KeyValueStore;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.MusicDetailDataBean;
import com.jd.jt2.lib.widget.IconFontTextView;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 音频
 */
public class MusicListAdapter extends RecyclerView.Adapter implements MusicPlayerController.AdapterCallback {
    public final Context context;
    public final LayoutInflater inflater;
    public long lastTime;
    public final List<MusicDetailDataBean> songs = new ArrayList<>();
    public MusicDetailDataBean playingSong = null;
    /**
     * Maps a voice id to "1" for every item that has been the highlighted row; replaced from the
     * cache on each bind.
     */
    public Map<String, String> clickMap = new HashMap<>();
    /**
     * -1 means no row is highlighted; highlighting needs both this index to match and playingSong
     * to be non-null.
     */
    public int playingIndex = -1;

    public String lastYear, lastMonth;
    public String page;
    public Activity activity;

    public MusicListAdapter(Activity activity, String page) {
        this.context = activity;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.page = page;
        lastYear = "";
        lastMonth = "";
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MusicHolder(inflater.inflate(R.layout.vip_music_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MusicHolder songHolder = (MusicHolder) holder;
        final MMKV mmkv = KeyValueStore.cache;
        // The whole map is decoded on every bind and written back at the end of the bind, so
        // entries stored under the same key elsewhere show up on the next bind.
        final String cache = mmkv.decodeString("music_click");
        if (CommonUtils.isNotEmptyStr(cache)) {
            this.clickMap = (Map) JsonUtils.fromJson(cache, JsonUtils.MAP_STRING_TYPE);
        } else {
            this.clickMap.clear();
        }
        final MusicDetailDataBean music = this.songs.get(position);
        songHolder.nameText.setText(music.getTitle());
        songHolder.timerText.setText(String.format(context.getString(R.string.music_play_timer), music.getVoiceDuration()));
        songHolder.listenText.setText(String.format(context.getString(R.string.music_user_listener), music.getReadCnt()));
        if (null != playingSong && playingIndex == position) {
            songHolder.nameText.setTextColor(context.getColor(R.color.color_E04A48));
            // PlayerProvider.controller is cast to MusicPlayerController, so it has to be that
            // type for this row to bind.
            MusicPlayerController controller = (MusicPlayerController) PlayerProvider.controller;
            // When the player service is not bound, the play glyph is shown even though the playing
            // row stays highlighted.
            if (controller.service != null) {
                if (controller.isPlaying()) {
                    songHolder.playIcon.setText(context.getString(R.string.vip_music_play));
                } else {
                    songHolder.playIcon.setText(context.getString(R.string.vip_music_normal));
                }
            } else {
                songHolder.playIcon.setText(context.getString(R.string.vip_music_play));
            }

            songHolder.playIcon.setBackground(context.getDrawable(R.drawable.vip_music_play));
            songHolder.playIcon.setTextColor(context.getColor(R.color.color_C7000B));
            // Recording the voice id here is what lets the else branch grey this title once
            // another row becomes the playing one.
            this.songs.get(position).setClick(true);
            clickMap.put(music.getVoiceId(), "1");
        } else {
            songHolder.playIcon.setText(context.getString(R.string.vip_music_normal));
            songHolder.playIcon.setBackground(context.getDrawable(R.drawable.vip_music_normal));
            songHolder.playIcon.setTextColor(context.getColor(R.color.black65_night));
            String info = clickMap.get(music.getVoiceId());
            // Any non-empty stored value marks an item as played before and greys its title.
            if (CommonUtils.isNotEmptyStr(info)) {
                songHolder.nameText.setTextColor(context.getColor(R.color.hui45));
            } else {
                songHolder.nameText.setTextColor(context.getColor(R.color.titleName));
            }
            // Only non-playing rows hide the animation view; the playing branch leaves its
            // visibility as it was.
            songHolder.gifView.setVisibility(View.GONE);
        }
        // Listeners are made per bind so they carry the position and item now shown in the
        // recycled holder.
        songHolder.rootLayout.setOnClickListener(new MusicDetailClickListener(this, music, position));
        songHolder.playView.setOnClickListener(new MusicPlayClickListener(this, position, music));
        mmkv.encode("music_click", JsonUtils.toJson(clickMap));

        if ("vip".equals(page)) {
            songHolder.dateText.setVisibility(View.GONE);
        } else {
            /*
            获取月、日
             */
            String[] dates = CommonUtils.formatDate(music.getIssuerDttm() * 1000L, "MM-dd").split("-");
            if ("list".equals(page)) {
                // The date is compared with the row above, so the header does not depend on the
                // order in which rows are bound.
                String[] prevDates = position > 0 ? CommonUtils.formatDate(this.songs.get(position - 1).getIssuerDttm() * 1000L, "MM-dd").split("-") : null;
                // The header is hidden when month and day equal those of the row above; position 0
                // always shows it because prevDates is null there.
                if (prevDates != null && dates[0].equals(prevDates[0]) && dates[1].equals(prevDates[1])) {
                    songHolder.dateText.setVisibility(View.GONE);
                } else {
                    songHolder.dateText.setVisibility(View.VISIBLE);
                    String label = StringHelper.appendTwo(new StringBuilder().append(dates[1]).append("/"), dates[0], "月");
                    TextView dateView = songHolder.dateText;
                    String day = dates[1];
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append(label);
                    // Both spans cover the first day.length() characters of the label, two for
                    // "MM-dd" output, giving them the title color and a 15dp size.
                    builder.setSpan(new ForegroundColorSpan(context.getColor(R.color.titleName)), 0, day.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    builder.setSpan(new AbsoluteSizeSpan(CommonUtils.dp2px(context, 15.0F)), 0, day.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    dateView.setText(builder);
                    // lastYear receives the month part and lastMonth the day part of the last
                    // header shown.
                    lastYear = dates[0];
                    lastMonth = dates[1];
                }
            } else {
                songHolder.dateText.setVisibility(View.GONE);
            }
        }
    }

    public class MusicHolder extends RecyclerView.ViewHolder {
        public final TextView nameText, listenText, timerText;
        public final ConstraintLayout rootLayout;
        public final ImageView gifView;
        public final IconFontTextView playIcon;
        public final TextView dateText;
        public View playView;

        public MusicHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            listenText = itemView.findViewById(R.id.tv_listen);
            timerText = itemView.findViewById(R.id.tv_timer);
            gifView = itemView.findViewById(R.id.iv_gif);
            playIcon = itemView.findViewById(R.id.icon_image);
            rootLayout = itemView.findViewById(R.id.cl_root);
            dateText = itemView.findViewById(R.id.tvDate);
            playView = itemView.findViewById(R.id.viewPlay);
        }
    }

    /**
     * Page 1 replaces the list and resets the date header state. Any other page appends and
     * notifies songs.size() inserted items starting at the previous end of the list.
     */
    public void loadSongs(List<MusicDetailDataBean> songs, int page, int size) {
        if (page == 1) {
            lastYear = "";
            lastMonth = "";
            this.songs.clear();
            this.songs.addAll(songs);
            notifyDataSetChanged();
        } else {
            // The old size is taken before addAll so it is the index of the first new row; with 20
            // rows and 10 new ones the range starts at 20 with count 10.
            int start = this.songs.size();
            this.songs.addAll(songs);
            notifyItemRangeInserted(start, songs.size());
        }
    }

}
