/*
 * Questionnaire header data: title, body text, closing text, name and logo and background images,
 * parceled as nine strings. The private Parcel constructor and writeToParcel must list the fields
 * in the same order, because a Parcel stores the strings without field names.
 */
package com.seltenia.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class QA implements Parcelable {
    public String idx,_brand,title,content,ending,question_c,name,image_logo,image_bg;

    public QA(){}

    /**
     * Private, so instances come from the public no-arg constructor or from CREATOR, as when
     * QAModel unpacks its qa field.
     */
    private QA(Parcel in) {
        idx = in.readString();
        _brand = in.readString();
        title = in.readString();
        content = in.readString();
        ending = in.readString();
        question_c = in.readString();
        name = in.readString();
        image_logo = in.readString();
        image_bg = in.readString();
    }

    public static final Creator<QA> CREATOR = new Creator<QA>() {
        @Override
        public QA createFromParcel(Parcel in) {
            return new QA(in);
        }

        @Override
        public QA[] newArray(int size) {
            return new QA[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(idx);
        dest.writeString(_brand);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(ending);
        dest.writeString(question_c);
        dest.writeString(name);
        dest.writeString(image_logo);
        dest.writeString(image_bg);
    }
}
