/*
 * The concrete type that CREATOR builds when unparceling a ViewConvertListener.
 */
package com.jd.jr.stock.core.view.dialog;

import android.os.Parcel;

public class ViewConvertListenerParcel extends ViewConvertListener {
    public ViewConvertListenerParcel(Parcel parcel) {
        super(parcel);
    }
}
