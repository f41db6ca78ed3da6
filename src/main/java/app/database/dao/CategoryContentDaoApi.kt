package app.database.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryContentModel

/** The contents of the user's own categories as CategoryContentSync, CategoryContentDaoBuilder and the media cloud call them (CategoryContentDao implements it). */
interface CategoryContentDaoApi : RowDao<CategoryContentModel> {
    fun getCategoryContents(profileUId: Long, connectionId: Long, categoryUId: Long, categoryId: String?, profileId: String?): java.util.ArrayList<CategoryContentModel>
    fun hasContent(contentId: String, connectionId: Long): Boolean
    suspend fun insertContentsAsync(list: java.util.ArrayList<*>, connectionId: Long, profileId: String?, profileUId: Long, categoryUId: Long): Any?
    suspend fun deleteContentsAsync(list: List<*>, profileId: String?, profileUId: Long): Any?

    /** The stored row of one content in one category (by category id, else by the row's _id) of the profile. */
    suspend fun getCategoryContent(connectionId: Long, categoryId: String?, id: String?, categoryId2: String?, id2: String?, categoryId3: String?, id3: String?,
                                   contentId: String?, contentUrl: String?, contentUrl2: String?, contentType: String?, contentType2: String?,
                                   profileId: String?, profileId2: String?, profileId3: String?, profileUId: Long) =
        firstRow("SELECT * FROM CategoryContentModel WHERE connectionId = ? AND ((? IS NOT NULL AND category_id = ?) OR (? IS NULL AND _id = ?)) AND content_id = ? AND content_type = ?" +
            " AND ((? IS NOT NULL AND profile_id = ?) OR (? IS NULL AND profileUId = ?)) LIMIT 1",
            connectionId, categoryId, categoryId, categoryId, id, contentId, contentType, profileId, profileId, profileId, profileUId)
    suspend fun insertCategoryContent(model: CategoryContentModel) = insertRow(model)
    /**
     * Finds the row by uid and rewrites its category and content details. content_id, content_type
     * and the profile columns stay unchanged.
     */
    suspend fun updateCategoryContent(model: CategoryContentModel) =
        write("UPDATE CategoryContentModel SET _id = ?, category_id = ?, content_url = ?, episode = ?, season = ?, imdb = ?, tmdb = ?, categoryUId = ? WHERE uid = ?",
            model._id, model.category_id, model.content_url, model.episode, model.season, model.imdb, model.tmdb, model.categoryUId, model.uid)
    /**
     * A non-null categoryId matches category_id; otherwise categoryUId is matched, with a null
     * categoryUid taken as 0. A non-null profileId matches profile_id; otherwise profileUId is
     * matched. Each id is passed again for every ? that uses it, because each ? binds one value.
     */
    suspend fun deleteCategoryContent(contentId: String?, categoryId: String?, categoryUid: Long?, profileId: String?, profileUid: Long) =
        write("DELETE FROM CategoryContentModel WHERE content_id = ? AND ((? IS NOT NULL AND category_id = ?) OR (? IS NULL AND categoryUId = ?)) AND ((? IS NOT NULL AND profile_id = ?) OR (? IS NULL AND profileUId = ?))",
            contentId, categoryId, categoryId, categoryId, categoryUid ?: 0L, profileId, profileId, profileId, profileUid)
}
