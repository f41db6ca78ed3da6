// Stand-in for the VLC player library's track group: the tracks of one type (0 subtitles,
// 1 audio, 2 video).
package com.fof.android.vlcplayer.models

class MediaTrackModel(@JvmField val type: Int, @JvmField val tracks: List<TrackModel>)
