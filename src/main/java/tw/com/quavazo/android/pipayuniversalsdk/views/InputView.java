/*
 * Compound input field made of an icon, an EditText and a suffix label, whose initial look comes
 * from RegisterEditText attributes. After each text change it swaps the icon and enables or
 * disables the attached bottom buttons by the format rule. Focus events on the outer container and
 * on the EditText both go to one listener, which moves focus into the EditText, restyles the
 * container, points an attached NumberKeyboardView at it and then shows or hides the system
 * keyboard 100 ms later. Callers hook in through setOnFocusChangeListener and setTextWatcher,
 * whose listeners are called from inside these handlers.
 */
package tw.com.quavazo.android.pipayuniversalsdk.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import payment.flow.ValidationUtils;

import widget.LorsaTraBottomButton;

import tw.com.quavazo.android.pipayuniversalsdk.LorsaTraUniversalSDK;
import tw.com.quavazo.android.pipayuniversalsdk.R;

public class InputView extends RelativeLayout {

    public RelativeLayout container;
    public ImageView paymentIcon;
    public EditText editText;
    public TextView postfixView;
    public int imageResId;
    public int focusImageResId;
    /**
     * Selects the validation rule in afterTextChanged; an empty or unknown value leaves the
     * buttons disabled after every change.
     */
    public String format = "";
    /**
     * While true, the focus listener ignores every focus change: no keyboard toggle, restyle or
     * forwarding.
     */
    public boolean focusLocked = false;
    public NumberKeyboardView keyboard;
    /**
     * Listener stored by the overridden setOnFocusChangeListener; it is called only for the
     * EditText's own focus events.
     */
    public View.OnFocusChangeListener focusChangeListener;
    public OnFocusChangeListener focusListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(final View view, boolean hasFocus) {

            if (focusLocked) {
                return;
            }
            // delay for focus change

            editText.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // The task reads keyboardShown when it runs, not when it was posted: true
                    // shows the system keyboard and false hides it.
                    InputMethodManager imm = (InputMethodManager) LorsaTraUniversalSDK.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (!keyboardShown) {
                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    } else {
                        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
            }, 100);

            // A focus event from the container, whether gained or lost, pulls focus into the
            // EditText with the cursor at the end. That calls this listener again for the
            // EditText, which does the restyling, and the container event itself is not forwarded.
            if (view != editText) {
                editText.requestFocus();
                editText.setSelection(editText.getText().length());
                return;
            } else if (hasFocus) {
                if (keyboard != null) {
                    keyboard.setTarget(editText);
                }
                container.setBackgroundResource(R.drawable.bg_register_input_focus);
            } else {
                container.setBackgroundResource(R.drawable.bg_register_input);
            }
            if (focusChangeListener != null) {
                focusChangeListener.onFocusChange(view, hasFocus);
            }
        }
    };
    public boolean keyboardShown = false;
    /**
     * Set by callers; they are enabled or disabled together, and null ones are skipped.
     */
    public LorsaTraBottomButton primaryButton;
    public LorsaTraBottomButton secondaryButton;
    public LorsaTraBottomButton tertiaryButton;
    public boolean upperCase = false;
    /**
     * No-op until setTextWatcher replaces it. The watcher registered in the constructor reads this
     * field on every event, so a replacement takes effect without registering again.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    public InputView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_pisdk_input, this);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_pisdk_input, this);

        container = (RelativeLayout) findViewById(R.id.rl_container);

        paymentIcon = (ImageView) findViewById(R.id.iv_payment_image);

        editText = (EditText) findViewById(R.id.et_edittext);

        postfixView = (TextView) findViewById(R.id.tv_postfix);

        // Each attribute is applied only when present; without imageSrc and imageSrcFocus both
        // icon ids stay 0.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RegisterEditText, 0, 0);
        if (a.hasValue(R.styleable.RegisterEditText_text)) {
            String text = a.getString(R.styleable.RegisterEditText_text);
            editText.setText(text);
        }
        if (a.hasValue(R.styleable.RegisterEditText_format)) {
            format = a.getString(R.styleable.RegisterEditText_format);
        }
        if (a.hasValue(R.styleable.RegisterEditText_hint)) {
            String hint = a.getString(R.styleable.RegisterEditText_hint);
            editText.setHint(hint);
        }
        if (a.hasValue(R.styleable.RegisterEditText_maxLength)) {
            // This replaces all input filters on editText, and a later setLength replaces it
            // again.
            int maxLength = a.getInteger(R.styleable.RegisterEditText_maxLength, 10);
            editText.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(maxLength)
            });
        }
        if (a.hasValue(R.styleable.RegisterEditText_textColor)) {
            int color = a.getInteger(R.styleable.RegisterEditText_textColor, 0);
            editText.setTextColor(color);
        }
        if (a.hasValue(R.styleable.RegisterEditText_imageSrc)) {
            imageResId = a.getResourceId(R.styleable.RegisterEditText_imageSrc, 0);
            paymentIcon.setImageResource(imageResId);
        }
        if (a.hasValue(R.styleable.RegisterEditText_imageSrcFocus)) {
            focusImageResId = a.getResourceId(R.styleable.RegisterEditText_imageSrcFocus, 0);
        }
        if (a.hasValue(R.styleable.RegisterEditText_containerBackground)) {
            int background = a.getResourceId(R.styleable.RegisterEditText_containerBackground, 0);
            container.setBackgroundResource(background);
        }
        a.recycle();

        // Only the input type reported to the input method becomes TYPE_NULL; the key listener and
        // the displayed text are left as they are.
        editText.setRawInputType(InputType.TYPE_NULL);
        container.setOnFocusChangeListener(focusListener);
        editText.setOnFocusChangeListener(focusListener);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                textWatcher.beforeTextChanged(charSequence, i, i1, i2);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                textWatcher.onTextChanged(charSequence, i, i1, i2);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The caller's watcher runs first, before the upper-casing and the button checks
                // below.
                textWatcher.afterTextChanged(editable);
                CharSequence s = editText.getText();
                if (upperCase) {
                    // Setting the text runs this method again; the nested pass sees upper-case
                    // text and changes nothing. Example: "ab" becomes "AB" with the cursor after
                    // "B".
                    if (!s.toString().toUpperCase().equals(s.toString())) {
                        editText.setText(s.toString().toUpperCase());
                        editText.setSelection(editText.getText().length());
                    }

                }
                if (s.length() != 0) {
                    paymentIcon.setImageResource(focusImageResId);
                } else {
                    paymentIcon.setImageResource(imageResId);
                }

                // && binds tighter than ||, so each line pairs one format name with its rule.
                // Example: with format "isLibraryPasswdFormat", typing "a" enables the buttons and
                // clearing the field disables them.
                if (format.equals("isMobileNumber") && ValidationUtils.isMobileNumber(s.toString())
                        || format.equals("isSmsVerifyCode") && ValidationUtils.isFiveDigitCode(s.toString())
                        || format.equals("isPasswd") && ValidationUtils.isValidPassword(s.toString())
                        || format.equals("isPaymentCode") && ValidationUtils.isFourDigitPin(s.toString())
                        || format.equals("isPaymentCodeFormat") && ValidationUtils.isFourDigitCode(s.toString())
                        || format.equals("isLibraryPasswdFormat") && s.length() > 0
                ) {
                    if (primaryButton != null) {
                        primaryButton.enable();
                    }
                    if (secondaryButton != null) {
                        secondaryButton.enable();
                    }
                    if (tertiaryButton != null) {
                        tertiaryButton.enable();
                    }
                } else {
                    if (primaryButton != null) {
                        primaryButton.disable();
                    }
                    if (secondaryButton != null) {
                        secondaryButton.disable();
                    }
                    if (tertiaryButton != null) {
                        tertiaryButton.disable();
                    }
                }
            }
        });

    }

    /**
     * Adds the no-suggestions flag to the current input type and masks the shown characters.
     */
    public void setPasswordMode() {
        editText.setInputType(editText.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public EditText getEditText() {
        return editText;
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener) {
        this.focusChangeListener = onFocusChangeListener;
    }

    public void setImage(int resId) {
        paymentIcon.setImageResource(resId);
    }

    public void setInputType(int inputType) {
        editText.setInputType(inputType);
    }

    /**
     * text must be non-null; an empty string hides the label with GONE so it takes no space.
     */
    public void setPostfixText(String text) {
        if (text.length() > 0) {
            postfixView.setVisibility(VISIBLE);
        } else {
            postfixView.setVisibility(GONE);
        }
        postfixView.setText(text);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setHintTextColor(int color) {
        editText.setHintTextColor(color);
    }

    public InputValidator getValidation() {
        return null;
    }

    public void setValidation(InputValidator validation) {
    }

    /**
     * Replaces every input filter on editText, including a maxLength given in XML.
     */
    public void setLength(int length) {
        editText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(length)
        });
    }

    /**
     * keyboard must be non-null; it is pointed at this field now and again each time the field
     * gains focus.
     */
    public void setNumberKeyboard(NumberKeyboardView keyboard) {
        this.keyboard = keyboard;
        keyboard.setTarget(editText);
    }

    /**
     * textWatcher must be non-null, because the internal watcher calls it on every text change.
     */
    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    public void setUpperCase(boolean upperCase) {
        this.upperCase = upperCase;
    }

    public interface InputValidator {
    }
}
