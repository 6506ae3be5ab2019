/*
 * Opens MusicDetailActivity for the voice the music service currently points at. It takes the
 * service from PlayerProvider's controller, looks up the current entry in the service's voice list
 * with findVoiceIndex, and, when an entry exists, starts the activity with its voiceId, infoType
 * and list position as extras. With an empty voice list nothing is launched.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.music.service.MusicPlayService;
import app.music.service.MusicPlayerController;
import app.music.service.PlayerProvider;
import app.net.StringHelper;

import com.alibaba.fastjson.JSON;
import com.jd.jt2.app.activities.MusicDetailActivity;
import com.jd.jt2.app.bean.MusicDetailDataBean;

public final class OpenMusicDetailRunnable implements Runnable {
    public final Activity activity;

    @Override
    public final void run() {
        Context context = this.activity;
        // PlayerProvider.controller must be a MusicPlayerController and its service must be
        // non-null.
        MusicPlayerController controller = (MusicPlayerController) PlayerProvider.controller;
        MusicPlayService service = controller.service;
        MusicDetailDataBean bean;
        // An empty list leaves bean null and skips the launch; a non-empty list needs
        // findVoiceIndex to return an index from 0 to size - 1, for example 0..2 for three
        // entries.
        if (service.voiceList.size() <= 0) {
            bean = null;
        } else {
            bean = service.voiceList.get(service.findVoiceIndex());
        }
        if (bean != null) {
            System.out.println(StringHelper.startBuilder("-----ssssssss---bean--").append(JSON.toJSONString(bean)).toString());
            String voiceId = bean.getVoiceId();
            String infoType = bean.getInfoType();
            // The position extra comes from a second findVoiceIndex call on the same service
            // rather than from the lookup above.
            int position = controller.service.findVoiceIndex();
            String tag = MusicDetailActivity.TAG;
            Intent intent = new Intent(context, MusicDetailActivity.class);
            intent.putExtra("voiceId", voiceId);
            intent.putExtra("infoType", infoType);
            intent.putExtra("position", position);
            // The context is an Activity, so the new screen starts without a new-task flag.
            context.startActivity(intent);
        }
    }

    public OpenMusicDetailRunnable(Activity activity) {
        this.activity = activity;
    }
}
