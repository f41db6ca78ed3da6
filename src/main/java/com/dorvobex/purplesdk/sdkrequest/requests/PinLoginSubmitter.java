/*
 * Sends a user id and PIN to a given URL as a multipart form and passes the reply to a
 * ProfileSdkCallback for the same login request and configuration. Callers invoke it with three
 * strings in the order URL, id, PIN. A null in any of them throws before any request is made.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.PSConfigurations;

import com.dorvobex.purplesdk.sdkexts.PSAPIExtKt;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.remote.ApiRepository;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PinLoginSubmitter extends Lambda implements Function3 {
    public final PSLoginRequest loginRequest;
    public final PSConfigurations session;

    public PinLoginSubmitter(PSLoginRequest loginRequest, PSConfigurations session) {
        super(3);
        this.loginRequest = loginRequest;
        this.session = session;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String url = (String) obj;
        String id = (String) obj2;
        String pin = (String) obj3;
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(pin, "pin");
        ApiRepository apiRepository = this.loginRequest.getPsApiRepository();
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(pin, "pin");
        // The form parts are named "userid" and "pwd". The same id and PIN also go into the URL
        // built by userPinUrl, which is passed as launchPost's third argument.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("userid", id).addFormDataPart("pwd", pin).build();
        apiRepository.launchPost(url, body, PSAPIExtKt.userPinUrl(url, id, pin), new ProfileSdkCallback(this.loginRequest, this.session));
        return Unit.INSTANCE;
    }
}
