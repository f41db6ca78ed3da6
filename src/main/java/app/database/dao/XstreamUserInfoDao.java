/*
 * Room DAO for XstreamUserInfoModel that keeps one insertion adapter and one truncate statement,
 * both built on the given database, and runs its writes as transactional coroutine calls.
 * insertAll and clearAll each wrap a callable in CoroutinesRoom.execute. room returns a RoomRows
 * wired to the same database, the same adapter and a factory that builds LoadUserInfoList for a
 * query.
 */
package app.database.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel;

import kotlin.coroutines.Continuation;

public final class XstreamUserInfoDao implements DaoMarker3 {
    public final RoomDatabase __db;
    public final InsertXstreamUserInfo __insertionAdapterOfXstreamUserInfoModel;
    public final XstreamUserInfoDeleteQuery __preparedStmtOfTruncate;
    // the names the callables of this DAO use
    public final RoomDatabase database;
    public final InsertXstreamUserInfo __insertAdapterOfXstreamUserInfoModel;
    public final XstreamUserInfoDeleteQuery deleteAdapter;

    public XstreamUserInfoDao(PSDatabase psdatabase) {
        this.__db = psdatabase;
        this.__insertionAdapterOfXstreamUserInfoModel = new InsertXstreamUserInfo(psdatabase);
        this.__preparedStmtOfTruncate = new XstreamUserInfoDeleteQuery(psdatabase);
        this.database = psdatabase;
        // Both sets of fields point to the same instances, so the insertion adapter and the
        // truncate statement exist only once.
        this.__insertAdapterOfXstreamUserInfoModel = __insertionAdapterOfXstreamUserInfoModel;
        this.deleteAdapter = __preparedStmtOfTruncate;
    }

    @Override
    public final Object insertAll(XstreamUserInfoModel[] xstreamUserInfoModels, Continuation continuation) {
        // true asks CoroutinesRoom to run the callable inside a transaction, so a failure partway
        // through leaves none of the array inserted.
        return CoroutinesRoom.execute(this.__db, true, new InsertUserInfosCallable(this, xstreamUserInfoModels), continuation);
    }

    @Override
    public final Object clearAll(Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new TruncateCallable(this), continuation);
    }

    @Override
    public final RoomRows room() {
        return new RoomRows<>(__db, query -> new LoadUserInfoList(this, query), __insertionAdapterOfXstreamUserInfoModel);
    }
}
