// Stand-in for the Facebook SDK's login result (com.facebook.login.LoginResult), written for this app.
// Made only by the LoginManager stand-in, for the test user a run has set.
package com.facebook.login;

import androidx.annotation.NonNull;

import com.facebook.AccessToken;

/** The outcome of a successful login. */
public final class LoginResult {

    private final AccessToken accessToken;

    /** A result holding the new token. */
    public LoginResult(@NonNull AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    /** The token of the signed-in user. */
    @NonNull
    public AccessToken getAccessToken() {
        return accessToken;
    }
}
