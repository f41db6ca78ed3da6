/*
 * Suspends on generateQR with the content and returns its result as is; exceptions reach the
 * caller.
 */
package app.remote

class GenerateQrCode(
    private val client: QrCodeRepository,
    private val content: String
) {
    suspend fun execute() = client.api.generateQR(content)

}
