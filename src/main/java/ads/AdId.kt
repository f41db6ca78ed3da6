/*
 * Value type pairing an ad identifier with a limit-ad-tracking flag, where equals, hashCode and
 * toString all use both fields.
 */
package ads

class AdId constructor(val adId: String, val limitAdTrackingEnabled: Boolean = false) {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is AdId -> false
            adId == other.adId && limitAdTrackingEnabled == other.limitAdTrackingEnabled -> true
            else -> false
        }
    }

    override fun hashCode(): Int {
        // Both fields feed the hash, matching equals, so two instances that differ only in the
        // flag hash apart.
        return 31 * adId.hashCode() + limitAdTrackingEnabled.hashCode()
    }

    override fun toString(): String {
        return "AdId: adId=$adId, isLimitAdTrackingEnabled=$limitAdTrackingEnabled"
    }
}
