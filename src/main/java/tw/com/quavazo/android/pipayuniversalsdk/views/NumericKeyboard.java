/*
 * Provides a twelve-button numeric keypad that edits text through an InputConnection rather than
 * an EditText. Every button sends its clicks to this view's onClick, which either deletes
 * backwards, hides the pad, or commits a digit at the cursor. Digits are mapped from button ids to
 * strings through keyValues. Nothing is typed until setInputConnection has been called. An
 * optional upper limit, turned on by setLimitInput, rejects a digit when the resulting number
 * would exceed it.
 */
package tw.com.quavazo.android.pipayuniversalsdk.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import tw.com.quavazo.android.pipayuniversalsdk.R;

public class NumericKeyboard extends LinearLayout implements View.OnClickListener{

    public Button oneButton;
    public Button twoButton;
    public Button threeButton;
    public Button fourButton;
    public Button fiveButton;
    public Button sixButton;
    public Button sevenButton;
    public Button eightButton;
    public Button nineButton;
    public Button zeroButton;
    public ImageButton deleteButton;
    public ImageButton hideButton;

    /**
     * Last value passed to setHideBtnView.
     */
    public boolean hideButtonVisible = true;

    public DeleteListener deleteListener;

    /**
     * Only stored and returned by getTarget; the keypad edits through inputConnection instead.
     */
    public EditText target;

    public InputConnection inputConnection;

    /**
     * Maps each digit button's id to the string it types. Delete and hide have no entry and are
     * handled before the lookup.
     */
    public SparseArray keyValues = new SparseArray();


    /**
     * Candidate number from the most recent limit check, kept after the check.
     */
    public int parsedValue = 0;
    /**
     * Checked only while limitEnabled is true; setLimitInput sets both.
     */
    public int limit = 1000;
    public boolean limitEnabled = false;



    public NumericKeyboard(Context context) {
        super(context);
        initViews(context);
    }

    public NumericKeyboard(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public NumericKeyboard(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Only a GONE keypad is made visible; an INVISIBLE one stays as it is.
     */
    public void show() {
        int visibility = getVisibility();
        if (visibility == View.GONE) {
            setVisibility(View.VISIBLE);
        }
    }

    public final void initViews(Context context) {
        // attachToRoot true makes the buttons children of this view, so the lookups below find
        // them.
        LayoutInflater.from(context).inflate(R.layout.view_pisdk_numeric_keyboard, this, true);

        oneButton = findViewById(R.id.button_1);
        twoButton = findViewById(R.id.button_2);
        threeButton = findViewById(R.id.button_3);
        fourButton = findViewById(R.id.button_4);
        fiveButton = findViewById(R.id.button_5);
        sixButton = findViewById(R.id.button_6);
        sevenButton = findViewById(R.id.button_7);
        eightButton = findViewById(R.id.button_8);
        nineButton = findViewById(R.id.button_9);
        zeroButton = findViewById(R.id.button_0);
        deleteButton = findViewById(R.id.button_delete);
        hideButton = findViewById(R.id.button_hide);

        oneButton.setOnClickListener(this);
        twoButton.setOnClickListener(this);
        threeButton.setOnClickListener(this);
        fourButton.setOnClickListener(this);
        fiveButton.setOnClickListener(this);
        sixButton.setOnClickListener(this);
        sevenButton.setOnClickListener(this);
        eightButton.setOnClickListener(this);
        nineButton.setOnClickListener(this);
        zeroButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        hideButton.setOnClickListener(this);

        keyValues.put(R.id.button_1, "1");
        keyValues.put(R.id.button_2, "2");
        keyValues.put(R.id.button_3, "3");
        keyValues.put(R.id.button_4, "4");
        keyValues.put(R.id.button_5, "5");
        keyValues.put(R.id.button_6, "6");
        keyValues.put(R.id.button_7, "7");
        keyValues.put(R.id.button_8, "8");
        keyValues.put(R.id.button_9, "9");
        keyValues.put(R.id.button_0, "0");
    }

    public EditText getTarget() {
        return target;
    }

    @Override
    public void onClick(View view) {
        // Without a connection, every key, hide included, does nothing.
        if (inputConnection == null){
            return;
        }

        if (view.getId() == R.id.button_delete) {
            // With a selection, committing an empty string replaces it, so delete removes the
            // selection rather than one character and deleteListener is not called. With no
            // selection, one character before the cursor is removed and the listener is called
            // even when there was nothing to remove.
            CharSequence selectedText = inputConnection.getSelectedText(0);
            if (TextUtils.isEmpty(selectedText)) {
                inputConnection.deleteSurroundingText(1, 0);
                if(deleteListener!=null){
                    deleteListener.onDelete();
                }

            } else {
                inputConnection.commitText("", 1);
            }
        } else if (view.getId() == R.id.button_hide) {
            // Hiding leaves the connection as it is; show() brings the keypad back.
            setVisibility(GONE);
        } else {
            String newText = (String) keyValues.get(view.getId());
            if(limitEnabled) {
                ExtractedText extracted = inputConnection.getExtractedText(new ExtractedTextRequest(), 0);
                CharSequence currentText = extracted.text;
                // Empty text skips the limit check, so the first digit is committed even if it
                // alone is above the limit, for example "5" with limit 3.
                if (TextUtils.isEmpty(currentText)) {
                    inputConnection.commitText(newText, 1);
                }else {
                    // The check places the digit at the cursor, replacing any selection, as
                    // commitText does. With limit 1000, "100" plus "0" gives 1000 and is committed;
                    // "100" plus "1" gives 1001 and is dropped. A value beyond int range makes
                    // parseInt throw NumberFormatException.
                    int length = currentText.length();
                    int selStart = Math.min(extracted.selectionStart, extracted.selectionEnd);
                    int selEnd = Math.max(extracted.selectionStart, extracted.selectionEnd);
                    // Offsets outside the text, such as negative ones, make the check treat the
                    // digit as appended at the end.
                    if (selStart < 0 || selEnd > length) {
                        selStart = length;
                        selEnd = length;
                    }
                    parsedValue = Integer.parseInt(currentText.subSequence(0, selStart) + newText
                            + currentText.subSequence(selEnd, length));
                    if(parsedValue <= limit){
                        inputConnection.commitText(newText, 1);
                    }
                }
            } else {
                inputConnection.commitText(newText, 1);
            }
        }
    }

    public void setBackClickListener(DeleteListener deleteListener){
        this.deleteListener = deleteListener;
    }

    /**
     * Passing false swaps the icon and removes the click handler, so the hide button stops hiding
     * the keypad; passing true only records the flag.
     */
    public void setHideBtnView(boolean hideBtn){
        this.hideButtonVisible = hideBtn;
        if(hideButtonVisible == false){
            hideButton.setImageResource(R.drawable.ic_keyboard_down_white);
            hideButton.setOnClickListener(null);
        }
    }

    public void setInputConnection(InputConnection inputConnection) {
        this.inputConnection = inputConnection;
    }

    /**
     * Enables the limit check for every later digit; no method of this class turns it off again.
     */
    public void setLimitInput(int limit){
        this.limitEnabled = true;
        this.limit = limit;
    }

    public void setTarget(EditText editText){
        target = editText;
    }

    /**
     * Called after a delete press made with no text selected.
     */
    public interface DeleteListener{
        void onDelete();
    }
}
