/*
 * Binds OcoinRedeemSerialFragment's serial title, serial input and input container, and sends
 * Close and Done taps to the fragment's Close and Done methods. Every lookup is required. unbind
 * clears the fields before the listeners, and it throws if the binding was already cleared.
 */
package com.seltenia.v2.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltenia.R;

public class OcoinRedeemSerialFragment_ViewBinding implements Unbinder {
    public OcoinRedeemSerialFragment target;

    public View viewClose;

    public View viewDone;

    @UiThread
    public OcoinRedeemSerialFragment_ViewBinding(final OcoinRedeemSerialFragment target,
                                                 View source) {
        this.target = target;

        View view;
        target.mSerialTitle = Utils.findRequiredView(source, R.id.SerialTitle, "field 'mSerialTitle'");
        // Only mSerialEdit is typed, so a view with this id that is not an EditText throws here;
        // the other two fields accept any View.
        target.mSerialEdit = Utils.findRequiredViewAsType(source, R.id.SerialEdit, "field 'mSerialEdit'", EditText.class);
        target.mInputLayout = Utils.findRequiredView(source, R.id.InputLayout, "field 'mInputLayout'");
        view = Utils.findRequiredView(source, R.id.Close, "method 'Close'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Close();
            }
        });
        // Done and Close have separate debounced listeners, but the debounce state is shared. If
        // both are tapped within one frame, only the first handler runs.
        view = Utils.findRequiredView(source, R.id.Done, "method 'Done'");
        viewDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Done();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OcoinRedeemSerialFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSerialTitle = null;
        target.mSerialEdit = null;
        target.mInputLayout = null;

        // The listeners hold target, so removing them keeps Close or Done from being called on a
        // fragment whose fields are already null.
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewDone.setOnClickListener(null);
        viewDone = null;
    }
}
