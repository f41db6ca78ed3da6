package app.playlist

import app.config.ClientSession
import app.config.PSConfigurations
import app.config.RemoteConfigurations
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.DownloadingFailureLogModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdkparse.PSEpgDownloaderParser
import java.io.File

// The accessor names (Java style, or other names) the playlist jobs use for Kotlin properties and
// Java fields of the SDK's classes.

fun PSEpgDownloaderParser.setContinueParsingEpg(value: Boolean) { continueParsingEpg = value }
fun PSEpgDownloaderParser.getContinueParsingEpg() = continueParsingEpg
/**
 * Renamed on the JVM because the setter of epgServiceRunning below also compiles to
 * setEpgServiceRunning(PSEpgDownloaderParser, boolean); without it the two would clash.
 */
@JvmName("setEpgServiceRunningTo")
fun PSEpgDownloaderParser.setEpgServiceRunning(value: Boolean) { isEpgServiceRunning = value }
var PSEpgDownloaderParser.epgServiceRunning: Boolean
    get() = isEpgServiceRunning
    set(value) { isEpgServiceRunning = value }

/** The downloaded guide's file name is known only when the URL has a last path segment. */
suspend fun PSEpgDownloaderParser.extractZip(apkFile: File, dirPath: String, file_name: String?) =
    extractZip(apkFile, dirPath, file_name ?: apkFile.name)

/**
 * Setter-style names over the Kotlin properties; each only assigns.
 */
fun EPGModel.setConnectionId(value: Long) { connectionId = value }
fun EPGModel.setStart_time(value: Long) { start_time = value }
fun EPGModel.setEnd_time(value: Long) { end_time = value }
fun EPGModel.setEpg_channel_id(value: String?) { epg_channel_id = value }
fun EPGModel.setProgramme_title(value: String?) { programme_title = value }

fun RefreshDataModel.setConnectionId(value: Long) { connectionId = value }
fun RefreshDataModel.setStreamType(value: PSStreamType) { streamType = value }

/**
 * Getter-style names for callers written against Java accessors.
 */
fun ConnectionInfoModel.getUid() = uid
fun ConnectionInfoModel.getLoginCode() = loginCode

fun PSConfigurations.getAppCode(): String? = appCode
fun PSConfigurations.getApplicationId(): String? = applicationId
fun RemoteConfigurations.setApplicationId(value: String?) { applicationId = value }
fun ClientSession.getConfigModel() = config
fun PlaylistManager.getPsData() = psData

/** A failure row under the names FailureLogSaver gives its fields. */
@Suppress("FunctionName")
fun DownloadingFailureLogModel(account_id: Long, stream_type: String?, message: String?, type: String?, stacktrace: String?) =
    DownloadingFailureLogModel(connectionId = account_id, streamType = stream_type, errorMessage = message, userMessage = type, extraData = stacktrace)

/**
 * The DAO's database, read through its __db field.
 */
val app.database.dao.SeriesDaoImpl.database get() = __db
/**
 * The parser itself, for callers that ask for an instance.
 */
val app.m3u.PlaylistParser.instance get() = this

/** The list imports of PlaylistParser, given the loaders' database and name lists. */
suspend fun app.m3u.PlaylistParser.importLiveStream(
    database: PlaylistDatabase, stream: java.io.InputStream, connectionId: Long,
    favourites: List<String>, parentalControl: List<String>, archive: List<String>, channelArchive: List<String>,
) = importLiveStream(database.db, stream, connectionId, ArrayList(favourites), ArrayList(parentalControl), ArrayList(archive), ArrayList(channelArchive))

/**
 * The name lists are copied into new ArrayLists, the type the parser's import takes; database.db
 * unwraps the SDK database.
 */
suspend fun app.m3u.PlaylistParser.importVodStream(
    database: PlaylistDatabase, stream: java.io.InputStream, connectionId: Long,
    favourites: List<String>, parentalControl: List<String>, archive: List<String>, isVOd: Boolean,
) = importVodStream(database.db, stream, connectionId, ArrayList(favourites), ArrayList(parentalControl), ArrayList(archive), isVOd)

/** reportError as CatchupFetchJob calls it, through the companion with the manager first. */
fun PlaylistManager.Companion.reportError(
    manager: PlaylistManager, streamType: PSStreamType?, context: String?, category: String?, m3uData: String?, error: Exception?,
) = manager.reportError(streamType, context, category, m3uData, error)
