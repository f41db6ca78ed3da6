/*
 * Holds five values as public mutable fields: a config URL, an app name and code, an application
 * id and a debug flag. Equality and hashing compare all five in declaration order using null-safe
 * string checks, and toString prints them, so any new field needs adding to all three.
 */
package app.config;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigurations {
    public String configUrl;
    public String appName;
    public String appCode;
    public String applicationId;
    public boolean isDebug;

    public RemoteConfigurations(String hConfigUrl, String hAppName, String hAppCode, String hApplicationId, boolean hIsDebug) {
        this.configUrl = hConfigUrl;
        this.appName = hAppName;
        this.appCode = hAppCode;
        this.applicationId = hApplicationId;
        this.isDebug = hIsDebug;
    }

    /**
     * Leaves the four strings null and isDebug false; two such instances are equal and both hash
     * to 0.
     */
    public RemoteConfigurations() {
        this(null, null, null, null, false);
    }

    public final String getAppCode() {
        return this.appCode;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final String getApplicationId() {
        return this.applicationId;
    }

    public final boolean isDebug() {
        return this.isDebug;
    }

    /**
     * Checks identity, then type, then configUrl, appName, appCode and applicationId through
     * Intrinsics.areEqual, where two nulls count as equal; isDebug decides last.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof RemoteConfigurations)) {
            return false;
        } else {
            final RemoteConfigurations configurations = (RemoteConfigurations) obj;
            if (!Intrinsics.areEqual(this.configUrl, configurations.configUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.appName, configurations.appName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.appCode, configurations.appCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.applicationId, configurations.applicationId)) {
                return false;
            } else {
                return this.isDebug == configurations.isDebug;
            }
        }
    }

    @Override
    public final int hashCode() {
        // With every string null and isDebug true, the fold gives 0 at each step and finally 0 *
        // 31 + 1 = 1.
        int result = this.configUrl == null ? 0 : this.configUrl.hashCode();
        result = result * 31 + (this.appName == null ? 0 : this.appName.hashCode());
        result = result * 31 + (this.appCode == null ? 0 : this.appCode.hashCode());
        result = result * 31 + (this.applicationId == null ? 0 : this.applicationId.hashCode());
        return result * 31 + (this.isDebug ? 1 : 0);
    }

    @Override
    public final String toString() {
        String configUrl = this.configUrl;
        String appName = this.appName;
        String appCode = this.appCode;
        String applicationId = this.applicationId;
        boolean isDebug = this.isDebug;
        // The label reads PSRemoteConfigurations, not this class's name, and each field is shown
        // under its constructor parameter name, such as hConfigUrl; nulls print as null.
        return "PSRemoteConfigurations(hConfigUrl="
                + configUrl
                + ", hAppName="
                + appName
                + ", hAppCode="
                + appCode
                + ", hApplicationId="
                + applicationId
                + ", hIsDebug="
                + isDebug
                + ")";
    }
}
