package app.database.dao;

import androidx.room.SharedSQLiteStatement;
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

/**
 * The prepared statements ConnectionInfoDao creates once (one column update of a connection row,
 * by uid; values bound as parameters).
 */
final class ConnectionInfoStatements {
    /**
     * Holds no members. The statement classes below share this file.
     */
    private ConnectionInfoStatements() {
    }
}

final class ConnectionInfoUpdate extends SharedSQLiteStatement {
    ConnectionInfoUpdate(PSDatabase database) {
        // Room compiles a SharedSQLiteStatement once and reuses it. Each use acquires it and
        // releases it afterwards.
        super(database);
    }

    @Override
    public String createQuery() {
        // Bind order is domainUrl, username, password, then uid (indexes 1 to 4).
        return "UPDATE ConnectionInfoModel SET domainUrl = ?, username = ?, password = ? WHERE uid= ?";
    }
}

final class ConnectionInfoNameUpdate extends SharedSQLiteStatement {
    ConnectionInfoNameUpdate(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE ConnectionInfoModel SET playlistName = ? WHERE uid = ?";
    }
}

final class ConnectionInfoUrlUpdate extends SharedSQLiteStatement {
    ConnectionInfoUrlUpdate(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE ConnectionInfoModel SET domainUrl = ? WHERE uid= ?";
    }
}

final class ConnectionInfoLoginUpdate extends SharedSQLiteStatement {
    ConnectionInfoLoginUpdate(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE ConnectionInfoModel SET loginType = ? WHERE uid = ?";
    }
}

final class ChannelNameUpdate extends SharedSQLiteStatement {
    ChannelNameUpdate(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // This deletes a connection row. AND binds tighter than OR, so the test reads ((? IS NULL
        // AND playlistId IS NULL) OR playlistId = ?). With a null playlist id in both slots, only
        // rows whose playlistId is NULL match; otherwise rows with that playlist id match.
        return "DELETE FROM ConnectionInfoModel WHERE uid = ? AND (? IS NULL AND playlistId IS NULL OR playlistId = ?)";
    }
}

final class ConnectionInfoExpiryUpdate extends SharedSQLiteStatement {
    ConnectionInfoExpiryUpdate(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE ConnectionInfoModel SET expireDate = ? WHERE uid = ?";
    }
}

final class ConnectionInfoEpgUpdate extends SharedSQLiteStatement {
    ConnectionInfoEpgUpdate(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE ConnectionInfoModel SET epgUrl = ? WHERE uid = ?";
    }
}

final class ConnectionInfoStatusUpdate extends SharedSQLiteStatement {
    ConnectionInfoStatusUpdate(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // deletedFromLocal holds a deletion time. A null or empty value marks the row as active.
        return "UPDATE ConnectionInfoModel SET deletedFromLocal = ? WHERE uid = ?";
    }
}

final class ConnectionInfoTypeUpdate extends SharedSQLiteStatement {
    ConnectionInfoTypeUpdate(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE ConnectionInfoModel SET type = ? WHERE uid = ?";
    }
}

final class ConnectionInfoClear extends SharedSQLiteStatement {
    ConnectionInfoClear(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // No WHERE clause, so every connection is removed.
        return "DELETE FROM ConnectionInfoModel";
    }
}
