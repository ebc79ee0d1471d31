/*
 * EditText that tells an optional listener when the back key is released, before the input method
 * handles that key.
 */
package tw.com.quavazo.android.pipayuniversalsdk.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomEdittext extends AppCompatEditText {

    public OnKeyPreImeListener keyPreImeListener;

    public CustomEdittext(Context context) {
        super(context);
    }

    public CustomEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEdittext(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release of the back key with a listener set is intercepted: the listener runs,
        // super still runs, and false is returned so the key goes on to the input method. Back
        // presses, other keys, or a missing listener go straight to super.
        if (keyPreImeListener != null && keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            keyPreImeListener.onPreImeKey();
            super.onKeyPreIme(keyCode, event);
            return false;
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void setOnKeyPreImeListener(OnKeyPreImeListener keyPreImeListener) {
        this.keyPreImeListener = keyPreImeListener;
    }

    public interface OnKeyPreImeListener {
        void onPreImeKey();
    }
}
