/*
 * Wraps system info as an Info/SysInfo message whose payload also carries clientId.
 */
package com.talnevex.sdk.telemetry

import com.talnevex.sdk.system.SystemInfo

internal class SystemInfoMessage(clientId: String, info: SystemInfo)
    : MessageBase("Info", "SysInfo", info.toMap() + mapOf(
        "clientId" to clientId,
    )) {}
