/*
 * Holds a titled set of host strings, read from JSON by Gson, one per content area named in its
 * keys, plus a URL.
 */
package com.dorvobex.purplesdk.sdkmodels

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor; a key absent from the
 * JSON leaves that field empty.
 */
data class PremiumModel(
    @SerializedName("auth_dns")
    var mAuthDns: String = "",
    @SerializedName("catchup_dns")
    var mCatchupDns: String = "",
    @SerializedName("dns_title")
    var mDnsTitle: String = "",
    @SerializedName("epg_dns")
    var mEpgDns: String = "",
    @SerializedName("live_dns")
    var mLiveDns: String = "",
    @SerializedName("main_dns")
    var mMainDns: String = "",
    @SerializedName("movie_dns")
    var mMovieDns: String = "",
    @SerializedName("series_dns")
    var mSeriesDns: String = "",
    @SerializedName("url")
    var mUrl: String = ""
)
