/*
 * Holds an id, message and status, each nullable and mutable.
 */
package com.dorvobex.imdbscrapper.models

data class CreatedResponse(var id: Int?, var message: String?, var status: String?)
