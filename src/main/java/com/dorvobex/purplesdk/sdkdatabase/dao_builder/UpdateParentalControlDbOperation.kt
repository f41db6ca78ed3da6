/*
 * Hands the caller the connection uid and whatever the three Ref holders contain.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import kotlin.jvm.internal.Ref

private suspend fun LiveTvDaoBuilder.updateParentalControlDbOperation(
	 onDbOperation: (uid: Long, categoryUpdateResult: Int, vodUpdateResult: Int, error_msg: String) -> Unit,
	categoryUpdateResult: Ref.IntRef,
	vodUpdateResult: Ref.IntRef,
	errorMsg: Ref.ObjectRef<String>
) {
	// Each Ref's element is read at call time, so values written by an earlier step are reported.
	onDbOperation(
		connectionModel.uid,
		categoryUpdateResult.element,
		vodUpdateResult.element,
		errorMsg.element
	)
}
