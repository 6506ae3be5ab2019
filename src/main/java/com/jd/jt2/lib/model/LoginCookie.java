/*
 * Carries a list of OkHttp cookies across Android Parcels. Writing stores a count and then, for
 * each cookie, its domain and Set-Cookie text; reading rebuilds a root https URL from each domain
 * and lets Cookie.parse restore the cookie against it.
 */
package com.jd.jt2.lib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class LoginCookie implements Parcelable {
    public List<Cookie> cookie;
    public LoginCookie(){}
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay symmetric with the Parcel constructor below: the count (-1 for null), then each
        // cookie's domain and Set-Cookie form.
        dest.writeInt(cookie == null ? -1 : cookie.size());
        if (cookie != null) {
            for (Cookie c : cookie) {
                dest.writeString(c.domain());
                dest.writeString(c.toString());
            }
        }
    }

    public LoginCookie(Parcel in){
        int size = in.readInt();
        // A negative count restores a null list, so null stays distinct from an empty list, which
        // is written as 0.
        if (size >= 0) {
            this.cookie = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                HttpUrl url = HttpUrl.get("https://" + in.readString() + "/");
                this.cookie.add(Cookie.parse(url, in.readString()));
            }
        }
    }

    public static final Creator<LoginCookie> CREATOR = new Creator<LoginCookie>() {
        @Override
        public LoginCookie createFromParcel(Parcel source) {
            return new LoginCookie(source);
        }

        @Override
        public LoginCookie[] newArray(int size) {
            return new LoginCookie[size];
        }
    };

}
