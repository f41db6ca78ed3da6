/*
 * Maps a bulk favourite request to a DataFavouriteModel, then maps that to a UserDataManageModel.
 * Content, profile and external ids are carried forward, and every other slot gets a fixed
 * default. Both methods reject a null argument through Intrinsics.checkNotNullParameter.
 */
package app.mapper;

import com.dorvobex.purplesdk.sdkmodels.DataFavouriteModel;
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.BulkFavoriteModelRequest;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteMappersKt {

    /**
     * The first field is the empty string and the favourite id is null; neither is read from the
     * request. The other eight fields are copied in order.
     */
    @NotNull
    public static final DataFavouriteModel toDataFavourite(@NotNull BulkFavoriteModelRequest bulkFavoriteModelRequest) {
        Intrinsics.checkNotNullParameter(bulkFavoriteModelRequest, "<this>");
        return new DataFavouriteModel(
                "",
                bulkFavoriteModelRequest.getContent_id(),
                bulkFavoriteModelRequest.getContent_type(),
                bulkFavoriteModelRequest.getContent_url(),
                bulkFavoriteModelRequest.getEpisode(),
                null,
                bulkFavoriteModelRequest.getImdb(),
                bulkFavoriteModelRequest.getProfile_id(),
                bulkFavoriteModelRequest.getSeason(),
                bulkFavoriteModelRequest.getTmdb()
        );
    }

    /**
     * Copies eight content fields and the profile id. The leading and trailing longs are 0L, and
     * the remaining flag and reference slots are false or null. The DataFavouriteModel's first
     * field is not read.
     */
    @NotNull
    public static final UserDataManageModel toUserDataManage(@NotNull DataFavouriteModel dataFavouriteModel) {
        Intrinsics.checkNotNullParameter(dataFavouriteModel, "<this>");
        UserDataManageModel userDataManageModel = new UserDataManageModel(
                0L,
                dataFavouriteModel.getContent_id(),
                dataFavouriteModel.getContent_type(),
                dataFavouriteModel.getContent_url(),
                dataFavouriteModel.getEpisode(),
                dataFavouriteModel.getFavorite_id(),
                dataFavouriteModel.getImdb(),
                dataFavouriteModel.getSeason(),
                dataFavouriteModel.getTmdb(),
                false,
                null,
                null,
                null,
                false,
                false,
                false,
                dataFavouriteModel.getProfile_id(),
                null,
                0L
        );
        return userDataManageModel;
    }
}
