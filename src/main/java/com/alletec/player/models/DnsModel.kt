/*
 * Holds a set of server address strings that Gson fills, with each property mapped from the JSON
 * key named in its @SerializedName. Because every parameter has a default, Kotlin also generates a
 * no-argument constructor, and any key that is absent stays an empty string.
 */
package com.alletec.player.models

import com.google.gson.annotations.SerializedName

data class DnsModel(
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
