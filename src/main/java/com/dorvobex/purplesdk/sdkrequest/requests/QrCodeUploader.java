/*
 * Takes a URL and a code and posts the code as a one-part multipart form to that URL. A
 * ProvisionSdkCallback bound to the login request and its configuration handles the response.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.PSConfigurations;
import app.remote.ApiRepository;

import kotlin.jvm.functions.Function2;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QrCodeUploader extends Lambda implements Function2 {
    public final PSLoginRequest this$0;
    public final PSConfigurations $loginInfo;

    public QrCodeUploader(PSLoginRequest pSLoginRequest, PSConfigurations pSConfigurations) {
        super(2);
        this.this$0 = pSLoginRequest;
        this.$loginInfo = pSConfigurations;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String qrCodeUrl = (String) obj;
        String qrCode = (String) obj2;
        // Null checks run first, so a null URL or code throws before the repository is looked up.
        Intrinsics.checkNotNullParameter(qrCodeUrl, "url");
        Intrinsics.checkNotNullParameter(qrCode, "code");
        PSLoginRequest pSLoginRequest = this.this$0;
        ApiRepository psApiRepository = pSLoginRequest.getPsApiRepository();
        Intrinsics.checkNotNullParameter(qrCode, "qrCode");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // The form has exactly one part, named code, that holds the code string unchanged.
        builder.addFormDataPart("code", qrCode);
        MultipartBody requestBody = builder.build();
        String function0 = null;
        // The callback keeps the request and configuration so that the response can be reported
        // through that request's listeners.
        ProvisionSdkCallback callback = new ProvisionSdkCallback(pSLoginRequest, this.$loginInfo);
        psApiRepository.launchPost(qrCodeUrl, requestBody, function0, callback);
        return Unit.INSTANCE;
    }
}
