package com.pelberix.sdk.telemetry

import com.pelberix.sdk.system.SystemInfo

/**
 * Info/SysInfo message whose clientId overrides any clientId key in info.
 */
class SystemInfoMessage(clientId: String, info: SystemInfo) :
    MessageBase("Info", "SysInfo", info.toMap() + ("clientId" to clientId))
