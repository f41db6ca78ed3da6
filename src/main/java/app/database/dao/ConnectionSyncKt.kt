/*
 * Keeps stored connection rows in step with incoming ConnectionInfoModel objects through extension
 * functions on ConnectionInfoSource. The single-model functions look up a stored row by a key. On
 * a hit they copy its uid and profileColor into the model, replace the row and return -1.
 * Otherwise they give the model a random colour and return the upsert result. The list functions
 * reconcile a remote list against stored rows and insert whatever is left. Incoming models are
 * changed in place.
 */
@file:JvmName("ConnectionSyncKt")

package app.database.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import app.convert.LoginClient

/**
 * Looks up by type, playlistId and uid. It returns -1 both after updating an existing row and when
 * the row is missing and insertIfMissing is false, so only an insert yields the upsert result.
 */
suspend fun ConnectionInfoSource.syncConnectionByUid(
    model: ConnectionInfoModel,
    uid: Long,
    insertIfMissing: Boolean
): Long {
    val existing = findByUid(model.type, model.playlistId, uid)
    if (existing != null) {
        model.uid = existing.uid
        model.profileColor = existing.profileColor
        replaceConnectionInfoAsync(model)
        return -1
    }
    if (!insertIfMissing) {
        return -1
    }
    // A colour is generated only for new rows; updates keep the stored colour so a profile's
    // colour stays stable across syncs.
    model.profileColor = LoginClient.randomProfileColor()
    return upsertConnectionInfoTransaction(model)
}

/**
 * Same flow as syncConnectionByUid, but the key is playlistName alone and a missing row is always
 * inserted.
 */
suspend fun ConnectionInfoSource.syncConnectionByPlaylistName(model: ConnectionInfoModel): Long {
    val existing = findByPlaylistName(model.playlistName)
    if (existing == null) {
        model.profileColor = LoginClient.randomProfileColor()
        return upsertConnectionInfoTransaction(model)
    }
    model.uid = existing.uid
    model.profileColor = existing.profileColor
    replaceConnectionInfoAsync(model)
    return -1
}

suspend fun ConnectionInfoSource.syncConnectionsByLoginType(
    remote: List<ConnectionInfoModel>,
    loginType: PSLoginType?
) {
    // Copying the list lets matched entries be removed without shrinking the caller's list, but
    // the elements are shared, so the caller's models still receive uid, colour and flag changes.
    val pending = ArrayList(remote)
    // If the lookup returns null, the loop is skipped and every remote entry is inserted as new.
    val cached = getConnectionsForLoginType(loginType)
    // Stored rows found in the remote list are updated, the others are removed
    cached?.map { cachedModel ->
        val match = pending.firstOrNull {
            // Each stored row takes the first unclaimed remote entry equal on all five fields.
            // Removing it afterwards stops two stored rows from claiming the same entry.
            it.type == cachedModel.type &&
                it.playlistName == cachedModel.playlistName &&
                it.domainUrl == cachedModel.domainUrl &&
                it.username == cachedModel.username &&
                it.password == cachedModel.password
        }
        if (match != null) {
            match.uid = cachedModel.uid
            match.profileColor = cachedModel.profileColor
            // Only matched entries are reset to false; new entries keep whatever value they
            // arrived with.
            match.deletedFromServer = false
            replaceConnectionInfoAsync(match)
            pending.remove(match)
        } else {
            // Example: with remote [A, B] and stored [A', D], where A matches A', A takes A''s uid
            // and is replaced, D is deleted, and B is inserted.
            deleteChannelById(cachedModel.uid)
        }
    }
    // Remaining remote entries are new
    pending.forEach { fresh ->
        fresh.profileColor = LoginClient.randomProfileColor()
        upsertConnectionInfoTransaction(fresh)
    }
}

/**
 * Same reconciliation as syncConnectionsByLoginType, except that stored rows come from the login
 * code and unmatched ones are not deleted here.
 */
suspend fun ConnectionInfoSource.syncConnectionsByLoginCode(
    remote: List<ConnectionInfoModel>,
    loginCode: String?
) {
    val pending = ArrayList(remote)
    val cached = getConnectionsByLoginCode(loginCode)
    // Stored rows found in the remote list are updated, the others are handed to channelNameUpdateTask
    cached?.map { cachedModel ->
        val match = pending.firstOrNull {
            it.type == cachedModel.type &&
                it.playlistName == cachedModel.playlistName &&
                it.domainUrl == cachedModel.domainUrl &&
                it.username == cachedModel.username &&
                it.password == cachedModel.password
        }
        if (match != null) {
            match.uid = cachedModel.uid
            match.profileColor = cachedModel.profileColor
            match.deletedFromServer = false
            replaceConnectionInfoAsync(match)
            pending.remove(match)
        } else {
            channelNameUpdateTask(cachedModel.uid, cachedModel.playlistId)
        }
    }
    // Remaining remote entries are new
    pending.forEach { fresh ->
        fresh.profileColor = LoginClient.randomProfileColor()
        upsertConnectionInfoTransaction(fresh)
    }
}

/**
 * The stored rows are still fetched by login code, but matching uses only type and playlistId, so
 * credential or name changes update a row rather than replacing it.
 */
suspend fun ConnectionInfoSource.syncConnectionsByPlaylistId(
    remote: List<ConnectionInfoModel>,
    loginCode: String?
) {
    val pending = ArrayList(remote)
    val cached = getConnectionsByLoginCode(loginCode)
    // Stored rows are matched to remote entries by type and playlist id
    cached?.map { cachedModel ->
        val match = pending.firstOrNull {
            it.type == cachedModel.type &&
                it.playlistId == cachedModel.playlistId
        }
        if (match != null) {
            match.uid = cachedModel.uid
            match.profileColor = cachedModel.profileColor
            match.deletedFromServer = false
            replaceConnectionInfoAsync(match)
            pending.remove(match)
        } else {
            deleteChannelById(cachedModel.uid)
        }
    }
    // Remaining remote entries are new
    pending.forEach { fresh ->
        fresh.profileColor = LoginClient.randomProfileColor()
        upsertConnectionInfoTransaction(fresh)
    }
}

/**
 * The row key is type, playlistName, domainUrl, password and username. A hit returns -1 after the
 * replace.
 */
suspend fun ConnectionInfoSource.saveConnectionByDetails(model: ConnectionInfoModel): Long {
    val existing = findConnectionInfo(
        model.type,
        model.playlistName,
        model.domainUrl,
        model.password,
        model.username
    )
    if (existing == null) {
        model.profileColor = LoginClient.randomProfileColor()
        return upsertConnectionInfoTransaction(model)
    }
    model.uid = existing.uid
    model.profileColor = existing.profileColor
    replaceConnectionInfoAsync(model)
    return -1
}

/**
 * Performs the same lookup, replace or insert steps as saveConnectionByDetails.
 */
suspend fun ConnectionInfoSource.saveConnectionByDetailsCopy(model: ConnectionInfoModel): Long {
    val existing = findConnectionInfo(
        model.type,
        model.playlistName,
        model.domainUrl,
        model.password,
        model.username
    )
    if (existing == null) {
        model.profileColor = LoginClient.randomProfileColor()
        return upsertConnectionInfoTransaction(model)
    }
    model.uid = existing.uid
    model.profileColor = existing.profileColor
    replaceConnectionInfoAsync(model)
    return -1
}
