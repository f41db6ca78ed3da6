package constants

/**
 * The video decoder a player engine is asked to use; [nm] is the value stored under
 * PrefKeys.KEY_APP_PLAYER_DECODER and handed to the engines.
 */
enum class DecoderType(@JvmField val nm: String) {
    /**
     * The nm strings are stored in preferences, so renaming them would leave stored choices
     * matching no entry.
     */
    HARDWARE_DECODER("HW"),
    SOFTWARE_DECODER("SW")
}
