/*
 * Forwards the given VodModel, null included, to the callback without any checks or changes.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel

internal fun movieByStreamIdCallback(
    onDbOperation: (VodModel?) -> Unit,
    vod: VodModel?,
) {
    onDbOperation(vod)
}
