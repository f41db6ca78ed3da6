package app.database.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import java.util.List;

import kotlin.coroutines.Continuation;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Profile DAO that builds one adapter per profile statement up front; each adapter is bound to the
 * same database.
 */
public final class UserProfileDao implements ProfileDao {
    public final RoomDatabase database;
    public final ChannelInsertAdapter channelInsertAdapter;
    public final ProfileActivateAdapter profileActivateAdapter;
    public final EntityUpsertionAdapter profileCacheHelper;
    public final ProfileCleanupAdapter profileCleanupAdapter;
    public final ProfileDeleteAdapter profileDeleteAdapter;
    public final ProfileInsertAdapter profileInsertAdapter;
    public final ProfileRefreshAdapter profileRefreshAdapter;
    public final ProfileResetAdapter profileResetAdapter;
    public final ProfileSyncAdapter profileSyncAdapter;
    public final DataUtil profileTouchAdapter;
    public final UpdatePlaylistUpdateAdapter profileUpdateAdapter;

    public UserProfileDao(PSDatabase database) {
        this.database = database;
        this.profileInsertAdapter = new ProfileInsertAdapter(database);
        this.channelInsertAdapter = new ChannelInsertAdapter(database);
        this.profileUpdateAdapter = new UpdatePlaylistUpdateAdapter(database);
        this.profileDeleteAdapter = new ProfileDeleteAdapter(database);
        this.profileActivateAdapter = new ProfileActivateAdapter(database);
        this.profileSyncAdapter = new ProfileSyncAdapter(database);
        this.profileTouchAdapter = new DataUtil(database);
        this.profileCleanupAdapter = new ProfileCleanupAdapter(database);
        this.profileRefreshAdapter = new ProfileRefreshAdapter(database);
        this.profileResetAdapter = new ProfileResetAdapter(database);
        // The upsert helper tries an insert and falls back to an update on conflict, pairing the
        // two adapters built here.
        this.profileCacheHelper = new EntityUpsertionAdapter<>(new ProfileUpsertInsertAdapter(database), new ProfileUpsertUpdateAdapter(database));
    }

    public final Object updateProfileDefault(String value, long id, Continuation continuation) {
        return ProfileDaoDefaults.updateProfile(this, value, id, continuation);
    }

    public final Object insertProfilesDefault(List list, Continuation continuation) {
        return ProfileDaoDefaults.insertProfiles(this, list, continuation);
    }

    public final Object getActiveProfile(Continuation continuation) {
        // LIMIT 1 ensures at most one active profile is returned even if several rows have the
        // flag set.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * From UserProfileModel WHERE activate_profile = 1 LIMIT 1", 0);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        UserProfileLoader userProfileLoader = new UserProfileLoader(this, query);
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, userProfileLoader, continuation);
    }

    public final Object updateProfileInTransaction(String value, long id, Continuation continuation) {
        // Runs the default update inside a database transaction; the suspending call receives the
        // transaction's continuation.
        return RoomDatabaseKt.withTransaction(this.database, transactionContinuation -> updateProfileDefault(value, id, transactionContinuation), continuation);
    }

    public final void updateProfile(String value, long id) {
        // Blocking variant: it must not be called from inside a suspending transaction, which this
        // assertion checks.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.profileCleanupAdapter.acquire();
        // The same value is bound to parameters one and two; null is bound as SQL NULL in both.
        if (value == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value);
        }
        if (value == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value);
        }
        statement.bindLong(3, id);
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.profileCleanupAdapter.release(statement);
        }
    }

    public final Object insertProfiles(List list, Continuation continuation) {
        // All profiles in the list are inserted in one transaction, so a failure part way leaves
        // none of them written.
        return RoomDatabaseKt.withTransaction(this.database, transactionContinuation -> insertProfilesDefault(list, transactionContinuation), continuation);
    }
}
