package com.dorvobex.purplesdk.sdknums

/**
 * Defines the types of content supported by the PS SDK
 */
enum class PSType {
    /**
     * Kinds of content, used by callers to choose which data an operation applies to.
     */
    VABEN,

    HIBEN,

    VIBEN,

    NABEN,

    BABEN,

    INBEN,

    OPBEN
}
