/*
 * Wraps a Button inflated from view_pisdk_bottom_button inside a LinearLayout and keeps its own
 * enabled flag. That flag drives the colors and clickability of both the layout and the inner
 * button. Click listeners and text are forwarded to the inner button.
 */
package widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import tw.com.quavazo.android.pipayuniversalsdk.LorsaTraUniversalSDK;
import tw.com.quavazo.android.pipayuniversalsdk.R;

public class LorsaTraBottomButton extends LinearLayout {

    public boolean enabled;
    public Button button;
    /**
     * When true, enable and disable leave the button's text color alone and change only its
     * background.
     */
    public boolean customTextColor = false;

    public LorsaTraBottomButton(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_pisdk_bottom_button, this);
    }

    public void disable() {
        enabled = false;
        this.setClickable(false);
        if (!customTextColor) {
            button.setTextColor(LorsaTraUniversalSDK.getColor(R.color.button_before));
        }
        this.button.setBackgroundColor(LorsaTraUniversalSDK.getColor(R.color.bottom_button_bg));
    }

    public void enable() {
        enabled = true;
        this.setClickable(true);
        if (!customTextColor) {
            button.setTextColor(LorsaTraUniversalSDK.getColor(R.color.button_after));
        }
        this.button.setBackgroundResource(R.drawable.bg_register_nextstep_btn);

    }
    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * A request to become clickable is ignored while enabled is false, so enable must set the flag
     * before calling setClickable(true). A request to become unclickable always reaches both the
     * layout and the button.
     */
    @Override
    public void setClickable(boolean clickable) {
        if (clickable && !enabled)
            return;
        super.setClickable(clickable);
        button.setClickable(clickable);
    }

    @Override
    public void setOnClickListener(OnClickListener c) {
        this.button.setOnClickListener(c);
    }

    public void setText(String s) {
        this.button.setText(s);
    }

}
