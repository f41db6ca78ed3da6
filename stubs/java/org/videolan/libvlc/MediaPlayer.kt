// Stand-in for libVLC's MediaPlayer (a native library): the members the project calls, holding
// the chosen tracks and time and playing nothing.
package org.videolan.libvlc

class MediaPlayer {
    enum class ScaleType { SURFACE_BEST_FIT, SURFACE_FIT_SCREEN, SURFACE_FILL }

    class TrackDescription(@JvmField val id: Int, @JvmField val name: String?)

    class VideoTrack(@JvmField val width: Int, @JvmField val height: Int)

    var spuTracks: Array<TrackDescription>? = null
    var audioTracks: Array<TrackDescription>? = null
    var videoTracks: Array<TrackDescription>? = null
    var currentVideoTrack: VideoTrack? = null
    var spuTrack = -1
        private set
    var audioTrack = -1
        private set
    var videoTrack = -1
        private set
    var time = 0L
        private set
    private var playing = false

    fun setSpuTrack(id: Int): Boolean { spuTrack = id; return true }
    fun setAudioTrack(id: Int): Boolean { audioTrack = id; return true }
    fun setVideoTrack(id: Int): Boolean { videoTrack = id; return true }
    fun setTime(time: Long) { this.time = time }
    fun isPlaying(): Boolean = playing
    fun play() { playing = true }
    fun pause() { playing = false }
    fun updateVideoSurfaces() {}
}
