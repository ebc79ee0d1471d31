/*
 * Story model holding a title, an image URL, two more strings and a list of ExploreStoryDetail
 * items, parceled as four strings followed by the typed list. Both the Parcel constructor and the
 * CREATOR route through readFromParcel, which must read in the same order that writeToParcel
 * writes.
 */
package com.seltenia.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ExploreStory implements Parcelable {
    public String title;
    public String image_url;
    public String _story;
    public String id_name;
    public ArrayList<ExploreStoryDetail> mExploreStoryDetailList = new ArrayList<>();

    public ExploreStory() {
    }

    public ExploreStory(final Parcel in) {
        readFromParcel(in);
    }

    public static final Parcelable.Creator<ExploreStory> CREATOR = new Parcelable.Creator<ExploreStory>() {
        @Override
        public ExploreStory createFromParcel(final Parcel source) {
            return new ExploreStory(source);
        }

        @Override
        public ExploreStory[] newArray(final int size) {
            return new ExploreStory[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeString(title);
        parcel.writeString(image_url);
        parcel.writeString(_story);
        parcel.writeString(id_name);
        parcel.writeTypedList(mExploreStoryDetailList);
    }

    public void readFromParcel(final Parcel in) {
        title = in.readString();
        image_url = in.readString();
        _story = in.readString();
        id_name = in.readString();
        // Replaces the default empty list. If a null list was written, createTypedArrayList
        // returns null here rather than an empty list.
        mExploreStoryDetailList = in.createTypedArrayList(ExploreStoryDetail.CREATOR);
    }
}
