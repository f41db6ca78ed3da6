/*
 * Downloads an XMLTV guide with OkHttp and streams it through a pull parser, turning each
 * programme element into an EPGModel and a matching EPGModelDescription. Both are buffered on the
 * shared downloader and written to its database in batches. All run state lives on the downloader:
 * the two lists, the counters, the date filter, the continueParsingEpg stop flag and the status
 * broadcasts. Control runs in a fixed order: build the request, optionally retry with GET, prepare
 * the database, run the parse loop, then flush what remains. Every outcome, including any
 * exception, is reported through sendBroadcast rather than thrown to the caller.
 */
package app.playlist

import kotlinx.coroutines.CoroutineScope
import app.config.LogUtils
import app.convert.DateUtils
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkparse.CurrentStatus
import com.dorvobex.purplesdk.sdkparse.PSEpgDownloaderParser
import java.io.BufferedInputStream
import java.io.IOException
import java.net.URLEncoder
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone
import okhttp3.MultipartBody
import okhttp3.Request
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

/**
 * Streaming XML parser for XMLTV EPG files.
 *
 * Iterates `<programme>` nodes one-by-one via [XmlPullParser.next],
 * so the full response is never held in memory.
 * Matched programmes are written to the database in batches of 5000.
 */
class EpgXmlParseCoroutine(
    private val downloader:    PSEpgDownloaderParser,
    private val url:           String,
    private val requestMethod: Int,
    private val source:        Int,
    private val fetchOnly:     Boolean
) : suspend (CoroutineScope) -> Unit {
    /**
     * Makes an instance usable wherever a suspend (CoroutineScope) -> Unit block is expected, such
     * as a launch call, by delegating to parseEpgXml.
     */
    override suspend fun invoke(p1: CoroutineScope) = parseEpgXml()
    /**
     * OkHttp's execute blocks the calling thread, so the coroutine running this needs a dispatcher
     * that tolerates blocking work.
     */
    suspend fun parseEpgXml() {
        val tag = downloader.TAG
        LogUtils.log(tag, "parseEpgXml: url=$url  reqMethod=$requestMethod  from=$source  fetchOnly=$fetchOnly")

        // The flag is set to true before anything else so that a false value left by an earlier
        // stopped run cannot end this run at once. Clearing it elsewhere stops the parse loop
        // after the current event.
        downloader.continueParsingEpg = true

        try {
            // Only URLs beginning with "http" are accepted, which includes https. Anything else
            // ends the run with FAILED_URL_EMPTY before any request is made or the database is
            // touched.
            if (url.isEmpty() || !url.startsWith("http")) {
                downloader.sendBroadcast(CurrentStatus.FAILED_URL_EMPTY)
                return
            }

            // requestMethod 1 sends the credentials as a multipart POST
            val request = Request.Builder()
                .url(url)
                .addHeader("User-Agent", downloader.userAgentProvider.userAgentCode)
                .apply {
                    // Any other requestMethod value sends a plain GET without credentials. In that
                    // case credentials are only sent in the retry URL, if the server answers 401.
                    if (requestMethod == 1) {
                        post(MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("username", downloader.EPG_USERNAME)
                            .addFormDataPart("password", downloader.EPG_PASSWORD)
                            .build())
                    } else get()
                }.build()

            var response = PSEpgDownloaderParser.okHttpClient.newCall(request).execute()
            LogUtils.log(tag, "parseEpgXml: initial response code=${response.code}")


            // A response with no networkResponse, such as one served entirely from OkHttp's cache,
            // is treated as a failure here, as is a missing body.
            if (response.networkResponse == null || response.body == null) {
                downloader.sendBroadcast(CurrentStatus.FAILED_RESPONSE_NULL)
                return
            }

            // Examples of the retry rule: a POST answered 500 is retried with GET, a GET answered
            // 401 is retried, and a GET answered 500 is not retried and fails below with
            // FAILED_STATUS_CODE.
            var code = response.networkResponse!!.code
            if (code == 401 || (requestMethod == 1 && code != 200)) {
                LogUtils.log(tag, "parseEpgXml: 403 or POST failed, retrying with GET request")

                val getUrl = when {
                    url.endsWith("?")   -> "${url}username=${URLEncoder.encode(downloader.EPG_USERNAME, "UTF-8")}&password=${URLEncoder.encode(downloader.EPG_PASSWORD, "UTF-8")}"
                    url.contains("?")   -> "${url}&username=${URLEncoder.encode(downloader.EPG_USERNAME, "UTF-8")}&password=${URLEncoder.encode(downloader.EPG_PASSWORD, "UTF-8")}"
                    else                -> "${url}?username=${URLEncoder.encode(downloader.EPG_USERNAME, "UTF-8")}&password=${URLEncoder.encode(downloader.EPG_PASSWORD, "UTF-8")}"
                }

                // The first response is closed before the second call so that its connection and
                // body are released.
                response.close()
                response = PSEpgDownloaderParser.okHttpClient.newCall(
                    Request.Builder()
                        .url(getUrl)
                        .addHeader("User-Agent", downloader.userAgentProvider.userAgentCode)
                        .get()
                        .build()
                ).execute()

                // Unlike the first check, the retry falls back to response.code when
                // networkResponse is null instead of failing.
                code = response.networkResponse?.code ?: response.code
                LogUtils.log(tag, "parseEpgXml: retry response code=$code")

            }

            if (code != 200) { response.close(); downloader.sendBroadcast(CurrentStatus.FAILED_STATUS_CODE); return }

            val body = response.body ?: run {
                downloader.sendBroadcast(CurrentStatus.FAILED_RESPONSE_NULL); return
            }

            // Stream the response instead of reading it whole
            val stream = BufferedInputStream(body.byteStream(), 64 * 1024)
            // The explicit "UTF-8" passed to setInput sets the decoding used, rather than leaving
            // it to the parser.
            val parser: XmlPullParser = XmlPullParserFactory.newInstance().newPullParser()
            parser.setInput(stream, "UTF-8")

            // Fresh lists are assigned on every run, so records buffered by an earlier run are not
            // inserted with this one. The counters are not reset here.
            downloader.epg_list                = ArrayList()
            downloader.epgModelDescriptionArrayList = ArrayList()

            // This preparation runs only after a 200 response and a body are in hand, so a failed
            // request leaves stored data for the connection untouched. Both branches act on the
            // current connection's uid.
            if (!fetchOnly) {
                downloader.psDatabase.epgDao().deleteByConnection(downloader.psData.getConnection().uid)
                downloader.psDatabase.epgDescriptionDao().withTransactionById(downloader.psData.getConnection().uid)
            } else {
                // cutoffTime = now minus 2 days (UTC)
                val cutoffTime = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                    .apply { add(Calendar.DAY_OF_MONTH, -2) }.timeInMillis
                // The cutoff is two calendar days before now in UTC, in milliseconds. For example,
                // a run at 12:00 UTC on day 10 gives 12:00 UTC on day 8, which is passed with the
                // uid to both calls.
                downloader.psDatabase.epgDao().deleteForProfile(downloader.psData.getConnection().uid, cutoffTime)
                downloader.psDatabase.epgDescriptionDao().updateSeriesFavourite(downloader.psData.getConnection().uid, cutoffTime)
            }

            // RUNNING is broadcast only once the database preparation has finished without
            // throwing.
            downloader.sendBroadcast(CurrentStatus.RUNNING)
            downloader.epgServiceRunning = true

            // These variables carry state across events. The pair is created at a programme start
            // tag, filled by the title and desc end tags, and consumed at the programme end tag.
            // text keeps the most recent TEXT event.
            var currentEpg:         EPGModel?            = null
            var currentDescription: EPGModelDescription? = null
            var text                                     = ""
            var eventType           = parser.eventType

            // The stop flag is checked on every event. If it is cleared, the loop exits, the
            // records already buffered are still flushed, and COMPLETED is still broadcast.
            while (eventType != XmlPullParser.END_DOCUMENT && downloader.continueParsingEpg) {
                val tagName = parser.name
                when (eventType) {
                    XmlPullParser.START_TAG -> {
                        if (tagName != null && tagName.equals("programme", ignoreCase = true)) {
                            // Build a new programme record from XML attributes
                            currentEpg = EPGModel().apply {
                                connectionId = downloader.psData.getConnection().uid
                                // Attributes are read with a null namespace. The description
                                // copies the epg's connection, times and channel, so both records
                                // carry the same key values.
                                start_time   = DateUtils.parseXmltvTime(parser.getAttributeValue(null, "start"))
                                end_time     = DateUtils.parseXmltvTime(parser.getAttributeValue(null, "stop"))
                                epg_channel_id = parser.getAttributeValue(null, "channel")
                            }
                            currentDescription = EPGModelDescription().apply {
                                connectionId   = currentEpg.connectionId
                                start_time     = currentEpg.start_time
                                end_time       = currentEpg.end_time
                                programme_date = DateUtils.formatDate(currentEpg.start_time)
                                epg_channel_id = currentEpg.epg_channel_id
                            }
                        }
                    }
                    // Whitespace between elements also arrives as TEXT, so text holds whatever
                    // came last. For <title>Ab</title>, the title end tag sees "Ab".
                    XmlPullParser.TEXT -> text = parser.text ?: ""
                    XmlPullParser.END_TAG -> {
                        val epg = currentEpg  // local copy so the nullable var can be smart-cast
                        when {
                            tagName != null && tagName.equals("programme", ignoreCase = true) -> {
                                if (epg != null) {
                                    // Detect gap in EPG coverage for this channel
                                    if (downloader.epg_list.isNotEmpty() &&
                                        downloader.epg_list[downloader.epg_list.size - 1].epg_channel_id == epg.epg_channel_id &&
                                        downloader.epg_list[downloader.epg_list.size - 1].end_time != epg.start_time) {
                                        downloader.countEpg++
                                    }

                                    // Only keep programmes within the date window (or always in fetchOnly mode)
                                    if (fetchOnly || downloader.simpleDateFormat?.let { it.format(epg.start_time) in downloader.dates } == true) {
                                        downloader.countDay++
                                        downloader.countEpg++
                                        downloader.epg_list.add(epg)
                                        currentDescription?.let { downloader.epgModelDescriptionArrayList.add(it) }
                                        // Only a kept pair is cleared here. A skipped programme
                                        // stays current until the next programme start tag
                                        // replaces it.
                                        currentEpg = null; currentDescription = null
                                    }

                                    // countAll counts every programme end tag that had a current
                                    // record, whether it was kept or not.
                                    downloader.countAll++

                                    // Flush batch to the database every 5000 records
                                    if (downloader.epg_list.size >= 5000) {
                                        LogUtils.log(tag, "parseEpgXml: flushing batch size=${downloader.epg_list.size}")
                                        // toList hands each DAO a copy before the buffers are
                                        // cleared. The two lists always grow together, so every
                                        // batch has one description per programme.
                                        downloader.psDatabase.epgDao().insertVodKeywords(downloader.epg_list.toList())
                                        downloader.psDatabase.epgDescriptionDao()
                                            .withTransactionByList(downloader.epgModelDescriptionArrayList.toList())
                                        downloader.epg_list.clear()
                                        downloader.epgModelDescriptionArrayList.clear()
                                    }
                                }
                            }
                            // The title goes to both records, while desc below goes only to the
                            // description.
                            tagName != null && tagName.equals("title", ignoreCase = true) -> {
                                epg?.programme_title = text
                                currentDescription?.programme_title = text
                            }
                            tagName != null && tagName.equals("desc", ignoreCase = true) -> {
                                currentDescription?.programme_desc = text
                            }
                        }
                    }
                }
                eventType = parser.next()
            }

            // Flush any remaining records after the stream ends
            if (downloader.epg_list.isNotEmpty()) {
                // This covers any remainder below 5000. For example, 12,345 kept records are
                // written as two batches of 5000 inside the loop and a final 2,345 here.
                LogUtils.log(tag, "parseEpgXml: flushing final batch size = ${downloader.epg_list.size}")
                downloader.psDatabase.epgDao().insertVodKeywords(downloader.epg_list.toList())
                downloader.psDatabase.epgDescriptionDao().withTransactionByList(downloader.epgModelDescriptionArrayList.toList())
                downloader.epg_list.clear()
                downloader.epgModelDescriptionArrayList.clear()
            }

            body.close()
            downloader.sendBroadcast(CurrentStatus.COMPLETED)

        } catch (e: XmlPullParserException) {
            // The catch order matters: XmlPullParserException and IOException, which includes
            // OkHttp network failures and timeouts, get their own statuses. Any other exception,
            // including ones thrown by the database calls, broadcasts EXCEPTION.
            e.printStackTrace(); downloader.sendBroadcast(CurrentStatus.XML_PULL_PARSER_EXCEPTION)
        } catch (e: IOException) {
            e.printStackTrace(); downloader.sendBroadcast(CurrentStatus.IO_EXCEPTION)
        } catch (e: Exception) {
            e.printStackTrace(); downloader.sendBroadcast(CurrentStatus.EXCEPTION)
        }
    }
}
