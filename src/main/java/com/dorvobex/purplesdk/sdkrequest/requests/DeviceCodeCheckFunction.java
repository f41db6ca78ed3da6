/*
 * Sends a device code and a MAC address to the CheckDeviceCode endpoint, as a three-argument
 * Kotlin function. The reply is handled by a DeviceCodeCheckCallback bound to the same request.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeviceCodeCheckFunction extends Lambda
        implements Function3 {
    public final PSDeviceCodeRequest request;

    public DeviceCodeCheckFunction(PSDeviceCodeRequest pSDeviceCodeRequest) {
        super(3);
        this.request = pSDeviceCodeRequest;
    }

    /**
     * All three arguments must be non-null, and each check throws naming its parameter. In dev
     * mode a fixed development endpoint is used and baseUrl is ignored; otherwise the path is
     * appended, so a base of host gives host/api/CheckDeviceCode.
     */
    public final void checkDeviceCode(String baseUrl, String deviceCode, String macAddress) {
        String url;
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(deviceCode, "deviceCode");
        Intrinsics.checkNotNullParameter(macAddress, "macAddress");
        if (PurpleSDK.Companion.isDevMode()) {
            url = "https://dev.login.sdk.example/api/CheckDeviceCode";
        } else {
            url = baseUrl + "/api/CheckDeviceCode";
        }
        // The two values are sent as separate text/plain request bodies.
        RequestBody deviceCodeBody = RequestBody.Companion.create(deviceCode, MediaType.Companion.get("text/plain"));
        RequestBody macAddressBody = RequestBody.Companion.create(macAddress, MediaType.Companion.get("text/plain"));
        PSDeviceCodeRequest deviceCodeRequest = this.request;
        // The repository call is handed the URL, both bodies and the callback, so the result
        // arrives through DeviceCodeCheckCallback rather than as a return value.
        deviceCodeRequest.getPsApiRepository().launchCheckDeviceCode(url, deviceCodeBody, macAddressBody, new DeviceCodeCheckCallback(deviceCodeRequest));
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        checkDeviceCode((String) obj, (String) obj2, (String) obj3);
        return Unit.INSTANCE;
    }
}
