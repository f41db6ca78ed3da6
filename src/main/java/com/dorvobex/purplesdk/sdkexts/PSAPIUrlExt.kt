package com.dorvobex.purplesdk.sdkexts

// Receiver forms of the PSAPIExt URL builders, for the callers that write baseUrl.xxxUrl().
fun String.addDeviceUrl() = addDeviceUrl(this)
/**
 * Each call with one argument resolves to the top-level PSAPIExt builder, not back to the
 * extension, so these never recurse.
 */
fun String.addPlaylistsUrl() = addPlaylistsUrl(this)
fun String.registerUrl() = registerUrl(this)
fun String.profileListUrl() = profileListUrl(this)
fun String.renameProfileUrl() = renameProfileUrl(this)
fun String.registrationUrl() = registrationUrl(this)
fun String.forgotPasswordUrl() = forgotPasswordUrl(this)
fun String.deviceActiveUrl() = deviceActiveUrl(this)
fun String.addBulkFavoritesUrl() = addBulkFavoritesUrl(this)
fun String.categoryContentUrl() = categoryContentUrl(this)
