/*
 * Parses one follow-list reply from data.result.list into MyFollowBean items and hands them to the
 * presenter's view, if it still has one.
 */
package app.myfollow.column;

import app.common.task.Action;
import app.mvp.BaseView;
import app.util.CommonUtils;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.app.bean.MyFollowBean;
import com.jd.jt2.app.vu.myfollow.column.FollowColumnModel;

import java.util.List;

public final class FollowResultTask implements Action {
    public final FollowColumnModel model;
    public final JSONObject response;

    public FollowResultTask(FollowColumnModel model, JSONObject response ) {
        this.model = model;
        this.response = response;
    }

    @Override
    public final void run() {
        onResultTask(model, response);
    }

    private void onResultTask(FollowColumnModel model, JSONObject response ) {
        JSONObject data = response.getJSONObject("data");
        // This value is unboxed with no null check, so a reply without data.code throws here. Only
        // code 1 delivers a list; any other code sends nothing to the view, so the spinner ends
        // only at the listeners' 5000 ms limit.
        int code = data.getInteger("code");
        if(code == 1){
            String strResult = data.getJSONObject("result").getString("list");
            List<MyFollowBean> list = CommonUtils.parseJsonArray(strResult, MyFollowBean.class);
            FollowColumnPresenter presenter = model.presenter;
            BaseView view = presenter.view;
            if(view != null){
                ((FollowColumnView) view).showList(list);
            }
        }

    }
}
