package app.playlist

import app.config.ClientSession
import store.TokenStore

/** The link and code of a QR login registration, as QrCodeResponseJob keeps them for the session. */
class QrCodeInfo(var qrUrl: String = "", var qrCode: String = "")

/**
 * One object for the whole process. Every session's appInfo returns it and save overwrites it, so
 * the latest registration wins.
 */
private val qrCodeInfo = QrCodeInfo()

/** The QR registration of the running session (QrCodeResponseJob's session.psData.appInfo). */
val ClientSession.appInfo: QrCodeInfo get() = qrCodeInfo

val TokenStore.instance: TokenStore get() = this

/** Keeps the registration for the session; the QR status check reads the code back from appInfo. */
fun TokenStore.save(info: QrCodeInfo) {
    qrCodeInfo.qrUrl = info.qrUrl
    qrCodeInfo.qrCode = info.qrCode
}
