/*
 * Wraps the foreground notification data in a Serializable container.
 */
package com.talnevex.sdk.service



internal data class ServiceOptions(
    val foregroundData: ForegroundServiceData,
): java.io.Serializable
