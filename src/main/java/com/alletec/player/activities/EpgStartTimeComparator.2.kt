/*
 * Comparator ordering elements by EPGModelDescription.start_time; elements of any other type throw
 * ClassCastException.
 */
package com.alletec.player.activities

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import java.util.Comparator

class EpgStartTimeComparator<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int = compareValues((a as EPGModelDescription).start_time, (b as EPGModelDescription).start_time)

}
