/*
 * Holds two optional link strings for a live item, both null until set.
 */
package com.dorvobex.purplesdk.sdkmodels

data class OSLinkLiveModel(
    var m3u8:String?=null,
    var ts:String?=null,
)
