/*
 * Passes a response map to NetworkClient.checkMapResult, along with an InvitationCodeRunnable on
 * the same map and ReturnErrorLogger.INSTANCE. The invitation code is stored only through that
 * runnable.
 */
package app.home;

import app.util.NetworkClient;
import app.util.ReturnErrorLogger;

import com.jd.jt2.app.fzz.home.HomeFgModel;

import java.util.Map;

import io.reactivex.rxjava3.functions.Consumer;

public final class HomeInvitationConsumer implements Consumer {

    public final HomeFgModel model;

    public HomeInvitationConsumer(HomeFgModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object obj) {
        Map map = (Map) obj;
        NetworkClient.checkMapResult(map, new InvitationCodeRunnable(model, map), ReturnErrorLogger.INSTANCE);
    }
}
