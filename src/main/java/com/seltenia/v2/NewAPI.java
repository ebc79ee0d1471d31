/*
 * Builds and sends the app's server requests. A static initializer fills the endpoint URL fields
 * from getAPI, and each public method puts its own fields into a HashMap before posting. Most
 * calls go through AuthPost or sendAuthRequest, which add language, auth, uid, utk and a position,
 * possibly after waiting for the last known device location. postRequest then wraps the caller's
 * listener in AuthRetryListener, so a 305 reply re-authenticates and resends. Pre-login calls such
 * as registerDevice, bindDevice, callVerifyCode and auth_v2 post straight through HttpTool without
 * that wrapper. Many methods keep a BlockDialog up until onFinished and broadcast results to other
 * screens on EventBus.
 */
package com.seltenia.v2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.gun0912.tedpermission.TedPermissionBase;
import com.seltenia.Model.QAModel;
import com.seltenia.R;
import com.seltenia.Tool.RecordTool;
import com.seltenia.Tool.SingletonTool;
import com.seltenia.fragment.brand.BrandFragment;
import com.seltenia.fragment.brand.adapter.BrandPointMainRecyclerAdapter;
import com.seltenia.fragment.brand.detail.CouponDetailFragment;
import com.seltenia.v2.dialog.BlockDialog;
import com.seltenia.v2.dialog.SelteniaAlertDialog;
import com.seltenia.v2.dialog.VIPInviteDialog;
import com.seltenia.v2.event.AuthInitEvent;
import com.seltenia.v2.event.BrandMillstoneGivePointEvent;
import com.seltenia.v2.event.GoAndRefreshSelteniaEvent;
import com.seltenia.v2.event.JsonCode306Event;
import com.seltenia.v2.event.NewsLikeEvent;
import com.seltenia.v2.event.OcoinPoolEvent;
import com.seltenia.v2.event.OcoinRemainEvent;
import com.seltenia.v2.event.OcoinStoreLikeEvent;
import com.seltenia.v2.event.QRCcdeScanEvent;
import com.seltenia.v2.event.SetRewardEvent;
import com.seltenia.v2.fragment.OcoinConvertFragment;
import com.seltenia.v2.model.Coupon;
import com.seltenia.v2.model.News;
import com.seltenia.v2.model.Notice;
import com.seltenia.v2.model.Seltenia;
import com.seltenia.v2.model.OcoinPool;
import com.seltenia.v2.model.OcoinRemain;
import com.seltenia.v2.model.OcoinUser;
import com.seltenia.v2.model.SearchFilter;
import com.seltenia.v2.model.SearchSort;
import com.seltenia.v2.model.VIPInvite;
import com.seltenia.v2.tool.GATool;
import com.seltenia.v2.tool.KRecordTool;
import com.seltenia.v2.tool.KRecordToolKt;
import com.seltenia.v2.tool.KToolKt;
import com.seltenia.v2.tool.MD5Tool;
import com.seltenia.v2.tool.Singleton;
import com.seltenia.v2.tool.StageTool;
import com.seltenia.v2.tool.WebViewTool;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import tw.com.ixvovia.android_http_tool.HttpTool;
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter;
import tw.com.ixvovia.java_tool.Tool.IntentTool;
import tw.com.ixvovia.java_tool.Tool.JAVATool;
import tw.com.ixvovia.java_tool.Tool.JsonTool;

/**
 * Every member is static. The URL fields are mutable and hold values only after refreshAPI has
 * run.
 */
public class NewAPI {
    /**
     * Each endpoint field is the base from getAPI plus a path. They are also the keys passed to
     * HttpTool.cancel, so a change made by refreshAPI applies to both sending and cancelling.
     */
    public static String authUrl;
    public static String listGiftUrl;
    public static String searchUrl;
    public static String exploreDataUrl;
    public static String settingUrl;
    public static String notifySettingUrl;
    public static String updateUserUrl;
    public static String disableNotifyUrl;
    public static String rewardSettingUrl;
    public static String setRewardUrl;
    public static String bindRewardCheckUrl;
    public static String applyDeleteUrl;
    public static String voucherUrl;
    public static String voucherDetailUrl;
    public static String basicDataUrl;
    public static String selteniaListUrl;
    public static String couponPocketUrl;
    public static String pointCardUrl;
    public static String allTransactionsUrl;
    public static String transactionItemsUrl;
    public static String brandNewsUrl;
    public static String brandListUrl;
    public static String addToPocketUrl;
    public static String removeFromPocketUrl;
    public static String useCouponUrl;
    public static String vipUrl;
    public static String vipDenyUrl;
    public static String transDetailUrl;
    public static String couponUrl;
    public static String giftCouponUrl;
    public static String qaUrl;
    public static String newsUrl;
    public static String vipDetailUrl;
    public static String vipAcceptUrl;
    public static String likeNewsUrl;
    public static String dislikeNewsUrl;
    public static String noticeListUrl;
    public static String noticeCheckUrl;
    public static String noticeClickUrl;
    public static String giftCouponInfoUrl;
    public static String giveGiftCouponUrl;
    public static String missionMainUrl;
    public static String missionTopicUrl;
    public static String missionProgressUrl;
    public static String missionDetailUrl;
    public static String missionCompleteUrl;
    public static String missionGivePointUrl;
    public static String missionClaimRewardUrl;
    public static String countryListUrl;
    public static String registerDeviceUrl;
    public static String initialDataUrl;
    public static String bindDeviceUrl;
    public static String callVerifyCodeUrl;
    public static String createAutoPassUrl;
    public static String checkAutoPassUrl;
    public static String checkSocialLoginUrl;
    public static String scanCodeUrl;
    public static String storeCodeUrl;
    public static String collectUrl;
    public static String ocoinBasicDataUrl;
    public static String ocoinGiftListUrl;
    public static String ocoinGiftUrl;
    public static String createCartUrl;
    public static String editCartUrl;
    public static String redeemCartUrl;
    public static String ocoinPoolUrl;
    public static String ocoinConvertUrl;
    public static String storeDetailUrl;
    public static String brandLikeUrl;
    public static String brandDislikeUrl;
    public static String redeemSerialUrl;
    public static String ocoinRecordUrl;
    public static String ocoinExchangeUrl;
    public static String inviteUrl;
    public static String listMerchantUrl;
    public static String listStore;
    public static String searchSuggest;
    public static String getStory;
    public static String joinVip;
    public static String bindRewardAccount;
    public static String getTransferUser;
    public static String pointTransfer;
    public static String usersSelteniaUrl;

    static {
        // Runs once when the class loads, so the URL fields are set before any method here can
        // read them.
        refreshAPI();
    }

    /**
     * Shorthand with nfType "1" and no check_notice_id. The four-argument form never sends nfType,
     * so only cid reaches the server.
     */
    public static void getNFCoupon(Activity activity, String cid) {
        getNFCoupon(activity, cid, "1", "");
    }

    /**
     * Shorthand for VIP details; as with coupons, nfType is not sent, only oid.
     */
    public static void getNFVip(Activity activity, String oid) {
        getNFVip(activity, oid, "1", "");
    }

    /**
     * Fetches coupon cid behind a blocking dialog. On code 500 it parses data into a Coupon and
     * slides in its CouponDetailFragment; check_notice_id is added only when non-empty.
     */
    public static void getNFCoupon(Activity activity, String cid, String nfType, String check_notice_id) {
        // The dialog and activity are held weakly so a request that outlives the screen neither
        // holds it nor draws on it once it has gone.
        WeakReference<BlockDialog> blockDialogWeakReference = new WeakReference<>(BlockDialog.showInstance(activity));
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        HashMap<String, String> params = new HashMap<>();
        params.put("cid", cid);
        if (!JAVATool.isStringEmpty(check_notice_id)) {
            params.put("check_notice_id", check_notice_id);
        }
        AuthPost(activity, couponUrl, params, new HttpListenerAdapter() {
            @Override
            public void onSuccess(JSONObject response, String json) {
                super.onSuccess(response, json);
                // Skips the UI work for a collected or finishing activity; onFinished still closes
                // the dialog.
                if (activityWeakReference.get() == null || activityWeakReference.get().isFinishing()) {
                    return;
                }
                if (JsonTool.isJsonCode500(response)) {
                    // Precondition: the activity must be a NewMainActivity, or this cast throws.
                    Coupon coupon = SingletonTool.getGson().fromJson(response.optString("data"), Coupon.class);
                    ((NewMainActivity) activityWeakReference.get()).addFragmentSliding(CouponDetailFragment.newInstance(coupon));
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs on every outcome, so the dialog closes even when onSuccess returned early.
                if (blockDialogWeakReference.get() != null) {
                    blockDialogWeakReference.get().close();
                }
            }
        });
    }

    /**
     * Same flow as getNFCoupon, but with oid against vipDetailUrl; code 500 shows the parsed
     * VIPInvite in a VIPInviteDialog instead of a fragment.
     */
    public static void getNFVip(Activity activity, String oid, String nfType, String check_notice_id) {
        WeakReference<BlockDialog> blockDialogWeakReference = new WeakReference<>(BlockDialog.showInstance(activity));
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        HashMap<String, String> params = new HashMap<>();
        params.put("oid", oid);
        if (!JAVATool.isStringEmpty(check_notice_id)) {
            params.put("check_notice_id", check_notice_id);
        }
        AuthPost(activity, vipDetailUrl, params, new HttpListenerAdapter() {
            @Override
            public void onSuccess(JSONObject response, String json) {
                super.onSuccess(response, json);
                if (activityWeakReference.get() == null || activityWeakReference.get().isFinishing()) {
                    return;
                }
                if (JsonTool.isJsonCode500(response)) {
                    VIPInvite vipInvite = SingletonTool.getGson().fromJson(response.optString("data"), VIPInvite.class);
                    VIPInviteDialog.Companion.showInstance(activityWeakReference.get(), vipInvite, null);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                if (blockDialogWeakReference.get() != null) {
                    blockDialogWeakReference.get().close();
                }
            }
        });
    }

    /**
     * Authenticated post with alerts on: a code-495 reply also shows the server msg through
     * AuthRetryListener. The map is filled in place with auth, uid, utk, language and location
     * fields before it is sent.
     */
    public static void AuthPost(Context context, String url, HashMap<String, String> map, HttpListenerAdapter listener) {
        sendAuthRequest(context, url, map, listener, true);
    }

    /**
     * Cancels through HttpTool with pointCardUrl as the key before it posts the brand and the
     * point activity id.
     */
    public static void GetUsersPointCard(final Activity activity, String bid, String pointActivityId, HttpListenerAdapter listener) {
        HttpTool.cancel(activity, pointCardUrl);
        HashMap<String, String> params = new HashMap<>();
        params.put("_point_activity", pointActivityId);
        params.put("bid", bid);
        AuthPost(activity, pointCardUrl, params, listener);
    }

    /**
     * Shares vipAcceptUrl with acceptVIPByBrandId; this form names the invitation by oid.
     */
    public static void acceptVIP(Activity activity, String oid, HttpListenerAdapter listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("oid", oid);
        AuthPost(activity, vipAcceptUrl, params, listener);
    }

    /**
     * Same endpoint as acceptVIP, but the target is given as brand_id.
     */
    public static void acceptVIPByBrandId(Activity activity, String bid, HttpListenerAdapter listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("brand_id", bid);
        AuthPost(activity, vipAcceptUrl, params, listener);
    }

    /**
     * On code 500 posts GoAndRefreshSelteniaEvent so listening screens reload; the blocking dialog
     * closes in onFinished.
     */
    public static void addToMyPocket(Activity activity, String bid, Seltenia data) {
        HashMap<String, String> params = new HashMap<>();
        params.put("bid", bid);
        WeakReference<BlockDialog> blockDialogWeakReference = new WeakReference<>(BlockDialog.showInstance(activity));
        AuthPost(activity, addToPocketUrl, params, new HttpListenerAdapter() {
            @Override
            public void onSuccess(JSONObject jsonObject, String json) {
                super.onSuccess(jsonObject, json);
                if (JsonTool.isJsonCode500(jsonObject)) {
                    if (data._vip != null && "0".equals(data._vip)) {
                    }
                    EventBus.getDefault().post(new GoAndRefreshSelteniaEvent());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                if (blockDialogWeakReference.get() != null) {
                    blockDialogWeakReference.get().close();
                }
            }
        });
    }

    /**
     * Does nothing at all without a stored uidx, not even calling listener. applyDeleteUrl takes
     * the longer retry-policy branch in sendAuthRequest. listener must be non-null, because the
     * dialog wrapper calls it without checking.
     */
    public static void applyDelete(Activity activity, String mail, HttpListenerAdapter listener) {
        if (RecordTool.isHaveUidx(activity)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("email", mail);
            AuthPost(activity, applyDeleteUrl, params, wrapAdapterWithDialog(activity, listener));
        }
    }

    /**
     * Re-authenticates the stored user. It needs both uidx and did; without them it returns before
     * any callback. It posts through HttpTool directly, so a reply here never goes through the 305
     * retry. On code 500 it saves the token and utk, publishes the notice URL and an
     * AuthInitEvent, checks the update flags and then calls outerListener.onSuccess. On code 306
     * it clears the identity and returns the app to binding.
     */
    @SuppressLint("MissingPermission")
    public static void auth_v2(Context context, HttpListenerAdapter outerListener) {
        if (!RecordTool.isHaveUidx(context) || !RecordTool.isHaveDid(context)) {
            return;
        }
        GATool.setUserId(context);
        final WeakReference<Context> ctxRef = new WeakReference<>(context);
        HashMap<String, String> params = new HashMap<>();
        setLanguage(context, params);
        params.put("uid", RecordTool.getUidx(context));
        // pkey carries the MD5 of the device id, so the raw did is not part of this request.
        params.put("pkey", MD5Tool.MD5(RecordTool.getDid(context)));
        params.put("app_version", JAVATool.getVersionName(context));
        params.put("os", Build.VERSION.RELEASE);
        params.put("fcm_push_token", RecordTool.getFirebasePush(context));
        // Prefers the aaid stored by getAdvertisingId; until that task has saved one, the Android
        // ID is sent.
        params.put("id", RecordTool.getRecord(context).getString("aaid", getAndroidID(context)));
        recordApiIfEnabled(context, authUrl, params);
        // outerListener.onFinished runs whatever the outcome, while its onSuccess runs only for
        // code 500.
        HttpTool.post(context, authUrl, params, new HttpListenerAdapter() {
            @Override
            public void onFinished() {
                super.onFinished();
                if (outerListener != null) {
                    outerListener.onFinished();
                }
            }

            @Override
            public void onSuccess(JSONObject response, String json) {
                // A collected context drops the reply, so outerListener.onSuccess is not called
                // then.
                if (ctxRef.get() == null) {
                    return;
                }
                if (JsonTool.isJsonCode500(response)) {
                    JSONObject data = response.optJSONObject("data");
                    // sendAuthRequest reads these two values into auth and utk on later calls, and
                    // ReauthListener copies the new auth into a resent request.
                    RecordTool.setAuth(ctxRef.get(), data.optString("token"));
                    RecordTool.setUtk(ctxRef.get(), data.optString("utk"));
                    String listenUrl = data.optString("notice_listen_url");
                    Singleton.INSTANCE.setNotice_listen_url(listenUrl);
                    OcoinUser user = SingletonTool.getGson().fromJson(String.valueOf(data.optJSONObject("user")), OcoinUser.class);
                    // Sticky, so a subscriber that registers after this still receives the user
                    // and landing values.
                    EventBus.getDefault().postSticky(new AuthInitEvent(user, data.optString("landing")));
                    JSONObject androidVersion = data.optJSONObject("version").optJSONObject("android");
                    boolean needUpdate = androidVersion.optBoolean("forceUpdate", false);
                    boolean needUpdateLow = androidVersion.optBoolean("isNotNow", false);
                    // forceUpdate takes priority over isNotNow. The forced dialog cannot be closed
                    // and leads to the market; the optional one can be dismissed. Either branch
                    // needs the context to be an Activity for the cast.
                    if (needUpdate) {
                        SelteniaAlertDialog.Companion.showInstanceCantClose((Activity) ctxRef.get(), ctxRef.get().getString(R.string.update_app_msg), () -> {
                            IntentTool.intentToMarket(((Activity) ctxRef.get()));
                            return null;
                        }, false);
                    } else if (needUpdateLow) {
                        SelteniaAlertDialog.Companion.showInstance((Activity) ctxRef.get(), ctxRef.get().getString(R.string.update_app_msg), () -> {
                            IntentTool.intentToMarket(((Activity) ctxRef.get()));
                            return null;
                        }, true);
                    }
                    // Called only after the token, utk and events above are in place, so a
                    // listener that resends can already use the new auth.
                    if (outerListener != null) {
                        outerListener.onSuccess(response, json);
                    }
                } else if (JsonTool.isJsonCode(response, 306)) {
                    // Code 306 removes the stored number, both red-point flags, uidx, did and pid.
                    // outerListener.onSuccess is not called in this branch.
                    RecordTool.getRecordEditor(ctxRef.get()).
                            remove("number").
                            remove("mTabExploreRedPoint").
                            remove("mTabOcoinRedPoint").
                            remove("uidx").
                            remove("did").
                            remove("pid").apply();
                    // Written after the removal, so uidx ends up as "-1" rather than absent; the
                    // stage is then set to BindStage before JsonCode306Event goes out.
                    RecordTool.setUidx(ctxRef.get(), "-1");
                    StageTool.setStage(ctxRef.get(), StageTool.BindStage);
                    EventBus.getDefault().post(new JsonCode306Event());
                }
            }
        });
    }

    /**
     * Pre-login call. It needs a stored did and posts it with the country code, phone number and
     * recaptcha token. There are no auth fields and no 305 retry.
     */
    public static void bindDevice(Context context, String country, String number, String recaptcha, HttpListenerAdapter listener) {
        if (!RecordTool.isHaveDid(context)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        setLanguage(context, params);
        params.put("did", RecordTool.getDid(context));
        params.put("nation_n", country);
        params.put("phone_n", number);
        params.put("recaptcha", recaptcha);
        recordApiIfEnabled(context, bindDeviceUrl, params);
        HttpTool.post(context, bindDeviceUrl, params, listener);
    }

    /**
     * Needs a uidx. account is sent only when non-empty. On code 500 SetRewardEvent is posted
     * before outerListener gets the reply; for any other code outerListener gets no callback.
     */
    public static void bindRewardAccount(Activity activity, String reward, String account, HttpListenerAdapter outerListener) {
        if (!RecordTool.isHaveUidx(activity)) {
            return;
        }
        final HashMap<String, String> params = new HashMap<>();
        params.put("_reward", reward);
        if (!JAVATool.isStringEmpty(account)) {
            params.put("account", account);
        }
        final WeakReference<BlockDialog> blockDialogWeakReference = new WeakReference<>(BlockDialog.showInstance(activity));
        AuthPost(activity, bindRewardAccount, params, new HttpListenerAdapter() {
            @Override
            public void onFinished() {
                super.onFinished();
                if (blockDialogWeakReference.get() != null) {
                    blockDialogWeakReference.get().close();
                }
            }

            @Override
            public void onSuccess(JSONObject response, String json) {
                super.onSuccess(response, json);

                if (JsonTool.isJsonCode500(response)) {
                    EventBus.getDefault().post(new SetRewardEvent());

                    if (outerListener != null) {
                        outerListener.onSuccess(response, json);
                    }

                }
            }
        });
    }

    /**
     * Needs a uidx. It sends only _reward, under a blocking dialog from wrapAdapterWithDialog, so
     * listener must be non-null.
     */
    public static void bindRewardCheck(Activity activity, String reward, HttpListenerAdapter listener) {
        if (!RecordTool.isHaveUidx(activity)) {
            return;
        }
        final HashMap<String, String> params = new HashMap<>();
        params.put("_reward", reward);
        AuthPost(activity, bindRewardCheckUrl, params, wrapAdapterWithDialog(activity, listener));
    }

    /**
     * Same endpoint and flow as bindRewardAccount, but it sends token and otpCode instead of an
     * account.
     */
    public static void bindRewardOPAccount(Activity activity, String reward, String token, String otpCode, HttpListenerAdapter outerListener) {
        if (!RecordTool.isHaveUidx(activity)) {
            return;
        }
        final HashMap<String, String> params = new HashMap<>();
        params.put("_reward", reward);
        params.put("token", token);
        params.put("otpCode", otpCode);
        final WeakReference<BlockDialog> blockDialogWeakReference = new WeakReference<>(BlockDialog.showInstance(activity));
        AuthPost(activity, bindRewardAccount, params, new HttpListenerAdapter() {
            @Override
            public void onFinished() {
                super.onFinished();
                if (blockDialogWeakReference.get() != null) {
                    blockDialogWeakReference.get().close();
                }
            }

            @Override
            public void onSuccess(JSONObject response, String json) {
                super.onSuccess(response, json);

                if (JsonTool.isJsonCode500(response)) {
                    EventBus.getDefault().post(new SetRewardEvent());

                    if (outerListener != null) {
                        outerListener.onSuccess(response, json);
                    }
                }
            }
        });
    }

    /**
     * The toast is shown before the request is sent, so it appears whatever the reply. Code 500
     * posts OcoinStoreLikeEvent with -1, and any other code shows the common API error. The
     * activity must be a NewMainActivity.
     */
    public static void brandDislike(Activity activity, String sid) {
        ((NewMainActivity) activity).showToast(activity.getString(R.string.brand_remove_favorite_hint));
        HashMap<String, String> params = new HashMap<>();
        params.put("_store", sid);
        AuthPost(activity, brandDislikeUrl, params, new HttpListenerAdapter() {
            @Override
            public void onSuccess(JSONObject response, String json) {
                super.onSuccess(response, json);
                if (JsonTool.isJsonCode500(response)) {
                    EventBus.getDefault().post(new OcoinStoreLikeEvent(sid, -1));
                } else {
                    SelteniaAlertDialog.Companion.showInstance(activity, activity.getString(R.string.common_api_error), null, false);
                }
            }
        });
    }

    /**
     * Mirror of brandDislike: it posts +1 on code 500 and shows the error dialog for any other
     * code.
     */
    public static void brandLike(Activity activity, String sid) {
        ((NewMainActivity) activity).showToast(activity.getString(R.string.brand_favorite_hint));
        HashMap<String, String> params = new HashMap<>();
        params.put("_store", sid);
        AuthPost(activity, brandLikeUrl, params, new HttpListenerAdapter() {
            @Override
            public void onSuccess(JSONObject response, String json) {
                super.onSuccess(response, json);
                if (JsonTool.isJsonCode500(response)) {
                    EventBus.getDefault().post(new OcoinStoreLikeEvent(sid, 1));
                } else {
                    SelteniaAlertDialog.Companion.showInstance(activity, activity.getString(R.string.common_api_error), null, false);
                }
            }
        });
    }

    /**
     * updateUser reads this when it sends, inside the auth_v2 callback, so a refreshAPI in the
     * meantime is honoured.
     */
    public static String getUpdateUserUrl() {
        return updateUserUrl;
    }

    /**
     * Pre-login: it sends the same fields as bindDevice, with a stored did required, to
     * callVerifyCodeUrl.
     */
    public static void callVerifyCode(Context context, String country, String number, String recaptcha, HttpListenerAdapter listener) {
        if (!RecordTool.isHaveDid(context)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        setLanguage(context, params);
        params.put("did", RecordTool.getDid(context));
        params.put("nation_n", country);
        params.put("phone_n", number);
        params.put("recaptcha", recaptcha);
        recordApiIfEnabled(context, callVerifyCodeUrl, params);
        HttpTool.post(context, callVerifyCodeUrl, params, listener);
    }

    /**
     * Unauthenticated post of the stored uidx as _user; unlike bindDevice it does not check for a
     * did first.
     */
    public static void checkAutoPass(Context context, HttpListenerAdapter listener) {
        HashMap<String, String> params = new HashMap<>();
        setLanguage(context, params);
        params.put("_user", RecordTool.getUidx(context));
        recordApiIfEnabled(context, checkAutoPassUrl, params);
        HttpTool.post(context, checkAutoPassUrl, params, listener);
    }

    /**
     * Unauthenticated: it sends the stored did, snsType as platform and id; there is no did check.
     */
    public static void checkSocialLogin(Context context, String snsType, String id, HttpListenerAdapter listener) {
        HashMap<String, String> params = new HashMap<>();
        setLanguage(context, params);
        params.put("did", RecordTool.getDid(context));
        params.put("platform", snsType);
        params.put("id", id);
        recordApiIfEnabled(context, checkSocialLoginUrl, params);
        HttpTool.post(context, checkSocialLoginUrl, params, listener);
    }

    /**
     * Goes through sendAuthRequest with alerts off, so AuthRetryListener shows no 495 dialog; the
     * listener below shows it and posts QRCcdeScanEvent(true) on confirm. On code 500 a two-button
     * dialog either opens the brand named by data._brand or only resumes; both buttons post
     * QRCcdeScanEvent(true).
     */
    public static void collect(Activity activity, String code) {
        WeakReference<BlockDialog> blockDialogWeakReference = new WeakReference<>(BlockDialog.showInstance(activity));
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        sendAuthRequest(activity, collectUrl, params, new HttpListenerAdapter() {
            @Override
            public void onFinished() {
                super.onFinished();
                if (blockDialogWeakReference.get() != null) {
                    blockDialogWeakReference.get().dismiss();
                }
            }

            @Override
            public void onSuccess(JSONObject response, String json) {
                super.onSuccess(response, json);
                if (activityWeakReference.get() == null) {
                    return;
                }
                if (JsonTool.isJsonCode500(response)) {
                    JSONObject data = response.optJSONObject("data");
                    SelteniaAlertDialog.Companion.showInstance(activityWeakReference.get(), data.optString("msg"), activityWeakReference.get().getString(R.string.scan_check), () -> {
                        // A Seltenia carrying only bidx is enough for BrandFragment to be opened
                        // for that brand.
                        Seltenia seltenia = new Seltenia();
                        seltenia.bidx = data.optString("_brand");
                        ((NewMainActivity) activityWeakReference.get()).addFragmentSliding(BrandFragment.newInstance(seltenia, 0));
                        EventBus.getDefault().post(new QRCcdeScanEvent(true));
                        return null;
                    }, activityWeakReference.get().getString(R.string.scan_continue), () -> {
                        EventBus.getDefault().post(new QRCcdeScanEvent(true));
                        return null;
                    });
                } else if (JsonTool.isJsonCode495(response)) {
                    SelteniaAlertDialog.Companion.showInstance(activityWeakReference.get(), response.optString("msg"), () -> {
                        EventBus.getDefault().post(new QRCcdeScanEvent(true));
                        return null;
                    }, false);
                }
            }
        }, false);
    }

    /**
     * Unauthenticated: it sends the stored uidx as _user to createAutoPassUrl.
     */
    public static void createAutoPass(Context context, HttpListenerAdapter listener) {
        HashMap<String, String> params = new HashMap<>();
        setLanguage(context, params);
        params.put("_user", RecordTool.getUidx(context));
        recordApiIfEnabled(context, createAutoPassUrl, params);
        HttpTool.post(context, createAutoPassUrl, params, listener);
    }

    /**
     * Cancels any request keyed by createCartUrl and sends with alerts off, so a 495 reply reaches
     * listener without the built-in dialog.
     */
    public static void createMultiCart(Activity activity, String sid, HttpListenerAdapter listener) {
        HttpTool.cancel(activity, createCartUrl);
        HashMap<String, String> params = new HashMap<>();
        params.put("_store", sid);
        sendAuthRequest(activity, createCartUrl, params, listener, false);
    }

    /**
     * Same endpoint as createMultiCart, keyed by _gift instead of _store; here the 495 alert is on
     * and nothing is cancelled first.
     */
    public static void createSingleCart(Activity activity, String gid, HttpListenerAdapter listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("_gift", gid);
        AuthPost(activity, createCartUrl, params, listener);
    }

    /**
     * Public entry to recordApiIfEnabled, used by ReauthListener and updateUser for requests they
     * post themselves.
     */
    public static void recordApi(Context context, String url, final HashMap map) {
        recordApiIfEnabled(context, url, map);
    }

    /**
     * Needs a uidx. enable true sends disable=0 and false sends disable=1.
     */
    public static void disableNotify(Activity activity, String bidx, boolean enable, HttpListenerAdapter listener) {
        if (!RecordTool.isHaveUidx(activity)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("bid", bidx);
        params.put("disable", enable ? "0" : "1");
        AuthPost(activity, disableNotifyUrl, params, listener);
    }

    /**
     * The new count is worked out from the local News before sending; for example likes 5 gives 4.
     * It is published with -1 in NewsLikeEvent only on code 500, and the News object is left
     * unchanged.
     */
    public static void dislikeNews(Activity activity, News news) {
        String nid = news.idx;
        int likes = news.likes;
        likes--;
        final int finalLikes = likes;

        HashMap<String, String> params = new HashMap<>();
        params.put("nid", nid);
        AuthPost(activity, dislikeNewsUrl, params, new HttpListenerAdapter() {
            @Override
            public void onSuccess(JSONObject response, String json) {
                super.onSuccess(response, json);
                if (JsonTool.isJsonCode500(response)) {
                    EventBus.getDefault().post(new NewsLikeEvent(nid, finalLikes, -1));
                }
            }
        });
    }

    /**
     * Central path for authenticated posts. Keys already in map win, so a caller can override
     * auth, uid, utk or the position. The map is changed in place and kept by AuthRetryListener
     * for a possible resend.
     */
    public static void sendAuthRequest(Context context, String url, final HashMap map, HttpListenerAdapter listener, boolean originalAlert) {
        // startsWith matches any URL beginning with the cart-redemption or deletion endpoint, and
        // those take the 60 * 1000 value. The policy is set on HttpTool itself before each send,
        // not per request.
        if (url.startsWith(redeemCartUrl) || url.startsWith(applyDeleteUrl)) {
            HttpTool.setRetryPolicy(60 * 1000, 0, 1);
        } else {
            HttpTool.setRetryPolicy(10 * 1000, 0, 1);
        }

        WeakReference<Context> contextRef = new WeakReference<>(context);

        // setLanguage overwrites version, phone_type, country and lang, so callers cannot supply
        // their own values for these.
        setLanguage(context, map);
        if (!map.containsKey("auth")) {
            map.put("auth", RecordTool.getAuth(context));
        }
        if (!map.containsKey("uid")) {
            map.put("uid", RecordTool.getUidx(context));
        }
        if (!map.containsKey("utk")) {
            map.put("utk", RecordTool.getUtk(context));
        }
        // Applies only when neither coordinate is present; a map holding only one of them is sent
        // as it is.
        if (!map.containsKey("lat") && !map.containsKey("lng")) {
            map.put("lat", "0");
            map.put("lng", "0");
        }

        // Without a given position, send the last known device location when permitted
        if ("0".equals(map.get("lat")) && "0".equals(map.get("lng"))
                && TedPermissionBase.isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                && context instanceof Activity) {
            // Only the values are compared, so a caller-supplied "0","0" pair also triggers the
            // lookup. The request is then sent from the completion callback only, so it waits for
            // the fused location provider and is dropped if the context is collected meanwhile.
            FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);

            fusedLocationClient.getLastLocation()
                    .addOnCompleteListener(task -> {
                        if (contextRef.get() == null) {
                            return;
                        }
                        try {
                            // An ApiException or a null last location leaves lat/lng at "0" and
                            // still sends; only a real fix also sets user_lat and user_lng.
                            Location location = task.getResult(ApiException.class);
                            if (location != null) {
                                map.put("lat", String.valueOf(location.getLatitude()));
                                map.put("lng", String.valueOf(location.getLongitude()));
                                map.put("user_lat", String.valueOf(location.getLatitude()));
                                map.put("user_lng", String.valueOf(location.getLongitude()));
                            }
                        } catch (ApiException e) {
                            e.printStackTrace();
                        }
                        // Sent from here for both outcomes, so a failed lookup never blocks the
                        // request.
                        postRequest(contextRef, url, map, listener, originalAlert);
                    });
        } else {
            // No permission, a non-Activity context or explicit coordinates: the request is sent
            // at once.
            postRequest(contextRef, url, map, listener, originalAlert);
        }
    }

    /**
     * Sets count for _gift to amount, which is sent as given.
     */
    public static void editCart(Activity activity, String gid, String amount, HttpListenerAdapter listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("_gift", gid);
        params.put("count", amount);
        AuthPost(activity, editCartUrl, params, listener);
    }

    /**
     * Returns silently when the context is gone, and then no listener callback runs. Otherwise it
     * records the call if enabled and posts with AuthRetryListener around outerListener. The same
     * map object is handed over, so a 305 resend repeats exactly these fields.
     */
    public static void postRequest(WeakReference<Context> contextRef, String url, final HashMap map, HttpListenerAdapter outerListener, boolean originalAlert) {
        if (contextRef == null || contextRef.get() == null) {
            return;
        }
        recordApiIfEnabled(contextRef.get(), url, map);
        HttpTool.post(contextRef.get(), url, map, new AuthRetryListener(contextRef, map, url, originalAlert, outerListener));
    }

    /**
     * Records only when KRecordTool.getRD is true, and always skips URLs containing
     * "transaction/status".
     */
    public static void recordApiIfEnabled(Context ctx, String url, final HashMap map) {
        if (KRecordTool.getRD(ctx) && !url.contains("transaction/status")) {
            Singleton.INSTANCE.apiRecorder(ctx, url, map);
        }
    }

    public static String getAPI() {
        // -Dseltenia.api=<base url> points the app at another server (the local replacement).
        String override = System.getProperty("seltenia.api");
        if (override != null) return override;
        // With no override, RecordTool.API_ENV_MEM picks the host: "dev" and "uat" each have their
        // own, and any other tag, empty included, falls through to the default.
        String envTag = RecordTool.API_ENV_MEM;
        if (!"".equals(envTag)) {
            switch (envTag) {
                case "dev":
                    return "https://dev-api.example/";
                case "uat":
                    return "https://uat-api.example/";
            }
        }
        return "https://api.example/";
    }

    /**
     * Reads the advertising id on a one-off background thread, since the client call blocks. It
     * stores the id as aaid for auth_v2. With limit-ad-tracking on, or if the lookup throws, the
     * Android ID is stored instead.
     */
    public static void getAdvertisingId(Context context) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                boolean isEnabled = adInfo.isLimitAdTrackingEnabled();
                String id = isEnabled ? getAndroidID(context) : adInfo.getId();
                RecordTool.getRecordEditor(context)
                        .putString("aaid", id)
                        .apply();
            } catch (Exception e) {
                RecordTool.getRecordEditor(context)
                        .putString("aaid", getAndroidID(context))
                        .apply();
            }
        });
        // Lets the executor end once its single task finishes; it does not wait for the task.
        executor.shutdown();
    }

    /**
     * Cancels earlier requests keyed by allTransactionsUrl. start goes out under the key page,
     * with platform fixed.
     */
    public static void getAllTransactions(Activity activity, String bid, int start, HttpListenerAdapter listener) {
        HttpTool.cancel(activity, allTransactionsUrl);
        final HashMap<String, String> params = new HashMap<>();
        params.put("platform", "seltenia");
        params.put("bid", bid);
        params.put("page", String.valueOf(start));
        AuthPost(activity, allTransactionsUrl, params, listener);
    }

    public static String getAndroidID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Sends only the fields that sendAuthRequest adds.
     */
    public static void getBasicData(Activity activity, HttpListenerAdapter listener) {
        HashMap<String, String> params = new HashMap<>();
        AuthPost(activity, basicDataUrl, params, listener);
    }

    /**
     * Cancels any request keyed by brandListUrl, then sends no fields of its own.
     */
    public static void getBrandList(Activity activity, HttpListenerAdapter listener) {
        HttpTool.cancel(activity, brandListUrl);
        HashMap<String, String> params = new HashMap<>();
        AuthPost(activity, brandListUrl, params, listener);
    }

    /**
     * Page size is fixed at 10 through perPage, and start goes out as page.
     */
    public static void getBrandNews(Activity activity, String bid, int start, HttpListenerAdapter listener) {
        final HashMap<String, String> params = new HashMap<>();
        params.put("bid", bid);
        params.put("page", String.valueOf(start));
        params.put("perPage", "10");
        AuthPost(activity, brandNewsUrl, params, listener);
    }

    /**
     * Unauthenticated: language fields only, posted straight through HttpTool.
     */
    public static void getCountryList(Context context, HttpListenerAdapter listener) {
        HashMap<String, String> params = new HashMap<>();
        setLanguage(context, params);
        recordApiIfEnabled(context, countryListUrl, params);
        HttpTool.post(context, countryListUrl, params, listener);
    }

    /**
     * offset is sent as start, with the filter fixed to create_time.
     */
    public static void getCouponPocket(Activity activity, int offset, HttpListenerAdapter listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("filter", "create_time");
        params.put("start", String.valueOf(offset));
        AuthPost(activity, couponPocketUrl, params, listener);
    }

    /**
     * Cancels any request keyed by exploreDataUrl and sends the stored country.
     */
    public static void getExplore(Activity activity, HttpListenerAdapter listener) {
        HttpTool.cancel(activity, exploreDataUrl);
        HashMap<String, String> params = new HashMap<>();
        params.put("country", KRecordTool.getCountry(activity));
        AuthPost(activity, exploreDataUrl, params, listener);
    }

    /**
     * receiver_uid is sent as serial. It and cid are each left out only when exactly "", so null
     * values still go into the map. nfType is not sent.
     */
    public static void getGiftCoupon(Activity activity, String receiver_uid, String cid, String nfType, String check_notice_id, HttpListenerAdapter listener) {
        HashMap<String, String> params = new HashMap<>();
        if (!"".equals(receiver_uid)) {
            params.put("serial", receiver_uid);
        }
        if (!"".equals(cid)) {
            params.put("cid", cid);
        }
        if (!JAVATool.isStringEmpty(check_notice_id)) {
            params.put("check_notice_id", check_notice_id);
        }
        AuthPost(activity, giftCouponUrl, params, listener);
    }

    /**
     * Sends only cid to giftCouponInfoUrl.
     */
    public static void getGiftCouponInfo(Activity activity, String cid, HttpListenerAdapter listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("cid", cid);
        AuthPost(activity, giftCouponInfoUrl, params, listener);
    }

    /**
     * Unauthenticated: language fields plus app_version, before any login exists.
     */
    public static void getInitialData(Context context, HttpListenerAdapter listener) {
        HashMap<String, String> params = new HashMap<>();
        setLanguage(context, params);
        params.put("app_version", JAVATool.getVersionName(context));
        recordApiIfEnabled(context, initialDataUrl, params);
        HttpTool.post(context, initialDataUrl, params, listener);
    }

    /**
     * outerListener hears only onSuccess, and only while the activity is alive and not finishing;
     * the dialog closes in onFinished either way.
     */
    public static void getInvite(Activity activity, HttpListenerAdapter outerListener) {
        WeakReference<BlockDialog> blockDialogWeakReference = new WeakReference<>(BlockDialog.showInstance(activity));
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        HashMap<String, String> params = new HashMap<>();
        AuthPost(activity, NewAPI.inviteUrl, params, new HttpListenerAdapter() {
            @Override
            public void onFinished() {
                super.onFinished();
                if (blockDialogWeakReference.get() != null) {
                    blockDialogWeakReference.get().close();
                }
            }

            @Override
            public void onSuccess(JSONObject response, String json) {
                super.onSuccess(response, json);
                if (activityWeakReference.get() == null || activityWeakReference.get().isFinishing()) {
                    return;
                }
                if (outerListener != null) {
                    outerListener.onSuccess(response, json);
                }
            }
        });
    }

    /**
     * Builds search fields: keyword as param (skipped when null) and start. Each filter with
     * selected options gets one comma-joined entry, and only the first selected sort is sent. For
     * example a filter whose selected options carry a and b is sent as key=a,b.
     */
    public static void getListGift(Activity activity, String keyword, int start, ArrayList<SearchSort> sorts, ArrayList<SearchFilter> filters, HttpListenerAdapter listener) {
        HttpTool.cancel(activity, listGiftUrl);
        HashMap<String, String> params = new HashMap<>();
        if (keyword != null) {
            params.put("param", keyword);
        }
        params.put("start", String.valueOf(start));
        // filters and sorts must be non-null; an empty list simply adds nothing.
        for (SearchFilter searchFilter : filters) {
            StringBuilder add = new StringBuilder();
            appendOptionValues(searchFilter.options, add);
            if (add.length() > 0) {
                params.put(searchFilter.key, add.toString());
            }
        }
        // break keeps only the first selected sort even if several are flagged.
        for (SearchSort searchSort : sorts) {
            if (searchSort.isSelected()) {
                params.put(searchSort.key, searchSort.value);
                break;
            }
        }
        params.put("country", KRecordTool.getCountry(activity));
        AuthPost(activity, NewAPI.listGiftUrl, params, listener);
    }

    /**
     * keyword is put even when null, unlike the list-search methods.
     */
    public static void getListMerchant(Activity activity, String keyword, HttpListenerAdapter listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("param", keyword);
        AuthPost(activity, NewAPI.listMerchantUrl, params, listener);
    }

    /**
     * Same field building as getListGift, but for stores. The search text goes in param and a
     * non-empty area_object goes in keyword.
     */
    public static void getListStore(Activity activity, String keyword, int offset, String area_object, ArrayList<SearchSort> sorts, ArrayList<SearchFilter> filters, HttpListenerAdapter listener) {
        HttpTool.cancel(activity, listStore);
        HashMap<String, String> params = new HashMap<>();
        if (keyword != null) {
            params.put("param", keyword);
        }
        params.put("start", String.valueOf(offset));
        if (!JAVATool.isStringEmpty(area_object)) {
            params.put("keyword", area_object);
        }
        for (SearchFilter searchFilter : filters) {
            StringBuilder add = new StringBuilder();
            appendOptionValues(searchFilter.options, add);
            if (add.length() > 0) {
                params.put(searchFilter.key, add.toString());
            }
        }
        for (SearchSort searchSort : sorts) {
            if (searchSort.isSelected()) {
                params.put(searchSort.key, searchSort.value);
                break;
            }
        }
        params.put("country", KRecordTool.getCountry(activity));
        AuthPost(activity, listStore, params, listener);
    }

    /**
     * Map search with no sorts. Because lat/lng are put here as String.valueOf of doubles, a zero
     * centre becomes "0.0", not "0", so sendAuthRequest never swaps in the device location. range
     * carries searchRadius as a float string.
     */
    public static void getListStoreForMap(Activity activity, String keyword, String area_name, float searchRadius, double searchLatitude, double searchLongitude, ArrayList<SearchFilter> filters, Location citycenter, HttpListenerAdapter listener) {
        HttpTool.cancel(activity, listStore);
        HashMap<String, String> params = new HashMap<>();
        if (keyword != null) {
            params.put("param", keyword);
        }
        if (!JAVATool.isStringEmpty(area_name)) {
            params.put("keyword", area_name);
        }

        params.put("range", String.valueOf(searchRadius));
        params.put("lat", String.valueOf(searchLatitude));
        params.put("lng", String.valueOf(searchLongitude));
        // user_lat and user_lng come from citycenter when given; otherwise they repeat the search
        // centre.
        if (citycenter != null) {
            params.put("user_lat", String.valueOf(citycenter.getLatitude()));
            params.put("user_lng", String.valueOf(citycenter.getLongitude()));
        } else {
            params.put("user_lat", String.valueOf(searchLatitude));
            params.put("user_lng", String.valueOf(searchLongitude));
        }
        for (SearchFilter searchFilter : filters) {
            StringBuilder add = new StringBuilder();
            appendOptionValues(searchFilter.options, add);
            if (add.length() > 0) {
                params.put(searchFilter.key, add.toString());
            }
        }

        params.put("country", KRecordTool.getCountry(activity));

        AuthPost(activity, listStore, params, listener);
    }

    /**
     * Sends no fields of its own to missionMainUrl.
     */
    public static void getMission(Activity activity, HttpListenerAdapter listener) {
        HashMap<String, String> params = new HashMap<>();
        AuthPost(activity, missionMainUrl, params, listener);
    }

    /**
     * Sends the mission id as _mission.
     */
    public static void getMissionDetail(Activity activity, String mid, HttpListenerAdapter listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("_mission", mid);
        AuthPost(activity, missionDetailUrl, params, listener);
    }

    /**
     * Same _mission field, sent to the progress endpoint.
     */
    public static void getMissionProgress(Activity activity, String mid, HttpListenerAdapter listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("_mission", mid);
        AuthPost(activity, missionProgressUrl, params, listener);
    }

    /**
     * Sends topicId as _topic.
     */
    public static void getMissionTopic(Activity activity, String topicId, HttpListenerAdapter listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("_topic", topicId);
        AuthPost(activity, missionTopicUrl, params, listener);
    }

    /**
     * start is sent as given for paging the notice list.
     */
    public static void getMyNotice(Activity activity, int start, HttpListenerAdapter listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("start", String.valueOf(start));
        AuthPost(activity, noticeListUrl, params, listener);
    }

    /**
     * Same flow as getNFCoupon for a QA item: on code 500 it opens the parsed QAModel url in a web
     * view.
     */
    public static void getNFQA(Activity activity, String qid, String nfType, String check_notice_id) {
        WeakReference<BlockDialog> blockDialogWeakReference = new WeakReference<>(BlockDialog.showInstance(activity));
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        HashMap<String, String> params = new HashMap<>();
        params.put("qid", qid);
        if (!JAVATool.isStringEmpty(check_notice_id)) {
            params.put("check_notice_id", check_notice_id);
        }
        AuthPost(activity, qaUrl, params, new HttpListenerAdapter() {
            @Override
            public void onSuccess(JSONObject response, String json) {
                super.onSuccess(response, json);
                if (activityWeakReference.get() == null || activityWeakReference.get().isFinishing()) {
                    return;
                }
                if (JsonTool.isJsonCode500(response)) {
                    QAModel qaModel = SingletonTool.getGson().fromJson(response.optString("data"), QAModel.class);
                    WebViewTool.goWebView(activityWeakReference.get(), qaModel.url);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                if (blockDialogWeakReference.get() != null) {
                    blockDialogWeakReference.get().close();
                }
            }
        });
    }

    /**
     * check_notice_id is added only when non-empty; nf_type is not sent.
     */
    public static void getNews(Activity activity, String nid, String nf_type, String check_notice_id, HttpListenerAdapter listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("nid", nid);
        if (!JAVATool.isStringEmpty(check_notice_id)) {
            params.put("check_notice_id", check_notice_id);
        }
        AuthPost(activity, newsUrl, params, listener);
    }

    /**
     * Cancels any request keyed by notifySettingUrl, then sends only the common fields.
     */
    public static void getNotifySetting(Activity activity, HttpListenerAdapter listener) {
        HttpTool.cancel(activity, notifySettingUrl);
        HashMap<String, String> params = new HashMap<>();
        AuthPost(activity, notifySettingUrl, params, listener);
    }

    /**
     * Cancels any request keyed by ocoinBasicDataUrl and sends the stored country.
     */
    public static void getOcoinBasicData(Activity activity, HttpListenerAdapter listener) {
        HttpTool.cancel(activity, ocoinBasicDataUrl);
        HashMap<String, String> params = new HashMap<>();
        params.put("country", KRecordTool.getCountry(activity));
        AuthPost(activity, ocoinBasicDataUrl, params, listener);
    }

    /**
     * bid is sent as _ocoin_merchant, and keyword as param only when non-empty.
     */
    public static void getOcoinExchange(Activity activity, String bid, String keyword, HttpListenerAdapter listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("_ocoin_merchant", bid);
        if (!JAVATool.isStringEmpty(keyword)) {
            params.put("param", keyword);
        }
        AuthPost(activity, ocoinExchangeUrl, params, listener);
    }

    /**
     * Sends the gift id as _gift.
     */
    public static void getOcoinGift(Activity activity, String gid, HttpListenerAdapter listener) {
        final HashMap<String, String> params = new HashMap<>();
        params.put("_gift", gid);
        AuthPost(activity, NewAPI.ocoinGiftUrl, params, listener);
    }

    /**
     * Same fields as getOcoinExchange, sent to the gift-list endpoint.
     */
    public static void getOcoinGiftList(Activity activity, String bid, String keyword, HttpListenerAdapter listener) {
        final HashMap<String, String> params = new HashMap<>();
        params.put("_ocoin_merchant", bid);
        if (!JAVATool.isStringEmpty(keyword)) {
            params.put("param", keyword);
        }
        AuthPost(activity, NewAPI.ocoinGiftListUrl, params, listener);
    }

    /**
     * sid is sent as _reward only when non-empty, so an empty one asks for records without that
     * field.
     */
    public static void getOcoinRecord(Activity activity, String sid, HttpListenerAdapter listener) {
        final HashMap<String, String> params = new HashMap<>();
        if (!JAVATool.isStringEmpty(sid)) {
            params.put("_reward", sid);
        }
        AuthPost(activity, ocoinRecordUrl, params, listener);
    }

    /**
     * Counts selected option values across all filters by joining them as the list searches do,
     * then splitting on commas. For example filters yielding "a,b" and "c" give "3", and no
     * selections give "0".
     */
    public static String getSearchFilterCounter(ArrayList<SearchFilter> filters) {
        int counter = 0;
        for (SearchFilter searchFilter : filters) {
            StringBuilder add = new StringBuilder();
            appendOptionValues(searchFilter.options, add);
            if (add.length() > 0) {
                String[] split = add.toString().split(",");
                counter += split.length;
            }
        }

        return String.valueOf(counter);
    }

    /**
     * Cancels any request keyed by settingUrl and sends the stored country.
     */
    public static void getSetting(Activity activity, HttpListenerAdapter listener) {
        HttpTool.cancel(activity, settingUrl);
        HashMap<String, String> params = new HashMap<>();
        params.put("country", KRecordTool.getCountry(activity));
        AuthPost(activity, settingUrl, params, listener);
    }

    /**
     * area_object is sent as param only when non-empty, next to the store id as _store.
     */
    public static void getStoreDetail(Activity context, String sid, String area_object, HttpListenerAdapter listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("_store", sid);
        if (!JAVATool.isStringEmpty(area_object)) {
            params.put("param", area_object);
        }
        AuthPost(context, NewAPI.storeDetailUrl, params, listener);
    }

    /**
     * Sends sid as _story.
     */
    public static void getStory(Activity activity, String sid, HttpListenerAdapter listener) {
        final HashMap<String, String> params = new HashMap<>();
        params.put("_story", sid);
        AuthPost(activity, NewAPI.getStory, params, listener);
    }

    /**
     * Blocking dialog via wrapAdapterWithDialog, so listener must be non-null.
     */
    public static void getTransDetail(Activity activity, String bid, String id, HttpListenerAdapter listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("bid", bid);
        params.put("id", id);
        AuthPost(activity, transDetailUrl, params, wrapAdapterWithDialog(activity, listener));
    }

    /**
     * Cancels any request keyed by transactionItemsUrl; transId is sent with platform fixed.
     */
    public static void getTransactionItemsAndQuantities(Activity activity, String transId, HttpListenerAdapter listener) {
        HttpTool.cancel(activity, transactionItemsUrl);
        final HashMap<String, String> params = new HashMap<>();
        params.put("platform", "seltenia");
        params.put("transId", transId);
        AuthPost(activity, transactionItemsUrl, params, listener);
    }

    /**
     * Alerts are off, so a 495 reply goes only to listener, which sits behind a blocking dialog
     * and must be non-null. p is fixed to "app".
     */
    public static void getTransferUser(Activity activity, String brandId, String countryCode, String cell, HttpListenerAdapter listener) {
        HttpTool.cancel(activity, getTransferUser);

        HashMap<String, String> params = new HashMap<>();
        params.put("brand_id", brandId);
        params.put("country_code", countryCode);
        params.put("cell", cell);

        params.put("p", "app");

        sendAuthRequest(activity, getTransferUser, params, wrapAdapterWithDialog(activity, listener), false);
    }

    /**
     * Sends only the common fields.
     */
    public static void getUserSelteniaList(Activity activity, HttpListenerAdapter listener) {
        final HashMap<String, String> params = new HashMap<>();
        AuthPost(activity, NewAPI.selteniaListUrl, params, listener);
    }

    /**
     * notice may be null; its id is sent as check_notice_id only when present and non-empty.
     */
    public static void getUsersSeltenia(Activity activity, String bid, Notice notice, HttpListenerAdapter listener) {
        HttpTool.cancel(activity, usersSelteniaUrl);
        final HashMap<String, String> params = new HashMap<>();
        params.put("bid", bid);
        if (notice != null && !JAVATool.isStringEmpty(notice.id)) {
            params.put("check_notice_id", notice.id);
        }
        AuthPost(activity, usersSelteniaUrl, params, listener);
    }

    /**
     * Sends bid and vipId as _vip.
     */
    public static void getVIPInfo(Activity activity, String bid, String vipId, HttpListenerAdapter listener) {
        final HashMap<String, String> params = new HashMap<>();
        params.put("bid", bid);
        params.put("_vip", vipId);
        AuthPost(activity, NewAPI.vipUrl, params, listener);
    }

    /**
     * used is sent as given.
     */
    public static void getVoucher(Activity activity, String used, HttpListenerAdapter listener) {
        final HashMap<String, String> params = new HashMap<>();
        params.put("used", used);
        AuthPost(activity, voucherUrl, params, listener);
    }

    /**
     * Sends vid as _voucher.
     */
    public static void getVoucherDetail(Activity activity, String vid, HttpListenerAdapter listener) {
        final HashMap<String, String> params = new HashMap<>();
        params.put("_voucher", vid);
        AuthPost(activity, voucherDetailUrl, params, listener);
    }

    /**
     * Sends the coupon and the receiver's country code and cell, with platform fixed.
     */
    public static void giveGiftCoupon(Activity activity, String cid, String countryCode, String cell, HttpListenerAdapter listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("cid", cid);
        params.put("country_code", countryCode);
        params.put("cell", cell);
        params.put("platform", "seltenia");
        AuthPost(activity, giveGiftCouponUrl, params, listener);
    }

    /**
     * Shows the BlockDialog at once, when wrapping rather than when sending. The returned listener
     * forwards onSuccess and onFinished, closing the dialog before outerListener.onFinished.
     * onFailure is not forwarded, and outerListener must be non-null.
     */
    public static HttpListenerAdapter wrapAdapterWithDialog(Activity activity, HttpListenerAdapter outerListener) {
        final WeakReference<BlockDialog> blockDialogWeakReference = new WeakReference<>(BlockDialog.showInstance(activity));
        return new HttpListenerAdapter() {
            @Override
            public void onSuccess(JSONObject response, String json) {
                super.onSuccess(response, json);
                outerListener.onSuccess(response, json);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                if (blockDialogWeakReference.get() != null) {
                    blockDialogWeakReference.get().close();
                }
                outerListener.onFinished();
            }
        };
    }

    /**
     * Depth-first walk. Each selected option's non-null value is appended, comma-separated, and
     * then its child options are searched whether or not the parent is selected. The comma test
     * uses the builder's length, so a builder passed in non-empty gets a leading comma. Each item
     * is cast, so the list must hold only SearchFilterOption.
     */
    public static void appendOptionValues(List list, StringBuilder builder) {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            SearchFilter.SearchFilterOption option = (SearchFilter.SearchFilterOption) iterator.next();
            if (option.isSelected()) {
                if (option.value != null) {
                    if (builder.length() > 0) {
                        builder.append(",");
                    }
                    builder.append(option.value);
                }
            }

            if (option.options != null) {
                appendOptionValues(option.options, builder);
            }
        }
    }

    /**
     * Sends bid as _brand and sid as _store.
     */
    public static void joinVip(Activity activity, String bid, String sid, HttpListenerAdapter listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("_brand", bid);
        params.put("_store", sid);
        AuthPost(activity, NewAPI.joinVip, params, listener);
    }

    /**
     * Mirror of dislikeNews: likes 5 becomes 6, published with +1 only on code 500.
     */
    public static void likeNews(Activity activity, News news) {
        String nid = news.idx;
        int likes = news.likes;
        likes++;
        final int finalLikes = likes;

        HashMap<String, String> params = new HashMap<>();
        params.put("nid", nid);
        AuthPost(activity, likeNewsUrl, params, new HttpListenerAdapter() {
            @Override
            public void onSuccess(JSONObject response, String json) {
                super.onSuccess(response, json);
                if (JsonTool.isJsonCode500(response)) {
                    EventBus.getDefault().post(new NewsLikeEvent(nid, finalLikes, 1));
                }
            }
        });
    }

    /**
     * On code 500, with the activity alive, outerListener.onSuccess runs before the msg dialog is
     * shown; otherwise outerListener gets no callback.
     */
    public static void missionClaimReward(Activity activity, String _mission_badge, HttpListenerAdapter outerListener) {
        WeakReference<Activity> activityWeakReference = KToolKt.weakRef(activity);
        final WeakReference<BlockDialog> blockDialogWeakReference = new WeakReference<>(BlockDialog.showInstance(activity));
        HashMap<String, String> params = new HashMap<>();
        params.put("_mission_badge", _mission_badge);
        AuthPost(activity, missionClaimRewardUrl, params, new HttpListenerAdapter() {
            @Override
            public void onSuccess(JSONObject response, String json) {
                super.onSuccess(response, json);
                if (JsonTool.isJsonCode500(response)) {
                    if (activityWeakReference.get() != null) {
                        outerListener.onSuccess(response, json);
                        SelteniaAlertDialog.Companion.showInstance(activityWeakReference.get(), response.optString("msg"), () -> null, false);
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                if (blockDialogWeakReference.get() != null) {
                    blockDialogWeakReference.get().close();
                }
            }
        });
    }

    public static void missionComplete(Activity activity, String mid, HttpListenerAdapter listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("_mission", mid);
        AuthPost(activity, missionCompleteUrl, params, listener);
    }

    /**
     * code, spend and point come from the GivePoint getters. On code 500 the msg dialog's confirm
     * posts BrandMillstoneGivePointEvent.
     */
    public static void missionGivePoint(Activity activity, String activityId, BrandPointMainRecyclerAdapter.GivePoint inputLayoutData) {
        WeakReference<Activity> activityWeakReference = KToolKt.weakRef(activity);
        final WeakReference<BlockDialog> blockDialogWeakReference = new WeakReference<>(BlockDialog.showInstance(activity));
        HashMap<String, String> params = new HashMap<>();
        params.put("_point_activity", activityId);
        params.put("code", inputLayoutData.getCode());
        params.put("spend", inputLayoutData.getSpend());
        params.put("point", inputLayoutData.getPoint());
        AuthPost(activity, missionGivePointUrl, params, new HttpListenerAdapter() {
            @Override
            public void onSuccess(JSONObject response, String json) {
                super.onSuccess(response, json);
                if (JsonTool.isJsonCode500(response)) {
                    if (activityWeakReference.get() != null) {
                        SelteniaAlertDialog.Companion.showInstance(activityWeakReference.get(), response.optString("msg"), () -> {
                            EventBus.getDefault().post(new BrandMillstoneGivePointEvent());
                            return null;
                        }, false);
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                if (blockDialogWeakReference.get() != null) {
                    blockDialogWeakReference.get().close();
                }
            }
        });
    }

    /**
     * No listener, so AuthRetryListener forwards nothing; a 305 reply still re-authenticates and
     * resends.
     */
    public static void noticeCheck(Activity activity, String check_notice_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("check_notice_id", check_notice_id);
        AuthPost(activity, noticeCheckUrl, params, null);
    }

    /**
     * Like noticeCheck: no listener, and pid is the only field of its own.
     */
    public static void noticeClick(Activity activity, String pid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pid", pid);
        AuthPost(activity, noticeClickUrl, params, null);
    }

    /**
     * Flattens map into inputs[0], inputs[1] and so on, each "key:value", numbered in HashMap
     * iteration order. For example {a=2} becomes inputs[0]=a:2. On code 500 it shows data.msg and
     * posts OcoinRemainEvent with the parsed ocoin object.
     */
    public static void ocoinConvert(Activity activity, HashMap<String, String> map) {
        WeakReference<BlockDialog> blockDialogWeakReference = new WeakReference<>(BlockDialog.showInstance(activity));
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        HashMap<String, String> params = new HashMap<>();
        if (map != null && !map.isEmpty()) {
            int counter = 0;
            String key;
            // counter advances in the loop's update part, so each key gets the next index from 0.
            for (Iterator iterator = map.keySet().iterator(); iterator.hasNext(); counter++) {
                key = (String) iterator.next();
                params.put("inputs[" + counter + "]", key + ":" + (String) map.get(key));
            }
        }
        AuthPost(activity, ocoinConvertUrl, params, new HttpListenerAdapter() {
            @Override
            public void onFinished() {
                super.onFinished();
                if (blockDialogWeakReference.get() != null) {
                    blockDialogWeakReference.get().dismiss();
                }
            }

            @Override
            public void onSuccess(JSONObject response, String json) {
                super.onSuccess(response, json);
                if (JsonTool.isJsonCode500(response)) {
                    JSONObject data = response.optJSONObject("data");
                    SelteniaAlertDialog.Companion.showInstance(activityWeakReference.get(), data.optString("msg"), null, false);

                    OcoinRemain ocoinRemain = SingletonTool.getGson().fromJson(String.valueOf(data.optJSONObject("ocoin")), OcoinRemain.class);
                    EventBus.getDefault().post(new OcoinRemainEvent(ocoinRemain));

                }
            }
        });
    }

    /**
     * Same inputs[n] encoding as ocoinConvert. Code 500 posts OcoinPoolEvent with the parsed data;
     * code 495 shows msg, and confirming it calls listener.onClick(null) when a listener is given.
     */
    public static void ocoinPool(Activity activity, HashMap<String, String> map, View.OnClickListener listener) {
        HashMap<String, String> params = new HashMap<>();

        if (map != null && !map.isEmpty()) {
            int counter = 0;
            String key;
            for (Iterator iterator = map.keySet().iterator(); iterator.hasNext(); counter++) {
                key = (String) iterator.next();
                params.put("inputs[" + counter + "]", key + ":" + (String) map.get(key));
            }
        }
        AuthPost(activity, ocoinPoolUrl, params, new HttpListenerAdapter() {
            @Override
            public void onSuccess(JSONObject response, String json) {
                super.onSuccess(response, json);

                if (JsonTool.isJsonCode500(response)) {

                    OcoinPool pool = SingletonTool.getGson().fromJson(response.optString("data"), OcoinPool.class);

                    EventBus.getDefault().post(new OcoinPoolEvent(pool));
                } else if (JsonTool.isJsonCode495(response)) {
                    SelteniaAlertDialog.Companion.showInstance(activity, response.optString("msg"), () -> {
                        if (listener != null) {
                            listener.onClick(null);
                        }
                        return null;
                    }, false);
                }

            }
        });
    }

    /**
     * Sends an empty pool request as a check. A non-empty data.pool.details opens
     * OcoinConvertFragment from the bottom; otherwise it shows the no-convert message. A missing
     * data, pool or details object ends in the caught NullPointerException, and then nothing is
     * shown.
     */
    public static void ocoinPoolCheck(Activity activity) {
        WeakReference<BlockDialog> blockDialogWeakReference = new WeakReference<>(BlockDialog.showInstance(activity));
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        HashMap<String, String> params = new HashMap<>();
        AuthPost(activity, ocoinPoolUrl, params, new HttpListenerAdapter() {
            @Override
            public void onFinished() {
                super.onFinished();
                if (blockDialogWeakReference.get() != null) {
                    blockDialogWeakReference.get().close();
                }
            }

            @Override
            public void onSuccess(JSONObject response, String json) {
                super.onSuccess(response, json);
                try {
                    if (JsonTool.isJsonCode500(response)) {
                        JSONArray details = response.optJSONObject("data").optJSONObject("pool").optJSONArray("details");
                        if (details.length() > 0) {
                            ((NewMainActivity) activityWeakReference.get()).addFragmentScaleBottom(OcoinConvertFragment.Companion.newInstance(null));
                        } else {
                            SelteniaAlertDialog.showInstance(activityWeakReference.get(), activityWeakReference.get().getString(R.string.ostore_no_convert), () -> null, false);
                        }
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Alerts are off and a blocking dialog is shown, as in getTransferUser; listener must be
     * non-null.
     */
    public static void pointTransfer(Activity activity, String brandId, String pointActivityId, String countryCode, String cell, String point, HttpListenerAdapter listener) {

        HashMap<String, String> params = new HashMap<>();
        params.put("brand_id", brandId);
        params.put("_point_activity", pointActivityId);
        params.put("country_code", countryCode);
        params.put("cell", cell);
        params.put("point", point);

        params.put("p", "app");

        sendAuthRequest(activity, pointTransfer, params, wrapAdapterWithDialog(activity, listener), false);
    }

    /**
     * redeemCartUrl matches the longer retry-policy branch in sendAuthRequest.
     */
    public static void redeemCart(Activity activity, String tid, HttpListenerAdapter listener) {
        final HashMap<String, String> params = new HashMap<>();
        params.put("trans_id", tid);
        AuthPost(activity, NewAPI.redeemCartUrl, params, listener);
    }

    /**
     * Sends the serial as given.
     */
    public static void redeemSerial(Activity activity, String serial, HttpListenerAdapter listener) {
        final HashMap<String, String> params = new HashMap<>();
        params.put("serial", serial);
        AuthPost(activity, redeemSerialUrl, params, listener);
    }

    /**
     * Rebuilds each endpoint field from the base returned by getAPI. Paths are appended with no
     * separator, and the built-in bases end with a slash. Calling this again after the system
     * property or API_ENV_MEM changes moves later requests to the new base. Path casing varies by
     * endpoint and is sent as written.
     */
    public static void refreshAPI() {
        String api = getAPI();
        authUrl = api + "initial/auth_v2";
        registerDeviceUrl = api + "Initial/RegisterDevice";
        initialDataUrl = api + "Initial/getInitialData";
        bindDeviceUrl = api + "Initial/BindDevice";
        callVerifyCodeUrl = api + "Initial/callVerifyCode";
        createAutoPassUrl = api + "Initial/CreateAutoPass";
        checkAutoPassUrl = api + "Initial/CheckAutoPass";
        checkSocialLoginUrl = api + "initial/checkSocialLogin";
        scanCodeUrl = api + "qrcode/scan";
        storeCodeUrl = api + "qrcode/storeCode";
        collectUrl = api + "qrcode/collect";
        ocoinBasicDataUrl = api + "ocoin/basicData_v2";
        ocoinGiftListUrl = api + "ocoin/giftList";
        ocoinGiftUrl = api + "ocoin/gift";
        createCartUrl = api + "ocoin/createCart";
        editCartUrl = api + "ocoin/editCart";
        redeemCartUrl = api + "ocoin/redeemCart";
        ocoinPoolUrl = api + "ocoin/pool";
        ocoinConvertUrl = api + "ocoin/convert";
        storeDetailUrl = api + "brand/storeDetail_v2";
        brandLikeUrl = api + "brand/like";
        brandDislikeUrl = api + "brand/dislike";
        redeemSerialUrl = api + "ocoin/redeemSerial";
        ocoinRecordUrl = api + "ocoin/record";
        ocoinExchangeUrl = api + "ocoin/exchange";
        inviteUrl = api + "event/getInvite";
        listMerchantUrl = api + "explore/listMerchant";
        listStore = api + "explore/listStore_v2";
        listGiftUrl = api + "explore/listGift";
        searchUrl = api + "explore/search";
        searchSuggest = api + "explore/searchSuggest";
        exploreDataUrl = api + "explore/basicdata_v2";
        getStory = api + "explore/story";
        joinVip = api + "vip/joinVip";

        settingUrl = api + "user/setting";
        notifySettingUrl = api + "user/notifySetting";
        updateUserUrl = api + "User/UpdateUser";
        disableNotifyUrl = api + "User/DisableNotify";
        rewardSettingUrl = api + "user/rewardSetting";
        setRewardUrl = api + "user/setReward";
        bindRewardAccount = api + "user/bindRewardAccount";
        bindRewardCheckUrl = api + "user/bindRewardCheck";
        applyDeleteUrl = api + "User/applyDelete";
        voucherUrl = api + "user/voucher";
        voucherDetailUrl = api + "user/voucherDetail";

        basicDataUrl = api + "Basic/GetBasicData_v2";
        selteniaListUrl = api + "user/selteniaList";
        couponPocketUrl = api + "Basic/GetCouponPocket";


        usersSelteniaUrl = api + "v2/Ocard/GetUsersOcard";
        pointCardUrl = api + "v2/ocard/pointCard";
        allTransactionsUrl = api + "v2/ocard/getAllTransactions";
        transactionItemsUrl = api + "v2/ocard/getTransactionItemsAndQuantities";

        brandNewsUrl = api + "News/GetBrandNews";
        brandListUrl = api + "seltenia/brandList";
        addToPocketUrl = api + "Basic/AddToMyPocket";
        removeFromPocketUrl = api + "Basic/RemoveFromMyPocket";
        useCouponUrl = api + "Coupon/UseCoupon";
        vipUrl = api + "seltenia/vip";
        vipDenyUrl = api + "Vip/VipDeny";
        transDetailUrl = api + "v2/ocard/getTransDetail";
        getTransferUser = api + "v2/Ocard/getTransferUser";
        pointTransfer = api + "v2/Ocard/pointTransfer";

        couponUrl = api + "Coupon/GetCoupon";
        giftCouponUrl = api + "Gift/GetGiftCoupon";
        qaUrl = api + "QA/GetQA";
        newsUrl = api + "News/GetNews";
        vipDetailUrl = api + "Vip/GetVip_v2";
        vipAcceptUrl = api + "Vip/VipAccept";
        likeNewsUrl = api + "News/LikeNews";
        dislikeNewsUrl = api + "News/DislikeNews";
        noticeListUrl = api + "v2/notice";
        noticeCheckUrl = api + "notice/check";
        noticeClickUrl = api + "Notice/Click";
        giftCouponInfoUrl = api + "Gift/GetGiftCouponInfo";
        giveGiftCouponUrl = api + "Gift/GiveGiftCoupon";

        missionMainUrl = api + "mission/main";
        missionTopicUrl = api + "mission/topic";
        missionProgressUrl = api + "mission/progress";
        missionDetailUrl = api + "mission/detail";
        missionCompleteUrl = api + "mission/complete";
        missionGivePointUrl = api + "mission/givePoint";
        missionClaimRewardUrl = api + "mission/claimReward";

        countryListUrl = api + "open/countryList";
    }

    /**
     * Same coupon endpoint as getNFCoupon, but the reply goes to listener behind a blocking
     * dialog.
     */
    public static void refreshCouponBarcode(Activity activity, String cid, HttpListenerAdapter listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("cid", cid);
        AuthPost(activity, couponUrl, params, wrapAdapterWithDialog(activity, listener));
    }

    /**
     * Runs only when no did is stored yet. On code 500 it saves the server-issued did plus the
     * terms and privacy URLs. There is no caller listener, and a collected activity drops the
     * result.
     */
    public static void registerDevice(Activity activity) {
        if (!RecordTool.isHaveDid(activity)) {
            WeakReference<Activity> activityRef = KToolKt.weakRef(activity);
            HashMap<String, String> params = new HashMap<>();
            setLanguage(activity, params);
            params.put("app_version", JAVATool.getVersionName(activity));
            params.put("os", Build.VERSION.RELEASE);
            params.put("device_name", Build.MODEL);
            recordApiIfEnabled(activity, registerDeviceUrl, params);
            HttpTool.post(activity, registerDeviceUrl, params, new HttpListenerAdapter() {
                @Override
                public void onSuccess(JSONObject response, String json) {
                    if (JsonTool.isJsonCode500(response)) {
                        if (activityRef.get() == null) {
                            return;
                        }
                        JSONObject data = response.optJSONObject("data");
                        RecordTool.setDid(activityRef.get(), data.optString("did"));
                        KRecordToolKt.setTermsUrl(activityRef.get(), data.optString("terms_url"));
                        KRecordToolKt.setPrivacyUrl(activityRef.get(), data.optString("privacy_url"));
                    }
                }
            });
        }
    }

    /**
     * The message is the server msg when present; otherwise a local string chosen by hideVip.
     * Confirming the dialog posts GoAndRefreshSelteniaEvent.
     */
    public static void removeFromMyPocket(Activity activity, String bid, boolean hideVip) {
        HashMap<String, String> params = new HashMap<>();
        params.put("bid", bid);
        WeakReference<BlockDialog> blockDialogWeakReference = new WeakReference<>(BlockDialog.showInstance(activity));
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        AuthPost(activity, removeFromPocketUrl, params, new HttpListenerAdapter() {
            @Override
            public void onSuccess(JSONObject response, String json) {
                super.onSuccess(response, json);
                if (JsonTool.isJsonCode500(response)) {
                    String msg = hideVip ? activityWeakReference.get().getString(R.string.brand_hide_vip_hint) : activityWeakReference.get().getString(R.string.brand_remove_favorite_done);
                    if (response.has("msg")) {
                        msg = response.optString("msg");
                    }
                    SelteniaAlertDialog.Companion.showInstance(activityWeakReference.get(), msg, () -> {
                        EventBus.getDefault().post(new GoAndRefreshSelteniaEvent());
                        return null;
                    }, false);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                if (blockDialogWeakReference.get() != null) {
                    blockDialogWeakReference.get().close();
                }
            }
        });
    }

    /**
     * Needs a uidx, cancels any request keyed by rewardSettingUrl, and shows a blocking dialog
     * until onFinished.
     */
    public static void rewardSetting(Activity activity, HttpListenerAdapter outerListener) {
        if (!RecordTool.isHaveUidx(activity)) {
            return;
        }
        HttpTool.cancel(activity, rewardSettingUrl);
        HashMap<String, String> params = new HashMap<>();
        AuthPost(activity, rewardSettingUrl, params, wrapAdapterWithDialog(activity, outerListener));
    }

    /**
     * isSelteNia chooses between the scan endpoint and the store-code endpoint.
     */
    public static void scan(Activity activity, String code, boolean isSelteNia, HttpListenerAdapter listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        AuthPost(activity, isSelteNia ? scanCodeUrl : storeCodeUrl, params, listener);
    }

    /**
     * Cancels any request keyed by searchUrl and sends no fields of its own.
     */
    public static void search(Activity activity, HttpListenerAdapter listener) {
        HttpTool.cancel(activity, searchUrl);
        HashMap<String, String> params = new HashMap<>();
        AuthPost(activity, NewAPI.searchUrl, params, listener);
    }

    /**
     * Cancels earlier suggestion requests keyed by the same URL, then sends keyword and country.
     */
    public static void searchSuggest(Activity activity, String keyword, HttpListenerAdapter listener) {
        HttpTool.cancel(activity, NewAPI.searchSuggest);
        HashMap<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("country", KRecordTool.getCountry(activity));
        AuthPost(activity, NewAPI.searchSuggest, params, listener);
    }

    /**
     * Puts the client version, platform and stored country. lang comes from the device locale: any
     * "zh" language, for example both zh_CN and zh_TW, becomes zh-Hant, and any other becomes en.
     */
    public static void setLanguage(Context context, HashMap<String, String> params) {
        params.put("version", "1.80");
        params.put("phone_type", "Android");
        params.put("country", KRecordTool.getCountry(context));
        String language = Locale.getDefault().getLanguage();
        if ("zh".equals(language)) {
            params.put("lang", "zh-Hant");
        } else {
            params.put("lang", "en");
        }
    }

    /**
     * Needs a uidx. Alerts are off, so a 495 reply is not shown here; outerListener gets only
     * onSuccess.
     */
    public static void setReward(Activity activity, String sid, HttpListenerAdapter outerListener) {
        if (!RecordTool.isHaveUidx(activity)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("_reward", sid);
        final WeakReference<BlockDialog> blockDialogWeakReference = new WeakReference<>(BlockDialog.showInstance(activity));
        sendAuthRequest(activity, setRewardUrl, params, new HttpListenerAdapter() {
            @Override
            public void onFinished() {
                super.onFinished();
                if (blockDialogWeakReference.get() != null) {
                    blockDialogWeakReference.get().close();
                }
            }

            @Override
            public void onSuccess(JSONObject response, String json) {
                super.onSuccess(response, json);
                if (outerListener != null) {
                    outerListener.onSuccess(response, json);
                }
            }
        }, false);
    }

    /**
     * Multipart profile update. It builds the fields and an optional image part, then sends only
     * from auth_v2's success callback. If auth_v2 returns early or does not report code 500,
     * nothing is sent and listener gets no callback. An IOException reading the file drops the
     * image silently. customMap is applied last and must be non-null, because putAll throws on
     * null.
     */
    public static void updateUser(Context context, String firstName, String lastName, String gender, String dob, HashMap<String, String> customMap, File file, HttpListenerAdapter listener) {
        HttpTool.cancel(context, updateUserUrl);
        final HashMap<String, String> params = new HashMap<>();
        final Map parts = new HashMap<>();
        setLanguage(context, params);
        params.put("auth", RecordTool.getAuth(context));
        params.put("uid", RecordTool.getUidx(context));

        params.put("first_name", firstName);
        params.put("last_name", lastName);

        params.put("sex", gender);
        params.put("birth", dob);
        params.putAll(customMap);

        if (file != null) {
            try {
                parts.put("image", HttpTool.getDataPart(file, "mimeType"));
            } catch (IOException ignored) {
            }
        }

        auth_v2(context, new HttpListenerAdapter() {
            @Override
            public void onSuccess(JSONObject response, String json) {
                super.onSuccess(response, json);
                // The auth put before auth_v2 is stale by now; it is replaced with the token just
                // stored.
                params.put("auth", RecordTool.getAuth(context));

                recordApi(context, NewAPI.getUpdateUserUrl(), params);

                // Posted straight through HttpTool, so this send has no 305 retry.
                HttpTool.postWithFile(context, NewAPI.getUpdateUserUrl(), params, parts, listener);
            }
        });
    }

    /**
     * Needs a uidx. It uses the same updateUserUrl through AuthPost with only the barcode field.
     */
    public static void updateUserEinvoice(Activity activity, String einvoiceBarcode, HttpListenerAdapter listener) {
        if (!RecordTool.isHaveUidx(activity)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("einvoice_barcode", einvoiceBarcode);
        AuthPost(activity, updateUserUrl, params, listener);
    }

    /**
     * Needs a uidx. The id is stored locally whenever onSuccess fires, whatever the response code.
     */
    public static void updateUserFBID(Activity activity, String id) {
        if (!RecordTool.isHaveUidx(activity)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("fb_id", id);
        AuthPost(activity, updateUserUrl, params, new HttpListenerAdapter() {
            @Override
            public void onSuccess(JSONObject response, String json) {
                RecordTool.setFBID(activity, id);
            }
        });
    }

    /**
     * redeem_code is left out only when exactly "".
     */
    public static void useCoupon(Activity activity, String cid, String redeemCode, String amount, HttpListenerAdapter listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("cid", cid);
        if (!"".equals(redeemCode)) {
            params.put("redeem_code", redeemCode);
        }
        params.put("amount", amount);
        AuthPost(activity, useCouponUrl, params, listener);
    }

    /**
     * No listener: the reply is only checked for the 305 re-authentication and the 495 alert.
     */
    public static void vipDeny(final Activity activity, String oid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("oid", oid);
        AuthPost(activity, NewAPI.vipDenyUrl, params, null);
    }
}
