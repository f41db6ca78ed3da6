/*
 * Writes every column of one ConnectionInfoModel back to its row, matched by uid. createQuery
 * gives an UPDATE OR ABORT statement with 47 placeholders, and bind fills them from the model in
 * that same order. Nullable strings go in as text or SQL NULL, booleans as 1 or 0, longs as
 * integers, and the three enum fields as their constant names. The dao passed to the constructor
 * is kept only so bind can reach its converter.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdknums.PSConnectionType;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;

import app.database.converters.EnumParsersKt;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Room's EntityDeletionOrUpdateAdapter compiles createQuery into one statement and calls bind for
 * each entity handed to it.
 */
public final class ConnectionInfoUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Owning dao, read only for its converter field, which bind checks for null before each of the
     * three enum columns.
     */
    public final ConnectionInfoDao dao;

    /**
     * The dao must be non-null by the time bind runs, because every enum column dereferences
     * dao.converter.
     */
    public ConnectionInfoUpdateAdapter(ConnectionInfoDao connectionInfoDao, PSDatabase psDatabase) {
        super(psDatabase);
        this.dao = connectionInfoDao;
    }

    /**
     * Placeholders 1 to 46 are the SET columns in the listed order and 47 is the WHERE uid, so
     * adding or moving a column means renumbering every later bind call. OR ABORT makes SQLite
     * abort the statement on a constraint violation, undoing its own changes and raising an error.
     */
    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `ConnectionInfoModel` SET `uid` = ?,`playlistName` = ?,`type` = ?,`online` = ?,`domainUrl` = ?,`epgUrl` = ?,`vodUrl` = ?,`username` = ?,`password` = ?,`epgMode` = ?,`createdDate` = ?,`lastLoginDate` = ?,`expireDate` = ?,`epgOffset` = ?,`group_channel_numbering` = ?,`lastLogin` = ?,`userAgent` = ?,`resolveBeforeDomain` = ?,`codeLoginData` = ?,`codeModeToken` = ?,`isDefaultLoginProfile` = ?,`isMainProfile` = ?,`isSubProfile` = ?,`parentProfileId` = ?,`subProfileId` = ?,`subProfileName` = ?,`isDefaultSubLoginProfile` = ?,`lastSubProfileLogin` = ?,`subProfileIcName` = ?,`deletedFromLocal` = ?,`isDeletedFromServer` = ?,`loginType` = ?,`playlistType` = ?,`loginCode` = ?,`playlistId` = ?,`profileColor` = ?,`userId` = ?,`userPlaylistType` = ?,`resellerCode` = ?,`dnsId` = ?,`liveDns` = ?,`epgDns` = ?,`movieDns` = ?,`seriesDns` = ?,`catchupDns` = ?,`sportGuideDns` = ? WHERE `uid` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        // The cast throws ClassCastException if the adapter is handed anything other than a
        // ConnectionInfoModel.
        ConnectionInfoModel connectionInfoModel = (ConnectionInfoModel) obj;
        // uid fills the first SET slot and is bound again at 47 as the key, so the row is
        // rewritten with its own uid.
        sqlStatement.bindLong(1, connectionInfoModel.getUid());
        // Nullable text pattern used throughout: a null getter result binds SQL NULL, otherwise
        // the string; for example a null playlistName leaves column 2 NULL.
        if (connectionInfoModel.getPlaylistName() == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindString(2, connectionInfoModel.getPlaylistName());
        }
        EnumParsersKt typeConverter = this.dao.converter;
        PSConnectionType type = connectionInfoModel.getType();
        // getClass() throws NullPointerException if the dao's converter is null, and
        // checkNotNullParameter then throws if the model's type is null, so a null enum never
        // reaches the statement.
        typeConverter.getClass();
        Intrinsics.checkNotNullParameter(type, "value");
        // The enum is stored by constant name, so renaming a PSConnectionType constant changes the
        // text written to column 3.
        String typeName = type.name();
        if (typeName == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindString(3, typeName);
        }
        // Booleans are stored as integers: online true binds 1, false binds 0.
        sqlStatement.bindLong(4, connectionInfoModel.getOnline() ? 1L : 0L);
        if (connectionInfoModel.getDomainUrl() == null) {
            sqlStatement.bindNull(5);
        } else {
            sqlStatement.bindString(5, connectionInfoModel.getDomainUrl());
        }
        if (connectionInfoModel.getEpgUrl() == null) {
            sqlStatement.bindNull(6);
        } else {
            sqlStatement.bindString(6, connectionInfoModel.getEpgUrl());
        }
        if (connectionInfoModel.getVodUrl() == null) {
            sqlStatement.bindNull(7);
        } else {
            sqlStatement.bindString(7, connectionInfoModel.getVodUrl());
        }
        if (connectionInfoModel.getUsername() == null) {
            sqlStatement.bindNull(8);
        } else {
            sqlStatement.bindString(8, connectionInfoModel.getUsername());
        }
        if (connectionInfoModel.getPassword() == null) {
            sqlStatement.bindNull(9);
        } else {
            sqlStatement.bindString(9, connectionInfoModel.getPassword());
        }
        if (connectionInfoModel.getEpgMode() == null) {
            sqlStatement.bindNull(10);
        } else {
            sqlStatement.bindString(10, connectionInfoModel.getEpgMode());
        }
        // The three date columns are bound as longs with no null branch.
        sqlStatement.bindLong(11, connectionInfoModel.getCreatedDate());
        sqlStatement.bindLong(12, connectionInfoModel.getLastLoginDate());
        sqlStatement.bindLong(13, connectionInfoModel.getExpireDate());
        if (connectionInfoModel.getEpgOffset() == null) {
            sqlStatement.bindNull(14);
        } else {
            sqlStatement.bindString(14, connectionInfoModel.getEpgOffset());
        }
        if (connectionInfoModel.getGroupChannelNumbering() == null) {
            sqlStatement.bindNull(15);
        } else {
            sqlStatement.bindString(15, connectionInfoModel.getGroupChannelNumbering());
        }
        // lastLogin is a flag stored as 1 or 0, like online.
        sqlStatement.bindLong(16, connectionInfoModel.getLastLogin() ? 1L : 0L);
        if (connectionInfoModel.getUserAgent() == null) {
            sqlStatement.bindNull(17);
        } else {
            sqlStatement.bindString(17, connectionInfoModel.getUserAgent());
        }
        if (connectionInfoModel.getResolveBeforeDomain() == null) {
            sqlStatement.bindNull(18);
        } else {
            sqlStatement.bindString(18, connectionInfoModel.getResolveBeforeDomain());
        }
        if (connectionInfoModel.getCodeLoginData() == null) {
            sqlStatement.bindNull(19);
        } else {
            sqlStatement.bindString(19, connectionInfoModel.getCodeLoginData());
        }
        if (connectionInfoModel.getCodeModeToken() == null) {
            sqlStatement.bindNull(20);
        } else {
            sqlStatement.bindString(20, connectionInfoModel.getCodeModeToken());
        }
        // Columns 21 to 23, 27, 28 and 31 are further flags in the same 1/0 form; parentProfileId
        // at 24 is a plain long.
        sqlStatement.bindLong(21, connectionInfoModel.isDefaultLoginProfile() ? 1L : 0L);
        sqlStatement.bindLong(22, connectionInfoModel.isMainProfile() ? 1L : 0L);
        sqlStatement.bindLong(23, connectionInfoModel.isSubProfile() ? 1L : 0L);
        sqlStatement.bindLong(24, connectionInfoModel.getParentProfileId());
        if (connectionInfoModel.getSubProfileId() == null) {
            sqlStatement.bindNull(25);
        } else {
            sqlStatement.bindString(25, connectionInfoModel.getSubProfileId());
        }
        if (connectionInfoModel.getSubProfileName() == null) {
            sqlStatement.bindNull(26);
        } else {
            sqlStatement.bindString(26, connectionInfoModel.getSubProfileName());
        }
        sqlStatement.bindLong(27, connectionInfoModel.isDefaultSubLoginProfile() ? 1L : 0L);
        sqlStatement.bindLong(28, connectionInfoModel.getLastSubProfileLogin() ? 1L : 0L);
        if (connectionInfoModel.getSubProfileIcName() == null) {
            sqlStatement.bindNull(29);
        } else {
            sqlStatement.bindString(29, connectionInfoModel.getSubProfileIcName());
        }
        // deletedFromLocal is bound as text here, not as a 1/0 flag.
        if (connectionInfoModel.getDeletedFromLocal() == null) {
            sqlStatement.bindNull(30);
        } else {
            sqlStatement.bindString(30, connectionInfoModel.getDeletedFromLocal());
        }
        sqlStatement.bindLong(31, connectionInfoModel.isDeletedFromServer() ? 1L : 0L);
        // loginType at 32 and playlistType at 33 go through the same converter check and name()
        // storage as type at column 3.
        EnumParsersKt loginTypeConverter = this.dao.converter;
        PSLoginType loginType = connectionInfoModel.getLoginType();
        loginTypeConverter.getClass();
        Intrinsics.checkNotNullParameter(loginType, "value");
        String loginTypeName = loginType.name();
        if (loginTypeName == null) {
            sqlStatement.bindNull(32);
        } else {
            sqlStatement.bindString(32, loginTypeName);
        }
        EnumParsersKt playlistTypeConverter = this.dao.converter;
        PSPlaylistType playlistType = connectionInfoModel.getPlaylistType();
        playlistTypeConverter.getClass();
        Intrinsics.checkNotNullParameter(playlistType, "value");
        String playlistTypeName = playlistType.name();
        if (playlistTypeName == null) {
            sqlStatement.bindNull(33);
        } else {
            sqlStatement.bindString(33, playlistTypeName);
        }
        if (connectionInfoModel.getLoginCode() == null) {
            sqlStatement.bindNull(34);
        } else {
            sqlStatement.bindString(34, connectionInfoModel.getLoginCode());
        }
        if (connectionInfoModel.getPlaylistId() == null) {
            sqlStatement.bindNull(35);
        } else {
            sqlStatement.bindString(35, connectionInfoModel.getPlaylistId());
        }
        if (connectionInfoModel.getProfileColor() == null) {
            sqlStatement.bindNull(36);
        } else {
            sqlStatement.bindString(36, connectionInfoModel.getProfileColor());
        }
        if (connectionInfoModel.getUserId() == null) {
            sqlStatement.bindNull(37);
        } else {
            sqlStatement.bindString(37, connectionInfoModel.getUserId());
        }
        if (connectionInfoModel.getUserPlaylistType() == null) {
            sqlStatement.bindNull(38);
        } else {
            sqlStatement.bindString(38, connectionInfoModel.getUserPlaylistType());
        }
        if (connectionInfoModel.getResellerCode() == null) {
            sqlStatement.bindNull(39);
        } else {
            sqlStatement.bindString(39, connectionInfoModel.getResellerCode());
        }
        // dnsId is a long with no null branch; the DNS strings at 41 to 46 follow the nullable
        // text pattern.
        sqlStatement.bindLong(40, connectionInfoModel.getDnsId());
        if (connectionInfoModel.getLiveDns() == null) {
            sqlStatement.bindNull(41);
        } else {
            sqlStatement.bindString(41, connectionInfoModel.getLiveDns());
        }
        if (connectionInfoModel.getEpgDns() == null) {
            sqlStatement.bindNull(42);
        } else {
            sqlStatement.bindString(42, connectionInfoModel.getEpgDns());
        }
        if (connectionInfoModel.getMovieDns() == null) {
            sqlStatement.bindNull(43);
        } else {
            sqlStatement.bindString(43, connectionInfoModel.getMovieDns());
        }
        if (connectionInfoModel.getSeriesDns() == null) {
            sqlStatement.bindNull(44);
        } else {
            sqlStatement.bindString(44, connectionInfoModel.getSeriesDns());
        }
        if (connectionInfoModel.getCatchupDns() == null) {
            sqlStatement.bindNull(45);
        } else {
            sqlStatement.bindString(45, connectionInfoModel.getCatchupDns());
        }
        if (connectionInfoModel.getSportGuideDns() == null) {
            sqlStatement.bindNull(46);
        } else {
            sqlStatement.bindString(46, connectionInfoModel.getSportGuideDns());
        }
        // Parameter 47 is the WHERE key; if no row has this uid the update changes zero rows and
        // raises no error.
        sqlStatement.bindLong(47, connectionInfoModel.getUid());
    }
}
