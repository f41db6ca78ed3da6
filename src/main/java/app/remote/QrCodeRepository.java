/*
 * Holds the QR code API interface, rejecting a null one at construction through a Kotlin parameter
 * check.
 */
package app.remote;

import com.dorvobex.purplesdk.sdkretrofit.interfaces.PSQRCodeInterface;

import kotlin.jvm.internal.Intrinsics;

public final class QrCodeRepository {
    public final PSQRCodeInterface api;

    public QrCodeRepository(PSQRCodeInterface api) {
        Intrinsics.checkNotNullParameter(api, "api");
        this.api = api;
    }
}
