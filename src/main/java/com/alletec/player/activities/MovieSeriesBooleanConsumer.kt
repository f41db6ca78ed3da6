package com.alletec.player.activities

import pn.g_2

/**
 * Consumer that drops every Boolean it receives.
 */
object MovieSeriesBooleanConsumer : g_2<Boolean> {
    fun handleResult(it: Boolean) {
        // The result is intentionally ignored.
    }

    override fun accept(it: Boolean) {
        handleResult(it)
    }
}
