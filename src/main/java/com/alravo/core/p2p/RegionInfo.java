/*
 * Value holder pairing an ASN string with a country string, either of which may be null. equals
 * and hashCode use both fields and treat two nulls as equal.
 */
package com.alravo.core.p2p;

import kotlin.jvm.internal.Intrinsics;

public final class RegionInfo {
    public final String asn;
    public final String country;

    public RegionInfo(String asn, String country) {
        this.asn = asn;
        this.country = country;
    }


    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        } else if (!(o instanceof RegionInfo)) {
            return false;
        } else if (!Intrinsics.areEqual(this.asn, ((RegionInfo) o).asn)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.country, ((RegionInfo) o).country);
        }
    }


    @Override
    public int hashCode() {

        int result = 0;
        // Each null field adds 0, so RegionInfo(null, null) hashes to 0.
        result = 31 * result + (this.asn == null ? 0 : this.asn.hashCode());
        result = 31 * result + (this.country == null ? 0 : this.country.hashCode());
        return result;
    }


    public String toString() {

        return "RegionInfo(asn=" + this.asn + ", country=" + this.country + ')';
    }
}
