// Stand-in for the VLC player library's view (libVLC is native and can't run here): a plain
// view with the members the project calls. It plays nothing and reports no tracks; it keeps the
// state the callers set and read (time, aspect index, visibility of its surface).
package com.fof.android.vlcplayer

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.fof.android.vlcplayer.models.MediaTrackModel
import org.videolan.libvlc.MediaPlayer

class VLCPlayer(context: Context) : FrameLayout(context) {

    interface VlcEventChangeListener {
        fun onStarted()
        fun onPlaying(vararg args: Any)
        fun onPausePlaying()
        fun onVOut()
        fun onEndReached()
        fun onStopped()
        fun RunningTime(progress: Long)
        fun TotalTime(totalDuration: Long)
        fun onHideController()
        fun onNext()
        fun onPrevious()
        fun onSwitchPlayer()
    }

    @JvmField
    val mMediaPlayer: MediaPlayer = MediaPlayer()
    var isReadyForPlayback = false
    var endtime = 0L
    var currentProgress = 0L
    private var aspectIndex = 0
    private var listener: VlcEventChangeListener? = null

    fun initPlayer(activity: Activity, options: ArrayList<String>?, verbose: Boolean) {}
    fun setLiveContent(isLive: Boolean) {}
    fun updatePlayerControls() {}
    fun hideControllerForCatchup() {}
    fun setPrevNextButton(show: Boolean) {}
    fun setIsCatchup(isCatchup: Boolean) {}
    fun setSeekAllowed(allowed: Boolean) {}
    fun setVideoScale(type: MediaPlayer.ScaleType) {}
    fun hideControl(delaySeconds: Int) { listener?.onHideController() }
    fun hideShowPlayer(hide: Boolean) {}
    fun disableVolume() {}
    fun enableVolume() {}

    fun setSource(uri: Uri, headers: HashMap<String, String>, decoder: String, listener: VlcEventChangeListener) {
        this.listener = listener
    }

    fun getTrackInfo(fragmentManager: FragmentManager): ArrayList<MediaTrackModel>? = null

    fun start() = mMediaPlayer.play()
    fun pause() = mMediaPlayer.pause()
    fun isPlaying(): Boolean = mMediaPlayer.isPlaying()
    fun playpauseonclick() = if (isPlaying()) pause() else start()
    fun stop() = mMediaPlayer.pause()
    fun reset() { currentProgress = 0 }
    fun release() { listener = null }
    fun onResume(): Boolean = false
    fun moveForward() = mMediaPlayer.setTime(mMediaPlayer.time + 10_000)
    fun moveBackward() = mMediaPlayer.setTime((mMediaPlayer.time - 10_000).coerceAtLeast(0))

    /** Moves to the next aspect mode and returns its label. */
    fun toggleVlcAspectRatio(): String? {
        aspectIndex = (aspectIndex + 1) % LABELS.size
        return LABELS[aspectIndex]
    }

    fun getAspectRatioIndex(): Int = aspectIndex

    private companion object {
        val LABELS = arrayOf("Best fit", "Fit screen", "Fill")
    }
}
