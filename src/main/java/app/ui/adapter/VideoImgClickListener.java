/*
 * Opens TaurusVideoActivity for a tapped video image, passing the image response's url as the
 * "pathUrl" extra through StringHelper.launchWithExtra.
 */
package app.ui.adapter;

import android.view.View;

import app.net.StringHelper;

import com.jd.jt2.app.activities.TaurusVideoActivity;
import com.jd.jt2.app.bean.VideoImgUrlBean;

public final class VideoImgClickListener implements View.OnClickListener {

    public final VideoAdapter adapter;
    public final VideoImgUrlBean videoImg;

    public VideoImgClickListener(VideoAdapter adapter, VideoImgUrlBean videoImg) {
        this.adapter = adapter;
        this.videoImg = videoImg;
    }

    @Override
    public final void onClick(View v) {
        VideoAdapter adapter = this.adapter;
        VideoImgUrlBean videoImg = this.videoImg;

        StringHelper.launchWithExtra(adapter.context, TaurusVideoActivity.class, "pathUrl", videoImg.getResponse().url);
    }
}
