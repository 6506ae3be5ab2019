/*
 * Holds app-wide configuration values and moves them through Android Parcels. writeToParcel and
 * the Parcel constructor must handle the fields in the same order: the scalar fields first, then
 * the server map as a count followed by key and value pairs, then the boolean as one byte.
 */
package com.jd.jt2.lib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class SystemConfig implements Parcelable {

    public String version;//app版本号
    public String driveId;//app设备
    public float statusBarHeight;
    public String lastVersion;//上一个版本号
    public int themeType = 0;

    public String state;

    /**
     * Must be non-null when written, because its size is read without a guard; the capacity of 8
     * only sizes the initial table.
     */
    public Map<String, String> server = new HashMap<>(8);
    public boolean isQingMing;

    public SystemConfig() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(version);
        dest.writeString(driveId);
        dest.writeFloat(statusBarHeight);
        dest.writeString(lastVersion);
        dest.writeInt(themeType);
        dest.writeString(state);
        dest.writeInt(server.size());
        for (Map.Entry<String, String> e : server.entrySet()) {
            dest.writeString(e.getKey());
            dest.writeString(e.getValue());
        }
        // true is written as 1 and false as 0; on reading, any nonzero byte counts as true.
        dest.writeByte((byte) (isQingMing ? 1 : 0));
    }

    public SystemConfig(Parcel in) {
        version = in.readString();
        driveId = in.readString();
        statusBarHeight = in.readFloat();
        lastVersion = in.readString();
        themeType = in.readInt();
        state = in.readString();
        int size = in.readInt();
        // Sized to the count read, so three written entries give a capacity of 3; keys cannot
        // repeat because the writer iterated a map.
        server = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            String key = in.readString(), value = in.readString();
            server.put(key, value);
        }
        isQingMing = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SystemConfig> CREATOR = new Creator<SystemConfig>() {
        @Override
        public SystemConfig createFromParcel(Parcel in) {
            return new SystemConfig(in);
        }

        @Override
        public SystemConfig[] newArray(int size) {
            return new SystemConfig[size];
        }
    };
}
