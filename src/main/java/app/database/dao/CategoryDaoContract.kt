package app.database.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * The category DAO as its callers see it (CategoryDao implements it through DaoMarker).
 */
interface CategoryDaoContract : SqlDao {
    suspend fun getParentalCategoryIds(connectionId: Long, streamType: PSStreamType): List<String>
    suspend fun getCategories(connectionId: Long, streamType: PSStreamType, hidden: Boolean, categoryOrderType: String, parentalControl: Boolean): List<CategoryModel>
    suspend fun updateHidden(username: Long, isHidden: Boolean, streamType: PSStreamType, categoryId: String): Int
    suspend fun updateParentalControl(username: Long, isParentalControlOn: Boolean, streamType: PSStreamType, categoryId: String): Int
    suspend fun insertCategories(categories: List<CategoryModel>)
    suspend fun updateArchive(isCatchup: Boolean, connectionId: Long, categoryId: String?, streamType: PSStreamType): Int
    suspend fun getCategoriesWithEpgChannel(connectionId: Long, isExcludeHidden: Boolean): List<CategoryModel>
    suspend fun getCategoriesWithEpgChannelByCountry(connectionId: Long, byCategoryId: Boolean, countryName: String, isExcludeHidden: Boolean): List<CategoryModel>
    suspend fun getCategoryByCountry(connectionId: Long, streamType: PSStreamType, countryName: String, isExcludeHidden: Boolean, sortOption: String, byCategoryId: Boolean, isCatchup: Boolean): List<CategoryModel>
    suspend fun getCategoryGroupByStreamType(connectionId: Long, streamType: PSStreamType, isExcludeHidden: Boolean, byCategoryId: Boolean, isCatchup: Boolean): List<CategoryModel>
    suspend fun getAvailableEpgCategoryCountryList(streamType: PSStreamType, connectionId: Long, byCategoryId: Boolean, isCatchup: Boolean, isExcludeHidden: Boolean): List<CategoryModel>
    /**
     * Null when the connection has no category with this id.
     */
    fun getCategoryModelByCategoryId(connectionId: Long, categoryId: String): CategoryModel?
    fun existsCategory(categoryId: String, connectionId: Long): Boolean
    fun isCategoryHidden(categoryId: String, connectionId: Long): Boolean
    fun isCategoryParentalControlled(categoryId: String, connectionId: Long): Boolean
    suspend fun updateCategoryHiddenStatus(connectionId: Long, categoryId: String, isHidden: Boolean, streamType: PSStreamType): Int
    suspend fun updateCategoryParentalControlStatus(connectionId: Long, categoryId: String, isParentalControl: Boolean, streamType: PSStreamType): Int

    // The forms the SDK's builders call
    suspend fun updateHiddenFlag(uid: Long, categoryId: String, isHidden: Boolean, psStreamType: PSStreamType) = updateCategoryHiddenStatus(uid, categoryId, isHidden, psStreamType)
    suspend fun updateParentalFlag(uid: Long, categoryId: String, isParental: Boolean, psStreamType: PSStreamType) = updateCategoryParentalControlStatus(uid, categoryId, isParental, psStreamType)
    /**
     * The flag comes first here and moves to third place in the call. This name sets the hidden
     * flag, just as updateParental sets the parental flag.
     */
    suspend fun updateFavourite(flag: Boolean, uid: Long, catgoryId: String, type: PSStreamType) = updateCategoryHiddenStatus(uid, catgoryId, flag, type)
    suspend fun updateParental(flag: Boolean, uid: Long, catgoryId: String, type: PSStreamType) = updateCategoryParentalControlStatus(uid, catgoryId, flag, type)
    /**
     * Reassigns every category row of the connection, across all stream types, to the given
     * profile.
     */
    suspend fun updateWithCount(profileId: String?, profileUId: Long, connectionId: Long) = write("UPDATE CategoryModel SET profileId = ?, profileUId = ? WHERE connectionId = ?", profileId, profileUId, connectionId)
}
