package app.payment;

/**
 * A row of the payment list: its kind (0 a group header, 1 a child), its group and, for a child,
 * its index in the group.
 */
public class ListPosition {

    public int type;
    public int groupIndex;
    public int childIndex = -1;

    public int getType() {
        return type;
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    public int getChildIndex() {
        return childIndex;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    public void setChildIndex(int childIndex) {
        this.childIndex = childIndex;
    }
}
