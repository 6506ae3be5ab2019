/*
 * Sends a LoginCookie holding two OkHttp cookies through a Bundle and a Parcel and expects an
 * equal list back. The first cookie is host-only with default settings. The second sets domain,
 * path, expiry, secure and httpOnly, so each of those fields must survive the parcel.
 */
package com.jd.jt2.lib.model;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import okhttp3.Cookie;

/** The login cookies go through a parcel and come back as they were. */
@RunWith(RobolectricTestRunner.class)
public class LoginCookieTest {
    @Test
    public void cookiesInAListComeBackFromAParcel() {
        LoginCookie sent = new LoginCookie();
        sent.cookie = Arrays.asList(
                new Cookie.Builder().name("pt_key").value("k1").hostOnlyDomain("news.example").build(),
                new Cookie.Builder().name("pin").value("u1").domain("example.com").path("/app")
                        .expiresAt(1_900_000_000_000L).secure().httpOnly().build());
        Bundle bundle = new Bundle();
        bundle.putParcelable("cookie", sent);
        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        // Rewinds the parcel to its start so readBundle reads what writeToParcel has just written.
        parcel.setDataPosition(0);

        // The class loader is passed so the bundle can rebuild the LoginCookie it holds.
        Bundle read = parcel.readBundle(LoginCookie.class.getClassLoader());
        LoginCookie got = read.getParcelable("cookie");

        assertEquals(sent.cookie, got.cookie);
    }
}
