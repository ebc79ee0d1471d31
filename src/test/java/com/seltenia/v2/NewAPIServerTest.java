/*
 * Calls the app's API helpers directly against the local server and collects each successful JSON
 * answer. next() waits for a new answer by sleeping and idling the main looper in turns. The calls
 * depend on each other in order: registration stores the device id, binding yields the uid,
 * verification and auth_v2 store the token, and only then do authenticated calls and the refusal
 * run.
 */
package com.seltenia.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.seltenia.LocalServer;
import com.seltenia.Tool.RecordTool;
import com.seltenia.v2.dialog.SelteniaAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter;

/** The app's own API code against the local server replacement: sign-in, an authenticated call, a refusal. */
@RunWith(RobolectricTestRunner.class)
public class NewAPIServerTest {
    /**
     * Answers are kept in arrival order, and next() picks each call's answer by the list size
     * before waiting.
     */
    private final List<JSONObject> answers = new ArrayList<>();

    @BeforeClass
    public static void server() throws Exception {
        LocalServer.start();
    }

    /**
     * Only onSuccess is overridden, so a failing call adds nothing, and the next() that follows
     * fails on its timeout.
     */
    private HttpListenerAdapter collect() {
        return new HttpListenerAdapter() {
            @Override public void onSuccess(JSONObject json, String log) { answers.add(json); }
        };
    }

    /**
     * Runs up to 1000 rounds of a 10 ms sleep and a looper idle, about 10 s, then asserts that the
     * condition holds.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer from the server", done.getAsBoolean());
    }

    /**
     * Example: with 2 answers held, it waits for a third and returns the one at index 2.
     */
    private JSONObject next() throws InterruptedException {
        int n = answers.size();
        await(() -> answers.size() > n);
        return answers.get(n);
    }

    @Test
    public void signsInByPhoneThenCallsWithItsTokenAndShowsA495Refusal() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // nanoTime % 1000000 + 1000000 always has seven digits, between 1000000 and 1999999, so
        // each run signs in with a 912 number the server is unlikely to hold.
        String phone = "912" + (System.nanoTime() % 1000000 + 1000000);

        // What the intro, the number screen and the code screen do.
        NewAPI.registerDevice(activity);
        // bindDevice needs the device id that registerDevice stores.
        await(() -> RecordTool.isHaveDid(activity));
        NewAPI.bindDevice(activity, "886", phone, "", collect());
        JSONObject bound = next();
        // 500 is the code these answers carry on success.
        assertEquals(500, bound.getInt("code"));
        // The uid is stored before VerifyCode runs. lastSmsCode reads the code the server issued
        // for the full +886 number.
        RecordTool.setUidx(activity, bound.getJSONObject("data").getString("uid"));
        API.VerifyCode(activity, LocalServer.lastSmsCode("+886" + phone), collect());
        assertEquals(500, next().getInt("code"));

        NewAPI.auth_v2(activity, collect());
        assertEquals(500, next().getInt("code"));
        assertEquals(32, RecordTool.getAuth(activity).length());

        // An authenticated call: the cell in its reply shows that the server tied the token to
        // this phone.
        NewAPI.getSetting(activity, collect());
        JSONObject setting = next();
        assertEquals(500, setting.getInt("code"));
        assertEquals("+886" + phone, setting.getJSONObject("data").getJSONObject("user").getString("cell"));

        NewAPI.redeemSerial(activity, "NO-SUCH-CODE", collect());
        JSONObject refused = next();
        assertEquals(495, refused.getInt("code"));
        // Idles once more so the dialog shown for the 495 answer is committed before the fragments
        // are searched.
        shadowOf(Looper.getMainLooper()).idle();
        SelteniaAlertDialog alert = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SelteniaAlertDialog) alert = (SelteniaAlertDialog) f;
        }
        assertNotNull("the 495 message is shown", alert);
        // The dialog's msg argument must equal the msg in the server's answer.
        assertEquals(refused.getString("msg"), alert.requireArguments().getString("msg"));
    }
}
