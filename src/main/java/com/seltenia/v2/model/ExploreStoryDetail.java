/*
 * Parcelable item of an explore story carrying ten string fields, from x and y through text,
 * color, image_url, theme, loc_name, target, _id and param. The constructor reads the strings in
 * the same order writeToParcel writes them, so a new field has to be added at the same position in
 * both methods.
 */
package com.seltenia.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ExploreStoryDetail implements Parcelable {
    public String x;
    public String y;
    public String text;
    public String color;
    public String image_url;
    public String theme;
    public String loc_name;
    public String target;
    public String _id;
    public String param;

    public ExploreStoryDetail() {
    }

    /**
     * Reads in exactly the writeToParcel order. A field inserted or swapped in only one of the two
     * methods shifts every later value into the wrong field.
     */
    public ExploreStoryDetail(final Parcel in) {
        x = in.readString();
        y = in.readString();
        text = in.readString();
        color = in.readString();
        image_url = in.readString();
        theme = in.readString();
        loc_name = in.readString();
        target = in.readString();
        _id = in.readString();
        param = in.readString();
    }

    public static final Creator<ExploreStoryDetail> CREATOR = new Creator<ExploreStoryDetail>() {
        @Override
        public ExploreStoryDetail createFromParcel(final Parcel source) {
            return new ExploreStoryDetail(source);
        }

        @Override
        public ExploreStoryDetail[] newArray(final int size) {
            return new ExploreStoryDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeString(x);
        parcel.writeString(y);
        parcel.writeString(text);
        parcel.writeString(color);
        parcel.writeString(image_url);
        parcel.writeString(theme);
        parcel.writeString(loc_name);
        parcel.writeString(target);
        parcel.writeString(_id);
        parcel.writeString(param);
    }
}
