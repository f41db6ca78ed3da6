/*
 * Defines minimal key-value storage for booleans and strings behind a swappable interface.
 */
package com.pelberix.sdk.system

interface IPreferences {
    fun getBoolean(key: String): Boolean
    fun getString(key: String): String?
    fun putBoolean(key: String, value: Boolean)
    fun putString(key: String, value: String)
}
