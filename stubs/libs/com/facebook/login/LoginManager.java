// Stand-in for the Facebook SDK's login manager (com.facebook.login.LoginManager), written for this app.
// No sign-in service exists here: a login succeeds, as the test user, only when a run has called setTestUser;
// otherwise it is cancelled. Results are delivered on the main thread to the last registered callback.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;
import java.util.UUID;

/** Signs the user in and out. */
public final class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    /** The test user's Graph "me" profile, or null when no run has set one. */
    private static volatile JSONObject testUser;

    private volatile FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    /** The single instance of this process. */
    @NonNull
    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * For tests and the start command only: makes later logins succeed as this user (id, name,
     * email; first_name and last_name are split from name at its first space). A null userId
     * removes the test user, so logins are cancelled again.
     */
    public static void setTestUser(@Nullable String userId, @Nullable String name, @Nullable String email) {
        if (userId == null) {
            testUser = null;
            return;
        }
        try {
            JSONObject me = new JSONObject();
            me.put("id", userId);
            if (name != null) {
                me.put("name", name);
                String trimmed = name.trim();
                int space = trimmed.indexOf(' ');
                me.put("first_name", space < 0 ? trimmed : trimmed.substring(0, space));
                if (space >= 0) {
                    me.put("last_name", trimmed.substring(space + 1).trim());
                }
            }
            if (email != null) {
                me.put("email", email);
            }
            testUser = me;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Signs out: clears the current token, telling the AccessTokenTrackers if there was one. */
    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    /** Makes callback the one told of later logins, replacing any earlier one. */
    public void registerCallback(@Nullable CallbackManager callbackManager,
            @Nullable FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /**
     * Posts the login's outcome to the main thread: with a test user set, a new token for that user
     * becomes the current one and the callback gets onSuccess; without one, onCancel.
     */
    public void logInWithReadPermissions(@NonNull Activity activity, @Nullable Collection<String> permissions) {
        final JSONObject user = testUser;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                FacebookCallback<LoginResult> target = callback;
                if (user == null) {
                    if (target != null) {
                        target.onCancel();
                    }
                    return;
                }
                AccessToken token = new AccessToken(
                        "test-" + UUID.randomUUID().toString().replace("-", ""),
                        user.optString("id"), user);
                AccessToken.setCurrentAccessToken(token);
                if (target != null) {
                    target.onSuccess(new LoginResult(token));
                }
            }
        });
    }
}
