/*
 * Posts a login code to a given URL as a multipart form and hands the reply to a result callback
 * tied to the same request and configuration. Kotlin callers invoke it with two strings, the URL
 * first and the code second. Both are null-checked first, so a null argument throws and no request
 * is sent.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.PSConfigurations;

import kotlin.jvm.functions.Function2;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.remote.ApiRepository;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AuthCodeSubmitter extends Lambda implements Function2 {
    public final PSAuthRequest request;
    public final PSConfigurations session;

    public AuthCodeSubmitter(PSAuthRequest psAuthRequest, PSConfigurations config) {
        super(2);
        this.request = psAuthRequest;
        this.session = config;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String url = (String) obj;
        String code = (String) obj2;
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(code, "code");

        ApiRepository repository = this.request.getPsApiRepository();
        Intrinsics.checkNotNullParameter(code, "qrCode");

        // The form holds a single part named "code". The third launchPost argument is null here,
        // so no extra URL goes with the post.
        MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("code", code)
                .build();

        repository.launchPost(url, requestBody, null,
                new PSAuthRequest.ResultCallback(this.request, this.session));

        return Unit.INSTANCE;
    }
}
