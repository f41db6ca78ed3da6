// Stand-in for the VLC player library's track model: one selectable track.
package com.fof.android.vlcplayer.models

class TrackModel(@JvmField val id: Int, @JvmField val name: String?)
