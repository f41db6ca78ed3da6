/*
 * invokeSuspend calls the given onDbOperation once, in the caller's coroutine, passing nothing.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

class VodDaoBuilderUpdateTmdbLogo1(private val onDbOperation: () -> Unit) {

    suspend fun invokeSuspend() {
        onDbOperation()
    }
}
