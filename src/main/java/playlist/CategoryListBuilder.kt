package playlist

import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import java.io.InputStream
import org.json.JSONArray
import org.json.JSONException

/**
 * Builds the category list of one stream type from a panel's answer (a JSON array of objects with
 * category_id and category_name). Names the user locked (parental control) or hid come back
 * flagged so.
 */
object CategoryListBuilder {

    /** Null when the answer is not such an array. */
    fun build(
        payload: Any?,
        streamType: PSStreamType,
        connectionId: Long,
        parentalNames: List<String>?,
        hiddenNames: List<String>?
    ): ArrayList<CategoryModel>? {
        // An InputStream is read fully and closed by use. Any other type, null included, gives
        // null.
        val text = when (payload) {
            is String -> payload
            is InputStream -> payload.bufferedReader().use { it.readText() }
            else -> return null
        }
        // Text that is not a JSON array, such as an object or an error page, gives null rather
        // than an empty list.
        val array = try {
            JSONArray(text)
        } catch (e: JSONException) {
            return null
        }
        val list = ArrayList<CategoryModel>()
        // categoryIndex keeps the array position, so skipped non-object entries leave gaps: [obj,
        // 5, obj] gives indexes 0 and 2.
        for (i in 0 until array.length()) {
            val item = array.optJSONObject(i) ?: continue
            // Locks and hides match by exact name, not by id, so a category whose name changes
            // loses its flags.
            val name = item.optString("category_name")
            list.add(
                CategoryModel(
                    connectionId = connectionId,
                    categoryIndex = i,
                    categoryId = item.optString("category_id"),
                    categoryName = name,
                    streamType = streamType,
                    parental_control = parentalNames?.contains(name) == true,
                    hidden = hiddenNames?.contains(name) == true
                )
            )
        }
        // An empty array gives an empty list, not null.
        return list
    }

    /** The same list, under the name the ONESTREAM path calls. */
    fun merge(
        payload: Any?,
        streamType: PSStreamType,
        connectionId: Long,
        parentalNames: List<String>?,
        hiddenNames: List<String>?
    ) = build(payload, streamType, connectionId, parentalNames, hiddenNames)
}
