/*
 * Mutable holder for an email and password, both nullable and null by default.
 */
package com.dorvobex.purplesdk.sdkmodels

data class PurpleUserLoginCModel(

    var email: String? = null,
    var password: String? = null
)
