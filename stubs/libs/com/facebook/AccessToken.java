// Stand-in for the Facebook SDK's access token (com.facebook.AccessToken), written for this app.
// No sign-in service exists here: a token only comes from LoginManager for a test user a run has set, carries
// that user's profile for GraphRequest, and the current token lives in this process only.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/** A signed-in user's token. */
public final class AccessToken {

    private static AccessToken currentAccessToken;

    private final String token;
    private final String userId;
    private final String profile;

    /**
     * A token for the given user; profile is the user's Graph "me" answer (copied), or null. Made
     * by LoginManager for the test user.
     */
    public AccessToken(@NonNull String token, @NonNull String userId, @Nullable JSONObject profile) {
        this.token = token;
        this.userId = userId;
        this.profile = profile == null ? null : profile.toString();
    }

    /** The id of the user the token belongs to. */
    @NonNull
    public String getUserId() {
        return userId;
    }

    /** A fresh copy of the user's profile (for GraphRequest), or null. */
    @Nullable
    JSONObject profile() {
        if (profile == null) {
            return null;
        }
        try {
            return new JSONObject(profile);
        } catch (JSONException e) {
            return null;
        }
    }

    /** The current token, or null when signed out. */
    @Nullable
    public static synchronized AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    /**
     * Replaces the current token (null signs out); if it changed, every tracking AccessTokenTracker
     * is told on the main thread (at once when called there, else posted).
     */
    public static void setCurrentAccessToken(@Nullable final AccessToken accessToken) {
        final AccessToken old;
        synchronized (AccessToken.class) {
            old = currentAccessToken;
            if (old == accessToken) {
                return;
            }
            currentAccessToken = accessToken;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AccessTokenTracker.dispatch(old, accessToken);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    AccessTokenTracker.dispatch(old, accessToken);
                }
            });
        }
    }

    @NonNull
    @Override
    public String toString() {
        return "AccessToken{userId=" + userId + "}";
    }
}
