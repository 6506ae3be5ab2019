/*
 * Holds a share payload made of a type, a title, content, an image string and a url, each starting
 * as an empty string, and passes it between Android components as a Parcelable.
 */
package com.jd.jt2.lib.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class ShareObject implements Parcelable {
    public String type = "";
    public Bitmap img;
    public String title = "";
    public String content = "";
    public String image = "";
    public String url = "";

    public ShareObject() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(type);
        parcel.writeString(title);
        parcel.writeString(content);
        parcel.writeString(image);
        parcel.writeString(url);
    }

    public static final Creator<ShareObject> CREATOR = new Creator<ShareObject>() {
        @Override
        public ShareObject createFromParcel(Parcel parcel) {
            return new ShareObject(parcel);
        }

        @Override
        public ShareObject[] newArray(int i) {
            return new ShareObject[i];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes: type, title, content, image, url.
     * Reordering either side shifts every field. A field written as null comes back null, not as
     * the empty default.
     */
    public ShareObject(Parcel parcel) {
        this.type = parcel.readString();
        this.title = parcel.readString();
        this.content = parcel.readString();
        this.image =parcel.readString();
        this.url = parcel.readString();
    }


}
