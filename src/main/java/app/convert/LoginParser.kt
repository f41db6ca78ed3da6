package app.convert

import app.config.RemoteConfigurations
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.json.JSONObject

/**
 * Reads the app's remote configuration: the config JSON names each ConfigModel field by its own
 * key; a later answer (the main config, a code login's config) overrides the keys it holds.
 */
object LoginParser {
    private val gson = Gson()

    @JvmStatic
    fun parseConfig(json: JSONObject, builder: RemoteConfigurations): ConfigModel =
        gson.fromJson(json.toString(), ConfigModel::class.java)

    @JvmStatic
    fun parseMainConfig(json: JSONObject, base: ConfigModel, builder: RemoteConfigurations): ConfigModel {
        val merged = gson.toJsonTree(base).asJsonObject
        // Each key in the answer replaces the base's value whole, nested objects included. Keys
        // the answer lacks keep the base's values.
        for ((key, value) in JsonParser.parseString(json.toString()).asJsonObject.entrySet()) merged.add(key, value)
        return gson.fromJson(merged, ConfigModel::class.java)
    }

    /** A code login's answer: merged into the session's config in place. */
    @JvmStatic
    fun parseLogin(json: JSONObject, config: ConfigModel, builder: RemoteConfigurations) {
        val parsed = parseMainConfig(json, config, builder)
        // Copies every public field of the merged result into config, so everything holding that
        // same object sees the login's values.
        for (field in ConfigModel::class.java.fields) field.set(config, field.get(parsed))
    }
}
