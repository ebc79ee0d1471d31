/*
 * Mission detail model for Android parceling: a mission's text, status and progress strings plus a
 * list of badges and a list of actions, where each badge holds its own action list. Serialisation
 * is recursive. writeToParcel writes twelve strings, then writeTypedList hands off to the
 * BadgeEntity and ActionEntity writers. The Parcel constructor mirrors this with
 * createTypedArrayList and each nested CREATOR. ActionEntity is shared by the mission and by every
 * badge, so changing its layout changes both streams.
 */
package com.seltenia.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MissionDetail implements Parcelable {

    public String name;
    public String comment;
    public String image;
    public String reward_text;
    public String status;
    public String content;
    /**
     * progress is a string here, whereas MissionList.Mission parcels progress as a float, so the
     * two layouts are not interchangeable in a Parcel.
     */
    public String progress;
    public String function;
    public String status_text;
    public String id;
    public String subtitle;
    public String type;
    public ArrayList<BadgeEntity> badge;
    /**
     * Both lists are null for objects built by the no-argument constructor. writeTypedList then
     * writes a null marker and the reader gets null back.
     */
    public ArrayList<ActionEntity> action;

    public MissionDetail() {
    }

    public MissionDetail(Parcel in) {
        // type comes first in the stream even though it is declared last. The read order here and
        // the write order in writeToParcel must match exactly.
        type = in.readString();
        name = in.readString();
        subtitle = in.readString();
        content = in.readString();
        comment = in.readString();
        image = in.readString();
        reward_text = in.readString();
        status = in.readString();
        progress = in.readString();
        function = in.readString();
        status_text = in.readString();
        id = in.readString();
        // Badges are read before actions, matching writeToParcel. A null list that was written
        // comes back null, and an empty one comes back empty.
        badge = in.createTypedArrayList(BadgeEntity.CREATOR);
        action = in.createTypedArrayList(ActionEntity.CREATOR);
    }

    public static final Creator<MissionDetail> CREATOR = new Creator<MissionDetail>() {
        @Override
        public MissionDetail createFromParcel(Parcel in) {
            return new MissionDetail(in);
        }

        @Override
        public MissionDetail[] newArray(int size) {
            return new MissionDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(name);
        dest.writeString(subtitle);
        dest.writeString(content);
        dest.writeString(comment);
        dest.writeString(image);
        dest.writeString(reward_text);
        dest.writeString(status);
        dest.writeString(progress);
        dest.writeString(function);
        dest.writeString(status_text);
        dest.writeString(id);
        dest.writeTypedList(badge);
        dest.writeTypedList(action);
    }

    /**
     * Badge entry parceled as seven strings followed by its own ActionEntity list.
     */
    public static class BadgeEntity implements Parcelable {

        public String name;
        public String image;
        public String badge_type;
        public String _promotion;
        public String status;
        public String id;
        public String has_reward;
        public ArrayList<ActionEntity> action;

        public BadgeEntity() {
        }

        public BadgeEntity(Parcel in) {
            name = in.readString();
            image = in.readString();
            badge_type = in.readString();
            _promotion = in.readString();
            status = in.readString();
            id = in.readString();
            has_reward = in.readString();
            // The nested action list uses the same ActionEntity.CREATOR as the mission-level list.
            action = in.createTypedArrayList(ActionEntity.CREATOR);
        }

        public static final Creator<BadgeEntity> CREATOR = new Creator<BadgeEntity>() {
            @Override
            public BadgeEntity createFromParcel(Parcel in) {
                return new BadgeEntity(in);
            }

            @Override
            public BadgeEntity[] newArray(int size) {
                return new BadgeEntity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(image);
            dest.writeString(badge_type);
            dest.writeString(_promotion);
            dest.writeString(status);
            dest.writeString(id);
            dest.writeString(has_reward);
            dest.writeTypedList(action);
        }


    }

    /**
     * Four-string action entry used both at mission level and inside each badge. Its constructor
     * and writeToParcel read and write text, target, _id and param in that order.
     */
    public static class ActionEntity implements Parcelable {

        public String text;
        public String target;
        public String _id;
        public String param;

        public ActionEntity() {
        }

        public ActionEntity(Parcel in) {
            text = in.readString();
            target = in.readString();
            _id = in.readString();
            param = in.readString();
        }

        public static final Creator<ActionEntity> CREATOR = new Creator<ActionEntity>() {
            @Override
            public ActionEntity createFromParcel(Parcel in) {
                return new ActionEntity(in);
            }

            @Override
            public ActionEntity[] newArray(int size) {
                return new ActionEntity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(text);
            dest.writeString(target);
            dest.writeString(_id);
            dest.writeString(param);
        }
    }
}
