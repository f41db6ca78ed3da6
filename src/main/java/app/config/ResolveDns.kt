package app.config

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

/** The Kotlin callers' form of [ConnectionInfoResolver.resolveDns]: this connection's DNS for the stream type. */
fun ConnectionInfoModel.resolveDns(streamType: PSStreamType): String? = ConnectionInfoResolver.resolveDns(this, streamType)
