/*
 * Turns the session ConfigModel's app_mode and flags into a PSCodeModeConfigurations that marks
 * which login inputs apply. Xstream and OneStream derive playlistName and dnsSelection from
 * auto_login, multi_profile and server_selection. Activate, MacKey and CodeLogin each set one
 * flag, and M3U clears both selections. Any other mode sets universal.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdknums.PSCodeModeConfigurations
import app.config.ClientSession
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

internal class PSCodeModeConfigurationsRequest : KoinComponent {

    /**
     * Resolved lazily by CodeModeClientSessionProvider; init reads only its config.
     */
    private val psData: ClientSession by lazy { CodeModeClientSessionProvider(this).invoke() as ClientSession }


    fun init(): PSCodeModeConfigurations {
        val configModel: ConfigModel = psData.config

        val pSCodeModeConfigurations = PSCodeModeConfigurations()
        // Mode strings match exactly, case included; for example "xstream" falls through to the
        // else branch and sets universal.
        when (configModel.app_mode) {
            "Xstream", "OneStream" -> {
                // With auto_login, multi_profile alone enables the playlist name and never DNS
                // selection, even when server_selection is true.
                if (configModel.auto_login) {

                    if (configModel.multi_profile) {
                        pSCodeModeConfigurations.playlistName = true
                        pSCodeModeConfigurations.dnsSelection = false
                    } else {

                        if (configModel.server_selection) {
                            pSCodeModeConfigurations.playlistName = false
                            pSCodeModeConfigurations.dnsSelection = true
                        } else {
                            pSCodeModeConfigurations.playlistName = false
                            pSCodeModeConfigurations.dnsSelection = false
                        }
                    }

                } else {
                    // Without auto_login, both selections turn on only when multi_profile and
                    // server_selection are both true; multi_profile without server_selection turns
                    // both off.
                    if (configModel.multi_profile) {
                        if (configModel.server_selection) {
                            pSCodeModeConfigurations.playlistName = true
                            pSCodeModeConfigurations.dnsSelection = true
                        } else {

                            pSCodeModeConfigurations.playlistName = false
                            pSCodeModeConfigurations.dnsSelection = false
                        }
                    } else {

                        if (configModel.server_selection) {
                            pSCodeModeConfigurations.playlistName = false
                            pSCodeModeConfigurations.dnsSelection = true
                        } else {
                            pSCodeModeConfigurations.playlistName = false
                            pSCodeModeConfigurations.dnsSelection = false
                        }
                    }
                }
            }

            "Activate" -> {
                // The Activate, MacKey and CodeLogin branches set only their own flag, so
                // playlistName and dnsSelection keep the PSCodeModeConfigurations defaults.
                pSCodeModeConfigurations.activateDevice = true
            }

            "MacKey" -> {

                pSCodeModeConfigurations.macKey = true
            }

            "CodeLogin" -> {

                pSCodeModeConfigurations.loginCode = true
            }

            "M3U" -> {
                pSCodeModeConfigurations.playlistName = false
                pSCodeModeConfigurations.dnsSelection = false
            }

            else -> {
                // Reached for any app_mode not listed above, including an empty string.
                pSCodeModeConfigurations.universal = true
            }
        }

        return pSCodeModeConfigurations
    }

    override fun getKoin(): Koin {
        return super.getKoin()
    }
}
