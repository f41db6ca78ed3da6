package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

// The callbacks the device actions hand to the repository, under the names they call.
fun activateDeviceCloudUserCallback(request: PCloudDeviceRequest) = ActivateDeviceCallback(request)

/**
 * Each call builds a new callback bound to the given request. No callback is shared between
 * requests.
 */
fun addDeviceCloudUserCallback(request: PCloudDeviceRequest) = AddDeviceCallback(request)
