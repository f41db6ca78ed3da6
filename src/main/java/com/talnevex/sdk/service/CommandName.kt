/*
 * Lists named commands, with START as the only one.
 */
package com.talnevex.sdk.service

enum class CommandName {
    START
}
