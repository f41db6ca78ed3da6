package com.alletec.player.activities

import androidx.recyclerview.widget.RecyclerView
import androidx.leanback.widget.OnChildViewHolderSelectedListener

/**
 * Only forwards to the superclass, so move behaviour is whatever OnChildViewHolderSelectedListener defines.
 */
class RecyclerMoveListener : OnChildViewHolderSelectedListener() {
    override fun a(parent: RecyclerView, child: RecyclerView.h0_2?, fromPosition: Int, toPosition: Int) {
        super.a(parent, child, fromPosition, toPosition)
    }
}
