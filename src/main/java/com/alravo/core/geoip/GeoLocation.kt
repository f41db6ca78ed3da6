package com.alravo.core.geoip

/** Where the device is, as the geo lookup answers: continent, country, ISP, AS number, position, mobile network. */
data class GeoLocation(
    @JvmField val continentCode: String?,
    @JvmField val countryCode: String?,
    @JvmField val isp: String?,
    @JvmField val asn: String?,
    @JvmField val lat: Float,
    @JvmField val lon: Float,
    @JvmField val mobile: Boolean,
) {
    /** The tracker's and peers' names: the country code, and the region it sends in the asn slot. */
    @JvmField val country: String? = countryCode
    /**
     * Set from asn at construction. Both are vals, so the two always stay equal.
     */
    @JvmField val regionCode: String? = asn
}
