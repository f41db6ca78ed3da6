package app.config;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data class for device code check configuration.
 */
public final class DeviceCodeCheckConfig {
    public String deviceCode;
    public String macAddress;

    public DeviceCodeCheckConfig(String deviceCode, String macAddress) {
        this.deviceCode = deviceCode;
        this.macAddress = macAddress;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceCodeCheckConfig)) {
            return false;
        }
        DeviceCodeCheckConfig that = (DeviceCodeCheckConfig) other;
        // The comparison is null-safe, so two configs with null fields are equal.
        if (!Intrinsics.areEqual(this.deviceCode, that.deviceCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.macAddress, that.macAddress)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This combines both fields with a multiplier of 31 and treats null as 0, so equal objects
        // hash the same as equals requires.
        int result;
        String str = this.deviceCode;
        if (str == null) {
            result = 0;
        } else {
            result = str.hashCode();
        }
        int result2 = result * 31;
        String str2 = this.macAddress;
        return result2 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The output includes the MAC address as it is.
        return "PSDeviceCodeCheckConfiguration(deviceCode=" + this.deviceCode + ", macAddress=" + this.macAddress + ")";
    }
}
