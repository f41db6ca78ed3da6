/*
 * Chainable listener registration delivering a java.util.ArrayList of VPN entries on success or a
 * PSError.
 */
package com.dorvobex.purplesdk.sdkrequest.builders

import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.VPN
import java.util.ArrayList

interface PSVpnRequestBuilder {
    fun onResponse(listener: (ArrayList<VPN>) -> Unit): PSVpnRequestBuilder
    fun onError(listener: (PSError) -> Unit): PSVpnRequestBuilder
}
