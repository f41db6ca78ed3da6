/*
 * Describes one stored playlist connection as a Room table row, holding server addresses, login
 * credentials and tokens, EPG settings, profile flags and per-content DNS hosts. Room maps each
 * constructor property to the column named in its annotation and builds the table from this class.
 * Every property is a mutable var with a Kotlin default, so a row can be created with no arguments
 * and filled in field by field before it is inserted.
 */
package com.dorvobex.purplesdk.sdkmodels.entity_models

import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey
import androidx.room.Entity

@Entity(tableName = "ConnectionInfoModel")
data class ConnectionInfoModel(
    @PrimaryKey(autoGenerate = true) var uid: Long = 0,
    @ColumnInfo(name = "playlistName") var playlistName: String? = "",
    @ColumnInfo(name = "type") var type: PSConnectionType = PSConnectionType.DEFAULT,
    @ColumnInfo(name = "online") var online: Boolean = false,
    @ColumnInfo(name = "domainUrl") var domainUrl: String? = "",
    @ColumnInfo(name = "epgUrl") var epgUrl: String? = "",
    @ColumnInfo(name = "vodUrl") var vodUrl: String? = "",
    @ColumnInfo(name = "username") var username: String? = "",
    @ColumnInfo(name = "password") var password: String? = "",
    @ColumnInfo(name = "epgMode") var epgMode: String? = "",
    @ColumnInfo(defaultValue = "0", name = "createdDate") var createdDate: Long = 0,
    @ColumnInfo(defaultValue = "0", name = "lastLoginDate") var lastLoginDate: Long = 0,
    @ColumnInfo(name = "expireDate") var expireDate: Long = 0,
    @ColumnInfo(name = "epgOffset") var epgOffset: String? = "",
    @ColumnInfo(name = "group_channel_numbering") var groupChannelNumbering: String? = "",
    @ColumnInfo(name = "lastLogin") var lastLogin: Boolean = false,
    @ColumnInfo(name = "userAgent") var userAgent: String? = "",
    @ColumnInfo(name = "resolveBeforeDomain") var resolveBeforeDomain: String? = "",
    @ColumnInfo(name = "codeLoginData") var codeLoginData: String? = "",
    @ColumnInfo(name = "codeModeToken") var codeModeToken: String? = "",


    @ColumnInfo(name = "isDefaultLoginProfile") var isDefaultLoginProfile: Boolean = false,
    @ColumnInfo(name = "isMainProfile") var isMainProfile: Boolean = false,
    @ColumnInfo(name = "isSubProfile") var isSubProfile: Boolean = false,
    @ColumnInfo(name = "parentProfileId") var parentProfileId: Long = 0,
    @ColumnInfo(name = "subProfileId") var subProfileId: String? = "",
    @ColumnInfo(name = "subProfileName") var subProfileName: String? = "",
    @ColumnInfo(name = "isDefaultSubLoginProfile") var isDefaultSubLoginProfile: Boolean = false,
    @ColumnInfo(name = "lastSubProfileLogin") var lastSubProfileLogin: Boolean = false,
    @ColumnInfo(name = "subProfileIcName") var subProfileIcName: String? = "",
    @ColumnInfo(name = "deletedFromLocal") var deletedFromLocal: String? = "",
    @ColumnInfo(name = "isDeletedFromServer") var isDeletedFromServer: Boolean = false,
    @ColumnInfo(name = "loginType") var loginType: PSLoginType = PSLoginType.DEFAULT,
    @ColumnInfo(name = "playlistType") var playlistType: PSPlaylistType = PSPlaylistType.DEFAULT,
    @ColumnInfo(name = "loginCode") var loginCode: String? = null,
    @ColumnInfo(name = "playlistId") var playlistId: String? = null,
    @ColumnInfo(name = "profileColor") var profileColor: String? = null,
    @ColumnInfo(name = "userId") var userId: String? = null,
    @ColumnInfo(name = "userPlaylistType") var userPlaylistType: String? = null,
    @ColumnInfo(name = "resellerCode") var resellerCode: String? = null,
    @ColumnInfo(name = "dnsId") var dnsId: Int = -1,
    @ColumnInfo(defaultValue = "", name = "liveDns") var liveDns: String? = "",
    @ColumnInfo(defaultValue = "", name = "epgDns") var epgDns: String? = "",
    @ColumnInfo(defaultValue = "", name = "movieDns") var movieDns: String? = "",
    @ColumnInfo(defaultValue = "", name = "seriesDns") var seriesDns: String? = "",
    @ColumnInfo(defaultValue = "", name = "catchupDns") var catchupDns: String? = "",
    @ColumnInfo(defaultValue = "", name = "sportGuideDns") var sportGuideDns: String? = ""
) : BaseModel()
