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
        // Throws if Gson passes null or a non-object element; callers must register this only for
        // object-shaped history entries.
        val jsonObject = json!!.asJsonObject

        // Progress may arrive as a number, a numeric string, null or missing; every unusable form
        // becomes 0.
        val progress = jsonObject.get("progress")
            ?.takeIf { !it.isJsonNull && it.isJsonPrimitive }
            ?.asJsonPrimitive
            ?.let {
                when {
                    it.isNumber -> it.asNumber.toInt()
                    // Parses through Double so fractional strings truncate, for example "12.7"
                    // gives 12; unparseable text gives 0.
                    it.isString -> it.asString.toDoubleOrNull()?.toInt() ?: 0
                    else -> 0
                }
            } ?: 0

        // Fields not present map to null, but a present field of the wrong JSON type still throws
        // from asString or asLong.
        return HistoryAPIResponseModel(
            historyId = jsonObject.get("_id")?.asString,
            contentId = jsonObject.get("content_id")?.asString,
            contentType = jsonObject.get("content_type")?.asString,
            contentUrl = jsonObject.get("content_url")?.asString,
            episode = jsonObject.get("episode")?.asString,
            episodeId = jsonObject.get("history_id")?.asString,
            profileId = jsonObject.get("profile_id")?.asString,
            progress = progress,
            season = jsonObject.get("season")?.asString,
            skipTime = jsonObject.get("skiptime")?.asString,
            timestamp = jsonObject.get("timestamp")?.asString,
            imageUrl = jsonObject.get("content_image_url")?.asString,
            lastwatchTime = jsonObject.get("lastwatch_time")?.asLong
        )
    }
}
