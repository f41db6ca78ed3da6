/*
 * Implements the profile DAO over UserProfileModel. The constructor builds each statement and
 * adapter once over the shared database. Each method either hands a loader or callable to
 * CoroutinesRoom.execute or runs a pooled statement directly. Reads pass false plus a cancellation
 * signal so the query can be cancelled with the coroutine; writes pass true so Room runs the work
 * in a transaction and rolls it back if it throws.
 */
package app.database.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import java.util.List;

import kotlin.coroutines.Continuation;
import androidx.room.EntityUpsertionAdapter;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserProfileDao implements ProfileDao {
    public final RoomDatabase database;
    public final UserProfileInsertAdapter profileInsertAdapter;
    public final UserProfileUpdateAdapter profileUpdateAdapter;
    public final UserProfileDeleteAll profileDeleteAdapter;
    public final DeactivateProfilesStatement profileResetAdapter;
    public final ActivateProfileStatement profileActivateAdapter;
    public final UpdateProfileNameStatement profileRenameAdapter;
    /**
     * This is a second ActivateProfileStatement instance, used only by the blocking updateProfile
     * and kept apart from the one that updateProfileInTransaction binds.
     */
    public final ActivateProfileStatement profileCleanupAdapter;
    public final EntityUpsertionAdapter profileCacheHelper;

    public UserProfileDao(PSDatabase database) {
        this.database = database;
        this.profileInsertAdapter = new UserProfileInsertAdapter(database);
        this.profileUpdateAdapter = new UserProfileUpdateAdapter(database);
        this.profileDeleteAdapter = new UserProfileDeleteAll(database);
        this.profileResetAdapter = new DeactivateProfilesStatement(database);
        this.profileActivateAdapter = new ActivateProfileStatement(database);
        this.profileRenameAdapter = new UpdateProfileNameStatement(database);
        this.profileCleanupAdapter = new ActivateProfileStatement(database);
        // The upsert helper tries the insert adapter and falls back to the update adapter when the
        // insert hits a unique constraint.
        this.profileCacheHelper = new EntityUpsertionAdapter<>(new UserProfileInsertAdapter2(database), new UserProfileUpdateAdapter2(database));
    }

    @Override
    public final Object getActiveProfile(Continuation continuation) {
        // There are no bound arguments, so acquire gets 0; LIMIT 1 keeps a single row even if
        // several are marked active.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * From UserProfileModel WHERE activate_profile = 1 LIMIT 1", 0);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        UserProfileLoader userProfileLoader = new UserProfileLoader(this, query);
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, userProfileLoader, continuation);
    }

    @Override
    public final Object updateProfileInTransaction(String value, long id, Continuation continuation) {
        // Makes this profile the only active one: every profile is reset, then this one is set,
        // in one transaction.
        return CoroutinesRoom.execute(this.database, true, () -> {
            // The reset must run before the activation; in the other order it would clear the
            // profile just activated.
            DaoStatements.update(this.database, this.profileResetAdapter);
            // value fills placeholders 1 and 2 and id fills 3, the same binding that updateProfile
            // does by hand.
            return DaoStatements.update(this.database, this.profileActivateAdapter, value, value, id);
        }, continuation);
    }

    public final void updateProfile(String value, long id) {
        // Room throws here when this is called inside a suspending transaction, because this
        // blocking method opens its own transaction.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.profileCleanupAdapter.acquire();
        // value is bound twice, at 1 and 2, as SQL NULL when it is null; id goes to 3.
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
            // The statement is released after the transaction ends, even when the update throws.
            this.profileCleanupAdapter.release(statement);
        }
    }

    public final Object insertProfiles(List list, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, () -> {
            // The whole list goes in one transaction, so a failing element rolls back the elements
            // inserted before it.
            this.profileInsertAdapter.insert((Iterable) list);
            return kotlin.Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public final Object insert(UserProfileModel model, Continuation continuation) {
        // Single-model writes reuse the list methods through a one-element list.
        return insertProfiles(java.util.Collections.singletonList(model), continuation);
    }

    @Override
    public final Object update(UserProfileModel model, Continuation continuation) {
        return updateProfilesList(java.util.Collections.singletonList(model), continuation);
    }

    @Override
    public final Object upsertList(List list, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, () -> {
            this.profileCacheHelper.upsert((Iterable) list);
            return kotlin.Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public final Object updateProfilesList(List list, Continuation continuation) {
        // Returns the number of rows updated, summed over the list.
        return CoroutinesRoom.execute(this.database, true, () -> this.profileUpdateAdapter.handleMultiple((Iterable) list), continuation);
    }

    @Override
    public final Object renameProfile(String profileName, String profileId, long id, Continuation continuation) {
        // Four values are bound in order: profileName, profileId twice, then id.
        return CoroutinesRoom.execute(this.database, true, () -> DaoStatements.update(this.database, this.profileRenameAdapter, profileName, profileId, profileId, id), continuation);
    }

    @Override
    public final Object deleteProfiles(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, () -> DaoStatements.update(this.database, this.profileDeleteAdapter), continuation);
    }

    @Override
    public final Object ifProfileExist(String profileId, long uid, Continuation continuation) {
        // With a null profileId, the first branch matches rows whose profile_id is null, because
        // profile_id = NULL is never true; with a value such as abc, only rows with profile_id abc
        // match. Either way uId must equal uid, so profileId null with uid 5 counts rows that have
        // no profile_id and uId 5.
        RoomSQLiteQuery query = DaoStatements.query("SELECT COUNT(*) FROM UserProfileModel WHERE (? IS NULL AND profile_id IS NULL OR profile_id = ?) AND uId = ?", profileId, profileId, uid);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), () -> {
            android.database.Cursor cursor = DBUtil.query(this.database, query, false, null);
            try {
                // An empty cursor gives 0, so the result is always a count, never null.
                return cursor.moveToFirst() ? cursor.getInt(0) : 0;
            } finally {
                cursor.close();
                query.release();
            }
        }, continuation);
    }

    @Override
    public final Object getProfileList(Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM UserProfileModel", 0);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new UserProfileLoader4(this, query), continuation);
    }
}
