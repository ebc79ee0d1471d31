/*
 * Invite-friend data that bundles an SMS text, a welcome text, a token, a URL, an invited-count
 * string and a list of InvitedUsers, all parcelable so the bundle can travel between Android
 * components. The outer object writes its five strings and then the nested list, which
 * writeTypedList serialises by calling each InvitedUsers' own writeToParcel.
 */
package com.seltenia.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InviteFriend implements Parcelable {

    public String sms;
    public String welcome;
    public String token;
    public String url;
    public String invited_c;
    /**
     * Rebuilt with createTypedArrayList, so a null list that was written stays null and an empty
     * list comes back empty.
     */
    public List<InvitedUsers> invited_users;

    public InviteFriend() {
    }

    public InviteFriend(Parcel in) {
        sms = in.readString();
        welcome = in.readString();
        token = in.readString();
        url = in.readString();
        invited_c = in.readString();
        invited_users = in.createTypedArrayList(InvitedUsers.CREATOR);
    }

    public static final Creator<InviteFriend> CREATOR = new Creator<InviteFriend>() {
        @Override
        public InviteFriend createFromParcel(Parcel in) {
            return new InviteFriend(in);
        }

        @Override
        public InviteFriend[] newArray(int size) {
            return new InviteFriend[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sms);
        dest.writeString(welcome);
        dest.writeString(token);
        dest.writeString(url);
        dest.writeString(invited_c);
        // Written last, after the five strings, matching the constructor, which reads the list
        // only after invited_c.
        dest.writeTypedList(invited_users);
    }

    public static class InvitedUsers implements Parcelable {

        public String head_image;
        public String name;
        public String cell;
        public String gift_ocoin;

        public InvitedUsers() {
        }

        /**
         * Reads name, cell, head_image and gift_ocoin, which differs from the declaration order
         * but matches writeToParcel. Keep these two methods in step with each other rather than
         * with the field list.
         */
        public InvitedUsers(Parcel in) {
            name = in.readString();
            cell = in.readString();
            head_image = in.readString();
            gift_ocoin = in.readString();
        }

        public static final Creator<InvitedUsers> CREATOR = new Creator<InvitedUsers>() {
            @Override
            public InvitedUsers createFromParcel(Parcel in) {
                return new InvitedUsers(in);
            }

            @Override
            public InvitedUsers[] newArray(int size) {
                return new InvitedUsers[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(cell);
            dest.writeString(head_image);
            dest.writeString(gift_ocoin);
        }
    }
}
