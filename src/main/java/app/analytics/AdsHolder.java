/*
 * Keeps the ad settings and ad manager in mutable static fields shared by every caller, with plain
 * getters and setters. Both fields start null and stay null until their setter runs, so any reader
 * must handle null.
 */
package app.analytics;

import ads.AdConfig;
import ads.AdLoader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AdsHolder
{
    @Nullable
    public static AdConfig.Settings adSettings;
    @Nullable
    public static AdLoader.Manager adManager;
    public static final long maxRetries = 5L;
    /**
     * This holds the name of the manifest meta-data key where the Google Mobile Ads SDK looks for
     * the app ID, not an app ID itself.
     */
    @NonNull
    public static final String ADMOB_APP_ID =
            "com.google.android.gms.ads.APPLICATION_ID";

    public static final AdConfig.Settings getAdSettings() {
        return AdsHolder.adSettings;
    }

    public static final void setAdSettings(AdConfig.Settings adSettings) {
        AdsHolder.adSettings = adSettings;
    }

    public static final void setAdManager(AdLoader.Manager adManager) {
        AdsHolder.adManager = adManager;
    }

    public static final AdLoader.Manager getAdManager() {
        return AdsHolder.adManager;
    }
}
