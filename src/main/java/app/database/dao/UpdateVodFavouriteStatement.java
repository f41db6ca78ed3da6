/*
 * Defines a reusable Room update that sets favourite on VodModel rows matching a connectionId and
 * stream_id; callers bind the value, connectionId and stream_id in that order.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class UpdateVodFavouriteStatement extends SharedSQLiteStatement {

    public UpdateVodFavouriteStatement(PSDatabase psDatabase) {
        super(psDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE VodModel SET favourite = ? WHERE connectionId = ? AND stream_id = ?";
    }
}
