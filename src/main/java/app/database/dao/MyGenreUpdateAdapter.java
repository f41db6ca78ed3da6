/*
 * Binds a MyGenreModel into an UPDATE OR ABORT statement that rewrites one row matched by uid.
 * bind fills the seven placeholders by position, writing null text fields as SQL NULL.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.MyGenreModel;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class MyGenreUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public MyGenreUpdateAdapter(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // uid appears both in SET and in WHERE and gets the same value, so it is rewritten
        // unchanged; OR ABORT stops the statement on a constraint violation.
        return "UPDATE OR ABORT `MyGenreModel` SET `uid` = ?,`connectionId` = ?,`profileId` = ?,`genreName` = ?,`contentId` = ?,`streamType` = ? WHERE `uid` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        MyGenreModel myGenreModel = (MyGenreModel) entity;
        // Placeholder indexes start at 1 and follow the order of the ? marks in the query.
        statement.bindLong(1, myGenreModel.getUid());
        statement.bindLong(2, myGenreModel.getConnectionId());
        // Each nullable text field binds NULL explicitly instead of passing a null String to
        // bindString.
        if (myGenreModel.getProfileId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, myGenreModel.getProfileId());
        }
        if (myGenreModel.getGenreName() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, myGenreModel.getGenreName());
        }
        if (myGenreModel.getContentId() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, myGenreModel.getContentId());
        }
        if (myGenreModel.getStreamType() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, myGenreModel.getStreamType());
        }
        // The seventh placeholder is the WHERE key, so the row updated is the one whose uid equals
        // the entity's.
        statement.bindLong(7, myGenreModel.getUid());
    }
}
