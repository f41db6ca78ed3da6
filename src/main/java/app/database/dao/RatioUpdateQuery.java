/*
 * Reusable UPDATE that sets ratio on matching RatioInfoModel rows; bind five parameters in order:
 * ratio, connectionId, streamType, streamId, playerType.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class RatioUpdateQuery extends SharedSQLiteStatement {
    public RatioUpdateQuery(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE RatioInfoModel SET ratio = ? WHERE connectionId = ? AND streamType = ? AND streamId = ? AND playerType =?";
    }
}
