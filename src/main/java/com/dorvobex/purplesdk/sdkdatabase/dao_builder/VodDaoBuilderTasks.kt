package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSSortOption

/** Adds one comma-separated certificate of a profile to the list, trimmed (as StringListHelper does). */
internal fun addSerializedToList(value: String, list: MutableList<String>) {
    // Only the ends are trimmed, so a blank value is still added as an empty string rather than
    // skipped.
    list.add(value.trim())
}

/** VodDaoBuilder.searchAndSortWithKeyword's job: the keyword search, else the sorted search (VodDaoBuilderSearchAndSortWithKeyword1). */
internal suspend fun VodDaoBuilder.searchAndSortWithKeywordTask(keyword: String?, isExcludeHidden: Boolean, pageSize: Int, psDatabase: PSDatabase, searchQuery: String, sortOption: PSSortOption, connectionModel: ConnectionInfoModel, onDbOperation: (List<VodModel>?) -> Unit) =
    VodDaoBuilderSearchAndSortWithKeyword1(keyword, this, isExcludeHidden, pageSize, searchQuery, sortOption, onDbOperation).invokeSuspend()
