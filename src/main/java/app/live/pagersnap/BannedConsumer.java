/*
 * Handles the reply to a banned-status request. When the map's code is "0", the view gets the
 * map's isBanned value as text. For any other code it gets "0". Exceptions while reading the map
 * are logged under the model's tag.
 */
package app.live.pagersnap;

import app.net.StringHelper;

import com.jd.jt2.app.vu.pagersnap.live.PagerSnapLiveModel;

import java.util.Map;

import io.reactivex.rxjava3.functions.Consumer;

public final class BannedConsumer implements Consumer
{
    public final PagerSnapLiveModel model;

    public BannedConsumer(PagerSnapLiveModel model)
    {
        this.model = model;
    }

    @Override
    public final void accept(Object obj)
    {
        PagerSnapLiveModel model = this.model;
        Map result = (Map) obj;
        try {
            String code = String.valueOf(result.get("code"));
            if ("0".equals(code)) {
                // String.valueOf turns a missing isBanned entry into the text "null", and that
                // text is passed on as it is.
                String isBanned = String.valueOf(result.get("isBanned"));
                LivePagerPresenter presenter = model.presenter;
                if (presenter.view != null) {
                    presenter.view.onBannedStatus(isBanned);
                }
            } else {
                LivePagerPresenter presenter = model.presenter;
                if (presenter.view != null) {
                    presenter.view.onBannedStatus("0");
                }
            }
        } catch (Exception e) {
            StringHelper.logErrorMessage(e, StringHelper.startBuilder("e = "), model.tag);
        }
    }
}
