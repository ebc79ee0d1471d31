/*
 * EditText whose cursor is always moved back to the end of the text, so no selection or mid-text
 * cursor remains.
 */
package tw.com.quavazo.android.pipayuniversalsdk.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class DisableSelectionEdittext extends AppCompatEditText {
    public DisableSelectionEdittext(@NonNull Context context) {
        super(context);
    }

    public DisableSelectionEdittext(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DisableSelectionEdittext(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        // Any other selection is replaced by an empty one at the end. setSelection calls back here
        // with end positions, which then reach super, so this does not loop. Example: for text
        // "1234", a tap after "1" gives (1,1) and is corrected to (4,4).
        CharSequence text = getText();
        if (text != null) {
            if (selStart != text.length() || selEnd != text.length()) {
                setSelection(text.length(), text.length());
                return;
            }
        }
        super.onSelectionChanged(selStart, selEnd);
    }
}
