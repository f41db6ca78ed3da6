/*
 * MassiveException subtype with a fixed message for a badly formatted user ID.
 */
package com.talnevex.sdk.exceptions

class MassiveInvalidUserId : MassiveException("User ID has invalid format")
