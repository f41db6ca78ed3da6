package consent

/** The ad-consent flag handed to the ad player (no consent given unless the user gives it). */
object ConsentConfig {
    /**
     * Always false here; nothing in this object changes it.
     */
    const val AD_CONSENT = false
}
