/*
 * Orderings a content list can be sorted by, DEFAULT included.
 */
package com.dorvobex.purplesdk.sdknums

//region Sort Option
enum class PSSortOption {
    DEFAULT, RECENTLY_ADDED, RELEASE_DATE, AtoZ, ZtoA, RATING, NEWEST_TO_OLDEST, OLDEST_TO_NEWEST, RATING_LOW_TO_HIGH, RATING_HIGH_TO_LOW
}
