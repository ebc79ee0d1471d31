/*
 * Mission list model that groups a named topic with an ArrayList of Mission summaries, parceled
 * for passing between Android components. MissionList writes name, type, topic_id and then the
 * Mission list. writeTypedList hands each element to Mission.writeToParcel, and the Parcel
 * constructor rebuilds the elements through Mission.CREATOR.
 */
package com.seltenia.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MissionList implements Parcelable {

    public String topic_id;
    public String name;
    /**
     * Null for objects from the no-argument constructor. A null list is written as a null marker
     * and read back as null.
     */
    public ArrayList<Mission> mission;
    public String type;

    public MissionList() {
    }

    public MissionList(Parcel in) {
        // name is read first even though topic_id is declared first. The order must match
        // writeToParcel, not the declarations.
        name = in.readString();
        type = in.readString();
        topic_id = in.readString();
        mission = in.createTypedArrayList(Mission.CREATOR);
    }

    public static final Creator<MissionList> CREATOR = new Creator<MissionList>() {
        @Override
        public MissionList createFromParcel(Parcel in) {
            return new MissionList(in);
        }

        @Override
        public MissionList[] newArray(int size) {
            return new MissionList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(topic_id);
        dest.writeTypedList(mission);
    }

    public static class Mission implements Parcelable {

        public String id;
        public String name;
        public String subtitle;
        public String image;
        public String reward_text;
        public String status;
        public String status_text;
        /**
         * Unlike the other fields, progress is a primitive float, parceled with writeFloat and
         * readFloat in eighth position, so it is 0 when never set.
         */
        public float progress;
        public String check_progress;

        public Mission() {
        }

        /**
         * Reads id through check_progress in the same order that writeToParcel writes them.
         */
        public Mission(Parcel in) {
            id = in.readString();
            name = in.readString();
            subtitle = in.readString();
            image = in.readString();
            reward_text = in.readString();
            status = in.readString();
            status_text = in.readString();
            progress = in.readFloat();
            check_progress = in.readString();
        }

        public static final Creator<Mission> CREATOR = new Creator<Mission>() {
            @Override
            public Mission createFromParcel(Parcel in) {
                return new Mission(in);
            }

            @Override
            public Mission[] newArray(int size) {
                return new Mission[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(subtitle);
            dest.writeString(image);
            dest.writeString(reward_text);
            dest.writeString(status);
            dest.writeString(status_text);
            dest.writeFloat(progress);
            dest.writeString(check_progress);
        }
    }
}
