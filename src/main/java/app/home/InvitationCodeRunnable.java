/*
 * An Action that copies "invitationCode" from the response map into the static
 * ApiUrls.recommendCode, replacing whatever was there.
 */
package app.home;

import app.config.ApiUrls;
import app.common.task.Action;

import com.jd.jt2.app.fzz.home.HomeFgModel;

import java.util.Map;

public final class InvitationCodeRunnable implements Action {

    public final HomeFgModel model;
    public final Map params;

    public InvitationCodeRunnable(HomeFgModel model, Map params) {
        this.model = model;
        this.params = params;
    }

    @Override
    public final void run() {
        // A missing key yields null, which casts and is stored as null. A non-String value throws
        // ClassCastException.
        String code = (String) params.get("invitationCode");
        ApiUrls.recommendCode = code;
    }
}
