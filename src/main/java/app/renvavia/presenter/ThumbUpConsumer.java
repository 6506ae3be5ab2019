/*
 * Handles the thumbs-up reply map. When code is "0", it passes the isThumb value and the page
 * position captured at request time to the view's updateThumbState. Other codes are ignored.
 */
package app.renvavia.presenter;

import app.net.StringHelper;

import com.jd.jt2.app.vu.shortVideo.renvavia.RenvaViaModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Map;
import java.util.Objects;

public final class ThumbUpConsumer implements Consumer {
    public final int position;
    public final RenvaViaModel model;

    public ThumbUpConsumer(RenvaViaModel renvaViaModel, int position) {
        this.model = renvaViaModel;
        this.position = position;
    }

    @Override
    public final void accept(Object obj) {
        RenvaViaModel renvaViaModel = this.model;
        final int position = this.position;
        Map map = (Map) obj;
        Objects.requireNonNull(renvaViaModel);
        try {
            // String.valueOf makes a numeric 0 and the text "0" match alike, and a missing code
            // becomes "null", which fails the check.
            final String resultCode = String.valueOf(map.get("code"));
            if ("0".equals(resultCode)) {
                RenvaViaPresenter presenter = renvaViaModel.presenter;
                final String isThumb = String.valueOf(map.get("isThumb"));
                PagerView pagerView = presenter.view;
                if (pagerView != null) {
                    pagerView.updateThumbState(isThumb, position);
                }
            }
        } catch (Exception e) {
            // A null presenter or a throwing view callback is logged under the model's tag here
            // and never reaches the Rx error handler.
            StringHelper.logErrorMessage(e, StringHelper.startBuilder("e = "), renvaViaModel.tag);
        }
    }
}
