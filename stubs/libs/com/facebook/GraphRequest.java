// Stand-in for the Facebook SDK's Graph API request (com.facebook.GraphRequest), written for this app.
// No Graph server exists here: a "me" request answers, on the main thread, with the profile the test user's
// token carries (only the requested fields), or with null when the token is null or carries none.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;


/** A request to the Graph API; only "me" requests exist here. */
public final class GraphRequest {

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    /** A request for the token's user, answered to callback. */
    @NonNull
    public static GraphRequest newMeRequest(@Nullable AccessToken accessToken,
            @Nullable GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    /** The request's parameters (never null). */
    @NonNull
    public Bundle getParameters() {
        return parameters;
    }

    /** Replaces the parameters; "fields" (comma-separated) picks the profile fields answered. */
    public void setParameters(@NonNull Bundle parameters) {
        this.parameters = parameters == null ? new Bundle() : parameters;
    }

    /**
     * Posts the answer to the main thread: the token's profile limited to the requested fields
     * ("id" always kept), or null if there is none.
     */
    public void executeAsync() {
        final JSONObject me = accessToken == null ? null : select(accessToken.profile(), parameters.getString("fields"));
        final GraphJSONObjectCallback target = callback;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onCompleted(me, new GraphResponse(me));
            }
        });
    }

    private static JSONObject select(JSONObject profile, String fields) {
        if (profile == null || fields == null || fields.trim().isEmpty()) {
            return profile;
        }
        java.util.Set<String> wanted = new java.util.HashSet<>();
        wanted.add("id");
        for (String field : fields.split(",")) {
            wanted.add(field.trim());
        }
        JSONArray names = profile.names();
        if (names != null) {
            for (int i = 0; i < names.length(); i++) {
                String name = names.optString(i);
                if (!wanted.contains(name)) {
                    profile.remove(name);
                }
            }
        }
        return profile;
    }

    /** Receives the JSON answer of a request. */
    public interface GraphJSONObjectCallback {

        /** Called on the main thread; object is null when there is no answer. */
        void onCompleted(@Nullable JSONObject object, @Nullable GraphResponse response);
    }
}
