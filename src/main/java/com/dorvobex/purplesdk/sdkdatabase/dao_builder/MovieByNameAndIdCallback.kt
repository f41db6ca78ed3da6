/*
 * Hands the nullable VodModel to the callback as given, so a null reaches it too.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel

internal fun movieByNameAndIdCallback(
    onDbOperation: (VodModel?) -> Unit,
    vod: VodModel?,
) {
    onDbOperation(vod)
}
