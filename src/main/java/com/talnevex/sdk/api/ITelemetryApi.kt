package com.talnevex.sdk.api

import com.talnevex.sdk.model.TelemetryInputModel
import com.talnevex.sdk.model.TelemetryPingData
import com.talnevex.sdk.model.TelemetryPingInputModel

/**
 * The telemetry server: messages by tracking id, and activity pings answered with the next interval.
 */
internal interface ITelemetryApi {
    /**
     * Success is only the HTTP status; no answer body is read. sendPing is the one that parses its
     * answer.
     */
    fun sendTelemetry(trackingId: String, body: TelemetryInputModel): Result<Unit>
    fun sendPing(source: String, event: TelemetryPingInputModel): Result<TelemetryPingData>
}
