// Stand-in for Google's MobileAds (play-services-ads is not served by Maven Central): initialising loads no ad SDK
// and reports no adapter status.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /**
     * The listener is never called, unlike Google's, which calls it when initialisation completes.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {}
}
