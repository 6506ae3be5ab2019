/*
 * An abstract Parcelable base that carries no state: writeToParcel writes nothing and the Parcel
 * constructor reads nothing.
 */
package com.jd.jr.stock.core.view.dialog;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ViewConvertListener implements Parcelable {
    public ViewConvertListener() {

    }

    public ViewConvertListener(Parcel in) {

    }

    public static final Creator<ViewConvertListener> CREATOR = new Creator<ViewConvertListener>() {
        @Override
        public ViewConvertListener createFromParcel(Parcel in) {
            // The class is abstract, so reading from a Parcel always yields a
            // ViewConvertListenerParcel, whichever subclass was written.
            return new ViewConvertListenerParcel(in);
        }

        @Override
        public ViewConvertListener[] newArray(int size) {
            return new ViewConvertListener[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
