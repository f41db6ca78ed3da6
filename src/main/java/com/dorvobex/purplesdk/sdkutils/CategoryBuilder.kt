package com.dorvobex.purplesdk.sdkutils

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.CategoryContentRequest
import com.dorvobex.purplesdk.sdkmodels.DeleteCategoryContent

/**
 * Values of one custom-category cloud call, gathered by a PMediaMCloudPlaylistRequest builder.
 * The base URL is the media-management cloud URL the SDK was initialised with.
 */
class CategoryBuilder {
    /**
     * Read once, at construction. A later change to the SDK's media URL does not reach a builder
     * that already exists, and nothing here sets it again.
     */
    private var baseUrl: String? = PurpleSDK.getUserMediaDataBaseUrl()
    private var profileId: String? = null
    private var profileUId: Long? = null
    private var contentType: String? = null
    private var categoryName: String? = null
    private var categoryPosition: Int? = null
    private var categoryId: String? = null
    private var categoryUId: Long? = null
    private var deleteContentList: List<DeleteCategoryContent>? = null
    private var categoryContentRequest: List<CategoryContentRequest>? = null

    /**
     * Every value except the base URL stays null until its setter runs. The getters hand back what
     * was stored, null included.
     */
    fun getBaseUrl() = baseUrl
    fun getProfileId() = profileId
    fun setProfileId(profileId: String?) { this.profileId = profileId }
    fun setProfileUId(profileUId: Long?) { this.profileUId = profileUId }
    fun getContentType() = contentType
    fun setContentType(contentType: String?) { this.contentType = contentType }
    fun getCategoryName() = categoryName
    fun setCategoryName(categoryName: String?) { this.categoryName = categoryName }
    fun getCategoryPosition() = categoryPosition
    fun setCategoryPosition(categoryPosition: Int?) { this.categoryPosition = categoryPosition }
    fun getCategoryId() = categoryId
    fun setCategoryId(categoryId: String?) { this.categoryId = categoryId }
    fun setCategoryUId(categoryUId: Long?) { this.categoryUId = categoryUId }
    fun getDeleteContentList() = deleteContentList
    fun setDeleteContentList(deleteContentList: List<DeleteCategoryContent>?) { this.deleteContentList = deleteContentList }
    fun getContentByCategory() = categoryContentRequest
    fun setContentByCategory(categoryContentRequest: List<CategoryContentRequest>?) {
        this.categoryContentRequest = categoryContentRequest
    }
}
