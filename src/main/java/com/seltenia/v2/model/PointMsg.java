/*
 * Holds a short message tied to a gift, with the points it requires and an image, and moves it
 * through a Parcel in the order _gift, require_point, image, msg.
 */
package com.seltenia.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PointMsg implements Parcelable {
    public String _gift;
    public int require_point;
    public String image;
    public String msg;

    public PointMsg() {
    }

    /**
     * Private, so a parceled PointMsg is rebuilt only through CREATOR; it must read in the same
     * order writeToParcel writes.
     */
    private PointMsg(Parcel in) {
        _gift = in.readString();
        require_point = in.readInt();
        image = in.readString();
        msg = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(_gift);
        out.writeInt(require_point);
        out.writeString(image);
        out.writeString(msg);
    }

    public static final Creator<PointMsg> CREATOR = new Creator<PointMsg>() {
        public PointMsg createFromParcel(Parcel in) {
            return new PointMsg(in);
        }

        public PointMsg[] newArray(int size) {
            return new PointMsg[size];
        }
    };
}
