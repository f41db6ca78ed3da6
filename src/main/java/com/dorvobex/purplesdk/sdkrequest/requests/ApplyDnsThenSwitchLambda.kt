/*
 * Applies the chosen DNS entry to the connection, then continues the profile switch with the same
 * connection and configuration.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config.PSConfigurations
import com.dorvobex.purplesdk.sdkmodels.DnsModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel

/** 先 applyModuleDnsFromModel，再 proceedSwitchPlaylist */
internal suspend fun applyDnsThenSwitchLambda(
    request: PSSwitchProfileRequest,
    connectionInfoModel: ConnectionInfoModel,
    it: DnsModel,
    builder: PSConfigurations
) {
    request.applyModuleDnsFromModel(connectionInfoModel, it)
    // Runs only after the DNS step returns, and gets the same connectionInfoModel instance that
    // the DNS step was given.
    com.dorvobex.purplesdk.sdkrequest.requests.PSSwitchProfileRequest.proceedSwitchPlaylist(
        request,
        builder,
        connectionInfoModel
    )
}
