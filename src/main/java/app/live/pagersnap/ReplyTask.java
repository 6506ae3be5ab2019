/*
 * Runs after a reply is posted. It reads code from the stored JSON's data object. When that code
 * is "1", it tells the view the infoId that was replied to.
 */
package app.live.pagersnap;

import app.common.task.Action;
import app.mvp.BaseView;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.app.vu.pagersnap.live.PagerSnapLiveModel;

public final class ReplyTask implements Action
{
    public final PagerSnapLiveModel model;
    public final JSONObject json;
    public final String infoId;

    public ReplyTask(PagerSnapLiveModel model, JSONObject json, String infoId)
    {
        this.model = model;
        this.json = json;
        this.infoId = infoId;
    }

    @Override
    public final void run()
    {
        PagerSnapLiveModel model = this.model;
        // Any code other than "1" leaves the view untouched. The code is compared as a string, so
        // a numeric 1 must come back as text.
        if ("1".equals(json.getJSONObject("data").getString("code"))) {
            BaseView view = model.presenter.view;
            if (view != null) {
                ((PagerSnapView) view).onReplyPosted(infoId);
            }
        }
    }
}
