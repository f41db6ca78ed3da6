/*
 * Flattens a successful Retrofit response, whose body is a Map of lists of AllProfilesModel, into
 * one list of user profiles and hands it to the ResultCallback. A success with no body, or a
 * failure with no error body, gives onSdkError with "Null response from API". A failure that has
 * an error body gives the exception built by toApiException. The local unit records whether a
 * branch already answered, so each emitted response gets one callback unless something throws.
 */
package app.remote;

import callback.ResultCallback;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import app.mapper.CloudModelMappersKt;

import com.dorvobex.purplesdk.sdkexts.PSAPIExtKt;
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.AllProfilesModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class AllProfilesCollector implements FlowCollector {
    public final ResultCallback callback;

    public AllProfilesCollector(CoroutineScope coroutineScope, ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public Object emit(Object obj, Continuation continuation) {
        Unit unit = null;
        Response response = (Response) obj;
        // isSuccessful means a status from 200 to 299; any other code goes to the error-body
        // branch.
        if (response.isSuccessful()) {
            Map map = (Map) response.body();
            if (map != null) {
                ResultCallback resultCallback = this.callback;
                ArrayList arrayList = new ArrayList();
                ArrayList profiles = new ArrayList();
                // Keys are dropped and values are joined in the map's own iteration order: {a=[p1,
                // p2], b=[p3]} gives [u1, u2, u3]. An empty map still reaches onSdkResponse, as an
                // empty list.
                Iterator iterator = map.values().iterator();
                while (iterator.hasNext()) {
                    List<AllProfilesModel> list = (List) iterator.next();
                    // collectionSizeOrDefault presizes to the list's size and falls back to 10
                    // only for an iterable that is not a Collection.
                    ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (AllProfilesModel model : list) {
                        mapped.add(CloudModelMappersKt.toUserProfileFromAll(model));
                    }
                    CollectionsKt.addAll(profiles, mapped);
                }
                arrayList.addAll(profiles);
                resultCallback.onSdkResponse(CollectionsKt.toList(arrayList));
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                this.callback.onSdkError(new Throwable("Null response from API"));
            }
        } else {
            ResponseBody responseBody = response.errorBody();
            if (responseBody != null) {
                this.callback.onSdkError(PSAPIExtKt.toApiException(responseBody));
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                this.callback.onSdkError(new Throwable("Null response from API"));
            }
        }
        return Unit.INSTANCE;
    }
}
