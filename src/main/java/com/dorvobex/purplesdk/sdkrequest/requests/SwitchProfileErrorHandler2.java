/*
 * Error handler for a profile switch. It ignores the PSError it receives and continues with
 * proceedSwitchPlaylist on the captured request, login configuration and connection model.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.PSConfigurations;

import com.dorvobex.purplesdk.sdkmodels.PSError;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SwitchProfileErrorHandler2 extends Lambda implements Function1 {
    public final PSSwitchProfileRequest this$0;
    public final PSConfigurations $loginInfo;
    public final ConnectionInfoModel $model;

    public SwitchProfileErrorHandler2(PSSwitchProfileRequest pSSwitchProfileRequest, PSConfigurations pSConfigurations, ConnectionInfoModel connectionInfoModel) {
        super(1);
        this.$model = connectionInfoModel;
        this.this$0 = pSSwitchProfileRequest;
        this.$loginInfo = pSConfigurations;
    }

    @Override
    public final Object invoke(Object obj) {
        // The error must be non-null, but its contents are never read. Every error leads to the
        // same continuation, so a failed step does not stop the switch.
        Intrinsics.checkNotNullParameter((PSError) obj, "it");
        // The static call is given the request itself, so the switch goes on with the same
        // configuration and connection model that were captured when this handler was created.
        PSSwitchProfileRequest.proceedSwitchPlaylist(this.this$0, this.$loginInfo, this.$model);
        return Unit.INSTANCE;
    }
}
