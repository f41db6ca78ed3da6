/*
 * MassiveException subtype carrying the fixed message for a failed start.
 */
package com.talnevex.sdk.exceptions

class MassiveStartException : MassiveException("Failed to start Massive")
