/*
 * Holds one sort choice for search results, with its label, key, value, extra parameter and a
 * selected flag, and parcels the five fields in declaration order.
 */
package com.seltenia.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchSort implements Parcelable {
    public String text;
    public String key;
    public String value;
    public String param;
    /**
     * 1 means selected. New objects start at 0, and any value other than 1 reads as not selected
     * through isSelected.
     */
    public int selected = 0;

    public SearchSort() {
    }

    public SearchSort(Parcel in) {
        text = in.readString();
        key = in.readString();
        value = in.readString();
        param = in.readString();
        selected = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(text);
        out.writeString(key);
        out.writeString(value);
        out.writeString(param);
        out.writeInt(selected);
    }

    public static final Parcelable.Creator<SearchSort> CREATOR
            = new Parcelable.Creator<SearchSort>() {
        public SearchSort createFromParcel(Parcel in) {
            return new SearchSort(in);
        }

        public SearchSort[] newArray(int size) {
            return new SearchSort[size];
        }
    };

    public boolean isSelected() {
        return selected == 1;
    }
}
