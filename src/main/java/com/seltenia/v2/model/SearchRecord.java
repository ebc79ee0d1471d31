/*
 * Stores one past search text with the time it was made in a Sugar ORM table, and can also be
 * parceled with just those two fields.
 */
package com.seltenia.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.orm.SugarRecord;

import java.util.Date;

public class SearchRecord extends SugarRecord implements Parcelable {
    public String text;
    /**
     * Milliseconds since the epoch, taken from the current clock when the text constructor runs; 0
     * for the no-argument constructor.
     */
    public long time;

    public SearchRecord(String text) {
        this.text = text;
        this.time = new Date().getTime();
    }

    public SearchRecord() {
    }

    // Drop older entries with the same text so each search is stored once
    @Override
    public long save() {
        // Runs before super.save so the row being inserted is not itself removed; the value
        // returned is super.save's result.
        SearchRecord.deleteAll(SearchRecord.class, "text = ?", text);
        return super.save();
    }

    private SearchRecord(Parcel in) {
        text = in.readString();
        time = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(text);
        out.writeLong(time);
    }

    public static final Parcelable.Creator<SearchRecord> CREATOR
            = new Parcelable.Creator<SearchRecord>() {
        public SearchRecord createFromParcel(Parcel in) {
            return new SearchRecord(in);
        }

        public SearchRecord[] newArray(int size) {
            return new SearchRecord[size];
        }
    };
}
