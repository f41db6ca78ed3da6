// Stand-in for the ad SDK's BluePlayer (com.evlador.ads.vsdk, not served by any registry here):
// it plays no ad and shows nothing.
package com.evlador.ads.vsdk;

import android.content.Context;
import androidx.media3.ui.BluePlayerView;

public class BluePlayer {
    public BluePlayer(Context context, String appId, String storeCode) {}

    public BluePlayer(Context context, boolean enabled, AdsPlayerVast adsPlayer, String partner, String appName,
                      boolean showAds, boolean adConsent, String storeCode) {}

    public BluePlayer initPlayer(BluePlayerView view) { return this; }

    public void onRelease() {}
}
