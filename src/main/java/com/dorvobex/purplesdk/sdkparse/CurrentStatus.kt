/*
 * Statuses passed to sendBroadcast to report an EPG run; only RUNNING skips the stored refresh
 * record.
 */
package com.dorvobex.purplesdk.sdkparse

import androidx.annotation.Keep

@Keep
enum class CurrentStatus {
    FAILED,
    FAILED_DATES_EMPTY,
    XML_PULL_PARSER_EXCEPTION,
    IO_EXCEPTION,
    EXCEPTION,
    FAILED_PARSING_EXCEPTION,
    RUNNING,
    COMPLETED,
    FAILED_STATUS_CODE,
    FAILED_RESPONSE_NULL,
    FAILED_URL_EMPTY
}
