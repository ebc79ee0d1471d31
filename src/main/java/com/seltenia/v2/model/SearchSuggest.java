/*
 * Holds one search suggestion as a type and a keyword, and parcels the two strings in that order.
 */
package com.seltenia.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchSuggest implements Parcelable {
    public String type;
    public String keyword;

    public SearchSuggest() {
    }

    /**
     * Private, so instances come from a Parcel only through CREATOR; the read order must match
     * writeToParcel.
     */
    private SearchSuggest(Parcel in) {
        type = in.readString();
        keyword = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(type);
        out.writeString(keyword);
    }

    public static final Parcelable.Creator<SearchSuggest> CREATOR
            = new Parcelable.Creator<SearchSuggest>() {
        public SearchSuggest createFromParcel(Parcel in) {
            return new SearchSuggest(in);
        }

        public SearchSuggest[] newArray(int size) {
            return new SearchSuggest[size];
        }
    };
}
