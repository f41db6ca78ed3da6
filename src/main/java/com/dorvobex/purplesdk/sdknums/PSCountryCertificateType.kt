/*
 * Closed set of country certificate singletons, each pairing a numeric id with a name; the
 * companion lookups resolve either key back to its singleton and fall back to UNKNOWN.
 */
package com.dorvobex.purplesdk.sdknums

sealed class PSCountryCertificateType(
    val countryId: Int,
    val certificateName: String
) {
    data object UNKNOWN : PSCountryCertificateType(-1, "UNKNOWN")
    data object US : PSCountryCertificateType(1, "US")
    data object DE : PSCountryCertificateType(2, "DE")
    data object ES : PSCountryCertificateType(3, "ES")
    data object FR : PSCountryCertificateType(4, "FR")

    companion object {
        /**
         * Example: fromId(3) returns ES, while 0 or 7 reaches the else branch.
         */
        fun fromId(id: Int): PSCountryCertificateType {
            return when (id) {
                1 -> US
                2 -> DE
                3 -> ES
                4 -> FR
                else -> UNKNOWN
            }
        }

        /**
         * Matching ignores case: "fr" is uppercased to "FR" and returns FR.
         */
        fun fromCertificateName(name: String): PSCountryCertificateType {
            return when (name.uppercase()) {
                "US" -> US
                "DE" -> DE
                "ES" -> ES
                "FR" -> FR
                else -> UNKNOWN
            }
        }
    }
}
