package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdknums.PSConnectionType;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;

import app.database.converters.EnumParsersKt;
import ga.i_2;
import v9.u_2;
import yp.l0_2;

/**
 * Writes every column of a ConnectionInfoModel row, matching on uid.
 */
public final class ConnectionInfoUpdateAdapter extends u_2 {
    public final ConnectionInfoDao dao;

    public ConnectionInfoUpdateAdapter(ConnectionInfoDao connectionInfoDao, PSDatabase psDatabase) {
        super(psDatabase);
        this.dao = connectionInfoDao;
    }

    @Override
    public final String e() {
        // The 47 placeholders are bound by position in bind(); any column added or reordered here
        // must be matched there, and the trailing WHERE uid takes index 47.
        return "UPDATE OR ABORT `ConnectionInfoModel` SET `uid` = ?,`playlistName` = ?,`type` = ?,`online` = ?,`domainUrl` = ?,`epgUrl` = ?,`vodUrl` = ?,`username` = ?,`password` = ?,`epgMode` = ?,`createdDate` = ?,`lastLoginDate` = ?,`expireDate` = ?,`epgOffset` = ?,`group_channel_numbering` = ?,`lastLogin` = ?,`userAgent` = ?,`resolveBeforeDomain` = ?,`codeLoginData` = ?,`codeModeToken` = ?,`isDefaultLoginProfile` = ?,`isMainProfile` = ?,`isSubProfile` = ?,`parentProfileId` = ?,`subProfileId` = ?,`subProfileName` = ?,`isDefaultSubLoginProfile` = ?,`lastSubProfileLogin` = ?,`subProfileIcName` = ?,`deletedFromLocal` = ?,`isDeletedFromServer` = ?,`loginType` = ?,`playlistType` = ?,`loginCode` = ?,`playlistId` = ?,`profileColor` = ?,`userId` = ?,`userPlaylistType` = ?,`resellerCode` = ?,`dnsId` = ?,`liveDns` = ?,`epgDns` = ?,`movieDns` = ?,`seriesDns` = ?,`catchupDns` = ?,`sportGuideDns` = ? WHERE `uid` = ?";
    }

    @Override
    public final void i(i_2 sqlStatement, Object obj) {
        ConnectionInfoModel connectionInfoModel = (ConnectionInfoModel) obj;
        sqlStatement.X1(1, connectionInfoModel.getUid());
        if (connectionInfoModel.getPlaylistName() == null) {
            sqlStatement.x2(2);
        } else {
            sqlStatement.A1(2, connectionInfoModel.getPlaylistName());
        }
        EnumParsersKt typeConverter = this.dao.converter;
        PSConnectionType type = connectionInfoModel.getType();
        typeConverter.getClass();
        // The enum must not be null; the check fails before any name is read, so a null type
        // aborts the bind.
        l0_2.p(type, "value");
        // Enums are stored by name(), so renaming a constant breaks reading back rows written
        // earlier.
        String typeName = type.name();
        if (typeName == null) {
            sqlStatement.x2(3);
        } else {
            sqlStatement.A1(3, typeName);
        }
        // Booleans are written as 1 or 0 to match the != 0 reads used elsewhere.
        sqlStatement.X1(4, connectionInfoModel.getOnline() ? 1L : 0L);
        if (connectionInfoModel.getDomainUrl() == null) {
            sqlStatement.x2(5);
        } else {
            sqlStatement.A1(5, connectionInfoModel.getDomainUrl());
        }
        if (connectionInfoModel.getEpgUrl() == null) {
            sqlStatement.x2(6);
        } else {
            sqlStatement.A1(6, connectionInfoModel.getEpgUrl());
        }
        if (connectionInfoModel.getVodUrl() == null) {
            sqlStatement.x2(7);
        } else {
            sqlStatement.A1(7, connectionInfoModel.getVodUrl());
        }
        if (connectionInfoModel.getUsername() == null) {
            sqlStatement.x2(8);
        } else {
            sqlStatement.A1(8, connectionInfoModel.getUsername());
        }
        if (connectionInfoModel.getPassword() == null) {
            sqlStatement.x2(9);
        } else {
            sqlStatement.A1(9, connectionInfoModel.getPassword());
        }
        if (connectionInfoModel.getEpgMode() == null) {
            sqlStatement.x2(10);
        } else {
            sqlStatement.A1(10, connectionInfoModel.getEpgMode());
        }
        sqlStatement.X1(11, connectionInfoModel.getCreatedDate());
        sqlStatement.X1(12, connectionInfoModel.getLastLoginDate());
        sqlStatement.X1(13, connectionInfoModel.getExpireDate());
        if (connectionInfoModel.getEpgOffset() == null) {
            sqlStatement.x2(14);
        } else {
            sqlStatement.A1(14, connectionInfoModel.getEpgOffset());
        }
        if (connectionInfoModel.getGroupChannelNumbering() == null) {
            sqlStatement.x2(15);
        } else {
            sqlStatement.A1(15, connectionInfoModel.getGroupChannelNumbering());
        }
        sqlStatement.X1(16, connectionInfoModel.getLastLogin() ? 1L : 0L);
        if (connectionInfoModel.getUserAgent() == null) {
            sqlStatement.x2(17);
        } else {
            sqlStatement.A1(17, connectionInfoModel.getUserAgent());
        }
        if (connectionInfoModel.getResolveBeforeDomain() == null) {
            sqlStatement.x2(18);
        } else {
            sqlStatement.A1(18, connectionInfoModel.getResolveBeforeDomain());
        }
        if (connectionInfoModel.getCodeLoginData() == null) {
            sqlStatement.x2(19);
        } else {
            sqlStatement.A1(19, connectionInfoModel.getCodeLoginData());
        }
        if (connectionInfoModel.getCodeModeToken() == null) {
            sqlStatement.x2(20);
        } else {
            sqlStatement.A1(20, connectionInfoModel.getCodeModeToken());
        }
        sqlStatement.X1(21, connectionInfoModel.isDefaultLoginProfile() ? 1L : 0L);
        sqlStatement.X1(22, connectionInfoModel.isMainProfile() ? 1L : 0L);
        sqlStatement.X1(23, connectionInfoModel.isSubProfile() ? 1L : 0L);
        // Written as a number with no null branch, so it is always present.
        sqlStatement.X1(24, connectionInfoModel.getParentProfileId());
        if (connectionInfoModel.getSubProfileId() == null) {
            sqlStatement.x2(25);
        } else {
            sqlStatement.A1(25, connectionInfoModel.getSubProfileId());
        }
        if (connectionInfoModel.getSubProfileName() == null) {
            sqlStatement.x2(26);
        } else {
            sqlStatement.A1(26, connectionInfoModel.getSubProfileName());
        }
        sqlStatement.X1(27, connectionInfoModel.isDefaultSubLoginProfile() ? 1L : 0L);
        sqlStatement.X1(28, connectionInfoModel.getLastSubProfileLogin() ? 1L : 0L);
        if (connectionInfoModel.getSubProfileIcName() == null) {
            sqlStatement.x2(29);
        } else {
            sqlStatement.A1(29, connectionInfoModel.getSubProfileIcName());
        }
        if (connectionInfoModel.getDeletedFromLocal() == null) {
            sqlStatement.x2(30);
        } else {
            sqlStatement.A1(30, connectionInfoModel.getDeletedFromLocal());
        }
        sqlStatement.X1(31, connectionInfoModel.isDeletedFromServer() ? 1L : 0L);
        EnumParsersKt loginTypeConverter = this.dao.converter;
        PSLoginType loginType = connectionInfoModel.getLoginType();
        loginTypeConverter.getClass();
        // Same non-null rule as the connection type: loginType must be set.
        l0_2.p(loginType, "value");
        String loginTypeName = loginType.name();
        if (loginTypeName == null) {
            sqlStatement.x2(32);
        } else {
            sqlStatement.A1(32, loginTypeName);
        }
        EnumParsersKt playlistTypeConverter = this.dao.converter;
        PSPlaylistType playlistType = connectionInfoModel.getPlaylistType();
        playlistTypeConverter.getClass();
        // playlistType must also be set before this update runs.
        l0_2.p(playlistType, "value");
        String playlistTypeName = playlistType.name();
        if (playlistTypeName == null) {
            sqlStatement.x2(33);
        } else {
            sqlStatement.A1(33, playlistTypeName);
        }
        if (connectionInfoModel.getLoginCode() == null) {
            sqlStatement.x2(34);
        } else {
            sqlStatement.A1(34, connectionInfoModel.getLoginCode());
        }
        if (connectionInfoModel.getPlaylistId() == null) {
            sqlStatement.x2(35);
        } else {
            sqlStatement.A1(35, connectionInfoModel.getPlaylistId());
        }
        if (connectionInfoModel.getProfileColor() == null) {
            sqlStatement.x2(36);
        } else {
            sqlStatement.A1(36, connectionInfoModel.getProfileColor());
        }
        if (connectionInfoModel.getUserId() == null) {
            sqlStatement.x2(37);
        } else {
            sqlStatement.A1(37, connectionInfoModel.getUserId());
        }
        if (connectionInfoModel.getUserPlaylistType() == null) {
            sqlStatement.x2(38);
        } else {
            sqlStatement.A1(38, connectionInfoModel.getUserPlaylistType());
        }
        if (connectionInfoModel.getResellerCode() == null) {
            sqlStatement.x2(39);
        } else {
            sqlStatement.A1(39, connectionInfoModel.getResellerCode());
        }
        sqlStatement.X1(40, connectionInfoModel.getDnsId());
        if (connectionInfoModel.getLiveDns() == null) {
            sqlStatement.x2(41);
        } else {
            sqlStatement.A1(41, connectionInfoModel.getLiveDns());
        }
        if (connectionInfoModel.getEpgDns() == null) {
            sqlStatement.x2(42);
        } else {
            sqlStatement.A1(42, connectionInfoModel.getEpgDns());
        }
        if (connectionInfoModel.getMovieDns() == null) {
            sqlStatement.x2(43);
        } else {
            sqlStatement.A1(43, connectionInfoModel.getMovieDns());
        }
        if (connectionInfoModel.getSeriesDns() == null) {
            sqlStatement.x2(44);
        } else {
            sqlStatement.A1(44, connectionInfoModel.getSeriesDns());
        }
        if (connectionInfoModel.getCatchupDns() == null) {
            sqlStatement.x2(45);
        } else {
            sqlStatement.A1(45, connectionInfoModel.getCatchupDns());
        }
        if (connectionInfoModel.getSportGuideDns() == null) {
            sqlStatement.x2(46);
        } else {
            sqlStatement.A1(46, connectionInfoModel.getSportGuideDns());
        }
        // The uid is bound twice: once to set the column (index 1) and once for the WHERE match
        // (index 47).
        sqlStatement.X1(47, connectionInfoModel.getUid());
    }
}
