/*
 * Supplies the Gson Type for VideoFindBean, which SecondColumnTask passes to JsonUtils.fromJson.
 */
package app.home.videocolumn;

import com.google.gson.reflect.TypeToken;
import com.jd.jt2.app.bean.VideoFindBean;

public class VideoFindTypeToken extends TypeToken<VideoFindBean> {
    public VideoFindTypeToken(VideoColumnPresenter videoColumnPresenter) {
    }
}
