/*
 * Holds four string fields and lets them travel through an Android Parcel. writeToParcel writes
 * them in a fixed order, and CREATOR rebuilds an instance through the private constructor, which
 * reads them back in that same order.
 */
package com.seltenia.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RewordSetting implements Parcelable {

    public String _reward;
    public String title;
    public String subtitle;
    public String image_logo;

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._reward);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.image_logo);
    }
    public static final Parcelable.Creator<RewordSetting> CREATOR = new Parcelable.Creator<RewordSetting>() {
        @Override
        public RewordSetting createFromParcel(Parcel source) {
            return new RewordSetting(source);
        }

        @Override
        public RewordSetting[] newArray(int size) {
            return new RewordSetting[size];
        }
    };

    /**
     * Reads must follow writeToParcel's order, _reward, title, subtitle, image_logo; reordering
     * either side would swap field values.
     */
    private RewordSetting(Parcel source) {
        this._reward = source.readString();
        this.title = source.readString();
        this.subtitle = source.readString();
        this.image_logo = source.readString();
    }
    public RewordSetting() {
        super();
    }
}
