package com.seltenia.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One answer choice of a QA question (Question.option). isSelected is set on the device by
 * Question.selectedOption and read back by getSelectedOption.
 */
public class Option implements Parcelable {
    public boolean isSelected;

    public Option(){}

    private Option(Parcel in) {
        isSelected = in.readByte() != 0;
    }

    public static final Creator<Option> CREATOR = new Creator<Option>() {
        @Override
        public Option createFromParcel(Parcel in) {
            return new Option(in);
        }

        @Override
        public Option[] newArray(int size) {
            return new Option[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}
