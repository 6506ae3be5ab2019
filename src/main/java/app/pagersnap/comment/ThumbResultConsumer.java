/*
 * Reads a map-shaped like reply and, when its code is "0", posts the isThumb value as text in
 * message 5006 to the fragment's handler. Any exception raised on the way is caught and logged
 * under the model's tag, so it never reaches the subscriber's error consumer.
 */
package app.pagersnap.comment;

import android.os.Message;

import app.net.StringHelper;

import com.jd.jt2.app.vu.pagersnap.vod.PagerSnapModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ThumbResultConsumer<T> implements Consumer {

    public final PagerSnapModel model;

    public ThumbResultConsumer(PagerSnapModel model) {
        this.model = model;
    }

    @Override
    public void accept(Object o) {
        Map it = (Map) o;
        Intrinsics.checkNotNullParameter(it, "it");

        try {

            // The code is compared as text, so an Integer 0 and the string "0" both match, while a
            // missing code becomes "null" and sends nothing.
            if (Intrinsics.areEqual("0", String.valueOf(it.get("code")))) {
                PagerSnapPresenter presenter = this.model.presenter;
                // A missing isThumb key yields the text "null", not a null reference.
                String text = String.valueOf(it.get("isThumb"));
                Objects.requireNonNull(presenter);
                Intrinsics.checkNotNullParameter(text, "isThumb");
                PagerSnapFragment fragment = presenter.view;
                if (null != fragment) {
                    Message msg = fragment.messageHandler.obtainMessage(5006, text);
                    fragment.messageHandler.sendMessage(msg);
                }

            }
        } catch (Exception ex) {
            StringHelper.logErrorMessage(ex, StringHelper.startBuilder("e = "), this.model.tag);
        }
    }
}
