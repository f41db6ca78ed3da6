/*
 * Sends a LOGIN event that carries the login type and six app-identity properties read from this
 * object's public fields. The event goes to the AnalyticsManager event logger whenever that
 * manager reports itself enabled. It goes to App Center only after init has set analyticsEnabled
 * from a config that does not disable logging.
 */
package app.config;

import analytics.AnalyticsManager;

import android.app.Application;

import com.microsoft.appcenter.analytics.Analytics;

import java.util.HashMap;

public final class LoginAnalytics {
    public String appName = "SampleApp";
    public String versionName = "00.00";
    public String versionCode = "00";
    public String packageName = "com.example.sampleapp";
    public String deviceType = "TV";
    /**
     * Stays false until init runs, so App Center receives nothing before then.
     */
    public boolean analyticsEnabled;
    public Application application;
    public String language = "English";
    public boolean userConsent = true;

    /** Called with the app's config once it is loaded: events go to App Center only when the config does not disable logging. */
    public final void init(com.dorvobex.purplesdk.sdkmodels.ConfigModel config) {
        this.analyticsEnabled = config != null && !config.logging_disabled;
    }

    public final void trackLogin(String type) {
        HashMap properties = new HashMap();
        // A null type leaves TYPE out of the map rather than storing a null value.
        if (type != null) {
            properties.put("TYPE", type);
        }

        fillEventProperties(properties);
        if (AnalyticsManager.getInstance().isEnabled()) {
            AnalyticsManager.getInstance().getEventLogger().logEvent("LOGIN", properties);
        }

        if (this.analyticsEnabled) {
            Analytics.trackEvent("LOGIN", properties);
        }
    }

    public final void fillEventProperties(HashMap properties) {
        properties.put("DEVICE_TYPE", this.deviceType);
        properties.put("LANGUAGE", this.language);
        properties.put("PACKAGE", this.packageName);
        // With the default field values this becomes 00.00(00).
        properties.put("VERSION_NAME", this.versionName + "(" + this.versionCode + ")");
        properties.put("NAME", this.appName);
        properties.put("USER_CONSENT", this.userConsent ? "true" : "false");
    }
}
