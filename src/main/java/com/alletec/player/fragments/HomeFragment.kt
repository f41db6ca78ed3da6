package com.alletec.player.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alletec.player.utils_base.BaseFragment

/** The L2 dashboard's home page (its first menu entry): the playlist in use. */
class HomeFragment : BaseFragment() {
    /**
     * A missing playlist name shows as empty text rather than "null".
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply { text = settings.getConnection().playlistName ?: "" }
}
