/*
 * Turns a tapped item or deep link into navigation inside NewMainActivity. An item may be a
 * JSONObject, a Map or any object with public String fields, and the accessor helpers read keys
 * such as "_id", "param" and "screen_name" from each form alike, returning "" when a key is
 * absent. handleClick first logs analytics events, then switches on the upper-cased action type.
 * Depending on that type it opens a fragment, posts tab events over EventBus, asks for location
 * permission, or calls the server and acts on the reply. ClickObj is a parcelable id and param
 * pair that can be passed as the item.
 */
package com.seltenia.v2.tool;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.seltenia.Tool.SingletonTool;
import com.seltenia.fragment.brand.BrandFragment;
import com.seltenia.v2.KAPI;
import com.seltenia.v2.NewAPI;
import com.seltenia.v2.NewMainActivity;
import com.seltenia.v2.dialog.BlockDialog;
import com.seltenia.v2.dialog.SelteniaAlertDialog;
import com.seltenia.v2.event.DeepLinkGoSelteniaTabEvent;
import com.seltenia.v2.event.DeepLinkGoTabEvent;
import com.seltenia.v2.event.SelteniaPayImmediateShowPayEvent;
import com.seltenia.v2.fragment.ExchangeFragment;
import com.seltenia.v2.fragment.GiftListFragment;
import com.seltenia.v2.fragment.MapFragment;
import com.seltenia.v2.fragment.MerchantsGiftDetailFragment;
import com.seltenia.v2.fragment.MerchantsGiftFragment;
import com.seltenia.v2.fragment.MerchantsListFragment;
import com.seltenia.v2.fragment.MissionDetailFragment;
import com.seltenia.v2.fragment.MissionListFragment;
import com.seltenia.v2.fragment.MissionMainFragment;
import com.seltenia.v2.fragment.NoticeFragment;
import com.seltenia.v2.fragment.OcoinHistoryFragment;
import com.seltenia.v2.fragment.OcoinStoreFragment;
import com.seltenia.v2.fragment.RewardSettingFragment;
import com.seltenia.v2.fragment.SearchFragment;
import com.seltenia.v2.fragment.VoucherFragment;
import com.seltenia.v2.model.Seltenia;
import com.seltenia.v2.model.OcoinMerchants;
import com.seltenia.v2.model.OcoinMerchantsGift;
import com.seltenia.v2.pay.SelteniaPayMainFragment;
import com.seltenia.v2.pay.PayIntroFragment;
import com.seltenia.v2.pay.PayRegisterFragment;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter;
import tw.com.ixvovia.java_tool.Tool.IntentTool;
import tw.com.ixvovia.java_tool.Tool.JAVATool;
import tw.com.ixvovia.java_tool.Tool.JsonTool;

public class OcoinClickTool {

    /**
     * Logs the screen through GATool under the event name session_start_name, with isDeeplink set
     * to true, but only when isDeeplink is true; with false nothing is sent.
     */
    public static void sendDeeplinkScreenEvent(boolean isDeeplink, String screenName) {
        if(isDeeplink) {
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", screenName);
            bundle.putBoolean("isDeeplink", true);
            GATool.sendEventG4("session_start_name", bundle);
        }
    }

    /**
     * A minimal item carrying an id and a param. handleClick reads both public fields by
     * reflection through getStringField, and the MERCHANT_ITEMS case calls getOcoinMerchants on it
     * by reflection.
     */
    public static class ClickObj implements Parcelable {
        public String _id;
        public String param;

        public ClickObj(String _id, String param) {
            this._id = _id;
            this.param = param;
        }

        /**
         * Reads the fields in the order writeToParcel writes them, _id then param. Changing one
         * order without the other swaps the two values.
         */
        public ClickObj(Parcel in) {
            _id = in.readString();
            param = in.readString();
        }

        public static final Creator<ClickObj> CREATOR = new Creator<ClickObj>() {
            @Override
            public ClickObj createFromParcel(Parcel in) {
                return new ClickObj(in);
            }

            @Override
            public ClickObj[] newArray(int size) {
                return new ClickObj[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(_id);
            dest.writeString(param);
        }

        /**
         * The no-argument constructor leaves both fields null, and getStringField then returns ""
         * for them because null is not a String.
         */
        public ClickObj() {
        }

        /**
         * Builds a merchant holding only this id. handleClick's MERCHANT_ITEMS case looks up this
         * method by name, so renaming it sends that case to its fallback.
         */
        public OcoinMerchants getOcoinMerchants() {
            OcoinMerchants obj = new OcoinMerchants();
            obj._id = this._id;
            return obj;
        }
    }

    /**
     * These overloads fill in defaults for handleClick: no HTTP listener and no deep-link screen
     * logging.
     */
    public static void onClick(Activity activity, Object object, String actionType) {
        handleClick(activity, object, actionType, null, false);
    }

    public static void onClick(Activity activity, Object object, String actionType, boolean isDeeplinkScreen) {
        handleClick(activity, object, actionType, null, isDeeplinkScreen);
    }

    public static void onClick(Activity activity, Object object, String actionType, HttpListenerAdapter listener) {
        handleClick(activity, object, actionType, listener, false);
    }

    /**
     * Behaves the same as sendDeeplinkScreenEvent; the GIFT reply handler calls it.
     */
    public static void trackDeeplinkScreen(boolean isDeeplinkScreen, String screen) {
        sendDeeplinkScreenEvent(isDeeplinkScreen, screen);
    }

    /**
     * Reads explore_category_name from a JSONObject directly, or otherwise through getStringField,
     * which covers maps and public fields.
     */
    public static String getExploreCategoryName(Object object) {
        if(object instanceof JSONObject) {
            return ((JSONObject)object).optString("explore_category_name");
        } else {
            return getStringField(object, "explore_category_name");
        }
    }

    /**
     * Uses the item's id, or the fallback when the id is empty and the fallback is not.
     * handleClick passes param as the fallback, so an item with param "42" and no id gets id "42".
     */
    public static String getIdOrFallback(Object object, String fallback) {
        String id = getObjectId(object);
        if(JAVATool.isStringEmpty(id) && !JAVATool.isStringEmpty(fallback)) {
            id = fallback;
        }
        return id;
    }

    /**
     * For a JSONObject only "_id" is read. Other objects are tried for "_id" and then "id", so a
     * model whose public field is named id still yields a value. Missing keys give "".
     */
    public static String getObjectId(Object object) {
        String id;
        if(object instanceof JSONObject) {
            id = ((JSONObject) object).optString("_id");
        } else {
            id = getStringField(object, "_id");
            if ("".equals(id)) {
                id = getStringField(object, "id");
            }
        }
        return id;
    }

    /**
     * Parses a query string such as "page=2&sort=new" by splitting on & and then on =, so key
     * "page" returns "2". A pair without exactly one = (like "a=b=c" or "flag") is skipped, and a
     * missing key returns "", which callers must handle.
     */
    public static String getQueryParam(String query, String key) {
        String[] pairs = query.split("&");
        for(String pair : pairs) {
            String[] keyValue = pair.split("=");
            if (keyValue.length == 2 && keyValue[0].equals(key)) {
                return keyValue[1];
            }
        }
        return "";
    }

    public static String getStringValue(Object object, String key) {
        if(object instanceof JSONObject) {
            return ((JSONObject)object).optString(key);
        } else {
            return getStringField(object, key);
        }
    }

    /**
     * Looks up a String by name: for a Map it takes the entry value, otherwise a public field
     * found by getField, inherited public fields included. A null object, a missing key or field,
     * a non-public field or a non-String value all give "" rather than null or an exception.
     */
    public static String getStringField(Object object, String name){
        if (object != null) {
            if(object instanceof Map) {
                Object obj = ((Map)object).get(name);
                if(obj instanceof String) {
                    return (String)obj;
                }
            } else {
                try{
                    Field f = object.getClass().getField(name);
                    Object obj = f.get(object);
                    if(obj instanceof String) {
                        return (String)obj;
                    }
                }catch (NoSuchFieldException | IllegalAccessException e) {
                }
            }
        }
        return "";
    }

    /**
     * Does nothing without an activity or an action type. Cases that cast activity to
     * NewMainActivity or FragmentActivity need such an activity. Types are matched after
     * toUpperCase, so "url" and "URL" behave alike. An unknown type still sends the analytics
     * events but navigates nowhere.
     */
    public static void handleClick(Activity activity, Object object, String actionType, HttpListenerAdapter listener, boolean isDeeplinkScreen) {
        if(activity == null || actionType == null) {
            return;
        }
        // deeplink first send screen name event
        String screenName = getStringValue(object, "screen_name");
        // A screen_name on the item is logged as a screen view before any navigation, whatever the
        // action type.
        if(!JAVATool.isStringEmpty(screenName)) {
            GATool.sendEventG4Screen(screenName);
        }

        String param = getStringValue(object, "param");
        // param stands in for the id when the item has none, so a deep link carrying only param
        // still reaches the cases that use the id.
        String id = getIdOrFallback(object, param);
        String idName = getStringValue(object, "id_name");
        String exploreCategoryName = getExploreCategoryName(object);

        // The click event is named "click_" plus id_name, so id_name "banner" gives
        // "click_banner". feature_name and explore_category_name are attached only when they are
        // non-empty.
        if(!JAVATool.isStringEmpty(idName)) {
            Bundle bundle = new Bundle();
            String featureName = getStringValue(object, "feature_name");
            if(!JAVATool.isStringEmpty(featureName)) {
                bundle.putString("feature_name", featureName);
            }
            if(!JAVATool.isStringEmpty(exploreCategoryName)) {
                bundle.putString("explore_category_name", exploreCategoryName);
            }
            GATool.sendEventG4("click_" + idName , bundle);
        }

        switch (actionType.toUpperCase()) {
            case "URL": {
                WebViewTool.goWebView(activity, id, param);
                break;
            }
            case "PAGE_OCOIN": {
                ((NewMainActivity) activity).backToMainFragment();
                // Returns to the main fragment first, then posts the tab event as sticky so that a
                // subscriber registering after the post still receives it.
                EventBus.getDefault().postSticky(new DeepLinkGoTabEvent(1));
                break;
            }
            case "PAGE_EXPLORE": {
                ((NewMainActivity) activity).backToMainFragment();
                EventBus.getDefault().postSticky(new DeepLinkGoTabEvent(0));
                break;
            }
            case "PAGE_SELTENIA": {
                ((NewMainActivity) activity).backToMainFragment();
                EventBus.getDefault().postSticky(new DeepLinkGoTabEvent(3));
                // A second sticky event picks the inner tab of tab 3; the coupons and brands cases
                // below use inner tabs 1 and 2 the same way.
                EventBus.getDefault().postSticky(new DeepLinkGoSelteniaTabEvent(0));
                break;
            }
            case "PAGE_SELTENIA_COUPONS": {
                ((NewMainActivity) activity).backToMainFragment();
                EventBus.getDefault().postSticky(new DeepLinkGoTabEvent(3));
                EventBus.getDefault().postSticky(new DeepLinkGoSelteniaTabEvent(1));
                break;
            }
            case "PAGE_SELTENIA_BRANDS": {
                ((NewMainActivity) activity).backToMainFragment();
                EventBus.getDefault().postSticky(new DeepLinkGoTabEvent(3));
                EventBus.getDefault().postSticky(new DeepLinkGoSelteniaTabEvent(2));
                break;
            }
            case "PAGE_SELTENIA_PAY": {
                ((NewMainActivity) activity).addFragmentScaleBottom(SelteniaPayMainFragment.Companion.newInstance());
                break;
            }
            case "PAGE_MY": {
                ((NewMainActivity) activity).backToMainFragment();
                EventBus.getDefault().postSticky(new DeepLinkGoTabEvent(4));
                break;
            }
            case "PAGE_BRAND": {
                Seltenia seltenia = new Seltenia();
                seltenia.bidx = id;
                // page defaults to 0. A param of "page=2" gives 2, while a param without a page
                // key makes getQueryParam return "", which parseInt rejects.
                int page = 0;
                try {
                    if (param != null && !param.isEmpty()) {
                        page = Integer.parseInt(getQueryParam(param, "page"));
                    }
                } catch (NumberFormatException e) {
                    // Not a valid integer; page stays 0
                }
                ((NewMainActivity) activity).addFragmentSliding(BrandFragment.newInstance(seltenia, page));
                break;
            }
            case "STORE":
            case "STORE_LIST": {
                // An empty param opens nothing. The deep-link screen event is sent only after the
                // search screen is added, and only if the item had a screen_name.
                if (!"".equals(param)) {
                    ((NewMainActivity) activity).addFragmentSlidingWithoutCheckTag(SearchFragment.newInstance(param));
                    if(!JAVATool.isStringEmpty(screenName)) {
                        sendDeeplinkScreenEvent(isDeeplinkScreen, screenName);
                    }
                }
                break;
            }
            case "STORE_MAP": {
                // The map opens only inside requestGPS's callback, that is, once fine location is
                // granted; otherwise the user gets the permission dialogs instead.
                PMTool.requestGPS(activity, () -> {
                    ((NewMainActivity) activity).addFragmentSlidingWithoutCheckTag(MapFragment.newInstance(param, "", new ArrayList<>(), null));
                });
                break;
            }
            case "STORE_INFO": {
                Fragment fragment = OcoinStoreFragment.newInstance((FragmentActivity)activity, id, 0);
                // param is written into the arguments bundle that the factory created, after
                // creation and before the fragment is added, so the fragment can read it. If the
                // factory set no arguments, param is dropped.
                if(fragment.getArguments() != null) {
                    fragment.getArguments().putString("param", param);
                }
                ((NewMainActivity) activity).addFragmentScaleBottomWithoutCheckTag(fragment);
                break;
            }
            case "STORE_OCOIN": {
                // Works like STORE_INFO, but goes through the two-argument factory.
                Fragment fragment = OcoinStoreFragment.newInstance((FragmentActivity)activity, id);
                if(fragment.getArguments() != null) {
                    fragment.getArguments().putString("param", param);
                }
                ((NewMainActivity) activity).addFragmentScaleBottomWithoutCheckTag(fragment);
                break;
            }
            case "REWARD": {
                ((NewMainActivity) activity).addFragmentScaleBottom(RewardSettingFragment.Companion.newInstance("-1", id));
                // From here on, the deep-link screen names are fixed strings rather than the
                // item's screen_name.
                sendDeeplinkScreenEvent(isDeeplinkScreen, "SetUPRewards");
                break;
            }
            case "REWARD_HISTORY": {
                ((NewMainActivity) activity).backToMainFragment();
                EventBus.getDefault().postSticky(new DeepLinkGoTabEvent(4));
                ((NewMainActivity) activity).addFragmentScaleBottom(OcoinHistoryFragment.Companion.newInstance());
                sendDeeplinkScreenEvent(isDeeplinkScreen, "MyRewards");
                break;
            }
            case "MISSION": {
                ((NewMainActivity) activity).addFragmentSlidingWithoutCheckTag(MissionDetailFragment.Companion.newInstance(id));
                break;
            }
            case "MISSION_MAIN": {
                ((NewMainActivity) activity).addFragmentSlidingWithoutCheckTag(MissionMainFragment.Companion.newInstance());
                break;
            }
            case "MISSION_LIST": {
                ((NewMainActivity) activity).addFragmentSlidingWithoutCheckTag(MissionListFragment.Companion.newInstance(id));
                break;
            }
            case "MY_NOTICE": {
                ((NewMainActivity) activity).backToMainFragment();
                EventBus.getDefault().postSticky(new DeepLinkGoTabEvent(4));
                ((NewMainActivity) activity).addFragmentSliding(NoticeFragment.newInstance());
                sendDeeplinkScreenEvent(isDeeplinkScreen, "Notifications");
                break;
            }
            case "MY_GIFTS": {
                ((NewMainActivity) activity).backToMainFragment();
                EventBus.getDefault().postSticky(new DeepLinkGoTabEvent(4));
                ((NewMainActivity) activity).addFragmentSliding(VoucherFragment.Companion.newInstance());
                sendDeeplinkScreenEvent(isDeeplinkScreen, "Vouchers");
                break;
            }
            case "MERCHANT":
            case "MERCHANT_LIST": {
                ((NewMainActivity) activity).addFragmentSlidingWithoutCheckTag(MerchantsListFragment.newInstance(param));
                sendDeeplinkScreenEvent(isDeeplinkScreen, "OnlineRedeemList");
                break;
            }
            case "EXCHANGE": {
                ((NewMainActivity) activity).addFragmentSlidingWithoutCheckTag(ExchangeFragment.newInstance(id, param));
                break;
            }
            case "GIFT_LIST": {
                ((NewMainActivity) activity).addFragmentSlidingWithoutCheckTag(GiftListFragment.newInstance(param));
                break;
            }
            case "MERCHANT_ITEMS": {
                // Prefers the item's own public getOcoinMerchants, as on ClickObj. An item without
                // that method, or one whose call fails, falls back to a merchant built from the
                // id.
                Object objMerchants;
                try {
                    objMerchants = object.getClass().getMethod("getOcoinMerchants").invoke(object);
                } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                    OcoinMerchants merchants = new OcoinMerchants();
                    merchants._id = id;
                    objMerchants = merchants;
                }

                // If the method returned something other than an OcoinMerchants, no screen opens.
                if(objMerchants instanceof OcoinMerchants) {
                    ((NewMainActivity) activity).addFragmentSlidingWithoutCheckTag(MerchantsGiftFragment.newInstance((OcoinMerchants) objMerchants, param));
                    sendDeeplinkScreenEvent(isDeeplinkScreen, "OnlineRedeemDetail");
                }
                break;
            }
            case "GIFT": { // 直接兌換商品
                // Shows a blocking dialog during the request. Both the dialog and the activity are
                // held weakly so the pending callback does not keep them alive, and each get() is
                // checked for null before use.
                final WeakReference<BlockDialog> mDialog = new WeakReference<BlockDialog>(BlockDialog.showInstance(activity));
                final WeakReference<Activity> mActivity = new WeakReference<Activity>(activity);
                NewAPI.getOcoinGift(activity, id, new HttpListenerAdapter() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // onFinished dismisses the dialog, if it still exists, whatever the
                        // outcome of the request.
                        if(mDialog.get() != null) {
                            mDialog.get().dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(JSONObject jsonResult, String strResult) {
                        super.onSuccess(jsonResult, strResult);
                        // Continues only when JsonTool.isJsonCode500 reports true for the reply;
                        // otherwise no screen opens.
                        if(!JsonTool.isJsonCode500(jsonResult)) {
                            return;
                        }

                        if(mActivity.get() != null) {
                            JSONObject data = jsonResult.optJSONObject("data");
                            // The same data object is parsed twice, once as the merchant and once
                            // as the gift, so both models read their fields from one JSON object.
                            OcoinMerchants ocoinMerchants = SingletonTool.getGson().fromJson(String.valueOf(data), OcoinMerchants.class);
                            OcoinMerchantsGift ocoinMerchantsGift = SingletonTool.getGson().fromJson(String.valueOf(data), OcoinMerchantsGift.class);
                            ((NewMainActivity) mActivity.get()).addFragmentSlidingWithoutCheckTag(MerchantsGiftDetailFragment.newInstance(ocoinMerchants, ocoinMerchantsGift));

                            trackDeeplinkScreen(isDeeplinkScreen, "OnlineRedeemItem");
                        }
                    }
                });
                break;
            }
            case "RATE_APP": {
                // The id is copied to a final local for the lambda. The mission is marked
                // complete, with the caller's listener, only when the user confirms, and then the
                // store listing opens.
                final String missionId = id;
                SelteniaAlertDialog.Companion.showInstance(activity, "即將帶您前往 Google Play 商店", () -> {
                    NewAPI.missionComplete(activity, missionId, listener);
                    IntentTool.intentToMarket(activity);
                    return null;
                }, false);
                break;
            }
            case "OPEN_PAY": {
                // Asks the server whether pay is bound. Bound users get the barcode; others return
                // to tab 2 with a request to show pay. These two events use post, not postSticky,
                // so only subscribers registered at that moment receive them.
                KAPI.INSTANCE.piCheckBinding(activity, new HttpListenerAdapter() {
                    @Override
                    public void onSuccess(JSONObject jsonResult, String strResult) {
                        super.onSuccess(jsonResult, strResult);
                        if(!JsonTool.isJsonCode500(jsonResult)) {
                            return;
                        }

                        JSONObject data = jsonResult.optJSONObject("data");
                        if(data == null) {
                            return;
                        }
                        boolean isBinding = data.optBoolean("isBinding", false);

                        if(isBinding) {
                            PiTool.INSTANCE.openBarcode(activity);
                        } else {
                            ((NewMainActivity) activity).backToMainFragment();
                            EventBus.getDefault().post(new DeepLinkGoTabEvent(2));
                            EventBus.getDefault().post(new SelteniaPayImmediateShowPayEvent());
                        }
                    }
                });
                break;
            }
            case "OPEN_PAY_INTRO": {
                KAPI.INSTANCE.piCheckBinding(activity, new HttpListenerAdapter() {
                    @Override
                    public void onSuccess(JSONObject jsonResult, String strResult) {
                        super.onSuccess(jsonResult, strResult);
                        if(!JsonTool.isJsonCode500(jsonResult)) {
                            return;
                        }

                        JSONObject data = jsonResult.optJSONObject("data");
                        if(data == null) {
                            return;
                        }

                        boolean isBinding = data.optBoolean("isBinding", false);

                        // Only unbound users see the intro; for a bound user this case opens
                        // nothing.
                        if(!isBinding) {
                            ((NewMainActivity) activity).addFragmentScaleBottom(PayIntroFragment.Companion.newInstance(PayRegisterFragment.NextType.PAYMAIN, null, false));
                        }
                    }
                });
                break;
            }
            case "API": {
                // Calls the server path named by id, posting param as the only form field.
                final WeakReference<BlockDialog> dialogRef = new WeakReference<BlockDialog>(BlockDialog.showInstance(activity));

                HashMap<String, String> httpParamMap = new HashMap<>();
                httpParamMap.put("param", param);

                // Strips one leading slash before appending to NewAPI.getAPI(), so the ids
                // "/mission/done" and "mission/done" give the same URL.
                String apiUrl = NewAPI.getAPI() + (id.startsWith("/") ? id.substring(1) : id);

                NewAPI.AuthPost(activity, apiUrl, httpParamMap, new HttpListenerAdapter() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        if(dialogRef.get() != null) {
                            dialogRef.get().dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(JSONObject jsonObject, String s) {
                        super.onSuccess(jsonObject, s);
                        // The reply goes only to the caller's listener; with the overloads that
                        // pass null, the result is dropped.
                        if(listener != null) {
                            listener.onSuccess(jsonObject, s);
                        }
                    }
                });

                break;
            }
        }
    }


}
