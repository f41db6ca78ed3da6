/*
 * Supplies a new PSFetchDataRequest.FetchRequestBuilder on each call, taking no arguments and
 * doing no container lookup.
 */
package app.di2;

import com.dorvobex.purplesdk.sdkrequest.requests.PSFetchDataRequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FetchRequestBuilderDefinition extends Lambda<PSFetchDataRequest.FetchRequestBuilder> implements Function0<PSFetchDataRequest.FetchRequestBuilder> {
    public static final FetchRequestBuilderDefinition INSTANCE = new FetchRequestBuilderDefinition();
    public FetchRequestBuilderDefinition() {
        super(0);
    }

    @Override
    public final PSFetchDataRequest.FetchRequestBuilder invoke() {
        // FetchRequestBuilder is an inner class, so a fresh PSFetchDataRequest is created to be
        // its enclosing instance.
        return new PSFetchDataRequest().new FetchRequestBuilder();
    }

}
