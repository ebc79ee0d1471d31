/*
 * Binds SearchFragment's search header, hint list, result tabs, filter and sort controls, result
 * list, and loading and empty views. It also wires four click targets: Clear, the result filter
 * card, Back and Map. Clear and the filter card are also fragment fields, so one lookup feeds both
 * the field and the listener. The constructor must run on the UI thread with the inflated root.
 * unbind nulls all sixteen fields, then detaches the four listeners, and a second call throws.
 */
package com.seltenia.v2.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seltenia.R;

public class SearchFragment_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind; a null value here means the binding is spent.
     */
    public SearchFragment target;

    public View viewClear;

    public View viewResultFilterCardView;

    public View viewBack;

    public View viewMap;

    @UiThread
    public SearchFragment_ViewBinding(final SearchFragment target, View source) {
        this.target = target;

        View view;
        target.mTopImage = Utils.findRequiredViewAsType(source, R.id.TopImage, "field 'mTopImage'", SimpleDraweeView.class);
        target.mSearchLayout = Utils.findRequiredView(source, R.id.SearchLayout, "field 'mSearchLayout'");
        target.mTabWhiteMask = Utils.findRequiredView(source, R.id.TabWhiteMask, "field 'mTabWhiteMask'");
        target.mSearchText = Utils.findRequiredViewAsType(source, R.id.SearchText, "field 'mSearchText'", EditText.class);
        // mClear takes the view as a plain View, so no cast is needed. The description names both
        // the field and the method, so a missing id reports both.
        view = Utils.findRequiredView(source, R.id.Clear, "field 'mClear' and method 'Clear'");
        target.mClear = view;
        viewClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Clear();
            }
        });
        target.mSearchHintLayout = Utils.findRequiredView(source, R.id.SearchHintLayout, "field 'mSearchHintLayout'");
        target.mSearchHint = Utils.findRequiredViewAsType(source, R.id.SearchHint, "field 'mSearchHint'", TextView.class);
        target.mSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.SearchRecyclerView, "field 'mSearchRecyclerView'", RecyclerView.class);
        target.mResultTabLayout = Utils.findRequiredView(source, R.id.ResultTabLayout, "field 'mResultTabLayout'");
        // castView checks that the view is a CardView before it is stored in
        // mResultFilterCardView. The listener goes on the same object, so the field and
        // viewResultFilterCardView always refer to one view.
        view = Utils.findRequiredView(source, R.id.ResultFilterCardView, "field 'mResultFilterCardView' and method 'ResultFilterCardView'");
        target.mResultFilterCardView = Utils.castView(view, R.id.ResultFilterCardView, "field 'mResultFilterCardView'", CardView.class);
        viewResultFilterCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ResultFilterCardView();
            }
        });
        target.mFilterCount = Utils.findRequiredViewAsType(source, R.id.FilterCount, "field 'mFilterCount'", TextView.class);
        target.mResultSortRecyclerView = Utils.findRequiredViewAsType(source, R.id.ResultSortRecyclerView, "field 'mResultSortRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mResultRecyclerView = Utils.findRequiredViewAsType(source, R.id.ResultRecyclerView, "field 'mResultRecyclerView'", RecyclerView.class);
        target.mEmpty = Utils.findRequiredView(source, R.id.Empty, "field 'mEmpty'");
        target.mLoader3Layout = Utils.findRequiredView(source, R.id.Loader3Layout, "field 'mLoader3Layout'");
        // Back and Map are only click targets and have no fragment fields.
        view = Utils.findRequiredView(source, R.id.Back, "method 'Back'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Back();
            }
        });
        view = Utils.findRequiredView(source, R.id.Map, "method 'Map'");
        viewMap = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Map();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taking a local copy lets the fields below be cleared after this.target is already null.
        SearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopImage = null;
        target.mSearchLayout = null;
        target.mTabWhiteMask = null;
        target.mSearchText = null;
        target.mClear = null;
        target.mSearchHintLayout = null;
        target.mSearchHint = null;
        target.mSearchRecyclerView = null;
        target.mResultTabLayout = null;
        target.mResultFilterCardView = null;
        target.mFilterCount = null;
        target.mResultSortRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mResultRecyclerView = null;
        target.mEmpty = null;
        target.mLoader3Layout = null;

        // viewClear is the same view as mClear, which was nulled above; this field is what still
        // reaches the view so its listener can be removed.
        viewClear.setOnClickListener(null);
        viewClear = null;
        // The filter card's listener captures target as well, so it is detached for the same
        // reason as the others.
        viewResultFilterCardView.setOnClickListener(null);
        viewResultFilterCardView = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewMap.setOnClickListener(null);
        viewMap = null;
    }
}
