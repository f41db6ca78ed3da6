/*
 * Takes macId and macKey, builds a multipart form from them and posts it to the URL in the login
 * request's config.mackey field. The reply is handled by a MacKeyPlaylistSdkCallback bound to the
 * same request and login configuration.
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

public final class MacKeyPlaylistFetcher extends Lambda implements Function2 {
    public final PSLoginRequest this$0;
    public final PSConfigurations $loginInfo;

    public MacKeyPlaylistFetcher(PSLoginRequest pSLoginRequest, PSConfigurations pSConfigurations) {
        super(2);
        this.this$0 = pSLoginRequest;
        this.$loginInfo = pSConfigurations;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String macId = (String) obj;
        String macKey = (String) obj2;
        // Both strings must be non-null. A null throws before any body is built or request
        // started.
        Intrinsics.checkNotNullParameter(macId, "macId");
        Intrinsics.checkNotNullParameter(macKey, "macKey");
        PSLoginRequest pSLoginRequest = this.this$0;
        ApiRepository psApiRepository = pSLoginRequest.getPsApiRepository();
        // The target URL comes from the request's stored data, not from the arguments. So
        // getPsData().config must be present when this runs.
        String mackey = pSLoginRequest.getPsData().config.mackey;
        Intrinsics.checkNotNullParameter(macId, "macId");
        Intrinsics.checkNotNullParameter(macKey, "macKey");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // FORM sets the multipart/form-data type, and the two values are added as parts named
        // mac_id and mac_key, in that order.
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("mac_id", macId).addFormDataPart("mac_key", macKey);
        MultipartBody requestBody = builder.build();
        String function0 = null;
        // The callback holds the same request and configuration, so the result of this post can
        // reach that request's listeners.
        MacKeyPlaylistSdkCallback callback = new MacKeyPlaylistSdkCallback(pSLoginRequest, this.$loginInfo);
        psApiRepository.launchPost(mackey, requestBody, function0, callback);
        return Unit.INSTANCE;
    }
}
