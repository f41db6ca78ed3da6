// Stand-in for the ijkplayer library's IjkTimedText (a subtitle cue handed to onTimedText).
package tv.danmaku.ijk.media.player

/**
 * Unlike ijkplayer's IjkTimedText, this stub keeps only the text and no bounds Rect.
 */
class IjkTimedText(val text: String?)
