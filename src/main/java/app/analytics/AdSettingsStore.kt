package app.analytics

import android.content.Context

/** The ads' stored settings: the last VAST ad answer, as JSON, in the app's preferences. */
class AdSettingsStore(context: Context) {
    private val prefs = context.getSharedPreferences("ad_settings", Context.MODE_PRIVATE)

    fun setVastAdsResponse(json: String) {
        // apply() writes in the background. Each call replaces the previous answer.
        prefs.edit().putString("vast_ads_response", json).apply()
    }
}
