package com.alletec.player.activities

import androidx.recyclerview.widget.RecyclerView
import androidx.leanback.widget.OnChildViewHolderSelectedListener

/**
 * Moves are passed straight to the superclass with no extra handling.
 */
class ChannelItemSwipeHandler : OnChildViewHolderSelectedListener() {
    override fun a(
        parent: RecyclerView,
        viewHolder: RecyclerView.h0_2?,
        fromPos: Int,
        toPos: Int
    ) {
        super.a(parent, viewHolder, fromPos, toPos)

    }
}
