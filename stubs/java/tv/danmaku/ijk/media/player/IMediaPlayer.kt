// Stand-in for the ijkplayer library's IMediaPlayer (a native player, not served by Maven
// Central): only the member the project calls. PurpleVideoView implements it over media3.
package tv.danmaku.ijk.media.player

interface IMediaPlayer {
    fun seekTo(msec: Long)
}
