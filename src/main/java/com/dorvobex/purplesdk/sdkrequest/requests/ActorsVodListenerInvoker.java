/*
 * Forwards a fetched list of VodModel items to the request's actors listener, as a one-argument
 * Kotlin function. When no listener is set, it only returns Unit.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActorsVodListenerInvoker extends Lambda
        implements Function1 {
    public final PSFetchDataRequest request;

    public ActorsVodListenerInvoker(PSFetchDataRequest pSFetchDataRequest) {
        super(1);
        this.request = pSFetchDataRequest;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList list = (ArrayList) obj;
        // Throws if given null, naming the parameter "list", before the listener is looked up.
        Intrinsics.checkNotNullParameter(list, "list");
        Function1<ArrayList<VodModel>, Unit> hActorsVodListener = this.request.getHActorsVodListener();
        if (hActorsVodListener != null) {
            hActorsVodListener.invoke(list);
        }
        return Unit.INSTANCE;
    }
}
