/*
 * One opening-hours row, made Parcelable so it can travel inside Store's parceled openhour list;
 * both directions use the same three-string order.
 */
package com.seltenia.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class OpenHour implements Parcelable {

    /**
     * Store.getTodayOpenTime matches week as text against 1 for Monday through 7 for Sunday.
     */
    public String _store,week,time;

    public OpenHour(){}


    private OpenHour(Parcel in) {
        _store = in.readString();
        week = in.readString();
        time = in.readString();
    }

    public static final Creator<OpenHour> CREATOR = new Creator<OpenHour>() {
        @Override
        public OpenHour createFromParcel(Parcel in) {
            return new OpenHour(in);
        }

        @Override
        public OpenHour[] newArray(int size) {
            return new OpenHour[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(_store);
        parcel.writeString(week);
        parcel.writeString(time);
    }
}
