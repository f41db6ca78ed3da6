package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkmodels.PSError

// The requests' short forms of ErrorDispatcher.reportError: a PSError with the throwable (if any) and the code, to the listener.
internal fun reportError(t: Throwable? = null, eType: Int, errorHandle: (PSError) -> Unit) =
    ErrorDispatcher.reportError(t, eType, errorHandle)

internal fun Throwable.reportError(eType: Int, errorHandle: (PSError) -> Unit) =
    ErrorDispatcher.reportError(this, eType, errorHandle)
