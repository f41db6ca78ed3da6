/*
 * MassiveException subtype with a fixed message for a start cancelled midway.
 */
package com.talnevex.sdk.exceptions

class MassiveStartCancelledException : MassiveException("Start cancelled while it was in progress")
