/*
 * Streams an XMLTV-style guide file through a pull parser and turns each programme element into an
 * EPGModel. Each model is written through the EPG DAO as soon as its closing tag is read, so no
 * programme list is kept in memory. Progress is reported through the injected parser, which it
 * marks as running and which broadcasts RUNNING and then COMPLETED or FAILED. The parser's
 * continue flag is checked before every event, so clearing it elsewhere stops the loop early.
 * Being a suspend function of a CoroutineScope, an instance can be passed wherever such a block is
 * expected.
 */
package app.playlist

import kotlinx.coroutines.CoroutineScope
import app.config.LogUtils
import app.convert.DateUtils
import app.database.dao.EpgDao
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModel
import com.dorvobex.purplesdk.sdkparse.CurrentStatus
import com.dorvobex.purplesdk.sdkparse.PSEpgDownloaderParser
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException

internal class EpgFileParser(
    private val parser: PSEpgDownloaderParser,
    private val file: File,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = parse()
    suspend fun parse() {
        LogUtils.log(parser.TAG, "parseEpgNew: parsing from file=" + file.getName())
        // Resetting the flag to true keeps a stop request left over from an earlier run from
        // ending this run at once.
        parser.setContinueParsingEpg(true)
        try {
            parser.setEpgServiceRunning(true)
            val xmlFactory = XmlPullParserFactory.newInstance()
            val xmlParser = xmlFactory.newPullParser()
            // The stream opens outside the inner try. A missing file therefore raises an
            // IOException straight to the outer catch, which broadcasts FAILED.
            val inputStream = BufferedInputStream(FileInputStream(file), 65536)
            try {
                xmlParser.setInput(inputStream, "UTF-8")
                var eventType = xmlParser.getEventType()
                // Only the latest text node is kept, so a title takes whatever text came just
                // before its closing tag.
                var currentText = ""
                // Non-null only between a programme start tag and its end tag.
                var event: EPGModel? = null
                parser.epg_list = ArrayList()
                parser.sendBroadcast(CurrentStatus.RUNNING)
                while (eventType != XmlPullParser.END_DOCUMENT && parser.getContinueParsingEpg()) {
                    val tagName = xmlParser.getName()
                    when (eventType) {
                        XmlPullParser.START_TAG -> {
                            if (tagName.equals("programme", ignoreCase = true)) {
                                event = EPGModel()
                                // Ties each row to the uid of the current connection.
                                event.setConnectionId(parser.psData.getConnectionInfo().getUid())
                                event.setStart_time(
                                    DateUtils.parseXmltvTime(xmlParser.getAttributeValue(null, "start")),
                                )
                                event.setEnd_time(
                                    DateUtils.parseXmltvTime(xmlParser.getAttributeValue(null, "stop")),
                                )
                                event.setEpg_channel_id(
                                    xmlParser.getAttributeValue(null, "channel"),
                                )
                            }
                        }

                        // A null text node becomes an empty string, so a title is never set to
                        // null.
                        XmlPullParser.TEXT -> currentText = xmlParser.getText() ?: ""

                        XmlPullParser.END_TAG -> {
                            if (tagName.equals("programme", ignoreCase = true)) {
                                if (event != null) {
                                    // Each programme is written as soon as it closes. A title
                                    // inside it has already been applied, because its END_TAG
                                    // comes first.
                                    val epgDao = parser.psDatabase.epgDao() as EpgDao
                                    epgDao.updateEpg(event)
                                    // Clearing the event means a title outside any programme is
                                    // ignored.
                                    event = null
                                }
                            } else if (tagName.equals("title", ignoreCase = true)) {
                                if (event != null) {
                                    event.setProgramme_title(currentText)
                                }
                            }
                        }
                    }
                    eventType = xmlParser.next()
                }
            } finally {
                inputStream.close()
            }
            // This is also reached when the continue flag stopped the loop, so a cancelled run
            // still reports COMPLETED.
            parser.sendBroadcast(CurrentStatus.COMPLETED)
        } catch (e: XmlPullParserException) {
            e.printStackTrace()
            parser.sendBroadcast(CurrentStatus.FAILED)
        } catch (e: IOException) {
            e.printStackTrace()
            parser.sendBroadcast(CurrentStatus.FAILED)
        } finally {
            parser.setEpgServiceRunning(false)
        }
    }
}
