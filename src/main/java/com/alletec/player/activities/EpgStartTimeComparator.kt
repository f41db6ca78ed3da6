/*
 * Orders EPG entries by start_time, earliest first; compareValues puts a null start time before
 * any other.
 */
package com.alletec.player.activities

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription

class EpgStartTimeComparator : Comparator<EPGModelDescription> {

    override fun compare(a: EPGModelDescription, b: EPGModelDescription): Int {
        return compareValues(a.start_time, b.start_time)
    }

}
