package app.m3u

/** Tells whether one #EXTINF chunk of an M3U playlist is an entry: its info line followed by a URL line. */
object PlaylistLineChecker {
    fun check(chunk: String): Boolean {
        val newline = chunk.indexOf('\n')
        return newline > 0 && chunk.lastIndexOf(',', newline) >= 0 && chunk.substring(newline + 1).isNotBlank()
    }
}
