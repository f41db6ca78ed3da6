package com.alletec.player.activities

import androidx.recyclerview.widget.RecyclerView
import androidx.leanback.widget.OnChildViewHolderSelectedListener

/**
 * Only forwards to the superclass, so move behaviour is whatever OnChildViewHolderSelectedListener defines.
 */
class RecyclerMoveListener : OnChildViewHolderSelectedListener() {
    override fun onChildViewHolderSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?, fromPosition: Int, toPosition: Int) {
        super.onChildViewHolderSelected(parent, child, fromPosition, toPosition)
    }
}
