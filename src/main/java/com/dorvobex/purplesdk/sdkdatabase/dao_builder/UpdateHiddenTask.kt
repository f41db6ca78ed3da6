/*
 * Runs the stored no-argument callback; the task itself returns no result.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

internal class UpdateHiddenTask(
    private val onDbOperation: () -> Unit,
) {

    suspend fun run(){
        onDbOperation.invoke()
    }

}
