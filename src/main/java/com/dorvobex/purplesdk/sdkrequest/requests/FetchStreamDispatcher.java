/*
 * Routes a fetched response to the import routine for its stream type, using a stream list shared
 * through an ObjectRef. Live, VOD and series each call a different import method on the request's
 * auth data, each with true as the fourth argument and its own completion notifier. Any other type
 * reports an insufficient-data error. The ObjectRef is read when the dispatcher is invoked, so it
 * uses the list held at that moment, not at construction.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.PSConfigurations;

import com.dorvobex.purplesdk.sdkmodels.PSError;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import com.dorvobex.purplesdk.sdknums.PSErrorCode;

public final class FetchStreamDispatcher extends Lambda implements Function3 {
    public final PSFetchDataRequest request;
    /**
     * Shared holder for the stream list. Its element is cast to ArrayList on each call, so it must
     * hold an ArrayList or null when a branch runs.
     */
    public final Ref.ObjectRef streamList;
    public final PSConfigurations session;

    public FetchStreamDispatcher(PSConfigurations session, PSFetchDataRequest request, Ref.ObjectRef objectRef) {
        super(3);
        this.request = request;
        this.streamList = objectRef;
        this.session = session;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // All three arguments are checked first, so a null response, login type or stream type
        // throws before any import starts.
        Intrinsics.checkNotNullParameter(obj, "res");
        Intrinsics.checkNotNullParameter((PSLoginType) obj2, "loginType");
        Intrinsics.checkNotNullParameter((PSStreamType) obj3, "streamType");

        switch ((PSStreamType) obj3) {
            case LIVE:
                this.request.getPsAuthData().importFromStream((PSLoginType) obj2, (ArrayList) this.streamList.element, obj, true, new FetchCompleteNotifier(this.request));
                return Unit.INSTANCE;

            case VOD:
                int i = this.session.withTmdbInfo;
                this.request.getPsAuthData().startLoginImport((PSLoginType) obj2, (ArrayList) this.streamList.element, obj, true, new FetchSuccessNotifier(this.request));
                return Unit.INSTANCE;

            case SERIES:
                this.request.getPsAuthData().importFromResponse((PSLoginType) obj2, (ArrayList) this.streamList.element, obj, true, new FetchResultNotifier(this.request));
                return Unit.INSTANCE;

            // Reached for any stream type other than the three handled. The error message points
            // to a missing credential.
            default:
                Function1<PSError, Unit> errorListener = this.request.getHErrorListener();
                if (errorListener != null) {
                    errorListener.invoke(new PSError(new IllegalStateException("Do not forget to pass required credential"), PSErrorCode.ERROR_INSUFFICIENT_DATA));
                    return Unit.INSTANCE;
                }
                // Without an error listener nothing is reported, and the call returns null rather
                // than Unit.
                return null;
        }
    }
}
