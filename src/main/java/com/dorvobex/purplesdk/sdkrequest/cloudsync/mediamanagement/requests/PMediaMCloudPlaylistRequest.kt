package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.HistoryAPIResponseModel
import com.dorvobex.purplesdk.sdkutils.e_2
import com.dorvobex.purplesdk.sdkutils.f_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import vd.c_2

/**
 * Each cloud callback pairs a remote result with a local-database action.
 */
class PMediaMCloudPlaylistRequest {

    // Cloud callback for the category request; on error the categories are loaded locally instead.
    private fun fetchCategoriesByProfileIdFromCloud(builder: f_2) = object : c_2 {
        override fun onSdkError(t: Throwable) {
            super.onSdkError(t)
            // The local fallback is passed as the continuation of showSDKError, so it runs after
            // the error is reported.
            showSDKError(t) {
                fetchCategoriesFromLocal(builder)
            }
        }

        override fun onSdkResponse(response: Any?) {
            super.onSdkResponse(response)
            val parsedResponse: Any? = response
            // Parsing and notification move off the callback thread; notifyCategoriesSuccess then
            // hops back to the main thread for the listener.
            CoroutineScope(Dispatchers.IO).launch {
                notifyCategoriesSuccess(parsedResponse)
            }
        }
    }

    // Cloud callback for the history request; keeps only HistoryAPIResponseModel entries.
    private fun fetchAllHistoryFromCloudMediaM(builder: e_2) = object : c_2 {
        override fun onSdkError(t: Throwable) {
            super.onSdkError(t)
            showSDKError(t) {
                updateLocalList()
            }
        }

        override fun onSdkResponse(response: Any?) {
            super.onSdkResponse(response)
            // Anything other than a List yields an empty history, and non-model elements are
            // dropped, so updateList always gets a list, never null.
            val history = (response as? List<*>)?.filterIsInstance<HistoryAPIResponseModel>() ?: emptyList()
            updateList(builder, history)
        }
    }

    // Cloud callback for the history delete; the local copy is removed whether or not the cloud call succeeds.
    private fun deleteHistoryMM(builder: e_2) = object : c_2 {
        override fun onSdkError(t: Throwable) {
            super.onSdkError(t)
            showSDKError(t) {
                deleteDataFromLocal(builder)
            }
        }

        override fun onSdkResponse(response: Any?) {
            super.onSdkResponse(response)
            deleteDataFromLocal(builder)
        }
    }

    private fun deleteDataFromLocal(builder: e_2) {
        CoroutineScope(Dispatchers.IO).launch {
            // y0() may yield null or a value that doesn't convert; then no row is deleted, yet the
            // success listener below still fires with 200.
            builder.y0()?.toLong()?.let {
                psDatabase.V0()
                    .f(psData.b().uid, it)
            }
            // The listener runs on the main thread only after the local delete has finished on IO.
            launchOnMain {
                hSuccessListener?.invoke(200, "")
            }
        }
    }

    private suspend fun notifyCategoriesSuccess(parsedResponse: Any?) {
        launchOnMain {
            hSuccessListener?.invoke(200, parsedResponse)
        }
    }

}
