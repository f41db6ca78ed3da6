package app.convert

import com.dorvobex.purplesdk.dummy_models.VodModelDummy
import com.fasterxml.jackson.core.JsonParser

// The names the playlist loaders (app/playlist) use for the helpers above and in StringUtils.

/** One VOD entry from the streaming parser (parseVodModel). */
fun readVodModelDummy(parser: JsonParser): VodModelDummy = parseVodModel(parser)

/** The category ids of a ONESTREAM entry's "categories" value (toStringList). */
fun splitCategoryIds(value: Any?): List<String> = toStringList(value)
/**
 * Same as splitCategoryIds. Both names are kept for their callers.
 */
fun toCategoryIds(value: Any?): List<String> = toStringList(value)
/**
 * On the JVM this extension would clash with toCategoryIds(Any?), which has the same signature, so
 * it gets a separate JVM name.
 */
@JvmName("toCategoryIdsOf")
fun Any?.toCategoryIds(): List<String> = toStringList(this)

/** The value's text, "" for null (StringUtils.toSafeString). */
fun safeText(value: Any?): String = StringUtils.toSafeString(value)
/**
 * A plain-function twin of safeText.
 */
fun toSafeString(value: Any?): String = StringUtils.toSafeString(value)
/**
 * Also callable on a null receiver, which gives "".
 */
fun Any?.orEmptyText(): String = StringUtils.toSafeString(this)

/** toSeriesModel as an extension, as SeriesSyncTask calls it. */
fun com.dorvobex.purplesdk.dummy_models.SeriesModelDummy.toSeriesModel(psLoginType: com.dorvobex.purplesdk.sdknums.PSLoginType) = toSeriesModel(this, psLoginType)

/** A string field of a JSON object, "" when missing (JsonFieldReader.optStringOrEmpty). */
fun readString(json: org.json.JSONObject, key: String): String = JsonFieldReader.optStringOrEmpty(json, key)

/** toVodModel as an extension, as VodLoader calls it. */
fun VodModelDummy.toVodModel(psLoginType: com.dorvobex.purplesdk.sdknums.PSLoginType) = toVodModel(this, psLoginType)

/** parseMacAddressConnections as an extension, as PlaylistLoader calls it. */
fun org.json.JSONArray.parseMacAddressConnections() = parseMacAddressConnections(this)
