// Stand-in for the Google Mobile Ads response details (com.google.android.gms.ads.ResponseInfo), written for this app.
// No ad server answers here, so there is never a response to describe; the type exists for LoadAdError's constructor.
package com.google.android.gms.ads;

/** Details of an ad response; the stand-in never makes one. */
public final class ResponseInfo {

    private ResponseInfo() {
    }
}
