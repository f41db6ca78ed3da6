/*
 * A Gson deserializer that builds a HistoryAPIResponseModel one field at a time. It turns progress
 * into an Int whether the JSON holds a number or a numeric string.
 */
package com.dorvobex.purplesdk.sdkretrofit.deserilizer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.dorvobex.purplesdk.sdkmodels.HistoryAPIResponseModel
import java.lang.reflect.Type

class HistoryDeserializer : JsonDeserializer<HistoryAPIResponseModel> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): HistoryAPIResponseModel {
        // json must be non-null and a JSON object, because the !! and asJsonObject throw
        // otherwise.
        val jsonObject = json!!.asJsonObject

        // A missing, null or non-primitive progress becomes 0. For example, "42.7" parses to 42.7
        // and truncates to 42, while "abc" gives 0.
        val progress = jsonObject.get("progress")
            ?.takeIf { !it.isJsonNull && it.isJsonPrimitive }
            ?.asJsonPrimitive
            ?.let {
                when {
                    it.isNumber -> it.asNumber.toInt()
                    it.isString -> it.asString.toDoubleOrNull()?.toInt() ?: 0
                    else -> 0
                }
            } ?: 0

        // A key that is absent leaves its field null. lastwatch_time is read as a Long and every
        // other field as a string.
        return HistoryAPIResponseModel(
            _id = jsonObject.get("_id")?.asString,
            content_id = jsonObject.get("content_id")?.asString,
            content_type = jsonObject.get("content_type")?.asString,
            content_url = jsonObject.get("content_url")?.asString,
            episode = jsonObject.get("episode")?.asString,
            history_id = jsonObject.get("history_id")?.asString,
            profile_id = jsonObject.get("profile_id")?.asString,
            progress = progress,
            season = jsonObject.get("season")?.asString,
            skiptime = jsonObject.get("skiptime")?.asString,
            timestamp = jsonObject.get("timestamp")?.asString,
            content_image_url = jsonObject.get("content_image_url")?.asString,
            lastwatch_time = jsonObject.get("lastwatch_time")?.asLong
        )
    }
}
