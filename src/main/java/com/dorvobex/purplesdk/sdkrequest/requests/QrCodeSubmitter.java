/*
 * Takes a URL and a code and posts the code to that URL as a multipart form with a single part
 * named code. The reply goes to a CodeLoginSdkCallback bound to the login request and its
 * configuration.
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

public final class QrCodeSubmitter extends Lambda implements Function2 {
    public final PSLoginRequest this$0;
    public final PSConfigurations $loginInfo;

    public QrCodeSubmitter(PSLoginRequest pSLoginRequest, PSConfigurations pSConfigurations) {
        super(2);
        this.this$0 = pSLoginRequest;
        this.$loginInfo = pSConfigurations;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String qrCodeUrl = (String) obj;
        String qrCode = (String) obj2;
        // Both arguments are checked for null before the repository is used. A missing URL or code
        // throws without any request being sent.
        Intrinsics.checkNotNullParameter(qrCodeUrl, "url");
        Intrinsics.checkNotNullParameter(qrCode, "code");
        PSLoginRequest pSLoginRequest = this.this$0;
        ApiRepository psApiRepository = pSLoginRequest.getPsApiRepository();
        Intrinsics.checkNotNullParameter(qrCode, "qrCode");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // FORM makes the body multipart/form-data, and the code travels as its only part.
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("code", qrCode);
        MultipartBody requestBody = builder.build();
        String function0 = null;
        // This callback type is what sets this class apart from QrCodeUploader, which sends the
        // same body but handles the reply with ProvisionSdkCallback.
        CodeLoginSdkCallback callback = new CodeLoginSdkCallback(pSLoginRequest, this.$loginInfo);
        psApiRepository.launchPost(qrCodeUrl, requestBody, function0, callback);
        return Unit.INSTANCE;
    }
}
