/*
 * Binds NoticeFragment's refresh layout, list, empty-state view and loader view, and connects the
 * Back button to the fragment's Back method; unbind clears all of them once.
 */
package com.seltenia.v2.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltenia.R;

public class NoticeFragment_ViewBinding implements Unbinder {
    public NoticeFragment target;

    public View viewBack;

    @UiThread
    public NoticeFragment_ViewBinding(final NoticeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both looks up and casts. A view with this id that is not a
        // SwipeRefreshLayout throws here, naming mSwipeRefreshLayout.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mEmpty = Utils.findRequiredView(source, R.id.Empty, "field 'mEmpty'");
        target.mLoader3 = Utils.findRequiredView(source, R.id.Loader3, "field 'mLoader3'");
        view = Utils.findRequiredView(source, R.id.Back, "method 'Back'");
        viewBack = view;
        // The debounced listener ignores a second tap that arrives before the next frame, so a
        // double tap does not run Back twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeFragment target = this.target;
        // After the first unbind target is null, so a repeated call throws rather than touching a
        // cleared fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mEmpty = null;
        target.mLoader3 = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
