/*
 * RxJava error consumer that logs the throwable and its message under the MemberMode's tag; the
 * user is not told.
 */
package app.member.view;

import android.util.Log;

import app.util.ApiClient;

import com.jd.jt2.app.vu.member.MemberMode;

import io.reactivex.rxjava3.functions.Consumer;

public final class MemberErrorConsumer implements Consumer {
    public final MemberMode memberMode;

    @Override
    public final void accept(Object obj) {
        MemberMode memberMode = this.memberMode;
        Throwable throwable = (Throwable) obj;
        String tag = memberMode.tag;
        String apiTag = ApiClient.TAG;
        Log.e(tag, throwable.getMessage(), throwable);
    }
    public MemberErrorConsumer(MemberMode memberMode) {
        this.memberMode = memberMode;
    }
}
