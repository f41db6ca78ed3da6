/*
 * Enumerates the possible states a reminder may be marked with.
 */
package com.dorvobex.purplesdk.sdknums

//region Reminder Status
enum class PSReminderStatus {
    DEFAULT,
    PENDING,
    WATCHED,
    MISSED,
    DISMISSED,
    RECORDNOW
}
