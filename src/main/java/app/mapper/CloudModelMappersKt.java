/*
 * Converts data between the cloud-sync response models, the local entity models and the SDK access
 * model. Each static method builds a new object by passing getter values into a positional
 * constructor. Methods with a @NotNull parameter check it first with
 * Intrinsics.checkNotNullParameter, which throws a NullPointerException on null.
 * toCustomCategoryResponse and toAccessProfile instead accept null and fall back to null, 0L or
 * false for each field. toUserProfileFromAll hands its two count blocks to toMediaCounts and
 * toHistoryMediaCounts. No state is shared, so the methods can be called in any order.
 */
package app.mapper;

import com.dorvobex.purplesdk.sdkmodels.AccessProfileModel;
import com.dorvobex.purplesdk.sdkmodels.HistoryAPIResponseModel;
import com.dorvobex.purplesdk.sdkmodels.ProfileModel;
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.AllProfilesModel;
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.CustomCategoryResponseModel;
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.FavoriteCountsModel;
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.HistoryCountsModel;
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.MediaFavouriteModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudMediaFavouriteModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ContentHistoryModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.CustomCategoryModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.MediaMCounts;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class CloudModelMappersKt {
    /**
     * Builds a fresh UserProfileModel. The profile fields come from the cloud ProfileModel; the
     * user id, device id and favourite and history counts come from userProfileModel. The cloud
     * type is written out in full because the imported ProfileModel is the SDK type that
     * toAccessProfile constructs.
     */
    @NotNull
    public static final UserProfileModel toUserProfile(@NotNull com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.ProfileModel profileModel, @NotNull UserProfileModel userProfileModel) {
        // Both arguments are passed to Intrinsics.checkNotNullParameter before any field is read. The argument labels match
        // the original parameter names.
        Intrinsics.checkNotNullParameter(profileModel, "<this>");
        Intrinsics.checkNotNullParameter(userProfileModel, "userProfileModel");
        // The first and third arguments are the constants 0L and 0. Nothing from userProfileModel
        // reaches the result except the four getters marked below.
        UserProfileModel userProfile = new UserProfileModel(
                0L,
                profileModel.get_id(),
                0,
                profileModel.getLast_used(),
                profileModel.getParental_pin(),
                profileModel.getPin(),
                profileModel.getPlaylist_id(),
                profileModel.getProfile_id(),
                profileModel.getProfile_image(),
                profileModel.getProfile_name(),
                userProfileModel.getUser_id(),
                userProfileModel.getDeviceId(),
                userProfileModel.getFavorite_(), // keep from previous model
                userProfileModel.getHistory_(), // keep from previous model
                profileModel.is_kids_profile(),
                profileModel.getSelected_certificate(),
                profileModel.getAge_rating()
        );
        return userProfile;
    }

    /**
     * Flattens an AllProfilesModel into a UserProfileModel. Every profile field is read behind a
     * getProfile() null check. A missing profile therefore gives null strings, a false kids flag
     * and the fixed 0L and 0 slots instead of an exception.
     */
    @NotNull
    public static final UserProfileModel toUserProfileFromAll(@NotNull AllProfilesModel allProfilesModel) {
        Intrinsics.checkNotNullParameter(allProfilesModel, "<this>");
        // String.valueOf receives an Object here, so a missing profile or a null id becomes the
        // four-letter text "null" rather than a null reference. _id is the only field converted
        // this way.
        String str = String.valueOf(allProfilesModel.getProfile() != null ? allProfilesModel.getProfile().get_id() : null);
        String last_used = allProfilesModel.getProfile() != null ? allProfilesModel.getProfile().getLast_used() : null;
        String parental_pin = allProfilesModel.getProfile() != null ? allProfilesModel.getProfile().getParental_pin() : null;
        String pin = allProfilesModel.getProfile() != null ? allProfilesModel.getProfile().getPin() : null;
        String playlist_id = allProfilesModel.getProfile() != null ? allProfilesModel.getProfile().getPlaylist_id() : null;
        String profile_id = allProfilesModel.getProfile() != null ? allProfilesModel.getProfile().getProfile_id() : null;
        String profile_image = allProfilesModel.getProfile() != null ? allProfilesModel.getProfile().getProfile_image() : null;
        String profile_name = allProfilesModel.getProfile() != null ? allProfilesModel.getProfile().getProfile_name() : null;
        String user_id = allProfilesModel.getProfile() != null ? allProfilesModel.getProfile().getUser_id() : null;
        // Absent count blocks become MediaMCounts(0, 0, 0) instead of null, so the result always
        // carries both count objects. The guards also mean toMediaCounts and toHistoryMediaCounts
        // never receive null from this method.
        MediaMCounts mediaCounts = allProfilesModel.getFavorite_counts() != null ? toMediaCounts(allProfilesModel.getFavorite_counts()) : new MediaMCounts(0, 0, 0);
        MediaMCounts historyMediaCounts = allProfilesModel.getHistory_counts() != null ? toHistoryMediaCounts(allProfilesModel.getHistory_counts()) : new MediaMCounts(0, 0, 0);
        UserProfileModel userProfile = new UserProfileModel(
                0L,
                str,
                0,
                last_used,
                parental_pin,
                pin,
                playlist_id,
                profile_id,
                profile_image,
                profile_name,
                user_id,
                allProfilesModel.getProfile() != null ? allProfilesModel.getProfile().getDeviceId() : null,
                mediaCounts,
                historyMediaCounts,
                allProfilesModel.getProfile() != null ? allProfilesModel.getProfile().is_kids_profile() : false,
                allProfilesModel.getProfile() != null ? allProfilesModel.getProfile().getSelected_certificate() : null,
                allProfilesModel.getProfile() != null ? allProfilesModel.getProfile().getAge_rating() : null
        );
        return userProfile;
    }

    /**
     * Unboxes each nullable count, treating null as 0, and keeps the order live TV, movie, show.
     * Example: live_tv 5, movie null and show 2 give MediaMCounts(5, 0, 2).
     */
    @NotNull
    public static final MediaMCounts toMediaCounts(@NotNull FavoriteCountsModel favoriteCountsModel) {
        Intrinsics.checkNotNullParameter(favoriteCountsModel, "<this>");
        return new MediaMCounts(
                favoriteCountsModel.getLive_tv() != null ? favoriteCountsModel.getLive_tv().intValue() : 0,
                favoriteCountsModel.getMovie() != null ? favoriteCountsModel.getMovie().intValue() : 0,
                favoriteCountsModel.getShow() != null ? favoriteCountsModel.getShow().intValue() : 0
        );
    }

    /**
     * Applies the same null-to-0 unboxing to HistoryCountsModel, a separate type from
     * FavoriteCountsModel. For example, three null counts give MediaMCounts(0, 0, 0), the same
     * value toUserProfileFromAll uses when the whole block is missing.
     */
    @NotNull
    public static final MediaMCounts toHistoryMediaCounts(@NotNull HistoryCountsModel historyCountsModel) {
        Intrinsics.checkNotNullParameter(historyCountsModel, "<this>");
        return new MediaMCounts(
                historyCountsModel.getLive_tv() != null ? historyCountsModel.getLive_tv().intValue() : 0,
                historyCountsModel.getMovie() != null ? historyCountsModel.getMovie().intValue() : 0,
                historyCountsModel.getShow() != null ? historyCountsModel.getShow().intValue() : 0
        );
    }

    /**
     * Copies the six category fields of the response into a CustomCategoryModel. The two leading
     * long slots and the trailing one are fixed at 0L and are not read from the response.
     */
    @NotNull
    public static final CustomCategoryModel toCustomCategory(@NotNull CustomCategoryResponseModel customCategoryResponseModel) {
        Intrinsics.checkNotNullParameter(customCategoryResponseModel, "<this>");
        CustomCategoryModel customCategory = new CustomCategoryModel(
                0L,
                0L,
                customCategoryResponseModel.get_id(),
                customCategoryResponseModel.getCategory_id(),
                customCategoryResponseModel.getCategory_name(),
                customCategoryResponseModel.getContent_type(),
                customCategoryResponseModel.getPosition(),
                customCategoryResponseModel.getProfile_id(),
                0L
        );
        return customCategory;
    }

    /**
     * Has no null check. A null customCategoryModel produces a response whose six category fields
     * are all null, with only profileUId set. profileUId is passed through unchanged, even when it
     * is null.
     */
    @NotNull
    public static final CustomCategoryResponseModel toCustomCategoryResponse(@Nullable CustomCategoryModel customCategoryModel, @Nullable Long profileUId) {
        CustomCategoryModel customCategories = customCategoryModel;

        CustomCategoryResponseModel categoryResponseModel = new CustomCategoryResponseModel(
                customCategories != null ? customCategories.get_id() : null,
                customCategories != null ? customCategories.getCategory_id() : null,
                customCategories != null ? customCategories.getCategory_name() : null,
                customCategories != null ? customCategories.getContent_type() : null,
                customCategories != null ? customCategories.getPosition() : null,
                customCategories != null ? customCategories.getProfile_id() : null,
                profileUId
        );
        return categoryResponseModel;
    }

    /**
     * Copies the ten favourite fields in the same order and appends profileUId from the argument.
     * Any profile key the incoming MediaFavouriteModel carries is not read, so the caller's value
     * is always the one stored.
     */
    @NotNull
    public static final CloudMediaFavouriteModel toCloudMediaFavourite(@NotNull MediaFavouriteModel mediaFavouriteModel, long profileUId) {
        MediaFavouriteModel mediaFavouriteResponse = mediaFavouriteModel;
        Intrinsics.checkNotNullParameter(mediaFavouriteModel, "<this>");
        CloudMediaFavouriteModel mediaFavouriteModel2 = new CloudMediaFavouriteModel(
                mediaFavouriteResponse.get_id(),
                mediaFavouriteResponse.getContent_id(),
                mediaFavouriteResponse.getContent_type(),
                mediaFavouriteResponse.getContent_url(),
                mediaFavouriteResponse.getEpisode(),
                mediaFavouriteResponse.getFavorite_id(),
                mediaFavouriteResponse.getImdb(),
                mediaFavouriteResponse.getProfile_id(),
                mediaFavouriteResponse.getSeason(),
                mediaFavouriteResponse.getTmdb(),
                profileUId
        );
        return mediaFavouriteModel2;
    }

    /**
     * Reverse of toCloudMediaFavourite: the ten content fields are copied back, and the primitive
     * profileUId is boxed with Long.valueOf. The last constructor argument is therefore never
     * null.
     */
    @NotNull
    public static final MediaFavouriteModel toMediaFavourite(@NotNull CloudMediaFavouriteModel cloudMediaFavouriteModel) {
        Intrinsics.checkNotNullParameter(cloudMediaFavouriteModel, "<this>");
        MediaFavouriteModel mediaFavouriteModel = new MediaFavouriteModel(
                cloudMediaFavouriteModel.get_id(),
                cloudMediaFavouriteModel.getContent_id(),
                cloudMediaFavouriteModel.getContent_type(),
                cloudMediaFavouriteModel.getContent_url(),
                cloudMediaFavouriteModel.getEpisode(),
                cloudMediaFavouriteModel.getFavorite_id(),
                cloudMediaFavouriteModel.getImdb(),
                cloudMediaFavouriteModel.getProfile_id(),
                cloudMediaFavouriteModel.getSeason(),
                cloudMediaFavouriteModel.getTmdb(),
                Long.valueOf(cloudMediaFavouriteModel.getProfileUId())
        );
        return mediaFavouriteModel;
    }

    /**
     * Turns a history API record into a ContentHistoryModel. Fields the record does not supply get
     * fixed defaults: 0L for the two leading longs, null for the fourth slot and 0 for the int
     * after skiptime.
     */
    @NotNull
    public static final ContentHistoryModel toContentHistory(@NotNull HistoryAPIResponseModel historyAPIResponseModel) {
        HistoryAPIResponseModel historyDetails = historyAPIResponseModel;
        Intrinsics.checkNotNullParameter(historyAPIResponseModel, "<this>");
        // Season, episode and image URL are normalised so that both null and the exact empty
        // string are stored as null; a value such as a single space is kept. A null last-watch
        // time is replaced by System.currentTimeMillis() at mapping time, so two mappings of the
        // same record can differ. A null profileUId becomes 0L.
        ContentHistoryModel contentHistoryModel = new ContentHistoryModel(
                0L,
                0L,
                historyDetails.getProfile_id(),
                null,
                historyDetails.getContent_id(),
                historyDetails.getContent_type(),
                historyDetails.getContent_url(),
                historyDetails.getSkiptime(),
                0,
                historyDetails.getTimestamp(),
                historyDetails.getHistory_id(),
                (historyAPIResponseModel.getSeason() == null || StringsKt.equals(historyAPIResponseModel.getSeason(), "", false)) ? null : historyAPIResponseModel.getSeason(),
                (historyAPIResponseModel.getEpisode() == null || StringsKt.equals(historyAPIResponseModel.getEpisode(), "", false)) ? null : historyAPIResponseModel.getEpisode(),
                (historyAPIResponseModel.getContent_image_url() == null || StringsKt.equals(historyAPIResponseModel.getContent_image_url(), "", false)) ? null : historyAPIResponseModel.getContent_image_url(),
                Long.valueOf(historyDetails.getLastwatch_time() != null ? historyDetails.getLastwatch_time().longValue() : System.currentTimeMillis()),
                historyDetails.getProfileUId() != null ? historyDetails.getProfileUId().longValue() : 0L
        );
        return contentHistoryModel;
    }
    /**
     * Wraps a local profile into an SDK AccessProfileModel under the fixed label "Profile Access".
     * The argument may be null; the SDK ProfileModel then gets uid 0L, kids flag false and null
     * for every other field. The kids flag uses &&, so is_kids_profile() is never called on null.
     */
    @NotNull
    public static final AccessProfileModel toAccessProfile(@Nullable UserProfileModel userProfileModel) {
        AccessProfileModel accessProfile = new AccessProfileModel(
                "Profile Access",
                new ProfileModel(
                        userProfileModel != null ? userProfileModel.getUId() : 0L,
                        userProfileModel != null ? userProfileModel.get_id() : null,
                        userProfileModel != null ? userProfileModel.getDeviceId() : null,
                        userProfileModel != null ? userProfileModel.getLast_used() : null,
                        userProfileModel != null ? userProfileModel.getParental_pin() : null,
                        userProfileModel != null ? userProfileModel.getPin() : null,
                        userProfileModel != null ? userProfileModel.getPlaylist_id() : null,
                        userProfileModel != null ? userProfileModel.getProfile_id() : null,

                        userProfileModel != null ? userProfileModel.getProfile_image() : null,
                        userProfileModel != null ? userProfileModel.getProfile_name() : null,
                        userProfileModel != null ? userProfileModel.getUser_id() : null,
                        userProfileModel != null && userProfileModel.is_kids_profile(),
                        userProfileModel != null ?userProfileModel.getSelected_certificate():null,
                        (userProfileModel != null ? userProfileModel.getAge_rating() : null)
                )
        );
        return accessProfile;
    }
}
