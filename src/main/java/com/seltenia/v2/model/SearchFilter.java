/*
 * Describes one search filter group and its tree of options, and tracks a two-step selection in
 * which each option keeps a committed flag, selected, and a working flag, tempSelected. Callers
 * edit tempSelected, then either commit it with syncSelected or discard it with resetSelected;
 * clearSelected empties only the working flags. The public methods walk the whole option tree
 * recursively. Every class here is both Parcelable and Serializable, and the Parcel form writes
 * nested options as typed lists, so the tree is rebuilt level by level.
 */
package com.seltenia.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class SearchFilter implements Parcelable, Serializable {
    public String title;
    public String key;
    public String icon;
    public String select_mode;
    public SearchFilterTpl tpl;
    /**
     * Top-level options. Each may hold its own child options, so the list forms a tree, and any
     * level may be null.
     */
    public List<SearchFilterOption> options;

    public SearchFilter() {
    }

    public static class SearchFilterTpl implements Parcelable, Serializable {
        public String layout;
        public int columns;
        public int expand;

        public SearchFilterTpl() {
        }

        public SearchFilterTpl(Parcel in) {
            layout = in.readString();
            columns = in.readInt();
            expand = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(layout);
            out.writeInt(columns);
            out.writeInt(expand);
        }

        public static final Parcelable.Creator<SearchFilterTpl> CREATOR = new Parcelable.Creator<SearchFilterTpl>() {
            public SearchFilterTpl createFromParcel(Parcel in) {
                return new SearchFilterTpl(in);
            }

            public SearchFilterTpl[] newArray(int size) {
                return new SearchFilterTpl[size];
            }
        };
    }

    public static class SearchFilterOption implements Parcelable, Serializable {
        public String text;
        public String value;
        public String select_mode;
        /**
         * Both flags use 1 for on; any other value, such as 0 or 2, reads as off through
         * isSelected and isTempSelected.
         */
        public int selected;
        public int tempSelected;
        public List<SearchFilterOption> options;

        public SearchFilterOption() {
        }

        public SearchFilterOption(Parcel in) {
            text = in.readString();
            value = in.readString();
            select_mode = in.readString();
            selected = in.readInt();
            tempSelected = in.readInt();
            // Recurses through CREATOR to rebuild child options; a null list written by
            // writeTypedList comes back as null, which the recursive walks below tolerate.
            options = in.createTypedArrayList(SearchFilterOption.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(text);
            dest.writeString(value);
            dest.writeString(select_mode);
            dest.writeInt(selected);
            dest.writeInt(tempSelected);
            dest.writeTypedList(options);
        }

        public boolean isSelected() {
            return selected == 1;
        }

        public boolean isTempSelected() {
            return tempSelected == 1;
        }

        /**
         * Clears only the working flag, so the committed choice survives until syncSelected runs.
         */
        public void clearSelected() {
            tempSelected = 0;
        }

        /**
         * Example: with selected=1, a tap sets tempSelected=0; resetSelected puts tempSelected
         * back to 1, while syncSelected would instead make selected 0.
         */
        public void resetSelected() {
            tempSelected = selected;
        }

        public void syncSelected() {
            selected = tempSelected;
        }

        public static final Parcelable.Creator<SearchFilterOption> CREATOR
                = new Parcelable.Creator<SearchFilterOption>() {
            public SearchFilterOption createFromParcel(Parcel in) {
                return new SearchFilterOption(in);
            }

            public SearchFilterOption[] newArray(int size) {
                return new SearchFilterOption[size];
            }
        };
    }

    public void clearSelected() {
        clearSelected(options);
    }

    /**
     * Returns this so the reset can be chained into another call on the same filter.
     */
    public SearchFilter resetSelected() {
        resetSelected(options);
        return this;
    }

    public void syncSelected() {
        syncSelected(options);
    }

    /**
     * Depth-first: each option is changed before its children, and a null list at any level ends
     * that branch without error.
     */
    private void clearSelected(List<SearchFilterOption> options) {
        if (options == null) return;
        for (SearchFilterOption option : options) {
            option.clearSelected();
            clearSelected(option.options);
        }
    }

    private void resetSelected(List<SearchFilterOption> options) {
        if (options == null) return;
        for (SearchFilterOption option : options) {
            option.resetSelected();
            resetSelected(option.options);
        }
    }

    private void syncSelected(List<SearchFilterOption> options) {
        if (options == null) return;
        for (SearchFilterOption option : options) {
            option.syncSelected();
            syncSelected(option.options);
        }
    }

    /**
     * Must read in the same order writeToParcel writes; tpl is read with its own class loader and
     * may be null.
     */
    private SearchFilter(Parcel in) {
        title = in.readString();
        key = in.readString();
        icon = in.readString();
        select_mode = in.readString();
        tpl = in.readParcelable(SearchFilterTpl.class.getClassLoader());
        options = in.createTypedArrayList(SearchFilterOption.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeString(key);
        out.writeString(icon);
        out.writeString(select_mode);
        out.writeParcelable(tpl, flags);
        out.writeTypedList(options);
    }

    public static final Parcelable.Creator<SearchFilter> CREATOR
            = new Parcelable.Creator<SearchFilter>() {
        public SearchFilter createFromParcel(Parcel in) {
            return new SearchFilter(in);
        }

        public SearchFilter[] newArray(int size) {
            return new SearchFilter[size];
        }
    };
}
