/*
 * Groups integer error codes as compile-time constants. Kotlin inlines const val values into every
 * use site, so renumbering a code requires every caller to be rebuilt.
 */
package com.dorvobex.purplesdk.sdknums

//region Error Code
object PSErrorCode {
    const val ERROR_NULL_RESPONSE_FROM_API = 0
    const val ERROR_FROM_API = 1
    const val ERROR_INTERNAL_SERVER_ERROR = 2
    const val ERROR_CONNECTION_ALREADY_FOUND = 3
    const val ERROR_CONNECTION_EXPIRED = 4
    const val ERROR_CONNECTION_NOT_FOUND = 5
    const val ERROR_INSUFFICIENT_DATA = 6
    const val ERROR_AUTH_FAILED = 7
    const val ERROR_PLAYLIST_NOT_FOUND = 8
    const val ERROR_FETCH_FAILED = 9
    const val ERROR_ACTIVATE_DEVICE_FOUND = 10
    const val ERROR_DNS_NOT_FOUND = 11
    const val ERROR_REGISTER_FAILED = 12
    const val ERROR_ALREADY_REGISTER = 13
    const val ERROR_CONNECTION_NO_LONGER_AVAILABLE = 14
    const val ERROR_DEVICE_CODE_EXPIRED = 15
    const val ERROR_EXCEPTION = 16
    const val ERROR_IO_EXCEPTION = 17
    const val ERROR_XML_PULL_PARSER_EXCEPTION = 18
    const val ERROR_DATES_ARE_EMPTY = 19

    /**
     * Values 20 to 27 name fetch, status, parsing and custom-exception failures.
     */
    const val FAILED_EPG_PARSING_EXCEPTION = 20
    const val FAILED_STATUS_CODE = 21
    const val FAILED_RESPONSE_NULL = 22
    const val FAILED_URL_EMPTY = 23
    const val ERROR_PARSING_EXCEPTION = 24
    const val ERROR_JSON_PARSING_EXCEPTION = 25
    const val ERROR_RESPONSE_PARSING_EXCEPTION = 26
    const val ERROR_CUSTOM_EXCEPTION = 27

    /**
     * Values 28 to 32 cover missing messages, unsupported types, authorization, cloud sync and
     * malformed JSON.
     */
    const val ERROR_ERROR_MESSAGE_NOT_FOUND = 28
    const val ERROR_TYPE_NOT_SUPPORTED = 29
    const val ERROR_UNAUTHORIZED_EXCEPTION = 30
    const val ERROR_CLOUD_SYNC_NOT_ENABLED = 31
    const val ERROR_INVALID_JSON_FORMAT = 32

    const val ERROR_NOT_SUPPORTED_LOGIN_TYPE = 33

    const val ERROR_KIDS_CONTENT_NOT_SELECTED = 34

    /**
     * These codes are plain Int constants, so the compiler does not check for duplicates, and a
     * new code must avoid the values already used here.
     */
    const val ERROR_DEVICE_LIMIT_REACHED = 36
    //General
    const val ERROR_UNKNOWN = -1
}
