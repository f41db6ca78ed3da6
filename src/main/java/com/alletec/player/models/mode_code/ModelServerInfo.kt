package com.alletec.player.models.mode_code

import com.google.gson.annotations.SerializedName

/** The panel account a code login stored (ConnectionInfoModel.codeLoginData, JSON): its user info. */
data class ModelServerInfo(
    @SerializedName("user_info") val userInfo: UserInfo = UserInfo()
) {
    /**
     * Every parameter has a default, so an absent exp_date or user_info reads as "0".
     */
    data class UserInfo(
        @SerializedName("exp_date") val expDate: String = "0"
    )
}
