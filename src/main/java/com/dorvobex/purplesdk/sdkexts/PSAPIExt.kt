/*
 * Builds the request URLs and multipart form bodies for a streaming backend, and turns its JSON
 * error bodies into exceptions. Most builders join a caller-supplied base with a fixed path
 * through String.format, so each helper expects the base to be shaped its own way. Bare segments
 * such as "login" need a trailing slash on the base, while "/play/b2c/v1/" and "/player_api.php"
 * paths bring their own leading slash. credentialsUrl opens the player_api.php query string, and
 * actionUrl and streamUrl add parameters to it with "&". The two ResponseBody converters share one
 * parsing path and differ only in which exception type some error shapes produce.
 */
package com.dorvobex.purplesdk.sdkexts

import androidx.annotation.Keep
import app.config.LogUtils
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkexception.UnAuthorizedException
import com.dorvobex.purplesdk.sdkexception.UnknownException
import com.dorvobex.purplesdk.sdknums.PSStreamType
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import org.json.JSONObject
import java.net.URLEncoder

/**
 * The segment is appended with no separator, so the base must end with "/": base "B/" gives
 * "B/get-plan", while base "B" gives "Bget-plan".
 */
inline fun getPlanUrl(url: String) = "%s%s".format(url, "get-plan")
inline fun getDeviceUrl(url: String) = "%s%s".format(url, "get-device")
inline fun addDeviceUrl(url: String) = "%s%s".format(url, "add-device")
inline fun addPlaylistsUrl(url: String) = "%s%s".format(url, "add-playlists")
inline fun loginPathUrl(url: String) = "%s%s".format(url, "login")
inline fun registerUrl(url: String) = "%s%s".format(url, "register")
inline fun profileListUrl(url: String) = "%s%s".format(url, "profiles")
/**
 * profileId goes straight after the literal query prefix, so base "B/" and id 7 give
 * "B/profiles/delete?profile_id=7".
 */
inline fun deleteProfileUrl(url: String, profileId: String) =
    "%s%s%s".format(url, "profiles/delete?profile_id=", profileId)

/**
 * "/rename" is part of the format string itself, so base "B/" yields "B/profiles/rename".
 */
inline fun renameProfileUrl(url: String) = "%s%s/rename".format(url, "profiles")
/**
 * Produces exactly the same string as profileListUrl.
 */
inline fun profilesUrl(url: String) = "%s%s".format(url, "profiles")
inline fun defaultProfileUrl(url: String) = "%s%s".format(url, "profiles/default")
/**
 * This is the query-string form of the profile address; profileUrl below puts the id in the path
 * instead.
 */
inline fun profileQueryUrl(url: String, profileId: String) =
    "%s%s%s".format(url, "profiles?profile_id=", profileId)

/**
 * Base "B/" and id 7 give "B/profiles/7".
 */
inline fun profileUrl(url: String, profileId: String) =
    "%sprofiles/%s".format(url, profileId)

/**
 * Base "B/" and id 7 give "B/profiles/7/access".
 */
inline fun profileAccessUrl(url: String, profileId: String) =
    "%sprofiles/%s/%s".format(url, profileId, "access")

/**
 * The id sits between "profiles/" and the action segment, so base "B/" and id 7 give
 * "B/profiles/7/change_pin"; the two helpers below follow the same pattern.
 */
inline fun changePinUrl(url: String, profileId: String) =
    "%s%s%s/change_pin".format(url, "profiles/", profileId)

inline fun changeParentalPinUrl(url: String, profileId: String) =
    "%s%s%s/change_parental_pin".format(url, "profiles/", profileId)

inline fun changeProfileImageUrl(url: String, profileId: String) =
    "%s%s%s/change_profile_image".format(url, "profiles/", profileId)

/**
 * Produces the same string as registerUrl, and loginUrl below produces the same string as
 * loginPathUrl.
 */
inline fun registrationUrl(url: String) = "%s%s".format(url, "register")
inline fun loginUrl(url: String) = "%s%s".format(url, "login")
inline fun resetPasswordUrl(url: String) = "%s%s".format(url, "reset-password")
inline fun forgotPasswordUrl(url: String) = "%s%s".format(url, "forgot-password")
/**
 * The prefix starts with "/", so the base should have no trailing slash: base "B" gives
 * "B/play/b2c/v1/auth", while "B/" would give a double slash.
 */
inline fun authUrl(url: String) = "%s%s%s".format(url, "/play/b2c/v1/", "auth")
inline fun deviceActiveUrl(url: String) = "%s%s".format(url, "device-active")
inline fun changePasswordUrl(url: String) = "%s%s".format(url, "change-password")
/**
 * withTmdb acts as a flag. Any non-zero value, not only 1, selects the with_tmdb=1 form, and token
 * stays the last query parameter in both forms.
 */
inline fun contentUrl(url: String, token: String, streamType: String, withTmdb: Int): String {
    // Base "B", type "movie" and token "t" give "B/play/b2c/v1/content/movie?token=t".
    var contentUrl = "%s%s%s/%s?token=%s".format(
        url,
        "/play/b2c/v1/",
        "content",
        streamType,
        token
    )
    // When the flag is set, the string built above is thrown away and rebuilt; with flag 2 the
    // example becomes "B/play/b2c/v1/content/movie?with_tmdb=1&token=t".
    if (withTmdb != 0) {
        contentUrl = "%s%s%s/%s?with_tmdb=1&token=%s".format(
            url,
            "/play/b2c/v1/",
            "content",
            streamType,
            token
        )
    }
    return contentUrl
}

inline fun addBulkFavoritesUrl(url: String) = "%s%s".format(url, "add_bulk_favorites")
inline fun deleteBulkFavoritesUrl(url: String) = "%s%s".format(url, "delete_bulk_favorites")
/**
 * Unlike the bare segments above, this path carries its own slash, so it expects a base with no
 * trailing slash.
 */
inline fun playerApiUrl(url: String) = "%s%s".format(url, "/player_api.php")
/**
 * Base "B" and token "t" give "B/play/b2c/v1/content-info/hashes?token=t".
 */
inline fun contentHashesUrl(url: String, token: String) =
    "%s%scontent-info/hashes?token=%s".format(url, "/play/b2c/v1/", token)

/**
 * epgUrl returns the whole XML EPG, while buildEpgRangeUrl at the end of the file limits it to a
 * start-time window.
 */
inline fun epgUrl(url: String, token: String) =
    "%s%s%s?token=%s".format(url, "/play/b2c/v1/", "xml-epg", token)

/**
 * The stream id becomes a path segment after the type: base "B", type "series", id 9 and token "t"
 * give "B/play/b2c/v1/content/series/9?token=t".
 */
inline fun contentStreamUrl(
    url: String,
    token: String,
    streamType: String,
    streamId: String
) = "%s%s%s/%s/%s?token=%s".format(
    url,
    "/play/b2c/v1/",
    "content",
    streamType,
    streamId,
    token
)

/**
 * Adds an updated_at_gt filter to the contentUrl shape, with the same non-zero withTmdb rule.
 */
inline fun updatedContentUrl(
    url: String,
    updatedAtGTTime: String,
    token: String,
    streamType: String,
    withTmdb: Int
): String {
    // Everything from the first "+" on is dropped, and every ":" becomes %3A. So "10:30:00+02:00"
    // turns into "10%3A30%3A00". Only a "+" offset is cut, so a trailing "Z" or a "-" offset stays
    // in. A value with no "+" is kept whole, because substringBefore returns the full string when
    // the delimiter is missing.
    val date = updatedAtGTTime.substringBefore("+").replace(":", "%3A")
    var contentUrl = "%s%s%s/%s?updated_at_gt=%s&token=%s".format(
        url,
        "/play/b2c/v1/",
        "content",
        streamType,
        date,
        token
    )
    // with_tmdb=1 goes first and the date and token keep their relative order, so only the prefix
    // of the query differs from the string above.
    if (withTmdb != 0) {
        contentUrl = "%s%s%s/%s?with_tmdb=1&updated_at_gt=%s&token=%s".format(
            url,
            "/play/b2c/v1/",
            "content",
            streamType,
            date,
            token
        )
    }
    return contentUrl
}

inline fun addFavoriteUrl(url: String) = "%s%s".format(url, "favorites")
/**
 * Base "B/" and id 3 give "B/favorites?favorite_id=3"; profileFavoritesUrl below uses the same
 * path with profile_id.
 */
inline fun favoriteUrl(url: String, favouriteId: String) =
    "%s%s?favorite_id=%s".format(url, "favorites", favouriteId)

inline fun profileFavoritesUrl(url: String, profileId: String) =
    "%s%s?profile_id=%s".format(url, "favorites", profileId)

inline fun addHistoryUrl(url: String) = "%s%s".format(url, "history")
/**
 * Base "B/" and id 3 give "B/history?history_id=3".
 */
inline fun historyUrl(url: String, historyId: String) =
    "%s%s%s".format(url, "history?history_id=", historyId)

inline fun profileHistoryUrl(url: String, profileId: String) =
    "%s%s%s".format(url, "history?profile_id=", profileId)

inline fun bulkDeleteHistoryUrl(url: String) = "%s%s".format(url, "history/bulk_delete")

/**
 * This builder uses a string template and adds its own "/" before "history", so a base ending in
 * "/" produces "//history". Its query names are camelCase, and contentType comes before contentId
 * even though the parameters are declared the other way round.
 */
inline fun seriesEpisodesHistoryUrl(
    baseUrl: String,
    profileId: String,
    contentId: String,
    contentType: String
) = "$baseUrl/history/series_episodes?profileId=$profileId&contentType=$contentType&contentId=$contentId"

inline fun categoriesUrl(url: String) = "%s%s".format(url, "categories")
inline fun categoryUrl(url: String, categoryId: String) =
    "%s%s?category_id=%s".format(url, "categories", categoryId)

inline fun profileCategoriesUrl(url: String, profileId: String) =
    "%s%s?profile_id=%s".format(url, "categories", profileId)

/**
 * Base "B/" and profile 7 give "B/categories-with-content?profile_id=7".
 */
inline fun categoriesWithContentUrl(url: String, profileId: String) =
    "%s%s?profile_id=%s".format(url, "categories-with-content", profileId)

/**
 * Produces the same string as categoryContentPathUrl on the next line.
 */
inline fun categoryContentUrl(url: String) = "%s%s".format(url, "category-content")
inline fun categoryContentPathUrl(url: String) = "%s%s".format(url, "category-content")
/**
 * profile_id comes before category_id: base "B/", profile 7 and category 2 give
 * "B/category-content?profile_id=7&category_id=2".
 */
inline fun profileCategoryContentUrl(url: String, profileId: String, categoryId: String) =
    "%s%s?profile_id=%s&category_id=%s".format(url, "category-content", profileId, categoryId)

/**
 * Same shape as contentUrl with "categories" in place of "content": base "B", type "live" and
 * token "t" give "B/play/b2c/v1/categories/live?token=t".
 */
inline fun categoryStreamUrl(url: String, token: String, streamType: String) =
    "%s%s%s/%s?token=%s".format(
        url,
        "/play/b2c/v1/",
        "categories",
        streamType,
        token
    )

/**
 * The "?" is added here, so url must not already have a query string: "U", id 5 and pin 1234 give
 * "U?userid=5&pwd=1234".
 */
inline fun userPinUrl(url: String, id: String, pin: String) =
    "%s?%s=%s&%s=%s".format(url, "userid", id, "pwd", pin)

/**
 * The values go in as multipart form fields, so they are not URL-encoded as credentialsUrl encodes
 * them.
 */
inline fun credentialsFormBody(un: String, pwd: String): MultipartBody {
    return MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("username", un)
        .addFormDataPart("password", pwd).build()
}

/**
 * Builds a single-field form whose only part is is_code=true.
 */
inline fun isCodeFormBody(): MultipartBody {
    return MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("is_code", "true")
        .build()
}

inline fun streamFormBody(
    psStreamType: PSStreamType,
    streamId: String,
    username: String,
    password: String
): MultipartBody {
    // The action field takes its value from psStreamType.info, and the id field is added after it
    // under a key chosen by type.
    val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart("username", username).addFormDataPart("password", password)
        .addFormDataPart("action", psStreamType.info)
    // VOD, SERIES and CATCHUP map to their own id key, and every other stream type falls back to
    // "vod_id".
    val key = when (psStreamType) {
        PSStreamType.VOD -> "vod_id"
        PSStreamType.SERIES -> "series_id"
        PSStreamType.CATCHUP -> "stream_id"
        else -> "vod_id"
    }
    // Base "B", VOD type and id 42 produce parts username, password, action and vod_id=42, in that
    // order.
    return builder.addFormDataPart(key, streamId).build()
}

/**
 * The username and password are URL-encoded before going into the query string, so reserved
 * characters such as & or # in either stay inside their values.
 */
inline fun credentialsUrl(url: String, un: String, pwd: String) =
    "%s%s?%s=%s&%s=%s".format(
        url, "/player_api.php", "username", URLEncoder.encode(un, "UTF-8"),
        "password", URLEncoder.encode(pwd, "UTF-8")
    )

/**
 * credentialsUrl has already opened the query with "?", so the action is joined with "&". For
 * example "B/player_api.php?username=u&password=p&action=get_live_streams". Only the username and
 * password are encoded; the action is inserted as given.
 */
inline fun actionUrl(url: String, un: String, pwd: String, action: String) =
    "%s&%s=%s".format(
        credentialsUrl(url, un, pwd), "action", action
    )

/**
 * Uses the same type-to-key mapping as streamFormBody but builds a GET query string instead of a
 * form body.
 */
inline fun streamUrl(
    url: String,
    un: String,
    pwd: String,
    psStreamType: PSStreamType,
    streamId: String
): String {
    val key = when (psStreamType) {
        PSStreamType.VOD -> "vod_id"
        PSStreamType.SERIES -> "series_id"
        PSStreamType.CATCHUP -> "stream_id"
        else -> "vod_id"
    }
    // VOD type with id 42 appends "&action=<info of VOD>&vod_id=42" after the encoded credentials.
    return "%s&%s=%s&%s=%s".format(
        credentialsUrl(url, un, pwd), "action", psStreamType.info, key, streamId
    )
}

/**
 * Paging is fixed to page 1 with 100 results per page, so results past the first hundred matches
 * cannot be requested through this helper.
 */
inline fun searchContentUrl(
    url: String,
    token: String,
    streamType: String,
    actorName: String
) = "%s%s%s/%s?search=%s&page=%d&per_page=%d&token=%s".format(
    url,
    "/play/b2c/v1/",
    "content",
    streamType,
    actorName,
    1,
    100,
    token
)


/**
 * Reads the body through string(), which consumes the OkHttp body, so it can be converted only
 * once. Top-level keys are checked in the order errors, message, msg, error, and the first key
 * present decides the result. If that key's value has an unhandled shape, the code never tries the
 * later keys and falls through to UnknownException.
 */
internal fun ResponseBody.toAuthException(): Exception {
    try {
        // Any failure from here on, such as a body that is not JSON or a field that is not an
        // array, is caught below and becomes UnknownException.
        val responseString = string()
        val data1 = JSONObject(responseString)
        // "errors" must be an object of arrays. Only the first matching field in the fixed order
        // is used, and only its first message. For example
        // {"errors":{"email":["taken"],"password":["short"]}} gives CustomException("taken"). An
        // empty array gives UnknownException.
        if (data1.has("errors")) {
            val data = data1.getJSONObject("errors")
            if (data.has("email")) {
                val emailJson = data.getJSONArray("email")
                return if (emailJson.length() > 0) {
                    CustomException(
                        emailJson.getString(0)
                    )
                } else {
                    UnknownException()
                }
            } else if (data.has("new_password")) {
                val passwordJson = data.getJSONArray("new_password")
                return if (passwordJson.length() > 0) {
                    CustomException(
                        passwordJson.getString(0)
                    )
                } else {
                    UnknownException()
                }
            } else if (data.has("device_title")) {
                val titleJson = data.getJSONArray("device_title")
                return if (titleJson.length() > 0) {
                    CustomException(
                        titleJson.getString(0)
                    )
                } else {
                    UnknownException()
                }
            } else if (data.has("playlist_id")) {
                val idJson = data.getJSONArray("playlist_id")
                return if (idJson.length() > 0) {
                    CustomException(
                        idJson.getString(0)
                    )
                } else {
                    UnknownException()
                }
            } else if (data.has("username")) {
                val usernameJson = data.getJSONArray("username")
                return if (usernameJson.length() > 0) {
                    CustomException(
                        usernameJson.getString(0)
                    )
                } else {
                    UnknownException()
                }
            } else if (data.has("password")) {
                val passwordJson = data.getJSONArray("password")
                return if (passwordJson.length() > 0) {
                    CustomException(
                        passwordJson.getString(0)
                    )
                } else {
                    UnknownException()
                }
            } else if (data.has("dns")) {
                val passwordJson = data.getJSONArray("dns")
                return if (passwordJson.length() > 0) {
                    CustomException(
                        passwordJson.getString(0)
                    )
                } else {
                    UnknownException()
                }
            } else if (data.has("dns_id")) {
                val passwordJson = data.getJSONArray("dns_id")
                return if (passwordJson.length() > 0) {
                    CustomException(
                        passwordJson.getString(0)
                    )
                } else {
                    UnknownException()
                }
            }
        } else if (data1.has("message")) {
            // A plain string becomes CustomException. An object is flattened into one "Key: text"
            // line per array item and wrapped in UnAuthorizedException.
            val message = data1.get("message")
            if (message is String) {
                return CustomException(message = message)
            } else if (message is JSONObject) {
                val messageBuilder = StringBuilder()
                // For example {"message":{"pin":["wrong","locked"]}} builds "Pin: wrong\nPin:
                // locked\n". capitalize only upper-cases the first character of each key.
                for (key in message.keys()) {
                    val valueArray = message.getJSONArray(key)
                    val valueCount = valueArray.length()
                    for (i in 0 until valueCount)
                        messageBuilder.append(
                            "${key.capitalize()}: ${valueArray.getString(i)}"
                        ).append("\n")
                }
                return UnAuthorizedException(messageBuilder.toString())
            }
        } else if (data1.has("msg")) {
            // Unlike "message", a plain-string "msg" is reported as UnAuthorizedException rather
            // than CustomException.
            val msg = data1.get("msg")
            if (msg is String) {
                return UnAuthorizedException(msg)
            }
            if (msg is JSONObject) {
                val messageBuilder = StringBuilder()
                for (key in msg.keys()) {
                    val valueArray = msg.getJSONArray(key)
                    val valueCount = valueArray.length()
                    for (i in 0 until valueCount)
                        messageBuilder.append(
                            "${key.capitalize()}: ${
                                valueArray.getString(i)
                            }"
                        ).append("\n")
                }
                return UnAuthorizedException(messageBuilder.toString())
            }
        } else if (data1.has("error")) {
            // A string "error" gives CustomException, and an object "error" is flattened like
            // "message" into UnAuthorizedException.
            val error = data1.get("error")
            if (error is String) {
                return CustomException(error)
            } else if (error is JSONObject) {
                val messageBuilder = StringBuilder()
                for (key in error.keys()) {
                    val valueArray = error.getJSONArray(key)
                    val valueCount = valueArray.length()
                    for (i in 0 until valueCount)
                        messageBuilder.append(
                            "${key.capitalize()}: ${
                                valueArray.getString(i)
                            }"
                        ).append("\n")
                }
                return UnAuthorizedException(messageBuilder.toString())
            }
        }

        // Reached when none of the four keys exists, or the chosen value is neither a String nor a
        // JSONObject, such as a number or an array.
        return UnknownException()
    } catch (ee: Exception) {
        return UnknownException()
    }
}

/**
 * Parses the body exactly as toAuthException does, but every message, msg and error case, string
 * or object, yields CustomException. This converter therefore never returns UnAuthorizedException.
 */
internal fun ResponseBody.toApiException(): Exception {
    try {
        val responseString = string()
        val data1 = JSONObject(responseString)
        // The "errors" branch matches toAuthException field for field: the same eight names in the
        // same order, and only the first message of the first match.
        if (data1.has("errors")) {
            val data = data1.getJSONObject("errors")
            if (data.has("email")) {
                val emailJson = data.getJSONArray("email")
                return if (emailJson.length() > 0) {
                    CustomException(
                        emailJson.getString(0)
                    )
                } else {
                    UnknownException()
                }
            } else if (data.has("new_password")) {
                val passwordJson = data.getJSONArray("new_password")
                return if (passwordJson.length() > 0) {
                    CustomException(
                        passwordJson.getString(0)
                    )
                } else {
                    UnknownException()
                }
            } else if (data.has("device_title")) {
                val titleJson = data.getJSONArray("device_title")
                return if (titleJson.length() > 0) {
                    CustomException(
                        titleJson.getString(0)
                    )
                } else {
                    UnknownException()
                }
            } else if (data.has("playlist_id")) {
                val idJson = data.getJSONArray("playlist_id")
                return if (idJson.length() > 0) {
                    CustomException(
                        idJson.getString(0)
                    )
                } else {
                    UnknownException()
                }
            } else if (data.has("username")) {
                val usernameJson = data.getJSONArray("username")
                return if (usernameJson.length() > 0) {
                    CustomException(
                        usernameJson.getString(0)
                    )
                } else {
                    UnknownException()
                }
            } else if (data.has("password")) {
                val passwordJson = data.getJSONArray("password")
                return if (passwordJson.length() > 0) {
                    CustomException(
                        passwordJson.getString(0)
                    )
                } else {
                    UnknownException()
                }
            } else if (data.has("dns")) {
                val passwordJson = data.getJSONArray("dns")
                return if (passwordJson.length() > 0) {
                    CustomException(
                        passwordJson.getString(0)
                    )
                } else {
                    UnknownException()
                }
            } else if (data.has("dns_id")) {
                val passwordJson = data.getJSONArray("dns_id")
                return if (passwordJson.length() > 0) {
                    CustomException(
                        passwordJson.getString(0)
                    )
                } else {
                    UnknownException()
                }
            }
        } else if (data1.has("message")) {
            val message = data1.get("message")
            if (message is String) {
                return CustomException(message = message)
            } else if (message is JSONObject) {
                val messageBuilder = StringBuilder()
                for (key in message.keys()) {
                    val valueArray = message.getJSONArray(key)
                    val valueCount = valueArray.length()
                    for (i in 0 until valueCount)
                        messageBuilder.append(
                            "${key.capitalize()}: ${valueArray.getString(i)}"
                        ).append("\n")
                }
                // The flattened text has the same "Key: text\n" shape as in toAuthException; only
                // the exception type differs.
                return CustomException(messageBuilder.toString())
            }
        } else if (data1.has("msg")) {
            val msg = data1.get("msg")
            if (msg is String) {
                return CustomException(msg)
            }
            if (msg is JSONObject) {
                val messageBuilder = StringBuilder()
                for (key in msg.keys()) {
                    val valueArray = msg.getJSONArray(key)
                    val valueCount = valueArray.length()
                    for (i in 0 until valueCount)
                        messageBuilder.append(
                            "${key.capitalize()}: ${
                                valueArray.getString(i)
                            }"
                        ).append("\n")
                }
                return CustomException(messageBuilder.toString())
            }
        } else if (data1.has("error")) {
            val error = data1.get("error")
            if (error is String) {
                return CustomException(error)
            } else if (error is JSONObject) {
                val messageBuilder = StringBuilder()
                for (key in error.keys()) {
                    val valueArray = error.getJSONArray(key)
                    val valueCount = valueArray.length()
                    for (i in 0 until valueCount)
                        messageBuilder.append(
                            "${key.capitalize()}: ${
                                valueArray.getString(i)
                            }"
                        ).append("\n")
                }
                return CustomException(messageBuilder.toString())
            }
        }

        // Same fallback as toAuthException for missing keys or unhandled value shapes.
        return UnknownException()
    } catch (ee: Exception) {
        return UnknownException()
    }
}

@Keep
fun buildEpgRangeUrl(
    baseUrl: String,
    token: String,
    epgLastStartTime: String
): String {
    return try {
        // Parse the last EPG start time and convert it to an instant
        val localDateTime = LocalDateTime.parse(epgLastStartTime)
        // The wall-clock value is read in the device's default zone, so the same input maps to
        // different instants on devices set to different zones.
        val startZonedDateTime = localDateTime.atZone(ZoneId.systemDefault())

        // Current time
        val nowInstant = Instant.now()
        // Add 3 days to "now"
        val endInstant = nowInstant.plusSeconds(3 * 24 * 60 * 60L)

        // ISO_INSTANT prints in UTC with a trailing "Z", and URLEncoder then turns each ":" into
        // %3A in the query.
        val formatter = DateTimeFormatter.ISO_INSTANT
        // startStr holds the parsed last start time and endStr holds now plus three days, so
        // start_time_from is the earlier instant and start_time_to the later one.
        // Swapping these two lines swaps the query bounds.
        val startStr = formatter.format(startZonedDateTime)      // epgLastStartTime
        val endStr = formatter.format(endInstant)   // "now + 3 days"

        "$baseUrl/play/b2c/v1/xml-epg-range?token=$token" +
                "&start_time_from=${URLEncoder.encode(startStr, "UTF-8")}" +
                "&start_time_to=${URLEncoder.encode(endStr, "UTF-8")}"
    } catch (e: Exception) {
        e.localizedMessage
        // Parse and format failures are logged and turned into an empty string rather than thrown,
        // so callers get "" instead of an exception when the input does not parse.
        LogUtils.log(
            "buildEpgRangeUrl",
            "buildEpgRangeUrl: e=" + e.localizedMessage
        )
        e.printStackTrace()
        ""
    }
}
