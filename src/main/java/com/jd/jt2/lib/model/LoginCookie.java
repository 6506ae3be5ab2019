package com.jd.jt2.lib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import okhttp3.Cookie;

public class LoginCookie implements Parcelable {
    public List<Cookie> cookie;
    /**
     * Leaves cookie null until it is assigned.
     */
    public LoginCookie(){}
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay symmetric with the Parcel constructor below, since the reader expects exactly
        // one parcelable.
        dest.writeParcelable((Parcelable) cookie,flags);
    }

    public LoginCookie(Parcel in){
        // Uses Cookie's class loader so the parcelled object's classes can be resolved.
        this.cookie=in.readParcelable(Cookie.class.getClassLoader());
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
