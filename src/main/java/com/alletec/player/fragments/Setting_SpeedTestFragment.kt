package com.alletec.player.fragments

import androidx.fragment.app.Fragment

/** The settings' speed-test section (menu item 10): the screen places it in its speed-test frame. */
class Setting_SpeedTestFragment : Fragment() {
    companion object {
        /**
         * JvmStatic lets Java callers call newInstance without going through Companion.
         */
        @JvmStatic
        fun newInstance() = Setting_SpeedTestFragment()
    }
}
