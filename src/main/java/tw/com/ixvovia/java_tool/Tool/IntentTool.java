package tw.com.ixvovia.java_tool.Tool;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * 開啟系統其他 App 的 Intent
 * <p>
 * Every method starts an activity from the given Activity. A null activity, or a missing
 * number/address/url, is ignored. When no installed app can handle the intent, the failure is
 * logged and nothing else happens, so callers never crash on a device without a dialer, browser,
 * maps or SMS app. No resolveActivity check is made first: from Android 11 on, that check fails
 * for apps that do not declare the matching queries, even when a handler exists.
 */
public class IntentTool {
    private static final String TAG = "IntentTool";

    /**
     * 開啟此 App 在商店的頁面
     * <p>
     * Opens market://details?id=&lt;package name&gt; (the Play Store app), and falls back to the
     * same page on play.google.com in a browser when no store app is installed.
     */
    public static void intentToMarket(Activity activity) {
        if (activity == null) return;
        String packageName = activity.getPackageName();
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (startActivity(activity, market)) return;
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        startActivity(activity, web);
    }

    /**
     * 開啟撥號畫面並帶入電話號碼
     * <p>
     * Uses ACTION_DIAL, so the user still has to press call and no CALL_PHONE permission is needed.
     *
     * @param tel 電話號碼, for example "02-2345-6789"; "#" and other special characters are
     *            encoded, not cut off
     */
    public static void intentToReadyCall(Activity activity, String tel) {
        if (activity == null || isEmpty(tel)) return;
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", tel.trim(), null));
        startActivity(activity, intent);
    }

    /**
     * 用瀏覽器開啟網址
     * <p>
     * A url without a scheme, such as "www.example.com", is opened as "http://www.example.com".
     */
    public static void intentToWeb(Activity activity, String url) {
        if (activity == null || isEmpty(url)) return;
        String target = url.trim();
        if (Uri.parse(target).getScheme() == null) {
            target = "http://" + target;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
        startActivity(activity, intent);
    }

    /**
     * 分享文字
     * <p>
     * Opens the system share chooser for a plain-text ACTION_SEND. The title is the chooser's title
     * and the subject for apps that use one (mail); text is the shared content.
     */
    public static void intentToShare(Activity activity, String title, String text) {
        if (activity == null) return;
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text == null ? "" : text);
        if (!isEmpty(title)) {
            send.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        startActivity(activity, Intent.createChooser(send, title));
    }

    /**
     * 用地圖 App 搜尋地址
     * <p>
     * Opens geo:0,0?q=&lt;address&gt;; when no app handles geo URIs, the address is searched on
     * Google Maps in a browser.
     */
    public static void intentToMapByAddress(Activity activity, String address) {
        if (activity == null || isEmpty(address)) return;
        String query = Uri.encode(address.trim());
        Intent geo = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + query));
        if (startActivity(activity, geo)) return;
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/search/?api=1&query=" + query));
        startActivity(activity, web);
    }

    /**
     * 開啟簡訊 App 並帶入收件人與內容
     * <p>
     * Uses ACTION_SENDTO with smsto:&lt;cell&gt; and the message in "sms_body", so the user sends it
     * and no SEND_SMS permission is needed.
     *
     * @param cell 收件人電話
     * @param msg  簡訊內容
     */
    public static void intentToSMS(Activity activity, String cell, String msg) {
        if (activity == null) return;
        String number = cell == null ? "" : cell.trim();
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", number, null));
        intent.putExtra("sms_body", msg == null ? "" : msg);
        startActivity(activity, intent);
    }

    /**
     * @return false when no activity could handle the intent
     */
    private static boolean startActivity(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "No activity found for " + intent, e);
        } catch (SecurityException e) {
            // Some vendor handlers are not exported to other apps.
            Log.w(TAG, "Not allowed to start " + intent, e);
        }
        return false;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
