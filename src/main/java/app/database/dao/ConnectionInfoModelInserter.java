/*
 * Turns a ConnectionInfoModel into one row of the ConnectionInfoModel table through Room's
 * insertion adapter. Room compiles the SQL from createQuery once, then calls bind with each entity
 * to fill its 46 placeholders, so the column list and the bind indices must stay in step. Strings
 * bind as text or SQL NULL, booleans as 1 or 0, and longs directly. The three enum fields bind as
 * their constant names. The owning DAO is kept only to reach its converter object.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdknums.PSConnectionType;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;

import app.database.converters.EnumParsersKt;

/**
 * Room supplies the compiled statement and the entity; this class only fixes the SQL text and how
 * parameters map to columns.
 */
public final class ConnectionInfoModelInserter extends androidx.room.EntityInsertionAdapter {
    /**
     * Read only to get its converter field when the enum columns are bound.
     */
    public final ConnectionInfoDao dao;

    /**
     * Passing the database to the superclass lets Room compile and reuse the insert statement
     * against it.
     */
    public ConnectionInfoModelInserter(ConnectionInfoDao connectionInfoDao, PSDatabase pSDatabase) {
        super(pSDatabase);
        this.dao = connectionInfoDao;
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate key, fail this insert with an
        // error instead of replacing or skipping the row. nullif(?, 0) turns a uid of 0 into NULL,
        // so a model whose uid is still 0 is not stored with a literal 0 key. Placeholder n maps
        // to the nth listed column: parameter 9 is password and 46 is sportGuideDns. Adding a
        // column means adding both a name and a ? here, plus a matching bind call.
        return "INSERT OR ABORT INTO `ConnectionInfoModel` (`uid`,`playlistName`,`type`,`online`,`domainUrl`,`epgUrl`,`vodUrl`,`username`,`password`,`epgMode`,`createdDate`,`lastLoginDate`,`expireDate`,`epgOffset`,`group_channel_numbering`,`lastLogin`,`userAgent`,`resolveBeforeDomain`,`codeLoginData`,`codeModeToken`,`isDefaultLoginProfile`,`isMainProfile`,`isSubProfile`,`parentProfileId`,`subProfileId`,`subProfileName`,`isDefaultSubLoginProfile`,`lastSubProfileLogin`,`subProfileIcName`,`deletedFromLocal`,`isDeletedFromServer`,`loginType`,`playlistType`,`loginCode`,`playlistId`,`profileColor`,`userId`,`userPlaylistType`,`resellerCode`,`dnsId`,`liveDns`,`epgDns`,`movieDns`,`seriesDns`,`catchupDns`,`sportGuideDns`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        // The cast throws ClassCastException if Room hands over anything other than a
        // ConnectionInfoModel.
        ConnectionInfoModel connectionInfoModel = (ConnectionInfoModel) obj;
        statement.bindLong(1, connectionInfoModel.getUid());
        // Each nullable text field follows this pattern: a null value binds SQL NULL, and any
        // other value binds as text.
        if (connectionInfoModel.getPlaylistName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, connectionInfoModel.getPlaylistName());
        }
        // The enum is stored by its constant name(). The getClass() call on the converter only
        // forces a null check on it. checkNotNullParameter throws NullPointerException, naming the
        // parameter value, if the model returns a null type, which stops bind after columns 1 and
        // 2 are already set.
        EnumParsersKt typeConverter = this.dao.converter;
        PSConnectionType type = connectionInfoModel.getType();
        typeConverter.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "value");
        String typeName = type.name();
        if (typeName == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, typeName);
        }
        // Booleans bind as 1 for true and 0 for false; the same mapping is used for columns 16, 21
        // to 23, 27, 28 and 31.
        statement.bindLong(4, connectionInfoModel.getOnline() ? 1 : 0);
        if (connectionInfoModel.getDomainUrl() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, connectionInfoModel.getDomainUrl());
        }
        if (connectionInfoModel.getEpgUrl() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, connectionInfoModel.getEpgUrl());
        }
        if (connectionInfoModel.getVodUrl() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, connectionInfoModel.getVodUrl());
        }
        if (connectionInfoModel.getUsername() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, connectionInfoModel.getUsername());
        }
        if (connectionInfoModel.getPassword() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, connectionInfoModel.getPassword());
        }
        if (connectionInfoModel.getEpgMode() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, connectionInfoModel.getEpgMode());
        }
        // The three date columns bind the model's long values unchanged; no conversion or unit
        // change happens here.
        statement.bindLong(11, connectionInfoModel.getCreatedDate());
        statement.bindLong(12, connectionInfoModel.getLastLoginDate());
        statement.bindLong(13, connectionInfoModel.getExpireDate());
        if (connectionInfoModel.getEpgOffset() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, connectionInfoModel.getEpgOffset());
        }
        if (connectionInfoModel.getGroupChannelNumbering() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, connectionInfoModel.getGroupChannelNumbering());
        }
        statement.bindLong(16, connectionInfoModel.getLastLogin() ? 1 : 0);
        if (connectionInfoModel.getUserAgent() == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, connectionInfoModel.getUserAgent());
        }
        if (connectionInfoModel.getResolveBeforeDomain() == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, connectionInfoModel.getResolveBeforeDomain());
        }
        if (connectionInfoModel.getCodeLoginData() == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, connectionInfoModel.getCodeLoginData());
        }
        if (connectionInfoModel.getCodeModeToken() == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, connectionInfoModel.getCodeModeToken());
        }
        statement.bindLong(21, connectionInfoModel.isDefaultLoginProfile() ? 1 : 0);
        statement.bindLong(22, connectionInfoModel.isMainProfile() ? 1 : 0);
        statement.bindLong(23, connectionInfoModel.isSubProfile() ? 1 : 0);
        // parentProfileId is bound as a plain long, so this column never receives NULL from this
        // adapter.
        statement.bindLong(24, connectionInfoModel.getParentProfileId());
        if (connectionInfoModel.getSubProfileId() == null) {
            statement.bindNull(25);
        } else {
            statement.bindString(25, connectionInfoModel.getSubProfileId());
        }
        if (connectionInfoModel.getSubProfileName() == null) {
            statement.bindNull(26);
        } else {
            statement.bindString(26, connectionInfoModel.getSubProfileName());
        }
        statement.bindLong(27, connectionInfoModel.isDefaultSubLoginProfile() ? 1 : 0);
        statement.bindLong(28, connectionInfoModel.getLastSubProfileLogin() ? 1 : 0);
        if (connectionInfoModel.getSubProfileIcName() == null) {
            statement.bindNull(29);
        } else {
            statement.bindString(29, connectionInfoModel.getSubProfileIcName());
        }
        if (connectionInfoModel.getDeletedFromLocal() == null) {
            statement.bindNull(30);
        } else {
            statement.bindString(30, connectionInfoModel.getDeletedFromLocal());
        }
        statement.bindLong(31, connectionInfoModel.isDeletedFromServer() ? 1 : 0);
        // Login and playlist types use the same name-based conversion as column 3, so renaming an
        // enum constant changes the text stored for new rows.
        EnumParsersKt loginTypeConverter = this.dao.converter;
        PSLoginType loginType = connectionInfoModel.getLoginType();
        loginTypeConverter.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginType, "value");
        String loginTypeName = loginType.name();
        if (loginTypeName == null) {
            statement.bindNull(32);
        } else {
            statement.bindString(32, loginTypeName);
        }
        EnumParsersKt playlistTypeConverter = this.dao.converter;
        PSPlaylistType playlistType = connectionInfoModel.getPlaylistType();
        playlistTypeConverter.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playlistType, "value");
        String playlistTypeName = playlistType.name();
        if (playlistTypeName == null) {
            statement.bindNull(33);
        } else {
            statement.bindString(33, playlistTypeName);
        }
        if (connectionInfoModel.getLoginCode() == null) {
            statement.bindNull(34);
        } else {
            statement.bindString(34, connectionInfoModel.getLoginCode());
        }
        if (connectionInfoModel.getPlaylistId() == null) {
            statement.bindNull(35);
        } else {
            statement.bindString(35, connectionInfoModel.getPlaylistId());
        }
        if (connectionInfoModel.getProfileColor() == null) {
            statement.bindNull(36);
        } else {
            statement.bindString(36, connectionInfoModel.getProfileColor());
        }
        if (connectionInfoModel.getUserId() == null) {
            statement.bindNull(37);
        } else {
            statement.bindString(37, connectionInfoModel.getUserId());
        }
        if (connectionInfoModel.getUserPlaylistType() == null) {
            statement.bindNull(38);
        } else {
            statement.bindString(38, connectionInfoModel.getUserPlaylistType());
        }
        if (connectionInfoModel.getResellerCode() == null) {
            statement.bindNull(39);
        } else {
            statement.bindString(39, connectionInfoModel.getResellerCode());
        }
        // dnsId is the only long among the DNS-related columns; the six DNS strings after it
        // follow the null-or-text pattern.
        statement.bindLong(40, connectionInfoModel.getDnsId());
        if (connectionInfoModel.getLiveDns() == null) {
            statement.bindNull(41);
        } else {
            statement.bindString(41, connectionInfoModel.getLiveDns());
        }
        if (connectionInfoModel.getEpgDns() == null) {
            statement.bindNull(42);
        } else {
            statement.bindString(42, connectionInfoModel.getEpgDns());
        }
        if (connectionInfoModel.getMovieDns() == null) {
            statement.bindNull(43);
        } else {
            statement.bindString(43, connectionInfoModel.getMovieDns());
        }
        if (connectionInfoModel.getSeriesDns() == null) {
            statement.bindNull(44);
        } else {
            statement.bindString(44, connectionInfoModel.getSeriesDns());
        }
        if (connectionInfoModel.getCatchupDns() == null) {
            statement.bindNull(45);
        } else {
            statement.bindString(45, connectionInfoModel.getCatchupDns());
        }
        if (connectionInfoModel.getSportGuideDns() == null) {
            statement.bindNull(46);
        } else {
            statement.bindString(46, connectionInfoModel.getSportGuideDns());
        }
    }
}
