/*
 * Turns a series catalogue JSON into SeriesModel records for the current account and delivers them
 * through a callback. load() first reads the account's favourite names, parental-control category
 * names and visible series categories from the database. It then parses the JSON, using the
 * "content" array for ONESTREAM logins and the whole text otherwise, and gives each record a
 * category, a favourite flag and a parental flag. Any exception yields an empty list instead.
 */
package app.playlist

import app.convert.StringUtils
import app.convert.toSeriesModel
import com.fasterxml.jackson.databind.ObjectMapper
import com.dorvobex.purplesdk.dummy_models.SeriesModelDummy
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import org.json.JSONObject

class SeriesLoader(
    private val manager: PlaylistManager,
    private val loginType: PSLoginType,
    private val json: String,
    private val callback: (ArrayList<SeriesModel>) -> Unit
) {
    suspend fun load() {
        // For ONESTREAM records the first entry of the categories list wins, e.g. [12, 15] gives
        // "12"; a null first entry gives "", and any other shape falls back to category_id.
        fun extractCategoryId(dummy: SeriesModelDummy): String {
            return if (loginType == PSLoginType.ONESTREAM) {
                val categories = dummy.categories
                if (!StringUtils.toSafeString(categories).isNullOrEmpty() && categories is ArrayList<*>) {
                    val first = categories.firstOrNull()
                    first?.toString() ?: ""
                } else "${dummy.category_id}"
            } else {
                "${dummy.category_id}"
            }
        }

        try {
            val connectionId = manager.psData.account.uid
            val series = ArrayList<SeriesModel>()
            // Map series records to seriesModels by mapping categories
            //map the series records with favourites
            val favouritesResults = manager.database.favouriteDao().getFavouriteSeriesNames(connectionId)
            // A mutable copy, because matched names are removed as records are processed.
            val favourites = ArrayList(favouritesResults)
            //map the series records with parental control
            val parentalControlCategories = manager.database.parentalControlDao()
                .getSeriesCategoryNames(connectionId = connectionId, parentalControl = true)
            val categories = manager.database
                .categoryDao()
                .getCategories(
                    connectionId,
                    PSStreamType.SERIES,
                    hidden = false,
                    categoryOrderType = "DEFAULT",
                    parentalControl = false
                ) ?: listOf()
            val result = if (loginType == PSLoginType.ONESTREAM) {
                val oneStreamMapper = ObjectMapper()
                val value = JSONObject(json)
                val jsonArray = value.optJSONArray("content")
                // A missing "content" array leaves an empty string, which Jackson cannot map, so
                // the catch branch delivers an empty list.
                val dataString = jsonArray?.toString() ?: ""
                oneStreamMapper.readValue(dataString, Array<SeriesModelDummy>::class.java)
            } else {
                val mapper = ObjectMapper()
                mapper.readValue(
                    json.toByteArray(Charsets.UTF_8),
                    Array<SeriesModelDummy>::class.java
                )
            }

            for (dummy in result) {
                val seriesModel = dummy.toSeriesModel(loginType)
                var id = extractCategoryId(dummy)
                // The lookup runs before a blank id becomes "0", so a blank id matches only a
                // category stored with a blank id; unmatched records are named "Uncategorized".
                val categoryIndex = categories.find { it.categoryId == id }
                if (id == "") id = "0"
                seriesModel.category_id = id
                seriesModel.category_name = categoryIndex?.categoryName ?: "Uncategorized"
                seriesModel.connectionId = connectionId
                // Removing the matched name means each favourite entry marks one record only: with
                // favourites ["A"] and two series named "A", the first is favourite and the second
                // is not.
                val index = favourites.indexOfFirst { it == seriesModel.name }
                if (index >= 0) {
                    favourites.removeAt(index)
                    seriesModel.favourite = true
                } else {
                    seriesModel.favourite = false
                }
                // Checked against the resolved category name, so an "Uncategorized" record is
                // flagged only if that name is in the parental list.
                seriesModel.parental_control =
                    parentalControlCategories.isNotEmpty() && parentalControlCategories.contains(
                        seriesModel.category_name
                    )
                series.add(seriesModel)
            }
            launchOnMain {
                callback(series)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            launchOnMain {
                callback(arrayListOf())
            }
        }
    }
}
