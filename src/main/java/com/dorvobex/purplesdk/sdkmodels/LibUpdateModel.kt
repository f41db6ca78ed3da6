/*
 * Carries a title, status flag and url, each with a default, so the class can be built with no
 * arguments.
 */
package com.dorvobex.purplesdk.sdkmodels

data class LibUpdateModel(var title: String = "", var status: Boolean = false, var url: String = "",)
