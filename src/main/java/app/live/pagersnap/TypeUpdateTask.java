/*
 * Reads the "type" entry of the stored result map and reports it, together with infoId, to the
 * view.
 */
package app.live.pagersnap;

import app.common.task.Action;
import app.mvp.BaseView;

import com.jd.jt2.app.vu.pagersnap.live.PagerSnapLiveModel;

import java.util.Map;

public final class TypeUpdateTask implements Action
{
    public final PagerSnapLiveModel model;
    public final Map oldResult;
    public final String infoId;

    public TypeUpdateTask(PagerSnapLiveModel model, Map oldResult, String infoId)
    {
        this.model = model;
        this.oldResult = oldResult;
        this.infoId = infoId;
    }

    @Override
    public final void run()
    {
        PagerSnapLiveModel model = this.model;
        // The entry must be a Long. Unboxing throws NullPointerException when it is absent, and
        // the cast fails when it holds another number type, such as Integer.
        long type = (Long) oldResult.get("type");
        BaseView view = model.presenter.view;
        if (view != null) {
            ((PagerSnapView) view).onUpdateType(type, infoId);
        }
    }
}
