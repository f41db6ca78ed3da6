// Stand-in for the VLC player library's dialogs: the track selector, which here offers nothing
// to pick (the stand-in player reports no tracks).
package com.fof.android.vlcplayer.common

import androidx.fragment.app.DialogFragment
import com.fof.android.vlcplayer.models.MediaTrackModel
import com.fof.android.vlcplayer.models.TrackModel

object CustomDialogs {
    @JvmStatic
    fun createForTrackSelector(tracks: ArrayList<MediaTrackModel>, onSelected: (TrackModel, Int) -> Unit): DialogFragment? = null
}
