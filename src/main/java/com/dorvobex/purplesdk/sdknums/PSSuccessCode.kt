package com.dorvobex.purplesdk.sdknums

/**
 * Defines success response codes for PS SDK operations
 */
object PSSuccessCode {
    /*
    * This success code received when auth success
    * */
    const val SUCCESS_AUTH = 0
    /*
    * This success code received when login success
    * */
    const val SUCCESS_LOGIN = 1
    /*
    * This success code received when new connection success
    * */
    const val SUCCESS_NEW_CONNECTION = 2
    /*
    * This success code received fetch content success
    * */
    const val SUCCESS_FETCH = 3
    /*
    * This success code received user registration success
    * */
    const val SUCCESS_REGISTER = 4
    /*
    * This success code received user profile switch success
    * */
    const val SUCCESS_SWITCH_PROFILE = 5
    /*
    * This success code received user forget password success
    * */
    const val SUCCESS_FORGET_PASSWORD = 6
    /*
    * This success code received user password reset success
    * */
    const val SUCCESS_RESET_PASSWORD = 7
    /*
    * This success code received user change password completed success
    * */
    const val SUCCESS_CHANGE_PASSWORD = 8
    /*
    * This success code received user device added
    * */
    const val SUCCESS_DEVICE_ADDED = 9
    /*
    * This success code received user added playlist
    * */
    const val SUCCESS_ADDED_PLAYLIST = 10
    /*
    * This success code received user get playlist
    * */
    const val SUCCESS_GET_PLAYLIST = 11
    /*
    * This success code received user get All profile
    * */
    const val SUCCESS_GET_ALL_PROFILE = 12
    /*
    * This success code received user create new profile
    * */
    const val SUCCESS_CREATE_PROFILE = 12
    /*
    * This success code received user added fav
    * */
    const val SUCCESS_ADDED_TO_FAV = 13
    /*
    * This success code received user un_mark fav
    * */
    const val SUCCESS_DELETED_TO_FAV = 14
    /*
    * This success code received user get all fav
    * */
    const val SUCCESS_GET_ALL_FAV = 15
    /*
    * This success code received user rename profile
    * */
    const val SUCCESS_RENAME_PROFILE = 16
    /*
    * This success code received user change profile pin
    * */
    const val SUCCESS_CHANGE_PROFILE_PIN = 17
    /*
    * This success code received user delete current profile
    * */
    const val SUCCESS_DELETE_PROFILE = 17
    /*
    * This success code received user change profile parental lock pin
    * */
    const val SUCCESS_CHANGE_PROFILE_PARENTAL_PIN = 19
    /*
    * This success code received user change profile image
    * */
    const val SUCCESS_CHANGE_PROFILE_IMAGE = 18
    /*
    * This success code received user get profile data
    * */
    const val SUCCESS_GET_PROFILE = 18
    /*
    * This success code received user get available connected device
    * */
    const val SUCCESS_GET_DEVICES = 19
    /*
    * This success code received user get available plans
    * */
    const val SUCCESS_GET_PLANS = 20
    /*
    * This success code received user get link to activate other device
    * */
    const val SUCCESS_ACTIVATE_DEVICE_LINK_FETCHED = 21
    /*
    * This success code received user add parental lock
    * */
    const val SUCCESS_ADD_PARENTAL_LOCK = 22
    /*
    * This success code received user get all parental lock
    * */
    const val SUCCESS_GET_PARENTAL_LOCK = 23
    /**
     * Represents an HTTP response with a status code of 200 (OK).
     */
    const val SUCCESS_OK = 200
    /*
   * This success code received when the success type is unknown
   * */
    const val SUCCESS_UNKNOWN = -1
}
