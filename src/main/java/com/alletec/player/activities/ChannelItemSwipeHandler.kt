package com.alletec.player.activities

import androidx.recyclerview.widget.RecyclerView
import t4.g0_2

/**
 * Moves are passed straight to the superclass with no extra handling.
 */
class ChannelItemSwipeHandler : g0_2() {
    override fun a(
        parent: RecyclerView,
        viewHolder: RecyclerView.h0_2?,
        fromPos: Int,
        toPos: Int
    ) {
        super.a(parent, viewHolder, fromPos, toPos)

    }
}
