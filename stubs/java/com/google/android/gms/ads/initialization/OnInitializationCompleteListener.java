// Stand-in for Google's MobileAds listener type (play-services-ads is not served by Maven Central).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(Object status);
}
