package com.dorvobex.purplesdk.sdkrequest.requests

import app.config.PSConfigurations
import app.playlist.CatchupFetchJob
import app.playlist.ConnectionInfoLoader
import app.playlist.ConnectionRemover
import app.playlist.LiveStreamRefresher
import app.playlist.M3uPlaylistSaver
import app.playlist.PlaylistManager
import app.playlist.RefreshInfoCallback
import app.playlist.SeriesLoader
import app.playlist.SeriesRefreshJob
import app.playlist.StreamCacheCleaner
import app.playlist.VodLoader
import app.playlist.VodStreamRefresher
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import java.io.InputStream
import kotlinx.coroutines.launch

// The PlaylistManager calls of the fetch, login and switch-profile requests: each runs its playlist job on the manager's scope.

/** A downloaded live / movie / series list (the playlist's own format) replaces the connection's streams. */
internal fun PlaylistManager.startXstreamLiveStream(data: InputStream, listener: () -> Unit) =
    scope.launch { LiveStreamRefresher(this@startXstreamLiveStream, data, RefreshInfoCallback { listener() }).refresh() }

/**
 * Like the live form: the job runs on the manager's scope and the listener is wrapped as a
 * RefreshInfoCallback.
 */
internal fun PlaylistManager.startXstreamVodStream(data: InputStream, listener: () -> Unit) =
    scope.launch { VodStreamRefresher(this@startXstreamVodStream, data, RefreshInfoCallback { listener() }).refresh() }

/**
 * The series job is invoked directly instead of through refresh(). The listener is passed to it
 * unwrapped.
 */
internal fun PlaylistManager.startXstreamSeriesStream(data: InputStream, listener: () -> Unit) =
    scope.launch { SeriesRefreshJob(this@startXstreamSeriesStream, data, listener)() }

/** A channel's catch-up answer grouped by date. */
@Suppress("UNCHECKED_CAST")
internal fun PlaylistManager.startCatchupList(
    response: String, streamId: String, tvArchiveId: String,
    listener: (HashMap<String, ArrayList<CatchupShowModel>>) -> Unit
) = scope.launch { CatchupFetchJob(response, streamId, tvArchiveId, this@startCatchupList, listener as (Any) -> Unit)() }

/** A movie's or series' details came with its release year: the stored row takes it. */
internal fun PlaylistManager.checkToClearCache(streamType: PSStreamType?, streamId: String?, releaseYear: String?) =
    scope.launch { StreamCacheCleaner(streamType, this@checkToClearCache, releaseYear ?: "", streamId ?: "").clean() }

/** An actor's movies / series from the panel's answer. */
internal fun PlaylistManager.loadVodInfo(loginType: PSLoginType, json: String, listener: Function1<ArrayList<VodModel>, *>) =
    scope.launch { VodLoader(this@loadVodInfo, loginType, json) { listener(it) }.load() }

/**
 * Each of these returns the launched Job at once. The listener is called from inside the job,
 * never from this call, and its return value is dropped.
 */
internal fun PlaylistManager.loadSeriesInfo(loginType: PSLoginType, json: String, listener: Function1<ArrayList<SeriesModel>, *>) =
    scope.launch { SeriesLoader(this@loadSeriesInfo, loginType, json) { listener(it) }.load() }

/** The stored connection of a profile (null when none). */
internal fun PlaylistManager.loadConnectionInfo(uid: Long, listener: (ConnectionInfoModel?) -> Unit) =
    scope.launch { ConnectionInfoLoader(this@loadConnectionInfo, uid, listener).load() }

/**
 * Removal runs on the manager's scope. The returned Job is the only way for the caller to know
 * when it has finished.
 */
internal fun PlaylistManager.deleteConnection(uid: Long) =
    scope.launch { ConnectionRemover(this@deleteConnection, uid).remove() }

/** Saves an M3U playlist's connection from its config and makes it current. */
internal fun PlaylistManager.saveM3uPlaylist(config: PSConfigurations, listener: Function0<*>) =
    scope.launch { M3uPlaylistSaver(config, this@saveM3uPlaylist) { listener() }.save() }
