/*
 * Shows payment methods in a RecyclerView as one flat list of rows. resolvePosition turns each
 * adapter position into a group header or a child row by walking the groups and their per-group
 * expanded flags, and getItemCount, getItemViewType and onBindViewHolder all rely on that same
 * mapping. Groups keyed "account_links" hold BankAccount children. Groups keyed "credit_card" hold
 * CreditCard children or the "new_credit_card" string. The selection field is shared: binding
 * fills it from the first selected item it meets while it is null, and each click handler replaces
 * it and then notifies the listener.
 */
package app.payment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import payment.BankAccount;
import payment.CreditCard;
import payment.flow.DensityUtil;

import lorsatra.theme.ThemeConfig;

import tw.com.quavazo.android.pipayuniversalsdk.R;

/**
 * Flat list of group headers, each followed by its child rows; tapping a child row replaces the
 * selection and calls this adapter's listener.
 */
public class PaymentAdapter extends RecyclerView.Adapter {

    /**
     * Each element is an ExpandableGroup, and their order here is the order in which headers
     * appear in the list.
     */
    public List groups;
    /**
     * Boolean flags kept parallel to groups, one per group index; a false entry would drop that
     * group's children from both the count and the position walk.
     */
    public List expanded;
    public Context context;
    public OnSelectListener listener;
    /**
     * The current choice, which may be null until a preselected item is bound or a row is tapped.
     */
    public Selection selection;

    /**
     * Callbacks fired from row clicks: onSelect receives the new Selection when a different
     * account or card is tapped, and onClear fires when the add-card row is tapped.
     */
    public interface OnSelectListener {
        void onSelect(Selection selection);

        void onClear();
    }

    /**
     * Goes through setData so that groups, selection and the expanded flags are all set before
     * RecyclerView asks for counts; groups must not be null, because initExpanded reads its size.
     */
    public PaymentAdapter(Context context, List groups, OnSelectListener listener, Selection initSelection) {
        this.context = context;
        this.listener = listener;
        setData(groups, initSelection);
    }

    /**
     * Replaces the data wholesale, marks every group expanded again and has RecyclerView rebind
     * all rows.
     */
    public void setData(List groups, Selection initSelection) {
        this.groups = groups;
        this.selection = initSelection;
        initExpanded();
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the flags from scratch, so their size always matches groups.size() at the time of
     * the call.
     */
    public final void initExpanded() {
        expanded = new ArrayList();

        for (int i = 0; i < groups.size(); i++) {
            expanded.add(Boolean.TRUE);
        }
    }

    @Override
    public int getItemCount() {
        // Counts one row per group, plus that group's children when its flag is true; for groups
        // with 2 and 3 children this returns 1 + 2 + 1 + 3 = 7.
        if (expanded.size() == 0) {
            return 0;
        }

        int count = 0;

        for (int i = 0; i < groups.size(); i++) {
            count++;

            if ((Boolean) expanded.get(i)) {
                count += ((ExpandableGroup) groups.get(i)).getChildren().size();
            }
        }

        return count;

    }

    @Override
    public int getItemViewType(int position) {
        // Yields only 0 for a header or 1 for a child row, the two types that onCreateViewHolder
        // inflates.
        return resolvePosition(position).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        // The mapping decides both which holder type arrived and which group and child to draw.
        ListPosition pos = resolvePosition(position);
        ExpandableGroup group = (ExpandableGroup) groups.get(pos.getGroupIndex());

        if (pos.getType() == 0) {
            GroupViewHolder viewHolder = (GroupViewHolder) holder;

            String name = group.getKey().toString();
            // A key other than the two known ones leaves the header text empty.
            String headerText = "";
            switch (name) {
                case "account_links":
                    headerText = context.getResources().getString(R.string.payment_mode_balance_bank);
                    break;
                case "credit_card":
                    headerText = context.getResources().getString(R.string.credit_card);
                    break;
                default:
                    break;
            }
            viewHolder.titleView.setText(headerText);

            // Sets this group's flag and then rebuilds every flag as true, so binding any header
            // leaves all groups expanded.
            int i = pos.getGroupIndex();
            expanded.set(i, Boolean.TRUE);
            initExpanded();


        } else if (pos.getType() == 1) {
            ChildViewHolder viewHolder = (ChildViewHolder) holder;
            String name = group.getKey().toString();

            // The group key decides how the child is cast and drawn; for an unknown key nothing is
            // set, so the reused row keeps whatever it showed before.
            switch (name) {
                case "account_links":
                    // Holders are reused across rows, so every bind sets visibility, images and
                    // color filters explicitly instead of trusting layout defaults.
                    viewHolder.switchView.setVisibility(View.GONE);
                    viewHolder.checkView.setVisibility(View.GONE);
                    viewHolder.postfixView.setVisibility(View.GONE);

                    final BankAccount account = (BankAccount) group.getChildren().get(pos.getChildIndex());
                    viewHolder.titleView.setText(account.getBankAccountTitle());
                    viewHolder.titleView.setVisibility(View.VISIBLE);
                    viewHolder.imageView.setImageResource(R.drawable.ic_pay_bank);
                    viewHolder.imageView.clearColorFilter();

                    // The tick follows the item's own isSelected flag, not the selection field.
                    if (account.isSelected()) {
                        viewHolder.checkView.setColorFilter(ThemeConfig.getInstance().getPartnerColor(),
                                PorterDuff.Mode.SRC_IN);
                        viewHolder.checkView.setImageResource(R.drawable.ic_tick_sm);
                        viewHolder.checkView.setVisibility(View.VISIBLE);

                        // Adopts a preselected item as the selection only while none exists, so a
                        // selection passed to setData or made by tapping is kept.
                        if (selection == null) {
                            selection = new Selection("account_links", account, position);
                        }
                    } else {
                        viewHolder.checkView.setVisibility(View.INVISIBLE);
                    }

                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the row whose item already equals the stored selection does
                            // nothing; otherwise the position captured at bind time goes into the
                            // new Selection.
                            if (selection != null && selection.getItem().equals(account)) {
                                return;
                            }
                            selection = new Selection("account_links", account, position);
                            listener.onSelect(selection);
                        }
                    });
                    break;
                case "credit_card":
                    viewHolder.switchView.setVisibility(View.GONE);

                    // A child equal to the string "new_credit_card" is drawn as the add-card row
                    // rather than as a card.
                    if ("new_credit_card".equals(group.getChildren().get(pos.getChildIndex()))) {

                        viewHolder.checkView.setVisibility(View.GONE);
                        viewHolder.postfixView.setVisibility(View.GONE);
                        bindAddCard(viewHolder);
                        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping the add-card row only asks the listener to clear; the
                                // selection field is left unchanged here.
                                listener.onClear();
                            }
                        });

                    } else {
                        final CreditCard card = (CreditCard) group.getChildren().get(pos.getChildIndex());

                        int cardResId = card.getCardIcon();
                        viewHolder.imageView.setImageResource(cardResId);

                        // Only the ic_creditcard_after icon gets the partner-color tint; any other
                        // icon has its filter cleared, so a tint from a previously bound row does
                        // not stay.
                        if (cardResId == R.drawable.ic_creditcard_after) {
                            viewHolder.imageView.setColorFilter(ThemeConfig.getInstance().getPartnerColor(),
                                    PorterDuff.Mode.SRC_IN);
                        } else {
                            viewHolder.imageView.clearColorFilter();
                        }
                        // The last four digits after dots; bindCard may replace this with the bare
                        // digits.
                        viewHolder.postfixView.setText("..." + card.getLast4Code());
                        viewHolder.postfixView.setVisibility(View.VISIBLE);
                        viewHolder.postfixView.setTextColor(Color.parseColor("#2d3c48"));

                        if (card.isSelected()) {
                            viewHolder.checkView.setColorFilter(ThemeConfig.getInstance().getPartnerColor(),
                                    PorterDuff.Mode.SRC_IN);
                            viewHolder.checkView.setImageResource(R.drawable.ic_tick_sm);
                            viewHolder.checkView.setVisibility(View.VISIBLE);

                            if (selection == null) {
                                selection = new Selection("credit_card", card, position);
                            }
                        } else {
                            viewHolder.checkView.setVisibility(View.INVISIBLE);
                        }

                        // Runs after the postfix text is set, so bindCard measures the postfix at
                        // its current content width.
                        bindCard(card, viewHolder);
                        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same rule as for bank accounts: tapping the card that is already
                                // selected is ignored.
                                if (selection != null) {
                                    if (selection.getItem().equals(card)) {
                                        return;
                                    }
                                }
                                selection = new Selection("credit_card", card, position);
                                listener.onSelect(selection);
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Draws the add-card row with a localized title and the credit card icon tinted in the partner
     * color.
     */
    public final void bindAddCard(ChildViewHolder viewHolder) {
        viewHolder.titleView.setText(context.getResources().getString(R.string.title_activity_new_credit_card));
        viewHolder.imageView.setColorFilter(ThemeConfig.getInstance().getPartnerColor(),
                PorterDuff.Mode.SRC_IN);
        viewHolder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_creditcard_after));
    }

    // Cuts the nickname down to the width left beside the icons and the postfix.
    public final void bindCard(CreditCard card, ChildViewHolder viewHolder) {
        // An empty nickname gives a one-space title, and the last four digits are shown without
        // the leading dots.
        if (card.getNickname().equals("")) {
            viewHolder.titleView.setText(" ");
            viewHolder.postfixView.setText(card.getLast4Code());
        } else {
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            manager.getDefaultDisplay().getMetrics(metrics);

            // Available width starts at the full screen width in pixels, then loses a 62dp margin
            // plus the measured widths of the check icon, the card icon and the postfix; for
            // example, 1080 px minus 186 px for the margin (if 62dp comes to that) and 400 px of
            // widths leaves 494 px.
            float maxWidth = (float) metrics.widthPixels;

            int px62 = DensityUtil.dpToPx(62.0F);

            maxWidth -= px62;
            float postFixWidth = measureWidth(viewHolder.checkView);
            maxWidth -= measureWidth(viewHolder.imageView);
            maxWidth -= postFixWidth;
            maxWidth -= measureWidth(viewHolder.postfixView);

            Paint tp = viewHolder.titleView.getPaint();
            tp.setSubpixelText(true);
            // With measureForwards true, breakText returns how many leading characters fit in
            // maxWidth, so text is the longest prefix of the nickname that fits.
            int firstIndex = tp.breakText(card.getNickname(), 0, card.getNickname().length(), true, maxWidth, null);
            String text = card.getNickname().substring(0, firstIndex);

            // When the whole nickname fits, or none of it does, the postfix drops the dots and
            // shows only the last four digits; a nickname of 12 characters where 8 fit shows those
            // 8 and keeps the dotted postfix.
            if (text.length() == card.getNickname().length() ||
                    firstIndex == 0 || firstIndex > card.getNickname().length()) {

                viewHolder.postfixView.setText(card.getLast4Code());
            }
            viewHolder.titleView.setText(text);
        }
    }

    /**
     * measure(0, 0) passes an UNSPECIFIED spec of size 0, so the view reports the width its
     * current content asks for rather than one imposed by a parent.
     */
    public float measureWidth(View cellView) {
        cellView.measure(0, 0);
        return cellView.getMeasuredWidth();
    }

    // Maps an adapter position to a group header (kind 0) or to a child row (kind 1) of a group.
    public ListPosition resolvePosition(int position) {
        ListPosition result = new ListPosition();
        int i = 0;
        int offset = 0;
        // Offset holds the adapter position of group i's header. The loop stops at the first
        // header equal to position, or at the first one past it, in which case position lies among
        // the previous group's children. With groups of 2 and 3 children, position 3 hits group
        // 1's header. For position 2, offset is 3 at group 1, which is past 2, so the row is child
        // 2 - (3 - 2) = 1 of group 0.
        for (; i < expanded.size(); i++) {
            if (offset == position) {
                result.setType(0);
                result.setGroupIndex(i);
                break;
            }

            if (offset > position) {
                result.setType(1);
                int old = i - 1;
                result.setGroupIndex(old);
                result.setChildIndex(position - (offset - ((ExpandableGroup) groups.get(old)).getChildren().size()));
                break;
            }

            offset++;

            if ((Boolean) expanded.get(i)) {
                offset += ((ExpandableGroup) groups.get(i)).getChildren().size();
            }
        }

        // Positions past the last header fall among the last group's children; with the same
        // groups, position 5 ends the loop with offset 7 and i equal to 2, giving child 5 - (7 -
        // 3) = 1 of group 1.
        if (i >= expanded.size()) {
            result.setType(1);
            int old = i - 1;
            result.setGroupIndex(old);
            result.setChildIndex(position - (offset - ((ExpandableGroup) groups.get(old)).getChildren().size()));
        }

        return result;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only view types 0 and 1 are inflated; any other type returns null.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 0) {
            View v = LayoutInflater.from(context)
                    .inflate(R.layout.payment_pisdk_expandable_group_item,
                            parent, false);
            viewHolder = new GroupViewHolder(v);
        } else if (viewType == 1) {
            View v = LayoutInflater.from(context)
                    .inflate(R.layout.paybarcode_pisdk_expandable_default_sub_item,
                            parent, false);
            viewHolder = new ChildViewHolder(v);
        }
        return viewHolder;
    }

    /**
     * Header row holding only the title text.
     */
    public class GroupViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public GroupViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Views of a child row, looked up once per holder; switchView is set to GONE on every bind of
     * both known kinds.
     */
    public class ChildViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView postfixView;
        public ImageView imageView;
        public ImageView checkView;
        public ImageView switchView;

        public ChildViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            postfixView = (TextView) itemView.findViewById(R.id.tv_postfix);
            imageView = (ImageView) itemView.findViewById(R.id.iv_payment_image);
            checkView = (ImageView) itemView.findViewById(R.id.iv_check_image);
            switchView = (ImageView) itemView.findViewById(R.id.iv_switch_point);
        }
    }
}
