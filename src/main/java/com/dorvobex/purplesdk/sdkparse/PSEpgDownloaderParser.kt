/*
 * Chooses the EPG source for the session's active connection, builds its URL and credentials, and
 * hands the work to gzip-download or XML-parse jobs that run on the IO dispatcher with this
 * instance passed in. Those jobs share the public mutable fields here, such as the date list,
 * credentials, counters and result lists. startEpgService and startUpdatedOnlyEpgService launch
 * runners in a private supervised scope and return at once, and cancelScope stops those runners.
 * sendBroadcast ends the path: for any status but RUNNING it stores a refresh record, then posts a
 * status job to the main thread.
 */
package com.dorvobex.purplesdk.sdkparse

import androidx.annotation.Keep

import app.config.ClientSession
import app.config.ConnectionInfoResolver
import app.config.LogUtils
import app.config.PSConfigurations
import app.config.RegionConfig

import app.convert.DateUtils
import app.convert.StringUtils

import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkexts.buildEpgRangeUrl
import com.dorvobex.purplesdk.sdkexts.epgUrl
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdkmodels.mode_code.ModelServerInfo
import com.dorvobex.purplesdk.sdkmodels.mode_code.ServerInfo
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider

import app.playlist.EpgDownloadRunner
import app.playlist.EpgDownloadTask
import app.playlist.EpgFileParser
import app.playlist.EpgImporter
import app.playlist.EpgParseRunner
import app.playlist.EpgXmlParseCoroutine
import app.playlist.ReportEpgStatusJob
import app.playlist.TlsHttpClientFactory
import app.playlist.launchOnMain

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CancellationException
import java.util.zip.GZIPInputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import prefs.PrefKeys

import store.TokenStore

/**
 * psDatabase receives the refresh records written by sendBroadcast; psData supplies the active
 * connection, its uid and the code-login flag.
 */
@Keep
class PSEpgDownloaderParser(
    val psDatabase: PSDatabase,
    val psData: ClientSession
) : KoinComponent {

    val TAG = "PSEpgDownloaderParser"
    /**
     * Filled by buildDateList in the order today, tomorrow, yesterday; it is cleared first, so a
     * repeat call never duplicates entries.
     */
    var dates = ArrayList<String>()
    /**
     * Set by routeToParser before a parse starts, on the PORTAL and ONESTREAM paths only; every
     * other path leaves the previous values unchanged.
     */
    var EPG_USERNAME = ""
    var EPG_PASSWORD = ""
    var epg_list = ArrayList<EPGModel>()
    var countAll: Long = 0
    var countDay: Long = 0
    /**
     * Truncated to Int when sendBroadcast stores it as the refresh record's count.
     */
    var countEpg: Long = 0
    var epgModelDescriptionArrayList = ArrayList<EPGModelDescription>()
    var file_name: String? = null
    var simpleDateFormat: SimpleDateFormat? = null
    /**
     * Volatile so that a flag written on one IO thread is seen at once by other threads.
     */
    @Volatile var continueParsingEpg = false
    @Volatile var isEpgServiceRunning = false
    @JvmField var onCompleteListener: OnCompleteListener? = null
    /**
     * Stays -1 until buildDateList records the time at which the date list was built.
     */
    private var currentTime = -1L
    /**
     * SupervisorJob keeps one failed runner from cancelling the scope or its sibling runners;
     * cancelChildren in cancelScope leaves the scope usable for later launches.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    companion object {
        // Built once on first access and shared by every instance; okHttpClient returns that same
        // object.
        val sharedHttpClient: OkHttpClient by lazy { TlsHttpClientFactory.INSTANCE.invoke() as OkHttpClient }
        val okHttpClient: OkHttpClient get() = sharedHttpClient
    }

    /**
     * Resolved from Koin lazily, on first read.
     */
    val userAgentProvider: UserAgentProvider by inject()

    /**
     * Uses pattern dd-MMM-yyyy with US month abbreviations, in the time zone stored in settings or
     * else the region default. Tomorrow adds 86,400,000 ms to a fresh clock read, not to
     * currentTime.
     */
    fun buildDateList() {
        dates.clear()
        currentTime = System.currentTimeMillis()
        val dateFormat = "dd-MMM-yyyy"
        simpleDateFormat = SimpleDateFormat(dateFormat, Locale.US)
        val settingsTimeZone = TokenStore.getString(
            PrefKeys.PS_KEY_SETTINGS_TIME_ZONE,
            RegionConfig.defaultTimeZoneId
        )
        // The formatter, with this zone set, is kept in the field after the call returns.
        simpleDateFormat!!.timeZone = TimeZone.getTimeZone(settingsTimeZone)
        dates.add(simpleDateFormat!!.format(currentTime))
        var dayTime: Long = System.currentTimeMillis()
        dayTime += 1 * 24 * 60 * 60 * 1000L
        dates.add(simpleDateFormat!!.format(dayTime))
        // Yesterday, truncated to whole seconds
        dayTime = (System.currentTimeMillis() / 1000 - 1 * 24 * 60 * 60L) * 1000
        dates.add(simpleDateFormat!!.format(dayTime))
    }

    /**
     * Streams the data in 8192-byte chunks until read signals end of stream. use closes all three
     * streams in reverse order even when a read or write throws, and the IOException then reaches
     * the caller. An existing destination file is overwritten.
     */
    @Throws(IOException::class)
    fun deCompressGZipFile(gZipFile: String, destinationFile: String) {
        FileInputStream(gZipFile).use { fis ->
            GZIPInputStream(fis).use { zis ->
                FileOutputStream(destinationFile).use { fos ->
                    val buffer = ByteArray(8192)
                    var len: Int
                    while (zis.read(buffer).also { len = it } > 0) {
                        fos.write(buffer, 0, len)
                    }
                }
            }
        }
    }

    /**
     * Runs EpgDownloadTask as the block on the IO dispatcher and suspends until it returns;
     * routeToParser sends only URLs ending in .gz here.
     */
    private suspend fun downloadAndParse(urla: String) {
        withContext(Dispatchers.IO, EpgDownloadTask(this@PSEpgDownloaderParser, urla))
    }

    /**
     * Same pattern with EpgImporter, which is given the file, the target directory and the name.
     */
    suspend fun extractZip(apkFile: File, dirPath: String, file_name: String) {
        withContext(Dispatchers.IO, EpgImporter(this@PSEpgDownloaderParser, apkFile, dirPath, file_name))
    }

    /**
     * Builds a placeholder entry titled No Programme Found. for one channel and time window,
     * tagged with the active connection's uid.
     */
    private fun noItemEvent(channel_id: String, startTime: Long, endTime: Long): EPGModel {
        val obj = EPGModel()
        obj.connectionId = psData.connectionInfo.uid
        obj.start_time = startTime
        obj.end_time = endTime
        obj.programme_title = "No Programme Found."
        obj.epg_channel_id = channel_id
        return obj
    }

    /**
     * Same placeholder as noItemEvent, plus programme_date formatted from startTime.
     */
    private fun noItemEventDes(
        channel_id: String,
        startTime: Long,
        endTime: Long
    ): EPGModelDescription {
        val obj = EPGModelDescription()
        obj.connectionId = psData.connectionInfo.uid
        obj.start_time = startTime
        obj.end_time = endTime
        obj.programme_title = "No Programme Found."
        obj.epg_channel_id = channel_id
        obj.programme_date = DateUtils.formatDate(startTime)
        return obj
    }

    /**
     * Runs EpgFileParser for the given file on the IO dispatcher and suspends until it finishes.
     */
    suspend fun parseEpgNew(file: File) {
        withContext(Dispatchers.IO, EpgFileParser(this@PSEpgDownloaderParser, file))
    }

    /**
     * reqMethod and from are passed unchanged to EpgXmlParseCoroutine. routeToParser uses
     * reqMethod 1 on the two PORTAL paths, which also set the credentials, and 0 elsewhere, and
     * gives each of its five calls a different from value, 1 to 5.
     */
    private suspend fun parseEpgXml(
        url: String, reqMethod: Int,
        from: Int,
        fetchOnlyUpdatedContent: Boolean
    ) {
        withContext(
            Dispatchers.IO,
            EpgXmlParseCoroutine(
                this@PSEpgDownloaderParser,
                url,
                reqMethod,
                from,
                fetchOnlyUpdatedContent
            )
        )
    }

    /**
     * Picks one of five sources: code-login PORTAL, code-login epgurl, PORTAL connection,
     * ONESTREAM connection, or any other connection's epgUrl. A URL ending in .gz (case-sensitive)
     * goes to downloadAndParse and other URLs go to parseEpgXml, while an empty URL ends with a
     * FAILED status. psConfig is read only on the ONESTREAM path.
     */
    suspend fun routeToParser(fetchOnlyUpdatedContent: Boolean, psConfig: PSConfigurations?) {
        /*
        * Code mode login reads the EPG source from the stored server info
        * */
        if (psData.isCodeLogin) {
            // codeLoginData holds JSON mapped to ModelServerInfo; its livetv block gives the type,
            // URL, credentials and epgurl.
            val serverInfo: ServerInfo = Gson().fromJson(
                psData.activeConnection.codeLoginData,
                ModelServerInfo::class.java
            ).serverInfo
            // The match is case-insensitive, so portal or Portal also take this path, which
            // appends /xmltv.php? to the live TV URL.
            if (serverInfo.livetv.type.equals("PORTAL", ignoreCase = true)) {
                val EPG_URL: String = serverInfo.livetv.url + "/xmltv.php?"
                EPG_USERNAME = serverInfo.livetv.username
                EPG_PASSWORD = serverInfo.livetv.password
                parseEpgXml(
                    EPG_URL,
                    1,
                    1,
                    fetchOnlyUpdatedContent
                )
            } else {
                val epgURL: String = serverInfo.livetv.epgurl
                if (!StringUtils.isEmptyOrNullText(epgURL)) {
                    if (epgURL.endsWith(".gz")) {
                        downloadAndParse(epgURL)
                    } else {
                        parseEpgXml(
                            epgURL,
                            0,
                            2,
                            fetchOnlyUpdatedContent
                        )
                    }
                } else {
                    sendBroadcast(CurrentStatus.FAILED)
                }
            }
        } else {
            val psType = psData.activeConnection.type
            when (psType) {
                PSConnectionType.PORTAL -> {
                    // The base comes from ConnectionInfoResolver for the EPG stream type; a
                    // missing username or password becomes an empty string.
                    val EPG_URL: String =
                        ConnectionInfoResolver.resolveDns(
                            psData.activeConnection,
                            PSStreamType.EPG
                        ) + "/xmltv.php?"
                    EPG_USERNAME = psData.activeConnection.username ?: ""
                    EPG_PASSWORD = psData.activeConnection.password ?: ""
                    parseEpgXml(
                        EPG_URL,
                        1,
                        3,
                        fetchOnlyUpdatedContent
                    )
                }

                PSConnectionType.ONESTREAM -> {
                    /*
                    * Fetch only the updated range when requested, else the full EPG
                    * */
                    val effectiveUrl = if (fetchOnlyUpdatedContent && !psConfig?.updatedGTTime.isNullOrEmpty()) {
                        buildEpgRangeUrl(
                            psData.activeConnection.domainUrl ?: "",
                            psData.activeConnection.codeModeToken ?: "",
                            psConfig?.updatedGTTime ?: ""
                        )
                    } else {
                        epgUrl(
                            psData.activeConnection.domainUrl ?: "",
                            psData.activeConnection.codeModeToken ?: ""
                        )
                    }
                    EPG_USERNAME = psData.activeConnection.username ?: ""
                    EPG_PASSWORD = psData.activeConnection.password ?: ""
                    parseEpgXml(
                        effectiveUrl,
                        0,
                        5,
                        fetchOnlyUpdatedContent
                    )
                }

                else -> {
                    // Any other connection type reads its own epgUrl; null is treated as empty and
                    // reported as FAILED.
                    val epgUrl: String = psData.activeConnection.epgUrl ?: ""
                    if (!StringUtils.isEmptyOrNullText(epgUrl)) {
                        if (epgUrl.endsWith(".gz")) {
                            downloadAndParse(epgUrl)
                        } else {
                            parseEpgXml(
                                epgUrl,
                                0,
                                4,
                                fetchOnlyUpdatedContent
                            )
                        }
                    } else {
                        sendBroadcast(CurrentStatus.FAILED)
                    }
                }
            }
        }
    }

    /**
     * For every status but RUNNING, writes a refresh record with the connection uid, stream type
     * EPG and countEpg before launching ReportEpgStatusJob on the main thread; RUNNING only
     * launches the job. Example: a countEpg of 2^32 + 5 is stored as 5, since toInt keeps the low
     * 32 bits.
     */
    suspend fun sendBroadcast(status: CurrentStatus) {
        if (status != CurrentStatus.RUNNING) {
            val refreshData = RefreshDataModel()
            refreshData.connectionId = psData.connectionInfo.uid
            refreshData.streamType = PSStreamType.EPG
            refreshData.count = countEpg.toInt()
            psDatabase.refreshDataDao().insertInTransaction(refreshData)
        }
        launchOnMain(ReportEpgStatusJob(this@PSEpgDownloaderParser, status))
    }

    /**
     * Cancels every job launched in scope with a CancellationException that carries the given
     * message. The scope's own job stays active, so the start methods can launch again afterwards.
     */
    fun cancelScope() {
        scope.coroutineContext.cancelChildren(
            CancellationException(
                "Cancel scope manually when OutOfMemoryException"
            )
        )
    }

    /**
     * Launches EpgParseRunner with the listener and returns without waiting; each call starts a
     * separate runner.
     */
    fun startEpgService(listener: OnCompleteListener) {
        LogUtils.log(
            TAG,
            "startEpgService: started"
        )
        scope.launch(block = EpgParseRunner(this@PSEpgDownloaderParser, listener))
    }

    /**
     * Same as startEpgService, but launches EpgDownloadRunner, which also receives isUpdatedAll
     * and psConfig.
     */
    fun startUpdatedOnlyEpgService(
        isUpdatedAll: Boolean,
        psConfig: PSConfigurations,
        listener: OnCompleteListener
    ) {
        LogUtils.log(
            TAG,
            "startUpdatedOnlyEpgService: started"
        )
        scope.launch(
            block = EpgDownloadRunner(this@PSEpgDownloaderParser, listener, isUpdatedAll, psConfig)
        )
    }
}
