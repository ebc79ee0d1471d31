/*
 * One question with its answer type and options, parceled together with the option list through
 * Option.CREATOR. selectedOption and getSelectedOption share the isSelected flags on the options:
 * one sets the flags, the other reads them back.
 */
package com.seltenia.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Question implements Parcelable {
    public String idx,question;
    public int ans_type;
    public List<Option> option;

    public Question(){}

    private Question(Parcel in) {
        idx = in.readString();
        question = in.readString();
        ans_type = in.readInt();
        option = in.createTypedArrayList(Option.CREATOR);
    }

    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel in) {
            return new Question(in);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Sets isSelected only on the option at index and clears every other; index 2 of four options
     * leaves only the third flagged, and an out-of-range index clears them all.
     */
    public void selectedOption(int index){
        for (int i = 0; i < option.size(); i++) {
            option.get(i).isSelected = index == i;
        }
    }
    /**
     * Returns the first option whose flag is set, or null when nothing was chosen.
     */
    public Option getSelectedOption(){
        for (Option op:option) {
            for (int i = 0; i < option.size(); i++) {
                if(op.isSelected){
                    return op;
                }
            }
        }
        return null;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(idx);
        dest.writeString(question);
        dest.writeInt(ans_type);
        dest.writeTypedList(option);
    }
}
