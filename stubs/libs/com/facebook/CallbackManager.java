// Stand-in for the Facebook SDK's activity-result router (com.facebook.CallbackManager), written for this app.
// No Facebook activity is ever started, so there are no results to route: onActivityResult handles nothing.
package com.facebook;

import android.content.Intent;

/** Routes activity results to Facebook callbacks. */
public interface CallbackManager {

    /** Returns whether the result was Facebook's; always false here. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    /** Makes callback managers. */
    class Factory {

        private Factory() {
        }

        /** A new callback manager. */
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
