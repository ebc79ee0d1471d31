/*
 * Shows a brand's details from the JSON in an InitBrandInfoEvent: tags, average spend, shortcuts,
 * images, VIP plans, VIP log and stores. onCreateView binds the views, sets up the recyclers and
 * registers with EventBus. Each event then runs the load methods, which parse their JSON key with
 * the shared Gson into model objects and hand them to an adapter or a custom view. Sections are
 * only ever switched to visible, never back to hidden, so a later event without a section keeps
 * what an earlier one showed, while the tag flow and store views are cleared before they are
 * refilled.
 */
package com.seltenia.v2.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seltenia.Model.Store;
import com.seltenia.Model.VIPInfo;
import com.seltenia.R;
import com.seltenia.Tool.SingletonTool;
import com.seltenia.v2.adapter.recyclerAdapter.BrandVIPLogRecyclerAdapter;
import com.seltenia.v2.adapter.recyclerAdapter.BrandVIPRecyclerAdapter;
import com.seltenia.v2.adapter.recyclerAdapter.OcoinStoreImagesRecyclerAdapter;
import com.seltenia.v2.adapter.recyclerAdapter.OcoinStoreShortCutRecyclerAdapter;
import com.seltenia.v2.event.InitBrandInfoEvent;
import com.seltenia.v2.fragment.SelteniaFragment;
import com.seltenia.v2.model.Brand;
import com.seltenia.v2.model.Seltenia;
import com.seltenia.v2.model.OcoinStore;
import com.seltenia.v2.model.VIPLog;
import com.seltenia.v2.view.OpenHourView;
import com.seltenia.v2.view.StoreInfoView;

import java.util.ArrayList;

import org.apmem.tools.layouts.FlowLayout;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

import tw.com.ixvovia.java_tool.RecyclerView.OlisLayoutManager;
import tw.com.ixvovia.olis_number.OlisNumber;

public class BrandInfoPage extends SelteniaFragment {

    @BindView(R.id.FlowLayout)
    FlowLayout mFlowLayout;
    @BindView(R.id.Desc)
    TextView mDesc;
    @BindView(R.id.AverageSpendLayout)
    View mAverageSpendLayout;
    @BindView(R.id.AverageSpend)
    TextView mAverageSpend;

    @BindView(R.id.ShortcutLayout)
    View mShortcutLayout;
    @BindView(R.id.ShortcutRecyclerView)
    RecyclerView mShortcutRecyclerView;

    @BindView(R.id.ImageTitle)
    View mImageTitle;
    @BindView(R.id.ImagesRecyclerView)
    RecyclerView mImagesRecyclerView;

    @BindView(R.id.VIPTitle)
    View mVIPTitle;
    @BindView(R.id.VIPRecyclerView)
    RecyclerView mVIPRecyclerView;
    @BindView(R.id.VIPLogTitle)
    View mVIPLogTitle;
    @BindView(R.id.VIPLogRecyclerView)
    RecyclerView mVIPLogRecyclerView;
    @BindView(R.id.StoreTitle)
    View mStoreTitle;

    @BindView(R.id.StoreContentLayout)
    LinearLayout mStoreContentLayout;

    public Unbinder binder;

    /**
     * Each array element is turned back into JSON text with String.valueOf and parsed into a
     * ShortcutEntity. The section appears only if at least one entry results, and the adapter is
     * given the "Brand" label and the event's bidx.
     */
    public final void loadShortcuts(JSONObject jsonObject, InitBrandInfoEvent event) {
        JSONArray shortcutArray = jsonObject.optJSONArray("shortcut");
        ArrayList<OcoinStore.ShortcutEntity> shortcutEntityArrayList = new ArrayList<>();
        if (shortcutArray != null) {
            for (int i = 0, totalI = shortcutArray.length(); i < totalI; ++i) {
                shortcutEntityArrayList.add(SingletonTool.getGson().fromJson(String.valueOf(shortcutArray.optJSONObject(i)), OcoinStore.ShortcutEntity.class));
            }

            if (!shortcutEntityArrayList.isEmpty()) {
                mShortcutLayout.setVisibility(View.VISIBLE);
                mShortcutRecyclerView.setAdapter(new OcoinStoreShortCutRecyclerAdapter(getActivity(), shortcutEntityArrayList, "Brand", event.seltenia.bidx));
            }
        }
    }

    public final void loadImages(JSONObject jsonObject) {
        JSONArray brandImagesArray = jsonObject.optJSONArray("brand_image");
        if (brandImagesArray != null) {
            ArrayList<OcoinStore.ImagesEntity> imagesEntityArrayList = new ArrayList<>();
            // optString on an object element yields its JSON text, which Gson then parses into an
            // ImagesEntity.
            for (int i = 0, totalI = brandImagesArray.length(); i < totalI; ++i) {
                imagesEntityArrayList.add(SingletonTool.getGson().fromJson(brandImagesArray.optString(i), OcoinStore.ImagesEntity.class));
            }

            if (!imagesEntityArrayList.isEmpty()) {
                mImagesRecyclerView.setAdapter(new OcoinStoreImagesRecyclerAdapter(getActivity(), imagesEntityArrayList));

                mImageTitle.setVisibility(View.VISIBLE);
                mImagesRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void loadVipList(JSONObject jsonObject, Seltenia seltenia) {
        if (jsonObject.has("vip_list")) {
            // "vip_list" may come as an array or as a single object
            ArrayList<VIPInfo> vipInfoList = new ArrayList<>();
            // If vip_list holds neither an array nor an object, the list stays empty, yet the VIP
            // title and list are still made visible with an empty adapter.
            if (jsonObject.opt("vip_list") instanceof JSONArray) {
                JSONArray vipListArray = jsonObject.optJSONArray("vip_list");
                for (int i = 0, totalI = vipListArray.length(); i < totalI; ++i) {
                    vipInfoList.add(SingletonTool.getGson().fromJson(vipListArray.optString(i), VIPInfo.class));
                }
            } else if (jsonObject.opt("vip_list") instanceof JSONObject) {
                vipInfoList.add(SingletonTool.getGson().fromJson(jsonObject.optString("vip_list"), VIPInfo.class));
            }

            mVIPTitle.setVisibility(View.VISIBLE);
            mVIPRecyclerView.setVisibility(View.VISIBLE);
            mVIPRecyclerView.setAdapter(new BrandVIPRecyclerAdapter(getActivity(), vipInfoList, seltenia));
        }
    }

    public final void loadVipLog(JSONObject jsonObject) {
        JSONArray vipLogJSONArray = jsonObject.optJSONArray("vip_log");
        // An absent or empty vip_log leaves the section untouched; here only the title's
        // visibility is set, not the list's.
        if (vipLogJSONArray != null && vipLogJSONArray.length() > 0) {
            ArrayList<VIPLog> vipLogArrayList = new ArrayList<>();
            int totalI = vipLogJSONArray.length();
            for (int i = 0; i < totalI; ++i) {
                vipLogArrayList.add(SingletonTool.getGson().fromJson(vipLogJSONArray.optString(i), VIPLog.class));
            }

            mVIPLogRecyclerView.setAdapter(new BrandVIPLogRecyclerAdapter(getActivity(), vipLogArrayList));
            mVIPLogTitle.setVisibility(View.VISIBLE);
        }
    }

    public final void loadStores(JSONObject jsonObject) {
        // Clearing first keeps repeated events from stacking store views.
        mStoreContentLayout.removeAllViews();
        
        JSONArray storeArray = jsonObject.optJSONArray("store");
        if (storeArray != null) {
            ArrayList<Store> brandStoreList = new ArrayList<>();
            int total = storeArray.length();
            for (int i = 0; i < total; ++i) {
                brandStoreList.add(SingletonTool.getGson().fromJson(storeArray.optString(i), Store.class));
            }
            
            if (!brandStoreList.isEmpty()) {
                // a single store shows its opening hours, several stores a list
                if (brandStoreList.size() == 1) {
                    OpenHourView openHourView = new OpenHourView(getActivity());
                    mStoreContentLayout.addView(openHourView);
                    openHourView.setStore(brandStoreList.get(0));
                } else {
                    mStoreTitle.setVisibility(View.VISIBLE);
                    
                    for (Store store : brandStoreList) {
                        StoreInfoView storeInfoView = new StoreInfoView(getActivity());
                        mStoreContentLayout.addView(storeInfoView);
                        storeInfoView.setStore(store);
                    }
                }
            }
        }    
    }

    /**
     * Nested scrolling is turned off on all four lists so they don't run their own nested scroll
     * inside the page; shortcuts and images scroll horizontally, and the VIP lists use
     * OlisLayoutManager.
     */
    public final void setupRecyclerViews() {
        mShortcutRecyclerView.setNestedScrollingEnabled(false);
        mImagesRecyclerView.setNestedScrollingEnabled(false);
        mVIPRecyclerView.setNestedScrollingEnabled(false);
        mVIPLogRecyclerView.setNestedScrollingEnabled(false);

        mShortcutRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mImagesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mVIPRecyclerView.setLayoutManager(new OlisLayoutManager(getActivity()));
        mVIPLogRecyclerView.setLayoutManager(new OlisLayoutManager(getActivity()));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View row = inflater.inflate(R.layout.page_brand_info, container, false);
        // Binding must come first, since setupRecyclerViews and the event handler use the bound
        // fields.
        binder = ButterKnife.bind(this, row);
        OlisNumber.initViewGroupFromXML(row);

        setupRecyclerViews();

        EventBus.getDefault().register(this);

        return row;
    }

    @Override
    public void onDestroyView() {
        // Unregistering before unbind keeps events away from fields that unbind sets to null.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        binder.unbind();
    }

    @Subscribe
    public void onEventMainThread(InitBrandInfoEvent event) {
        // The handler expects event.data to hold a "brand" object with desc2, because brand and
        // brand.desc2 are used without a null check; the other keys are optional.
        JSONObject jsonObject = event.data;

        loadShortcuts(jsonObject, event);

        // The tag flow is emptied first, so tags from a previous event are replaced rather than
        // added to.
        mFlowLayout.removeAllViews();
        Brand brand = SingletonTool.getGson().fromJson(String.valueOf(jsonObject.optJSONObject("brand")), Brand.class);
        // Each comma-separated part of desc2 becomes one tag prefixed with "＃", so "noodles,spicy"
        // gives two tags; an empty desc2 still gives one tag holding only the mark.
        for (String desc2 : brand.desc2.split(",")) {
            // Inflating with the parent but attachToRoot false gives the tag FlowLayout layout
            // params without attaching it, since addView below does that.
            TextView textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_brand_info_tag, mFlowLayout, false);
            OlisNumber.initViewGroupFromXML(textView);
            textView.setText("＃" + desc2);
            mFlowLayout.addView(textView);
        }
        mDesc.setText(brand.desc);


        // Only avg_price is required; without avg_price_h only the lower price is shown.
        if (brand.avg_price != null) {
            // For example, avg_price "200" with avg_price_h "400" shows "$200 ~ $400", and without
            // avg_price_h the text is just "$200".
            mAverageSpend.setText(brand.avg_price_h != null
                    ? String.format("$%s ~ $%s", brand.avg_price, brand.avg_price_h)
                    : String.format("$%s", brand.avg_price));
            mAverageSpendLayout.setVisibility(View.VISIBLE);
        }

        // Each load method reads its own key and fills its own views, so none depends on another's
        // result.
        loadStores(jsonObject);

        loadImages(jsonObject);

        // event.seltenia is passed on to the VIP adapter unchanged.
        loadVipList(jsonObject, event.seltenia);
        loadVipLog(jsonObject);
    }
}
