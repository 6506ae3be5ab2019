/*
 * Unchecked exception for a missing or expired login.
 */
package app.exception;

import app.net.StringHelper;

public class LoginExpiredException extends RuntimeException {

    public LoginExpiredException(final String argReason) {
        // The message is a fixed prefix, meaning "user not logged in or login expired", followed
        // by the given reason.
        super(StringHelper.concatStrings("用户未登录或登录已过期:", argReason));
    }
}
