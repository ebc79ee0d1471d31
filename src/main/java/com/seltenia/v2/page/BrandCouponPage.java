/*
 * Shows a brand's coupons in a RecyclerView, with an optional sub-brand picker that narrows them
 * by store. Data arrives only through an InitBrandCouponEvent, after onCreateView has bound the
 * views and registered with EventBus. The handler fills brandSubList behind a leading "-1" entry,
 * resets the selection and shows the full coupon list. Picking a sub brand in the dialog sets
 * selectedBrand and calls updateCouponList, which filters couponList by that brand's stores and
 * swaps in a new adapter. Both paths toggle the empty view.
 */
package com.seltenia.v2.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.seltenia.R;
import com.seltenia.v2.adapter.recyclerAdapter.BrandCouponRecyclerAdapter;
import com.seltenia.v2.dialog.PickerDialog;
import com.seltenia.v2.event.InitBrandCouponEvent;
import com.seltenia.v2.fragment.SelteniaFragment;
import com.seltenia.v2.model.BrandSub;
import com.seltenia.v2.model.Coupon;
import com.seltenia.v2.tool.RectangleTool;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tw.com.ixvovia.java_tool.RecyclerView.OlisLayoutManager;
import tw.com.ixvovia.olis_number.OlisNumber;

public class BrandCouponPage extends SelteniaFragment {

    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.Empty)
    View mEmpty;
    @BindView(R.id.SubBrandLayout)
    View mSubBrandLayout;
    @BindView(R.id.SubBrandText)
    TextView mSubBrandText;

    public Unbinder binder;

    /**
     * Positions here match the names passed to PickerDialog, so the picked index maps straight
     * back to an entry.
     */
    public final ArrayList<BrandSub> brandSubList = new ArrayList<>();

    /**
     * Null until the first event with sub brands arrives; after that it is only ever assigned from
     * brandSubList.
     */
    public BrandSub selectedBrand;

    /**
     * Each event replaces this list as a whole; updateCouponList reads it without changing it.
     */
    public ArrayList<Coupon> couponList;

    @OnClick(R.id.SubBrandLayout)
    public void SubBrandLayout() {
        if (getActivity() != null) {
            String[] subBrandNames = new String[brandSubList.size()];
            for (int i = 0; i < brandSubList.size(); ++i) {
                subBrandNames[i] = brandSubList.get(i).name;
            }

            // indexOf gives the picker the position of the current selection, or -1 when
            // selectedBrand is not in the list; the callback returns null because it has no result
            // to give back.
            PickerDialog.Companion.showInstance(getActivity(), subBrandNames, brandSubList.indexOf(selectedBrand), integer -> {
                selectedBrand = brandSubList.get(integer);
                updateCouponList();
                return null;
            });
        }
    }

    public final void updateCouponList(){
        // With no coupons loaded the method changes nothing, so the current adapter and empty view
        // stay as they are.
        if (couponList != null && !couponList.isEmpty()) {
            mSubBrandText.setText(selectedBrand.name);

            // "-1" is the "all brands" entry; any other sub brand filters coupons by its stores
            if (!"-1".equals(selectedBrand.idx)) {
                ArrayList<Coupon> filteredList = new ArrayList<>();
                for (Coupon coupon : couponList) {
                    String availableStores = coupon.available_store;
                    // A coupon without available_store is kept for every sub brand.
                    if (availableStores == null) {
                        filteredList.add(coupon);
                    } else {
                        String[] storeList = availableStores.split(",");
                        // added keeps the outer loop from matching again, so a coupon listed under
                        // several of the brand's stores goes in once; for example, available_store
                        // "3,7" against _stores ["7","9"] skips "3", matches "7" and adds the
                        // coupon a single time.
                        boolean added = false;
                        for (String store : storeList) {
                            if (!added) {
                                for (String idx : selectedBrand._stores) {
                                    if (idx.equals(store)) {
                                        filteredList.add(coupon);
                                        added = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                mRecyclerView.setAdapter(new BrandCouponRecyclerAdapter(getActivity(), filteredList));

                if (filteredList.isEmpty()) {
                    mEmpty.setVisibility(View.VISIBLE);
                } else {
                    mEmpty.setVisibility(View.GONE);
                }
            } else {
                // The "-1" entry shows the whole list, and the empty view can be hidden because
                // couponList is known to be non-empty here.
                mRecyclerView.setAdapter(new BrandCouponRecyclerAdapter(getActivity(), couponList));
                mEmpty.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View row = inflater.inflate(R.layout.page_brand_coupon, container, false);
        binder = ButterKnife.bind(this, row);
        OlisNumber.initViewGroupFromXML(row);

        // The cast requires mEmpty to sit in a RelativeLayout. As an example, with a screen height
        // of 2000, a status bar of 80 and getPX returning 600 and 220, the margin is (2000 - 80 -
        // 600 - 220) / 2 = 550.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mEmpty.getLayoutParams();
        layoutParams.topMargin = (OlisNumber.getScreenHeight() - OlisNumber.getStatusBarHeight() - OlisNumber.getPX(300.0F) - OlisNumber.getPX(110.0F)) / 2;

        initRecyclerView();

        // Registering after binding and recycler setup means an event delivered right away finds
        // the views ready.
        EventBus.getDefault().register(this);

        return row;
    }

    @Override
    public void onDestroyView() {
        // Unregistering before unbind stops events from reaching onEventMainThread once the bound
        // fields are null.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        binder.unbind();
    }

    public final void initRecyclerView() {
        mRecyclerView.setLayoutManager(new OlisLayoutManager(getActivity()));
    }

    @Subscribe
    public void onEventMainThread(InitBrandCouponEvent event) {
        // With no sub brands, the picker list and selection keep what an earlier event set, while
        // the coupons below are still replaced.
        if (!event.mBrandSubList.isEmpty()) {
            mSubBrandLayout.setBackground(RectangleTool.getRectangleView(0xFFF5F5F5, OlisNumber.getPX(10.0F)));
            mSubBrandLayout.setVisibility(View.VISIBLE);

            brandSubList.clear();
            brandSubList.add(new BrandSub("-1", "全品牌"));
            brandSubList.addAll(event.mBrandSubList);
            selectedBrand = brandSubList.get(0);
            mSubBrandText.setText(selectedBrand.name);
        }

        couponList = event.mCouponList;

        // mCouponList must not be null, since isEmpty is called on it.
        if (couponList.isEmpty() && getActivity() != null) {
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            mEmpty.setVisibility(View.GONE);
        }

        // The new adapter holds the full list even when an earlier selection is kept; it stays
        // unfiltered until the next pick calls updateCouponList.
        mRecyclerView.setAdapter(new BrandCouponRecyclerAdapter(getActivity(), couponList));
    }
}
