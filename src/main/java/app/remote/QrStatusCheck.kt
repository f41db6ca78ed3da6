package app.remote

/**
 * Returns the raw response body text without parsing.
 */
suspend fun qrStatusCheck(
    client: QrCodeRepository,
    id: String
): String {
    return (client.api.checkQRStatus(apkId = id).string())
}
