package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Series search, sort and favourite-reset operations. Each runs on the builder's coroutine scope
// and hands its result back on the main thread.
class SeriesDaoBuilder(
private val psDatabase: PSDatabase,
private val connectionModel: ConnectionInfoModel

)
{
    /**
     * IO dispatcher keeps database calls off the main thread; the scope is never cancelled here,
     * so launched work outlives callers.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    fun getSeriesSearchAndSortPage(pageSize:Int,pageIndex:Int,searchQuery:String,categoryId:String,
                                   genreName:String,sortOption:PSSortOption, isExcludeHidden: Boolean,
                                   onDbOperation: (seriesList: List<SeriesModel>?)  -> Unit){
        scope.launch {
            val activateUserProfile=getActivatedUserProfile()
            val certificatesList=if (activateUserProfile!=null && activateUserProfile.selected_certificate!=null)    {
                // Entries are trimmed and any "UNKNOWN" (any case) is dropped, so "PG, unknown ,R"
                // becomes ["PG","R"]; an empty setting yields [""].
                activateUserProfile.selected_certificate?.split(",")?.map { it.trim() }?.filter { !it.equals("UNKNOWN",true) }
            }else{
                listOf()
            }

            val data=psDatabase.seriesDao().querySeriesPage(pageSize = pageSize, pageIndex = pageIndex,
                connection_info_uid = connectionModel.uid,
                userProfileUID = activateUserProfile?.selected_certificate?:"" ,
                searchQuery = "%$searchQuery%", categoryUId = categoryId,
                contentGenre = "%$genreName%", sortingOption = sortOption.name,
                certificateList = certificatesList, is_kid_profile = ((activateUserProfile!=null) && activateUserProfile.is_kids_profile),
                    is_hide = isExcludeHidden)
            // The result is posted back through launchOnMain so callers can touch UI state in the
            // callback.
            launchOnMain { onDbOperation(data) }
        }
    }



    fun getSeriesSearchAndSortByFavorite(searchQuery: String,
                                          genreName: String,
                                          sortOption: PSSortOption,isExcludeHidden: Boolean,
                                          onDbOperation: (seriesList: List<SeriesModel>?) -> Unit){
        scope.launch {
            val activateUserProfile=getActivatedUserProfile()
            // Same certificate parsing as the paged query; keep the two in step.
            val certificatesList=if (activateUserProfile!=null && activateUserProfile.selected_certificate!=null)    {
                activateUserProfile.selected_certificate?.split(",")?.map { it.trim() }?.filter { !it.equals("UNKNOWN",true) }}
            else{
                    listOf()
                }
            val data=psDatabase.seriesDao().queryFavouriteSeriesSorted(
                connection_info_uid = connectionModel.uid, userProfileUID =activateUserProfile?.selected_certificate?:"" ,
                searchQuery = "%$searchQuery%", contentGenre = "%$genreName%", certificateList = certificatesList,
                sortingOption = sortOption.name, is_kid_profile = ((activateUserProfile!=null) && activateUserProfile.is_kids_profile)
                , is_hide = isExcludeHidden)
            launchOnMain { onDbOperation(data) }

        }
    }


    fun resetFavouriteSeries(onDbOperation: () -> Unit) {
        scope.launch {
            // Clears favourites only for this builder's connection.
            psDatabase.seriesDao().resetIsFavourite(connection_info_uid = connectionModel.uid)
            launchOnMain { onDbOperation() }
        }
    }


}
