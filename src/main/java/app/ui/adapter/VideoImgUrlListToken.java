/*
 * Captures the generic type List<VideoImgUrlBean> for Gson; the adapter argument is ignored.
 */
package app.ui.adapter;

import com.google.gson.reflect.TypeToken;
import com.jd.jt2.app.bean.VideoImgUrlBean;

import java.util.List;

public class VideoImgUrlListToken extends TypeToken<List<VideoImgUrlBean>> {
    public VideoImgUrlListToken(TaurusDownloadAdapter adapter) {}
}
