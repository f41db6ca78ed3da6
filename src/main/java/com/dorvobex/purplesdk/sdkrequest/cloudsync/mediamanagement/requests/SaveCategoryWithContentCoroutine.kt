/*
 * Parses a JSON array of categories with nested contents and merges it into the local custom
 * category and category content tables for the current connection, inserting only rows not already
 * there. Each category is found or created first, because its content rows need the category's
 * uid. Parsing and all database work share one try block. Any exception therefore stops the merge
 * part way, keeps the rows already written, and is only printed. In every case, including a result
 * that is not a String, ShowResultSuccessCoroutine is then posted to the main thread with the raw
 * result.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryContentModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CustomCategoryModel
import app.config.PendingSyncEntry

class SaveCategoryWithContentCoroutine(
    private val result: Any,
    private val request: PMediaMCloudPlaylistRequest,
    private val callback: PendingSyncEntry
) {

    suspend fun run() {

        if (result is String) {

            try {

                val type = object : TypeToken<List<CloudCategoryWithContentResponse>>() {}.type
                val categories = Gson().fromJson<List<CloudCategoryWithContentResponse>>(result, type)

                categories.forEach { category ->

                    val identifier = category.category_id

                    // Categories without a usable id are skipped, since the id is both the lookup
                    // key and the stored identifier.
                    if (identifier.isNullOrBlank()) return@forEach

                    val categoryDao = request.psDatabase.customCategoryDao()
                    val profileId = request.psData.connection.uid

                    var existingCategory = categoryDao.findCustomCategory(identifier, profileId)

                    if (existingCategory == null) {
                        // A new category stores the server id in two fields and falls back to
                        // position 0 and entry id 0L when those values are null.
                        val customCategory = CustomCategoryModel(
                            0L,
                            request.psData.connection.uid,
                            identifier,
                            identifier,
                            category.category_name,
                            category.content_type,
                            category.position ?: 0,
                            callback.name,
                            callback.id ?: 0L
                        )
                        categoryDao.insertCustomCategory(customCategory)
                        // Re-read the inserted row to get its generated uid
                        existingCategory = categoryDao.findCustomCategory(
                            identifier,
                            request.psData.connection.uid
                        )
                    }

                    // Contents are skipped when the category still has no uid or the server sent
                    // no contents list.
                    if (existingCategory?.uid != null && category.contents != null) {

                        val categoryUid = existingCategory.uid

                        category.contents.forEach { content ->

                            val contentDao = request.psDatabase.categoryContentDao()
                            // A duplicate is matched on connection uid, entry id, category id,
                            // content id and entry name, so processing the same response again
                            // adds no new content rows.
                            val contentExists = contentDao.findContent(
                                request.psData.connection.uid,
                                callback.id ?: 0L,
                                identifier,
                                content.content_id,
                                callback.name
                            )

                            if (contentExists == null) {
                                // The content row takes its type from the category rather than
                                // from the content item, and carries categoryUid to link it to its
                                // parent row.
                                val customContent = CategoryContentModel(
                                    0L,
                                    request.psData.connection.uid,
                                    null,
                                    identifier,
                                    content.content_id,
                                    category.content_type ?: "",
                                    content.content_url,
                                    content.episode,
                                    content.season,
                                    callback.name,
                                    content.imdb,
                                    content.tmdb,
                                    callback.id ?: 0L,
                                    categoryUid
                                )

                                contentDao.insertContentAsync(customContent)
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        launchOnMain {
            ShowResultSuccessCoroutine(request, result).run()
        }

    }
}
