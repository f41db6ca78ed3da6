/*
 * Routes a fetched response to the auth-data import for its stream type, taking the stream list
 * from a shared ObjectRef. It follows the same layout as FetchStreamDispatcher but passes false as
 * the fourth import argument and uses different completion callbacks. Live, VOD and series each
 * have their own callback, and other types report an insufficient-data error. invoke only casts
 * its arguments and delegates to dispatchByStreamType.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.PSConfigurations;

import com.dorvobex.purplesdk.sdkmodels.PSError;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import com.dorvobex.purplesdk.sdknums.PSErrorCode;

public final class StreamTypeDispatcher extends Lambda implements Function3 {
    public final PSFetchDataRequest request;
    /**
     * The ObjectRef is read at call time, so each dispatch uses whatever list the holder contains
     * then. Its element is cast to ArrayList.
     */
    public final Ref.ObjectRef streamList;
    public final PSConfigurations session;

    public StreamTypeDispatcher(PSConfigurations session, PSFetchDataRequest request, Ref.ObjectRef objectRef) {
        super(3);
        this.request = request;
        this.streamList = objectRef;
        this.session = session;
    }

    /**
     * Returns Unit when an import was started or an error was reported. It returns null when the
     * type is unhandled and no error listener is set.
     */
    public final Unit dispatchByStreamType(Object res, PSLoginType loginType, PSStreamType streamType) {
        Unit result;
        // The null checks come first, so a null response, login type or stream type throws before
        // any import.
        Intrinsics.checkNotNullParameter(res, "res");
        Intrinsics.checkNotNullParameter(loginType, "loginType");
        Intrinsics.checkNotNullParameter(streamType, "streamType");

        switch (streamType) {
            case LIVE:
                this.request.getPsAuthData().importFromStream(loginType, (ArrayList) this.streamList.element, res, false, new FetchDoneNotifier(this.request));
                result = Unit.INSTANCE;
                break;

            case VOD:
                Objects.toString(res);
                this.request.getPsAuthData().startLoginImport(loginType, (ArrayList) this.streamList.element, res, false, new PSFetchIntSuccessNotifier(this.request));
                result = Unit.INSTANCE;
                break;

            case SERIES:
                this.request.getPsAuthData().importFromResponse(loginType, (ArrayList) this.streamList.element, res, false, new SuccessListenerInvoker(this.request));
                result = Unit.INSTANCE;
                break;

            // Any type other than LIVE, VOD or SERIES lands here. The error message refers to a
            // missing credential.
            default:
                Function1<PSError, Unit> errorListener = this.request.getHErrorListener();
                if (errorListener != null) {
                    errorListener.invoke(new PSError(new IllegalStateException("Do not forget to pass required credential"), PSErrorCode.ERROR_INSUFFICIENT_DATA));
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }
                break;
        }

        return result;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // An argument of the wrong type fails here with a ClassCastException, before any dispatch.
        return dispatchByStreamType(obj, (PSLoginType) obj2, (PSStreamType) obj3);
    }
}
