/*
 * Turns a six-argument Kotlin function call into a stream request on an ApiRepository. invoke
 * casts its arguments and rejects any null one with a Kotlin parameter check. From them it derives
 * the player API URL, a form body and a stream URL, and passes all three with the stored
 * SdkCallback to requestStream.
 */
package app.remote;

import com.dorvobex.purplesdk.sdkexts.PSAPIExtKt;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import callback.SdkCallback;

import kotlin.jvm.functions.Function6;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FetchDataInvoker extends Lambda implements Function6 {
    public final ApiRepository client;
    public final SdkCallback callback;

    public FetchDataInvoker(ApiRepository client, SdkCallback callback) {
        super(6);
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final Object invoke(
            Object p1,
            Object p2,
            Object p3,
            Object p4,
            Object p5,
            Object p6) {
        PSLoginType loginType = (PSLoginType) p1;
        String url = (String) p2;
        PSStreamType streamType = (PSStreamType) p3;
        String unm = (String) p4;
        String pwd = (String) p5;
        String streamId = (String) p6;
        Intrinsics.checkNotNullParameter(loginType, "loginType");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(streamType, "streamType");
        Intrinsics.checkNotNullParameter(unm, "unm");
        Intrinsics.checkNotNullParameter(pwd, "pwd");
        Intrinsics.checkNotNullParameter(streamId, "streamId");
        // The helpers take the same values in different orders: stream type first for the form
        // body, url first for the stream URL. Keep each order as written when changing parameters.
        client.requestStream(PSAPIExtKt.playerApiUrl(url), PSAPIExtKt.streamFormBody(streamType, streamId, unm, pwd), PSAPIExtKt.streamUrl(url, unm, pwd, streamType, streamId), callback);
        return Unit.INSTANCE;
    }
}
