package store

import android.content.Context
import android.content.SharedPreferences
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdkmodels.PSCountryModel
import com.dorvobex.purplesdk.sdkmodels.PurpleMediaDataLoginCModel
import com.dorvobex.purplesdk.sdkmodels.PurpleUserLoginCModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.google.gson.Gson

/**
 * The SDK's own preferences: the current connection, the app config, the cloud tokens and logins,
 * stored as JSON text in one SharedPreferences file. PurpleSDK.initialize calls initialize first.
 */
object TokenStore {
    private const val FILE = "purple_sdk_store"
    private const val CONNECTION = "connection_info"
    private const val CONFIG = "config_model"
    private const val ACCESS_TOKEN = "access_token"
    private const val USER_TOKEN = "purple_user_access_token"
    private const val MEDIA_TOKEN = "purple_media_access_token"
    private const val USER_LOGIN = "purple_user_login"
    private const val MEDIA_LOGIN = "purple_media_login"
    private const val COUNTRIES = "countries"

    private val gson = Gson()
    /**
     * lateinit means any call before initialize throws UninitializedPropertyAccessException.
     */
    private lateinit var prefs: SharedPreferences

    fun initialize(context: Context) {
        prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)
    }

    /**
     * A missing key gives null. Stored JSON that does not match the type makes Gson throw.
     */
    private fun <T> read(key: String, type: Class<T>): T? =
        prefs.getString(key, null)?.let { gson.fromJson(it, type) }

    private fun write(key: String, value: Any?) {
        // Putting a null string removes the key, so the matching has check turns false. apply
        // writes to disk in the background, while reads in this process see the new value at once.
        prefs.edit().putString(key, if (value == null) null else gson.toJson(value)).apply()
    }

    fun hasConnectionInfo(): Boolean = prefs.contains(CONNECTION)

    /** The saved connection, or an empty one (uid 0) before any login. */
    fun getConnectionInfo(): ConnectionInfoModel = read(CONNECTION, ConnectionInfoModel::class.java) ?: ConnectionInfoModel()

    fun saveConnectionInfo(model: ConnectionInfoModel) = write(CONNECTION, model)

    fun hasConfig(): Boolean = prefs.contains(CONFIG)

    fun getConfig(): ConfigModel = read(CONFIG, ConfigModel::class.java) ?: ConfigModel()

    fun saveConfigModel(model: ConfigModel) = write(CONFIG, model)

    /**
     * Read with an empty default, so callers cannot tell an absent token from an empty one. The
     * same holds for the other tokens.
     */
    fun getAccessToken(): String = prefs.getString(ACCESS_TOKEN, "") ?: ""

    /**
     * Tokens are stored as plain strings, not as JSON like the models.
     */
    fun saveToken(token: String) = prefs.edit().putString(ACCESS_TOKEN, token).apply()

    fun getPurpleUserAccessToken(): String = prefs.getString(USER_TOKEN, "") ?: ""

    fun savePurpleUserAccessToken(token: String) = prefs.edit().putString(USER_TOKEN, token).apply()

    fun getPurpleMediaAccessToken(): String = prefs.getString(MEDIA_TOKEN, "") ?: ""

    fun savePurpleMediaAccessToken(token: String) = prefs.edit().putString(MEDIA_TOKEN, token).apply()

    fun getPurpleLoginModel(): PurpleUserLoginCModel = read(USER_LOGIN, PurpleUserLoginCModel::class.java) ?: PurpleUserLoginCModel()

    fun savePurpleLoginModel(model: PurpleUserLoginCModel) = write(USER_LOGIN, model)

    fun getMediaLoginModel(): PurpleMediaDataLoginCModel = read(MEDIA_LOGIN, PurpleMediaDataLoginCModel::class.java) ?: PurpleMediaDataLoginCModel()

    fun saveMediaLoginModel(model: PurpleMediaDataLoginCModel) = write(MEDIA_LOGIN, model)

    fun saveCountries(countries: List<PSCountryModel>) = write(COUNTRIES, countries)

    /**
     * key may be any preference key (PrefKey), not only the constants above. A non-string value
     * stored under it throws ClassCastException.
     */
    fun getString(key: String, default: String): String = prefs.getString(key, default) ?: default

    fun remove(key: String) = prefs.edit().remove(key).apply()

    /**
     * Drops every key in this file at once: connection, config, tokens, logins and countries.
     */
    fun clear() = prefs.edit().clear().apply()
}
