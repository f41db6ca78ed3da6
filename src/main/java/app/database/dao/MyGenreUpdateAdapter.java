package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.MyGenreModel;

import ga.i_2;
import v9.u_2;

/**
 * Update adapter that writes every column of a MyGenreModel row, matched by its uid.
 */
public final class MyGenreUpdateAdapter extends u_2 {
    public MyGenreUpdateAdapter(PSDatabase database) {
        super(database);
    }

    @Override
    public final String e() {
        // The uid appears twice, as SET value 1 and WHERE value 7, so the row is matched and
        // rewritten by the same key.
        return "UPDATE OR ABORT `MyGenreModel` SET `uid` = ?,`connectionId` = ?,`profileId` = ?,`genreName` = ?,`contentId` = ?,`streamType` = ? WHERE `uid` = ?";
    }

    @Override
    public final void i(i_2 statement, Object entity) {
        MyGenreModel myGenreModel = (MyGenreModel) entity;
        statement.X1(1, myGenreModel.getUid());
        statement.X1(2, myGenreModel.getConnectionId());
        // Null strings are bound as SQL NULL, because a String cannot be bound as null directly.
        if (myGenreModel.getProfileId() == null) {
            statement.x2(3);
        } else {
            statement.A1(3, myGenreModel.getProfileId());
        }
        if (myGenreModel.getGenreName() == null) {
            statement.x2(4);
        } else {
            statement.A1(4, myGenreModel.getGenreName());
        }
        if (myGenreModel.getContentId() == null) {
            statement.x2(5);
        } else {
            statement.A1(5, myGenreModel.getContentId());
        }
        if (myGenreModel.getStreamType() == null) {
            statement.x2(6);
        } else {
            statement.A1(6, myGenreModel.getStreamType());
        }
        // Parameter 7 fills the WHERE clause and must stay equal to parameter 1, or a different
        // row would be updated.
        statement.X1(7, myGenreModel.getUid());
    }
}
