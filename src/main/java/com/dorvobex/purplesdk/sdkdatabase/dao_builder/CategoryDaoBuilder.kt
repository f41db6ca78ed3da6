package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import com.dorvobex.purplesdk.sdknums.PSStreamType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every query and update here is scoped to connectionModel.uid, so one builder only ever sees the
 * categories of its own connection. Work started with scope.launch is tied to that scope: if the
 * scope is cancelled before a query finishes, the callback is never invoked.
 */
class CategoryDaoBuilder(private val scope: CoroutineScope, private val psDatabase: PSDatabase, private val connectionModel: ConnectionInfoModel) {

    /**
     * Retrieves all categories from the database for a specific stream type.
     *
     * This function queries the database to obtain categories associated with a particular stream type, optionally excluding hidden categories and specifying a sort order. The results are returned via a callback on the main thread.
     *
     * @param streamType The type of stream for which to retrieve categories.
     * @param sortOption The option to sort the categories (default is DEFAULT).
     * @param isExcludeHidden A flag indicating whether to exclude hidden categories (default is false).
     * @param onDbOperation A callback function that receives the list of categories once the operation is complete.
     */
    fun getAllCategory(streamType: PSStreamType, sortOption: PSSortOption = PSSortOption.DEFAULT, isExcludeHidden: Boolean = false, isCatchup:Boolean = false, onDbOperation: (List<CategoryModel>) -> Unit) {
        // The query runs on the scope's dispatcher, and only the result is handed to the main
        // thread. If the DAO call throws, the coroutine fails before launchOnMain and
        // onDbOperation is never called, so callers cannot rely on always getting a list.
        scope.launch {
            // The sort option is passed by its enum constant name rather than the enum itself.
            // Renaming a PSSortOption constant therefore changes the string the DAO receives.
            val list = psDatabase.categoryDao().getCategories(connectionModel.uid, streamType, isExcludeHidden, sortOption.name, isCatchup)
            // The callback is delivered through a second launch on the main thread, after the
            // query has fully completed. It is invoked once with whatever list the DAO returned,
            // including an empty one.
            launchOnMain {
                onDbOperation.invoke(list)
            }
        }
    }

    /**
     * Retrieves all categories with EPG channel mapping from the database.
     *
     * This function queries categories that have live channels with EPG (Electronic Program Guide) connections,
     * meaning they have valid epg_channel_id values in the LiveChannelModel table.
     * It identifies categories that actually contain channels with EPG mapping.
     *
     * @param isExcludeHidden A flag indicating whether to exclude hidden categories (default is false).
     * @param onDbOperation A callback function that receives the list of categories with EPG channels once the operation is complete.
     */
    fun getAllCategoriesWithEpgChannel(isExcludeHidden: Boolean = false, onDbOperation: (List<CategoryModel>) -> Unit) {
        scope.launch {
            val list = psDatabase.categoryDao().getCategoriesWithEpgChannel(connectionModel.uid, isExcludeHidden)
            launchOnMain {
                onDbOperation.invoke(list)
            }
        }
    }

    /**
     * Retrieves categories with EPG channel mapping filtered by country.
     *
     * This function queries categories that have live channels with EPG (Electronic Program Guide) connections
     * and belong to a specific country, meaning they have valid epg_channel_id values in the LiveChannelModel table.
     *
     * @param byCategoryId If true, filter by countryNameByCatId field, otherwise filter by countryName field.
     * @param countryName The name of the country to filter categories by.
     * @param isExcludeHidden A flag indicating whether to exclude hidden categories (default is false).
     * @param onDbOperation A callback function that receives the list of categories with EPG channels for the specified country.
     */
    fun getCategoriesWithEpgChannelByCountry(byCategoryId: Boolean, countryName: String, isExcludeHidden: Boolean = false, onDbOperation: (List<CategoryModel>) -> Unit) {
        scope.launch {
            // Unlike getCategoryByCountry, byCategoryId has no default here. Callers must choose
            // between matching on countryNameByCatId and matching on countryName.
            val list = psDatabase.categoryDao().getCategoriesWithEpgChannelByCountry(connectionModel.uid, byCategoryId, countryName, isExcludeHidden)
            launchOnMain {
                onDbOperation.invoke(list)
            }
        }
    }

    /**
     * Retrieves all categories for a specific stream type and country.
     *
     * This function queries the database for categories that belong to a specified stream type
     * and country, applying optional filters such as excluding hidden categories and sorting
     * the results according to the provided sort option.
     *
     * @param streamType The type of stream for which categories are being retrieved.
     * @param countryName The name of the country to filter categories by.
     * @param sortOption The option to sort the categories (default is DEFAULT).
     * @param isExcludeHidden Boolean flag indicating whether to exclude hidden categories (default is false).
     * @param byCategoryId Boolean flag indicating whether to find country by category id or not(default is true).
     * @param isCatchup check for only catchup category
     * @param onDbOperation A callback function that receives the list of categories once the operation is complete.
     */
    fun getCategoryByCountry(streamType: PSStreamType, countryName: String, sortOption: PSSortOption = PSSortOption.DEFAULT, isExcludeHidden: Boolean = false, byCategoryId: Boolean = true, isCatchup:Boolean = false, onDbOperation: (List<CategoryModel>) -> Unit) {
        scope.launch {
            // Here byCategoryId defaults to true, so country matching is by category id unless the
            // caller opts out.
            val list = psDatabase.categoryDao().getCategoryByCountry(connectionModel.uid, streamType, countryName, isExcludeHidden, sortOption.name, byCategoryId, isCatchup)
            launchOnMain {
                onDbOperation.invoke(list)
            }
        }
    }

    /**
     *Retrieves a list of categories grouped by stream type, excluding those associated with the "OTHER" country.
     *
     * @param streamType The type of stream to filter the categories.
     * @param isExcludeHidden A flag indicating whether to exclude hidden categories (default is false).
     * @param byCategoryId Boolean flag indicating whether to find country by category id or not(default is true).
     * @param isCatchup check for only catchup category
     * @param onDbOperation A callback function that receives the list of categories and returns void.
     */
    fun getCategoryGroupByStreamType(streamType: PSStreamType, isExcludeHidden: Boolean = false, byCategoryId: Boolean = true, isCatchup:Boolean = false, onDbOperation: (List<CategoryModel>) -> Unit) {
        scope.launch {
            val list = psDatabase.categoryDao().getCategoryGroupByStreamType(connectionModel.uid, streamType, isExcludeHidden, byCategoryId, isCatchup)
            launchOnMain {
                onDbOperation.invoke(list)
            }
        }
    }

    /**
     * Retrieves a list of available category countries based on the provided stream type and catchup flag.
     *
     * @param streamType The type of stream (e.g., PSStreamType) for which the countries are being queried.
     * @param isCatchup A boolean indicating whether to return only categories that support catchup.
     * @param byCategoryId A boolean indicating whether to setup countryList by countryNameByCatId or countryName.
     * @param isExcludeHidden A flag indicating whether to exclude hidden categories (default is false).
     * @param onDbOperation A callback function that receives the list of available category countries.
     */
    fun getAvailableEpgCategoryCountryList(streamType: PSStreamType, isCatchup: Boolean, byCategoryId: Boolean, isExcludeHidden:Boolean = false, onDbOperation: (List<CategoryModel>) -> Unit) {
        scope.launch {
            // The argument order differs from the other DAO calls: streamType comes before the
            // uid, and byCategoryId comes before isCatchup. Keep this order when editing, because
            // the swapped Boolean pair would still compile.
            val list = psDatabase.categoryDao().getAvailableEpgCategoryCountryList(streamType, connectionModel.uid, byCategoryId, isCatchup, isExcludeHidden)
            launchOnMain{
                onDbOperation.invoke(list)
            }
        }
    }

    /**
     * Retrieves a CategoryModel by its category ID.
     *
     * This function queries the database for a `CategoryModel` based on the provided
     * category ID. It returns the first matching `CategoryModel` or null if no match is found.
     *
     * @param categoryId The unique identifier of the category to retrieve.
     * @return The `CategoryModel` associated with the given category ID, or null if not found.
     */
    fun getCategoryModelByCategoryId(categoryId: String): CategoryModel? {
        // This call is synchronous. It runs on the caller's thread and bypasses both scope and the
        // main-thread hop, so the caller decides where it blocks. The uid is passed first here,
        // unlike existsCategory.
        return psDatabase.categoryDao().getCategoryModelByCategoryId(connectionModel.uid, categoryId)
    }

    /**
     * Checks if a category exists based on the provided category ID.
     *
     * This function queries the database to determine if a category with the specified
     * category ID exists. It returns true if the category is found and false otherwise.
     *
     * @param categoryId The unique identifier of the category to check.
     * @return True if the category exists, false if not.
     */
    fun isCategoryExist(categoryId: String): Boolean {
        // This call is synchronous and runs on the calling thread. The categoryId comes before the
        // uid here, the reverse of getCategoryModelByCategoryId.
        return psDatabase.categoryDao().existsCategory(categoryId, connectionModel.uid)
    }

    /**
     * Checks if a specific category is hidden from the user.
     *
     * This function queries the database to determine if a category with the specified ID
     * is marked as hidden. It operates asynchronously and provides a callback to handle
     * the result on the main thread.
     *
     * @param categoryId The unique identifier of the category to check.
     * @param onDbOperation Callback function that receives a Boolean indicating whether the category is hidden.
     */
    fun isHiddenCategory(categoryId: String, onDbOperation: (Boolean) -> Unit) {
        scope.launch {
            // The categoryId comes before the uid, as in existsCategory. The Boolean result is
            // delivered on the main thread.
            val isHidden = psDatabase.categoryDao().isCategoryHidden(categoryId, connectionModel.uid)
            launchOnMain {
                onDbOperation.invoke(isHidden)
            }
        }
    }

    /**
     * Checks if a specific category is protected by parental controls.
     *
     * This function queries the database to determine if a category with the given ID
     * requires parental authorization for access. Unlike `isHiddenCategory`, this
     * operation completes immediately and returns the result synchronously.
     *
     * @param categoryId The unique identifier of the category to verify.
     * @return True if the category has parental controls enabled, false otherwise.
     */
    fun isParentalLockCategory(categoryId: String): Boolean {
        // This call is synchronous and runs on the caller's thread, while isHiddenCategory is
        // asynchronous.
        return psDatabase.categoryDao().isCategoryParentalControlled(categoryId, connectionModel.uid)
    }

    /**
     * Updates the hidden status of a specific category in the database.
     *
     * This function modifies the hidden status of a category identified by its unique ID.
     * It operates asynchronously and provides a callback to handle the completion of the database operation on the main thread.
     *
     * @param categoryId The unique identifier of the category to update.
     * @param isHidden Boolean flag indicating whether to hide or unhide the category.
     * @param streamType The type of stream associated with the category.
     * @param onDbOperation Callback function that is invoked upon completion of the database operation.
     */
    fun updateHidden(categoryId: String, isHidden: Boolean, streamType: PSStreamType, onDbOperation: () -> Unit) {
        scope.launch {
            // The callback carries no result and fires only after this update returns. If the
            // update throws, the completion callback is skipped, so the UI is not told the change
            // happened.
            psDatabase.categoryDao().updateCategoryHiddenStatus(connectionModel.uid, categoryId, isHidden, streamType)
            launchOnMain {
                onDbOperation.invoke()
            }
        }
    }

    /**
     * Asynchronously updates the parental control status of a specific category in the database.
     *
     * This function modifies the parental control setting for a category identified by its unique ID.
     * It operates within a coroutine scope and provides a callback to indicate when the database operation is complete.
     *
     * @param categoryId The unique identifier of the category to update.
     * @param isParentalControl Boolean flag indicating whether to enable or disable parental control.
     * @param streamType The type of stream associated with the category.
     * @param onDbOperation Callback function that is invoked upon completion of the database operation.
     */
    fun updateParentalControl(categoryId: String, isParentalControl: Boolean, streamType: PSStreamType, onDbOperation: () -> Unit) {
        scope.launch {
            // The parental status is set for this uid, categoryId and streamType. The completion
            // callback fires on the main thread only after the write returns.
            psDatabase.categoryDao().updateCategoryParentalControlStatus(connectionModel.uid, categoryId, isParentalControl, streamType)
            launchOnMain {
                onDbOperation.invoke()
            }
        }
    }
}
