/*
 * Turns server JSON into the app's connection, media, series, catchup and catalogue models.
 * Account responses go through the parse...Connections functions, each giving a list of
 * ConnectionInfoModel marked either PORTAL with XSTREAM or PLAYLIST with M3U. VOD items are
 * streamed field by field from a Jackson parser into VodModelDummy, and the to...Model functions
 * turn dummies into stored models, filling gaps from alternative keys. parseMediaInfo reads a
 * detail response into a MediaInfoModel and, for series, builds seasons and episodes from
 * whichever of the "seasons" array and the "episodes" object or array are present.
 * groupCatchupByDate buckets archived EPG listings by formatted start date. The functions share no
 * state; each reads only its arguments and the StringUtils, JsonFieldReader and DateUtils helpers.
 */
package app.convert

import android.util.Base64
import app.config.PSConfigurations
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.dorvobex.purplesdk.dummy_models.LiveChannelModelDummy
import com.dorvobex.purplesdk.dummy_models.SeriesModelDummy
import com.dorvobex.purplesdk.dummy_models.VodModelDummy
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.OSLinkMovieSeriesModel
import com.dorvobex.purplesdk.sdkmodels.PSCountryModel
import com.dorvobex.purplesdk.sdkmodels.Seasons
import com.dorvobex.purplesdk.sdkmodels.SeriesInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date

// Result codes: 13 = user id already taken, 12 = other detail message, 1 = success, 2 = failure
fun parseStatusCode(json: JSONObject): Int {
    // A "detail" object decides the result on its own: its message picks 13 or 12, and without a
    // message the result is 2, even when http_code says 200.
    val detail = json.optJSONObject("detail")
    if (detail != null) {
        if (detail.has("message")) {
            val message = JsonFieldReader.optStringOrEmpty(detail, "message")
            // The test is a case-sensitive substring match, so a message such as "Error: Userid
            // already taken." still yields 13, while "userid already taken" yields 12.
            return if (message.contains("Userid already taken")) {
                13
            } else {
                12
            }
        }
        return 2
    }
    // Without "detail", success needs http_code read as the text "200" and a "status" key of any
    // value. For example, {"http_code":"200","status":false} yields 1, while
    // {"http_code":"404","status":true} yields 2.
    val statusCode = JsonFieldReader.optStringOrEmpty(json, "http_code")
    if (statusCode == "200" && json.has("status")) {
        return 1
    }
    return 2
}

/**
 * Returns the first country, in list order, whose category_id list holds categoryId exactly; the
 * == true test skips models whose category_id list is null. When the id is empty or null text, or
 * nothing matches, a new PSCountryModel(0, "OTHER") is returned, so the result is never null and
 * each call gets its own fallback object.
 */
fun matchCountryByCategoryId(categoryId: String, list: List<PSCountryModel>): PSCountryModel {
    if (StringUtils.isEmptyOrNullText(categoryId)) return PSCountryModel(0, "OTHER")

    for (model in list) {
        if (model.category_id?.any { it == categoryId } == true) {
            return model
        }
    }
    return PSCountryModel(0, "OTHER")
}

/**
 * Finds the country by matching each alias as a whole word, case-insensitively, inside
 * categoryName. Countries are tried in list order and aliases in their stored order, and the first
 * hit wins. For example, alias "UK" matches "UK | Sports" and "best of uk" but not "UKRAINE",
 * because \b needs a non-word character or the end of the text after "K".
 */
fun matchCountryByAlias(categoryName: String, list: List<PSCountryModel>): PSCountryModel {
    if (StringUtils.isEmptyOrNullText(categoryName)) return PSCountryModel(0, "OTHER")

    for (model in list) {
        model.alias?.forEach { alias ->
            val regex = Regex("(?i)\\b($alias)\\b")
            if (regex.containsMatchIn(categoryName)) {
                return model
            }
        }
    }
    return PSCountryModel(0, "OTHER")
}

/**
 * Reads one VOD object from a streaming Jackson parser that must sit on the object's START_OBJECT
 * token. On return the parser sits on the matching END_OBJECT, so a caller walking an array can
 * call nextToken to reach the next item. Each pass reads a field name, steps to its value and
 * copies it into a fresh VodModelDummy; keys absent from the JSON leave the dummy's defaults.
 */
fun parseVodModel(
    parser: JsonParser,
): VodModelDummy {
    val vodModelDummy = VodModelDummy()

    // The loop ends on this item's END_OBJECT. Nested values never reach this check, because
    // skipChildren or the categories loop consumes them.
    while (parser.nextToken() != JsonToken.END_OBJECT) {
        // getCurrentName gives the field name here because the previous nextToken stopped on
        // FIELD_NAME. The following nextToken moves onto the value that the branches read.
        val key = parser.getCurrentName()
        parser.nextToken()

        // Both "tmdb_id" and "tmdb" write tmdb_id, so whichever comes later in the object wins.
        // For an unlisted key, skipChildren jumps over a nested object or array and does nothing
        // for a scalar, which keeps the loop aligned on field names.
        when (key) {
            "num" -> {
                // A non-numeric num, such as a quoted "12" or null, keeps 0 because only numeric
                // tokens are read. A number too large for a Long makes getLongValue throw; the
                // exception is caught, and num also stays 0.
                var id = 0L
                try {
                    if (parser.getCurrentToken().isNumeric())
                        id = parser.getLongValue()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                vodModelDummy.num = id
            }

            "name" -> vodModelDummy.name = parseNullableText(parser)
            "stream_id" -> vodModelDummy.stream_id = parseNullableText(parser)
            "rating" -> vodModelDummy.rating = parseNullableText(parser)
            "rating_5based" -> vodModelDummy.rating_5based = parseNullableText(parser)
            "stream_icon" -> vodModelDummy.stream_icon = parseNullableText(parser)
            "category_id" -> vodModelDummy.category_id = parseNullableText(parser)
            "added" -> vodModelDummy.added = parseNullableText(parser)
            "custom_sid" -> vodModelDummy.custom_sid = parseNullableText(parser)
            "container_extension" -> vodModelDummy.container_extension = parseNullableText(parser)
            "backdrop" -> vodModelDummy.backdrop = parseNullableText(parser)
            "plot" -> {
                vodModelDummy.plot = parseNullableText(parser)
            }

            "cast" -> vodModelDummy.cast = parseNullableText(parser)
            "duration" -> vodModelDummy.duration = parseNullableText(parser)
            "duration_sec" -> {
                // Same rule as num: only a numeric token is stored and anything else gives 0. For
                // example, 5400 gives 5400 and "5400" gives 0.
                var id = 0L
                try {
                    if (parser.getCurrentToken().isNumeric())
                        id = parser.getLongValue()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                vodModelDummy.duration_sec = id
            }

            "direct_source" -> vodModelDummy.direct_source = parseNullableText(parser)
            "tmdb_id" -> vodModelDummy.tmdb_id = parseNullableText(parser)
            "tmdb" -> vodModelDummy.tmdb_id = parseNullableText(parser)
            "categories" -> {
                // Only an array value is collected. Each element goes through parseNullableText,
                // so a JSON null element is passed on as null rather than as the word "null".
                if (parser.currentToken == JsonToken.START_ARRAY) {
                    val list = ArrayList<String>()
                    // The inner loop stops on END_ARRAY, which leaves the outer nextToken to move
                    // on to the next field name.
                    while (parser.nextToken() != JsonToken.END_ARRAY) {
                        list.add(parseNullableText(parser))
                    }
                    vodModelDummy.categories = list
                }
            }

            else -> parser.skipChildren()
        }
    }
    return vodModelDummy
}

/**
 * Builds a MediaInfoModel from a detail response. The "info" object fills the common fields, "vod"
 * adds a name fallback and playing links, and for SERIES with a non-null seriesId a
 * SeriesInfoModel with seasons and episodes is attached. Returns null when streamType is null, or
 * when "info" is missing or not an object; in that second case the series part is still parsed but
 * has nothing to attach to.
 */
fun parseMediaInfo(
    json: JSONObject,
    streamType: PSStreamType?,
    seriesId: String?
): MediaInfoModel? {
    if (streamType == null) return null

    // Stays null unless "info" is a JSONObject, so every later write goes through ?. and is
    // dropped while it is null.
    var mediaInfoModel: MediaInfoModel? = null
    // seriesName feeds the episode title cleanup below. It stays "" when "info" is absent, and
    // since every string contains "", every episode title then goes through
    // StringUtils.lastSegment.
    var seriesName = ""

    // The is-check runs only after has succeeds, so the throwing get is never reached for a
    // missing key.
    if (json.has("info") && json["info"] is JSONObject) {
        val res = json.getJSONObject("info")
        mediaInfoModel = MediaInfoModel()
        // tmdb_id, poster_image and duration below each take a primary key and fall back to one
        // alternate. For example, an empty "movie_image" falls back to "cover".
        mediaInfoModel.media_type = streamType.nm

        // tmdb_id, falling back to "tmdb"
        mediaInfoModel.tmdb_id =
            res.optString("tmdb_id").let { if (it.isNullOrEmpty() || it.equals("null", true)) res.optString("tmdb") else it }

        // poster image
        mediaInfoModel.poster_image =
            res.optString("movie_image").let { if (it.isNullOrEmpty() || it.equals("null", true)) res.optString("cover") else it }

        // release date
        mediaInfoModel.release_date =
            res.optString("release_date").let {
                // org.json's optString returns "" for a missing key and the text "null" for a JSON
                // null, so each fallback treats both, in any case, as absent. The release date
                // tries release_date, then releasedate, then releaseDate; the last one is taken as
                // is, even when empty.
                when {
                    it.isNullOrEmpty() || it.equals("null", true) -> res.optString("releasedate").let { r -> if (r.isNullOrEmpty() || r.equals("null", true)) res.optString("releaseDate") else r }
                    else -> it
                }
            }

        // release year
        if (!StringUtils.isEmptyOrNullText(mediaInfoModel.release_date)) {
            // The year is the first dash-separated part that is exactly four characters long.
            // "2019-05-03" and "03-05-2019" both give "2019", and "2019" alone gives "2019". "May
            // 2019" has no dash, so its single 8-character part gives "". When the date is empty
            // or null text, the year stays at the model default.
            mediaInfoModel.release_year =
                mediaInfoModel.release_date?.split("-")?.firstOrNull { it.length == 4 } ?: ""
        }

        // duration
        mediaInfoModel.duration =
            res.optString("duration").let { if (it.isNullOrEmpty() || it.equals("null", true)) res.optString("episode_run_time") else it }

        // name and title are stored raw, so either one can hold "" or the text "null".
        mediaInfoModel.name = res.optString("name")
        // Episode cleanup below uses title when it is neither empty nor "null" in any case;
        // otherwise it uses name, and a missing name gives "".
        mediaInfoModel.title = res.optString("title")
        // series name used for episode titles: title, falling back to name
        seriesName = mediaInfoModel.title.let { t ->
            if (t.isNullOrEmpty() || t.equals("null", true)) mediaInfoModel.name.orEmpty() else t
        }

        mediaInfoModel.plot = res.optString("plot")

        // Unlike the fields above, these have no fallback keys. A missing key stores "" and a JSON
        // null stores "null".
        mediaInfoModel.casts = res.optString("cast")
        mediaInfoModel.director = res.optString("director")
        mediaInfoModel.genre = res.optString("genre")
        mediaInfoModel.rating = res.optString("rating")
        mediaInfoModel.youtube_trailer = res.optString("youtube_trailer")

        // backdrop path
        mediaInfoModel.backdrop_path =
            res.optJSONArray("backdrop_path")?.let { getFirstString(it) }

        // For VOD the duration is computed again with the same fallback, and duration_sec is
        // added. optLong gives 0 when "duration_secs" is missing or cannot be read as a number.
        if (streamType == PSStreamType.VOD) {
            mediaInfoModel.duration =
                res.optString("duration").let { if (it.isNullOrEmpty() || it.equals("null", true)) res.optString("episode_run_time") else it }

            mediaInfoModel.duration_sec = res.optLong("duration_secs")
        }

        // "vod" is read only when "info" existed, because it writes into the same model.
        if (json.has("vod") && json["vod"] is JSONObject) {
            val vodObj = json.getJSONObject("vod")

            // The vod name fills name only when StringUtils.isEmptyOrNullText holds for name and
            // does not hold for the vod name itself.
            if (StringUtils.isEmptyOrNullText(mediaInfoModel.name)) {
                val vodName = vodObj.optString("name")
                if (!StringUtils.isEmptyOrNullText(vodName)) {
                    mediaInfoModel.name = vodName
                }
            }

            // Each key/value pair of "links" becomes one OSLinkMovieSeriesModel, in org.json's key
            // iteration order. An empty "links" object still replaces playingLinkList, with an
            // empty list.
            if (vodObj.has("links") && vodObj["links"] is JSONObject) {
                val linkObject = vodObj.getJSONObject("links")

                val keys = linkObject.keys()
                val list = ArrayList<OSLinkMovieSeriesModel>()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val link = linkObject.getString(key)
                    val osLinkMovieSeriesModel = OSLinkMovieSeriesModel(key, link)
                    list.add(osLinkMovieSeriesModel)
                }

                mediaInfoModel.playingLinkList = list
            }
        }
    }

    // SERIES handling
    if (streamType == PSStreamType.SERIES && seriesId != null) {
        // Three branches pick where seasons come from. Each leaves a seasonList deduplicated by
        // name and season_number, and the block after them rebuilds episodesList from "episodes".
        var seriesInfoModel: SeriesInfoModel

        // First branch: a non-empty "season" string plus a non-empty "seasons" array. The second
        // branch takes the same array without the "season" check, and the third builds seasons
        // from "episodes" alone.
        if (!StringUtils.isEmptyOrNullText(json.optString("season")) &&
            json["seasons"] is JSONArray &&
            json.getJSONArray("seasons").length() > 0
        ) {
            seriesInfoModel = SeriesInfoModel()
            seriesInfoModel.name = mediaInfoModel?.name
            val seasonList = ArrayList<Seasons>()
            val seasons = json.getJSONArray("seasons")
            // getJSONObject throws JSONException when an entry of "seasons" is not an object, and
            // the exception leaves this function.
            for (i in 0 until seasons.length()) {
                val obj = seasons.getJSONObject(i)
                val season = Seasons()
                season.air_date = obj.optString("air_date")
                season.episode_count = obj.optInt("episode_count")
                season.id = obj.optString("id")
                season.name = obj.optString("name")
                season.overview = obj.optString("overview")
                season.season_number = obj.optString("season_number")
                season.cover = obj.optString("cover")
                season.cover_big = obj.optString("cover_big")

                // Season 0 is dropped, and so is any season with episode_count 0. optInt gives 0
                // when episode_count is missing, so an entry such as {"season_number":"2"} on its
                // own is not kept.
                if (!season.season_number.equals("0", true) && season.episode_count != 0) {
                    seasonList.add(season)
                }
            }

            // When "episodes" is an object, its keys are season numbers, and a season named
            // "Season <key>" is added for each key not already named that way. When it is an array
            // of arrays, a season is added for each distinct "season" value found on the episodes.
            if (json.has("episodes")) {
                val updatedSeasonList = ArrayList(seasonList)
                // These names come from the "seasons" entries. Key "1" is therefore skipped only
                // when an existing season is named exactly "Season 1"; a name such as "Season 01"
                // does not block it.
                val existingSeasonNames =
                    updatedSeasonList.map { it.name ?: "" }

                val value = json.get("episodes")
                if (value is JSONObject) {
                    val keys = ArrayList<String>()
                    val jsonObject = value
                    val iterator = jsonObject.keys()
                    while (iterator.hasNext()) {
                        keys.add(iterator.next())
                    }

                    // Keys are handled in org.json's iteration order, so the added seasons follow
                    // that order after the "seasons" entries.
                    for (i in keys.indices) {
                        val key = keys[i]
                        val seasonName = "Season $key"
                        if (!existingSeasonNames.contains(seasonName)) {
                            // getJSONArray throws JSONException when a key's value is not an
                            // array. The season's episode_count is the array length, so key "3"
                            // holding four episodes adds season_number "3", name "Season 3" and
                            // count 4.
                            val episodeArray = jsonObject.getJSONArray(keys[i])
                            val season = Seasons()
                            season.episode_count = episodeArray.length()
                            season.season_number = key
                            season.name = "Season $key"
                            for (j in 0 until episodeArray.length()) {
                                val episodeObj = episodeArray.getJSONObject(j)
                                //Info
                                if (episodeObj.has("info") && episodeObj["info"] is JSONObject) {
                                    val infoObj = episodeObj.getJSONObject(
                                        "info"
                                    )
                                    // air_date comes only from the first episode's releasedate.
                                    // For example, episodes released in 2010 and 2011 give the
                                    // 2010 date, and later episodes never change it.
                                    if (infoObj.has("releasedate") && j == 0) {
                                        season.air_date = infoObj.getString("releasedate")
                                    }
                                }
                            }
                            seasonList.add(season)
                        }
                    }

                } else if (value is JSONArray) {
                    // In the array form, each element is one season's episode array. Elements that
                    // are not arrays, and episodes that are not objects, are skipped.
                    val episodeList = ArrayList<Episodes>()
                    val updatedSeasonList = ArrayList<Seasons>()
                    val existingSeasonNames = ArrayList<String>().apply {
                        for (i in updatedSeasonList.indices) {
                            add(updatedSeasonList[i].season_number ?: "")
                        }
                    }

                    val seriesEpisodeObject = value
                    for (i in 0 until seriesEpisodeObject.length()) {
                        val element = seriesEpisodeObject.get(i)
                        if (element is JSONArray) {
                            val seasonEpisodesArray = element
                            for (j in 0 until seasonEpisodesArray.length()) {
                                val episode = seasonEpisodesArray.get(j)
                                if (episode is JSONObject) {
                                    val episodeObj = episode
                                    val episodesItem = Episodes()
                                    episodesItem.series_id = seriesId
                                    episodesItem.series_name = seriesId
                                    episodesItem.category_id = seriesId

                                    val title = episodeObj.optString("title")
                                    episodesItem.title = title
                                    // lastSegment is applied only when the title contains
                                    // seriesName; otherwise the full title becomes
                                    // episodeNameTitle. title itself always keeps the raw value.
                                    val cleanedTitle =
                                        if (title.contains(seriesName)) StringUtils.lastSegment(title) else title

                                    episodesItem.episodeNameTitle = cleanedTitle
                                    episodesItem.seriesName = seriesName
                                    episodesItem.id = episodeObj.optString("id")
                                    episodesItem.episode_num = episodeObj.optString("episode_num")
                                    episodesItem.container_extension =
                                        episodeObj.optString("container_extension")
                                    episodesItem.custom_sid = episodeObj.optString("custom_sid")
                                    episodesItem.added = episodeObj.optString("added")
                                    episodesItem.direct_source =
                                        episodeObj.optString("direct_source")

                                    // adding season based on episode
                                    if (episodeObj.has("season")) {
                                        // getString turns a numeric season such as 2 into "2", so
                                        // numeric and string seasons compare equal.
                                        val seasonNum = episodeObj.getString("season")
                                        episodesItem.season = seasonNum
                                        // Each distinct season value adds, in first-seen order,
                                        // one Seasons with only season_number and the name "Season
                                        // <n>" set. For example, episodes with seasons "1", "1"
                                        // and "2" add two entries.
                                        if (!existingSeasonNames.contains(seasonNum)) {
                                            existingSeasonNames.add(seasonNum)
                                            val tempEpisode = Seasons()
                                            tempEpisode.season_number = seasonNum
                                            tempEpisode.name = "Season $seasonNum"
                                            seasonList.add(tempEpisode)
                                        }
                                    }
                                    // Episode detail fields come from the nested "info" object.
                                    // When "info" is missing or not an object, they stay at the
                                    // Episodes defaults.
                                    if (episodeObj.has("info") && episodeObj["info"] is JSONObject) {
                                        val infoObj = episodeObj.getJSONObject(
                                            "info"
                                        )
                                        episodesItem.movie_image =
                                            infoObj.optString("movie_image")
                                        episodesItem.plot = infoObj.optString("plot")
                                        episodesItem.releasedate =
                                            infoObj.optString("releasedate")
                                        episodesItem.rating = infoObj.optString("rating")
                                        episodesItem.duration_secs =
                                            infoObj.optString("duration_secs")
                                        episodesItem.duration = infoObj.optString("duration")
                                        episodesItem.bitrate = infoObj.optString("bitrate")
                                    }
                                    // Each key of "links" becomes one link entry, in iteration
                                    // order. optString stores "" for a missing value and "null"
                                    // for a JSON null.
                                    if (episodeObj.has("links") && episodeObj["links"] is JSONObject) {
                                        val linkObject = episodeObj.optJSONObject("links")
                                        if (linkObject != null) {
                                            val iterator = linkObject.keys()
                                            val linkList = ArrayList<OSLinkMovieSeriesModel>()
                                            while (iterator.hasNext()) {
                                                val key = iterator.next()
                                                val link = linkObject.optString(key)
                                                val model =
                                                    OSLinkMovieSeriesModel(key, link)
                                                linkList.add(model)
                                            }
                                            episodesItem.playingLinkList = linkList
                                        }
                                    }
                                    episodeList.add(episodesItem)
                                }
                            }
                        }
                    }
                    // episodesList is set here only when at least one episode object was found.
                    // The block after the branches rebuilds it anyway whenever "episodes" exists.
                    if (!episodeList.isEmpty()) {
                        seriesInfoModel.episodesList = episodeList
                    }
                }
            }

            // distinctBy keeps the first entry for each (name, season_number) pair, so a season
            // from the "seasons" array wins over a later one built from "episodes" with the same
            // name and number. For example, ("Season 1", "1") appearing twice keeps the array
            // entry, with its cover and overview.
            seriesInfoModel.seasonList = ArrayList(
                seasonList.distinctBy { it.name to it.season_number })
        } else if (json.optJSONArray("seasons") != null && json["seasons"] is JSONArray &&
            json.getJSONArray("seasons").length() > 0
        ) {
            // Reached when "season" is empty or absent but "seasons" is still a non-empty array;
            // it then follows the same steps as the first branch.
            val seasonsArray = json.getJSONArray("seasons")

            seriesInfoModel = SeriesInfoModel()
            seriesInfoModel.name = mediaInfoModel?.name
            val seasonList = ArrayList<Seasons>()
            for (i in 0 until seasonsArray.length()) {
                val obj = seasonsArray.getJSONObject(i)
                val season = Seasons()
                season.air_date = obj.optString("air_date")
                season.episode_count = obj.optInt("episode_count")
                season.id = obj.optString("id")
                season.name = obj.optString("name")
                season.overview = obj.optString("overview")
                season.season_number = obj.optString("season_number")
                season.cover = obj.optString("cover")
                season.cover_big = obj.optString("cover_big")

                if (!season.season_number.equals("0", true) && season.episode_count != 0) {
                    seasonList.add(season)
                }
            }

            if (json.has("episodes")) {
                val updatedSeasonList = ArrayList(seasonList)
                val existingSeasonNames =
                    updatedSeasonList.map { it.name ?: "" }

                val value = json.get("episodes")
                if (value is JSONObject) {
                    val keys = ArrayList<String>()
                    val jsonObject = value
                    val iterator = jsonObject.keys()
                    while (iterator.hasNext()) {
                        keys.add(iterator.next())
                    }

                    for (i in keys.indices) {
                        val key = keys[i]
                        val seasonName = "Season $key"
                        // As above, a key gets its own season only when no existing season already
                        // carries the name "Season <key>".
                        if (!existingSeasonNames.contains(seasonName)) {
                            val episodeArray = jsonObject.getJSONArray(keys[i])
                            val season = Seasons()
                            season.episode_count = episodeArray.length()
                            season.season_number = key
                            season.name = "Season $key"
                            for (j in 0 until episodeArray.length()) {
                                val episodeObj = episodeArray.getJSONObject(j)
                                //Info
                                if (episodeObj.has("info") && episodeObj["info"] is JSONObject) {
                                    val infoObj = episodeObj.getJSONObject(
                                        "info"
                                    )
                                    if (infoObj.has("releasedate") && j == 0) {
                                        season.air_date = infoObj.getString("releasedate")
                                    }
                                }
                            }
                            seasonList.add(season)
                        }
                    }

                } else if (value is JSONArray) {
                    val episodeList = ArrayList<Episodes>()
                    val updatedSeasonList = ArrayList<Seasons>()
                    val existingSeasonNames = ArrayList<String>().apply {
                        for (i in updatedSeasonList.indices) {
                            add(updatedSeasonList[i].season_number ?: "")
                        }
                    }

                    val seriesEpisodeObject = value
                    for (i in 0 until seriesEpisodeObject.length()) {
                        val element = seriesEpisodeObject.get(i)
                        if (element is JSONArray) {
                            val seasonEpisodesArray = element
                            for (j in 0 until seasonEpisodesArray.length()) {
                                val episode = seasonEpisodesArray.get(j)
                                if (episode is JSONObject) {
                                    val episodeObj = episode
                                    val episodesItem = Episodes()
                                    episodesItem.series_id = seriesId
                                    episodesItem.series_name = seriesId
                                    episodesItem.category_id = seriesId

                                    val title = episodeObj.optString("title")
                                    episodesItem.title = title
                                    val cleanedTitle =
                                        if (title.contains(seriesName)) StringUtils.lastSegment(
                                            title
                                        ) else title

                                    episodesItem.episodeNameTitle = cleanedTitle
                                    episodesItem.seriesName = seriesName
                                    episodesItem.id = episodeObj.optString("id")
                                    episodesItem.episode_num =
                                        episodeObj.optString("episode_num")
                                    episodesItem.container_extension =
                                        episodeObj.optString("container_extension")
                                    episodesItem.custom_sid =
                                        episodeObj.optString("custom_sid")
                                    episodesItem.added = episodeObj.optString("added")
                                    episodesItem.direct_source =
                                        episodeObj.optString("direct_source")

                                    // adding season based on episode
                                    if (episodeObj.has("season")) {
                                        val seasonNum = episodeObj.getString("season")
                                        episodesItem.season = seasonNum
                                        if (!existingSeasonNames.contains(seasonNum)) {
                                            existingSeasonNames.add(seasonNum)
                                            val tempEpisode = Seasons()
                                            tempEpisode.season_number = seasonNum
                                            tempEpisode.name = "Season $seasonNum"
                                            seasonList.add(tempEpisode)
                                        }
                                    }
                                    if (episodeObj.has("info") && episodeObj["info"] is JSONObject) {
                                        val infoObj = episodeObj.getJSONObject(
                                            "info"
                                        )
                                        episodesItem.movie_image =
                                            infoObj.optString("movie_image")
                                        episodesItem.plot = infoObj.optString("plot")
                                        episodesItem.releasedate =
                                            infoObj.optString("releasedate")
                                        episodesItem.rating = infoObj.optString("rating")
                                        episodesItem.duration_secs =
                                            infoObj.optString("duration_secs")
                                        episodesItem.duration = infoObj.optString("duration")
                                        episodesItem.bitrate = infoObj.optString("bitrate")
                                    }
                                    if (episodeObj.has("links") && episodeObj["links"] is JSONObject) {
                                        val linkObject = episodeObj.optJSONObject("links")
                                        if (linkObject != null) {
                                            val iterator = linkObject.keys()
                                            val linkList = ArrayList<OSLinkMovieSeriesModel>()
                                            while (iterator.hasNext()) {
                                                val key = iterator.next()
                                                val link = linkObject.optString(key)
                                                val model = OSLinkMovieSeriesModel(key, link)
                                                linkList.add(model)
                                            }
                                            episodesItem.playingLinkList = linkList
                                        }
                                    }
                                    episodeList.add(episodesItem)
                                }
                            }
                        }
                    }
                    if (!episodeList.isEmpty()) {
                        seriesInfoModel.episodesList = episodeList
                    }
                }
            }

            seriesInfoModel.seasonList = ArrayList(
                seasonList.distinctBy { it.name to it.season_number })
        } else {
            // Third branch: there is no usable "seasons" array, so seasons come only from
            // "episodes". Without an "episodes" key, the SeriesInfoModel ends up with an empty
            // seasonList and only its name set.
            seriesInfoModel = SeriesInfoModel()
            seriesInfoModel.name = mediaInfoModel?.name
            val seasonList = ArrayList<Seasons>()
            if (json.has("episodes")) {
                // seasonList is still empty here, so existingSeasonNames is empty and every key of
                // the object can produce a season.
                val updatedSeasonList = ArrayList(seasonList)
                val existingSeasonNames =
                    updatedSeasonList.map { it.name ?: "" }

                val value = json.get("episodes")
                if (value is JSONObject) {
                    val keys = ArrayList<String>()
                    val jsonObject = value
                    val iterator = jsonObject.keys()
                    while (iterator.hasNext()) {
                        keys.add(iterator.next())
                    }

                    for (i in keys.indices) {
                        val key = keys[i]
                        val seasonName = "Season $key"
                        if (!existingSeasonNames.contains(seasonName)) {
                            val episodeArray = jsonObject.getJSONArray(keys[i])
                            val season = Seasons()
                            season.episode_count = episodeArray.length()
                            season.season_number = key
                            season.name = "Season $key"
                            for (j in 0 until episodeArray.length()) {
                                val episodeObj = episodeArray.getJSONObject(j)
                                //Info
                                if (episodeObj.has("info") && episodeObj["info"] is JSONObject) {
                                    val infoObj = episodeObj.getJSONObject(
                                        "info"
                                    )
                                    if (infoObj.has("releasedate") && j == 0) {
                                        season.air_date = infoObj.getString("releasedate")
                                    }
                                }
                            }
                            // Only add seasons that have episodes
                            if (season.episode_count != 0) {
                                seasonList.add(season)
                            }
                        }
                    }

                    // The object form sets seasonList here and again after the branch. Both give
                    // the same deduplicated list, because seasonList does not change in between.
                    seriesInfoModel.seasonList = ArrayList(
                        seasonList.distinctBy { it.name to it.season_number })
                } else if (value is JSONArray) {
                    val episodeList = ArrayList<Episodes>()
                    val updatedSeasonList = ArrayList<Seasons>()
                    val existingSeasonNames = ArrayList<String>().apply {
                        for (i in updatedSeasonList.indices) {
                            add(updatedSeasonList[i].season_number ?: "")
                        }
                    }

                    val seriesEpisodeObject = value
                    for (i in 0 until seriesEpisodeObject.length()) {
                        val element = seriesEpisodeObject.get(i)
                        if (element is JSONArray) {
                            val seasonEpisodesArray = element
                            for (j in 0 until seasonEpisodesArray.length()) {
                                val episode = seasonEpisodesArray.get(j)
                                if (episode is JSONObject) {
                                    val episodeObj = episode
                                    val episodesItem = Episodes()
                                    episodesItem.series_id = seriesId
                                    episodesItem.series_name = seriesId
                                    episodesItem.category_id = seriesId

                                    val title = episodeObj.optString("title")
                                    episodesItem.title = title
                                    val cleanedTitle =
                                        if (title.contains(seriesName)) StringUtils.lastSegment(
                                            title
                                        ) else title

                                    episodesItem.episodeNameTitle = cleanedTitle
                                    episodesItem.seriesName = seriesName
                                    episodesItem.id = episodeObj.optString("id")
                                    episodesItem.episode_num =
                                        episodeObj.optString("episode_num")
                                    episodesItem.container_extension =
                                        episodeObj.optString("container_extension")
                                    episodesItem.custom_sid =
                                        episodeObj.optString("custom_sid")
                                    episodesItem.added = episodeObj.optString("added")
                                    episodesItem.direct_source =
                                        episodeObj.optString("direct_source")

                                    // adding season based on episode
                                    if (episodeObj.has("season")) {
                                        val seasonNum = episodeObj.getString("season")
                                        episodesItem.season = seasonNum
                                        if (!existingSeasonNames.contains(seasonNum)) {
                                            existingSeasonNames.add(seasonNum)
                                            val tempEpisode = Seasons()
                                            tempEpisode.season_number = seasonNum
                                            tempEpisode.name = "Season $seasonNum"
                                            seasonList.add(tempEpisode)
                                        }
                                    }
                                    if (episodeObj.has("info") && episodeObj["info"] is JSONObject) {
                                        val infoObj = episodeObj.getJSONObject(
                                            "info"
                                        )
                                        episodesItem.movie_image =
                                            infoObj.optString("movie_image")
                                        episodesItem.plot = infoObj.optString("plot")
                                        episodesItem.releasedate =
                                            infoObj.optString("releasedate")
                                        episodesItem.rating = infoObj.optString("rating")
                                        episodesItem.duration_secs =
                                            infoObj.optString("duration_secs")
                                        episodesItem.duration = infoObj.optString("duration")
                                        episodesItem.bitrate = infoObj.optString("bitrate")
                                    }
                                    if (episodeObj.has("links") && episodeObj["links"] is JSONObject) {
                                        val linkObject = episodeObj.optJSONObject("links")
                                        if (linkObject != null) {
                                            val iterator = linkObject.keys()
                                            val linkList = ArrayList<OSLinkMovieSeriesModel>()
                                            while (iterator.hasNext()) {
                                                val key = iterator.next()
                                                val link = linkObject.optString(key)
                                                val model = OSLinkMovieSeriesModel(key, link)
                                                linkList.add(model)
                                            }
                                            episodesItem.playingLinkList = linkList
                                        }
                                    }
                                    episodeList.add(episodesItem)
                                }
                            }
                        }
                    }
                    if (!episodeList.isEmpty()) {
                        seriesInfoModel.episodesList = episodeList
                    }
                }
            }
            seriesInfoModel.seasonList = ArrayList(
                seasonList.distinctBy { it.name to it.season_number })
        }

        // Episodes are rebuilt here in full from "episodes", replacing any episodesList set above.
        // In the object form this is the only place episodes are built, and both forms also read
        // codec and quality from "metadata".
        if (json.has("episodes")) {
            var seasonsList = seriesInfoModel.seasonList
            // With no seasons, the SeriesInfoModel is replaced by a fresh one with only the name
            // copied.
            if (seasonsList.isNullOrEmpty()) {
                seriesInfoModel = SeriesInfoModel()
                seriesInfoModel.name = mediaInfoModel?.name
            }

            val episodeList = ArrayList<Episodes>()
            val value = json.get("episodes")
            if (value is JSONObject) {
                val keys = ArrayList<String>()
                val jsonObject = value
                val iterator = jsonObject.keys()
                while (iterator.hasNext()) {
                    keys.add(iterator.next())
                }

                for (i in keys.indices) {
                    // Episodes from all keys are appended in key order, then array order. Each
                    // value must be an array of objects, or getJSONArray or getJSONObject throws
                    // out of this function.
                    val episodeArray = jsonObject.getJSONArray(keys[i])
                    for (j in 0 until episodeArray.length()) {
                        val episodeObj = episodeArray.getJSONObject(j)
                        val episodesItem = Episodes()
                        episodesItem.series_id = seriesId
                        episodesItem.series_name = seriesId
                        episodesItem.category_id = seriesId

                        val title = episodeObj.optString("title")
                        episodesItem.title = title
                        val cleanedTitle =
                            if (title.contains(seriesName)) StringUtils.lastSegment(title) else title

                        episodesItem.episodeNameTitle = cleanedTitle
                        episodesItem.seriesName = seriesName
                        episodesItem.id = episodeObj.optString("id")
                        episodesItem.episode_num = episodeObj.optString("episode_num")
                        episodesItem.container_extension =
                            episodeObj.optString("container_extension")
                        episodesItem.custom_sid = episodeObj.optString("custom_sid")
                        episodesItem.added = episodeObj.optString("added")
                        episodesItem.direct_source = episodeObj.optString("direct_source")
                        // optString leaves season as "" when the episode has no "season" key; the
                        // season scan above reads the key only when it is present.
                        episodesItem.season = episodeObj.optString("season")
                        if (episodeObj.has("info") && episodeObj["info"] is JSONObject) {
                            val infoObj = episodeObj.getJSONObject("info")
                            episodesItem.movie_image = infoObj.optString("movie_image")
                            episodesItem.plot = infoObj.optString("plot")
                            episodesItem.releasedate = infoObj.optString("releasedate")
                            episodesItem.rating = infoObj.optString("rating")
                            episodesItem.duration_secs = infoObj.optString("duration_secs")
                            episodesItem.duration = infoObj.optString("duration")
                            episodesItem.bitrate = infoObj.optString("bitrate")
                        }
                        if (episodeObj.has("links") && episodeObj["links"] is JSONObject) {
                            val linkObject =
                                episodeObj.optJSONObject("links")
                            if (linkObject != null) {
                                // multiple link
                                val iterator = linkObject.keys()
                                val linkList =
                                    ArrayList<OSLinkMovieSeriesModel>()
                                while (iterator.hasNext()) {
                                    val key = iterator.next()
                                    val link = linkObject.optString(key)
                                    val model =
                                        OSLinkMovieSeriesModel(key, link)
                                    linkList.add(model)
                                }
                                episodesItem.playingLinkList = linkList
                            }
                        }

                        // Codec and quality are read only when "metadata" is an object, through
                        // JsonFieldReader.optStringOrEmpty.
                        if (episodeObj.has("metadata") && episodeObj["metadata"] is JSONObject) {
                            val metadataObj = episodeObj.getJSONObject("metadata")
                            episodesItem.video_codec = JsonFieldReader.optStringOrEmpty(metadataObj,"video_codec")
                            episodesItem.audio_codec = JsonFieldReader.optStringOrEmpty(metadataObj,"audio_codec")
                            episodesItem.quality = JsonFieldReader.optStringOrEmpty(metadataObj,"quality")
                        }
                        episodeList.add(episodesItem)
                    }
                }
            } else if (value is JSONArray) {
                val seriesEpisodeObject = value
                for (i in 0 until seriesEpisodeObject.length()) {
                    val element = seriesEpisodeObject.get(i)
                    // Elements that are not arrays, and episodes that are not objects, are
                    // skipped, as in the season scan above.
                    if (element is JSONArray) {
                        val seasonEpisodesArray = element
                        for (j in 0 until seasonEpisodesArray.length()) {
                            val episode = seasonEpisodesArray.get(j)
                            if (episode is JSONObject) {
                                val episodeObj = episode
                                val episodesItem = Episodes()
                                episodesItem.series_id = seriesId
                                episodesItem.series_name = seriesId
                                episodesItem.category_id = seriesId

                                val title = episodeObj.optString("title")
                                episodesItem.title = title
                                val cleanedTitle =
                                    if (title.contains(seriesName)) StringUtils.lastSegment(title) else title

                                episodesItem.episodeNameTitle = cleanedTitle
                                episodesItem.seriesName = seriesName
                                episodesItem.id = episodeObj.optString("id")
                                episodesItem.episode_num = episodeObj.optString("episode_num")
                                episodesItem.container_extension =
                                    episodeObj.optString("container_extension")
                                episodesItem.custom_sid = episodeObj.optString("custom_sid")
                                episodesItem.added = episodeObj.optString("added")
                                episodesItem.direct_source = episodeObj.optString("direct_source")
                                episodesItem.season = episodeObj.optString("season")
                                if (episodeObj.has("info") && episodeObj["info"] is JSONObject) {
                                    val infoObj = episodeObj.getJSONObject("info")
                                    episodesItem.movie_image = infoObj.optString("movie_image")
                                    episodesItem.plot = infoObj.optString("plot")
                                    episodesItem.releasedate = infoObj.optString("releasedate")
                                    episodesItem.rating = infoObj.optString("rating")
                                    episodesItem.duration_secs = infoObj.optString("duration_secs")
                                    episodesItem.duration = infoObj.optString("duration")
                                    episodesItem.bitrate = infoObj.optString("bitrate")
                                }
                                if (episodeObj.has("links") && episodeObj["links"] is JSONObject) {
                                    val linkObject =
                                        episodeObj.optJSONObject("links")
                                    if (linkObject != null) {
                                        // multiple link
                                        val iterator = linkObject.keys()
                                        val linkList =
                                            ArrayList<OSLinkMovieSeriesModel>()
                                        while (iterator.hasNext()) {
                                            val key = iterator.next()
                                            val link = linkObject.optString(key)
                                            val model =
                                                OSLinkMovieSeriesModel(key, link)
                                            linkList.add(model)
                                        }
                                        episodesItem.playingLinkList = linkList
                                    }
                                }

                                if (episodeObj.has("metadata") && episodeObj["metadata"] is JSONObject) {
                                    val metadataObj = episodeObj.getJSONObject(
                                        "metadata"
                                    )
                                    episodesItem.video_codec = JsonFieldReader.optStringOrEmpty(metadataObj,"video_codec")
                                    episodesItem.audio_codec = JsonFieldReader.optStringOrEmpty(metadataObj,"audio_codec")
                                    episodesItem.quality = JsonFieldReader.optStringOrEmpty(metadataObj,"quality")
                                }
                                episodeList.add(episodesItem)
                            }
                        }
                    }
                }
            }
            // This is always assigned, so an "episodes" value that is present but empty, or of
            // another JSON type, yields an empty episodesList.
            seriesInfoModel.episodesList = episodeList
        }
        // When "info" was missing, mediaInfoModel is null; the built SeriesInfoModel is then
        // discarded and null is returned.
        mediaInfoModel?.seriesInfoModel = seriesInfoModel
    }
    return mediaInfoModel
}

/**
 * Returns the first element's text, or "" for an empty array. A JSON null first element is
 * JSONObject.NULL, whose text is "null", and a number such as 5 gives "5".
 */
fun getFirstString(array: JSONArray): String {
    return if (array.length() > 0 && array.get(0) != null) {
        array.get(0).toString()
    } else {
        ""
    }
}



/**
 * Builds connections from a JSON object holding "xstream" and "m3u" arrays: all xstream entries
 * first, then all m3u entries, each in array order. A missing array or a non-object entry is
 * skipped, so an empty object gives an empty list. loginCode and loginType come from the shared
 * PSConfigurations, with DEFAULT used when its loginType is null.
 */
fun parseXtreamAndM3uConnections(
    json: JSONObject,
    view: PSConfigurations
): ArrayList<ConnectionInfoModel> {
    val list = ArrayList<ConnectionInfoModel>()

    // xstream
    val xstreamArray = json.optJSONArray("xstream")
    if (xstreamArray != null) {
        for (i in 0 until xstreamArray.length()) {
            val xstreamObj = xstreamArray.optJSONObject(i)
            if (xstreamObj == null) continue

            val conModel = ConnectionInfoModel().apply {
                playlistId = JsonFieldReader.optStringOrEmpty(xstreamObj, "_id")
                playlistName = JsonFieldReader.optStringOrEmpty(xstreamObj, "name")
                username = JsonFieldReader.optStringOrEmpty(xstreamObj, "username")
                password = JsonFieldReader.optStringOrEmpty(xstreamObj, "pwd")
                domainUrl = JsonFieldReader.optStringOrEmpty(xstreamObj, "url")
                userAgent = JsonFieldReader.optStringOrEmpty(xstreamObj, "userAgent")
                epgUrl = JsonFieldReader.optStringOrEmpty(xstreamObj, "epg")

                // The per-content DNS fields go through optString and then
                // StringUtils.trimWhitespace; the fields above use
                // JsonFieldReader.optStringOrEmpty instead.
                liveDns = StringUtils.trimWhitespace(xstreamObj.optString("live_dns"))
                epgDns = StringUtils.trimWhitespace(xstreamObj.optString("epg_dns"))
                movieDns = StringUtils.trimWhitespace(xstreamObj.optString("movie_dns"))
                seriesDns = StringUtils.trimWhitespace(xstreamObj.optString("series_dns"))
                catchupDns = StringUtils.trimWhitespace(xstreamObj.optString("catchup_dns"))
                sportGuideDns = StringUtils.trimWhitespace(xstreamObj.optString("sport_guide_dns"))

                // Xtream entries are marked PORTAL and XSTREAM. The m3u entries below are marked
                // PLAYLIST and M3U; they set no credentials or DNS fields, which stay at the model
                // defaults.
                type = PSConnectionType.PORTAL
                loginCode = view.loginCode
                playlistType = PSPlaylistType.XSTREAM
                loginType = view.loginType ?: PSLoginType.DEFAULT
            }
            list.add(conModel)
        }
    }

    // m3u
    val m3uArray = json.optJSONArray("m3u")
    if (m3uArray != null) {
        for (i in 0 until m3uArray.length()) {
            val m3uObj = m3uArray.optJSONObject(i)
            if (m3uObj == null) continue

            val conModel = ConnectionInfoModel().apply {
                playlistId = JsonFieldReader.optStringOrEmpty(m3uObj, "_id")
                playlistName = JsonFieldReader.optStringOrEmpty(m3uObj, "name")
                domainUrl = JsonFieldReader.optStringOrEmpty(m3uObj, "url")
                userAgent = JsonFieldReader.optStringOrEmpty(m3uObj, "userAgent")
                epgUrl = JsonFieldReader.optStringOrEmpty(m3uObj, "epg")

                type = PSConnectionType.PLAYLIST
                loginCode = view.loginCode
                playlistType = PSPlaylistType.M3U
                loginType = view.loginType ?: PSLoginType.DEFAULT
            }
            list.add(conModel)
        }
    }

    return list
}



/**
 * Turns MAC-address playlist entries into connections, choosing Xtream or M3U by looking for
 * "username" and "password" in the URL. Entries that are not objects are skipped. The raw entry
 * JSON is kept in codeLoginData and the trimmed URL in resolveBeforeDomain, so the full link
 * survives the split below.
 */
fun parseMacAddressConnections(json: JSONArray): ArrayList<ConnectionInfoModel> {
    val deviceConnectionList = ArrayList<ConnectionInfoModel>()
    for (i in 0 until json.length()) {
        val jsonObj = json.optJSONObject(i)
        if (jsonObj == null) continue

        val model = ConnectionInfoModel().apply {
            playlistId = jsonObj.optString("id")
            playlistName = jsonObj.optString("playlist_name")
            loginCode = jsonObj.optString("mac_address")
            loginType = PSLoginType.MAC_KEY

            // A missing or non-numeric "date" gives createdDate 0.
            createdDate = jsonObj.optString("date").toLongOrNull() ?: 0L
            codeLoginData = jsonObj.toString()

            val url : String = StringUtils.trimWhitespace(jsonObj.optString("url"))
            resolveBeforeDomain = url

            // Both words must appear somewhere in the URL, in any case. A URL with only one of
            // them falls to the M3U branch, with the whole URL as domainUrl.
            if (url.contains("username", true) && url.contains("password", true)) {
                // MAC Address --> [username-password]
                val firstSplit = url.split("&")
                for (firstJ in firstSplit.indices) {
                    val secondSplit = firstSplit[firstJ].split("?")

                    if (secondSplit.size > 1) {
                        // Every part that contains "?" overwrites domainUrl. Only "/get.php" is
                        // removed; any other path stays in place.
                        domainUrl = secondSplit[0].replace("/get.php", "")

                        // Only the text between the first and second "=" is taken. The key test is
                        // a substring match, so a key such as "myusername" also fills username.
                        val thirdSplit = secondSplit[1].split("=")
                        if (thirdSplit.size > 1) {
                            if (thirdSplit[0].contains("username", true)) {
                                username = thirdSplit[1]
                            } else if (thirdSplit[0].contains("password", true)) {
                                password = thirdSplit[1]
                            }
                        }

                    } else {
                        // clean link
                        val secondMoreClean = firstSplit[firstJ].split("=")

                        if (secondMoreClean.size > 1) {
                            if (secondMoreClean[0].contains("username", true)) {
                                username = secondMoreClean[1]
                            } else if (secondMoreClean[0].contains("password", true)) {
                                password = secondMoreClean[1]
                            }
                        }
                    }
                }
                type = PSConnectionType.PORTAL
                playlistType = PSPlaylistType.XSTREAM
            } else {
                // M3u
                domainUrl = url
                type = PSConnectionType.PLAYLIST
                playlistType = PSPlaylistType.M3U
            }
            // The model is added from inside apply, once its type and playlistType are set.
            deviceConnectionList.add(this)
        }
    }
    return deviceConnectionList
}

/**
 * Converts entries that wrap a "playlist" object into connections, using the given loginType and
 * code for every one. Each array element is read with getJSONObject, so an element that is not an
 * object throws JSONException; elements without a "playlist" object are skipped.
 */
fun parsePlaylistConnections(
    json: JSONArray,
    loginType: PSLoginType,
    code: String
): ArrayList<ConnectionInfoModel> {
    val deviceIds = ArrayList<ConnectionInfoModel>()

    for (i in 0 until json.length()) {
        val jsonObj = json.getJSONObject(i)
        // has runs before the is-check, so get is never reached for a missing "playlist" key.
        if (!jsonObj.has("playlist") || jsonObj["playlist"] !is JSONObject) continue

        val model = ConnectionInfoModel().apply {
            val playlsit = jsonObj.getJSONObject("playlist")

            playlistId = playlsit.optString("id")
            domainUrl = StringUtils.trimWhitespace(playlsit.optString("dns"))
            playlistName = playlsit.optString("playlist_name")
            username = playlsit.optString("username")
            password = playlsit.optString("password")
            epgUrl = playlsit.optString("epg")
            userAgent = playlsit.optString("userAgent")

            liveDns = StringUtils.trimWhitespace(playlsit.optString("live_dns"))
            epgDns = StringUtils.trimWhitespace(playlsit.optString("epg_dns"))
            movieDns = StringUtils.trimWhitespace(playlsit.optString("movie_dns"))
            seriesDns = StringUtils.trimWhitespace(playlsit.optString("series_dns"))
            catchupDns = StringUtils.trimWhitespace(playlsit.optString("catchup_dns"))
            sportGuideDns = StringUtils.trimWhitespace(playlsit.optString("sport_guide_dns"))

            loginCode = code
            this.loginType = loginType

            // A non-empty "dns" makes the entry Xtream. Otherwise it is M3U, and "m3u_url" serves
            // as domainUrl (trimmed) and as epgUrl (untrimmed), replacing the "epg" value read
            // above. Both kinds get the same epgMode, epgOffset, numbering and online values, plus
            // expireDate -1.
            if (!StringUtils.isEmptyOrNullText(domainUrl)) {
                // xstream
                type = PSConnectionType.PORTAL
                epgMode = "normal"
                epgOffset = "0"
                groupChannelNumbering = "Yes"
                online = false
                expireDate = -1L
                playlistType = PSPlaylistType.XSTREAM
            } else {
                // M3U
                type = PSConnectionType.PLAYLIST
                domainUrl = StringUtils.trimWhitespace(playlsit.optString("m3u_url"))
                epgUrl = playlsit.optString("m3u_url")
                vodUrl = ""
                epgMode = "normal"
                epgOffset = "0"
                groupChannelNumbering = "Yes"
                online = false
                expireDate = -1L
                playlistType = PSPlaylistType.M3U
            }
            deviceIds.add(this)
        }
    }
    return deviceIds
}

/**
 * Turns entries that carry credentials as separate fields into connections. The caller's
 * deviceCode becomes loginCode, and loginType is always MAC_KEY. The "DNS" key is read in upper
 * case and, unlike the per-content DNS fields, is not trimmed.
 */
fun parseMacConnections(json: JSONArray, deviceCode: String): ArrayList<ConnectionInfoModel> {
    val deviceConnectionList = ArrayList<ConnectionInfoModel>()
    for (i in 0 until json.length()) {
        val jsonObj = json.optJSONObject(i)
        if (jsonObj == null) continue

        val model = ConnectionInfoModel().apply {
            playlistId = jsonObj.optString("id")
            playlistName = jsonObj.optString("playlist_name")

            loginCode = deviceCode
            loginType = PSLoginType.MAC_KEY

            val url : String = jsonObj.optString("DNS")
            domainUrl = url

            username = jsonObj.optString("username")
            password = jsonObj.optString("password")

            liveDns = StringUtils.trimWhitespace(jsonObj.optString("live_dns"))
            epgDns = StringUtils.trimWhitespace(jsonObj.optString("epg_dns"))
            movieDns = StringUtils.trimWhitespace(jsonObj.optString("movie_dns"))
            seriesDns = StringUtils.trimWhitespace(jsonObj.optString("series_dns"))
            catchupDns = StringUtils.trimWhitespace(jsonObj.optString("catchup_dns"))
            sportGuideDns = StringUtils.trimWhitespace(jsonObj.optString("sport_guide_dns"))

            // The type depends only on credentials: both username and password must be non-empty
            // text for Xtream. For example, username "abc" with an empty password gives M3U even
            // when DNS is set.
            if (!StringUtils.isEmptyOrNullText(username)
                && !StringUtils.isEmptyOrNullText(password)
            ) {
                // xstream
                type = PSConnectionType.PORTAL
                playlistType = PSPlaylistType.XSTREAM
            } else {
                // m3u
                type = PSConnectionType.PLAYLIST
                playlistType = PSPlaylistType.M3U
            }
            // codeLoginData holds the whole entry as compact JSON text, including fields not
            // mapped above.
            codeLoginData = jsonObj.toString()

            deviceConnectionList.add(this)
        }
    }
    return deviceConnectionList
}

/**
 * Groups archived EPG listings into a map from formatted start date to shows, each tagged with the
 * given streamId and tvArchiveId. Both loginType paths run the same steps. A missing
 * "epg_listings" array gives an empty map.
 */
fun groupCatchupByDate(
    response: JSONObject,
    streamId: String,
    tvArchiveId: String,
    currentConnectionModel: ConnectionInfoModel?
): HashMap<String, ArrayList<CatchupShowModel?>> {
    // HashMap keeps no key order, so dates come out in no set order.
    val data: HashMap<String, ArrayList<CatchupShowModel?>> = HashMap()

    // A null currentConnectionModel, or any login type other than ONESTREAM, takes the second
    // path.
    if (currentConnectionModel?.loginType == PSLoginType.ONESTREAM) {
        val epg_listings = response.optJSONArray("epg_listings")
        if (epg_listings != null) {
            val list = ArrayList<String>()
            // Walking from length-1 down to 0 reverses the response order, so listings A, B and C
            // on one day are stored as C, B, A.
            for (i in epg_listings.length() - 1 downTo 0) {
                val last_catchup_json_obj = epg_listings.getJSONObject(i)
                // Only has_archive equal to 1 is kept. optInt gives 0 when the key is missing, so
                // such listings are dropped.
                val catchupHasArchive = last_catchup_json_obj.optInt("has_archive")
                if (catchupHasArchive == 1) {
                    val catchupShowModel = CatchupShowModel()

                    catchupShowModel.stream_id = streamId
                    catchupShowModel.tv_archive_id = tvArchiveId

                    // These string fields use JsonFieldReader.optStringOrEmpty, while now_playing
                    // and has_archive use optInt, which gives 0 for missing values.
                    catchupShowModel.id  = JsonFieldReader.optStringOrEmpty(last_catchup_json_obj,"id")
                    catchupShowModel.epg_id  = JsonFieldReader.optStringOrEmpty(last_catchup_json_obj,"epg_id")
                    catchupShowModel.lang  = JsonFieldReader.optStringOrEmpty(last_catchup_json_obj,"lang")
                    catchupShowModel.channel_id  = JsonFieldReader.optStringOrEmpty(last_catchup_json_obj,"channel_id")
                    catchupShowModel.end  = JsonFieldReader.optStringOrEmpty(last_catchup_json_obj,"end")
                    catchupShowModel.start  = JsonFieldReader.optStringOrEmpty(last_catchup_json_obj,"start")
                    catchupShowModel.now_playing = last_catchup_json_obj.optInt("now_playing")
                    catchupShowModel.has_archive = last_catchup_json_obj.optInt("has_archive")
                    // Title and description are base64 text decoded as UTF-8. Text that is not
                    // valid base64 makes Base64.decode throw IllegalArgumentException out of this
                    // function.
                    catchupShowModel.programTitle = String(Base64.decode(JsonFieldReader.optStringOrEmpty(last_catchup_json_obj,"title"), Base64.DEFAULT),Charsets.UTF_8)
                    catchupShowModel.description = String(Base64.decode(JsonFieldReader.optStringOrEmpty(last_catchup_json_obj,"description"), Base64.DEFAULT),Charsets.UTF_8)

                    val stop_timestamp = last_catchup_json_obj.optString("stop_timestamp")
                    // A fractional timestamp keeps only its whole seconds, so "1700000000.75"
                    // becomes 1700000000. A non-numeric value makes toLong throw.
                    if (!StringUtils.isEmptyOrNullText(stop_timestamp)) {
                        catchupShowModel.stop_timestamp =
                            if (stop_timestamp!!.contains(".")) stop_timestamp.split(".")[0].toLong() else stop_timestamp.toLong()
                    }
                    val start_timestamp = last_catchup_json_obj.optString("start_timestamp")
                    if (!StringUtils.isEmptyOrNullText(start_timestamp)) {
                        catchupShowModel.start_timestamp =
                            if (start_timestamp!!.contains(".")) start_timestamp.split(".")[0].toLong() else start_timestamp.toLong()

                        // start_timestamp is in seconds and is multiplied by 1000 for Date. For
                        // example, 1700000000 becomes 1700000000000 ms, which
                        // DateUtils.displayFormat turns into the key.
                        val epochMillis = catchupShowModel.start_timestamp * 1000
                        val dateKey = DateUtils.displayFormat.format(Date(epochMillis))
                        if (dateKey.isNotEmpty()) {
                            // list mirrors the map's keys in first-seen order. A new date gets a
                            // new one-element list, and an existing date has the show appended.
                            // Shows without a start_timestamp are never placed in the map.
                            if (list.contains(dateKey)) {
                                data[dateKey]?.add(catchupShowModel)
                            } else {
                                list.add(dateKey)
                                val list2 = ArrayList<CatchupShowModel?>()
                                list2.add(catchupShowModel)
                                data[dateKey] = list2
                            }
                        }
                    }
                }
            }
        }
    } else {
        // Same steps as the ONESTREAM path, and the same reversed order and has_archive filter.
        val epg_listings = response.optJSONArray("epg_listings")
        if (epg_listings != null) {
            val list = ArrayList<String>()
            for (i in epg_listings.length() - 1 downTo 0) {
                val last_catchup_json_obj = epg_listings.getJSONObject(i)
                val catchupHasArchive = last_catchup_json_obj.optInt("has_archive")
                if (catchupHasArchive == 1) {
                    val catchupShowModel = CatchupShowModel()

                    catchupShowModel.stream_id = streamId
                    catchupShowModel.tv_archive_id = tvArchiveId

                    catchupShowModel.id = JsonFieldReader.optStringOrEmpty(last_catchup_json_obj,"id")
                    catchupShowModel.epg_id = JsonFieldReader.optStringOrEmpty(last_catchup_json_obj,"epg_id")
                    catchupShowModel.lang = JsonFieldReader.optStringOrEmpty(last_catchup_json_obj,"lang")
                    catchupShowModel.channel_id = JsonFieldReader.optStringOrEmpty(last_catchup_json_obj,"channel_id")
                    catchupShowModel.end = JsonFieldReader.optStringOrEmpty(last_catchup_json_obj,"end")
                    catchupShowModel.start = JsonFieldReader.optStringOrEmpty(last_catchup_json_obj,"start")
                    catchupShowModel.now_playing = last_catchup_json_obj.optInt("now_playing")
                    catchupShowModel.has_archive = last_catchup_json_obj.optInt("has_archive")
                    catchupShowModel.programTitle = String(Base64.decode(JsonFieldReader.optStringOrEmpty(last_catchup_json_obj,"title"), Base64.DEFAULT), Charsets.UTF_8)
                    catchupShowModel.description = String(Base64.decode(JsonFieldReader.optStringOrEmpty(last_catchup_json_obj,"description"), Base64.DEFAULT),Charsets.UTF_8)

                    val stop_timestamp = last_catchup_json_obj.optString("stop_timestamp")
                    if (!StringUtils.isEmptyOrNullText(stop_timestamp)) {
                        catchupShowModel.stop_timestamp =
                            if (stop_timestamp!!.contains(".")) stop_timestamp.split(".")[0].toLong() else stop_timestamp.toLong()
                    }
                    val start_timestamp = last_catchup_json_obj.optString("start_timestamp")
                    if (!StringUtils.isEmptyOrNullText(start_timestamp)) {
                        catchupShowModel.start_timestamp =
                            if (start_timestamp!!.contains(".")) start_timestamp.split(".")[0].toLong() else start_timestamp.toLong()

                        val epochMillis = catchupShowModel.start_timestamp * 1000
                        val dateKey = DateUtils.displayFormat.format(Date(epochMillis))
                        if (dateKey.isNotEmpty()) {
                            if (list.contains(dateKey)) {
                                data[dateKey]?.add(catchupShowModel)
                            } else {
                                list.add(dateKey)
                                val list2 = ArrayList<CatchupShowModel?>()
                                list2.add(catchupShowModel)
                                data[dateKey] = list2
                            }
                        }
                    }
                }
            }
        }
    }
    return data
}

/**
 * Copies a VodModelDummy into a VodModel, turning each field into a string with
 * StringUtils.toSafeString. Gaps are filled from alternates: title comes before name, and a
 * 5-based rating is derived from rating when none is given.
 */
fun toVodModel(dummy: VodModelDummy, psLoginType: PSLoginType): VodModel {
    val model = VodModel()
    model.category_id = StringUtils.toSafeString(dummy.category_id)
    // num is kept only when the dummy holds an Int at runtime; any other type gives 0.
    model.num = if (dummy.num != null && dummy.num is Int) (dummy.num as Int).toLong() else 0L
    model.name = StringUtils.toSafeString(dummy.title).ifEmpty { StringUtils.toSafeString(dummy.name) }
    model.stream_type = StringUtils.toSafeString(dummy.stream_type)
    model.stream_id = StringUtils.toSafeString(dummy.stream_id)
    model.stream_icon = StringUtils.toSafeString(dummy.stream_icon)
    model.year = StringUtils.toSafeString(dummy.year)
    model.rating = StringUtils.toSafeString(dummy.rating)

    var rating5based = StringUtils.toSafeString(dummy.rating_5based)
    if (rating5based.isEmpty()) {
        val rating = model.rating?.toDoubleOrNull()?.toLong()
        // When no 5-based rating is sent, it is derived by halving the rating with integer
        // division, e.g. "8" passes 4 and "9" also passes 4; "7.5" counts as 7.
        rating5based = toFiveBased(if (rating != null) rating / 2 else null)
    }
    model.rating_5based = rating5based

    // Only ONESTREAM converts added with DateUtils.toMillis; every other login type keeps the text
    // as received.
    model.added = if (psLoginType == PSLoginType.ONESTREAM) {
        DateUtils.toMillis(StringUtils.toSafeString(dummy.added)).toString()
    } else {
        StringUtils.toSafeString(dummy.added)
    }

    model.custom_sid = StringUtils.toSafeString(dummy.custom_sid)
    model.container_extension = StringUtils.toSafeString(dummy.container_extension)
    model.direct_source = StringUtils.toSafeString(dummy.direct_source)
    model.userAgent = StringUtils.toSafeString(dummy.userAgent)
    // is_adult is true only for the exact text "1", so a value such as "true" gives false.
    model.is_adult = StringUtils.toSafeString(dummy.is_adult) == "1"
    model.tmdb_id = StringUtils.toSafeString(dummy.tmdb_id)
    model.genre = StringUtils.toSafeString(dummy.genre)
    model.release_date = StringUtils.toSafeString(dummy.release_date)

    model.video_codec = StringUtils.toSafeString(dummy.metadata?.video_codec)
    model.audio_codec = StringUtils.toSafeString(dummy.metadata?.audio_codec)
    model.quality = StringUtils.toSafeString(dummy.metadata?.quality)

    // bitrate is set only when the metadata bitrate is non-null and toInt succeeds; its text is
    // then parsed again as a Long. Otherwise model.bitrate keeps its default.
    dummy.metadata?.bitrate?.toInt()?.let {
        val bitrate = StringUtils.toSafeString(dummy.metadata?.bitrate)
        model.bitrate = bitrate.toLong()
    }

    model.certification = StringUtils.toSafeString(dummy.certification)
    model.certification_country = StringUtils.toSafeString(dummy.certification_country)
    model.backdrop = StringUtils.toSafeString(dummy.backdrop)
    model.plot = StringUtils.toSafeString(dummy.plot)
    model.cast = StringUtils.toSafeString(dummy.cast)
    model.duration = StringUtils.toSafeString(dummy.duration)
    // duration_sec is converted through its text form to Long, so a value whose text is not a
    // whole number makes toLong throw.
    dummy.duration_sec?.let {
        val duration_sec = StringUtils.toSafeString(it)
        model.duration_sec = duration_sec.toLong()
    }

    // first of the available links
    model.playable_link = StringUtils.toSafeString(dummy.links?.values?.firstOrNull { true })
    return model
}

/**
 * Copies a SeriesModelDummy into a SeriesModel with the same string conversion. It prefers title
 * over name, defaults stream_type to SERIES.nm when empty or "null", and takes the year from the
 * release date when no year is given.
 */
fun toSeriesModel(dummy: SeriesModelDummy, psLoginType : PSLoginType): SeriesModel {
    val model = SeriesModel()
    model.category_id = StringUtils.toSafeString(dummy.category_id)
    model.num = if (dummy.num != null && dummy.num is Int) (dummy.num as Int).toLong() else 0L

    val titleValue = StringUtils.toSafeString(dummy.title)
    val seriesNameValue = StringUtils.toSafeString(dummy.name)

    // An empty title falls back to name; unlike stream_type, a title holding the text "null" is
    // kept.
    model.name = if (titleValue.isEmpty()) seriesNameValue else titleValue

    val streamType = StringUtils.toSafeString(dummy.stream_type)
    model.stream_type =
        if (streamType.isEmpty() || streamType.equals("null", ignoreCase = true))
            PSStreamType.SERIES.nm
        else
            streamType

    model.series_id = StringUtils.toSafeString(dummy.series_id)
    model.plot = StringUtils.toSafeString(dummy.plot)
    model.cast = StringUtils.toSafeString(dummy.cast)
    model.director = StringUtils.toSafeString(dummy.director)
    model.genre = StringUtils.toSafeString(dummy.genre)

    val releaseDateValue = StringUtils.toSafeString(dummy.releaseDate)
    // releaseDate is tried first, then release_date when it is empty or "null" in any case.
    model.releaseDate = if(releaseDateValue.isEmpty() || releaseDateValue.equals("null", ignoreCase = true)) StringUtils.toSafeString(dummy.release_date) else releaseDateValue

    // last_modified is converted with DateUtils.toMillis only for ONESTREAM logins, as added is in
    // toVodModel.
    model.last_modified = if (psLoginType == PSLoginType.ONESTREAM) {
        DateUtils.toMillis(StringUtils.toSafeString(dummy.last_modified)).toString()
    } else {
        StringUtils.toSafeString(dummy.last_modified)
    }

    val yearValue = StringUtils.toSafeString(dummy.year)
    model.year = if (yearValue.isEmpty() || yearValue.equals("null", ignoreCase = true))
        // Same four-character rule as in parseMediaInfo: releaseDate "2021-09-17" gives year
        // "2021", and a date with no such part gives "".
        model.releaseDate?.split("-")?.firstOrNull { it.length == 4 } ?: ""
    else
        yearValue

    val ratingValue = StringUtils.toSafeString(dummy.rating)
    model.rating = ratingValue

    var rating5Based = StringUtils.toSafeString(dummy.rating_5based)
    if (rating5Based.isEmpty()) {
        val ratingLong = model.rating?.toDoubleOrNull()?.toLong()
        // When no 5-based rating is sent, rating is parsed as a Double, truncated and halved with
        // integer division. "10" gives "5", "6.9" gives "3", and a non-numeric rating gives "".
        rating5Based = toFiveBased(if (ratingLong != null) ratingLong / 2 else null)
    }
    model.rating_5based = rating5Based

    model.youtube_trailer = StringUtils.toSafeString(dummy.youtube_trailer)
    model.episode_run_time = StringUtils.toSafeString(dummy.episode_run_time)
    model.cover = StringUtils.toSafeString(dummy.cover)
    model.userAgent = StringUtils.toSafeString(dummy.userAgent)
    model.tmdb_id = StringUtils.toSafeString(dummy.tmdb_id)

    model.is_adult = StringUtils.toSafeString(dummy.is_adult) == "1"

    val backdropPathStr = StringUtils.toSafeString(dummy.backdrop_path)
    // backdrop is set only when backdrop_path has non-empty text and is an ArrayList. Its first
    // element's text is used, with "" for an empty list or a null first element. In every other
    // case model.backdrop is left untouched.
    if (backdropPathStr.isNotEmpty()) {
        val backdropList = dummy.backdrop_path
        if (backdropList is ArrayList<*>) {
            model.backdrop = if (backdropList.isNotEmpty()) backdropList[0]?.toString() ?: "" else ""
        }
    }

    model.certification = StringUtils.toSafeString(dummy.certification)
    model.certification_country = StringUtils.toSafeString(dummy.certification_country)

    return model
}

/**
 * Copies a LiveChannelModelDummy into a LiveChannelModel field by field. Only "added" has a
 * fallback, and the m3u8 and ts links are copied only when present.
 */
fun toLiveChannelModel(dummy: LiveChannelModelDummy): LiveChannelModel {
    val model = LiveChannelModel()
    model.category_id = StringUtils.toSafeString(dummy.category_id)
    model.num = if (dummy.num != null && dummy.num is Int) (dummy.num as Int).toLong() else 0L
    model.name = StringUtils.toSafeString(dummy.name)
    model.stream_type = StringUtils.toSafeString(dummy.stream_type)
    model.stream_id = StringUtils.toSafeString(dummy.stream_id)
    model.stream_icon = StringUtils.toSafeString(dummy.stream_icon)
    model.epg_channel_id = StringUtils.toSafeString(dummy.epg_channel_id)
    model.userAgent = StringUtils.toSafeString(dummy.userAgent)

    val addedValue = StringUtils.toSafeString(dummy.added)
    // When added is empty or "null" in any case, created_at is converted with DateUtils.toMillis
    // and the resulting number is stored as text.
    model.added = if(addedValue.isEmpty() || addedValue.equals("null", ignoreCase = true)) DateUtils.toMillis(StringUtils.toSafeString(dummy.created_at)).toString() else addedValue
    model.custom_sid = StringUtils.toSafeString(dummy.custom_sid)
    model.direct_source = StringUtils.toSafeString(dummy.direct_source)
    model.tv_archive = StringUtils.toSafeString(dummy.tv_archive)
    model.tv_archive_id = StringUtils.toSafeString(dummy.tv_archive_id)
    model.tv_archive_duration = StringUtils.toSafeString(dummy.tv_archive_duration)
    model.is_adult = StringUtils.toSafeString(dummy.is_adult) == "1"

    // Each link is copied only when StringUtils.isEmptyOrNullText does not hold for it; otherwise
    // linkM3u8 and linkTS stay at the model defaults.
    if(!StringUtils.isEmptyOrNullText(dummy.links?.m3u8)) {
        model.linkM3u8 = dummy.links?.m3u8
    }
    if(!StringUtils.isEmptyOrNullText(dummy.links?.ts)) {
        model.linkTS = dummy.links?.ts
    }

    return model
}

// Converts a list, JSON array or single value into a list of strings
fun toStringList(value: Any?): List<String> {
    // null gives an empty list. Scalar text that is empty also gives an empty list, while any
    // other scalar becomes one element, so 42 gives ["42"].
    if (value == null) return emptyList()

    val list: List<String>
    // Lists are converted element by element with toString, keeping their order and size.
    if (value is ArrayList<*>) {
        list = (value as ArrayList<Any>).map { it.toString() }
    } else if (value is List<*>) {
        list = value.map { it.toString() }
    } else if (value is JSONArray) {
        val items = ArrayList<String>()
        for (i in 0 until value.length()) {
            // JSONArray elements are read with optString, so numbers become their text: [1,"a"]
            // gives ["1","a"].
            items.add(value.optString(i))
        }
        list = items
    } else {
        val text = value.toString()
        list = if (text.isEmpty()) emptyList() else listOf(text)
    }
    return list
}

/**
 * Reads the current token's text, except that a JSON null token is handed to toSafeString as null.
 * Callers therefore get toSafeString's result for null instead of the parser text "null".
 */
fun parseNullableText(parser: JsonParser): String =
    StringUtils.toSafeString(
        if (parser.currentToken == JsonToken.VALUE_NULL) null else parser.text
    )

/** A 5-based rating as stored: its digits, or "" when there is none. */
private fun toFiveBased(rating: Long?): String = rating?.toString() ?: ""
