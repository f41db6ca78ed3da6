/*
 * Listens for leanback selection changes in a RecyclerView, getting old and new positions, and
 * passes each straight to the base listener without further handling.
 */
package com.alletec.player.activities

import androidx.recyclerview.widget.RecyclerView
import androidx.leanback.widget.OnChildViewHolderSelectedListener

class ChannelItemSwipeHandler : OnChildViewHolderSelectedListener() {
    override fun onChildViewHolderSelected(
        parent: RecyclerView,
        viewHolder: RecyclerView.ViewHolder?,
        fromPos: Int,
        toPos: Int
    ) {
        super.onChildViewHolderSelected(parent, viewHolder, fromPos, toPos)

    }
}
