package com.dorvobex.purplesdk.sdkmodels.mode_code

import com.google.gson.annotations.SerializedName

/** A code login's data (ConnectionInfoModel.codeLoginData): the account and the servers of each content type. */
data class ModelServerInfo(
    @SerializedName("user_info") var userInfo: UserInfo = UserInfo(),
    @SerializedName("server_info") var serverInfo: ServerInfo = ServerInfo()
)

/** The code login's account state. */
data class UserInfo(
    @SerializedName("status") var status: String = "",
    @SerializedName("exp_date") var expDate: String = "0"
)

/** The server of each content type of a code login. */
data class ServerInfo(
    @SerializedName("livetv") var livetv: Livetv = Livetv(),
    @SerializedName("movie") var movie: Livetv = Livetv(),
    @SerializedName("show") var show: Livetv = Livetv(),
    @SerializedName("247") var jsonMember247: Livetv = Livetv()
)

/** One server: its kind (e.g. PORTAL, M3U), address, credentials, M3U and guide URLs. */
data class Livetv(
    @SerializedName("type") var type: String = "",
    @SerializedName("url") var url: String = "",
    @SerializedName("username") var username: String = "",
    @SerializedName("password") var password: String = "",
    @SerializedName("m3url") var m3url: String = "",
    @SerializedName("epgurl") var epgurl: String = ""
)
