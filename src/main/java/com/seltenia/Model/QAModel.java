/*
 * Bundles a questionnaire header, its question list and a url into one Parcelable. writeToParcel
 * and the Parcel constructor share one order: header, then typed question list, then url.
 */
package com.seltenia.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class QAModel implements Parcelable {
    public QA qa;
    public List<Question> question;
    public String url;

    public QAModel(){}

    public QAModel(Parcel in) {
        // readParcelable needs QA's class loader to find QA.CREATOR; the typed list below is
        // rebuilt through Question.CREATOR instead.
        qa = in.readParcelable(QA.class.getClassLoader());
        question = in.createTypedArrayList(Question.CREATOR);
        url = in.readString();
    }

    public static final Creator<QAModel> CREATOR = new Creator<QAModel>() {
        @Override
        public QAModel createFromParcel(Parcel in) {
            return new QAModel(in);
        }

        @Override
        public QAModel[] newArray(int size) {
            return new QAModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(qa, flags);
        dest.writeTypedList(question);
        dest.writeString(url);
    }
}
