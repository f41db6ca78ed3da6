/*
 * Sends a user id and PIN login as a multipart form POST through the login request's API
 * repository. The response is handed to a ForwardSdkCallback built from the same request and login
 * data. The arguments arrive in the order url, id, pin.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.PSConfigurations;

import com.dorvobex.purplesdk.sdkexts.PSAPIExtKt;

import okhttp3.MultipartBody;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PSLoginUserPinPostAction extends Lambda implements Function3 {
    public final PSLoginRequest loginRequest;
    public final PSConfigurations loginData;

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        String url = (String) o;
        String id = (String) o1;
        String pin = (String) o2;
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(id, "id");
        // A null url, id or pin throws before any request is built.
        Intrinsics.checkNotNullParameter(pin, "pin");
        // The id goes in the form field userid and the PIN in the form field pwd. The third
        // argument to launchPost is built by userPinUrl from the same url, id and PIN.
        loginRequest.getPsApiRepository().launchPost(url, new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("userid", id).addFormDataPart("pwd", pin).build(), PSAPIExtKt.userPinUrl(url, id, pin), new ForwardSdkCallback(loginRequest, loginData));
        return Unit.INSTANCE;
    }

    public PSLoginUserPinPostAction(PSLoginRequest loginRequest, PSConfigurations loginData) {
        super(3);
        this.loginRequest = loginRequest;
        this.loginData = loginData;
    }
}
