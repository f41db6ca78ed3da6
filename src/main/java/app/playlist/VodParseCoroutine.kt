/*
 * Parses a VOD catalogue from a raw response and stores it as rows for the current connection,
 * tagging each row with its category, favourite, parental-lock and hidden flags taken from the
 * database. run first loads the per-connection lookup sets and, when not deferred, clears old VOD
 * rows and keywords. It then takes one of two paths: a streaming Jackson parse that handles one
 * array element at a time, or a full bind into dummy models that also collects keyword rows. Both
 * paths flush rows in batches of 5000 (insert when not deferred, upsert when deferred) and record
 * a refresh count. Finally it passes false to onError on the main thread on success, or true on
 * failure.
 */
package app.playlist

import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.databind.ObjectMapper
import com.dorvobex.purplesdk.dummy_models.VodModelDummy
import com.dorvobex.purplesdk.dummy_models.VodResponseWrapper
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodKeywordFts
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSLoadPreference
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import app.convert.readVodModelDummy
import app.convert.safeText
import app.convert.splitCategoryIds
import app.convert.toVodModel
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.Objects

/**
 * Holds the inputs for one run: rawInput feeds the streaming and ONESTREAM paths, rawBytes feeds
 * the other bound path, and categoryFilter supplies category names and index order.
 */
class VodParseCoroutine(
    private val manager: PlaylistManager,
    private val isDeferred: Boolean,
    private val loginType: PSLoginType,
    private val rawInput: Any?,
    private val rawBytes: Any?,
    private val onError: (Boolean) -> Unit,
    private val categoryFilter: ArrayList<CategoryModel>
) {

    /**
     * A clean finish calls onError(false), and any exception ends in reportError and
     * onError(true); the early return for a non-array top level calls onError(true) without
     * reporting.
     */
    suspend fun run() {
        try {
            val uid = manager.connectionManager.currentConnection().uid
            // Favourites become a mutable HashSet so each stream id can be consumed by remove,
            // which returns true only once per id.
            val favouriteIds = manager.database.vodFavouriteDao().getFavouriteStreamIds(uid).toHashSet()
            val lockedCategories = manager.database.parentalControlDao().getLockedCategoryNames(uid, true)
            val vodBatch = ArrayList<VodModel>()
            val keywordBatch = ArrayList<VodKeywordFts>()

            // Non-deferred runs clear this connection's rows first so later batches can use plain
            // inserts; deferred runs keep existing rows and upsert over them.
            if (!isDeferred) {
                manager.database.vodDao().deleteVod(uid)
                manager.database.vodDao().deleteVodKeywords(uid)
            }

            var parsedCount = 0
            val hiddenCategories = manager.database.hiddenCategoryDao().getHiddenCategoryNames(uid, PSStreamType.VOD)

            // The streaming path is taken only when performance is preferred and the login is
            // XSTREAM; every other combination binds the whole input at once.
            if (PurpleSDK.performanceType() == PSLoadPreference.PREFER_PERFORMANCE &&
                loginType == PSLoginType.XSTREAM
            ) {
                // Read the array object by object and write rows in batches of 5000
                val parser = JsonFactory().createParser(rawInput as? InputStream)
                // The top level must be a JSON array; an empty stream yields null here and is
                // treated as an error too.
                if (parser.nextToken() != JsonToken.START_ARRAY) {
                    launchOnMain { onError(true) }
                    return
                }
                val batch = ArrayList<VodModel>()
                // The loop stops at the first token that is not an object start, normally
                // END_ARRAY, so a non-object element ends reading of the rest of the array.
                while (parser.nextToken() == JsonToken.START_OBJECT) {
                    // The array's context is saved before readVodModelDummy moves into the object,
                    // so the recovery loop below can skip tokens until parsing is back at array
                    // level.
                    val arrayContext = parser.parsingContext.parent
                    try {
                        val dummy = readVodModelDummy(parser)
                        // A ONESTREAM entry with non-empty categories becomes one row per id from
                        // splitCategoryIds; otherwise the single category_id is used, so ids "3"
                        // and "7" would give two rows with the same stream_id.
                        val categoryIds =
                            if (loginType == PSLoginType.ONESTREAM && safeText(dummy.categories).length > 0) {
                                splitCategoryIds(dummy.categories)
                            } else {
                                listOf(dummy.category_id.toString())
                            }
                        for (categoryId in categoryIds) {
                            val model = toVodModel(dummy, loginType)
                            // Linear search per row; an unmatched id gets an index equal to the
                            // list size and the name "Uncategorized", so with 12 filter entries it
                            // gets index 12.
                            val category = categoryFilter.firstOrNull { it.categoryId == categoryId }
                            // An empty id is stored as "0", but the lookup above already ran with
                            // the empty id.
                            model.category_id = categoryId.ifEmpty { "0" }
                            model.connectionId = uid
                            model.default_category_index = category?.categoryIndex ?: categoryFilter.size
                            model.category_name = category?.categoryName ?: "Uncategorized"
                            // A favourite id marks only the first row that carries it
                            model.favourite = favouriteIds.remove(model.stream_id)
                            // Lock and hidden state match by category name, not id, so the
                            // "Uncategorized" fallback matches only if that exact name is listed.
                            model.parental_control = lockedCategories.contains(model.category_name)
                            model.hidden = hiddenCategories.contains(model.category_name)
                            // Rows are counted, not elements, so a movie in three categories adds
                            // three; this becomes the refresh count.
                            parsedCount++
                            batch.add(model)
                            if (batch.size >= 5000) {
                                if (isDeferred) {
                                    manager.database.vodDao().upsertVod(batch, uid)
                                } else {
                                    manager.database.vodDao().insertVod(batch)
                                }
                                batch.clear()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Move past the rest of the element so the next entry can be read
                        while (parser.parsingContext !== arrayContext && parser.nextToken() != null) {
                        }
                    }
                    if (batch.size >= 5000) {
                        if (isDeferred) {
                            manager.database.vodDao().upsertVod(batch, uid)
                        } else {
                            manager.database.vodDao().insertVod(batch)
                        }
                        batch.clear()
                    }
                }
                // Writes whatever is left after the array ends; an empty batch is passed on as
                // well.
                if (isDeferred) {
                    manager.database.vodDao().upsertVod(batch, uid)
                } else {
                    manager.database.vodDao().insertVod(batch)
                }
                batch.clear()

                // Records how many rows this run produced for VOD on this connection.
                val refreshInfo = RefreshDataModel().apply {
                    connectionId = uid
                    streamType = PSStreamType.VOD
                    count = parsedCount
                }
                manager.database.refreshDataDao().insertRefreshData(refreshInfo)
            } else {
                // ONESTREAM responses are an object wrapper whose content holds the list; other
                // logins send a bare array.
                val vodDummies: ArrayList<VodModelDummy>
                if (loginType == PSLoginType.ONESTREAM) {
                    val input = rawInput
                    // A String is encoded as UTF-8 bytes so Jackson reads the same input either
                    // way.
                    val stream = if (input is String) {
                        ByteArrayInputStream(input.toByteArray(Charsets.UTF_8))
                    } else {
                        input as? InputStream
                    }
                    val wrapper = ObjectMapper().readValue(stream, VodResponseWrapper::class.java)
                    vodDummies = ArrayList(wrapper.content)
                } else {
                    val input = rawBytes
                    // Any other type, including null, gives an empty array; the run then stores
                    // nothing new and still reports success.
                    val dummies: Array<VodModelDummy> = when (input) {
                        is InputStream -> ObjectMapper().readValue(input, Array<VodModelDummy>::class.java)
                        is String -> ObjectMapper().readValue(
                            input.toByteArray(Charsets.UTF_8),
                            Array<VodModelDummy>::class.java
                        )
                        else -> arrayOf()
                    }
                    vodDummies = dummies.toCollection(ArrayList())
                }
                vodDummies.size

                for (dummy in vodDummies) {
                    val categoryIds =
                        if (loginType == PSLoginType.ONESTREAM && safeText(dummy.categories).length > 0) {
                            splitCategoryIds(dummy.categories)
                        } else {
                            listOf(dummy.category_id.toString())
                        }
                    for (categoryId in categoryIds) {
                        val model = toVodModel(dummy, loginType)
                        val category = categoryFilter.firstOrNull { it.categoryId == categoryId }
                        model.category_id = categoryId.ifEmpty { "0" }
                        model.connectionId = uid
                        model.default_category_index = category?.categoryIndex ?: categoryFilter.size
                        model.category_name = category?.categoryName ?: "Uncategorized"
                        model.favourite = favouriteIds.remove(model.stream_id)
                        model.parental_control = lockedCategories.contains(model.category_name)
                        model.hidden = hiddenCategories.contains(model.category_name)
                        // Names are comma-joined into content_keyword with nulls dropped, while
                        // every keyword gets its own full-text row, so names "war", null, "drama"
                        // give "war, drama" and three keyword rows; a movie in several categories
                        // adds its keywords once per row.
                        if (dummy.keywords.isNotEmpty()) {
                            model.content_keyword = dummy.keywords.mapNotNull { it.name }.joinToString(", ")
                            keywordBatch.addAll(
                                dummy.keywords.map { VodKeywordFts(uid, model.stream_id, it.id, it.name) }
                            )
                        }
                        vodBatch.add(model)
                        if (vodBatch.size >= 5000) {
                            if (isDeferred) {
                                manager.database.vodDao().upsertVod(vodBatch, uid)
                            } else {
                                manager.database.vodDao().insertVod(vodBatch)
                            }
                            vodBatch.clear()
                        }
                        // Keyword rows flush on their own 5000 threshold, independent of the row
                        // batch.
                        if (keywordBatch.size >= 5000) {
                            if (isDeferred) {
                                manager.database.vodDao().upsertVodKeywords(keywordBatch)
                            } else {
                                manager.database.vodDao().insertVodKeywords(keywordBatch)
                            }
                            keywordBatch.clear()
                        }
                    }
                }

                Objects.toString(
                    manager.database.vodDao().countVod(manager.connectionManager.currentConnection().uid)
                )
                // After the loop, the remaining rows are written and then the remaining keywords.
                if (isDeferred) {
                    manager.database.vodDao().upsertVod(vodBatch, uid)
                } else {
                    manager.database.vodDao().insertVod(vodBatch)
                }
                vodBatch.clear()
                if (isDeferred) {
                    manager.database.vodDao().upsertVodKeywords(keywordBatch)
                } else {
                    manager.database.vodDao().insertVodKeywords(keywordBatch)
                }
                keywordBatch.clear()

                val refreshInfo = RefreshDataModel().apply {
                    connectionId = uid
                    streamType = PSStreamType.VOD
                    // Unlike parsedCount in the streaming path, this counts parsed elements, so an
                    // element split into three category rows counts once.
                    count = vodDummies.size
                }
                manager.database.refreshDataDao().insertRefreshData(refreshInfo)
            }

            Objects.toString(
                manager.database.vodDao().countVod(manager.connectionManager.currentConnection().uid)
            )
            // Success is reported on the main thread only after every batch and the refresh record
            // are written.
            launchOnMain { onError(false) }
        } catch (e: Exception) {
            e.localizedMessage
            e.printStackTrace()
            // The exception is passed on with a fixed title before the caller is told of the
            // failure; batches already flushed stay in the database.
            manager.reportError(
                PSStreamType.VOD,
                e.localizedMessage,
                "VOD Parsing Exception",
                "VOD Parsing Exception",
                e
            )
            launchOnMain { onError(true) }
        }
    }
}
