// Stand-in for the Facebook SDK's error type (com.facebook.FacebookException), written for this app.
// A plain unchecked exception; the login stand-in never raises it.
package com.facebook;

/** An error of the Facebook SDK. */
public class FacebookException extends RuntimeException {

    public FacebookException() {
        super();
    }

    public FacebookException(String message) {
        super(message);
    }

    public FacebookException(String message, Throwable cause) {
        super(message, cause);
    }
}
