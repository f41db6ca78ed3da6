/*
 * Sets the parental-control flag on one live category and on its channels, storing each DAO result
 * in the caller's Ref holders.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdknums.PSStreamType

import kotlin.jvm.internal.Ref

private suspend fun LiveTvDaoBuilder.updateParentalControlResults(
	categoryUpdateResult: Ref.IntRef,
	vodUpdateResult: Ref.IntRef,
	categoryId: String,
	isParentalControlOn: Boolean
) {
	categoryUpdateResult.element = psDatabase.categoryDao()
		.updateCategoryFlag(connectionModel.uid, categoryId, PSStreamType.LIVE, isParentalControlOn)
	// Channels are matched by the same uid and categoryId as the category update.
	vodUpdateResult.element = psDatabase.liveChannelDao()
		.updatesLiveChannelForParentControl(connectionModel.uid, categoryId, isParentalControlOn)
}
