/*
 * Handles the connection info loaded for a profile switch. A null entry reports code 5, and one
 * flagged as deleted on the server is removed and reported as code 14. Otherwise its fields are
 * copied into the configuration, and the playlist type decides the next step. Xstream and
 * OneStream code or DNS logins log in again with the reseller or login code before switching, and
 * other login types switch directly. M3U fetches the base URL, and any other playlist type reports
 * code 5.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import app.config.PSConfigurations
import kotlinx.coroutines.launch
import store.TokenStore
import com.dorvobex.purplesdk.sdknums.PSErrorCode

internal class InitCallback2(
    private val request: PSSwitchProfileRequest,
    private val profile: PSConfigurations
) : Function1<ConnectionInfoModel?, Unit> {

    override fun invoke(connectionInfo: ConnectionInfoModel?) {
        if (connectionInfo == null) {
            request.hErrorListener?.let { notifyError(null, 5, it) }
            return
        }
        // The connection is deleted by uid before the error listener is notified.
        if (connectionInfo.isDeletedFromServer) {
            val manager = request.psAuthData
            val uid = connectionInfo.uid
            manager.deleteConnection(uid)
            request.hErrorListener?.let { notifyError(null, 14, it) }
        } else {
            // The profile is filled before branching, so the when below reads the playlist type
            // just copied from connectionInfo.
            profile.baseUrl = connectionInfo.domainUrl
            profile.username = connectionInfo.username
            profile.password = connectionInfo.password
            profile.loginCode = connectionInfo.loginCode
            profile.loginType = connectionInfo.loginType
            profile.playlistType = connectionInfo.playlistType
            profile.playlistId = connectionInfo.playlistId
            profile.playlistName = connectionInfo.playlistName
            profile.connectionType = connectionInfo.type
            profile.epgUrl = connectionInfo.epgUrl
            profile.dnsId = connectionInfo.dnsId
            profile.reSellerCode = connectionInfo.resellerCode
            profile.loginCode = connectionInfo.loginCode
            when (profile.playlistType) {
                PSPlaylistType.XSTREAM, PSPlaylistType.ONESTREAM -> {
                    when {
                        connectionInfo.loginType == PSLoginType.LOGIN_WITH_CODE ||
                                connectionInfo.loginType == PSLoginType.DNS_LOGIN -> {
                            // The reseller code takes priority over the login code, and a null or
                            // empty value counts as absent.
                            if (connectionInfo.resellerCode != null &&
                                connectionInfo.resellerCode!!.isNotEmpty()
                            ) {
                                // DnsMatchLambda continues the switch on success and
                                // SwitchProfileErrorHandler on failure. The handler is cast to the
                                // error callback type that onError takes.
                                PurpleSDK.loginWithCode(connectionInfo.resellerCode.toString())
                                    .onResponse(DnsMatchLambda(request, profile, connectionInfo))
                                    .onError(SwitchProfileErrorHandler(request, profile, connectionInfo) as (PSError) -> Unit)
                                    .execute()
                            } else if (connectionInfo.loginCode != null &&
                                connectionInfo.loginCode!!.isNotEmpty()
                            ) {
                                PurpleSDK.loginWithCode(connectionInfo.loginCode.toString())
                                    .onResponse { _: Int ->
                                        // Persist the matching DNS entry of the fresh login before switching.
                                        val dnsArray = TokenStore.getConfig().dnsArray
                                        // The lookup reads the DNS list from the config that
                                        // TokenStore holds after this login and compares each mUrl
                                        // exactly with the connection's domain URL.
                                        val foundDns = dnsArray.find {
                                            it.mUrl == connectionInfo.domainUrl
                                        }
                                        // A match is applied on dbScope before the switch. Without
                                        // a match the switch proceeds at once, without launching a
                                        // coroutine.
                                        if (foundDns != null) {
                                            request.dbScope.launch {
                                                applyDnsThenSwitchLambda(
                                                    request,
                                                    connectionInfo,
                                                    foundDns,
                                                    profile
                                                )
                                            }
                                        } else {
                                            request.proceedSwitchPlaylist(
                                                profile, connectionInfo
                                            )
                                        }
                                    }
                                    .onError(SwitchProfileErrorHandler2(
                                        request, profile, connectionInfo
                                    ) as (PSError) -> Unit)
                                    .execute()
                            } else {
                                // With neither code set, the switch proceeds without a fresh
                                // login.
                                request.proceedSwitchPlaylist(profile, connectionInfo)
                            }
                        }
                        else -> request.proceedSwitchPlaylist(profile, connectionInfo)
                    }
                }
                PSPlaylistType.M3U -> {
                    val baseUrl = profile.baseUrl
                    // M3U needs a base URL, which is fetched with SwitchProfileInitCallback. A
                    // null URL reports ERROR_INSUFFICIENT_DATA instead.
                    if (baseUrl != null) {
                        request.psApiRepository.launchCommonGet(
                            SwitchProfileInitCallback(request, profile),
                            baseUrl
                        )
                    } else {
                        request.hErrorListener?.invoke(
                            PSError(IllegalStateException("Do not forget to pass required credential"), PSErrorCode.ERROR_INSUFFICIENT_DATA)
                        )
                    }
                }
                else -> request.hErrorListener?.let { notifyError(null, 5, it) }
            }
        }
    }
}
