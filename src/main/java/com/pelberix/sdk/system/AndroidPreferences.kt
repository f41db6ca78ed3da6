/*
 * Backs the preference interface with a private SharedPreferences file, returning defaults instead
 * of failing on reads.
 */
package com.pelberix.sdk.system

import android.content.Context
import android.content.SharedPreferences

class AndroidPreferences(context: Context) : IPreferences {

    companion object {
        private const val PREFS_NAME = "MassivePrefs"
    }
    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Missing keys and read errors, such as a stored value of another type, both yield false.
     */
    override fun getBoolean(key: String): Boolean {
        return try {
            prefs.getBoolean(key, false)
        } catch (e: Exception) {
            false //fail safe
        }
    }

    override fun getString(key: String): String? = try {
        prefs.getString(key, null)
    } catch (e: Exception) {
        null //fail safe
    }

    /**
     * apply updates memory at once and writes to disk in the background without reporting errors.
     */
    override fun putBoolean(key: String, value: Boolean) {
        prefs.edit()
            .putBoolean(key, value)
            .apply()
    }

    override fun putString(key: String, value: String) {
        prefs.edit()
            .putString(key, value)
            .apply();
    }

}
