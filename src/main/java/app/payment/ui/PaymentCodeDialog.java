/*
 * Presents a bottom sheet where the user types a four-digit payment code on a custom number
 * keyboard, and four dot images fill in as digits arrive. When the fourth digit lands, confirm
 * mode hands the code straight to the PaymentCodeListener. The default mode instead posts it to
 * the SDK's validate-payment-code endpoint and reacts in responseListener or errorListener.
 * Failures show the error text, clear the input and reset the dots, while success reports the
 * stored paymentCode and dismisses. The closed flag is shared between the close button and the
 * response handler, so a code is not reported after the user has closed the sheet.
 */
package app.payment.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.json.JSONObject;

import network.SecureJsonRequest;
import payment.flow.ValidationUtils;
import lorsatra.theme.ThemeConfig;
import tw.com.quavazo.android.pipayuniversalsdk.LorsaTraUniversalSDK;
import tw.com.quavazo.android.pipayuniversalsdk.R;
import tw.com.quavazo.android.pipayuniversalsdk.views.InputView;
import tw.com.quavazo.android.pipayuniversalsdk.views.NumberKeyboardView;

public class PaymentCodeDialog extends BottomSheetDialogFragment {

    /**
     * Creates the fragment with no arguments; the listener and both modes are set afterwards
     * through the setters.
     */
    public static PaymentCodeDialog newInstance() {
        PaymentCodeDialog fragment = new PaymentCodeDialog();
        return fragment;
    }

    /**
     * Kept from onAttach so the response handler can build a ConfirmMessageDialog with it.
     */
    protected Context context;

    public View rootView;
    public ImageView closeButton;
    public NumberKeyboardView keyboard;
    public InputView inputView;
    public TextView paymentCodeText;
    public TextView errorText;

    public ImageView pwd1Image;
    public ImageView pwd2Image;
    public ImageView pwd3Image;
    public ImageView pwd4Image;

    /**
     * Boxed Booleans, tested directly in bindViews and the text watcher; confirmMode set to true
     * skips server validation entirely.
     */
    public Boolean showError = false;
    public Boolean confirmMode = false;
    /**
     * Last code sent for validation. On success responseListener reports this value rather than
     * re-reading the input, because the input is cleared on failure.
     */
    public String paymentCode = "";
    /**
     * Set by the close button and reset when a validation request starts, so a successful response
     * reports the code only if the sheet was not closed in between.
     */
    private boolean closed = false;

    /**
     * Assigned only when the dialog is first shown, so it is null before that.
     */
    public BottomSheetBehavior behavior;
    public PaymentCodeListener listener;

    public void setListener(PaymentCodeListener listener) {
        this.listener = listener;
    }

    /**
     * bindViews reads showError only once, so call this before the view is created; after that use
     * setErrorVisibility.
     */
    public void setShowError(boolean showError) {
        this.showError = showError;
    }

    /**
     * Read at the moment the fourth digit is entered, so it can be changed while the sheet is
     * open.
     */
    public void setConfirmMode(boolean confirmMode) {
        this.confirmMode = confirmMode;
    }

    @Override
    public void onAttach (Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the dialog fragment places the view in the
        // sheet.
        rootView = inflater.inflate(R.layout.bottomsheet_pisdk_paymentcode, container, false);

        // setupBottomSheet only registers a show listener, so the sheet itself is configured
        // later, when the dialog appears.
        setupBottomSheet();
        bindViews();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches rootView from the container the dialog placed it in.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        parent.removeView(rootView);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Adds the fragment with commitAllowingStateLoss, so showing after the host's state is
            // saved does not throw. An IllegalStateException from the transaction is dropped and
            // the sheet simply does not appear.
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
        }
    }

    private void setupBottomSheet() {
        // Runs when the dialog is shown and looks up the Material sheet container by its library
        // id.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
                bottomSheetDialog.setCanceledOnTouchOutside(false);

                View bottomSheetInternal = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                // Transparent, so the layout's own background shows instead of the sheet's
                // default.
                bottomSheetInternal.setBackgroundColor(Color.TRANSPARENT);

                behavior = BottomSheetBehavior.from(bottomSheetInternal);

                // Opened fully expanded and not hideable; together with ignored outside touches
                // and the drag callback below, swiping down or tapping outside does not dismiss
                // it.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setHideable(false);

                behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        // Keep the sheet expanded whenever the user starts dragging it
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                        // slideOffset: 0 = collapsed, 1 = expanded
                        // -1 = hidden
                    }
                });
            }
        });
    }

    private void bindViews() {
        paymentCodeText = (TextView) rootView.findViewById(R.id.tv_payment_code);
        ThemeConfig.applyFont(rootView.getContext(), paymentCodeText);


        closeButton = (ImageView) rootView.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the sheet as closed before notifying, so a validation response still in
                // flight will not report the code afterwards.
                closed = true;
                if (listener != null) {
                    listener.onClose();
                }
                // Guarded by isVisible, so a close tap on a sheet that is not showing does not
                // dismiss it again.
                if (isVisible()) {
                    dismissAllowingStateLoss();
                }
            }
        });

        errorText = rootView.findViewById(R.id.tv_err_passwd);
        // Hidden unless setShowError(true) was called before creation; typing the first digit
        // hides it again.
        errorText.setVisibility(View.INVISIBLE);

        if (showError) {
            errorText.setVisibility(View.VISIBLE);
        }

        keyboard = (NumberKeyboardView) rootView.findViewById(R.id.number_keybard);
        inputView =  (InputView) rootView.findViewById(R.id.ipv_payment_code);
        // Links the input to the on-screen keyboard, and password mode masks the digits, so the
        // four dots are the visible progress.
        inputView.setNumberKeyboard(keyboard);
        inputView.setPasswordMode();

        pwd1Image = (ImageView) rootView.findViewById(R.id.iv_pwd1);
        pwd2Image = (ImageView) rootView.findViewById(R.id.iv_pwd2);
        pwd3Image = (ImageView) rootView.findViewById(R.id.iv_pwd3);
        pwd4Image = (ImageView) rootView.findViewById(R.id.iv_pwd4);

        // All four dots take the theme's payment-code color; SRC_IN keeps each drawable's shape
        // and replaces its color.
        pwd1Image.setColorFilter(ThemeConfig.getInstance().getPaymentCodeColor(), PorterDuff.Mode.SRC_IN);
        pwd2Image.setColorFilter(ThemeConfig.getInstance().getPaymentCodeColor(), PorterDuff.Mode.SRC_IN);
        pwd3Image.setColorFilter(ThemeConfig.getInstance().getPaymentCodeColor(), PorterDuff.Mode.SRC_IN);
        pwd4Image.setColorFilter(ThemeConfig.getInstance().getPaymentCodeColor(), PorterDuff.Mode.SRC_IN);

        inputView.setTextWatcher(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Prefixing "" makes the text a String. Its length picks how many dots are filled,
                // left to right: for example "47" fills the first two and empties the last two.
                // Lengths above four change nothing here.
                String text = "" + inputView.getText().toString();
                if (text.length() == 0) {
                    pwd1Image.setImageResource(R.drawable.bg_payment_code_false);
                    pwd2Image.setImageResource(R.drawable.bg_payment_code_false);
                    pwd3Image.setImageResource(R.drawable.bg_payment_code_false);
                    pwd4Image.setImageResource(R.drawable.bg_payment_code_false);
                } else if (text.length() == 1) {
                    // Only the first digit clears a shown error, so the message stays until the
                    // user starts a new attempt.
                    errorText.setVisibility(View.INVISIBLE);
                    pwd1Image.setImageResource(R.drawable.bg_payment_code_true);
                    pwd2Image.setImageResource(R.drawable.bg_payment_code_false);
                    pwd3Image.setImageResource(R.drawable.bg_payment_code_false);
                    pwd4Image.setImageResource(R.drawable.bg_payment_code_false);
                } else if (text.length() == 2) {
                    pwd1Image.setImageResource(R.drawable.bg_payment_code_true);
                    pwd2Image.setImageResource(R.drawable.bg_payment_code_true);
                    pwd3Image.setImageResource(R.drawable.bg_payment_code_false);
                    pwd4Image.setImageResource(R.drawable.bg_payment_code_false);
                } else if (text.length() == 3) {
                    pwd1Image.setImageResource(R.drawable.bg_payment_code_true);
                    pwd2Image.setImageResource(R.drawable.bg_payment_code_true);
                    pwd3Image.setImageResource(R.drawable.bg_payment_code_true);
                    pwd4Image.setImageResource(R.drawable.bg_payment_code_false);
                } else if (text.length() == 4) {
                    pwd1Image.setImageResource(R.drawable.bg_payment_code_true);
                    pwd2Image.setImageResource(R.drawable.bg_payment_code_true);
                    pwd3Image.setImageResource(R.drawable.bg_payment_code_true);
                    pwd4Image.setImageResource(R.drawable.bg_payment_code_true);

                    // Default mode stores the code and then validates it on the server; the result
                    // arrives in responseListener or errorListener.
                    if (confirmMode == false) {
                        paymentCode = text;
                        requestValidation(text);


                    } else {
                        // Confirm mode dismisses the sheet and passes the entered code to the
                        // listener without any server check.
                        dismiss();
                        if (listener != null) {
                            listener.onPaymentCodeEntered(text);
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });

        // 忘記密碼
        TextView forgetPwd = (TextView) rootView.findViewById(R.id.tv_forget_passwd);
        forgetPwd.setTextColor(ThemeConfig.getInstance().getPaymentCodeColor());
        // Only forwards the tap; the listener decides what happens next.
        forgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onForgetPassword();
                }
            }
        });
    }

    /**
     * Toggles the message once the view exists; bindViews must have run first, because that is
     * where errorText is set.
     */
    public final void setErrorVisibility(boolean visible) {
        errorText.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void requestValidation(String paymentCode) {
        try {
            // Sends nothing when ValidationUtils.isFourDigitPin rejects the code; the dots stay
            // filled and no listener is called.
            if (!ValidationUtils.isFourDigitPin(paymentCode)) {
                return;
            }
            // Reset so that a close from an earlier attempt does not block reporting this one.
            closed = false;
            JSONObject param = new JSONObject();
            param.put("payment_code", paymentCode);
            // Posts the JSON {"payment_code": code} to the SDK-built URL and queues it on the SDK
            // instance. Any exception while building or queuing is logged and the attempt just
            // ends.
            SecureJsonRequest request = new SecureJsonRequest(
                    LorsaTraUniversalSDK.buildSdkUrl("/api/user/v2/validate-payment-code"),
                    param,
                    responseListener,
                    errorListener);

            LorsaTraUniversalSDK.getSdkInstance().addRequest(request);
        } catch (Exception e) {
            LorsaTraUniversalSDK.logException(e);
        }
    }

    /**
     * Network or server failure: shows the error, clears the input and resets all four dots, then
     * tells the listener. Clearing the input also fires the text watcher with length zero.
     */
    protected Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError volleyerror) {
            try {
                setErrorVisibility(true);
                inputView.setText("");
                pwd1Image.setImageResource(R.drawable.bg_payment_code_false);
                pwd2Image.setImageResource(R.drawable.bg_payment_code_false);
                pwd3Image.setImageResource(R.drawable.bg_payment_code_false);
                pwd4Image.setImageResource(R.drawable.bg_payment_code_false);

                if (listener != null) {
                    listener.onError();
                }
            } catch (Exception e) {
                LorsaTraUniversalSDK.logException(e);
            }
        }
    };

    public Response.Listener responseListener = new Response.Listener() {
        @Override
        public void onResponse(Object response) {
            try {
                // The body's "response" field holds JSON as a string, so it is parsed a second
                // time. A missing key throws JSONException, which the catch below logs, leaving
                // the sheet as it was.
                JSONObject json = new JSONObject(((JSONObject)response).getString("response"));
                if("success".equals(json.getString("result"))) {
                    // Reports the stored paymentCode rather than the input, and only when the
                    // close button was not pressed after the request went out; dismiss runs either
                    // way.
                    if (listener != null && !closed) {
                        listener.onPaymentCodeEntered(paymentCode);
                    }
                    dismiss();
                } else {
                    setErrorVisibility(true);
                    // For these two err_code values a confirm dialog also shows the server's
                    // err_message with an OK-only button whose callbacks do nothing. The input is
                    // then reset as for any other failure.
                    if (json.getString("err_code").equals("40037") || json.getString("err_code").equals("40038")) {
                        final ConfirmMessageDialog confirmDialog = new ConfirmMessageDialog(context, json.getString("err_message"));
                        confirmDialog.setOkText("確定");
                        confirmDialog.hideCloseButton();
                        confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onOk() {

                            }

                            @Override
                            public void onClose() {

                            }
                        });
                        confirmDialog.show();
                    }
                    inputView.setText("");
                    pwd1Image.setImageResource(R.drawable.bg_payment_code_false);
                    pwd2Image.setImageResource(R.drawable.bg_payment_code_false);
                    pwd3Image.setImageResource(R.drawable.bg_payment_code_false);
                    pwd4Image.setImageResource(R.drawable.bg_payment_code_false);
                    if (listener != null) {
                        listener.onError();
                    }
                }
            } catch (Exception e) {
                LorsaTraUniversalSDK.logException(e);
            }
        }
    };

    /**
     * onPaymentCodeEntered gets the code after server success, or directly in confirm mode;
     * onError follows each failed validation; onForgetPassword and onClose mirror the two taps.
     */
    public interface PaymentCodeListener {
        void onPaymentCodeEntered(String paymentCode);

        void onError();

        void onForgetPassword();

        void onClose();
    }
}
