/*
 * Shows a gift list screen: a blurred header image above a two-column grid of gifts, plus a Back
 * button that forwards to the host activity's back handling. onCreateView inflates the layout and
 * binds its views through ButterKnife. It then calls setupViews, which needs those bound views.
 * onDestroyView releases the binding, and on each resume the fragment asks StatusBarTool for a
 * light status bar.
 */
package com.seltenia.v2.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seltenia.R;
import com.seltenia.v2.adapter.recyclerAdapter.OcoinGiftListRecyclerAdapter;
import tw.com.ixvovia.image_tool.BlurToolGlide;
import com.seltenia.v2.tool.StatusBarTool;

import tw.com.ixvovia.olis_number.OlisNumber;

public class OcoinGiftListFragment extends SelteniaFragment {
    /**
     * Set in onCreateView and released in onDestroyView, which depends on onCreateView having set
     * it first.
     */
    public Unbinder unbinder;

    @BindView(R.id.TopImage)
    SimpleDraweeView mTopImage;
    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Attaches an empty argument bundle, so no parameters reach the screen.
     */
    public static Fragment newInstance() {
        Bundle bundle = new Bundle();

        Fragment fragment = new OcoinGiftListFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @OnClick(R.id.Back)
    public void Back() {
        // getActivity returns null while the fragment is not attached, so a late tap does nothing
        // instead of throwing.
        if (getActivity() != null) {
             getActivity().onBackPressed();
        }
    }

    /**
     * Must run after ButterKnife.bind; before that, mTopImage and mRecyclerView are null.
     */
    public final void setupViews() {
        BlurToolGlide.blur(getActivity(), mTopImage, "https://scontent.ftpe7-4.fna.fbcdn.net/v/t1.0-9/52729288_2106354099461496_4727820542541824000_n.jpg?_nc_cat=101&_nc_eui2=AeEDyKWTPFmS52mkZMHRSWnMKj4znioFCWeR5LvQmni3WY0QSSMo2EsbWyDEs_ifbS2Joj8YQMYFnPA2Y4kxywWc6cWmvR8RXwOO1s6OjHLCbQ&_nc_ht=scontent.ftpe7-4.fna&oh=2a14e8dd29894f12dd2d239addd1d83e&oe=5D1B4957");

        // Lays the gifts out in two columns. Returning 300 from getExtraLayoutSpace makes
        // RecyclerView lay out items up to 300 pixels beyond the visible area, so rows are ready
        // before they scroll in.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            @Override
            public int getExtraLayoutSpace(RecyclerView.State state) {
                return 300;
            }
        });
        mRecyclerView.setAdapter(new OcoinGiftListRecyclerAdapter(getActivity()));
    }

    // MARK: - Fragment

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ocoin_gift_list, container, false);
        // ButterKnife.bind creates OcoinGiftListFragment_ViewBinding, which fills mTopImage and
        // mRecyclerView and wires Back; setupViews below relies on this.
        unbinder = ButterKnife.bind(this, view);
        OlisNumber.initViewGroupFromXML(view);

        setupViews();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Nulls the bound fields and removes the Back listener. A second unbind throws, so this
        // must run once per created view.
        unbinder.unbind();
    }

    @Override
    public void resume() {
        super.resume();

        StatusBarTool.setStatusBarLight(getActivity());
    }
}
