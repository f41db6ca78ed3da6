package com.dorvobex.player.media

import android.content.Context
import android.net.Uri
import android.widget.FrameLayout
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import helpers.PlayerDataSources
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkTimedText

/**
 * The SDK's own video view (the "PURPLE" engine). Playback is handed to media3: the view holds a
 * PlayerView and an ExoPlayer, and reports to a [PurpleListener] in the engine's terms.
 */
@UnstableApi
class PurpleVideoView(context: Context) : FrameLayout(context) {

    interface PurpleListener {
        fun onCompletion(iMediaPlayer: IMediaPlayer?)
        fun onBufferingUpdate(iMediaPlayer: IMediaPlayer?, i: Int)
        fun onVideoSizeChanged(iMediaPlayer: IMediaPlayer?, i: Int, i1: Int, i2: Int, i3: Int)
        fun onError(iMediaPlayer: IMediaPlayer?, i: Int, i1: Int): Boolean
        fun onInfo(iMediaPlayer: IMediaPlayer?, i: Int, i1: Int): Boolean
        fun onPrepared(iMediaPlayer: IMediaPlayer?)
        fun onSeekComplete(iMediaPlayer: IMediaPlayer?)
        fun onTimedText(iMediaPlayer: IMediaPlayer?, ijkTimedText: IjkTimedText?)
        fun RunningTime(time: Long)
        fun SeekbarProgress(duration: Int)
        fun TotalTime(time: Long)
        fun onExit(b: Boolean?)
        fun onPlaying(vararg params: Any?)
        fun onPausePlaying()
        fun onHideController()
        fun onNext()
        fun onPrevious()
        fun onSwitchPlayer()
    }

    private val playerView = PlayerView(context).also {
        it.useController = false
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
    private var player: ExoPlayer? = null
    private var listener: PurpleListener? = null
    private var aspectIndex = 0
    /**
     * Indexed by aspectIndex together with aspectLabels, so both must stay in the same order.
     */
    private val aspectModes = intArrayOf(
        AspectRatioFrameLayout.RESIZE_MODE_FIT, AspectRatioFrameLayout.RESIZE_MODE_FILL, AspectRatioFrameLayout.RESIZE_MODE_ZOOM
    )
    private val aspectLabels = arrayOf("Fit", "Fill", "Zoom")

    /** The engine as the listeners see it. */
    val mediaPLayer: IMediaPlayer? = object : IMediaPlayer {
        override fun seekTo(msec: Long) {
            player?.seekTo(msec)
        }
    }

    // Reports the position twice a second while a player exists.
    private val ticker = object : Runnable {
        override fun run() {
            val p = player ?: return
            listener?.RunningTime(p.currentPosition)
            // Re-posts itself every 500 ms. It stops once player is null, and release removes it.
            postDelayed(this, 500)
        }
    }

    fun setPlayerListener(listener: PurpleListener?) {
        this.listener = listener
    }

    /** Starts [url] with [userAgent]; the decoder choice is left to media3's platform decoders. */
    fun setVideoPath(url: String, userAgent: String?, decoder: String?) {
        // Releases any earlier player and ticker first, so only one ExoPlayer and one ticker run
        // at a time. The listener is kept.
        release(false)
        // A null userAgent means no extra headers.
        val headers = userAgent?.let { mapOf("User-Agent" to it) }
        val exo = ExoPlayer.Builder(context)
            .setMediaSourceFactory(DefaultMediaSourceFactory(PlayerDataSources.createFactory(context, headers)))
            .build()
        player = exo
        playerView.player = exo
        exo.addListener(object : Player.Listener {
            // STATE_READY comes again after every rebuffer and seek. This flag limits TotalTime
            // and onPrepared to once per player.
            private var prepared = false

            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_READY && !prepared) {
                    prepared = true
                    // media3 reports C.TIME_UNSET when the duration is unknown, as for live
                    // streams.
                    listener?.TotalTime(exo.duration)
                    listener?.onPrepared(mediaPLayer)
                } else if (state == Player.STATE_ENDED) {
                    listener?.onCompletion(mediaPLayer)
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // Called with no params.
                if (isPlaying) listener?.onPlaying() else listener?.onPausePlaying()
            }

            override fun onPlayerError(error: PlaybackException) {
                // The media3 error code goes in i, and i1 is always 0.
                listener?.onError(mediaPLayer, error.errorCode, 0)
            }
        })
        exo.setMediaItem(MediaItem.fromUri(Uri.parse(url)))
        exo.prepare()
        // The first tick runs now, then every 500 ms.
        post(ticker)
    }

    fun start() {
        player?.play()
    }

    fun resume() = start()

    fun pause() {
        player?.pause()
    }

    fun stop() {
        player?.stop()
    }

    fun isPlaying(): Boolean = player?.isPlaying == true

    fun seekTo(ms: Int) {
        player?.seekTo(ms.toLong())
    }

    fun playpauseonclick() = if (isPlaying()) pause() else start()

    fun moveForward() {
        // Forward 10 s, with no upper clamp here, so the target can pass the duration.
        player?.let { it.seekTo(it.currentPosition + 10_000) }
    }

    fun moveBackward() {
        // Clamped at 0: from 4 s this seeks to 0.
        player?.let { it.seekTo((it.currentPosition - 10_000).coerceAtLeast(0)) }
    }

    fun hideShowPlayer(hide: Boolean) {
        playerView.visibility = if (hide) GONE else VISIBLE
    }

    fun disableVolume() {
        player?.volume = 0f
    }

    fun enableVolume() {
        player?.volume = 1f
    }

    fun hideControl() {
        listener?.onHideController()
    }

    /** Moves to the next of Fit, Fill and Zoom and returns its label. */
    fun toggleAspectRatio(): String {
        // Wraps around: from Zoom (2) it goes back to Fit (0). The first call gives Fill.
        aspectIndex = (aspectIndex + 1) % aspectModes.size
        playerView.resizeMode = aspectModes[aspectIndex]
        return aspectLabels[aspectIndex]
    }

    fun getAspectRatioIndex(): Int = aspectIndex

    /** Releases the engine; with [clearListener] the listener is dropped too. */
    fun release(clearListener: Boolean) {
        // The ticker is removed first. Setting player to null also ends it.
        removeCallbacks(ticker)
        player?.release()
        player = null
        playerView.player = null
        if (clearListener) listener = null
    }
}
