/*
 * Action that reads the Boolean under "result" from a response map and shows it on the presenter's
 * current view, skipping the view call if that view is null.
 */
package app.luckydraw;

import app.common.task.Action;

import com.jd.jt2.app.vu.luckydraw.LuckyDrawModel;

import java.util.Map;

public final class SetResultTask implements Action {
    public final LuckyDrawModel model;
    public final Map params;

    public SetResultTask(LuckyDrawModel model, Map map) {
        this.model = model;
        this.params = map;
    }

    @Override
    public final void run() {
        Map map = this.params;
        // The cast and unboxing need a Boolean under "result"; a missing key gives a
        // NullPointerException before the view is checked.
        boolean booleanValue = ((Boolean) map.get("result")).booleanValue();
        LuckyDrawView view = this.model.presenter.view;
        if (view != null) {
            view.showResult(booleanValue);
        }
    }
}
