/*
 * Forwards its four arguments unchanged to applyDnsThenSwitchLambda, so any change to that
 * DNS-then-switch sequence applies here as well.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config.PSConfigurations
import com.dorvobex.purplesdk.sdkmodels.DnsModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel

/** 与 applyDnsThenSwitchLambda 行为相同 */
internal suspend fun applyDnsThenSwitchLambdaAlt(
    request: PSSwitchProfileRequest,
    connectionInfoModel: ConnectionInfoModel,
    it: DnsModel,
    builder: PSConfigurations
) {
    applyDnsThenSwitchLambda(request, connectionInfoModel, it, builder)
}
