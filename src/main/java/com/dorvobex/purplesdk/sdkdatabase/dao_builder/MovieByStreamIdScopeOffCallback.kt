/*
 * Hands the nullable VodModel directly to the supplied callback unchanged, passing null through as
 * well.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel

internal fun movieByStreamIdScopeOffCallback(
    onDbOperation: (VodModel?) -> Unit,
    vod: VodModel?,
) {
    onDbOperation(vod)
}
