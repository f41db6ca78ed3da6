package app.player

import android.content.Context
import android.content.SharedPreferences
import com.dorvobex.purplesdk.sdkmodels.VPN
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The app's key-value settings (keys in prefs.PrefKeys), kept in one SharedPreferences file.
 * init runs in MyApplication.onCreate before any read; the callers use several names for the
 * same read and write, so each name below goes to the same typed read or write.
 */
object PreferenceStore {
    private lateinit var prefs: SharedPreferences

    @JvmStatic
    fun init(context: Context) {
        prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun put(key: String, value: Any?) {
        val editor = prefs.edit()
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    @JvmStatic fun save(key: String, value: Any?) = put(key, value)
    @JvmStatic operator fun set(key: String, value: Any?) = put(key, value)
    @JvmStatic fun setValue(key: String, value: Any?) = put(key, value)
    @JvmStatic fun putValue(key: String, value: Any?) = put(key, value)
    @JvmStatic fun putBoolean(key: String, value: Boolean) = put(key, value)
    @JvmStatic fun putInt(key: String, value: Int) = put(key, value)
    @JvmStatic fun putLong(key: String, value: Long) = put(key, value)
    @JvmStatic fun putString(key: String, value: String?) = put(key, value)

    @JvmStatic
    @JvmOverloads
    fun getString(key: String, defaultValue: String = ""): String =
        prefs.getString(key, defaultValue) ?: defaultValue

    @JvmStatic @JvmOverloads fun get(key: String, def: String = ""): String = getString(key, def)
    @JvmStatic @JvmOverloads fun readString(key: String, def: String = ""): String = getString(key, def)
    @JvmStatic @JvmOverloads fun getValue(key: String, def: String = ""): String = getString(key, def)

    @JvmStatic
    @JvmOverloads
    fun getBoolean(key: String, def: Boolean = false): Boolean = prefs.getBoolean(key, def)

    @JvmStatic @JvmOverloads fun getFlag(key: String, def: Boolean = false): Boolean = getBoolean(key, def)

    @JvmStatic
    @JvmOverloads
    fun getInt(key: String, def: Int = 0): Int = prefs.getInt(key, def)

    @JvmStatic
    @JvmOverloads
    fun getLong(key: String, def: Long = 0L): Long = prefs.getLong(key, def)

    /** The VPN servers last loaded from the config's vpn_url, and the one the user picked (as JSON). */
    @JvmStatic
    fun getVpnList(): ArrayList<VPN> {
        val json = getString("vpn_list")
        if (json.isEmpty()) return ArrayList()
        return Gson().fromJson(json, object : TypeToken<ArrayList<VPN>>() {}.type)
    }

    @get:JvmName("vpnListValue") val vpnList: ArrayList<VPN> get() = getVpnList()
    @JvmStatic fun saveVpnList(list: List<VPN>) = put("vpn_list", Gson().toJson(list))
    @JvmStatic fun setVpnList(list: List<VPN>) = saveVpnList(list)

    @JvmStatic
    fun getSelectedVpn(): VPN {
        val json = getString("selected_vpn")
        return if (json.isEmpty()) VPN() else Gson().fromJson(json, VPN::class.java)
    }

    @JvmStatic fun saveSelectedVpn(vpn: VPN) = put("selected_vpn", Gson().toJson(vpn))
    @JvmStatic fun saveVpn(vpn: VPN) = saveSelectedVpn(vpn)
}
