/*
 * Holds a reusable UPDATE that moves every VodModel row of one connectionId to a new profileId and
 * profileUId, which are bound in that order.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class VodModelProfileUpdater extends SharedSQLiteStatement {

    public VodModelProfileUpdater(PSDatabase database2) {
        super(database2);
    }

    @Override
    public final String createQuery() {
        return "UPDATE VodModel SET profileId = ?, profileUId = ? WHERE connectionId = ?";
    }
}
