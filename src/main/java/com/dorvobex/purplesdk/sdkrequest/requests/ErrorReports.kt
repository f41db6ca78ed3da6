package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkrequest.PSRequestType

// The requests' short forms of ErrorDispatcher.reportError: a PSError with the throwable (if any) and the code, to the listener.
internal fun reportError(t: Throwable? = null, eType: Int, errorHandle: (PSError) -> Unit) =
    ErrorDispatcher.reportError(t, eType, errorHandle)

/**
 * The JvmName is needed because on the JVM this receiver form and the top-level reportError erase
 * to the same signature.
 */
@JvmName("reportErrorOf")
internal fun Throwable.reportError(eType: Int, errorHandle: (PSError) -> Unit) =
    ErrorDispatcher.reportError(this, eType, errorHandle)

/**
 * Same as reportError but the throwable is a required parameter. A null throwable is passed on as
 * it is.
 */
internal fun notifyError(t: Throwable?, eType: Int, errorHandle: (PSError) -> Unit) =
    ErrorDispatcher.reportError(t, eType, errorHandle)

// The code a fetch's success listener receives for its request type: the type's position in PSRequestType.
internal val PSRequestType.requestCode: Int get() = ordinal
