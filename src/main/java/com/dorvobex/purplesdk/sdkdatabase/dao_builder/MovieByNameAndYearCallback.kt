/*
 * Forwards the VodModel or null directly to the callback, unchanged, on the calling thread.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel

internal fun movieByNameAndYearCallback(
    onDbOperation: (VodModel?) -> Unit,
    vod: VodModel?,
) {
    onDbOperation(vod)
}
