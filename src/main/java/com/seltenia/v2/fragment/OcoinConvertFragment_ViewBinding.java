/*
 * Connects three buttons of OcoinConvertFragment, Continue, Convert and Close, to its
 * continueConvert, convert and close methods. No views are stored in the fragment; only the three
 * click targets are kept here. unbind checks target directly rather than through a local copy, and
 * it throws if called twice.
 */
package com.seltenia.v2.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltenia.R;

public final class OcoinConvertFragment_ViewBinding implements Unbinder {
    public OcoinConvertFragment target;

    public View viewContinue;

    public View viewConvert;

    public View viewClose;

    @UiThread
    public OcoinConvertFragment_ViewBinding(final OcoinConvertFragment target, View source) {
        this.target = target;

        View view;
        // Each button is required, so a layout lacking Continue, Convert or Close throws during
        // construction, and no later listener gets set.
        view = Utils.findRequiredView(source, R.id.Continue, "method 'continueConvert'");
        viewContinue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.continueConvert();
            }
        });
        view = Utils.findRequiredView(source, R.id.Convert, "method 'convert'");
        viewConvert = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.convert();
            }
        });
        view = Utils.findRequiredView(source, R.id.Close, "method 'close'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        // There are no fragment fields to clear, so after the state check only the three listeners
        // are detached.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewContinue.setOnClickListener(null);
        viewContinue = null;
        viewConvert.setOnClickListener(null);
        viewConvert = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
