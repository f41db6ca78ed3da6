package com.alletec.player.activities

import androidx.recyclerview.widget.RecyclerView
import t4.g0_2

/**
 * Only forwards to the superclass, so move behaviour is whatever g0_2 defines.
 */
class RecyclerMoveListener : g0_2() {
    override fun a(parent: RecyclerView, child: RecyclerView.h0_2?, fromPosition: Int, toPosition: Int) {
        super.a(parent, child, fromPosition, toPosition)
    }
}
