/*
 * Gathers the Room access code for ConnectionInfoModel rows behind ConnectionInfoSource. The
 * constructor builds one insert adapter, one update adapter and a set of shared SQL statements,
 * all bound to the given PSDatabase and reused by the task classes that take this DAO. Reads bind
 * their arguments into a pooled RoomSQLiteQuery and hand a callable to CoroutinesRoom.execute.
 * Many writes wrap a call into ConnectionSyncKt inside RoomDatabaseKt.withTransaction, so all of
 * that call's work commits or rolls back together. Every public method takes a Continuation and
 * returns Object, which is how a Kotlin suspend function looks from Java.
 */
package app.database.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.database.converters.EnumParsersKt;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdknums.PSConnectionType;
import com.dorvobex.purplesdk.sdknums.PSLoginType;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Room DAO implementation for {@link ConnectionInfoModel}.
 */
public final class ConnectionInfoDao implements ConnectionInfoSource {
    /**
     * Enum converter held for the code that maps rows through this DAO; no method in this class
     * calls it directly.
     */
    public final EnumParsersKt converter = new EnumParsersKt();
    /**
     * database and __db hold the same PSDatabase; task classes such as ChannelNameUpdateTask reach
     * it through database.
     */
    public final RoomDatabase database;
    public final RoomDatabase __db;
    /**
     * room() passes this adapter to RoomRows, so inserts made there go through it.
     */
    public final ConnectionInfoModelInserter insertAdapter;
    public final ConnectionInfoUpdateAdapter updateAdapter;
    public final ConnectionInfoUpdate infoUpdate;
    public final ConnectionInfoNameUpdate nameUpdate;
    public final ConnectionInfoUrlUpdate urlUpdate;
    public final ConnectionInfoLoginUpdate loginUpdate;
    public final ConnectionInfoDelete deleteStatement;
    /**
     * ChannelNameUpdateTask acquires this statement and releases it in its finally block.
     */
    public final ChannelNameUpdate channelStatements;
    public final ConnectionInfoExpiryUpdate expiryUpdate;
    public final ConnectionInfoEpgUpdate epgUpdate;
    public final ConnectionInfoStatusUpdate statusUpdate;
    public final ConnectionInfoTypeUpdate typeUpdate;
    public final ConnectionInfoClear clearStatement;

    /**
     * Each adapter and statement object is created once here and shared by every later call, so
     * the fields are final and never replaced.
     */
    public ConnectionInfoDao(PSDatabase database) {
        this.database = database;
        this.__db = database;
        insertAdapter = new ConnectionInfoModelInserter(this, database);
        updateAdapter = new ConnectionInfoUpdateAdapter(this, database);
        infoUpdate = new ConnectionInfoUpdate(database);
        nameUpdate = new ConnectionInfoNameUpdate(database);
        urlUpdate = new ConnectionInfoUrlUpdate(database);
        loginUpdate = new ConnectionInfoLoginUpdate(database);
        deleteStatement = new ConnectionInfoDelete(database);
        channelStatements = new ChannelNameUpdate(database);
        expiryUpdate = new ConnectionInfoExpiryUpdate(database);
        epgUpdate = new ConnectionInfoEpgUpdate(database);
        statusUpdate = new ConnectionInfoStatusUpdate(database);
        typeUpdate = new ConnectionInfoTypeUpdate(database);
        clearStatement = new ConnectionInfoClear(database);
    }

    // ==================== GET OPERATIONS ====================

    public Object getConnectionInfoById(long uid, Continuation continuation) {
        // Acquired with one argument slot to match the single placeholder.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM ConnectionInfoModel WHERE uid = ?", 1);
        query.bindLong(1, uid);
        
        // The false flag marks this as a non-transactional read, and the cancellation signal lets
        // Room abort the query if the calling coroutine is cancelled.
        return CoroutinesRoom.execute(
                database, 
                false, 
                DBUtil.createCancellationSignal(),
                new ConnectionInfoQuery4(this, query),
                continuation
        );
    }

    // ==================== INSERT/UPDATE OPERATIONS ====================

    public Object upsertConnectionInfo(ConnectionInfoModel connectionInfo, long uid, 
                                     Continuation continuation) {
        // Delegates to upsertConnectionInfoWithFlag with isSeries set to false, inside
        // withTransaction, so every statement the sync issues commits or rolls back as one unit.
        return RoomDatabaseKt.withTransaction(
                database,
                continuation1 -> this.upsertConnectionInfoWithFlag(connectionInfo, uid, false, continuation1),
                continuation
        );
    }

    /**
     * Opens no transaction of its own; callers that need atomicity go through
     * upsertConnectionInfo.
     */
    public Object upsertConnectionInfoWithFlag(ConnectionInfoModel connectionInfo, 
                                             long uid, boolean isSeries,
                                             Continuation continuation) {
        return ConnectionSyncKt.syncConnectionByUid(this, connectionInfo, uid, isSeries, continuation);
    }

    /**
     * Matches on the playlist name through ConnectionSyncKt; insertConnectionInfoInTransaction
     * calls this same method inside a transaction.
     */
    public Object insertConnectionInfo(ConnectionInfoModel connectionInfo, 
                                     Continuation continuation) {
        return ConnectionSyncKt.syncConnectionByPlaylistName(this, connectionInfo, continuation);
    }

    // ==================== QUERY OPERATIONS ====================

    public Object findConnectionInfo(PSConnectionType psType, String playlistName, 
                                   String domainUrl, String password, String username,
                                   Continuation continuation) {
        // Five placeholders, one per argument, bound below in the same order as the WHERE clause.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * From ConnectionInfoModel WHERE type = ? AND playlistName = ? AND domainUrl = ? AND password = ? AND username = ?", 
                5);
        
        // The connection type is stored as the enum constant name
        String typeValue = psType == null ? null : psType.name();
        
        // A null argument binds SQL NULL, and because the query compares with = rather than IS, a
        // NULL comparison is never true; for example, passing a null username returns no rows.
        if (typeValue == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, typeValue);
        }
        
        if (playlistName == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, playlistName);
        }
        
        if (domainUrl == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, domainUrl);
        }
        
        if (password == null) {
            query.bindNull(4);
        } else {
            query.bindString(4, password);
        }
        
        if (username == null) {
            query.bindNull(5);
        } else {
            query.bindString(5, username);
        }
        
        // ConnectionInfoQuery receives this DAO and the bound query and does the row mapping.
        return CoroutinesRoom.execute(
                database, 
                false, 
                DBUtil.createCancellationSignal(),
                new ConnectionInfoQuery(this, query),
                continuation
        );
    }

    /**
     * Each public find method below that takes an ArrayList wraps its Internal counterpart in
     * withTransaction.
     */
    public Object findConnectionInfosByLoginType(ArrayList<ConnectionInfoModel> connections, 
                                               PSLoginType loginType,
                                               Continuation<Object> continuation) {
        return RoomDatabaseKt.withTransaction(
                database, 
                continuation1 -> this.findConnectionInfosByLoginTypeInternal(connections, loginType, continuation1),
                continuation
        );
    }

    public Object findConnectionInfosByPlaylistName(ArrayList<ConnectionInfoModel> connections, 
                                                  String playlistName,
                                                  Continuation<Object> continuation) {
        return RoomDatabaseKt.withTransaction(
                database, 
                continuation1 -> this.findConnectionInfosByPlaylistNameInternal(connections, playlistName, continuation1),
                continuation
        );
    }

    /**
     * Passes the list and the login type to syncConnectionsByLoginType.
     */
    public Object findConnectionInfosByLoginTypeInternal(List<ConnectionInfoModel> connections, 
                                                        PSLoginType loginType,
                                                        Continuation continuation) {
        return ConnectionSyncKt.syncConnectionsByLoginType(this, connections, loginType, continuation);
    }

    /**
     * The playlistId argument is handed to syncConnectionsByLoginCode.
     */
    public Object findConnectionInfosByPlaylistNameInternal(List<ConnectionInfoModel> connections, 
                                                           String playlistId,
                                                           Continuation continuation) {
        return ConnectionSyncKt.syncConnectionsByLoginCode(this, connections, playlistId, continuation);
    }

    public Object findConnectionInfosByDomainUrl(ArrayList<ConnectionInfoModel> connections, 
                                               String playlistUrl,
                                               Continuation continuation) {
        return RoomDatabaseKt.withTransaction(
                database, 
                continuation1 -> this.findConnectionInfosByDomainUrlInternal(connections, playlistUrl, continuation1),
                continuation
        );
    }

    /**
     * playlistUrl is passed on to syncConnectionsByPlaylistId.
     */
    public Object findConnectionInfosByDomainUrlInternal(List<ConnectionInfoModel> connections, 
                                                        String playlistUrl,
                                                        Continuation<Object> continuation) {
        return ConnectionSyncKt.syncConnectionsByPlaylistId(this, connections, playlistUrl, continuation);
    }

    // ==================== UTILITY OPERATIONS ====================

    public Object replaceConnectionInfoAsync(ConnectionInfoModel connectionInfo, 
                                           Continuation continuation) {
        // The true flag tells Room to run InsertConnectionCallable inside a transaction; that
        // callable does the write.
        return CoroutinesRoom.execute(
                database, 
                true, 
                new InsertConnectionCallable(this, connectionInfo),
                continuation
        );
    }

    public Object upsertConnectionInfoTransaction(ConnectionInfoModel connectionInfo, 
                                                Continuation continuation) {
        // Same shape as replaceConnectionInfoAsync, but the write is done by
        // InsertConnectionCallable2.
        return CoroutinesRoom.execute(
                database, 
                true, 
                new InsertConnectionCallable2(this, connectionInfo),
                continuation
        );
    }

    public Object insertConnectionInfoInTransaction(ConnectionInfoModel connectionInfo, 
                                                  Continuation continuation) {
        // Runs insertConnectionInfo, and so the sync by playlist name, inside withTransaction.
        return RoomDatabaseKt.withTransaction(
                database, 
                continuation1 -> this.insertConnectionInfo(connectionInfo, continuation1),
                continuation
        );
    }

    /**
     * Calls saveConnectionByDetails directly with no transaction;
     * updateConnectionInfoInTransaction wraps this same call.
     */
    public Object updateConnectionInfo(ConnectionInfoModel connectionInfo, 
                                         Continuation continuation) {
        return ConnectionSyncKt.saveConnectionByDetails(this, connectionInfo, continuation);
    }

    public Object updateConnectionInfoNoTransaction(ConnectionInfoModel connectionInfo, 
                                                  Continuation continuation) {
        // Runs updateConnectionInfoInternal, and therefore saveConnectionByDetailsCopy, inside
        // withTransaction.
        return RoomDatabaseKt.withTransaction(
                database, 
                continuation1 -> this.updateConnectionInfoInternal(connectionInfo, continuation1),
                continuation
        );
    }

    public Object updateConnectionInfoInternal(ConnectionInfoModel connectionInfo, 
                                              Continuation continuation) {
        return ConnectionSyncKt.saveConnectionByDetailsCopy(this, connectionInfo, continuation);
    }

    public Object updateConnectionInfoInTransaction(ConnectionInfoModel connectionInfo, 
                                                  Continuation continuation) {
        return RoomDatabaseKt.withTransaction(
                database,
                continuation1 -> this.updateConnectionInfo(connectionInfo, continuation1),
                continuation
        );
    }

    // The Room pieces the queries of ConnectionInfoStore run on
    @Override
    public final RoomRows room() {
        // Each call builds a new RoomRows from the database, a factory that turns a query into a
        // LoadConnectionInfosCallable over this DAO, and the shared insert adapter.
        return new RoomRows<>(database, query -> new LoadConnectionInfosCallable(this, query), insertAdapter);
    }
}
