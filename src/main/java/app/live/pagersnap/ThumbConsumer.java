/*
 * Handles a thumbs-up reply. When the code, read through String.valueOf, is "0", the view gets the
 * isThumb value as text. Other codes are ignored, and exceptions are logged under the model's tag.
 */
package app.live.pagersnap;

import app.mvp.BasePresenter;
import app.mvp.BaseView;
import app.net.StringHelper;

import com.jd.jt2.app.vu.pagersnap.live.PagerSnapLiveModel;

import java.util.Map;

import io.reactivex.rxjava3.functions.Consumer;

public final class ThumbConsumer implements Consumer
{
    public final PagerSnapLiveModel model;

    public ThumbConsumer(PagerSnapLiveModel model)
    {
        this.model = model;
    }

    @Override
    public final void accept(Object obj)
    {
        PagerSnapLiveModel model = this.model;
        Map result = (Map) obj;
        try {
            if ("0".equals(String.valueOf(result.get("code")))) {
                BasePresenter presenter = model.presenter;
                String isThumb = String.valueOf(result.get("isThumb"));
                BaseView view = presenter.view;
                if (view != null) {
                    ((PagerSnapView) view).onThumbChanged(isThumb);
                }
            }
        } catch (Exception e) {
            StringHelper.logErrorMessage(e, StringHelper.startBuilder("e = "), model.tag);
        }
    }
}
