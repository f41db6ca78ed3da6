package app.database.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.MyGenreModel

/** The name GenreRepository.kt's saveGenre extends */
typealias ChannelQueries = MyGenreDaoContract

/** The user's genres as MyGenreDaoBuilder calls them (ChannelTransactionDao implements it through GenreRepository). */
interface MyGenreDaoContract : RowDao<MyGenreModel> {
    /**
     * Returns Any?, so callers get no typed result from the save.
     */
    suspend fun saveInTransaction(streamId: Long, profileId: String?, genreName: String?, streamType: String?, contentId: String?): Any?
    suspend fun getGenre(connectionId: Long, profileId: String?, genreName: String) =
        firstRow("SELECT * FROM MyGenreModel WHERE connectionId = ? AND profileId IS ? AND genreName = ?", connectionId, profileId, genreName)
    suspend fun insertGenre(genre: MyGenreModel) = insertRow(genre)
    /**
     * Only contentId is written, matched by uid; every other field of the passed model is ignored.
     */
    suspend fun updateGenre(genre: MyGenreModel) = write("UPDATE MyGenreModel SET contentId = ? WHERE uid = ?", genre.contentId, genre.uid)
    /**
     * uid is compared with connectionId. profileId uses IS, so a null profileId matches rows whose
     * profileId is NULL, where = would match none. Rows with a NULL contentId are left out of the
     * list.
     */
    suspend fun getContentIdsByStreamTypeByGenreName(uid: Long, streamType: String, genreName: String, profileId: String?) =
        strings("SELECT contentId FROM MyGenreModel WHERE connectionId = ? AND streamType = ? AND genreName = ? AND profileId IS ?", uid, streamType, genreName, profileId)
    suspend fun getGenreListByStreamType(uid: Long, streamType: String, profileId: String?) =
        rows("SELECT * FROM MyGenreModel WHERE connectionId = ? AND streamType = ? AND profileId IS ?", uid, streamType, profileId)
    suspend fun getGenreListByStreamTypeByGenreName(uid: Long, streamType: String, genreName: String, profileId: String?) =
        rows("SELECT * FROM MyGenreModel WHERE connectionId = ? AND streamType = ? AND genreName = ? AND profileId IS ?", uid, streamType, genreName, profileId)
    /**
     * Deletes every row of that name, stream type and profile, not one row by uid.
     */
    suspend fun deleteGenre(uid: Long, streamType: String, genreName: String, profileId: String?) =
        write("DELETE FROM MyGenreModel WHERE connectionId = ? AND streamType = ? AND genreName = ? AND profileId IS ?", uid, streamType, genreName, profileId)
}
