package model

/** One #EXTINF entry of an M3U playlist as PlaylistParser reads it: its URL, title and tvg-/group attributes. */
data class ParsedEntry(
    var url: String?,
    var streamId: String?,
    var categoryName: String?,
    var tvgId: String?,
    var tvgName: String?,
    var tvgLogo: String?,
    var groupTitle: String?,
    var duration: String?,
    var userAgent: String?
)
