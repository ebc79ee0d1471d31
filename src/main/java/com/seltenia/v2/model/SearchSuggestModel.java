/*
 * Wraps a list of SearchSuggest so the whole list can travel through a Parcel as one object.
 */
package com.seltenia.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SearchSuggestModel implements Parcelable {
    public ArrayList<SearchSuggest> mSearchSuggestList;

    public SearchSuggestModel(ArrayList<SearchSuggest> searchSuggestList) {
        // Keeps the caller's list reference, so later changes to that list show through this
        // model.
        mSearchSuggestList = searchSuggestList;
    }

    public SearchSuggestModel(Parcel in) {
        mSearchSuggestList = in.createTypedArrayList(SearchSuggest.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element is written with its own writeToParcel; a null list is written as a marker
        // and comes back as null.
        dest.writeTypedList(mSearchSuggestList);
    }

    public static final Creator<SearchSuggestModel> CREATOR = new Creator<SearchSuggestModel>() {
        @Override
        public SearchSuggestModel createFromParcel(Parcel in) {
            return new SearchSuggestModel(in);
        }

        @Override
        public SearchSuggestModel[] newArray(int size) {
            return new SearchSuggestModel[size];
        }
    };

}
