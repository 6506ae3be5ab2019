/*
 * Opens the detail screen for a tapped music row. It first points the shared player controller at
 * this adapter. It then starts MusicDetailActivity for a result with voiceId, infoType and
 * position extras, and finally marks the row as playing and redraws the list.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.music.service.MusicPlayerController;
import app.music.service.PlayerProvider;

import com.jd.jt2.app.activities.MusicDetailActivity;
import com.jd.jt2.app.bean.MusicDetailDataBean;

import java.util.Objects;

public final class MusicDetailClickListener implements View.OnClickListener {
    public final MusicListAdapter adapter;
    public final MusicDetailDataBean bean;
    public final int position;

    public MusicDetailClickListener(MusicListAdapter musicListAdapter, MusicDetailDataBean musicDetailDataBean, int position) {
        this.adapter = musicListAdapter;
        this.bean = musicDetailDataBean;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MusicListAdapter adapter = this.adapter;
        MusicDetailDataBean bean = this.bean;
        int position = this.position;
        Objects.requireNonNull(adapter);
        ((MusicPlayerController) PlayerProvider.controller).adapter = adapter;
        Activity activity = adapter.activity;
        String voiceId = bean.getVoiceId();
        String infoType = bean.getInfoType();
        String tag = MusicDetailActivity.TAG;
        Intent intent = new Intent(activity, MusicDetailActivity.class);
        intent.putExtra("voiceId", voiceId);
        intent.putExtra("infoType", infoType);
        intent.putExtra("position", position);
        // Request code 201 identifies this launch when the result comes back to the activity's
        // onActivityResult.
        activity.startActivityForResult(intent, 201);
        adapter.playingIndex = position;
        // notifyDataSetChanged rebinds every row, so all rows can redraw against the new
        // playingIndex.
        adapter.notifyDataSetChanged();
    }
}
