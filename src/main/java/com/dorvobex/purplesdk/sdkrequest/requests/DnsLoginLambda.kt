/*
 * Logs in against the cached dns list in one of three ways, chosen by what the config holds. A set
 * dnsName wins: the matching entry's url and id are written into the config before
 * checkCredentials is called with a DnsSelectSdkCallback. With no name and no dnsId, every cached
 * entry becomes a DnsInfoModel carrying the same credentials, and the list goes to
 * ParallelItemsLambda on the repository scope. With only a dnsId, the entry whose numeric id
 * matches is applied the same way as a name match, but its result goes to AccountInitSdkCallback.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config.PSConfigurations
import com.dorvobex.purplesdk.sdkexts.credentialsFormBody
import com.dorvobex.purplesdk.sdkexts.credentialsUrl
import com.dorvobex.purplesdk.sdkexts.playerApiUrl
import com.dorvobex.purplesdk.sdkmodels.DnsModel
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdknums.PSLoginType
import callback.SdkCallback
import kotlinx.coroutines.launch
import app.remote.DnsInfoModel
import app.remote.ParallelItemsLambda
import com.dorvobex.purplesdk.sdknums.PSErrorCode

/**
 * Logs in through the cached dns list, picked by [PSConfigurations].dnsName or
 * [PSConfigurations].dnsId, or checked entry by entry when neither is set.
 */
internal class DnsLoginLambda(
    private val request: PSLoginRequest,
    private val config: PSConfigurations
) : (String, String, String) -> Unit {

    override fun invoke(username: String, password: String, resellerCode: String) {
        val dnsTitle = config.dnsName
        when {
            // a given dns name takes precedence over the dns id
            dnsTitle != null -> {
                var dnsModel: DnsModel? = null
                // With an empty dnsArray nothing is found, so this branch goes to the not-found
                // error below.
                request.psData.config.dnsArray.forEach { tempDns ->
                    // the first cached dns whose title equals the given dns name is used
                    if (dnsModel == null && dnsTitle == tempDns.mDnsTitle) {
                        dnsModel = tempDns
                        return@forEach
                    }

                }
                dnsModel?.let {
                    // The config must be filled in before checkCredentials receives it, because
                    // that call is given this same config object. mDnsId has to parse as a decimal
                    // Int or toInt throws.
                    config.apply {
                        loginType = PSLoginType.LOGIN_WITH_CODE
                        baseUrl = it.mUrl
                        playlistId = it.mDnsId
                        dnsId = it.mDnsId.toInt()
                    }
                    val callbackSdk = DnsSelectSdkCallback(request, config, it)
                    request.psApiRepository.checkCredentials(config, callbackSdk)

                } ?: run {
                    // The not-found error is reported only when an error listener is set.
                    // Otherwise the miss passes silently.
                    request.hErrorListener?.let {
                        reportError(eType = PSErrorCode.ERROR_DNS_NOT_FOUND, errorHandle = it)
                    } ?: request.hErrorListener?.invoke(
                        PSError(
                            IllegalStateException("Do not forget to pass required credential"),
                            PSErrorCode.ERROR_INSUFFICIENT_DATA
                        )
                    )
                }
            }
            config.dnsId == null -> {
                val dnsAvailableLinks = arrayListOf<DnsInfoModel>()
                // Ids are given in list order from 0, so three cached entries get ids 0, 1 and 2.
                // All of them share one formBody built from the same username and password.
                var id = 0
                val formBody = credentialsFormBody(username, password)
                request.psData.config.dnsArray.forEach { urls ->
                    dnsAvailableLinks.add(
                        DnsInfoModel(
                            id,
                            playerApiUrl(urls.mUrl),
                            formBody,
                            credentialsUrl(urls.mUrl, username, password),
                            urls.mDnsId,
                            urls.mUrl,
                            username,
                            password
                        )
                    )
                    id += 1
                }
                val psApiRepository = request.psApiRepository
                val scope = psApiRepository.scope
                val callbackSdk: SdkCallback = ResellerLoginSdkCallback(config, request, resellerCode)
                // This returns as soon as the coroutine is launched. The outcome arrives later
                // through ResellerLoginSdkCallback, which also receives the reseller code.
                scope.launch(
                    block = ParallelItemsLambda(psApiRepository, dnsAvailableLinks, callbackSdk)
                )
            }
            else -> {
                // check if dns id matches with any of cached dns list
                val searchedUrl = request.psData.config.dnsArray.find {
                    // Every entry checked must have a numeric mDnsId, because toInt is applied to
                    // each one in turn until a match is found.
                    config.dnsId == it.mDnsId.toInt()
                }
                searchedUrl?.let {
                    config.apply {
                        loginType = PSLoginType.LOGIN_WITH_CODE
                        baseUrl = it.mUrl
                        playlistId = it.mDnsId
                        dnsId = it.mDnsId.toInt()
                    }
                    val callbackSdk: SdkCallback = AccountInitSdkCallback(request, config)
                    request.psApiRepository.checkCredentials(config, callbackSdk)
                } ?: request.hErrorListener?.let {
                    reportError(
                        eType = PSErrorCode.ERROR_DNS_NOT_FOUND,
                        errorHandle = it
                    )
                }
            }
        }
    }
}
