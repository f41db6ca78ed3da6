/*
 * Holds a mutable pair of nullable login credentials; both default to null.
 */
package com.dorvobex.purplesdk.sdkmodels

data class PurpleMediaDataLoginCModel (
    var userName: String? = null,
    var password: String?= null
)
