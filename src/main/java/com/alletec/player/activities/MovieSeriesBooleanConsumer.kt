/*
 * Singleton Rx consumer that accepts Boolean results and discards them, for subscriptions needing
 * no handling.
 */
package com.alletec.player.activities

import io.reactivex.rxjava3.functions.Consumer

object MovieSeriesBooleanConsumer : Consumer<Boolean> {
    fun handleResult(it: Boolean) {
        // The result is intentionally ignored.
    }

    override fun accept(it: Boolean) {
        handleResult(it)
    }
}
