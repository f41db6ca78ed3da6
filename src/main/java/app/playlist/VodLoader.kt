/*
 * Builds VodModel records from a movie catalogue JSON for the current account and passes them to a
 * callback. load() reads favourite names, parental-control category names and visible VOD
 * categories. It then parses the JSON, using the "content" array for ONESTREAM logins and the
 * whole text otherwise, and sets category, sort index, favourite, parental and keyword fields on
 * each record. On any exception the callback receives an empty list.
 */
package app.playlist

import app.convert.StringUtils
import app.convert.toVodModel
import com.fasterxml.jackson.databind.ObjectMapper
import com.dorvobex.purplesdk.dummy_models.VodModelDummy
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodKeywordFts
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import org.json.JSONObject

class VodLoader(
    private val manager: PlaylistManager,
    private val loginType: PSLoginType,
    private val json: String,
    private val callback: (ArrayList<VodModel>) -> Unit
) {
    suspend fun load() {
        // ONESTREAM records take the first element of their categories list, e.g. [7, 9] gives
        // "7"; a null first element gives "", and other shapes fall back to category_id.
        fun extractCategoryId(dummy: VodModelDummy): String {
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
            val favouritesResults = manager.database.favouriteDao().getFavouriteVodNames(connectionId)
            // Copied into a mutable list so that matched names can be removed one by one.
            val favourites = ArrayList(favouritesResults)
            val parentalControlCategories = manager.database.parentalControlDao().getVodCategoryNames(connectionId = connectionId, true)
            val categories = manager.database.categoryDao().getCategories(connectionId, PSStreamType.VOD, hidden = false, categoryOrderType = "DEFAULT", parentalControl = false) ?: listOf()
            val vodRecords = ArrayList<VodModel>()
            val vodExtraList = ArrayList<VodKeywordFts>()

            val result: Array<VodModelDummy> = if (loginType == PSLoginType.ONESTREAM) {
                val oneStreamMapper = ObjectMapper()
                val value = JSONObject(json)
                val jsonArray = value.optJSONArray("content")
                // Without a "content" array this is an empty string, which Jackson rejects, so the
                // catch branch sends an empty list.
                val dataString = jsonArray?.toString() ?: ""
                oneStreamMapper.readValue(dataString, Array<VodModelDummy>::class.java)
            } else {
                val mapper = ObjectMapper()
                mapper.readValue(json.toByteArray(Charsets.UTF_8), Array<VodModelDummy>::class.java)
            }
            for (dummy in result) {
                val vodModel = dummy.toVodModel(loginType)
                var id = extractCategoryId(dummy)
                // Looked up before a blank id is turned into "0", so a blank id can match only a
                // category stored with a blank id.
                val defaultCategory = categories.find { it.categoryId == id }
                if (id == "") id = "0"
                vodModel.category_id = id
                // Unmatched records get the category count as their index, e.g. 5 when five
                // categories are loaded.
                vodModel.default_category_index = defaultCategory?.categoryIndex ?: categories.size
                vodModel.category_name = defaultCategory?.categoryName ?: "Uncategorized"
                vodModel.connectionId = connectionId
                // Each favourite name is consumed by its first match, so with one favourite "A"
                // and two films named "A", only the first film is marked.
                val index = favourites.indexOfFirst { it == vodModel.name }
                if (index >= 0) {
                    favourites.removeAt(index)
                    vodModel.favourite = true
                } else {
                    vodModel.favourite = false
                }
                // Compared with the resolved name, including the "Uncategorized" fallback.
                vodModel.parental_control = parentalControlCategories.isNotEmpty() && parentalControlCategories.contains(vodModel.category_name)
                if (dummy.keywords.isNotEmpty()) {
                    val keywords = dummy.keywords
                    // Null keyword names are left out of the joined text, e.g. names "drama", null
                    // and "war" give "drama, war", while a search row is still made for every
                    // keyword.
                    vodModel.content_keyword = keywords.mapNotNull { it.name }.joinToString(", ")
                    vodExtraList.addAll(dummy.keywords.map { VodKeywordFts(connectionId, vodModel.stream_id, it.id, it.name) })
                }
                vodRecords.add(vodModel)
            }
            launchOnMain {
                callback(vodRecords)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            launchOnMain {
                callback(arrayListOf())
            }
        }
    }
}
