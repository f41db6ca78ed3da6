/*
 * Error callback for a profile switch that ignores the error's content and continues the switch
 * anyway. It calls proceedSwitchPlaylist with the stored request, configuration and connection
 * info. A null PSError throws at the check; otherwise every failure moves on to
 * proceedSwitchPlaylist.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.PSConfigurations;

import com.dorvobex.purplesdk.sdkmodels.PSError;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SwitchProfileErrorHandler extends Lambda implements Function1 {
    public final ConnectionInfoModel connectionInfo;
    public final PSSwitchProfileRequest request;
    public final PSConfigurations session;

    public SwitchProfileErrorHandler(PSSwitchProfileRequest request, PSConfigurations session, ConnectionInfoModel connectionInfo) {
        super(1);
        this.connectionInfo = connectionInfo;
        this.request = request;
        this.session = session;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((PSError) obj, "it");
        PSSwitchProfileRequest.proceedSwitchPlaylist(this.request, this.session, this.connectionInfo);
        return Unit.INSTANCE;
    }
}
