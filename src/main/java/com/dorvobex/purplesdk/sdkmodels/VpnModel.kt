/*
 * Wraps the JSON "files" array as the list of VPN entries.
 */
package com.dorvobex.purplesdk.sdkmodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VpnModel(
    @field:Expose
    @SerializedName("files")
    val vpnList:List<VPN>,
)
