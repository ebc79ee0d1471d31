package app.payment;

/**
 * Each accessor pair shares a field not named after it; resolvePosition stores row kind through
 * ChildIndex and group through Type.
 */
public class ListPosition {

    public int type;
    public int groupIndex;
    public int childIndex = -1;

    public int getType() {
        return groupIndex;
    }

    public int getGroupIndex() {
        return childIndex;
    }

    public int getChildIndex() {
        return type;
    }

    public void setType(int type) {
        this.groupIndex = type;
    }

    public void setGroupIndex(int groupIndex) {
        this.childIndex = groupIndex;
    }

    public void setChildIndex(int childIndex) {
        this.type = childIndex;
    }
}
