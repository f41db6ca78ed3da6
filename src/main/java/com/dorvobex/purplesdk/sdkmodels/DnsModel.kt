/*
 * Holds one set of DNS hosts parsed by Gson, with a separate string per content type plus a title,
 * id and url.
 */
package com.dorvobex.purplesdk.sdkmodels

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use,
 * leaving keys absent from the JSON as empty strings.
 */
data class DnsModel(@SerializedName("auth_dns") var mAuthDns: String = "",
                    @SerializedName("catchup_dns") var mCatchupDns: String = "",
                    @SerializedName("support_guide_dns") var supportGuideDns: String = "",
                    @SerializedName("dns_title") var mDnsTitle: String = "",
                    @SerializedName("epg_dns") var mEpgDns: String = "",
                    @SerializedName("live_dns") var mLiveDns: String = "",
                    @SerializedName("main_dns") var mMainDns: String = "",
                    @SerializedName("movie_dns") var mMovieDns: String = "",
                    @SerializedName("series_dns") var mSeriesDns: String = "",
                    @SerializedName("url") var mUrl: String = "",
                    @SerializedName("dns_id") var mDnsId: String = ""
)
