/*
 * Does no database work itself; it only calls the caller's callback once.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

suspend fun LiveTvDaoBuilder.updateHiddenLiveChannel(
	 onDbOperation: () -> Unit
) {
	onDbOperation()
}
