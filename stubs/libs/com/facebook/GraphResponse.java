// Stand-in for the Facebook SDK's Graph API response (com.facebook.GraphResponse), written for this app.
// No Graph server exists here: GraphRequest makes one from the test user's profile and passes it with the JSON.
package com.facebook;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The answer to a GraphRequest. */
public final class GraphResponse {

    private final String json;

    GraphResponse(@Nullable Object json) {
        this.json = json == null ? null : json.toString();
    }

    @NonNull
    @Override
    public String toString() {
        return "GraphResponse{" + (json == null ? "no data" : json) + "}";
    }
}
