package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Runs the live TV favourite, hidden and parental control updates in the
// class's coroutine scope and reports back on the main thread.
internal class LiveTvDaoBuilder(
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel,
) {

    /**
     * The scope is never cancelled here, so work already launched keeps running after the caller
     * goes away.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    fun setListFavouriteLiveChannel(
        streamIds: List<String>,
        onDbOperation: () -> Unit,
    ) {
        // An exception in any of these non-parental updates ends the coroutine before
        // launchOnMain. In that case onDbOperation is never called.
        scope.launch {
            // All given stream ids are set to favourite; none are cleared. An empty list changes
            // nothing but still triggers the callback.
            psDatabase.liveChannelDao().updateFavourite(
                setFavourite = true,
                username = connectionModel.uid,
                streamIds = streamIds
            )
            launchOnMain {
                onDbOperation()
            }
        }
    }

    fun updateFavourite(
        streamId: String,
        isFavourite: Boolean,
        names: String,
        onDbOperation: () -> Unit,
    ) {
        scope.launch {
            // `names` is passed to the DAO as `name`.
            psDatabase.liveChannelDao().updateFavourite(
                username = connectionModel.uid,
                isFavourite = isFavourite,
                streamId = streamId,
                name = names
            )
            launchOnMain {
                onDbOperation()
            }
        }
    }

    fun updateHidden(
        categoryId: String,
        isHidden: Boolean,
        onDbOperation: () -> Unit,
    ) {
        // The category and its channels are updated in two separate calls. If the second call
        // fails, the category can end up hidden while its channels are not, and the callback is
        // skipped.
        scope.launch {
            // hide category
            psDatabase.categoryDao().updateHidden(
                username = connectionModel.uid,
                isHidden = isHidden,
                streamType = PSStreamType.LIVE,
                categoryId = categoryId
            )
            // hide the category's live channels
            psDatabase.liveChannelDao().updateHiddenByCategoryId(
                isHidden = isHidden,
                username = connectionModel.uid,
                categoryId = categoryId
            )
            launchOnMain {
                onDbOperation()
            }
        }
    }

    fun updateHiddenLiveChannel(
        streamId: String,
        isHidden: Boolean,
        onDbOperation: () -> Unit,
    ) {
        scope.launch {
            psDatabase.liveChannelDao().updateHidden(
                isHidden = isHidden,
                username = connectionModel.uid,
                streamId = streamId
            )
            launchOnMain {
                onDbOperation()
            }
        }
    }

    fun updateParentalControl(
        categoryId: String,
        isParentalControlOn: Boolean,
        onDbOperation: (Long, Int, Int, String?) -> Unit,
    ) {
        scope.launch {
            var errorMsg: String? = null
            // -1 is the value sent when an update throws before returning. The callback can then
            // tell "not run" from a count of 0 rows changed.
            var categoryUpdateResult = -1
            var vodUpdateResult = -1
            try {
                // Already on Dispatchers.IO, so this switch keeps the caller's thread pool. It
                // makes the try block cover both DAO calls.
                withContext(Dispatchers.IO) {
                    categoryUpdateResult = psDatabase.categoryDao().updateParentalControl(
                        username = connectionModel.uid,
                        isParentalControlOn = isParentalControlOn,
                        streamType = PSStreamType.LIVE,
                        categoryId = categoryId
                    )
                    vodUpdateResult = psDatabase.liveChannelDao().updateParentalControlByCategoryId(
                        isParentalControlOn = isParentalControlOn,
                        username = connectionModel.uid,
                        categoryId = categoryId
                    )
                }
            } catch (e: Exception) {
                // If the category update throws, the channel update never runs. Both results then
                // stay -1, and only this message is reported.
                errorMsg = e.localizedMessage
            } finally {
                // the result is reported whether the update succeeded or not
                launchOnMain {
                    onDbOperation(
                        connectionModel.uid,
                        categoryUpdateResult,
                        vodUpdateResult,
                        errorMsg
                    )
                }
            }
        }
    }
}
