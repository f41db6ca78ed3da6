package app.remote

/**
 * Returns the raw response body text without parsing.
 */
suspend fun qrStatusCheck(
    client: QrCodeRepository,
    id: String
): String {
    return (client.api.checkQRStatus(id)?.string().orEmpty())
}

/** The QR request's name for [qrStatusCheck]. */
suspend fun QrStatusCheck(client: QrCodeRepository, id: String) = qrStatusCheck(client, id)
