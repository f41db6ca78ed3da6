/*
 * Imports M3U playlist text from a stream into the database as live channel, VOD or series rows.
 * importLiveStream and importVodStream read the stream as UTF-8, 8192 characters per read, into a
 * buffer. Whenever the buffer reaches 8388608 characters, they pass everything before the last
 * "#EXTINF:" to an insert method and keep the tail for the next round. Each insert method splits
 * its text on "#EXTINF:" and keeps the pieces that PlaylistLineChecker.check accepts. It turns
 * each one into a ParsedEntry with parseEntry, maps that to an entity, and writes entities in
 * batches of 5000 plus a final batch. The shared channelCounter numbers the entities, and
 * exceptions are logged or dropped rather than thrown to callers.
 */
package app.m3u

import android.text.TextUtils

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel

import model.ParsedEntry

import app.convert.DateUtils
import app.convert.StringUtils

import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.regex.Pattern

import kotlin.jvm.internal.Ref

object PlaylistParser {
    /**
     * Pre-incremented for every built entity, so numbering starts at 1 after importLiveStream sets
     * it to 0; only importLiveStream resets it, so VOD and series numbers continue from its
     * current value.
     */
    var channelCounter = 0L

    /**
     * For the piece `-1 tvg-id="a1" group-title="Main",News` + newline + URL, this gives streamId
     * "News", categoryName "-1", tvgId "a1", groupTitle "Main" and tvgName "News". The piece needs
     * a newline and a comma, or a substring call throws; the insert methods catch that and skip
     * the entry.
     */
    fun parseEntry(extinf: String): ParsedEntry {
        val entry = ParsedEntry(null, null, null, null, null, null, null, null, null)

        // get url
        val urlPosition = extinf.indexOf("\n")
        // The URL is everything after the first newline, trimmed, so any later lines in the piece
        // become part of it.
        entry.url = extinf.substring(urlPosition + 1).trim { it <= ' ' }

        // get line without url
        val lineWithoutUrl = extinf.substring(0, urlPosition)
        // Keeps the leading comma, e.g. ",News"; it is only used as the tvg-name fallback below.
        val tempTitle = lineWithoutUrl.substring(lineWithoutUrl.lastIndexOf(","))
        // Find the last quote that is not escaped
        var temp = lineWithoutUrl.length
        // Steps back over quotes preceded by a backslash until it finds a plain quote, so temp
        // ends on the closing quote of the last real attribute value, or -1 when there is none.
        do {
            val subStr = lineWithoutUrl.substring(0, temp)
            temp = subStr.lastIndexOf("\"")
            val tempSubStr = subStr.lastIndexOf("\\\"")
            if (tempSubStr != temp - 1) {
                break
            }
            temp--
        } while (temp > 0)
        // Starting after that quote means commas inside quoted values cannot split off the title.
        // With temp at -1, indexOf starts at 0 and takes the first comma.
        val beforeName = lineWithoutUrl.indexOf(",", temp)
        entry.streamId = lineWithoutUrl.substring(beforeName + 1).trim { it <= ' ' }

        // Get parts before name
        val parts = lineWithoutUrl.substring(0, beforeName)
        // The first space ends the leading token (the duration in the example). With no space, the
        // whole prefix becomes categoryName and no attributes are read.
        val posTitle = parts.indexOf(" ").let { if (it != -1) it else parts.length }
        entry.categoryName = parts.substring(0, posTitle).trim { it <= ' ' }
        val posTitle2 = posTitle + 1

        if (posTitle2 < parts.length) {
            val metas = parts.substring(posTitle2).trim { it <= ' ' }
            entry.tvgId = getAttribute(metas, "tvg-id")

            // Without a tvg-name attribute, the trailing title text with its commas removed is
            // used, e.g. ",News" becomes "News".
            entry.tvgName = if (getAttribute(metas, "tvg-name") == null) {
                if (!tempTitle.equals("", true)) tempTitle.replace(",", "") else null
            } else {
                getAttribute(metas, "tvg-name")
            }

            entry.tvgLogo = getAttribute(metas, "tvg-logo")
            // Strips U+FFFD, the character the UTF-8 reader substitutes for malformed input bytes.
            entry.groupTitle = getAttribute(metas, "group-title")?.replace("\uFFFD", "")
        }

        return entry
    }


    /**
     * Fills a LiveChannelModel only when streamId holds text. Otherwise it returns the model with
     * no fields set, and the caller still stores and counts it.
     */
    fun buildLiveChannel(
        parsedEntry: ParsedEntry,
        connectionId: Long,
        favourites: ArrayList<String>?,
        parentalControl: ArrayList<String>?,
        archive: ArrayList<String>?,
        channelArchive: ArrayList<String>?,
    ): LiveChannelModel {
        val entry = LiveChannelModel()
        if (parsedEntry.streamId != null && !StringUtils.isEmptyOrNullText(parsedEntry.streamId)) {
            entry.connectionId = connectionId
            entry.stream_type = "24_7"
            // Pre-increment, so the first channel after a reset gets num 1.
            entry.num = ++channelCounter

            // The entry's title (parsed into streamId) names the channel; its URL is the stream.
            entry.name = if (parsedEntry.streamId != null) parsedEntry.streamId else "Channel $channelCounter"
            entry.stream_id = StringUtils.emptyIfNullText(parsedEntry.url)
            entry.stream_icon = StringUtils.emptyIfNullText(parsedEntry.tvgLogo)
            entry.epg_channel_id = StringUtils.emptyIfNullText(parsedEntry.tvgId)

            // category_id & category_name from group-title
            if (parsedEntry.groupTitle == null || TextUtils.isEmpty(parsedEntry.groupTitle) || StringUtils.isEmptyOrNullText(parsedEntry.groupTitle)) {
                entry.category_name = "Unknown"
                entry.category_id = "Unknown"
            } else {
                entry.category_name = parsedEntry.groupTitle
                entry.category_id = parsedEntry.groupTitle
            }

            // Favourite - Archive
            entry.favourite = if (favourites != null && favourites.size > 0 && favourites.contains(entry.name)) true else false
            entry.archive = if (archive != null && archive.size > 0 && archive.contains(entry.category_name)) true else false
            entry.channel_archive = if (channelArchive != null && channelArchive.size > 0 && channelArchive.contains(entry.name)) true else false
            entry.parental_control = if (parentalControl != null && parentalControl.size > 0 && parentalControl.contains(entry.name)) true else false

            // Fixed defaults, because a playlist entry carries no archive, source or user-agent
            // data.
            entry.userAgent = ""
            entry.added = "0"
            entry.custom_sid = ""
            entry.direct_source = ""
            entry.tv_archive = "0"
            entry.tv_archive_id = ""
            entry.tv_archive_duration = "0"
        }
        return entry
    }

    // Utils
    fun getAttribute(tag: String, attrName: String): String? {
        if (tag.contains(attrName)) {
            val pos = tag.indexOf(attrName)
            val val1 = tag.indexOf("\"", pos + attrName.length + 2)
            return tag.substring(pos + attrName.length + 2, val1).replace("\"","").trim { it <= ' ' }
        } else return null
    }


    /**
     * Returns the number of entries counted across all chunks. An exception during reading or
     * splitting ends the import quietly and returns the count so far.
     */
    suspend fun importLiveStream(
        database: PSDatabase,
        stream: InputStream,
        connectionId: Long,
        favourites: ArrayList<String>?,
        parentalControl: ArrayList<String>?,
        archive: ArrayList<String>?,
        channelArchive: ArrayList<String>?,
    ): Int {
        var totalLiveImported = 0
        // Restarts the shared numbering at 1 for each live import.
        channelCounter = 0
        var buffer = StringBuffer()
        var len = 0
        var temp: Int
        try {
            val data = CharArray(8192)
            val isr = InputStreamReader(stream, StandardCharsets.UTF_8)
            // Parse in chunks of about 8 MB, split at the last entry start
            while (isr.read(data, 0, data.size).also { temp = it } != -1) {
                len += temp
                buffer.append(String(data, 0, temp))
                // 8388608 characters is 8 × 1024 × 1024. Cutting at the last "#EXTINF:" keeps a
                // partly read entry whole for the next chunk. If the buffer holds no "#EXTINF:",
                // pos is -1, substring throws and the outer catch ends the import.
                if (len >= 8388608) {
                    val pos = buffer.lastIndexOf("#EXTINF:")
                    // The count is added, so the returned value covers every chunk.
                    totalLiveImported += insertLiveChannels(
                        database,
                        buffer.substring(0, pos),
                        connectionId,
                        favourites,
                        parentalControl,
                        archive,
                        channelArchive
                    )
                    // The buffer restarts with the cut-off tail, and len is set to the tail's
                    // length so the next threshold check counts it.
                    buffer = StringBuffer(buffer.substring(pos))
                    len = buffer.length
                }
            }
            // Flushes whatever is left after the stream ends, including everything when the
            // playlist never reached the threshold.
            totalLiveImported += insertLiveChannels(database, buffer.toString(), connectionId, favourites, parentalControl, archive, channelArchive)
            try {
                // The stream is closed here only when reading finished without an exception.
                stream.close()
            } catch (e: IOException) {
            }
        } catch (e: Exception) {
        }
        return totalLiveImported
    }

    /**
     * Uses the same chunking as importLiveStream, but each chunk goes to the VOD or the series
     * insert, depending on isVOd. channelCounter is not reset, and totalLiveImported holds the VOD
     * or series count.
     */
    suspend fun importVodStream(
        database: PSDatabase,
        stream: InputStream,
        connectionId: Long,
        favourites: ArrayList<String>,
        parentalControl: ArrayList<String>,
        archive: ArrayList<String>,
        isVOd: Boolean
    ): Int {
        var totalLiveImported = 0
        var buffer = StringBuffer()
        var len = 0
        var temp: Int
        try {
            val data = CharArray(8192)
            val isr = InputStreamReader(stream, StandardCharsets.UTF_8)
            // Parse in chunks of about 8 MB, split at the last entry start
            while (isr.read(data, 0, data.size).also { temp = it } != -1) {
                len += temp
                buffer.append(String(data, 0, temp))
                if (len >= 8388608) {
                    val pos = buffer.lastIndexOf("#EXTINF:")
                    totalLiveImported += if (isVOd) {
                        insertVodModels(database,buffer.substring(0, pos), connectionId, favourites, parentalControl, archive)
                    } else {
                        insertSeriesModels(database,buffer.substring(0, pos), connectionId, favourites, parentalControl, archive)
                    }
                    buffer = StringBuffer(buffer.substring(pos))
                    len = buffer.length
                }
            }
            totalLiveImported += if (isVOd) {
                insertVodModels(database,buffer.toString(), connectionId, favourites, parentalControl, archive)
            } else {
                insertSeriesModels(database,buffer.toString(), connectionId, favourites, parentalControl, archive)
            }
            try {
                stream.close()
            } catch (e: IOException) {
            }
        } catch (e: Exception) {
        }
        return totalLiveImported
    }



    /**
     * Returns how many pieces passed the check and were parsed, including those that produced an
     * unfilled model. One bad piece is logged and skipped, and the rest of the text still imports.
     */
    suspend fun insertLiveChannels(
        database: PSDatabase,
        epgString: String,
        connectionId: Long,
        favourites: ArrayList<String>?,
        parentalControl: ArrayList<String>?,
        archive: ArrayList<String>?,
        channelArchive: ArrayList<String>?
    ): Int {
        val liveChannel = ArrayList<LiveChannelModel>()
        var count = 0
        try {
            // Each entry follows an #EXTINF: tag
            for (line in Pattern.compile("#EXTINF:").split(epgString)) {
                try {
                    // The text before the first tag holds the #EXTM3U header, not an entry.
                    if (line.startsWith("#EXTM3U")) continue
                    val checked: Boolean = PlaylistLineChecker.check(line)
                    if (checked) {
                        val parsedEntry = parseEntry(line)
                        count++

                        liveChannel.add(
                            buildLiveChannel(
                            parsedEntry,
                                connectionId,
                                favourites,
                                parentalControl,
                                archive,
                                channelArchive
                            )
                        )
                        // Writes every 5000 models and clears the list, so memory holds at most
                        // one batch.
                        if (liveChannel.size >= 5000) {
                            database.liveChannelDao().insertAll(liveChannel)
                            liveChannel.clear()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // Insert remaining
        database.liveChannelDao().insertAll(liveChannel)
        liveChannel.clear()

        // Any entries left in the list are written above, even when the list is empty.
        return count
    }


    /**
     * Entries whose title is empty are neither stored nor counted here, unlike in the live import.
     */
    suspend fun insertVodModels(
        database: PSDatabase,
        epgString: String,
        connectionId: Long,
        favourites: ArrayList<String>,
        parentalControl: ArrayList<String>,
        archive: ArrayList<String>
    ): Int {
        val vod = ArrayList<VodModel>()
        val count = Ref.IntRef()
        // Each entry follows an #EXTINF: tag; as in the live import, a failure on one entry is
        // logged and skipped, so the rest of the chunk still imports.
        for (line in Pattern.compile("#EXTINF:").split(epgString)) try {
            if (line.startsWith("#EXTM3U")) continue
            val checked: Boolean = PlaylistLineChecker.check(line)
            if (checked) {
                val parsedEntry = parseEntry(line)
                val vodModel = VodModel()
                if (!StringUtils.isEmptyOrNullText(parsedEntry.streamId)) {
                    vodModel.connectionId = connectionId
                    vodModel.stream_type = "VOD"
                    // Continues the shared counter, so VOD numbers follow whatever the counter
                    // held before this import.
                    vodModel.num = ++channelCounter
                    // A title that is empty or the literal text "null" becomes "Movie N", with N
                    // the number just assigned.
                    vodModel.name = parsedEntry.streamId.let {
                        if (it.isNullOrEmpty() || it.equals("null", true)) "Movie $channelCounter" else it
                    }
                    vodModel.stream_id = parsedEntry.url
                    vodModel.stream_icon = parsedEntry.tvgName
                    // The import time, not a date from the playlist, is stored as the added date.
                    vodModel.added = DateUtils.formatDate(System.currentTimeMillis())
                    vodModel.category_name = parsedEntry.groupTitle.let { if (it.isNullOrEmpty() || it.equals("null", true)) "Unknown" else it }
                    vodModel.category_id = parsedEntry.groupTitle.let { if (it.isNullOrEmpty() || it.equals("null", true)) "Unknown" else it }
                    // Every entry is given the container extension "mp4", whatever its URL.
                    vodModel.container_extension = "mp4"
                    vodModel.favourite = (favourites.size > 0 && favourites.contains(vodModel.name))
                    vodModel.parental_control = (parentalControl.size > 0 && parentalControl.contains(vodModel.name))
                    // Favourite and parental lists match the movie name, while the archive list
                    // matches the category name.
                    vodModel.archive = (archive.size > 0 && archive.contains(vodModel.category_name))

                    count.element++
                    vod.add(vodModel)

                    if (vod.size >= 5000) {
                        database.vodDao().insertVods(vod)
                        vod.clear()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // Insert remaining
        database.vodDao().insertVods(vod)
        vod.clear()

        return count.element
    }


    /**
     * Like insertVodModels, it skips and does not count entries with an empty title, and it writes
     * through insertSeriesList together with connectionId.
     */
    suspend fun insertSeriesModels(
        database: PSDatabase,
        epgString: String,
        connectionId: Long,
        favourites: ArrayList<String>,
        parentalControl: ArrayList<String>,
        archive: ArrayList<String>
    ): Int {
        val series = ArrayList<SeriesModel>()
        val count = Ref.IntRef()
        // Each entry follows an #EXTINF: tag; as in the live import, a failure on one entry is
        // logged and skipped, so the rest of the chunk still imports.
        for (line in Pattern.compile("#EXTINF:").split(epgString)) try {
            if (line.startsWith("#EXTM3U")) continue
            val checked: Boolean = PlaylistLineChecker.check(line)
            if (checked) {
                val parsedEntry = parseEntry(line)
                val streamModel = SeriesModel()

                if (!StringUtils.isEmptyOrNullText(parsedEntry.streamId)) {
                    streamModel.connectionId = connectionId
                    streamModel.num = ++channelCounter
                    // The show name comes from group-title, not from the title, so entries with
                    // the same group get the same name. A missing group gives "Show N".
                    streamModel.name = parsedEntry.groupTitle.let { if (it.isNullOrEmpty() || it.equals("null", true)) "Show $channelCounter" else it }
                    // The entry title becomes the series_id.
                    streamModel.series_id = parsedEntry.streamId
                    streamModel.backdrop = parsedEntry.tvgName
                    streamModel.last_modified = DateUtils.formatDate(System.currentTimeMillis())
                    // The category comes from categoryName, the token before the first space, so
                    // the example entry in parseEntry gets category "-1".
                    streamModel.category_name = parsedEntry.categoryName.let { if (it.isNullOrEmpty() || it.equals("null", true)) "Unknown" else it }
                    streamModel.category_id = parsedEntry.categoryName.let { if (it.isNullOrEmpty() || it.equals("null", true)) "Unknown" else it }
                    // Favourite
                    streamModel.favourite = !favourites.isEmpty() && favourites.contains(streamModel.name)
                    streamModel.parental_control = !parentalControl.isEmpty() && parentalControl.contains(streamModel.name)
                    streamModel.archive = !archive.isEmpty() && archive.contains(streamModel.category_name)

                    count.element++
                    series.add(streamModel)

                    // Same 5000-entry batching as the live and VOD inserts, with a final write
                    // after the loop.
                    if (series.size >= 5000) {
                        database.seriesDao().insertSeriesList(series, connectionId)
                        series.clear()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Insert remaining
        database.seriesDao().insertSeriesList(series, connectionId)
        series.clear()


        return count.element
    }

}
