/*
 * Pairs a group key, shown as a header row, with the child items listed beneath it.
 */
package app.payment;

import java.util.List;

public class ExpandableGroup {
    public Object key;
    public List children;

    public ExpandableGroup(Object key, List children) {
        this.key = key;
        this.children = children;
    }

    public Object getKey() {
        return key;
    }

    public List getChildren() {
        return children;
    }
}
