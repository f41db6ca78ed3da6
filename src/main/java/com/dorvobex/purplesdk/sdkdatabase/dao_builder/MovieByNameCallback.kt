/*
 * Passes the nullable VodModel straight to the callback; a null argument is forwarded as null.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel

internal fun movieByNameCallback(
    onDbOperation: (VodModel?) -> Unit,
    vod: VodModel?,
) {
    onDbOperation(vod)
}
