/*
 * Opens PictureBrowseActivity for a tapped image. It takes the response URL when present and
 * non-empty, otherwise the bean's own URL. That URL is written into the adapter's shared
 * pictureBean, which is passed as JSON under the "data" extra.
 */
package app.ui.adapter;

import android.view.View;

import app.net.StringHelper;
import app.util.CommonUtils;
import app.util.JsonUtils;

import com.jd.jt2.app.activities.PictureBrowseActivity;
import com.jd.jt2.app.bean.VideoImgUrlBean;

public final class VideoClickListener implements View.OnClickListener {

    public final TaurusImageAdapter holder;
    public final VideoImgUrlBean videoImg;

    public VideoClickListener(TaurusImageAdapter holder, VideoImgUrlBean videoImg) {
        this.holder = holder;
        this.videoImg = videoImg;
    }

    @Override
    public final void onClick(View v) {
        TaurusImageAdapter adapter = this.holder;
        VideoImgUrlBean image = this.videoImg;
        String str = (image.getResponse() != null && !CommonUtils.isEmptyStr(image.getResponse().url)) ?
                image.getResponse().url : image.getUrl();
        // The URL is set before serializing so the JSON carries it; because pictureBean is shared,
        // it keeps this URL after the tap.
        adapter.pictureBean.setUrl(str);
        StringHelper.launchWithExtra(adapter.context, PictureBrowseActivity.class,
                "data", JsonUtils.toJson(adapter.pictureBean));
    }

}
