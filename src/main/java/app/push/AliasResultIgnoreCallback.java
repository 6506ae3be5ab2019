/*
 * Stateless push alias callback shared through INSTANCE; onMessage discards the outcome of the
 * alias request.
 */
package app.push;

import com.umeng.message.api.UPushAliasCallback;

public final class AliasResultIgnoreCallback implements UPushAliasCallback {
    @Override
    public final void onMessage(boolean result, String message) {
    }
    public static final AliasResultIgnoreCallback INSTANCE = new AliasResultIgnoreCallback();
}
