/*
 * Parses a series catalogue from a JSON payload, expands each entry into one SeriesModel row per
 * category it belongs to, and writes the rows and their keyword rows to the database for the
 * current connection. run reads favourites, protected and hidden category names once, then streams
 * over the parsed entries, enriching each row and flushing series and keywords separately whenever
 * either buffer reaches 5000. After the loop it writes whatever remains, records a refresh entry,
 * and posts callback to the main thread. The callback is posted on both the success and the
 * failure path.
 */
package app.playlist

import com.fasterxml.jackson.databind.ObjectMapper
import com.dorvobex.purplesdk.dummy_models.SeriesModelDummy
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesKeywordFts
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType

import app.convert.orEmptyText
import app.convert.toCategoryIds
import app.convert.toSeriesModel

import java.util.ArrayList

class SeriesSyncTask(
    private val playlistManager: PlaylistManager,
    private val clearExisting: Boolean,
    private val loginType: PSLoginType,
    private val payloadJson: String?,
    private val categoryModels: ArrayList<CategoryModel>,
    private val callback: () -> Unit
) {
    suspend fun run() {
        try {
            val connectionId = playlistManager.getPsData().currentConnection().uid
            val uid = connectionId
            val favList =
                ArrayList<String>(playlistManager.getDatabase().favouriteDao().getFavouriteSeriesNames(connectionId))
            val protectedCategoryName =
                playlistManager.getDatabase().parentalControlDao().getSeriesCategoryNames(connectionId, true)
            val keywordList = ArrayList<SeriesKeywordFts>()
            val list = ArrayList<SeriesModel>()

            // When clearExisting is false, this connection's series and keyword rows are deleted
            // first, and later writes use insert; when it is true, nothing is deleted and every
            // write below goes through the update methods instead.
            if (!clearExisting) {
                playlistManager.getDatabase().seriesDao().deleteSeries(connectionId)
                playlistManager.getDatabase().seriesDao().deleteSeriesKeywords(connectionId)
            }

            val listRestrictedCategoryName =
                playlistManager.getDatabase().categoryDao().getHiddenCategoryNames(connectionId, PSStreamType.SERIES)

            val modelClasses: Array<SeriesModelDummy>
            // ONESTREAM payloads are an object whose "content" field holds the series array; every
            // other login type sends the array as the whole document.
            if (loginType == PSLoginType.ONESTREAM) {
                val mapper = ObjectMapper()
                val node = mapper.readTree(payloadJson)
                val contentNode = node.get("content")
                modelClasses = mapper.treeToValue<Array<SeriesModelDummy>>(contentNode, Array<SeriesModelDummy>::class.java)
            } else {
                val mapper = ObjectMapper()
                modelClasses = mapper.readValue(payloadJson?.toByteArray(), Array<SeriesModelDummy>::class.java)
            }

            for (originalModel in modelClasses) {
                val categoryIds: List<String>
                // Only ONESTREAM entries with a non-empty categories value are split into several
                // ids; everything else gets exactly one id from category_id, so one entry can
                // produce several rows.
                if (loginType == PSLoginType.ONESTREAM && originalModel.categories.orEmptyText().isNotEmpty()) {
                    categoryIds = originalModel.categories.toCategoryIds()
                } else {
                    categoryIds = listOf(originalModel.category_id.toString())
                }

                for (categoryId in categoryIds) {
                    // A fresh model is built for every category id, so the rows for the same entry
                    // do not share one mutable object.
                    val finalModel = originalModel.toSeriesModel(loginType)

                    val matchedCategory = categoryModels.firstOrNull { it.categoryId == categoryId }
                    // An empty id is stored as "0", but the category lookup above still used the
                    // original empty id.
                    finalModel.category_id = categoryId.ifEmpty { "0" }
                    finalModel.connectionId = connectionId
                    // Unknown categories sort after all known ones: with 12 category models, an
                    // unmatched row gets index 12.
                    finalModel.default_category_index = matchedCategory?.categoryIndex ?: categoryModels.size
                    finalModel.category_name = matchedCategory?.categoryName ?: "Uncategorized"
                    // Each favourite name is consumed by the first series that matches it
                    finalModel.favourite = favList.firstOrNull { it == finalModel.name }
                        ?.let { favList.remove(it); true } ?: false
                    // Parental control and hidden flags are matched by category name, so an
                    // unmatched row is flagged only if "Uncategorized" itself is in those lists.
                    finalModel.parental_control = protectedCategoryName.contains(finalModel.category_name)

                    // ==== KEYWORDS SETUP ====
                    if (originalModel.keywords.isNotEmpty()) {
                        val allKeywordsLabel = originalModel.keywords
                            .mapNotNull { it.name }
                            .joinToString(", ")
                        finalModel.content_keyword = allKeywordsLabel

                        val keywordFts = originalModel.keywords.map {
                            SeriesKeywordFts(
                                connectionId = connectionId,
                                seriesId = finalModel.series_id,
                                keywordId = it.id,
                                keywordName = it.name
                            )
                        }
                        keywordList.addAll(keywordFts)
                    }

                    finalModel.hidden = listRestrictedCategoryName.contains(finalModel.category_name)
                    list.add(finalModel)

                    // Write series and keywords in batches of 5000
                    if (list.size >= 5000) {
                        if (clearExisting) {
                            playlistManager.getDatabase().seriesDao().updateSeries(list, connectionId)
                        } else {
                            playlistManager.getDatabase().seriesDao().insertSeries(list)
                        }
                        list.clear()
                    }

                    if (keywordList.size >= 5000) {
                        if (clearExisting) {
                            playlistManager.getDatabase().seriesDao().updateKeywords(keywordList)
                        } else {
                            playlistManager.getDatabase().seriesDao().insertKeywords(keywordList)
                        }
                        keywordList.clear()
                    }
                }
            }

            // Final flush of the rows left below the batch size; it runs even when the buffer is
            // empty.
            if (clearExisting) {
                playlistManager.getDatabase().seriesDao().updateSeries(list, connectionId)
            } else {
                playlistManager.getDatabase().seriesDao().insertSeries(list)
            }
            list.clear()
            if (clearExisting) {
                playlistManager.getDatabase().seriesDao().updateKeywords(keywordList)
            } else {
                playlistManager.getDatabase().seriesDao().insertKeywords(keywordList)
            }
            keywordList.clear()
            val refreshDataModel = RefreshDataModel().apply {
                this.connectionId = uid
                streamType = PSStreamType.SERIES
                // count is the number of parsed entries, not rows written: one entry in two
                // categories gives count 1 but two series rows.
                count = modelClasses.size
            }
            playlistManager.getDatabase().refreshDataDao().insert(refreshDataModel)
            launchOnMain {
                callback()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            playlistManager.reportError(
                PSStreamType.SERIES,
                e.localizedMessage,
                "Series Parsing Exception",
                "Series Parsing Exception",
                e
            )
            launchOnMain {
                callback()
            }
        }
    }
}
