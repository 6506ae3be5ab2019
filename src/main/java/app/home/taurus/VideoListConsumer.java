/*
 * Parses a raw fastjson video-list reply by hand and tells the TaurusView which videos to show. An
 * outer code 0 with result false shows an empty list. With result true, the nested data object is
 * read, and a nested code 1 parses result.list into VideoDataBean items, keeps the ones still
 * running and shows them. An outer code of -8 logs the user out, and any other outer or nested
 * code shows a fixed toast. Any exception while reading, such as from a missing key, is caught and
 * logged under the model's tag.
 */
package app.home.taurus;

import app.mvp.BaseView;
import app.net.StringHelper;
import app.util.CommonUtils;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.VideoDataBean;
import com.jd.jt2.app.vu.dalmevik.DalmeVikModel;
import com.jd.jt2.lib.mvp.BaseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.rxjava3.functions.Consumer;

public final class VideoListConsumer
    implements Consumer
{
    public final DalmeVikModel model;

    @Override
    public final void accept(Object obj) {
        BaseModel baseModel = model;
        JSONObject json = (JSONObject)obj;
        Objects.requireNonNull(baseModel);
        try {
            // getInteger returns null for a missing "code", so intValue throws and the catch block
            // logs it.
            if(json.getInteger("code").intValue() == 0) {
                // A missing "result" throws in the same way when it is unboxed.
                boolean flag = json.getBoolean("result");
                if(!flag) {
                    TaurusPresenter taurusPresenter = (TaurusPresenter)baseModel.presenter;
                    ArrayList<VideoDataBean> emptyList = new ArrayList<>();
                    BaseView taurusMvpView = taurusPresenter.view;
                    // The count 0 matches the empty list.
                    if(taurusMvpView != null)
                        ((TaurusView)taurusMvpView).showVideos(emptyList, 0);
                } else {
                    JSONObject data = json.getJSONObject("data");
                    data.getString("msg");
                    if(data.getInteger("code").intValue() == 1) {
                        // A null parse result is replaced by an empty list, so the filtering below
                        // never sees null.
                        List list = CommonUtils.parseJsonArray(data.getJSONObject("result").getString("list"), VideoDataBean.class);
                        if(list == null)
                            list = new ArrayList();
                        // Keeps videos whose trainEndDttm is later than the current time in epoch
                        // seconds. If none remain, it falls back to the whole list when the list
                        // has at most one item, and otherwise to its first two. For example, three
                        // ended videos give the first two, while the same three with only the
                        // third still running give just the third.
                        ArrayList currentVideos = new ArrayList();
                        // keep only videos whose training has not ended yet
                        for(int j = 0; j < list.size(); j++)
                            if(System.currentTimeMillis() / 1000L < ((VideoDataBean)list.get(j)).trainEndDttm)
                                currentVideos.add(list.get(j));

                        // nothing current: fall back to the first two videos
                        if(CommonUtils.isEmptyList(currentVideos))
                            if(list.size() <= 1)
                                currentVideos.addAll(list);
                            else
                                for(int i = 0; i < 2; i++)
                                    currentVideos.add(list.get(i));

                        TaurusPresenter taurusPresenter = (TaurusPresenter)baseModel.presenter;
                        // The count passed is the size of the kept list, for example 2 in the
                        // all-ended fallback.
                        int size = currentVideos.size();
                        BaseView taurusMvpView = taurusPresenter.view;
                        if(taurusMvpView != null)
                            ((TaurusView)taurusMvpView).showVideos(currentVideos, size);
                    } else {
                        // Throws if the presenter is null, and the catch block then logs that
                        // instead of showing the toast.
                        Objects.requireNonNull((TaurusPresenter)baseModel.presenter);
                        CommonUtils.showToast(AppApplication.instance, "\u89C6\u9891\u6570\u636E\u52A0\u8F7D\u5931\u8D25\uFF0C\u8BF7\u5237\u65B0\u9875\u9762");
                    }
                }
            } else if(-8 == json.getInteger("code").intValue()) {
                // Outer code -8 ends the session through the application instance instead of
                // showing any videos.
                AppApplication.instance.logout();
            } else {
                Objects.requireNonNull((TaurusPresenter)baseModel.presenter);
                CommonUtils.showToast(AppApplication.instance, "\u89C6\u9891\u6570\u636E\u52A0\u8F7D\u5931\u8D25\uFF0C\u8BF7\u5237\u65B0\u9875\u9762");
            }
        } catch(Exception exception) {
            String tag = baseModel.tag;
            // The logged text starts with "e = " and carries the caught exception.
            StringHelper.logErrorMessage(exception, StringHelper.startBuilder("e = "), tag);
        }
    }

    public VideoListConsumer(DalmeVikModel taurusModel) {
        model = taurusModel;
    }
}
