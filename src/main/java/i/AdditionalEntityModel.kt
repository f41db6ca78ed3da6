package i

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A request queued to be sent again later (table QueuedRequestEntity, created by MIGRATION_37_38).
 */
@Entity(tableName = "QueuedRequestEntity")
data class AdditionalEntityModel(
    @PrimaryKey
    var id: String = "",
    var url: String? = null,
    var method: String? = null,
    var userAgent: String? = null,
    var body: String? = null,
    var formData: String? = null,
    var timestamp: Long = 0,
    var retryCount: Int = 0,
    var maxRetries: Int = 0,
    var requiresAuth: Boolean = false,
    var requestType: String? = null,
    var profileId: String? = null,
    var profileUId: Long = 0,
)
