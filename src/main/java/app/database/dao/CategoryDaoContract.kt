package app.database.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * The category DAO as its callers see it (CategoryDao implements it through DaoMarker).
 */
interface CategoryDaoContract {
    suspend fun getParentalCategoryIds(connectionId: Long, streamType: PSStreamType): List<String>
    suspend fun getCategories(connectionId: Long, streamType: PSStreamType, hidden: Boolean, categoryOrderType: String, parentalControl: Boolean): List<CategoryModel>
    suspend fun updateHidden(username: Long, isHidden: Boolean, streamType: PSStreamType, categoryId: String): Int
    suspend fun updateParentalControl(username: Long, isParentalControlOn: Boolean, streamType: PSStreamType, categoryId: String): Int
}
