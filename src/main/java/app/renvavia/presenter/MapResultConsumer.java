/*
 * Receives a reply map and never reads it. Its only effect is a NullPointerException when the
 * model field is null.
 */
package app.renvavia.presenter;

import com.jd.jt2.app.vu.shortVideo.renvavia.RenvaViaModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Map;
import java.util.Objects;

public final class MapResultConsumer implements Consumer {
    public final RenvaViaModel model;

    public MapResultConsumer(RenvaViaModel renvaViaModel) {
        this.model = renvaViaModel;
    }

    @Override
    public final void accept(Object obj) {
        RenvaViaModel renvaViaModel = this.model;
        Map map = (Map) obj;
        Objects.requireNonNull(renvaViaModel);
    }
}
