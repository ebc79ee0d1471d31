/*
 * Shows a fully expanded bottom sheet that the user cannot cancel, listing payment options as
 * expandable groups of linked bank accounts and credit cards. Callers create it, apply the setters
 * and show it. onCreateView loads the payment config, then buildItems decides which groups are
 * allowed, marks the current choice and hands the groups and selection to the PaymentAdapter;
 * onResume repeats that build. A pick reported by the adapter flows through onSelect to
 * applySelection, which updates mode and the chosen card or account, passes them to the listener
 * and dismisses the sheet. onClear either starts the card-entry activity or asks the listener to
 * add a card.
 */
package app.payment.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import app.payment.ExpandableGroup;
import app.payment.ListPosition;
import app.payment.PaymentAdapter;
import app.payment.Selection;
import bill.BillInfo;
import repository.PaymentRepository;
import payment.BankAccount;
import payment.CreditCard;
import payment.PaymentInfo;
import lorsatra.theme.PaymentType;
import lorsatra.theme.ThemeConfig;
import tw.com.quavazo.android.pipayuniversalsdk.LorsaTraUniversalSDK;
import tw.com.quavazo.android.pipayuniversalsdk.R;
import tw.com.quavazo.android.pipayuniversalsdk.activities.NewCreditCardActivity;

/**
 * The bottomSheet dialog for payment mode.
 */
public class PaymentModeDialog extends BottomSheetDialogFragment implements PaymentAdapter.OnSelectListener {
    public PaymentModeListener listener;
    /**
     * mode, filter, selectedCard and the show flags are read in buildItems. They take effect only
     * when set before the view is created or before a later resume.
     */
    public PaymentType mode = PaymentType.None;
    public BillInfo filter = null;
    /**
     * The show flags start false, and buildItems only ever sets them to true. With a filter that
     * allows only credit cards, showCreditCards becomes true and showAccountLinks stays false.
     */
    public boolean showCreditCards = false;
    public boolean showCardOption = false;
    public boolean showAccountLinks = false;
    public boolean showPromo = true;
    public PaymentInfo config;
    protected Context context;
    public View rootView;

    public RecyclerView recyclerView;
    public PaymentAdapter adapter;
    public ArrayList cards;
    public CreditCard selectedCard;
    public List accountLinks;
    public BankAccount selectedAccountLink;
    public boolean locked = false;
    public List groups;
    /**
     * Holds the last selection: either the item pre-marked by buildItems or the one reported by
     * the adapter. buildItems does not clear it when nothing matches.
     */
    public Selection selection;
    public BottomSheetBehavior behavior;

    public PaymentModeDialog() {
    }

    public void setListener(PaymentModeListener listener) {
        this.listener = listener;
    }

    public void setSelectedCard(CreditCard card) {
        this.selectedCard = card;
    }

    public void setSelectedAccountLink(BankAccount accountLink) {
        this.selectedAccountLink = accountLink;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public void onSelect(Selection selection) {
        this.selection = selection;
        applySelection();
    }

    @Override
    public void onClear() {
        // When the SDK creates cards, the card-entry activity is started with request code 86,
        // which onActivityResult checks. Otherwise the listener, if set, handles adding a card.
        if ((this.config != null) && this.config.isCreateCreditCardBySdk()) {
            Intent intent = new Intent();
            intent.setClass(this.context, NewCreditCardActivity.class);
            startActivityForResult(intent, 86);
        } else {
            if (listener != null) {
                listener.onAddCard();
            }
        }
    }

    public void setFilter(BillInfo filter) {
        this.filter = filter;
    }

    public void setMode(PaymentType mode) {
        this.mode = mode;
    }

    /**
     * Settings are not passed as arguments. Callers configure the returned fragment through the
     * setters.
     */
    public static PaymentModeDialog newInstance() {
        PaymentModeDialog fragment = new PaymentModeDialog();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment restored from saved state would not get back its listener, config or
        // settings, because they live only in plain fields. It therefore dismisses itself instead
        // of showing.
        if (savedInstanceState != null){
            dismissAllowingStateLoss();
        }
    }

    /**
     * The listener receives the values chosen in applySelection, where one of card and account is
     * null, before the sheet is dismissed.
     */
    private void submitSelection() {
        if (listener != null) {
            listener.onPaymentSelected(mode, selectedCard, selectedAccountLink);
        }
        dismiss();
    }

    private void setupRecyclerView() {
        recyclerView = rootView.findViewById(R.id.rv_payment_mode);
        // The layout manager is given the application context, while context itself stays the
        // attaching context that the adapter uses.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context.getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        buildItems();
    }

    private void buildItems() {
        groups = new ArrayList<>();

        if (filter != null) {
            if (filter.isCreditCardAllowed()) {
                showCreditCards = true;
            }
            if (filter.isPipointAllowed()) {
                showCardOption = true;
            }
            if (filter.isAccountLinksAllowed()) {
                showAccountLinks = true;
            }
        } else {
            showCreditCards = true;
            showCardOption = true;
            showAccountLinks = true;
        }

        // config must already be loaded at this point; onCreateView assigns it just before calling
        // setupRecyclerView.
        cards = PaymentRepository.getInstance().getCards();
        accountLinks = this.config.getLinkedAccounts();
        // Each build replaces selectedAccountLink with the config's first linked account, so a
        // value passed to setSelectedAccountLink is not the one that gets marked.
        selectedAccountLink = this.config.getFirstLinkedAccount();

        if (showCreditCards && (mode == PaymentType.CreditCard)) {
            // A card set through setSelectedCard wins. Otherwise the repository's default card is
            // picked from the freshly loaded list.
            if (selectedCard == null) {
                selectedCard = PaymentRepository.getInstance().findDefaultCard(cards, true);
            }
        }

        // Group order matters: account links come first, then credit cards. applySelection uses
        // ListPosition.getGroupIndex() as an index into groups. The account group is added only when
        // non-empty, but the card group is added whenever cards is non-null, even if it ends up
        // empty.
        if (showAccountLinks && (accountLinks != null) && (accountLinks.size() > 0)) {
            List items = new ArrayList<>();
            for (Object obj : accountLinks) {
                items.add((BankAccount) obj);
            }
            groups.add(new ExpandableGroup("account_links", items));
        }

        if (showCreditCards && (cards != null)) {
            List items = new ArrayList<>();
            for (Object obj : cards) {
                items.add((CreditCard) obj);
            }

            // The string marker is appended after the real cards only when both config checks
            // allow it. The marking loop below skips it because it is not a CreditCard.
            if (this.config.canAddCard() && this.config.isCreateCreditCardBySdk()) {
                items.add("new_credit_card");
            }

            groups.add(new ExpandableGroup("credit_card", items));
        }

        for (int i = 0; i < groups.size(); i++) {
            if ("credit_card".equals(((ExpandableGroup) groups.get(i)).getKey())) {
                List list = ((ExpandableGroup) groups.get(i)).getChildren();
                for (int c = 0; c < list.size(); c++) {
                    Object item = list.get(c);
                    if (item instanceof CreditCard) {
                        CreditCard card = (CreditCard) item;
                        // Cards are matched by id, not by identity, so a selectedCard from an
                        // earlier load still marks the matching freshly loaded card. The Selection
                        // position is -1 because no adapter position is known at this point.
                        if ((mode == PaymentType.CreditCard) && (selectedCard != null) && card.getId().equals(selectedCard.getId())) {
                            card.setSelected(true);
                            this.selection = new Selection((String) ((ExpandableGroup) groups.get(i)).getKey(), card, -1);
                        } else {
                            card.setSelected(false);
                        }
                    }
                }
            } else if ("account_links".equals(((ExpandableGroup) groups.get(i)).getKey())) {
                List list = ((ExpandableGroup) groups.get(i)).getChildren();
                for (int c = 0; c < list.size(); c++) {
                    Object item = list.get(c);
                    if (item instanceof BankAccount) {
                        BankAccount accountLink = (BankAccount) item;
                        // In AccountLink mode only the link equal to selectedAccountLink is marked
                        // selected and held in selection.
                        if ((mode == PaymentType.AccountLink) && accountLink.equals(selectedAccountLink)) {
                            accountLink.setSelected(true);
                            this.selection = new Selection((String) ((ExpandableGroup) groups.get(i)).getKey(), accountLink, -1);
                        } else {
                            accountLink.setSelected(false);
                        }
                    }
                }
            }
        }

        // The adapter is created on the first build and only refreshed with setData on later
        // builds, such as the rebuild from onResume.
        if (adapter == null) {
            adapter = new PaymentAdapter(context, groups, this, selection);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setData(groups, selection);
        }
    }

    /**
     * Requires selection and adapter to be set. It is reached from onSelect once the adapter
     * reports a choice.
     */
    private void applySelection() {
        Object item = this.selection.getItem();
        int position = this.selection.getPosition();

        // The flat adapter position is mapped to a group and child. Only the resolved group can
        // keep a selected child; every other group is cleared.
        ListPosition lp = this.adapter.resolvePosition(position);

        for (int x = 0; x < groups.size(); x++) {
            if (x == lp.getGroupIndex()) {
                List list = ((ExpandableGroup) groups.get(lp.getGroupIndex())).getChildren();
                for (int c = 0; c < list.size(); c++) {
                    Object child = list.get(c);
                    // Children are compared with equals against the picked item. setItemSelected
                    // changes only CreditCard entries, so bank accounts and the add-card marker
                    // keep their flags.
                    if (child.equals(item)) {
                        setItemSelected(child, true);
                    } else {
                        setItemSelected(child, false);
                    }
                }
            } else {
                List list = ((ExpandableGroup) groups.get(x)).getChildren();
                for (int c = 0; c < list.size(); c++) {
                    Object child = list.get(c);
                    setItemSelected(child, false);
                }
            }

        }
        // An item of any other type, such as the add-card marker, leaves mode and the chosen card
        // and account unchanged before submitting.
        if (item instanceof BankAccount) {
            mode = PaymentType.AccountLink;
            selectedCard = null;
            selectedAccountLink = (BankAccount) item;
        } else if (item instanceof CreditCard) {
            mode = PaymentType.CreditCard;
            selectedCard = (CreditCard) item;
            selectedAccountLink = null;
        }
        submitSelection();
    }

    public final void setItemSelected(Object item, boolean value) {
        if (item instanceof CreditCard) {
            ((CreditCard) item).setSelected(value);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bottomsheet_pisdk_paymentmode, container, false);

        // Registers the show listener before the dialog is shown, so the sheet behavior can be set
        // up once the sheet view exists.
        configureBottomSheet();

        LinearLayout ivClose = rootView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView mTitle = rootView.findViewById(R.id.tv_payment_method);
        ThemeConfig.applyFont(rootView.getContext(), mTitle);

        TextView mPromo = rootView.findViewById(R.id.tv_promo);
        if (showPromo) {
            mPromo.setVisibility(View.VISIBLE);
        } else {
            mPromo.setVisibility(View.GONE);
        }

        // The payment config is loaded before setupRecyclerView because buildItems reads it.
        config = LorsaTraUniversalSDK.getPaymentInfo();
        setupRecyclerView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaches rootView from any parent it still has when the fragment is destroyed.
        if (rootView != null && rootView.getParent() instanceof ViewGroup) ((ViewGroup) rootView.getParent()).removeView(rootView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the list on every resume, re-reading cards and linked accounts, for example
        // after returning from the card-entry activity. The existing adapter receives the new
        // data.
        buildItems();
    }

    public interface PaymentModeListener {
        void onPaymentSelected(PaymentType mode, CreditCard card, BankAccount accountLink);

        void onAddCard();

        void onVerified();
    }

    public void setShowPromo(boolean showPromo) {
        this.showPromo = showPromo;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 86, started from onClear, is handled. A successful result calls
        // listener.onVerified, which assumes a listener was set; a cancel only logs.
        if (requestCode == 86) {
            if (resultCode == Activity.RESULT_OK) {
                LorsaTraUniversalSDK.logDebug("驗證成功");
                listener.onVerified();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                LorsaTraUniversalSDK.logDebug("驗證失敗");
            }
        }
    }

    public final void configureBottomSheet() {
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
                // The dialog is made non-cancelable inside onShow, so back presses and outside
                // touches cannot close it. Dismissal is left to the close view and to code.
                d.setCancelable(false);
                d.setCanceledOnTouchOutside(false);
                // Looks up the Material bottom sheet container by its library id. Its background
                // is made transparent and its behavior is controlled below.
                View bottomSheetInternal = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                bottomSheetInternal.setBackgroundColor(Color.TRANSPARENT);
                behavior = BottomSheetBehavior.from(bottomSheetInternal);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setHideable(false);
                behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(View view, int newState) {
                        // keep the sheet expanded when the user starts dragging it
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                    }

                    @Override
                    public void onSlide(View view, float v) {

                    }
                });
                // Peek height is set to the sheet's full current height, so even a collapsed state
                // would show the whole sheet.
                behavior.setPeekHeight(bottomSheetInternal.getHeight());
            }
        });
    }
}
