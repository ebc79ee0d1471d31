/*
 * Records the chosen payment item, its group key and the adapter position at which it was tapped
 * or bound.
 */
package app.payment;

public class Selection {
    public String kind;
    public Object item;
    public int position;

    public Selection(String kind, Object item, int position) {
        this.kind = kind;
        this.item = item;
        this.position = position;
    }

    public Object getItem() {
        return item;
    }

    public int getPosition() {
        return position;
    }
}
