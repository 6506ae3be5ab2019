/*
 * Reply consumer for the member apply request: it passes the reply map to ApiClient.checkMapResult
 * along with a MemberViewRunnable, which finishes the form, and ReturnErrorLogger.INSTANCE.
 */
package app.member.view;

import app.util.ApiClient;
import app.util.ReturnErrorLogger;

import com.jd.jt2.app.vu.member.MemberMode;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Map;
import java.util.Objects;

public final class MemberInfoConsumer implements Consumer {
    public final MemberMode memberMode;

    @Override
    public final void accept(Object obj) {
        MemberMode memberMode = this.memberMode;
        Map map = (Map) obj;
        Objects.requireNonNull(memberMode);
        ApiClient.checkMapResult(map, new MemberViewRunnable(memberMode), ReturnErrorLogger.INSTANCE);
    }

    public MemberInfoConsumer(MemberMode memberMode) {
        this.memberMode = memberMode;
    }
}
